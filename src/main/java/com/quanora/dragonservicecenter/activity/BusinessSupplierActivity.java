/*
 * Runs a supplier sign-up form: it prefills the form from the server's saved record, lets the user
 * pick a province, city and district and attach up to seven images, then checks the fields in a
 * fixed order and submits them in one request. Each image tap records a slot code in `type`, opens
 * the shared UploadImagePopupWindow, and the chosen file comes back through the
 * OnImageSelectListener callbacks. The file is then compressed with Luban and uploaded as
 * multipart together with `orgid`. The returned string is stored in the field that `type` names,
 * so the tap that sets `type` must come before the upload it steers. On a successful submit the
 * activity opens SubmissionActivity and closes itself.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean2;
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
 * 商家入驻
 */

public class BusinessSupplierActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_pick_view)
    RelativeLayout rlPickView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_netShopName)
    EditText etNetShopName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.im_identityCard)
    ImageView imIdentityCard;
    @BindView(R.id.im_businessLicence)
    ImageView imBusinessLicence;
    /**
     * Must be ticked before the submit branch in onViewClicked will send anything.
     */
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_zhifubao)
    EditText etZhifubao;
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
    @BindView(R.id.bt_add_im)
    Button btAddIm;
    /**
     * Overlay made visible under the image popup and hidden again by onActivityResult,
     * onSDCardNotFound, onSuccess, cancel and fileUpload.
     */
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Left empty by the user, this field is sent as "0" on submit.
     */
    @BindView(R.id.et_qsje)
    EditText etQsje;
    /**
     * Hidden together with `ll` when SP.getRoleType() is "12"; the submit check on etZhifubao is
     * skipped for that same role.
     */
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_freight)
    EditText etFreight;
    /**
     * Required: submit stops with a prompt while this is empty.
     */
    @BindView(R.id.et_skus)
    EditText et_skus;

    /**
     * Start as "" so the TextUtils.isEmpty checks at submit treat them as missing until initData
     * or an upload fills them.
     */
    private String IdentityCard = "";
    private String BusinessLicence = "";
    /**
     * Optional slots, null until set by initData or by an upload reply; passed to regOrg as they
     * stand.
     */
    private String ProductAptitude1;
    private String ProductAptitude2;
    private String ProductAptitude3;
    private String ProductAptitude4;
    private String ProductAptitude5;

    /**
     * Created lazily on the first image tap and then reused for every slot.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;

    /**
     * Hold region ids, from the picker's getId() or the saved record, while tvPickView shows only
     * the names.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Must be given a context with init(this) in onCreate before initPickView can show it.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Slot code chosen by the last image tap: "1" licence, "2" identity card, "3" to "7" product
     * aptitude slots 1 to 5, as mapped in fileUpload.
     */
    private String type;
    /**
     * Created in the compressor's onStart and handed to the upload's DisposableWrapper, so it is
     * only set once compression has begun.
     */
    LoadingDialog uploadDialog;
    /**
     * Counts the aptitude slots opened by bt_add_im; each press reveals the slot whose number it
     * reaches.
     */
    private int addnum = 1;
    private GetAuthInfoBean2 getAuthInfoBean2;
    private String supplierType;
    /**
     * Defaults sent when the server record and the inputs give no value.
     */
    private String freight = "0";
    private String qsje = "0";
    /**
     * Organisation id sent with every upload; taken from SP, otherwise filled asynchronously by
     * getOrgId.
     */
    private String orgid = "";

    /**
     * ButterKnife.bind must run before any view field is touched, and mPicker.init before the
     * picker is shown; initData then fills the form from the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_supplier);
        ButterKnife.bind(this);
        // Renders the agreement sentence from HTML so the contract title appears in a highlight
        // colour.
        tv1.setText(Html.fromHtml("请仔细阅读<font color='#108ee9'>《普通供应商合同》</font>，同意该合同条款后，再请提交加盟申请资料。"));
        mPicker.init(this);
        orgid = SP.getOrgId();
        // getOrgId answers asynchronously, so orgid stays "" until its reply arrives.
        if (TextUtils.isEmpty(orgid)){
            getOrgId();
        }
        initData();
        // For this role type both rows are hidden, matching the skipped check on etZhifubao at
        // submit.
        if (SP.getRoleType().equals("12")){
            llZhifubao.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
        }
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the agreement sentence opens InfoWebActivity with the argument 2.
                InfoWebActivity.start(BusinessSupplierActivity.this, 2);
            }
        });
    }

    /**
     * Requests an id from getUuid, converts the reply to a String and stores it as orgid; the
     * loading dialog is handed to the DisposableWrapper and the subscription is kept in
     * compositeDisposable.
     */
    private void getOrgId() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getUuid()
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        orgid = s;
                    }
                })
        );
    }


    /**
     * Loads the saved RegOrg record with an empty RequestBean and copies its values into the
     * inputs, image views and upload fields, so a returning user can edit rather than retype.
     */
    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(loadingDialog) {
                    @Override
                    public void onNext(RegOrg regOrg) {
                        // The region is taken only when a province name is present. The names then
                        // become the picker defaults and the ids go to mProvince, mCity and
                        // mDistrict; otherwise tvPickView keeps its placeholder and submit asks
                        // for a region.
                        if (!TextUtils.isEmpty(regOrg.dpsfName)){
                            provinceName = regOrg.dpsfName;
                            cityName = regOrg.dpcsName;
                            districtName = regOrg.dpqyName;
                            tvPickView.setText(provinceName + cityName + districtName);
                            mProvince = regOrg.dpsf;
                            mCity = regOrg.dpcs;
                            mDistrict = regOrg.dpqy;
                        }
                        etPhone.setText(regOrg.lxrsjh);
                        etAddress.setText(regOrg.dpyjdz);
                        // qsje and freight change only for non-empty server values, otherwise they
                        // keep "0".
                        if (!TextUtils.isEmpty(regOrg.qsje)){
                            qsje = regOrg.qsje;
                            etQsje.setText(qsje);
                        }
                        if (!TextUtils.isEmpty(regOrg.freight)){
                            freight = regOrg.freight;
                            etFreight.setText(freight);
                        }
                        etNetShopName.setText(regOrg.qymc);
                        etName.setText(regOrg.fddbrxm);
                        // The identity card and licence values are copied even when empty, and
                        // TextUtils.isEmpty treats null and "" alike, so in that case submit still
                        // demands an upload.
                        GlideUtils.loadImageViewSimple(BusinessSupplierActivity.this, regOrg.fedbsfzzm, imIdentityCard);
                        IdentityCard = regOrg.fedbsfzzm;
                        BusinessLicence = regOrg.yyzz;
                        GlideUtils.loadImageViewSimple(BusinessSupplierActivity.this, regOrg.yyzz, imBusinessLicence);
                        // Each aptitude slot is revealed and stored only when the record has a
                        // value for it; addnum is not changed here.
                        if (!TextUtils.isEmpty(regOrg.productaptitude1)) {
                            imProductAptitude1.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(BusinessSupplierActivity.this, regOrg.productaptitude1, imProductAptitude1);
                            ProductAptitude1 = regOrg.productaptitude1;
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude2)) {
                            imProductAptitude2.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(BusinessSupplierActivity.this, regOrg.productaptitude2, imProductAptitude2);
                            ProductAptitude2 = regOrg.productaptitude2;
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude3)) {
                            imProductAptitude3.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(BusinessSupplierActivity.this, regOrg.productaptitude3, imProductAptitude3);
                            ProductAptitude3 = regOrg.productaptitude3;
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude4)) {
                            imProductAptitude4.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(BusinessSupplierActivity.this, regOrg.productaptitude4, imProductAptitude4);
                            ProductAptitude4 = regOrg.productaptitude4;
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude5)) {
                            imProductAptitude5.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageViewSimple(BusinessSupplierActivity.this, regOrg.productaptitude5, imProductAptitude5);
                            ProductAptitude5 = regOrg.productaptitude5;
                        }
                        etZhifubao.setText(regOrg.khyh);
                    }
                })
        );
    }


    /**
     * Handles every tap on the form: closing, region picking, image slots, adding a slot and
     * submitting.
     */
    @OnClick({R.id.tv_back, R.id.rl_pick_view, R.id.im_identityCard, R.id.im_businessLicence, R.id.btn_next,
            R.id.im_productAptitude1, R.id.im_productAptitude2, R.id.im_productAptitude3, R.id.im_productAptitude4, R.id.im_productAptitude5, R.id.bt_add_im,
            R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.rl_pick_view:
                initPickView();

                break;
            case R.id.im_identityCard:
                // Marks the next upload reply for IdentityCard and imIdentityCard.
                type = "2";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // The popup opens only when both the storage and the camera checks pass; if either
                // returns false, only a toast is shown.
                if (PermissionUtil.checkSDCardPermission(this) &&

                        PermissionUtil.checkCameraPermission(this)) {
                    // Shows the overlay before the popup is anchored to it at the centre.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.im_businessLicence:
                type = "1";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.btn_next:
                // The checks run in order and the first failure shows its prompt and sends
                // nothing; the placeholder text in tvPickView means no region has been chosen.
                if ("省/市/区".equals(tvPickView.getText().toString())) {
                    ToastDialog.show(this, "选择省市区");
                } else if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastDialog.show(this, "填写法人代表姓名");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastDialog.show(this, "填写联系电话");
                } else if (TextUtils.isEmpty(etNetShopName.getText().toString())) {
                    ToastDialog.show(this, "填写供应商名称");
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastDialog.show(this, "填写企业办公地址");
                } else if (TextUtils.isEmpty(et_skus.getText().toString())) {
                    ToastDialog.show(this, "请填写sku数");
                } else if (TextUtils.isEmpty(BusinessLicence)) {
                    ToastDialog.show(this, "上传营业执照");
                } else if (TextUtils.isEmpty(IdentityCard)) {
                    ToastDialog.show(this, "上传身份证");
                } else if (TextUtils.isEmpty(etZhifubao.getText().toString()) && !SP.getRoleType().equals("12")) {
                    ToastDialog.show(this, "填写支付宝");
                } else if (!ck.isChecked()) {
                    ToastDialog.show(this,"请仔细阅读合同后，勾选！");
                } else {
                    // qsje is taken from the input as typed, with an empty input sent as "0".
                    if (TextUtils.isEmpty(etQsje.getText().toString())) {
                        qsje = "0";
                    } else {
                        qsje = etQsje.getText().toString();
                    }
                    // Freight must parse as a double and be at most 10000. For example "abc" and
                    // "20000" show a prompt and return before any request, while "12.5" is sent
                    // unchanged as the string "12.5".
                    if (TextUtils.isEmpty(etFreight.getText().toString())) {
                        freight = "0";

                    } else {
                        double freightValue;
                        try {
                            freightValue = Double.valueOf(etFreight.getText().toString());
                        } catch (NumberFormatException e) {
                            ToastDialog.show(this, "请输入正确的运费");
                            return;
                        }
                        if (freightValue > 10000) {
                            ToastDialog.show(this, "您输入的运费数额巨大，暂不支持");
                            return;
                        } else {
                            freight = etFreight.getText().toString();

                        }
                    }
                    // Sends all fields as positional arguments together with fixed literals; on
                    // success SubmissionActivity is opened and finish() removes the form from the
                    // back stack.
                    LoadingDialog loadingDialog = LoadingDialog.show(this);
                    compositeDisposable.add(Api.getInstance()
                            .regOrg(etName.getText().toString(), etNetShopName.getText().toString(), "", "",
                                    etPhone.getText().toString(), mProvince, mCity, mDistrict, "",
                                    etAddress.getText().toString(), "", IdentityCard, etZhifubao.getText().toString(),
                                    BusinessLicence, "", ProductAptitude1, ProductAptitude2, ProductAptitude3, ProductAptitude4,
                                    ProductAptitude5, "", et_skus.getText().toString(), "F", "1", "", "", qsje, freight, "")
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                @Override
                                public void onNext(String s) {
                                    Intent intent = new Intent(BusinessSupplierActivity.this, SubmissionActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }));
                }

                break;
            case R.id.im_productAptitude1:

                // Codes "3" to "7" route the upload reply to ProductAptitude1 to ProductAptitude5
                // respectively.
                type = "3";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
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
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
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
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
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
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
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
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.bt_add_im:
                // For example, the first press makes addnum 2 and shows slot 2, and the fourth
                // press makes it 5, shows slot 5 and hides the button, so it can rise no further.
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
            default:
                break;
        }
    }

    /**
     * Default names the picker opens on; initData replaces them with the saved region, but a
     * picker selection does not, so reopening the picker starts from these again.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * Hides the keyboard, builds a fresh CityConfig with the default names, and shows the picker.
     * A selection stores the three ids and writes the joined names into tvPickView; onCancel
     * leaves everything as it was.
     */
    private void initPickView() {
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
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
     * Every result is passed to the popup, when one exists, before the superclass; the overlay is
     * hidden afterwards whatever the result.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(request, result, data);
        }
        super.onActivityResult(request, result, data);
        container.setVisibility(View.GONE);
    }

    /**
     * Popup callback: the overlay is hidden and nothing is uploaded.
     */
    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the chosen image into the cache directory and uploads the result. Files smaller
     * than 100 KB are left uncompressed by ignoreBy, and the filter keeps empty paths and GIFs
     * (for example "photo.GIF", lower-cased before the check) out of compression.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String outPath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(outPath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Creating the dialog here makes it available to fileUpload, which runs
                        // from this listener's later callbacks.
                        uploadDialog = LoadingDialog.show(BusinessSupplierActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is uploaded, not the original.
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed: re-encode the original file as JPEG and upload it
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // RGB_565 uses two bytes per pixel, half of ARGB_8888, which lowers the
                        // memory needed to decode a large photo.
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        // `file` here is the original passed to the outer onSuccess, since this
                        // callback has no file parameter of its own.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // An undecodable file is uploaded as it is.
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        try {
                            FileOutputStream outputStream = new FileOutputStream(file);
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);
                            // Overwrites the original file in place with a JPEG at quality 75.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bufferedOutputStream);
                            bufferedOutputStream.flush();
                            bufferedOutputStream.close();
                        } catch (IOException ie) {
                            // A write failure is only printed; the upload below still goes ahead
                            // with whatever the file now holds.
                            ie.printStackTrace();
                        }
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();

    }

    /**
     * Builds a multipart body with the file under "file", plus orgid and an empty fileName. The
     * server's reply string is then stored in the field chosen by `type`, which is read when the
     * reply arrives, and that image view is reloaded from it.
     */
    private void fileUpload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(),
                requestBody));
        builder.addFormDataPart("orgid", orgid);
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance()
                .fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // Reply mapping: "1" licence, "2" identity card, "3" to "7" product
                        // aptitude slots 1 to 5; any other value stores nothing.
                        if (type.equals("1")) {
                            BusinessLicence = s;
                            GlideUtils.loadImageView(BusinessSupplierActivity.this, s, imBusinessLicence);
                        } else if (type.equals("2")) {
                            IdentityCard = s;
                            GlideUtils.loadImageView(BusinessSupplierActivity.this, s, imIdentityCard);
                        } else if (type.equals("3")) {
                            ProductAptitude1 = s;
                            GlideUtils.loadImageView(BusinessSupplierActivity.this, s, imProductAptitude1);
                        } else if (type.equals("4")) {
                            ProductAptitude2 = s;
                            GlideUtils.loadImageView(BusinessSupplierActivity.this, s, imProductAptitude2);
                        } else if (type.equals("5")) {
                            ProductAptitude3 = s;
                            GlideUtils.loadImageView(BusinessSupplierActivity.this, s, imProductAptitude3);
                        } else if (type.equals("6")) {
                            ProductAptitude4 = s;
                            GlideUtils.loadImageView(BusinessSupplierActivity.this, s, imProductAptitude4);
                        } else if (type.equals("7")) {
                            ProductAptitude5 = s;
                            GlideUtils.loadImageView(BusinessSupplierActivity.this, s, imProductAptitude5);
                        }
                    }
                }));

    }

    /**
     * Popup dismissed without a choice: only the overlay is hidden, and `type` keeps its value
     * until the next tap.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }
}
