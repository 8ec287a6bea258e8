/*
 * Runs a supplier sign-up form: on start it loads any saved application with getRegOrg and fills
 * in the fields, images and region, then lets the user pick a region, attach images and submit.
 * Tapping an image records a slot code in type and opens UploadImagePopupWindow. The chosen file
 * comes back through the OnImageSelectListener callbacks, is compressed with Luban and uploaded as
 * multipart, and the returned string is stored in the field for that slot. On btn_next the fields
 * are checked in a fixed order; once all pass they are sent with regOrgTwo and SubmissionActivity
 * opens. Every request is added to compositeDisposable with a LoadingDialog handed to its
 * DisposableWrapper.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Supplier application form. It prefills from getRegOrg, uploads licence, identity card and up to
 * five product aptitude images, and validates the fields on btn_next and sends them with regOrgTwo.
 */
public class ChannelSupplierActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_supplier);
        // Binding has to come before any view is touched below, because each view access reads a
        // field that bind assigns.
        ButterKnife.bind(this);
        // Html.fromHtml renders the font tag, so the contract title is coloured inside the
        // sentence; the whole TextView is made clickable further down.
        tv1.setText(Html.fromHtml("请仔细阅读<font color='#108ee9'>《渠道供应商合同》</font>，同意该合同条款后，再请提交加盟申请资料。"));
        // The picker is initialised with this activity only once, here; initPickView only
        // reconfigures it and shows it.
        mPicker.init(this);
        // orgid is sent with every file upload. When SP holds none, getOrgId replaces the empty
        // value asynchronously once the request returns.
        orgid = SP.getOrgId();
        if (TextUtils.isEmpty(orgid)) {
            getOrgId();
        }
        // The watcher copies the field's text into freight after every change, including the
        // setText made during prefill. The submit handler therefore reads freight and not the
        // EditText.
        etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                freight = editable.toString();
            }
        });
        initData();
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoWebActivity.start(ChannelSupplierActivity.this,4);
            }
        });
    }

    /**
     * Asks getUuid for a fresh id and keeps it only in the orgid field; this method does not write
     * it to SP.
     */
    private void getOrgId() {
        final LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getUuid()
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        orgid = s;
                    }
                })
        );
    }

    /**
     * Server-side strings for the uploaded images; empty or null means nothing is attached. The
     * licence and identity card must be non-empty to submit, while the five product slots may stay
     * null and are then sent as null.
     */
    private String IdentityCard = "";
    private String BusinessLicence = "";
    private String ProductAptitude1, ProductAptitude2, ProductAptitude3, ProductAptitude4, ProductAptitude5;
    /**
     * One CityPickerView instance, reused for every region pick.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Number of product slots currently shown. It starts at 1 because slot 1 counts as already
     * shown, and bt_add_im reveals the next slot.
     */
    private int addnum = 1;
    /**
     * Default freight, used until the field changes and restored on submit when the field is
     * empty.
     */
    private String freight = "10";
    /**
     * Set from prefill or on submit; an empty field is sent as "0".
     */
    private String qsje;
    private String orgid = "";

    /**
     * Requests the saved application with an empty RequestBean and copies each part into the form.
     * Region names and codes are copied together, and only when the province name is present. A
     * prefilled form can then be submitted without reopening the picker, and initPickView opens on
     * the saved region.
     */
    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(dialog) {
                    @Override
                    public void onNext(RegOrg regOrg) {
                        if (!TextUtils.isEmpty(regOrg.dpsfName)) {
                            provinceName = regOrg.dpsfName;
                            cityName = regOrg.dpcsName;
                            districtName = regOrg.dpqyName;
                            tvPickView.setText(provinceName + cityName + districtName);
                            mProvince = regOrg.dpsf;
                            mCity = regOrg.dpcs;
                            mDistrict = regOrg.dpqy;
                        }
                        if (!TextUtils.isEmpty(regOrg.qsje)) {
                            qsje = regOrg.qsje;
                            etQsje.setText(qsje);
                        }
                        // Only a non-empty saved freight replaces the default "10"; setText then
                        // also passes through the watcher.
                        if (!TextUtils.isEmpty(regOrg.freight)){
                            freight = regOrg.freight;
                            etFreight.setText(freight);
                        }
                        // These text fields are set unconditionally. TextView.setText treats null
                        // as empty, so absent values leave the field blank.
                        etEbcname.setText(regOrg.ebcname);
                        etEbccode.setText(regOrg.ebccode);
                        etPhone.setText(regOrg.lxrsjh);
                        etAddress.setText(regOrg.dpyjdz);
                        etNetShopName.setText(regOrg.qymc);
                        etName.setText(regOrg.fddbrxm);
                        GlideUtils.loadImageView(ChannelSupplierActivity.this, regOrg.fedbsfzzm, imIdentityCard);
                        // Both image references are copied even when absent, so the
                        // TextUtils.isEmpty checks on submit still block a form that lacks either
                        // image.
                        IdentityCard = regOrg.fedbsfzzm;
                        BusinessLicence = regOrg.yyzz;
                        GlideUtils.loadImageViewSimple(ChannelSupplierActivity.this, regOrg.yyzz, imBusinessLicence);

                        // Every non-empty slot, checked in order 1 to 5, is shown and stored.
                        // Empty slots stay hidden and their fields stay null.
                        if (!TextUtils.isEmpty(regOrg.productaptitude1)) {
                            imProductAptitude1.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, regOrg.productaptitude1, imProductAptitude1);
                            ProductAptitude1 = regOrg.productaptitude1;
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude2)) {
                            imProductAptitude2.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, regOrg.productaptitude2, imProductAptitude2);
                            ProductAptitude2 = regOrg.productaptitude2;
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude3)) {
                            imProductAptitude3.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, regOrg.productaptitude3, imProductAptitude3);
                            ProductAptitude3 = regOrg.productaptitude3;
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude4)) {
                            imProductAptitude4.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, regOrg.productaptitude4, imProductAptitude4);
                            ProductAptitude4 = regOrg.productaptitude4;
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude5)) {
                            imProductAptitude5.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, regOrg.productaptitude5, imProductAptitude5);
                            ProductAptitude5 = regOrg.productaptitude5;
                        }
                    }
                })
        );
    }

    /**
     * Single handler for every listed click. The seven image ids each set a slot code in type: "1"
     * licence, "2" identity card, "3" to "7" product slots 1 to 5. Each creates the popup on first
     * need and shows it only when both the storage and camera permission checks pass; otherwise a
     * toast asks for permission.
     */
    @OnClick({R.id.tv_back, R.id.im_identityCard, R.id.im_businessLicence, R.id.im_productAptitude1,
            R.id.rl_pick_view, R.id.btn_cancel, R.id.bt_add_im, R.id.btn_next, R.id.im_productAptitude2,
            R.id.im_productAptitude3, R.id.im_productAptitude4, R.id.im_productAptitude5
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.im_businessLicence:
                type = "1";
                // The popup is created once with this activity as its listener and then reused, so
                // later taps only change type before showing it.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    // container is made visible while the popup is up. cancel, onSDCardNotFound,
                    // onSuccess and onActivityResult each hide it again.
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(ChannelSupplierActivity.this, "请赋予权限");
                }
                break;
            case R.id.im_identityCard:
                type = "2";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(ChannelSupplierActivity.this, "请赋予权限");
                }
                break;
            case R.id.im_productAptitude1:
                type = "3";
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(ChannelSupplierActivity.this, "请赋予权限");
                }
                break;
            case R.id.rl_pick_view:
                initPickView();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            // The default case sits in the middle of the switch, but Java matches cases by value,
            // so the cases after it still work.
            default:
                break;
            case R.id.bt_add_im:
                // Example: slot 1 counts as shown, so the first tap makes addnum 2 and shows slot
                // 2. The fourth tap makes it 5, shows slot 5 and hides the button, so the count
                // cannot pass five.
                addnum += 1;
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
            case R.id.btn_next:
                // Checks stop at the first failure and show a toast naming the missing item. The
                // order is: placeholder region text still shown, legal representative name, phone,
                // supplier name, office address, e-commerce code, e-commerce name, licence image,
                // identity card image, then the contract checkbox.
                if ("省/市/区".equals(tvPickView.getText().toString())) {
                    ToastDialog.show(ChannelSupplierActivity.this, "选择省市区");
                    return;
                } else if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastDialog.show(ChannelSupplierActivity.this, "填写法人代表姓名");
                    return;
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastDialog.show(ChannelSupplierActivity.this, "填写联系电话");
                    return;
                } else if (TextUtils.isEmpty(etNetShopName.getText().toString())) {
                    ToastDialog.show(ChannelSupplierActivity.this, "填写供应商名称");
                    return;
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastDialog.show(ChannelSupplierActivity.this, "填写企业办公地址");
                    return;
                } else if (TextUtils.isEmpty(etEbccode.getText().toString())) {
                    ToastDialog.show(ChannelSupplierActivity.this, "填写电商企业编码");
                    return;
                } else if (TextUtils.isEmpty(etEbcname.getText().toString())) {
                    ToastDialog.show(ChannelSupplierActivity.this, "填写电商企业名称");
                    return;
                } else if (TextUtils.isEmpty(BusinessLicence)) {
                    ToastDialog.show(ChannelSupplierActivity.this, "上传营业执照");
                    return;
                } else if (TextUtils.isEmpty(IdentityCard)) {
                    ToastDialog.show(ChannelSupplierActivity.this, "上传身份证");
                    return;
                } else if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读合同后，勾选！");
                    return;
                } else {
                    if (TextUtils.isEmpty(etQsje.getText().toString())) {
                        qsje = "0";
                    } else {
                        qsje = etQsje.getText().toString();
                    }
                    // An empty freight becomes "10". Otherwise it must parse as a double no
                    // greater than 10000. "12.5" passes; "20000" is refused with a toast; "abc"
                    // throws NumberFormatException and gets the other toast. Both refusals return
                    // without sending.
                    if (TextUtils.isEmpty(freight)) {
                        freight = "10";
                    } else {
                        try {
                            if (Double.valueOf(freight) > 10000) {
                                ToastDialog.show(this, "您输入的运费数额巨大，暂不支持");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            ToastDialog.show(this, "请输入正确的运费");
                            return;
                        }
                    }
                    // The loading dialog appears only after every check has passed, and it is
                    // handed to the wrapper of the submit request.
                    LoadingDialog dialog = LoadingDialog.show(ChannelSupplierActivity.this);
                    RequestBean requestBean = new RequestBean();
                    requestBean.name = etName.getText().toString();
                    requestBean.shopName = etNetShopName.getText().toString();
                    requestBean.phone = etPhone.getText().toString();
                    // The codes come from the picker's onSelected or from prefill; the region
                    // names shown in tvPickView are not sent.
                    requestBean.provCode = mProvince;
                    requestBean.cityCode = mCity;
                    requestBean.distCode = mDistrict;
                    requestBean.address = etAddress.getText().toString();
                    requestBean.yingyezhao = BusinessLicence;
                    requestBean.identityCards = IdentityCard;
                    requestBean.zizhizhao1 = ProductAptitude1;
                    requestBean.zizhizhao2 = ProductAptitude2;
                    requestBean.zizhizhao3 = ProductAptitude3;
                    requestBean.zizhizhao4 = ProductAptitude4;
                    requestBean.zizhizhao5 = ProductAptitude5;
                    requestBean.ebcname = etEbcname.getText().toString();
                    requestBean.ebccode = etEbccode.getText().toString();
                    requestBean.freight = freight;
                    requestBean.qsje = qsje;
                    // orgtype is a fixed "1" for every submission from this form.
                    requestBean.orgtype = "1";
                    compositeDisposable.add(Api.getInstance().regOrgTwo(requestBean)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(dialog) {
                                @Override
                                public void onNext(String data) {
                                    // Finishing keeps Back from returning to the submitted form.
                                    Intent intent = new Intent(ChannelSupplierActivity.this, SubmissionActivity.class);
                                    startActivity(intent);
                                    ChannelSupplierActivity.this.finish();
                                }
                            }));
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
                    ToastDialog.show(ChannelSupplierActivity.this, "请赋予权限");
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
                    ToastDialog.show(ChannelSupplierActivity.this, "请赋予权限");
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
                    ToastDialog.show(ChannelSupplierActivity.this, "请赋予权限");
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
                    ToastDialog.show(ChannelSupplierActivity.this, "请赋予权限");
                }
                break;
        }
    }

    /**
     * Default region names for the picker. Prefill replaces them when getRegOrg returns a province
     * name.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    /**
     * Region codes sent on submit; null until the user picks a region or prefill supplies one.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    /**
     * Hides the keyboard first so it does not cover the wheel. Each call builds a fresh CityConfig
     * whose defaults are provinceName, cityName and districtName. onSelected stores the picked ids
     * and shows the joined names but leaves those three fields unchanged, so the picker opens on
     * the prefilled or initial region each time.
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
        mPicker.showCityPicker();
    }

    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Shown in Luban's onStart and handed to the upload's DisposableWrapper, the same way the
     * other requests pass their dialogs.
     */
    LoadingDialog uploadDialog;
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Slot code "1" to "7", set by the most recent image tap. fileUpload's onNext reads it when
     * the response arrives to choose which field and ImageView get the result.
     */
    private String type;

    /**
     * Forwards camera or gallery results to the popup, which turns them into the listener
     * callbacks below. container is hidden whatever the result.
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
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the selected file into the cache directory before uploading it. filter returns
     * false for empty paths and for .gif files, so those are not compressed, and ignoreBy(100)
     * leaves files smaller than about 100 KB untouched. The listener's onSuccess uploads the
     * compressed file.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String targetPath = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(targetPath)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，显示上传中的 loading
                        uploadDialog = LoadingDialog.show(ChannelSupplierActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时自行以 JPEG 重新写入原文件后上传
                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                        // RGB_565 stores two bytes per pixel, half of ARGB_8888, which lowers
                        // memory use when decoding a large photo. The file decoded here is the
                        // original file passed to the outer onSuccess.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), bmOptions);
                        // If decoding fails, bitmap is null and the file is uploaded unchanged. A
                        // write failure is only printed, and the file is still uploaded.
                        if (bitmap != null) {
                            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            bitmap.recycle();
                        }
                        fileUpload(file);
                    }
                }).launch();//启动压缩
    }

    /**
     * Builds a multipart body with the file under "file", the current orgid and an empty fileName.
     * The response string is stored as the image's reference and loaded into its view.
     */
    private void fileUpload(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        builder.addFormDataPart("orgid", orgid);
        builder.addFormDataPart("fileName", "");

        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {

                    @Override
                    public void onNext(String s) {
                        // type is compared by value; any code outside "1" to "7" leaves every
                        // field and image unchanged.
                        if (type.equals("1")) {
                            BusinessLicence = s;
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, s, imBusinessLicence);
                        } else if (type.equals("2")) {
                            IdentityCard = s;
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, s, imIdentityCard);
                        } else if (type.equals("3")) {
                            ProductAptitude1 = s;
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, s, imProductAptitude1);
                        } else if (type.equals("4")) {
                            ProductAptitude2 = s;
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, s, imProductAptitude2);
                        } else if (type.equals("5")) {
                            ProductAptitude3 = s;
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, s, imProductAptitude3);
                        } else if (type.equals("6")) {
                            ProductAptitude4 = s;
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, s, imProductAptitude4);
                        } else if (type.equals("7")) {
                            ProductAptitude5 = s;
                            GlideUtils.loadImageView(ChannelSupplierActivity.this, s, imProductAptitude5);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * The remaining form views are bound in onCreate. The submit handler reads their text on each
     * tap, except etFreight, whose text is mirrored into freight by its watcher.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_netShopName)
    EditText etNetShopName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_ebcname)
    EditText etEbcname;
    @BindView(R.id.et_ebccode)
    EditText etEbccode;
    @BindView(R.id.im_businessLicence)
    ImageView imBusinessLicence;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_qsje)
    EditText etQsje;
    @BindView(R.id.et_freight)
    EditText etFreight;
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
    @BindView(R.id.bt_add_im)
    Button btAddIm;
}
