/*
 * Runs a registration form for a streamer account, with an optional read-only mode. On creation it
 * fetches the user's saved profile and fills the fields, region and both ID photos from it. The
 * user picks a sex tag, a province/city/district through the city picker, and two photos; each
 * photo is compressed, uploaded, and its returned URL is kept in idcardurl1 or idcardurl2
 * according to urlType. toNext checks every field in a fixed order and then posts the whole form.
 * The region ids and names, the photo URLs and sex are shared by the prefill, picker, upload and
 * submit paths.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarInfo;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description: <p>SOC平台主播注册</p>.<br>
 */

public class RegSocShowerActivity extends BaseActivity implements
        UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;

    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;

    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.ck)
    CheckBox ck;

    @BindView(R.id.tv_pick_view)
    TextView tvPickView;

    @BindView(R.id.container_btns)
    LinearLayout containerBtns;

    /**
     * Region ids, filled either from the server prefill or from the picker callback; toNext
     * refuses to submit unless all three are non-empty.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Created with the activity but unusable until init(this) runs in onCreate, so initPickView
     * must not be reachable before onCreate.
     */
    private CityPickerView mPicker = new CityPickerView();

    private boolean isAgain = false;
    /**
     * When true, onCreate calls setForRead, turning the form into a read-only view of the saved
     * data.
     */
    private boolean startForRead = false;

    /**
     * Defaults to "男", so submitting without tapping either tag sends that value; initData and the
     * tag clicks overwrite it.
     */
    private String sex = "男";

    /**
     * Selects the photo slot an upload result fills: 1 means idcardurl1 and ivCardPerson, 2 means
     * idcardurl2 and ivCard. It is set when a photo view is tapped and read only when the upload
     * response arrives.
     */
    private int urlType = 1;

    /**
     * Opens the form with the isAgain extra set to true.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegSocShowerActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form with startForRead set, so the saved data is shown but cannot be edited.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegSocShowerActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_soc_shower);
        ButterKnife.bind(this);
        // Both extras default to false, so a plain launch gives an editable form.
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        //初始化城市控件，必须步骤
        mPicker.init(this);
        // setForRead runs synchronously right after initData starts its request, so the views are
        // locked before the async prefill lands; setText still fills disabled EditTexts.
        initView();
        initData();
        if (startForRead)
            setForRead();
    }

    /**
     * Hides the button row, disables every input and photo view, and force-checks the agreement
     * box so it shows as accepted.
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
        etNickname.setEnabled(false);
        et_zhifubao.setEnabled(false);
        ivCard.setEnabled(false);
        ivCard.setClickable(false);
        ivCardPerson.setEnabled(false);
        ivCardPerson.setClickable(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Loads the current user's saved profile behind a loading dialog; the same user id is sent
     * under both userId and userid.
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getStarInfo(requestBean)//网络请求
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>
                        (dialog) {//观察者
                    @Override
                    public void onNext(StarInfo starInfo) {
                        // Any value other than "女", including null, selects the "男" tag, so the
                        // sex state and the highlighted tag always agree.
                        if ("女".equals(starInfo.sex)) {
                            sex = "女";
                            tv_woman.setTextColor(ContextCompat.getColor(RegSocShowerActivity.this, R.color.colorAccent));
                            tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                            tv_man.setTextColor(ContextCompat.getColor(RegSocShowerActivity.this, R.color.text_155));
                            tv_man.setBackgroundResource(R.drawable.bg_login_container);
                        } else {
                            sex = "男";
                            tv_man.setTextColor(ContextCompat.getColor(RegSocShowerActivity.this, R.color.colorAccent));
                            tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                            tv_woman.setTextColor(ContextCompat.getColor(RegSocShowerActivity.this, R.color.text_155));
                            tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                        }

                        // The region is restored only when a province name exists. Ids and names
                        // are copied together so toNext passes the region check and the picker
                        // reopens on the saved region.
                        if (!TextUtils.isEmpty(starInfo.provincename)) {
                            mProvince = starInfo.province;
                            mCity = starInfo.city;
                            mDistrict = starInfo.area;
                            provinceName = starInfo.provincename;
                            cityName = starInfo.cityname;
                            districtName = starInfo.areaname;
                            tvPickView.setText(starInfo.provincename + "/" + starInfo.cityname + "/" + starInfo.areaname);
                        }

                        etNickname.setText(starInfo.nickname);
                        etPhone.setText(starInfo.phone);
                        etAddress.setText(starInfo.address);
                        etName.setText(starInfo.realname);
                        etCardId.setText(starInfo.idcardno);
                        // An age of "0" counts as unset and leaves the field empty, so toNext will
                        // ask for it.
                        if (!"0".equals(starInfo.age))
                            et_age.setText(starInfo.age);
                        et_zhifubao.setText(starInfo.zhifubao);

                        // Saved URLs count as already uploaded, so toNext accepts them without a
                        // new upload; images are only loaded for non-empty URLs.
                        idcardurl1 = starInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegSocShowerActivity.this, idcardurl1, ivCardPerson);
                        }
                        idcardurl2 = starInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(RegSocShowerActivity.this, idcardurl2, ivCard);
                        }
                    }
                }));
    }

    private void initView() {
        // Html.fromHtml renders the two font tags, showing the 1000 and 1500 figures in blue.
        tv2.setText(Html.fromHtml("SOC平台上线后150天内，若推广的注册用户达到 <font color='#377fff'>1000个</font> 或SOC平台交易额达 <font color='#377fff'>1500元</font> ，则免除SOC平台的商城转让费。"));
        tv1.setText(getClickableSpan());
        //不设置 没有点击事件
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * "申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。"
     */
    private SpannableString getClickableSpan() {
        // Clicking the contract title opens InfoWebActivity with the argument 20.
        View.OnClickListener l = view -> {
            InfoWebActivity.start(this, 20);
        };
        SpannableString spanableInfo = new SpannableString("申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。");
        // Indices 14 to 31 (end exclusive) cover the title from 《 at index 14 through 》 at index
        // 30, brackets included, so only the title is clickable.
        spanableInfo.setSpan(new Clickable(l), 14, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    @OnClick({R.id.iv_back,R.id.tv_woman, R.id.tv_man, R.id.tv_pick_view, R.id.btn_cancel, R.id.btn_next, R.id.iv_card_person, R.id.iv_card})
    public void onViewClicked(View view) {
        // Moving focus onto the clicked view takes it away from any EditText being typed in.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.iv_back://返回
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            // The front photo uses showAtLocation, while the hand-held photo below uses
            // showAtLocationOnlyCamera. Both slots share one popup, created on first tap and then
            // reused, so only urlType tells them apart.
            case R.id.iv_card ://申请人正面照片
                urlType = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // When either the storage or camera permission is missing, only a toast is shown
                // and no permission request is made here.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    // container is made visible behind the popup; it is hidden again by cancel,
                    // onSDCardNotFound, onSuccess and onActivityResult.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container,
                            Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegSocShowerActivity.this, "请赋予权限");
                }
                break;
            case R.id.iv_card_person://手持身份证照片
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocationOnlyCamera(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegSocShowerActivity.this, "请赋予权限");
                }
                break;
            case R.id.tv_pick_view://省市区
                initPickView();
                break;
            case R.id.tv_man://男
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman://女
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. For example, with the
     * name filled and the ID number empty, only "请填写身份证号码" appears even if every later field is
     * also empty.
     */
    private void toNext() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(this, "请填写真实姓名");
        } else if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(this, "请填写身份证号码");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择省市区");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(this, "请填写地址");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(this, "请填写联系电话");
        } else if (TextUtils.isEmpty(etNickname.getText().toString())) {
            ToastDialog.show(this, "请填写网络昵称");
        } else if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(this, "请填写年龄");
        } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝");
        } else if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(this, "请上传手持身份证照片");
        } else if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(this, "请上传申请人正面照片");
        } else if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
        } else {
            LoadingDialog dialog = LoadingDialog.show(this);
            RequestBean requestBean = new RequestBean();
            requestBean.realname = etName.getText().toString();
            requestBean.idcardno = etCardId.getText().toString();
            requestBean.age = et_age.getText().toString();
            requestBean.sex = sex;
            requestBean.province = mProvince;
            requestBean.city = mCity;
            requestBean.area = mDistrict;
            requestBean.address = etAddress.getText().toString();
            requestBean.phone = etPhone.getText().toString();
            // The nickname is sent under both spellings, and the same is done for the star type
            // below.
            requestBean.nickName = etNickname.getText().toString();
            requestBean.nickname = etNickname.getText().toString();
            requestBean.idcardurl1 = idcardurl1;
            requestBean.idcardurl2 = idcardurl2;
            requestBean.starType = "2";
            requestBean.startype = "2";
            requestBean.starpro = "1";
            requestBean.zhifubao = et_zhifubao.getText().toString();
            compositeDisposable.add(Api.getInstance().getApiService()
                    .regLiver(requestBean)//网络请求
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>
                            (dialog) {//观察者
                        @Override
                        public void onNext(String s) {
                            // On success the local flag is set to "1" and RESULT_OK is set before
                            // the toast; the activity finishes only when the toast calls back.
                            SP.setHasVideoUserInfo("1");
                            setResult(RESULT_OK);
                            ToastDialog.show(RegSocShowerActivity.this, "提交成功", () -> {
                                finish();
                            });
                        }
                    }));
        }
    }


    /**
     * Defaults the picker opens on when no region is saved; the prefill or the last selection
     * replaces them.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    private void initPickView() {
        // Hides the soft keyboard first so it does not cover the picker wheel.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        //创建配置
        CityConfig cityConfig = new CityConfig.Builder().build();
        //设置省市区默认显示
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        //设置回调
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The picker returns ids and names; the ids are stored for submission, and the
                // names are kept so the next opening starts on this choice.
                mProvince = (province.getId());
                mCity = (city.getId());
                mDistrict = (district.getId());
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        //显示
        mPicker.showCityPicker();
    }


    /*******************图片相关********************/
    private UploadImagePopupWindow uploadImagePopupWindow;
    LoadingDialog uploadDialog;
    private String idcardurl1 = "";//手持身份证照片
    private String idcardurl2 = "";//申请人正面照片

    /**
     * While the photo popup exists, every result goes to it (camera or gallery). Because the popup
     * is created lazily, results arriving before any photo tap take the else branch, where
     * RESULT_OK finishes this screen with RESULT_OK as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the picked photo into the cache dir with Luban. Files below the ignoreBy
     * threshold of 100 skip compression, and the filter keeps GIFs uncompressed.
     */
    @Override
    public void onSuccess(File photoFile) {
        container.setVisibility(View.GONE);
        String mSavePath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(photoFile)
                .ignoreBy(100)
                .setTargetDir(mSavePath)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog created here is the one handed to the upload subscriber in
                        // fileUpload, so it spans both compression and upload.
                        uploadDialog = LoadingDialog.show(RegSocShowerActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback when Luban fails: the photo is decoded as RGB_565 and rewritten
                        // in place as JPEG at quality 75. If that write throws, the trace is
                        // printed and the original file is still uploaded.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = android.graphics.Bitmap.Config.RGB_565;
                        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(photoFile.getPath(), options);
                        try {
                            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(photoFile));
                            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 75, fos);
                            fos.flush();
                            fos.close();
                        } catch (IOException exception) {
                            exception.printStackTrace();
                        }
                        bitmap.recycle();
                        fileUpload(photoFile);
                    }
                }).launch();
    }

    /**
     * Sends a multipart request with the image under "file", the user id as "orgid" and an empty
     * "fileName". The response string is treated as the image URL.
     */
    private void fileUpload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //创建multipartBuilder
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>
                        (uploadDialog) {
                    @Override
                    public void onNext(String result) {
                        // urlType is read at response time, so if another photo view is tapped
                        // while an upload is in flight, the result fills the slot tapped last.
                        if (urlType == 1) {
                            idcardurl1 = result;
                            GlideUtils.loadImageView(RegSocShowerActivity.this, result, ivCardPerson);
                        } else if (urlType == 2) {
                            idcardurl2 = result;
                            GlideUtils.loadImageView(RegSocShowerActivity.this, result, ivCard);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * Adapts a View.OnClickListener to a span, so the contract link reuses the same lambda style
     * as ordinary click handlers.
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
            mListener.onClick(v);
        }

    }

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }
}
