/*
 * Drives a sign-up form that fills in, checks and submits an application, with two variants chosen
 * by the "type" intent extra. onCreate sets the labels and the orgtype/from values for the
 * variant. It then ensures an org id exists, fetching one from getUuid when SP has none, and
 * prefills the form from getRegOrg. The ID-card image goes from the upload popup through Luban
 * compression (or a JPEG re-encode fallback) to a multipart upload, and the returned string is
 * stored in IdentityCard. btn_next checks every field, then submits all values through regOrg and
 * on success replaces this screen with SubmissionActivity.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.quanora.dragonservicecenter.bean.RegOrg;
import com.quanora.dragonservicecenter.bean.RequestBean;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人代理商申请
 */
public class PersonAgentActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    /**
     * Must be checked before btn_next will submit; it is the last check before the region check.
     */
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.et_real_Name)
    EditText et_real_Name;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    /**
     * Tapping it opens the upload popup, and it shows the preview of the prefilled or uploaded
     * image.
     */
    @BindView(R.id.im_identityCard)
    ImageView imIdentityCard;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_1)
    TextView tv1;
    /**
     * Overlay made visible while the upload popup is open and hidden again by every popup
     * callback, by onActivityResult and by fileUpload.
     */
    @BindView(R.id.container)
    FrameLayout container;
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Server string for the ID-card image, set by the prefill or by a finished upload; while it is
     * empty btn_next refuses to submit.
     */
    private String IdentityCard = "";
    /**
     * Value sent to regOrg; only "男" or "女" is ever assigned, and it defaults to "男" until dealSex
     * or a sex tap changes it.
     */
    private String sex = "男";
    /**
     * Must be given this activity through init in onCreate before showCityPicker is called in
     * initPickView.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Region ids, not names, sent to regOrg; set by the prefill or by a picker selection, and all
     * three must be non-empty to submit.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Sent to regOrg; "2" for type "0", "3" for type "1", and left empty for any other type.
     */
    private String orgtype = "";
    /**
     * Sent to regOrg as is; nothing in this class changes it.
     */
    private String agenttype = "0";
    /**
     * Sent with each upload; read when fileUpload builds the form, so it is empty if getUuid has
     * not replied yet.
     */
    private String orgid = "";
    /**
     * Created in the compressor's onStart and handed to the upload's DisposableWrapper in
     * fileUpload.
     */
    LoadingDialog uploadDialog;
    /**
     * Passed to InfoWebActivity.start when the contract text is tapped; stays 0 for a type other
     * than "0" or "1".
     */
    private int from;

    /**
     * Default names the picker opens on; the prefill replaces them, but a picker selection does
     * not.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_titleOne)
    TextView tv_titleOne;
    @BindView(R.id.tv_titleTwo)
    TextView tv_titleTwo;
    @BindView(R.id.tv_picture_title)
    TextView tv_picture_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_agent);
        ButterKnife.bind(this);
        mPicker.init(this);
        orgid = SP.getOrgId();

        // Any value other than "0" or "1" skips both branches, so orgtype stays empty and tv1
        // shows an empty string.
        String type = getIntent().getStringExtra("type");
        String strHtml = "";
        if ("0".equals(type)) {
            orgtype = "2";
            from = 1;
            tv_titleName.setText("个人代理商申请");
            tv_titleOne.setText("/3 个人代理商信息填写 ");
            tv_titleTwo.setText("个人代理商信息");
            tv_picture_title.setText("个人代理商身份证照片");
            et_shop_name.setHint("个人代理商名称");
            et_real_Name.setHint("个人代理商真实姓名");
            et_card_id.setHint("个人代理商身份证号码");

            strHtml = "请仔细阅读<font color='#108ee9'>《运营代理商合同》</font>，同意该合同条款后，再请提交加盟申请资料。";
        } else if ("1".equals(type)) {
            orgtype = "3";
            from = 8;
            tv_titleName.setText("个人主播推送商申请");
            tv_titleOne.setText("/3 个人主播推送商信息填写 ");
            tv_titleTwo.setText("个人主播推送商信息");
            tv_picture_title.setText("个人主播推送商身份证照片");
            et_shop_name.setHint("个人主播经纪名称");
            et_real_Name.setHint("个人主播经纪真实姓名");
            et_card_id.setHint("个人主播经纪身份证号码");
            strHtml = "请仔细阅读<font color='#108ee9'>《主播推送商合同》</font>，同意该合同条款后，再请提交加盟申请资料。";
        }

        // Html.fromHtml renders the font tag so the contract title inside the sentence shows in
        // its own colour.
        tv1.setText(Html.fromHtml(strHtml));
        // When SP holds no org id, one is requested; the reply arrives asynchronously while
        // initData also runs.
        if (TextUtils.isEmpty(orgid)) {
            getOrgId();
        }
        initData();
        tv1.setOnClickListener(v -> InfoWebActivity.start(this, from));
    }

    /**
     * Shows a loading dialog that DisposableWrapper receives, and stores the string reply as
     * orgid; the subscription is added to compositeDisposable.
     */
    private void getOrgId() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getUuid()
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        orgid = s;
                    }
                }));
    }

    /**
     * Requests the saved application with an empty RequestBean and copies its fields into the
     * form, so the user can edit and resubmit.
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(dialog) {
                    @Override
                    public void onNext(RegOrg regOrg) {
                        // A null reply leaves the form at its defaults.
                        if (regOrg == null) {
                            return;
                        }
                        // The ids and the picker's default names are only replaced when a province
                        // name came back, so the picker then opens on the saved region.
                        if (!TextUtils.isEmpty(regOrg.dpsfName)) {
                            mProvince = regOrg.dpsf;
                            mCity = regOrg.dpcs;
                            mDistrict = regOrg.dpqy;

                            provinceName = regOrg.dpsfName;
                            cityName = regOrg.dpcsName;
                            districtName = regOrg.dpqyName;
                            tvPickView.setText(provinceName + cityName + districtName);
                        }
                        et_age.setText(regOrg.age);
                        et_phone.setText(regOrg.lxrsjh);
                        et_address.setText(regOrg.dpyjdz);
                        et_real_Name.setText(regOrg.fddbrxm);
                        et_shop_name.setText(regOrg.qymc);
                        GlideUtils.loadImageViewSimple(PersonAgentActivity.this, regOrg.fedbsfzzm, imIdentityCard);
                        // An image already on file counts as uploaded, so the user need not pick
                        // one again.
                        IdentityCard = regOrg.fedbsfzzm;
                        et_card_id.setText(regOrg.fddbrsfz);
                        et_zhifubao.setText(regOrg.khyh);
                        // Any sex other than "女", including null, selects "男".
                        dealSex("女".equals(regOrg.sex));
                    }
                }));
    }

    /**
     * Routes every bound click. btn_next runs its checks in a fixed order, and the first failing
     * one shows its toast and returns without submitting.
     */
    @OnClick({R.id.btn_next, R.id.tv_back, R.id.tv_man, R.id.tv_woman, R.id.tv_pick_view, R.id.im_identityCard, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(et_real_Name.getText().toString())) {
                    ToastDialog.show(this, "请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_shop_name.getText().toString())) {
                    ToastDialog.show(this, "请填写个人代理商名称");
                    return;
                }
                if (TextUtils.isEmpty(et_age.getText().toString())) {
                    ToastDialog.show(this, "请填写年龄");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(this, "请填写联系电话");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString())) {
                    ToastDialog.show(this, "请填写住址");
                    return;
                }
                if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "请填写身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(this, "请填写支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(IdentityCard)) {
                    ToastDialog.show(this, "上传身份证");
                    return;
                }
                if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读合同后，勾选！");
                    return;
                }
                // Region ids are checked last, so a user who chose no region and had none
                // prefilled only learns of it after every other field passes.
                if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
                    ToastDialog.show(this, "请选择省市区");
                    return;
                }
                LoadingDialog dialog = LoadingDialog.show(this);
                // Arguments are positional: the form values in the order regOrg expects, with
                // empty strings for the slots this form does not use and agenttype and orgtype in
                // their fixed places.
                compositeDisposable.add(Api.getInstance()
                        .regOrg(et_real_Name.getText().toString(), et_shop_name.getText().toString(), sex
                                , et_age.getText().toString(), et_phone.getText().toString(), mProvince, mCity
                                , mDistrict, "", et_address.getText().toString()
                                , et_card_id.getText().toString(), IdentityCard, et_zhifubao.getText().toString(), "", "", "", "", "", "", "", agenttype, "", "", orgtype, "", "", "", "", "")
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                // finish after starting SubmissionActivity removes this form from
                                // the back stack, so going back does not return to it.
                                Intent intent = new Intent(PersonAgentActivity.this, SubmissionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }));
                break;
            case R.id.tv_back:
                finish();
                break;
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
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.im_identityCard:
                // 上传身份证
                if (uploadImagePopupWindow == null) {
                    // The popup is built once on first tap and reports to this activity through
                    // OnImageSelectListener.
                    uploadImagePopupWindow = new UploadImagePopupWindow(PersonAgentActivity.this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both storage and camera permission must already be granted; otherwise only a
                // toast is shown and the popup stays closed.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
        }
    }

    // true = 女
    private void dealSex(boolean b) {
        // Applies the same highlight as the tv_man and tv_woman clicks, so a prefilled sex looks
        // like a tapped one.
        if (b) {
            sex = "女";
            tv_woman.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.text_155));
            tv_man.setBackgroundResource(R.drawable.bg_login_container);
        } else {
            sex = "男";
            tv_man.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            tv_man.setBackgroundResource(R.drawable.bg_join_radius);
            tv_woman.setTextColor(ContextCompat.getColor(this, R.color.text_155));
            tv_woman.setBackgroundResource(R.drawable.bg_login_container);
        }
    }

    private void initPickView() {
        // Hides the keyboard first so it does not cover the picker.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        // A fresh config is built on each open, so the picker always starts on the current
        // provinceName/cityName/districtName.
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only the ids and the label change here; provinceName and the other names keep
                // their earlier values for the next open.
                mProvince = province.getId();
                mCity = city.getId();
                mDistrict = district.getId();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        //显示
        mPicker.showCityPicker();
    }


    /**
     * Forwards camera or gallery results to the popup first, so it can deliver the picked file
     * through onSuccess, then hides the overlay.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        container.setVisibility(View.GONE);
    }

    /**
     * Hides the overlay when the popup reports no SD card; nothing is uploaded.
     */
    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Receives the picked image file, compresses it into the cache directory and hands the result
     * to fileUpload.
     */
    @Override
    public void onSuccess(final File file) {
        container.setVisibility(View.GONE);
        String dir = getCacheDir().getAbsolutePath();
        // ignoreBy(100) leaves files under 100 KB uncompressed, and setTargetDir writes the output
        // under getCacheDir.
        Luban.with(PersonAgentActivity.this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(dir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression, so an animated GIF
                        // is not re-encoded.
                        return !(TextUtils.isEmpty(path) ||
                                path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog is shown before compression and dismissed later by the
                        // upload's DisposableWrapper, so it covers both steps.
                        uploadDialog = LoadingDialog.show(PersonAgentActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback when compression fails; `file` here is the outer picked file,
                        // since onError has no file of its own.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        // RGB_565 uses 2 bytes per pixel instead of 4, halving the memory for
                        // decoding; for example a 4000×3000 image takes about 24 MB instead of 48
                        // MB.
                        Bitmap b = BitmapFactory.decodeFile(file.getPath(), options);
                        // If the file cannot be decoded as a bitmap, it is uploaded unchanged.
                        if (b == null) { fileUpload(file); return; }
                        BufferedOutputStream bufferedOutputStream = null;
                        try {
                            // Overwrites the picked file itself with a quality-75 JPEG; on an
                            // IOException the stack trace is printed and the upload still goes
                            // ahead.
                            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                            b.compress(Bitmap.CompressFormat.JPEG, 75, bufferedOutputStream);
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        b.recycle();
                        // The bitmap is recycled before the upload because only the rewritten file
                        // is needed from here on.
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Sends the image as form part "file", along with the org id and an empty "fileName".
     * The reply string becomes IdentityCard and is also loaded as the preview image URL.
     */
    private void fileUpload(File file) {
        // The whole file becomes the body of the "file" form part under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", orgid);
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        // Progress is tied to uploadDialog from the compressor's onStart; a successful reply
        // replaces IdentityCard, so a later upload overwrites an earlier one.
        compositeDisposable.add(Api.getInstance()
                .fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String value) {
                        IdentityCard = value;
                        GlideUtils.loadImageViewSimple(PersonAgentActivity.this, value, imIdentityCard);
                    }
                }));
    }

    /**
     * Called when the popup is dismissed without a choice; hides the overlay.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }
}
