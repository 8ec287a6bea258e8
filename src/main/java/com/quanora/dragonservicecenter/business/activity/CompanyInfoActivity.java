/*
 * Collects a company registration form, two region selections, two selector results and two
 * uploaded photos, then sends them all in one request and closes when it succeeds. The region
 * pickers store area ids in mProvince/mCity/mDistrict and their "1" counterparts. The selector
 * screens return orgNature and employCnt through onActivityResult. The photo popup hands a file to
 * onSuccess, which compresses it and passes it to fileUpload, and the server's reply is kept in
 * idcardurl1 or idcardurl2 according to urlType. toNext reads all of this shared state and refuses
 * to submit while any of it is empty.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.InfoWebActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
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
 * Implementing the popup's listener means the selected file, a cancel, or a missing SD card all
 * come back to this activity.
 */
public class CompanyInfoActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener{
    /**
     * Overlay made visible while the photo popup is showing; the popup callbacks and the image
     * branch of onActivityResult hide it again.
     */
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Created on the first photo tap and reused for both photos. While it is still null,
     * onActivityResult sends non-selector results to super instead.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_pick_address)
    TextView tvPickView;
    @BindView(R.id.tv_pick_address_1)
    TextView tvPickView1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_shop_name)
    EditText etName;
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;
    @BindView(R.id.tv_company_worker_cnt)
    TextView tv_company_worker_cnt;
    @BindView(R.id.et_owner_name)
    EditText ownerName;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_identityCard)
    EditText et_identityCard;
    @BindView(R.id.et_hujiAddress)
    EditText et_hujiAddress;
    @BindView(R.id.et_clyyz)
    EditText et_clyyz;
    @BindView(R.id.et_dpyjdz)
    EditText et_dpyjdz;
    @BindView(R.id.et_clbxz)
    EditText et_clbxz;
    @BindView(R.id.et_czyclhy)
    EditText et_czyclhy;
    @BindView(R.id.et_clzmzp)
    EditText et_clzmzp;
    @BindView(R.id.tv_1)
    TextView tv1;
    /**
     * Two separate pickers, so the company region and the applicant region keep their own defaults
     * and selections.
     */
    private CityPickerView mPicker = new CityPickerView();
    private CityPickerView mPicker1 = new CityPickerView();
    /**
     * Assigned in the compression onStart callback and then handed to the upload subscription in
     * fileUpload.
     */
    LoadingDialog uploadDialog;
    // 1: business licence photo, 2: premises photo
    private int urlType = 1;
    /**
     * Hold the strings returned by the upload endpoint. An empty value means no upload has
     * finished yet, and toNext rejects that.
     */
    private String idcardurl1 = "";
    private String idcardurl2 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        // Binding must come before initView, which uses tv1. Both pickers are initialised with
        // this activity before either can be shown.
        ButterKnife.bind(this);
        mPicker.init(this);
        mPicker1.init(this);
        initView();
    }

    private void initView(){
        tv1.setText(Html.fromHtml("申办人已阅读且充分理解和同意<font color='#FA6161'>《招聘居间服务合同》</font>的全部条款及内容。"));
        // Tapping the agreement text only opens InfoWebActivity. The checkbox ck is what toNext
        // actually checks.
        tv1.setOnClickListener((view)-> InfoWebActivity.start(this,9));
    }

    @OnClick({R.id.iv_back, R.id.btn_cancel, R.id.btn_next, R.id.iv_card, R.id.iv_card_person, R.id.tv_pick_address, R.id.container_pick_company_type,
            R.id.container_pick_company_worker_cnt,R.id.tv_pick_address_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.container_pick_company_type:
                // The last argument, 11, equals the request code that onActivityResult treats as
                // the company type result.
                SelectorActivity.start(this,12,11);
                break;
            case R.id.container_pick_company_worker_cnt:
                // The last argument, 12, equals the request code that onActivityResult treats as
                // the worker count result.
                SelectorActivity.start(this,0,12);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.iv_card:
                // urlType is read only when the upload response arrives, so the slot is whichever
                // image was tapped last. For example, tapping iv_card sets 2, and the reply lands
                // in idcardurl2 and ivCard.
                urlType = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both storage and camera permissions must already be granted. This branch does
                // not request them; it only shows a toast.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this,"请赋予权限");
                }
                break;
            case R.id.iv_card_person:
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this,"请赋予权限");
                }
                break;
            case R.id.tv_pick_address:
                initPickView();
                break;
            case R.id.tv_pick_address_1:
                initPickView1();
                break;

        }
    }

    /**
     * Checks run in a fixed order and return at the first failure, so each tap shows a single
     * message. Only emptiness is tested, never format, and the request is built only after every
     * check passes.
     */
    private void toNext() {

        if(etName.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写企业全称");
            return;
        }

        if(ownerName.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写法人代表姓名");
            return;
        }
        if(et_name.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写申办人姓名");
            return;
        }

        if(et_identityCard.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写申办人身份证号");
            return;
        }
        if(et_hujiAddress.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写申办人户籍地址");
            return;
        }

        if(et_clyyz.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写聘用人员工作地址");
            return;
        }

        if(et_dpyjdz.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写企业驻址");
            return;
        }
        if(et_clbxz.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写企业联系电话");
            return;
        }

        if(et_clzmzp.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写经营范围");
            return;
        }


        if(etNumber.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写营业执照号码");
            return;
        }
        if(et_czyclhy.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写税务登记号");
            return;
        }


        // The first picker supplies the company region and the second supplies the applicant
        // region. All three ids of each must be set.
        if(TextUtils.isEmpty(mProvince)||TextUtils.isEmpty(mCity)||TextUtils.isEmpty(mDistrict)){
            ToastDialog.show(this,"请选择企业省市区");
            return;
        }

        if(TextUtils.isEmpty(mProvince1)||TextUtils.isEmpty(mCity1)||TextUtils.isEmpty(mDistrict1)){
            ToastDialog.show(this,"请选择申办人省市区");
            return;
        }
        if(etAddress.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写申办人住址");
            return;
        }
        if(etPhone.getText().toString().isEmpty()){
            ToastDialog.show(this,"请填写申办人联系电话");
            return;
        }


        if(TextUtils.isEmpty(employCnt)){
            ToastDialog.show(this,"请选择员工规模");
            return;
        }
        if(TextUtils.isEmpty(orgNature)){
            ToastDialog.show(this,"请选择企业性质");
            return;
        }

        // idcardurl1 comes from the iv_card_person tap (urlType 1) and idcardurl2 from the iv_card
        // tap (urlType 2).
        if(TextUtils.isEmpty(idcardurl1)){
            ToastDialog.show(this,"请上传营业执照照片");
            return;
        }

        if(TextUtils.isEmpty(idcardurl2)){
            ToastDialog.show(this,"请上传驻地拍照照片");
            return;
        }

        if(!ck.isChecked()){
            ToastDialog.show(this,"请仔细阅读合同后，勾选！");
            return;
        }

        // This dialog is passed to the DisposableWrapper below, together with the request.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // Request field names are fixed by the server API
        RequestBean requestBean = new RequestBean();
        // The company name goes into both shopName and shopname.
        requestBean.shopName = etName.getText().toString();
        requestBean.shopname = etName.getText().toString();
        requestBean.czzmsfz = ownerName.getText().toString();
        requestBean.phone = etPhone.getText().toString();
        requestBean.qyzch = etNumber.getText().toString();
        // Applicant region ids go to provCode/cityCode/distCode, while company region ids go to
        // czxm/csdw/xzqy. Both sets are picker ids, not display names.
        requestBean.provCode = mProvince1;
        requestBean.czxm = mProvince;
        requestBean.cityCode = mCity1;
        requestBean.csdw = mCity;
        requestBean.distCode = mDistrict1;
        requestBean.xzqy = mDistrict;
        requestBean.address = etAddress.getText().toString();
        requestBean.yingyezhao = idcardurl1;
        requestBean.dpejdz = idcardurl2;
        requestBean.orgtype = "5";
        requestBean.employCnt = employCnt;
        requestBean.orgNature = orgNature;
        requestBean.dpyjdz = et_dpyjdz.getText().toString();
        requestBean.clzmzp = et_clzmzp.getText().toString();
        requestBean.czyclhy = et_czyclhy.getText().toString();
        requestBean.name = et_name.getText().toString();
        requestBean.identityCard = et_identityCard.getText().toString();
        requestBean.hujiAddress = et_hujiAddress.getText().toString();
        requestBean.clyyz = et_clyyz.getText().toString();
        requestBean.clbxz = et_clbxz.getText().toString();
        // On a successful reply the screen finishes without setting a result. The reply string is
        // ignored.
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .regOrg(requestBean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        finish();
                    }
                }));
    }

    private void initPickView() {
        // Hides the keyboard so it does not cover the picker.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig config = new CityConfig.Builder().build();
        // The picker opens on the names held in provinceName/cityName/districtName. onSelected
        // never changes these, so a previous choice is not restored as the default.
        config.setDefaultProvinceName(provinceName);
        config.setDefaultCityName(cityName);
        config.setDefaultDistrict(districtName);
        mPicker.setConfig(config);
        // The listener is replaced on every open. It stores the ids for the request and shows the
        // province, city and district names joined with no separator.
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

    private String mProvince;
    private String mCity;
    private String mDistrict;
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    private String mProvince1;
    private String mCity1;
    private String mDistrict1;
    String provinceName1 = "辽宁";
    String cityName1 = "大连市";
    String districtName1 = "中山区";

    private void initPickView1() {
        // Mirrors initPickView, but uses mPicker1, the "1" defaults and tvPickView1 for the
        // applicant region.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig config = new CityConfig.Builder().build();
        config.setDefaultProvinceName(provinceName1);
        config.setDefaultCityName(cityName1);
        config.setDefaultDistrict(districtName1);
        mPicker1.setConfig(config);
        mPicker1.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                mProvince1 = province.getId();
                mCity1 = city.getId();
                mDistrict1 = district.getId();
                tvPickView1.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker1.showCityPicker();
    }

    /**
     * Set only in onActivityResult from the selector's "selector" extra. The same string is
     * displayed and sent in the request.
     */
    public String employCnt;
    public String orgNature;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11: company type selector, 12: worker count selector
        if(requestCode==11){
            // A cancelled selector leaves the previous choice unchanged.
            if(RESULT_OK==resultCode&&data!=null){
               orgNature = data.getStringExtra("selector");
               tv_company_type.setText(orgNature);
            }
            return;
        }else if(requestCode==12){
            if(RESULT_OK==resultCode&&data!=null){
                employCnt = data.getStringExtra("selector");
                tv_company_worker_cnt.setText(employCnt);
            }
            return;
        }
        // Selector codes have already returned above, so the overlay is hidden only for other
        // request codes. Those go to the popup window whenever it exists.
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
            return;
        } else {
            // With no popup yet, the result goes to BaseActivity, and a RESULT_OK also closes this
            // screen with RESULT_OK.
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

    @Override
    public void onSuccess(File file) {
        // The overlay is hidden before compression starts on the file the popup delivered.
        container.setVisibility(View.GONE);
        String targetDir = getCacheDir().getAbsolutePath();
        // With ignoreBy(100), Luban leaves files of 100 KB or less uncompressed, and it writes its
        // output to the cache dir. The predicate returns true only for non-empty, non-GIF paths,
        // so GIFs are not compressed.
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(targetDir).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // Created here, before compression finishes, because fileUpload later hands this
                // dialog to the upload subscription.
                uploadDialog = LoadingDialog.show(CompanyInfoActivity.this,"上传中");
            }

            @Override
            public void onSuccess(File file) {
                // Uploads the compressed copy from the cache dir; the original file is left
                // untouched.
                fileUpload(file);
            }

            @Override
            public void onError(Throwable e) {
                // Fall back to a plain JPEG re-encode of the original file
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                // Here file is the outer onSuccess parameter, the original image, not a
                // compression result. RGB_565 uses 2 bytes per pixel instead of 4, which halves
                // decode memory.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                if (bitmap == null) {
                    // If the image cannot be decoded, the original bytes are uploaded unchanged.
                    fileUpload(file);
                    return;
                }
                try {
                    // Overwrites the original file in place with a quality 75 JPEG. If writing
                    // throws, the trace is printed and the upload still goes ahead with whatever
                    // the file now holds.
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // The bitmap is not used after being written, so its pixel memory is released
                // before the upload.
                bitmap.recycle();
                fileUpload(file);
            }
        }).launch();
    }

    private void fileUpload(File file) {
        // The whole file is sent as form field "file" under its own name. orgid comes from
        // SP.getUserId() and fileName is sent empty.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName",  "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance()
                .fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String name) {
                        // The returned string is stored as the photo's value and also loaded as
                        // the image for the matching view, depending on urlType at the moment the
                        // reply arrives.
                        if (urlType == 1) {
                            idcardurl1 = name;
                            GlideUtils.loadImageView(CompanyInfoActivity.this, name, ivCardPerson);
                        } else {
                            idcardurl2 = name;
                            GlideUtils.loadImageView(CompanyInfoActivity.this, name, ivCard);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        // The popup was closed without a choice, so only the overlay is hidden and both stored
        // photo values stay as they were.
        container.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
