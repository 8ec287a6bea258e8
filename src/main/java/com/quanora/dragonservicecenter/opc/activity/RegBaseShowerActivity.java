/*
 * Shows a registration form for the applicant's identity, region, contact details, age, payout
 * account and two ID photos, pre-filled from getStarInfo and submitted through regLiveShop.
 * onCreate binds the views, starts loading the saved data and, when the startForRead extra is set,
 * locks every input so the form can only be viewed. Photos go from UploadImagePopupWindow to
 * onSuccess, where Luban compresses them before fileUpload posts them and stores the returned URL
 * in idcardurl1 or idcardurl2, chosen by urlType. toNext checks the fields in a fixed order,
 * submits once all pass, then fetches getStarTypeState before setting the saved user-info flag and
 * closing. A pay dialog with two payment types, and an installed-package check for one of them, is
 * also defined here.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.InfoWebActivity;
import com.quanora.dragonservicecenter.activity.longshi.NetStar3Activity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarInfo;
import com.quanora.dragonservicecenter.bean.StarTypeState;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RegBaseShowerActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and must not be touched earlier.
     */
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ck)
    CheckBox ck;

    /**
     * The picker needs init(this) in onCreate before initPickView can call showCityPicker on it.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Set from the isAgain extra in onCreate; it defaults to false when the extra is absent.
     */
    private boolean isAgain = false;
    /**
     * When true, onCreate calls setForRead after initData, so the form shows loaded data but
     * cannot be edited or submitted.
     */
    private boolean startForRead=false;

    /**
     * Opens the form with the isAgain extra set to true, which onCreate copies into the isAgain
     * field.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegBaseShowerActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form in view-only mode: onCreate sees the startForRead extra and disables all
     * inputs.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegBaseShowerActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_base_shower);

        // Binding must come before initView, initData and setForRead, which all use the bound
        // views.
        ButterKnife.bind(this);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);

        // The picker is tied to this activity here, once, so every later showCityPicker reuses the
        // same instance.
        mPicker.init(this);


        // initData is asynchronous, so setForRead runs before the loaded values arrive; disabled
        // fields still receive the text set in onNext.
        initView();
        initData();
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Hides the button row that holds the submit button, and stops clicks and edits on every
     * input, photo and the sex toggles. The agreement box is forced on so the read-only view looks
     * accepted.
     */
    private void setForRead() {
        //隐藏下一步
        containerBtns.setVisibility(View.GONE);
        //全部禁止状态
        tv_man.setClickable(false);
        tv_woman.setClickable(false);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        etAddress.setEnabled(false);
        etPhone.setEnabled(false);
        et_age.setEnabled(false);
        etNickname.setEnabled(false);
        et_zhifubao.setEnabled(false);
        tvPickView.setEnabled(false);
        tvPickView.setClickable(false);
        //添加身份证
        ivCard.setEnabled(false);
        ivCard.setClickable(false);
        ivCardPerson.setEnabled(false);
        ivCardPerson.setClickable(false);

        // Checked first, then disabled, so the box shows as ticked and cannot be unticked.
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);

    }

    /**
     * Loads the user's saved registration data under a loading dialog and copies it into the views
     * and into the fields that toNext checks.
     */
    private void initData() {

        final LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // The same user id is sent under both userId and userid.
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarInfo(requestBean).compose(new SimpleTransFormer<StarInfo>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(dialog) {
                    @Override
                    public void onNext(StarInfo starInfo) {
                        // The region is restored only when a province name came back; this also
                        // fills mProvince, mCity and mDistrict, so toNext's region check passes
                        // without opening the picker. The names become the picker's defaults.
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

                        // An age of "0" is treated as unset: the field stays empty and toNext will
                        // ask for it.
                        if (!"0".equals(starInfo.age)) {
                            et_age.setText(starInfo.age);
                        }

                        et_zhifubao.setText(starInfo.zhifubao);

                        // The stored URLs are kept even when empty, so toNext's photo checks see
                        // whether the server already has each image.
                        idcardurl1 = starInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)){
                            GlideUtils.loadImageView(RegBaseShowerActivity.this,idcardurl1,ivCardPerson);
                        }
                        idcardurl2 = starInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)){
                            GlideUtils.loadImageView(RegBaseShowerActivity.this,idcardurl2,ivCard);
                        }
                    }
                }));
    }

    /**
     * Makes the agreement text in tv1 tappable; LinkMovementMethod is needed or the ClickableSpan
     * never receives clicks.
     */
    private void initView() {
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Wraps the agreement sentence so that only the bracketed contract title opens InfoWebActivity
     * with argument 20.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener l = view -> InfoWebActivity.start(this, 20);
        SpannableString spanStr = new SpannableString("申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。");
        // Characters 14 to 31 (end exclusive) run from the opening title bracket through the
        // closing one, so the tappable span is exactly the bracketed title. Changing the text
        // means recounting these offsets.
        spanStr.setSpan(new Clickable(l), 14, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }


    /**
     * 重写ClickableSpan 类的onClick()方法
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * The listener supplied by getClickableSpan; each span click is forwarded to it.
         */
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

    /**
     * One handler serves both photo slots, the cancel and back buttons, submit, the two sex
     * toggles and the region picker.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_next, R.id.tv_pick_view, R.id.iv_card_person, R.id.iv_card, R.id.tv_man, R.id.tv_woman, R.id.iv_back})
    public void onViewClicked(View view) {
        // Making the tapped view focusable and focusing it pulls focus away from any EditText
        // being typed in.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.iv_card_person:
                // urlType is read only when the upload finishes in fileUpload, so it decides which
                // slot receives the URL of the image uploaded at that point.
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // The popup is shown only if both the storage and camera checks pass; otherwise a
                // toast asks for permissions and nothing opens.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocationOnlyCamera(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegBaseShowerActivity.this, "请赋予权限");
                }
                break;
            case R.id.iv_card:
                // Slot 2 opens the popup with showAtLocation, while slot 1 above uses
                // showAtLocationOnlyCamera.
                urlType = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegBaseShowerActivity.this, "请赋予权限");
                }
                break;
            // Back and cancel both just close the screen; nothing entered is saved.
            case R.id.iv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.tv_woman:
                // The chosen sex gets the accent colour and bg_join_radius, and the other toggle
                // is reset to text_155 and bg_login_container.
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(RegBaseShowerActivity.this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(RegBaseShowerActivity.this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_man:
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(RegBaseShowerActivity.this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(RegBaseShowerActivity.this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            default:
                break;
        }
    }

    /**
     * Compared with "1" after a successful payment to choose between opening NetStar3Activity and
     * finishing with RESULT_OK.
     */
    private String buyType = "1";

    /**
     * Validates the form top to bottom and shows a toast for only the first missing item. For
     * example, with a name but no ID number the user sees only the ID-number message. sex is not
     * checked because it defaults to "男".
     */
    private void toNext() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(RegBaseShowerActivity.this, "请填写真实姓名");
        } else if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(RegBaseShowerActivity.this, "请填写身份证号码");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(RegBaseShowerActivity.this, "请选择省市区");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(RegBaseShowerActivity.this, "请填写家庭住址");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(RegBaseShowerActivity.this, "请填写联系电话");
        } else if (TextUtils.isEmpty(etNickname.getText().toString())) {
            ToastDialog.show(RegBaseShowerActivity.this, "请填写网络昵称");
        } else if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(RegBaseShowerActivity.this, "请填写年龄");
        } else if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(RegBaseShowerActivity.this, "请上传手持身份证照片");
        } else if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(RegBaseShowerActivity.this, "请上传申请人正面照片");
        } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(RegBaseShowerActivity.this, "请填写支付宝");
        }else if (!ck.isChecked()){
            ToastDialog.show(RegBaseShowerActivity.this,"请仔细阅读合同后，勾选！");
        }
        else {
            // All checks passed: the request is built from the current field values, the picked
            // region ids and the uploaded photo URLs.
            final LoadingDialog dialog = LoadingDialog.show(this);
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
            requestBean.nickName = etNickname.getText().toString();
            // The nickname is sent under both nickName and nickname, and the type fields below
            // likewise under starType and startype.
            requestBean.nickname = etNickname.getText().toString();

            requestBean.idcardurl1 = idcardurl1;
            requestBean.idcardurl2 = idcardurl2;
            requestBean.starType = "2";
            requestBean.startype = "2";
            requestBean.starpro = "6";
            requestBean.zhifubao = et_zhifubao.getText().toString();
            compositeDisposable.add(Api.getInstance().getApiService().regLiveShop(requestBean).compose(new SimpleTransFormer<String>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(dialog) {
                        @Override
                        public void onNext(String string) {
                            // The registration succeeded, so a second request fetches
                            // getStarTypeState under a fresh loading dialog before the screen
                            // reports success.
                            final LoadingDialog endDialog = LoadingDialog.show(RegBaseShowerActivity.this);
                            compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                                    .compose(new SimpleTransFormer<>(StarTypeState.class))
                                    .subscribeWith(new DisposableWrapper<StarTypeState>(endDialog) {
                                        @Override
                                        public void onNext(StarTypeState starTypeState) {
                                            // Set only after both requests succeed, so a failure
                                            // in either leaves the flag and the result unchanged.
                                            SP.setHasVideoUserInfo("1");
                                            setResult(RESULT_OK);
                                            // finish runs in the toast's end callback, so the
                                            // success message stays visible before the screen
                                            // closes.
                                            ToastDialog.show(RegBaseShowerActivity.this, "提交成功",new ToastDialog.OnToastEndListener() {
                                                @Override
                                                public void onToastEnd() {
                                                    finish();
                                                }
                                            });
                                        }
                                    }));
                        }
                    }));
        }
    }


    /**
     * URLs returned by the server for the handheld-ID photo and the applicant photo; empty means
     * not uploaded yet, which toNext rejects.
     */
    private String idcardurl1 = "";
    private String idcardurl2 = "";


    /**
     * 1 selects the handheld-ID slot (idcardurl1, ivCardPerson); any other value selects
     * idcardurl2 and ivCard.
     */
    private int urlType = 1;

    /**
     * Created lazily on the first photo tap and kept for the rest of the activity's life, with
     * this activity as its image listener.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Shown in Luban's onStart and handed to the upload's DisposableWrapper; it is also dismissed
     * directly when rewriting the image fails.
     */
    LoadingDialog uploadDialog;


    /**
     * Once the popup exists, every result goes to the popup's onResult and not to super, so the
     * RESULT_OK finish branch runs only if no photo slot was tapped yet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dimmed container shown with the popup is hidden on every result, whatever the
        // request code.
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
     * Receives the picked image from the popup and compresses it with Luban into the cache
     * directory before uploading.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        // Compressed copies go into the app's cache directory.
        String targetDirPath = getCacheDir().getAbsolutePath();
        // ignoreBy(100) skips compression for files of 100 KB or less, and the filter leaves out
        // empty paths and GIF files.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(targetDirPath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Kept in uploadDialog so that fileUpload's subscriber, and the error path
                        // below, can close it.
                        uploadDialog = LoadingDialog.show(RegBaseShowerActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original, is what gets uploaded.
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The picked file is decoded at RGB_565 and rewritten in place as JPEG at
                        // quality 75. If writing throws an IOException, nothing is uploaded.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // the original file is uploaded as is when it cannot be decoded
                        if (bitmap != null) {
                            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                bitmap.recycle();
                                // The failure path returns here, so fileUpload is not called for
                                // this image.
                                uploadDialog.dismiss();
                                ToastDialog.show(RegBaseShowerActivity.this, "图片处理失败");
                                return;
                            }
                            bitmap.recycle();
                        }
                        // Reached after a successful rewrite or when decoding returned null; both
                        // upload the file at its original path.
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * The user closed the popup without choosing, so only the overlay is hidden; urlType keeps the
     * slot that was tapped.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }


    /**
     * Posts the image as a multipart form and, on success, stores the returned URL and shows it in
     * the slot given by urlType.
     */
    private void fileUpload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        // orgid carries the current user id, and fileName is sent as an empty field.
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build()).compose(
                new SimpleTransFormer<String>(String.class)).subscribeWith(
                new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String string) {
                        //1 个人手持，2个人
                        if (urlType == 1) {
                            // The server's reply string is used directly as the image URL, both
                            // for submission and for loading the preview.
                            idcardurl1 = string;
                            GlideUtils.loadImageView(RegBaseShowerActivity.this, string, ivCardPerson);
                        } else {
                            idcardurl2 = string;
                            GlideUtils.loadImageView(RegBaseShowerActivity.this, string, ivCard);
                        }
                    }
                }));
    }

    /**
     * Region ids that toNext sends as province, city and area; null until initData restores them
     * or the picker returns a choice.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    //用户点击的默认地址，用于地址选择Dialog中显示默认地址信息
    String provinceName = "辽宁";//省份
    /**
     * The name fields are only the picker's starting selection; they are replaced after a load or
     * a pick, and toNext never reads them.
     */
    String cityName = "大连市";
    String districtName = "中山区";//地区

    /**
     * Defaults to "男", matching a form that starts with no toggle tapped; the tv_man and tv_woman
     * handlers change it.
     */
    private String sex = "男";

    /**
     * Opens the region picker at the last known names and stores the user's choice as both ids and
     * names.
     */
    private void initPickView() {
        // The keyboard is hidden first so it does not cover the picker.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        // The config is rebuilt on each open so the default selection follows the latest
        // provinceName, cityName and districtName.
        mPicker.setConfig(cityConfig);

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Ids are what the server receives; names only feed the label and the next default
                // selection.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();

                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                tvPickView.setText(province.getName() + "/" + city.getName() + "/" + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });

        // Cancelling leaves the earlier ids, names and label untouched, because onCancel does
        // nothing.
        mPicker.showCityPicker();
    }

    /**
     * Returns true so that BaseActivity's status-bar handling is told this screen wants a light
     * status bar.
     */
    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }



    /**
     * Kept as a field so the dialog's own button callbacks can dismiss it.
     */
    private Dialog payDialog;
    /**
     * The amount shown in the dialog and sent to buyServiceFee.
     */
    private double realPayMoney = 0;

    /**
     * The amount is shown with two decimals, for example 12.5 becomes "12.50". The confirm
     * callback pays with the currently selected type; the third callback updates payStely when the
     * user picks another type.
     */
    private void showPayDialog() {
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        }, view -> {//确认支付
            // For type 2 the installed-package check runs first, and the dialog stays open with a
            // toast when it fails.
            if (payStely == 2) {
                boolean haveWeixin = isWeixinAvilible(this);
                if (haveWeixin) {
                    buyServiceFee();
                    payDialog.dismiss();

                } else {
                    ToastDialog.show(RegBaseShowerActivity.this, "当前设备没有安装微信客户端");
                }
            } else {
                buyServiceFee();
                payDialog.dismiss();
            }
        }, selectedId -> {//选择支付方式
            // The selected id is stored as is; buyServiceFee handles only 0 and 2, so other values
            // create the order but start no payment.
            payStely = selectedId;
        });
    }

    /**
     * Starts at 2, so confirming without choosing uses type 2 and its package check.
     */
    private int payStely = 2;

    /**
     * Creates the order on the server, then passes the returned string to PayUtils for the
     * selected type. On success it either opens NetStar3Activity, leaving this screen open, or
     * finishes with RESULT_OK, depending on buyType.
     */
    private void buyServiceFee() {
        final LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(SP.getUserId(), realPayMoney, "1", buyType, payStely)
                .compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String string) {
                        // Each type has its own success code: state "9000" for type 0 and "0" for
                        // type 2. Any other state does nothing, leaving the user on this screen.
                        switch (payStely) {
                            case 0: //支付宝支付
                                PayUtils.aliPay(RegBaseShowerActivity.this, string, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String state) {
                                        if (TextUtils.equals(state, "9000")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(RegBaseShowerActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    }
                                });
                                break;
                            case 2: //微信支付
                                PayUtils.weixinPay(RegBaseShowerActivity.this, string, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String state) {
                                        if (TextUtils.equals(state, "0")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(RegBaseShowerActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                            } else {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }
                                    }
                                });
                                break;
                        }

                    }
                }));
    }

    /**
     * Returns true when an installed package has exactly the name compared below, by a linear scan
     * of all installed packages.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null list is treated as not installed and returns false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
