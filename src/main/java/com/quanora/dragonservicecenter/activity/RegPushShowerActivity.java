/*
 * Collects and submits a registration form: real name, ID number, sex, age, region, address,
 * phone, nickname, a zhifubao account, two uploaded ID photos and agreement to a contract. On
 * creation it reads two boolean extras, sets up the texts, and fetches the saved profile to
 * prefill the form; the read-only entry also locks every input. Region picks come from a city
 * picker. Photos come from an UploadImagePopupWindow; the chosen file is compressed with Luban and
 * uploaded, and the returned URL lands in idcardurl1 or idcardurl2 depending on urlType. toNext
 * checks every field in a fixed order, then posts one RequestBean and marks the user as having
 * video user info on success.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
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

public class RegPushShowerActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ck)
    CheckBox ck;

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;

    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;//选择区域
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;


    /**
     * Region ids from the server or the picker, sent on submit; toNext rejects submission unless
     * all three are non-empty.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    /**
     * Must be given this activity in onCreate before initPickView shows it.
     */
    private CityPickerView mPicker = new CityPickerView();

    /**
     * Filled from the "isAgain" extra that startForRegAgain sets; false for any other launch.
     */
    private boolean isAgain = false;

    /**
     * When true, onCreate calls setForRead after setup, which disables every input.
     */
    private boolean startForRead = false;

    /**
     * Starts as 男 and is replaced by the server value in initData or by tapping either sex label;
     * sent unchanged as bean.sex.
     */
    private String sex = "男";

    private UploadImagePopupWindow uploadImagePopupWindow;

    /**
     * Chooses which slot the next upload result fills: 1 writes idcardurl1 and ivCardPerson, 2
     * writes idcardurl2 and ivCard. It is set when an image view is tapped and read when the
     * upload response arrives.
     */
    private int urlType = 1;

    /**
     * Uploaded photo URLs; they start empty, so toNext blocks until initData or fileUpload sets
     * each one.
     */
    private String idcardurl1 = "", idcardurl2 = "";

    //自定义省市区
    String provinceName = "辽宁";
    /**
     * Display names used as the picker's default selection; initData and each picker selection
     * overwrite them, so reopening the picker starts at the last choice.
     */
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * Assigned in the Luban onStart callback and handed to the DisposableWrapper in fileUpload, so
     * the 上传中 dialog spans compression and upload.
     */
    LoadingDialog uploadDialog;

    /**
     * Opens the form with isAgain set to true.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegPushShowerActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form read-only: the profile is still fetched and shown, but the button row is
     * hidden and inputs are locked.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegPushShowerActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reg_push_shower);

        // Binding must happen before any @BindView field is touched below.
        ButterKnife.bind(RegPushShowerActivity.this);

        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        //init pickview

        mPicker.init(this);

        initView();
        initData();

        // initData only subscribes, so the fields are locked first and filled later in onNext;
        // disabling an EditText does not block setText.
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Turns off editing and clicks on every input and forces the agreement box on.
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
        // Checked before it is disabled, so the box shows as agreed but cannot be changed.
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);

    }

    /**
     * Fetches the saved profile for SP.getUserId(), sent under both userId and userid, with a
     * loading dialog handed to DisposableWrapper. onNext then copies each field into the form.
     */
    private void initData() {

        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userId = SP.getUserId();
        bean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getStarInfo(bean)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(loadingDialog) {
                    @Override
                    public void onNext(StarInfo starInfo) {
                        // Any value other than 女, null included, selects 男 and its highlight.
                        if ("女".equals(starInfo.sex)) {
                            sex = "女";
                            tv_woman.setTextColor(ContextCompat.getColor(RegPushShowerActivity.this, R.color.colorAccent));
                            tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                            tv_man.setTextColor(ContextCompat.getColor(RegPushShowerActivity.this, R.color.text_155));
                            tv_man.setBackgroundResource(R.drawable.bg_login_container);
                        } else {
                            sex = "男";
                            tv_man.setTextColor(ContextCompat.getColor(RegPushShowerActivity.this, R.color.colorAccent));
                            tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                            tv_woman.setTextColor(ContextCompat.getColor(RegPushShowerActivity.this, R.color.text_155));
                            tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                        }
                        // Region ids and names are taken only when provincename is non-empty;
                        // otherwise the defaults stay and mProvince/mCity/mDistrict stay null, so
                        // toNext asks for a region. This display joins the names with "/", while
                        // the picker callback joins them with no separator.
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
                        // An age of "0" counts as unset and leaves the field empty; any other
                        // value, null included, goes to setText.
                        if (!"0".equals(starInfo.age)) {
                            et_age.setText(starInfo.age);
                        }
                        et_zhifubao.setText(starInfo.zhifubao);
                        // URLs already on the server count as uploaded, so toNext accepts them
                        // without new photos. idcardurl1 pairs with ivCardPerson and idcardurl2
                        // with ivCard, the same pairing urlType 1 and 2 use.
                        idcardurl1 = starInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegPushShowerActivity.this, idcardurl1, ivCardPerson);
                        }
                        idcardurl2 = starInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(RegPushShowerActivity.this, idcardurl2, ivCard);
                        }

                    }
                }));
    }

    private void initView() {

        // Html.fromHtml turns the font tag into a colored span inside the plain text.
        tv2.setText(Html.fromHtml("主播上线后，若前150天内推送的注册用户达到 <font color='#377fff'>1000个</font> 可免费开通主播商城功能；主播也可直接购买商城功能。"));

        tv1.setText(getClickableSpan());
        // LinkMovementMethod is needed for the ClickableSpan in tv1 to receive taps.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置服务协议style
     */
    private SpannableString getClickableSpan() {
        // Tapping the span opens InfoWebActivity with the argument 20.
        View.OnClickListener l = v -> InfoWebActivity.start(RegPushShowerActivity.this, 20);
        Clickable c = new Clickable(l);
        String str = "申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。";
        SpannableString spanStr = new SpannableString(str);
        // Indices 14 (inclusive) to 31 (exclusive) cover the bracketed title from 《 through 》;
        // editing the sentence means recomputing both.
        spanStr.setSpan(c, 14, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan by forwarding ClickableSpan.onClick to it;
     * the span keeps ClickableSpan's default link styling.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    /**
     * ButterKnife routes all eight ids to this one handler.
     */
    @OnClick({R.id.tv_man, R.id.btn_next, R.id.tv_woman, R.id.btn_cancel, R.id.tv_pick_view, R.id.iv_back, R.id.iv_card, R.id.iv_card_person})
    public void onViewClicked(View v) {
        // Moving focus to the tapped view takes it away from any EditText being edited.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        switch (v.getId()) {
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
            case R.id.btn_next:
                toNext();
                break;
            case R.id.btn_cancel:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.iv_card:
                urlType = 2;
                // The popup is created once, lazily, and shared by both image slots; only urlType
                // tells them apart.
                if (null == uploadImagePopupWindow) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(RegPushShowerActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(RegPushShowerActivity.this);
                }
                // Storage and camera permissions must already be granted; this branch only checks
                // them and shows a toast, it does not request them.
                if (PermissionUtil.checkSDCardPermission(RegPushShowerActivity.this) && PermissionUtil.checkCameraPermission(RegPushShowerActivity.this)) {
                    // container is shown behind the popup and hidden again by onActivityResult,
                    // onSuccess, onSDCardNotFound, cancel and fileUpload.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.iv_card_person:
                urlType = 1;
                if (null == uploadImagePopupWindow) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(RegPushShowerActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(RegPushShowerActivity.this);
                }
                if (PermissionUtil.checkSDCardPermission(RegPushShowerActivity.this) && PermissionUtil.checkCameraPermission(RegPushShowerActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    // This slot uses the camera-only variant of the popup.
                    uploadImagePopupWindow.showAtLocationOnlyCamera(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
        }
    }

    /**
     * Each check stops at the first missing item with its own toast, so the user sees one message
     * per tap. Only emptiness is checked; the format of the ID number, phone and age is not
     * checked here.
     */
    private void toNext() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(this, "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(this, "请填写身份证号码");
            return;
        }
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择省市区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(this, "请填写地址");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(this, "请填写联系电话");
            return;
        }
        if (TextUtils.isEmpty(etNickname.getText().toString())) {
            ToastDialog.show(this, "请填写网络昵称");
            return;
        }
        if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(this, "请填写年龄");
            return;
        }
        if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝");
            return;
        }
        if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(this, "请上传手持身份证照片");
            return;
        }
        if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(this, "请上传申请人正面照片");
            return;
        }

        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }

        // This local dialog hides the uploadDialog field of the same name and is closed through
        // the DisposableWrapper of the registration call.
        LoadingDialog uploadDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.realname = etName.getText().toString();
        bean.idcardno = etCardId.getText().toString();
        bean.age = et_age.getText().toString();
        bean.sex = sex;
        bean.province = mProvince;
        bean.city = mCity;
        bean.area = mDistrict;
        bean.address = etAddress.getText().toString();
        bean.phone = etPhone.getText().toString();
        // Nickname and star type are each sent under two key spellings; starType, startype and
        // starpro are always "2".
        bean.nickName = etNickname.getText().toString();
        bean.nickname = etNickname.getText().toString();
        bean.idcardurl1 = idcardurl1;
        bean.idcardurl2 = idcardurl2;
        bean.starType = "2";
        bean.startype = "2";
        bean.starpro = "2";
        bean.zhifubao = et_zhifubao.getText().toString();
        compositeDisposable.add(Api.getInstance().getApiService()
                .regLiver(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {


                    @Override
                    public void onNext(String data) {
                        // On success the stored flag becomes "1", RESULT_OK is set for a caller
                        // that used startActivityForResult, and finish is passed to the toast as
                        // its callback.
                        SP.setHasVideoUserInfo("1");
                        setResult(Activity.RESULT_OK);
                        ToastDialog.show(RegPushShowerActivity.this, "提交成功", () -> finish());
                    }
                }));
    }

    /**
     * show pickerView
     */
    private void initPickView() {
        // Hides the keyboard of the focused view before the picker opens.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();

        // Preselects the last chosen or server-provided names.
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        // 监听
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Ids are kept for submission and names for reopening the picker at the same
                // place.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        // 显示
        mPicker.showCityPicker();
    }


    /**
     * Once the popup exists, every result goes to it, including results from other launched
     * activities. Only when no popup was ever created does RESULT_OK close this screen with
     * RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onSDCardNotFound() {
        // Storage unavailable: only the container is hidden.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final File bitmapFile) {
        container.setVisibility(View.GONE);
        String cachePath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(bitmapFile)
                .ignoreBy(100)
                .setTargetDir(cachePath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Stored in the field so the DisposableWrapper in fileUpload can close it.
                        uploadDialog = LoadingDialog.show(RegPushShowerActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Fallback when Luban fails: decoding as RGB_565 uses 2 bytes per pixel
                        // instead of 4, halving the bitmap's memory.
                        BitmapFactory.Options option = new BitmapFactory.Options();
                        option.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(bitmapFile.getPath(), option);
                        // A file that cannot be decoded is uploaded unchanged.
                        if (bitmap == null) {
                            fileUpload(bitmapFile);
                            return;
                        }
                        // Re-encodes as JPEG quality 75 into a sibling .tmp file and replaces the
                        // original only when compress reports success. The finally delete removes
                        // the tmp when no rename happened. An IOException is only logged, and the
                        // original file still uploads.
                        File tmpFile = new File(bitmapFile.getPath() + ".tmp");
                        try {
                            boolean written;
                            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tmpFile))) {
                                written = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                            }
                            if (written) {
                                tmpFile.renameTo(bitmapFile);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            tmpFile.delete();
                        }
                        // The stream is closed by now, so the bitmap is freed; the upload then
                        // reads the file, rewritten or not.
                        bitmap.recycle();
                        fileUpload(bitmapFile);
                    }
                }).launch();
    }

    private void fileUpload(File bitmapFile) {
        // Builds a multipart body with the image under "file", orgid set to the user id, and an
        // empty fileName field.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bitmapFile);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", bitmapFile.getName(), requestBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {


                    @Override
                    public void onNext(String data) {
                        // The response string is stored as the photo URL; urlType picks the slot
                        // and preview, and any other urlType drops it.
                        if (urlType == 1) {
                            idcardurl1 = data;
                            GlideUtils.loadImageView(RegPushShowerActivity.this, data, ivCardPerson);
                        } else if (urlType == 2) {
                            idcardurl2 = data;
                            GlideUtils.loadImageView(RegPushShowerActivity.this, data, ivCard);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        // Popup closed without a choice; only the container is hidden.
        container.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldLightStatusBar() {
        // Returns true for BaseActivity's status bar hook.
        return true;
    }
}
