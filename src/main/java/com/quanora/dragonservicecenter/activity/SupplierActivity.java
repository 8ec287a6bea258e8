/*
 * Runs a supplier application form. On start it prefills the form from a saved registration. The
 * user can attach an identity image and up to five aptitude images, and the whole form is sent
 * with Api.regOrg. Every image follows one shared path: a tap records a slot code in type and
 * opens UploadImagePopupWindow, the chosen file arrives in onSuccess, Luban compresses it, and
 * fileUpload posts it with orgid. The URL that comes back is stored in the field that type names.
 * Region ids come from the server prefill or from the city picker, and a successful submit opens
 * SubmissionActivity and closes this screen.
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Receives the popup's callbacks (cancel, onSDCardNotFound, onSuccess), and each of them hides
 * container again.
 */
public class SupplierActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {


    /**
     * Six image slots, each a click target that opens the image popup; slots 2 to 5 are made
     * visible by the add button or by prefilled data.
     */
    @BindView(R.id.im_identityCard)
    ImageView imIdentityCard;
    @BindView(R.id.im_productAptitude1)
    ImageView imProductAptitude1;
    @BindView(R.id.im_productAptitude2)
    ImageView imProductAptitude2;
    @BindView(R.id.im_productAptitude3)
    ImageView imProductAptitude3;
    @BindView(R.id.im_productAptitude4)
    ImageView imProductAptitude4;
    @BindView(R.id.im_productAptitude5)
    ImageView imProductAptitude5;
    @BindView(R.id.et_netShopName)
    EditText etNetShopName;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_source)
    EditText et_source;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Overlay made visible just before the popup is shown; every popup callback, onActivityResult
     * and fileUpload hide it again.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.bt_add_im)
    Button btAddIm;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_qsje)
    EditText etQsje;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * Slot code of the image being picked: "2" for the identity image, "3" to "7" for aptitude
     * slots 1 to 5. It is set on tap and read only later, when the upload result arrives, so its
     * value at that moment decides where the returned URL lands.
     */
    private String type;
    /**
     * Derived from type in fileUpload: "bl" for "1", "ic" for "2", otherwise "aw".
     */
    private String user;
    private UploadImagePopupWindow uploadImagePopupWindow;

    /**
     * Sent as a form field with every upload; taken from SP.getOrgId() or, when that is empty,
     * from the server in getOrgId.
     */
    private String orgid = "";

    /**
     * Number of the highest aptitude slot made visible by the add button; it starts at 1, so the
     * first tap reveals slot 2.
     */
    private int addnum = 1;
    /**
     * Opened in the compressor's onStart and handed to the upload's DisposableWrapper, so
     * compression must start before fileUpload runs.
     */
    LoadingDialog uploadDialog;
    /**
     * Server URLs of the uploaded or prefilled images, passed straight into regOrg; a slot never
     * filled stays null.
     */
    private String ProductAptitude1, ProductAptitude2, ProductAptitude3, ProductAptitude4, ProductAptitude5, IdentityCard;
    /**
     * qsje starts at "0.00" and is overwritten by the prefill or on submit; freight is null until
     * the prefill supplies it or submit sets it.
     */
    private String qsje = "0.00", freight;
    /**
     * Holds one of the two values written by dealSex and the tv_man/tv_woman taps, and is sent
     * unchanged in regOrg.
     */
    private String sex = "男";
    /**
     * Region ids, not names, sent in regOrg; filled by the prefill or by the picker's onSelected,
     * and null if neither has happened.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    /**
     * Initialised with this activity in onCreate, which must happen before initPickView shows it.
     */
    private CityPickerView mPicker=new CityPickerView();
    private String come;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier);
        // Binding must follow setContentView so the @BindView fields and the @OnClick handler
        // attach to the inflated layout; every later step uses those fields.
        ButterKnife.bind(this);
        mPicker.init(this);

        // Html.fromHtml renders the font tag, so the contract title inside the sentence shows in
        // the given colour; tapping the text opens InfoWebActivity with the argument 2.
        tv1.setText(Html.fromHtml("请仔细阅读<font color='#108ee9'>《普通供应商合同》</font>，同意该合同条款后，再请提交加盟申请资料。"));

        // The id is fetched only when none is stored locally; that request runs alongside
        // initData, and orgid keeps the stored value until getUuid answers.
        orgid = SP.getOrgId();
        if (TextUtils.isEmpty(orgid)) {
            getOrgId();
        }
        initData();
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoWebActivity.start(SupplierActivity.this, 2);
            }
        });
    }

    /**
     * Asks the server for a fresh id through getUuid behind a loading dialog; the answer is kept
     * only in the orgid field and not written back through SP.
     */
    private void getOrgId() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getUuid()
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        orgid = s;
                    }
                }));
    }

    /**
     * Loads the saved registration with an empty RequestBean and copies it into the form. Region
     * ids and names are applied only when dpsfName is non-empty, and those names then become the
     * picker's defaults. qsje and freight are replaced only by non-empty values, so their defaults
     * survive otherwise.
     */
    private void initData() {

        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(dialog) {
                    @Override
                    public void onNext(RegOrg s) {
                        if(!TextUtils.isEmpty(s.dpsfName)) {
                            mProvince = s.dpsf;
                            mCity = s.dpcs;
                            mDistrict = s.dpqy;
                            provinceName=s.dpsfName;
                            cityName=s.dpcsName;
                            districtName=s.dpqyName;
                            tvPickView.setText(provinceName+cityName+districtName);
                        }
                        if(!TextUtils.isEmpty(s.qsje)) {
                            qsje=s.qsje;
                            etQsje.setText(qsje);
                        }
                        if(!TextUtils.isEmpty(s.freight)) {
                            freight=s.freight;
                            etFreight.setText(freight);
                        }
                        // These fields and the identity image are set without checks, so a missing
                        // value from the server leaves the field empty and IdentityCard null.
                        et_age.setText(s.age);
                        et_phone.setText(s.lxrsjh);
                        et_address.setText(s.dpyjdz);
                        etNetShopName.setText(s.fddbrxm);
                        GlideUtils.loadImageViewSimple(SupplierActivity.this, s.fedbsfzzm, imIdentityCard);
                        IdentityCard=s.fedbsfzzm;
                        // Every non-empty aptitude image from the server is shown and stored.
                        // addnum is not touched, so the add button still starts revealing from
                        // slot 2.
                        if (!TextUtils.isEmpty(s.productaptitude1)) {
                            imProductAptitude1.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(SupplierActivity.this, s.productaptitude1, imProductAptitude1);
                            ProductAptitude1=s.productaptitude1;
                        }
                        if (!TextUtils.isEmpty(s.productaptitude2)) {
                            imProductAptitude2.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(SupplierActivity.this, s.productaptitude2, imProductAptitude2);
                            ProductAptitude2=s.productaptitude2;
                        }
                        if (!TextUtils.isEmpty(s.productaptitude3)) {
                            imProductAptitude3.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(SupplierActivity.this, s.productaptitude3, imProductAptitude3);
                            ProductAptitude3=s.productaptitude3;
                        }
                        if (!TextUtils.isEmpty(s.productaptitude4)) {
                            imProductAptitude4.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(SupplierActivity.this, s.productaptitude4, imProductAptitude4);
                            ProductAptitude4=s.productaptitude4;
                        }
                        if (!TextUtils.isEmpty(s.productaptitude5)) {
                            imProductAptitude5.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(SupplierActivity.this, s.productaptitude5, imProductAptitude5);
                            ProductAptitude5=s.productaptitude5;
                        }
                        et_zhifubao.setText(s.khyh);
                        // Any value other than exactly "女", including null, selects the other
                        // option.
                        dealSex("女".equals(s.sex));
                    }
                }));
    }

    /**
     * Stores sex and swaps the highlight: the chosen TextView gets colorAccent and bg_join_radius,
     * the other gets text_155 and bg_login_container. The tv_man and tv_woman click cases repeat
     * this same styling inline.
     */
    private void dealSex(boolean isWoman) {
        if (isWoman) {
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

    /**
     * One handler for every bound click. Each image case records its slot code in type, creates
     * the popup once and reuses it, and shows it only when both the SD card and camera permission
     * checks pass. Otherwise only a toast appears, though type has already changed.
     */
    @OnClick({R.id.tv_back, R.id.im_identityCard, R.id.im_productAptitude1, R.id.im_productAptitude2, R.id.im_productAptitude3, R.id.im_productAptitude4, R.id.im_productAptitude5, R.id.bt_add_im, R.id.tv_man, R.id.tv_woman, R.id.btn_next, R.id.btn_cancel, R.id.tv_pick_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.im_identityCard:
                type = "2";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this,false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {

                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.im_productAptitude1:
                type = "3";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this,false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.im_productAptitude2:
                type = "4";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this,false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.im_productAptitude3:
                type = "5";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this,false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.im_productAptitude4:
                type = "6";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this,false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.im_productAptitude5:
                type = "7";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this,false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;

            // Example: addnum starts at 1, so four taps give 2, 3, 4 and 5 and reveal slots 2 to
            // 5. The fourth tap also hides the button, so this path never takes addnum past 5.
            case R.id.bt_add_im:
                addnum++;
                if (addnum == 2) {
                    imProductAptitude2.setVisibility(View.VISIBLE);
                } else if (addnum == 3) {
                    imProductAptitude3.setVisibility(View.VISIBLE);
                } else if (addnum == 4) {
                    imProductAptitude4.setVisibility(View.VISIBLE);
                } else if (addnum == 5) {
                    imProductAptitude5.setVisibility(View.VISIBLE);
                    btAddIm.setVisibility(View.GONE);
                }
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

            case R.id.btn_cancel:
                finish();
                break;

            // Checks run in a fixed order, and the first failure shows its toast and returns
            // without sending anything: name, age, phone, address, source statement, account,
            // identity image, then the contract checkbox.
            case R.id.btn_next:
                if (TextUtils.isEmpty(etNetShopName.getText().toString())) {

                    ToastDialog.show(this, "请填写供应商名称");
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

                if (TextUtils.isEmpty(et_source.getText().toString())) {

                    ToastDialog.show(this, "请填写商品来源声明");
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
                // An empty field falls back to "0.00"; any other text is sent as typed.
                if (TextUtils.isEmpty(etQsje.getText().toString())) {
                    qsje = "0.00";
                } else
                    qsje = etQsje.getText().toString();

                // An empty value becomes "0.00". A value that is not a number, or anything above
                // 10000, blocks submission, but exactly 10000 passes: "10000" is accepted and
                // "10000.01" is rejected.
                if (TextUtils.isEmpty(etFreight.getText().toString())) {
                    freight = "0.00";
                } else if(!isNumber(etFreight.getText().toString()))
                {

                    ToastDialog.show(this,"请输入正确的运费");
                    return;
                } else if(Double.valueOf(etFreight.getText().toString())>10000)
                {

                    ToastDialog.show(this,"您输入的运费数额巨大，暂不支持");
                    return;
                }else
                    freight = etFreight.getText().toString();

                // This loading dialog is handed to the DisposableWrapper of the regOrg request.
                LoadingDialog dialog = LoadingDialog.show(this);

                // regOrg takes its values by position, so this order must match its parameter
                // list; the empty strings and the "P" and "1" constants fill positions this form
                // does not collect.
                compositeDisposable.add(Api.getInstance().regOrg(etNetShopName.getText().toString(), "", sex, et_age.getText().toString(),
                        et_phone.getText().toString(), mProvince,mCity,mDistrict, "",et_address.getText().toString(),
                        "", IdentityCard, et_zhifubao.getText().toString(), "",et_source.getText().toString(), ProductAptitude1, ProductAptitude2,
                        ProductAptitude3, ProductAptitude4, ProductAptitude5,"","","P","1","","",qsje,freight,"")
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                // On success the next screen opens and finish() removes this form
                                // from the back stack, so Back does not return to the submitted
                                // form.
                                Intent intent = new Intent(SupplierActivity.this, SubmissionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }));
                break;

            case R.id.tv_pick_view:
                initPickView();
                break;
        }

    }
    /**
     * Double.valueOf is the test, so anything it parses counts as a number. For example "12.5" or
     * "1e3" passes, and "1e3" is 1000, under the freight limit. Text such as "abc" throws
     * NumberFormatException and gives false.
     */
    private static boolean isNumber(String s) {
        try {
            Double.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Starting position of the picker; initData replaces these with the saved region names, and
     * initPickView reads them on every open.
     */
    String provinceName="辽宁";
    String cityName="大连市";
    String districtName="中山区";
    /**
     * Hides the keyboard first, then builds a new config on each open so the picker starts at the
     * current default names.
     */
    private void initPickView() {
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);

        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            // Stores the ids of the chosen province, city and district for regOrg and shows their
            // names joined with no separator. The default name fields are not updated, so the next
            // open starts again from the prefill or built-in names.
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省份province
                //城市city
                //地区district
                mProvince=province.getId();
                mCity=city.getId();
                mDistrict=district.getId();
                tvPickView.setText(province.getName()+city.getName()+district.getName());

            }

            // Cancelling leaves the earlier ids and label in place.
            @Override
            public void onCancel() {

            }
        });
        //显示
        mPicker.showCityPicker();
    }

    /**
     * Passes every result to the popup when it has been created, whatever the request code, then
     * calls super and hides container.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        container.setVisibility(View.GONE);
    }


    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Receives the picked file. ignoreBy(100) leaves files under 100 KB uncompressed, output goes
     * to the app cache directory, and only non-empty paths not ending in ".gif" (any case) pass
     * the filter. The compressed file goes to fileUpload.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);

        String cachePath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cachePath)
                .filter(path -> !TextUtils.isEmpty(path) &&
                        !(path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(SupplierActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file1) {
                        fileUpload(file1);
                    }

                    // If compression fails, the original file is decoded as RGB_565 and written
                    // back over itself as JPEG at quality 75, and the bitmap is recycled to free
                    // its pixels. If decoding returns null, the file is uploaded unchanged, and a
                    // write error is only printed before the upload goes ahead.
                    @Override
                    public void onError(Throwable e) {
                        BitmapFactory.Options bOpts = new BitmapFactory.Options();
                        bOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap newBm = BitmapFactory.decodeFile(file.getPath(), bOpts);
                        if (newBm != null) {
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            newBm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        newBm.recycle();
                        }
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Builds a multipart body with the file under "file", plus orgid and an empty fileName, and
     * posts it with Api.fileUpload. The dialog opened in the compressor's onStart is reused for
     * this request.
     */
    private void fileUpload(File file) {
        // Example: type "2" gives "ic", and types "3" to "7" fall through to "aw".
        if (type.equals("1")) {
            user = "bl";
        } else if (type.equals("2")) {
            user = "ic";
        } else {
            user = "aw";
        }

        // The parsed media type becomes the Content-Type of the file part.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Builder s = new MultipartBody.Builder();
        s.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        s.addFormDataPart("orgid", orgid);
        s.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(s.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        // The URL goes to the slot named by type at the moment the response
                        // arrives. For example, type "5" stores it in ProductAptitude3 and shows
                        // it in imProductAptitude3. A type outside "2" to "7" stores nothing.
                        if(type.equals("2")) {
                            IdentityCard = url;
                            GlideUtils.loadImageView(SupplierActivity.this, url, imIdentityCard);
                        }else if(type.equals("3")){
                            ProductAptitude1 = url;
                            GlideUtils.loadImageView(SupplierActivity.this, url, imProductAptitude1);}
                        else if(type.equals("4")){
                            ProductAptitude2 = url;
                            GlideUtils.loadImageView(SupplierActivity.this, url, imProductAptitude2);}
                        else if(type.equals("5")){
                            ProductAptitude3 = url;
                            GlideUtils.loadImageView(SupplierActivity.this, url, imProductAptitude3);}
                        else if(type.equals("6")){
                            ProductAptitude4 = url;
                            GlideUtils.loadImageView(SupplierActivity.this, url, imProductAptitude4);}
                        else if(type.equals("7")){
                            ProductAptitude5 = url;
                            GlideUtils.loadImageView(SupplierActivity.this, url, imProductAptitude5);}
                    }
                }));
    }
}
