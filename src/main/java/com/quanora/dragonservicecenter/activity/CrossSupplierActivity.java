/*
 * Registers a cross-border supplier: on start the screen loads a list of states and any saved
 * registration, prefills the form from it, and then lets the user pick a region, a state and
 * images for up to eight slots before one submit request. Each image slot sets the shared `type`
 * code before the upload popup opens, and the picked file is compressed, uploaded as multipart,
 * and the returned string is stored in that slot's field and shown with Glide. The submit step
 * reads those stored strings together with the form fields, so an image counts only once its
 * upload has returned. Each network call is added to compositeDisposable with its own
 * LoadingDialog.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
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

//跨境供应商的注册
public class CrossSupplierActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_netShopName)
    EditText etNetShopName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.im_businessLicence)
    ImageView imBusinessLicence;
    @BindView(R.id.im_identityCard_f)
    ImageView im_identityCard_f;
    @BindView(R.id.im_identityCard)
    ImageView imIdentityCard;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Region ids come either from the saved registration or from the city picker, and are sent as
     * provCode, cityCode and distCode; the visible names are kept only in tvPickView's text.
     */
    private String mProvince, mCity, mDistrict;
    @BindView(R.id.iv_zizhizhao1)
    ImageView iv_zizhizhao1;
    @BindView(R.id.iv_zizhizhao2)
    ImageView iv_zizhizhao2;

    @BindView(R.id.iv_zizhizhao3)
    ImageView iv_zizhizhao3;
    @BindView(R.id.iv_zizhizhao4)
    ImageView iv_zizhizhao4;
    @BindView(R.id.iv_zizhizhao5)
    ImageView iv_zizhizhao5;
    @BindView(R.id.et_ebccode)
    EditText etEbccode;
    @BindView(R.id.et_ebcname)
    EditText etEbcname;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_dpejdz)
    EditText et_dpejdz;
    @BindView(R.id.et_dpsjdz)
    EditText et_dpsjdz;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.et_qsje)
    EditText etQsje;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_zhifubao)
    EditText etZhifubao;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.et_clbxz)
    EditText et_clbxz;
    @BindView(R.id.tv_household)
    TextView tv_household;
    private UploadImagePopupWindow uploadImagePopupWindow;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.ck)
    CheckBox ck;
    LoadingDialog uploadDialog;
    /**
     * Slot code set by the click handler just before PictureInit and read in fileUpload's onNext
     * to decide which field and view get the uploaded result: "1" business licence, "2"
     * imIdentityCard, "3" im_identityCard_f, "4" to "8" zizhizhao1 to zizhizhao5.
     */
    private String type;
    /**
     * Image strings returned by the upload or prefilled from the saved registration; an empty
     * string means no image yet, which is exactly what the submit checks test for yyzz and
     * IdentityCard.
     */
    private String IdentityCard = "";
    private String identityCardF = "";
    private String yyzz = "";
    private CityPickerView mPicker = new CityPickerView();
    private int addnum = 1;
    /**
     * Mirrors etFreight through the TextWatcher and starts at "10", so an untouched or prefilled
     * field still yields a value; submit also falls back to "10" when it is empty.
     */
    private String freight = "10";
    /**
     * Filled in one loop from the same response in the same order, so one index addresses the same
     * state in all three lists; the household picker depends on that alignment.
     */
    private List<StateBean> householdList = new ArrayList<>();
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListName = new ArrayList<>();
    /**
     * code holds the chosen state's name (sent as huji) and statecode its code (sent as
     * statecode); the submit check only tests statecode.
     */
    private String code = "";
    private String statecode = "";
    private String zizhizhao1 = "";
    private String zizhizhao2 = "";
    private String zizhizhao3 = "";
    private String zizhizhao4 = "";
    private String zizhizhao5 = "";
    /**
     * Sent as requestBean.sex; changed only by the tv_man and tv_woman clicks and by dealSex when
     * saved data arrives.
     */
    private String sex = "男";
    /**
     * Sent with every image upload; read from SP first and, only if that is empty, replaced by a
     * uuid fetched from the server.
     */
    private String orgid = "";
    /**
     * Count of iv_jia taps; each tap reveals the next hidden zizhizhao slot, from slot 2 up to
     * slot 5.
     */
    private int jia = 0;
    /**
     * Set at submit time to the field text, or "0" when the field is empty; the prefill also
     * stores the saved value here.
     */
    private String qsje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_supplier);
        ButterKnife.bind(this);
        // The consent line is HTML so the contract title can be drawn in a different color;
        // tapping the whole line opens InfoWebActivity with 3.
        tv1.setText(Html.fromHtml("申办人已全面阅读且充分理解和同意<font color='#108ee9'>《保税供应商合同》</font>的全部条款。"));
        mPicker.init(this);
        // The uuid request runs asynchronously, so orgid stays at the SP value until onNext
        // assigns it.
        orgid = SP.getOrgId();
        if (TextUtils.isEmpty(orgid)) {
            getOrgId();
        }
        // Every text change, including the setText calls in the prefill, rewrites freight, so
        // submit sees the current text even when it has been cleared to empty.
        etFreight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                freight = s.toString();

            }
        });

        // Starts the two loading requests only after the view is bound and the picker is
        // initialised, because their callbacks write into bound views.
        initData();
        tv1.setOnClickListener(v -> {
            InfoWebActivity.start(this, 3);
        });
    }

    /**
     * Fetches a server uuid and keeps it as orgid for later uploads; the wrapper is given the
     * dialog so it can manage it for this call.
     */
    private void getOrgId() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getUuid()
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String o) {
                        orgid = o;
                    }
                }));
    }

    private void initData() {
        LoadingDialog dialog = LoadingDialog.show(CrossSupplierActivity.this);
        // The state list feeds the household picker; until it returns, the picker's option list is
        // empty.
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(dialog) {
                    @Override
                    public void onNext(List<StateBean> data) {
                        // Builds code and name lists side by side so option index i maps to
                        // arrayList.get(i) and arrayListName.get(i).
                        for (int i = 0; i < data.size(); i++) {
                            arrayList.add(data.get(i).code);
                            arrayListName.add(data.get(i).name);
                        }
                        householdList.addAll(data);
                    }
                }));
        // A second, independent request with its own dialog; it runs alongside the state list and
        // fills the form with any registration already saved.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(loadingDialog) {
                    @Override
                    public void onNext(RegOrg data) {
                        // Region ids and names are taken only when the saved province name is
                        // present; otherwise the default names stay for the picker and the
                        // placeholder text remains.
                        if (!TextUtils.isEmpty(data.dpsfName)) {
                            mProvince = data.dpsf;
                            mCity = data.dpcs;
                            mDistrict = data.dpqy;
                            provinceName = data.dpsfName;
                            cityName = data.dpcsName;
                            districtName = data.dpqyName;
                            tvPickView.setText(provinceName + cityName + districtName);
                        }
                        et_clbxz.setText(data.calltel);
                        etEbcname.setText(data.ebcname);
                        etEbccode.setText(data.ebccode);
                        etPhone.setText(data.lxrsjh);
                        etAddress.setText(data.dpyjdz);
                        // Prefilling both state values lets a returning user pass the nationality
                        // check without opening the picker again.
                        code = data.stateName;
                        statecode = data.statecode;
                        tv_household.setText(code);
                        // Amount and freight overwrite their defaults only when the saved value is
                        // non-empty, so "10" stays as freight for a new registration.
                        if (!TextUtils.isEmpty(data.qsje)) {
                            qsje = data.qsje;
                            etQsje.setText(qsje);
                        }
                        if (!TextUtils.isEmpty(data.freight)) {
                            freight = data.freight;
                            etFreight.setText(freight);

                        }
                        etZhifubao.setText(data.khyh);
                        etNetShopName.setText(data.qymc);
                        etName.setText(data.fddbrxm);
                        // Each saved image both fills the string that submit sends and is
                        // displayed, so a returning user need not upload it again.
                        if (!TextUtils.isEmpty(data.fedbsfzzm)) {
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data.fedbsfzzm, imIdentityCard);
                            IdentityCard = data.fedbsfzzm;
                        }
                        if (!TextUtils.isEmpty(data.fedbsfzbm)) {
                            identityCardF = data.fedbsfzbm;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, identityCardF, im_identityCard_f);
                        }
                        if (!TextUtils.isEmpty(data.yyzz)) {
                            yyzz = data.yyzz;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data.yyzz, imBusinessLicence);
                        }
                        if (!TextUtils.isEmpty(data.productaptitude1)) {
                            zizhizhao1 = data.productaptitude1;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, zizhizhao1, iv_zizhizhao1);
                        }
                        // Slots 2 to 5 are revealed here when they hold a saved image, independent
                        // of the jia counter used by the add button.
                        if (!TextUtils.isEmpty(data.productaptitude2)) {
                            zizhizhao2 = data.productaptitude2;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, zizhizhao2, iv_zizhizhao2);
                            iv_zizhizhao2.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.productaptitude3)) {
                            zizhizhao3 = data.productaptitude3;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, zizhizhao3, iv_zizhizhao3);
                            iv_zizhizhao3.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.productaptitude4)) {
                            zizhizhao4 = data.productaptitude4;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, zizhizhao4, iv_zizhizhao4);
                            iv_zizhizhao4.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.productaptitude5)) {
                            zizhizhao5 = data.productaptitude5;
                            iv_zizhizhao5.setVisibility(View.VISIBLE);
                            GlideUtils.loadImageView(CrossSupplierActivity.this, zizhizhao5, iv_zizhizhao5);
                        }
                        // Highlights the saved sex in the two toggle views; any value other than
                        // "女" selects "男".
                        dealSex("女".equals(data.sex));
                        et_dpsjdz.setText(data.dpsjdz);
                        et_dpejdz.setText(data.dpejdz);
                        dealSex("女".equals(data.sex));
                        et_clbxz.setText(data.clbxz);
                        et_card_id.setText(data.fddbrsfz);
                        et_age.setText(data.age);
                    }
                }));
    }

    /**
     * Creates the popup once and reuses it with this activity as the image-select listener, then
     * shows it centred over container only when both storage and camera permissions are granted.
     */
    private void PictureInit() {
        if (uploadImagePopupWindow == null) {
            uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
            uploadImagePopupWindow.setImageSelectListener(this);
        }
        if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
            // container is shown under the popup and hidden again on each result path:
            // onActivityResult, onSDCardNotFound, onSuccess, cancel and fileUpload.
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        } else {
            ToastDialog.show(this, "请赋予权限");
        }
    }

    @OnClick({R.id.tv_back, R.id.rl_pick_view, R.id.im_identityCard, R.id.btn_cancel, R.id.btn_next, R.id.im_businessLicence,
            R.id.iv_zizhizhao1, R.id.iv_zizhizhao2, R.id.iv_zizhizhao3, R.id.iv_zizhizhao4, R.id.iv_zizhizhao5, R.id.im_identityCard_f, R.id.tv_woman,
            R.id.tv_man, R.id.iv_jia, R.id.rl_household})
    public void onViewClicked(View view) {
        // Moves focus onto the tapped view so that any EditText that was being edited loses focus
        // first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_cancel:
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
            case R.id.rl_household://您的户籍
                // The picker lists state names; the chosen index is then used to read the code
                // list and the full bean list at the same position.
                OptionsPickerView optionsPickerView = new OptionsPickerView(CrossSupplierActivity.this);
                optionsPickerView.setPicker(arrayListName);
                optionsPickerView.setOnOptionsSelectListener((option1, option2, option3) -> {
                    // Example: picking the third name gives option1 = 2, so statecode =
                    // arrayList.get(2), code = arrayListName.get(2), and the label shows
                    // householdList.get(2).name.
                    statecode = arrayList.get(option1);
                    code = arrayListName.get(option1);
                    tv_household.setText(householdList.get(option1).name);
                });
                optionsPickerView.show();
                break;
            case R.id.rl_pick_view:
                initPickView();
                break;
            case R.id.btn_next:
                // Checks run in order and stop at the first failure, showing one toast; the
                // request is built only when every check passes and the agreement box is ticked.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastDialog.show(this, "填写真实姓名");
                } else if (TextUtils.isEmpty(et_age.getText().toString())) {
                    ToastDialog.show(this, "填写年龄");
                } else if (TextUtils.isEmpty(statecode)) {
                    ToastDialog.show(this, "请选择国籍");
                } else if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "填写身份证号码");
                } else if (TextUtils.isEmpty(et_dpejdz.getText().toString())) {
                    ToastDialog.show(this, "填写家庭地址");
                } else if (TextUtils.isEmpty(et_dpsjdz.getText().toString())) {
                    ToastDialog.show(this, "填写户籍地址");
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastDialog.show(this, "填写联系电话");
                } else if ("省/市/区".equals(tvPickView.getText().toString())) {
                    ToastDialog.show(this, "选择省市区");
                } else if (TextUtils.isEmpty(etNetShopName.getText().toString())) {
                    ToastDialog.show(this, "填写企业全称");
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastDialog.show(this, "填写企业地址");
                } else if (TextUtils.isEmpty(et_clbxz.getText().toString())) {
                    ToastDialog.show(this, "填写企业电话");
                } else if (TextUtils.isEmpty(etEbccode.getText().toString())) {
                    ToastDialog.show(this, "填写电商企业编码");
                } else if (TextUtils.isEmpty(etEbcname.getText().toString())) {
                    ToastDialog.show(this, "填写电商企业名称");
                } else if (TextUtils.isEmpty(yyzz)) {
                    ToastDialog.show(this, "上传营业执照");
                } else if (TextUtils.isEmpty(IdentityCard)) {
                    ToastDialog.show(this, "上传身份证");
                } else if (TextUtils.isEmpty(etZhifubao.getText().toString())) {
                    ToastDialog.show(this, "填写支付宝");
                } else if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读合同后，勾选！");
                } else {
                    // The amount field is optional and an empty one is sent as "0".
                    if (TextUtils.isEmpty(etQsje.getText().toString())) {
                        qsje = "0";
                    } else {
                        qsje = etQsje.getText().toString();
                    }
                    // Freight must parse as a number no larger than 10000: "12.5" passes, "20000"
                    // is rejected with a toast, and "abc" throws NumberFormatException and is
                    // rejected too; both rejections return before any dialog is shown.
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
                    LoadingDialog dialog = LoadingDialog.show(CrossSupplierActivity.this);
                    RequestBean requestBean = new RequestBean();
                    requestBean.name = etName.getText().toString();
                    requestBean.shopName = etNetShopName.getText().toString();
                    requestBean.phone = etPhone.getText().toString();
                    requestBean.provCode = mProvince;
                    requestBean.age = et_age.getText().toString();
                    requestBean.sex = sex;
                    requestBean.identityCard = et_card_id.getText().toString();
                    requestBean.cityCode = mCity;
                    requestBean.distCode = mDistrict;
                    requestBean.address = etAddress.getText().toString();
                    requestBean.yingyezhao = yyzz;
                    requestBean.identityCards = IdentityCard;
                    requestBean.identityCards1 = identityCardF;
                    requestBean.zizhizhao1 = zizhizhao1;
                    requestBean.zizhizhao2 = zizhizhao2;
                    requestBean.zizhizhao3 = zizhizhao3;
                    requestBean.zizhizhao4 = zizhizhao4;
                    requestBean.zizhizhao5 = zizhizhao5;
                    requestBean.ebcname = etEbcname.getText().toString();
                    requestBean.ebccode = etEbccode.getText().toString();
                    requestBean.statecode = statecode;
                    requestBean.huji = code;
                    requestBean.hujiAddress = et_dpsjdz.getText().toString();
                    requestBean.homeAddress = et_dpejdz.getText().toString();
                    requestBean.freight = freight;
                    requestBean.qsje = qsje;
                    requestBean.zhifubao = etZhifubao.getText().toString();
                    // Fixed values sent on every submit from this screen.
                    requestBean.suplertype = "K";
                    requestBean.orgtype = "1";
                    requestBean.clbxz = et_clbxz.getText().toString();
                    // The wrapper is given the dialog created just above, and onNext runs only on
                    // a successful reply.
                    compositeDisposable.add(Api.getInstance().regOrgTwo(requestBean)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(dialog) {
                                @Override
                                public void onNext(String data) {
                                    // Finishing after starting SubmissionActivity removes this
                                    // form from the back stack, so Back does not return to a form
                                    // that has already been sent.
                                    Intent intent = new Intent(CrossSupplierActivity.this, SubmissionActivity.class);
                                    startActivity(intent);
                                    CrossSupplierActivity.this.finish();
                                }
                            }));
                }
                break;
            // Each image view records its slot code and then opens the same upload popup; the code
            // is what later routes the uploaded result.
            case R.id.im_businessLicence:
                type = "1";
                PictureInit();
                break;
            case R.id.im_identityCard_f:
                type = "3";
                PictureInit();
                break;
            case R.id.im_identityCard:
                type = "2";
                PictureInit();
                break;

            case R.id.iv_zizhizhao1:
                type = "4";
                PictureInit();
                break;
            case R.id.iv_zizhizhao2:
                type = "5";
                PictureInit();
                break;
            case R.id.iv_zizhizhao3:
                type = "6";
                PictureInit();
                break;
            case R.id.iv_zizhizhao4:
                type = "7";
                PictureInit();
                break;
            case R.id.iv_zizhizhao5:
                type = "8";
                PictureInit();
                break;
            case R.id.iv_jia:
                // jia keeps growing past 4, but only values 1 to 4 reveal a slot, so later taps
                // change nothing on screen.
                jia++;
                switch (jia) {
                    case 1:
                        iv_zizhizhao2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        iv_zizhizhao3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        iv_zizhizhao4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        iv_zizhizhao5.setVisibility(View.VISIBLE);
                        break;
                }
                break;

        }
    }

    /**
     * Applies one sex value to both the field and the two toggles in the same way as the tv_man
     * and tv_woman clicks: the selected one gets the accent color and bg_join_radius, the other
     * gets text_155 and bg_login_container.
     */
    private void dealSex(boolean gender) {
        if (gender) {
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
     * Default names that open the city picker on a preset region; the saved registration replaces
     * them when it has a province name.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    private void initPickView() {
        // Hides the soft keyboard so it does not stay over the wheel picker.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        // A fresh config is built on every open so the defaults follow the latest provinceName,
        // cityName and districtName.
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only the ids and the label change here; provinceName and the other default names
                // are not updated, so reopening the picker starts from the earlier defaults.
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

    @Override
    public void onSuccess(
            final File file) {
        container.setVisibility(View.GONE);

        // Compression writes into the app cache directory, and the onError fallback also writes
        // its JPEG copy there.
        String cacheDirPath = getCacheDir().getAbsolutePath();
        // ignoreBy(100) leaves files of 100 KB or less uncompressed; the filter skips empty paths
        // and GIFs, as the inline comment notes.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cacheDirPath)
                // skip empty paths and gifs
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，在方法内启动 loading UI
                        uploadDialog = LoadingDialog.show(CrossSupplierActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        fileUpload(file);
                    }

                    // On a compression failure the original file is decoded as RGB_565, at 2 bytes
                    // per pixel instead of 4 for ARGB_8888. A 4000x3000 photo then needs about 24
                    // MB rather than 48 MB. It is re-encoded as JPEG at quality 75 into a copy in
                    // the cache directory, and that copy is uploaded.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // When the original cannot be decoded, it is uploaded as is rather than
                        // dropped.
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        // The copy is named "compress_" plus the original file name, so picking
                        // the same file again writes to the same cache path.
                        File target = new File(getCacheDir(), "compress_" + file.getName());
                        BufferedOutputStream stream = null;
                        try {
                            stream = new BufferedOutputStream(new FileOutputStream(target));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                            stream.flush();
                            stream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            // When writing the copy fails, the upload falls back to the original
                            // picked file.
                            target = file;
                        }
                        // The bitmap is released once the JPEG has been written, or has failed,
                        // because only a file is uploaded.
                        bitmap.recycle();
                        fileUpload(target);
                    }
                }).launch();
    }

    private void fileUpload(File file) {
        // Sends the image under the part name "file" with its own file name, along with orgid and
        // an empty fileName field, in one multipart body.
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.addPart(MultipartBody.Part.createFormData("file", file.getName(), image));
        requestBodyBuilder.addFormDataPart("orgid", orgid);
        requestBodyBuilder.addFormDataPart("fileName", "");
        // The popup is already closed at this point, so container is hidden before the request
        // runs.
        container.setVisibility(View.GONE);

        compositeDisposable.add(Api.getInstance()
                .fileUpload(requestBodyBuilder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String data) {
                        // The returned string is used both as the stored value sent at submit time
                        // and as the image path Glide loads; type selects which of the eight slots
                        // receives it.
                        if (type.equals("1")) {
                            yyzz = data;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data, imBusinessLicence);
                        } else if (type.equals("2")) {
                            IdentityCard = data;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data, imIdentityCard);
                        } else if (type.equals("3")) {
                            identityCardF = data;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data, im_identityCard_f);
                        } else if (type.equals("4")) {
                            zizhizhao1 = data;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data, iv_zizhizhao1);
                        } else if (type.equals("5")) {
                            zizhizhao2 = data;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data, iv_zizhizhao2);

                        } else if (type.equals("6")) {
                            zizhizhao3 = data;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data, iv_zizhizhao3);

                        } else if (type.equals("7")) {
                            zizhizhao4 = data;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data, iv_zizhizhao4);

                        } else if (type.equals("8")) {
                            zizhizhao5 = data;
                            GlideUtils.loadImageView(CrossSupplierActivity.this, data, iv_zizhizhao5);
                        }
                    }
                }));
    }


    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }
}
