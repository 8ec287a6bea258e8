/*
 * Collects and submits the profile an OPC applicant must fill in: name, ID number, age, sex,
 * nationality, province/city/district, address, phone, Alipay account, ID photo and contract
 * consent. On creation it starts two requests at once, one for the nationality list that fills the
 * spinner and one for any saved profile that pre-fills every field. The ID photo goes through a
 * popup, then Luban compression, then a multipart upload whose returned URL is stored for
 * submission. toNext validates the shared fields (region ids, household, sex, idcardurl1) in order
 * before posting them. A read-only launch mode locks every input after the same loading.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.InfoWebActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StateBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * OPC资料完善
 */
public class RegOpcHYActivity2 extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    /**
     * Form inputs bound by ButterKnife in onCreate; they are read as plain text in toNext and
     * written back by initData.
     */
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    /**
     * One picker instance, initialised with this activity in onCreate and reconfigured on every
     * tap of tvPickView.
     */
    private CityPickerView mPicker = new CityPickerView();

    //拿到省，选后，选区级城市
    private String mProvince;
    /**
     * Region ids (from getId) that are sent to the server; toNext refuses to submit while any of
     * the three is empty.
     */
    private String mCity;
    private String mDistrict;
    //省市区选择器的默认显示名称
    String provinceName = "辽宁";
    /**
     * Display names used only to preselect the picker wheel; initData and each selection overwrite
     * them so the picker reopens on the last choice.
     */
    String cityName = "大连市";
    String districtName = "中山区";
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ck)
    CheckBox ck;

    /**
     * Both flags come from intent extras read in onCreate; startForRead decides whether setForRead
     * locks the form.
     */
    private boolean isAgain = false;//是否重新提交资料
    private boolean startForRead = false;//是否只读
    /**
     * Opens the form for resubmission; the "isAgain" key must match the one read in onCreate.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegOpcHYActivity2.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form for viewing only; onCreate reads the "startForRead" extra and calls
     * setForRead.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegOpcHYActivity2.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_opc_hy2);
        ButterKnife.bind(this);
        // Missing extras default to false, so a plain launch gives an editable form.
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        mPicker.init(this);
        initView();
        // getCountry runs before initData, but both are asynchronous; either response may arrive
        // first, which is why both callbacks try to select the saved nationality.
        getCountry();

        initData();
        //用于查看不可编辑
        if (startForRead){
            // Locking runs after the loads have started; the later setText calls in initData still
            // fill disabled fields.
            setForRead();
        }
    }
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    /**
     * Hides the button container, disables the text inputs, picker and photo, and ticks then
     * disables the consent box so the form shows as already agreed.
     */
    private void setForRead() {
        containerBtns.setVisibility(View.GONE);
        tv_man.setClickable(false);
        tv_woman.setClickable(false);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        tvPickView.setEnabled(false);
        tvPickView.setClickable(false);
        etAddress.setEnabled(false);
        etPhone.setEnabled(false);
        et_age.setEnabled(false);
        et_zhifubao.setEnabled(false);
        ivCardPerson.setEnabled(false);
        ivCardPerson.setClickable(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Loads the user's saved profile, sending the user id under both key spellings, and copies
     * every returned field into the views and the shared state used by toNext.
     */
    private void initData() {
        final LoadingDialog dialog = LoadingDialog.show(RegOpcHYActivity2.this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId =  SP.getUserId();
        requestBean.userid =  SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getRegOpcInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(dialog) {
                    @Override
                    public void onNext(OpcInfo opcInfo) {
                        // If the country list has not arrived yet, the loop finds nothing and
                        // housePosition keeps its old value; getCountry's callback repeats the
                        // lookup once the list is filled.
                        if (!TextUtils.isEmpty(opcInfo.country)) {
                            household = opcInfo.country;
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (household.equals(arrayList.get(i))) {
                                    housePosition = i;
                                    break;
                                }
                            }
                            sp_household.setSelection(housePosition);
                        }
                        // province_cn decides whether a saved region exists; the ids and names are
                        // then copied together so the picker and toNext agree.
                        if (!TextUtils.isEmpty(opcInfo.province_cn)) {
                            mProvince = opcInfo.province;
                            mCity = opcInfo.city;
                            mDistrict = opcInfo.area;
                            provinceName = opcInfo.province_cn;
                            cityName = opcInfo.city_cn;
                            districtName = opcInfo.area_cn;
                            tvPickView.setText(opcInfo.province_cn + "/" + opcInfo.city_cn + "/" + opcInfo.area_cn);
                        }
                        // Any value other than "女", including null, is shown and kept as "男".
                        if ("女".equals(opcInfo.sex)) {
                            sex = "女";
                            tv_woman.setTextColor(ContextCompat.getColor(RegOpcHYActivity2.this, R.color.colorAccent));
                            tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                            tv_man.setTextColor(ContextCompat.getColor(RegOpcHYActivity2.this, R.color.text_155));
                            tv_man.setBackgroundResource(R.drawable.bg_login_container);
                        }else {
                            sex = "男";
                            tv_man.setTextColor(ContextCompat.getColor(RegOpcHYActivity2.this, R.color.colorAccent));
                            tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                            tv_woman.setTextColor(ContextCompat.getColor(RegOpcHYActivity2.this, R.color.text_155));
                            tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                        }
                        etPhone.setText(opcInfo.phone);
                        etAddress.setText(opcInfo.address);
                        etName.setText(opcInfo.realname);
                        etCardId.setText(opcInfo.idcardno);
                        // An age of "0" is treated as never filled, so the field stays empty and
                        // toNext asks for it.
                        if (!"0".equals(opcInfo.age))
                            et_age.setText(opcInfo.age);
                        et_zhifubao.setText(opcInfo.zhifubao);
                        // The saved photo URL counts as uploaded, so a resubmission passes the
                        // photo check in toNext without a new upload.
                        idcardurl1 = opcInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegOpcHYActivity2.this, idcardurl1, ivCardPerson);
                        }
                    }
                }));
    }

    private void initView() {
        // The font tags colour the two thresholds inside the static notice text.
        tv2.setText(Html.fromHtml("OPC上线后150天内，若推广注册的SOC主播平台达到 <font color='#377fff'>500个</font> 或基地平台交易额达 <font color='#377fff'>5000元</font> ，则免除OPC商城转让费。"));
        // tv1 needs LinkMovementMethod below, otherwise the ClickableSpan receives no clicks.
        tv1.setText(getClickableSpan());
        //开始让连接可以点击
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Adapts a lambda listener to a ClickableSpan so a range of text can open a page.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            // Forwards the span click to the wrapped listener.
            mListener.onClick(v);
        }
    }

    /**
     * 生成带可点击合同链接的文本
     *
     * @return
     */
    private SpannableString getClickableSpan() {
        //得到要显示的字符串
        String str = "申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。";
        //创建一个 SpannableString对象
        SpannableString sp = new SpannableString(str);
        //设置点击事件
        sp.setSpan(new Clickable(view -> {
            // Opens the contract page, id 20, in the in-app web view.
            InfoWebActivity.start(this, 20);
        }), 14, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Default "男" matches the selection initData applies when the saved sex is not "女".
     */
    private String sex = "男";

    /**
     * One handler serves all clickable views; the first step moves focus to the tapped view so no
     * EditText keeps focus.
     */
    @OnClick({R.id.btn_next, R.id.iv_back, R.id.btn_cancel, R.id.tv_pick_view, R.id.iv_card_person, R.id.tv_man, R.id.tv_woman})
    public void onViewClicked(View view) {
        //重新获取焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            // The two sex buttons act as a radio pair: the chosen one gets the accent colour and
            // selected background, the other is reset.
            case R.id.tv_man:
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman:
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            // All validation and submission run in toNext.
            case R.id.btn_next://下一步
                toNext();
                break;
            case R.id.iv_back://返回
            // Both the back icon and the cancel button close without saving.
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.tv_pick_view://省市区
                initPickView();
                break;
            case R.id.iv_card_person://上传身份证照片
                // The popup is created once and reused; this activity receives its image results
                // through OnImageSelectListener.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    //设置上传的方法
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both storage and camera permission must already be granted; this branch only
                // shows a toast and does not request them.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    // container is shown while the popup is open and hidden again by cancel,
                    // onSuccess, onSDCardNotFound and onActivityResult.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
        }

    }

    /**
     * arrayList backs the spinner adapter directly, so adding names and calling
     * notifyDataSetChanged refreshes it; household and housePosition hold the current choice.
     */
    private ArrayAdapter<String> householdAdapter;
    private ArrayList<String> arrayList = new ArrayList<>();
    private String household;
    private int housePosition = 0;
    @BindView(R.id.sp_household)
    Spinner sp_household;

    /**
     * Binds the empty list to the spinner, fetches the nationality names, and tracks the user's
     * choice in household and housePosition.
     */
    private void getCountry() {
        //适配器
        householdAdapter = new ArrayAdapter<>(this, R.layout.sp_country_layout, arrayList);
        //设置样式
        householdAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        //加载适配器
        sp_household.setAdapter(householdAdapter);

        final LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(dialog) {
                    @Override
                    public void onNext(List<StateBean> stateBeans) {
                        for (int i = 0; i < stateBeans.size(); i++) {
                            arrayList.add(stateBeans.get(i).name);
                        }
                        householdAdapter.notifyDataSetChanged();
                        // Reselects the saved country when initData has already set household
                        // before this list arrived.
                        if (!TextUtils.isEmpty(household) && arrayList.indexOf(household) >= 0) {
                            housePosition = arrayList.indexOf(household);
                            sp_household.setSelection(housePosition);
                        }
                    }
                }));
        // The listener keeps household in step with the spinner; toNext reads household, not the
        // spinner.
        sp_household.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_household.setSelection(position, true);
                household = arrayList.get(position);
                housePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sp_household.setSelection(housePosition, true);
                // With nothing selected, the last known position is reselected and its name kept.
                household = arrayList.get(housePosition);
            }
        });
    }

    /**
     * Holds the ID photo URL, either from the saved profile or from the last upload; empty means
     * no photo yet.
     */
    private String idcardurl1 = "";

    /**
     * 填写并上传等资料
     */
    private void toNext() {
        // Checks run in form order and stop at the first failure with a toast, so the user fixes
        // one field at a time.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(RegOpcHYActivity2.this, "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(RegOpcHYActivity2.this, "请填写身份证号码");
            return;
        }
        // Region is checked through the ids, since tvPickView text alone does not prove a
        // selection was made.
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(RegOpcHYActivity2.this, "请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(household)) {
            ToastDialog.show(RegOpcHYActivity2.this, "请选择国籍");
            return;
        }

        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(RegOpcHYActivity2.this, "请填写地址");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(RegOpcHYActivity2.this, "请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(RegOpcHYActivity2.this, "请填写年龄");
            return;
        }
        if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(RegOpcHYActivity2.this, "请填写支付宝");
            return;
        }
        if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(RegOpcHYActivity2.this, "请上传身份证照片");
            return;
        }
        // The consent box must be ticked; in read-only mode it is pre-ticked but the submit
        // buttons are hidden.
        if (!ck.isChecked()) {
            ToastDialog.show(RegOpcHYActivity2.this, "请仔细阅读合同后，勾选！");
            return;
        }

        final LoadingDialog dialog = LoadingDialog.show(RegOpcHYActivity2.this);
        // Copies the checked values into the request; the photo URL goes out under the idcardurl2
        // key that initData reads back.
        RequestBean requestBean3 = new RequestBean();
        requestBean3.realname = etName.getText().toString();
        requestBean3.idcardno = etCardId.getText().toString();
        requestBean3.age = et_age.getText().toString();
        requestBean3.sex = sex;
        requestBean3.province = mProvince;
        requestBean3.city = mCity;
        requestBean3.area = mDistrict;
        requestBean3.address = etAddress.getText().toString();
        requestBean3.country = household;
        requestBean3.phone = etPhone.getText().toString();
        requestBean3.idcardurl2 = idcardurl1;
        requestBean3.zhifubao = et_zhifubao.getText().toString();
        compositeDisposable.add(Api.getInstance().getApiService().regOPCUser(requestBean3)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // RESULT_OK lets a calling screen react; the activity closes only after
                        // the success toast is dismissed.
                        setResult(RESULT_OK);
                        ToastDialog.show(RegOpcHYActivity2.this, "提交成功", () -> finish());
                    }
                }));
    }

    /**
     * 选择省市区
     */
    private void initPickView() {
        // Hides the keyboard first so it does not cover the picker wheel.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        //获取地址信息

        CityConfig cityConfig = new CityConfig.Builder().build();
        // Seeds the wheel with the last chosen or saved names, defaulting to the values set on the
        // fields.
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        //联动查询获取地址列表
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                // The names are joined without separators here, unlike the slash-separated text
                // initData shows.
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        mPicker.showCityPicker();
    }

    @BindView(R.id.container)
    FrameLayout container;
    private UploadImagePopupWindow uploadImagePopupWindow;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once the popup exists, every result goes to it and returns early, so the super call and
        // the RESULT_OK finish below only run before any photo tap.
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSDCardNotFound() {
        // With no SD card the popup gives up, so only the backdrop is hidden.
        container.setVisibility(View.GONE);
    }

    LoadingDialog uploadDialog;

    /**
     * Receives the chosen image, compresses it into the cache directory and hands the result to
     * fileUpload; the loading dialog opened in onStart is closed by the upload's
     * DisposableWrapper.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String targetPath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(targetPath)
                .filter(s -> !(TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(RegOpcHYActivity2.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file1) {
                        fileUpload(file1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback when compression fails: decode in RGB_565, two bytes per pixel
                        // instead of four, and re-encode as JPEG quality 75 over the original file
                        // before uploading it.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // An undecodable file is uploaded as it is rather than dropped.
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        // try-with-resources closes the stream even if writing fails; on an
                        // IOException the partly written file is still uploaded.
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException ioException) {
                            ioException.printStackTrace();
                        }
                        // The bitmap is freed before uploading because it is no longer needed once
                        // written.
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Posts the image as multipart form data with the user id as orgid and an empty fileName; the
     * server returns the stored image URL.
     */
    private void fileUpload(File pic) {
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), pic);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", pic.getName(), imageBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // The returned URL is both displayed and stored, which satisfies the photo
                        // check in toNext.
                        idcardurl1 = s;
                        GlideUtils.loadImageView(RegOpcHYActivity2.this, s, ivCardPerson);
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }
}
