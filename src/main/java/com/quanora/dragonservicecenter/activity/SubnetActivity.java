/*
 * Runs a registration form: it fills the fields from any registration already saved on the server,
 * lets the user pick a region and a household entry, uploads up to eight images and then submits
 * everything in one request. The shared field type records which image slot is being filled. It is
 * set on tap and read again when the upload reply arrives, so the returned string goes into the
 * matching field and view. Chosen files reach this class through the popup's listener callbacks,
 * are compressed with Luban, and are posted as multipart form data tagged with orgid. Submission
 * runs a fixed chain of checks, each of which can stop it with a toast, before a RequestBean is
 * built from the fields.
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

/**
 * 普通网点注册
 */
public class SubnetActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.et_netShopName)
    EditText etNetShopName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.im_identityCard)
    ImageView imIdentityCard;
    @BindView(R.id.im_identityCard_f)
    ImageView im_identityCard_f;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_pick_view)
    TextView tvPickView;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_qsje)
    EditText etQsje;
    @BindView(R.id.et_freight)
    EditText etFreight;
    @BindView(R.id.et_zhifubao)
    EditText etZhifubao;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.et_dpejdz)
    EditText et_dpejdz;
    @BindView(R.id.et_dpsjdz)
    EditText et_dpsjdz;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.et_age)
    EditText et_age;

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

    @BindView(R.id.tv_household)
    TextView tv_household;


    private String user;
    /**
     * Sent with every image upload. It starts empty and is filled in onCreate, either from SP or
     * from the getUuid reply.
     */
    private String orgid = "";
    /**
     * Region ids, not names. They come from the saved registration or from the city picker's
     * onSelected, are sent as provCode, cityCode and distCode, and stay null until one of those
     * has run.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_pick_view)
    RelativeLayout rlPickView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.et_clbxz)
    EditText et_clbxz;

    /**
     * Sent as bean.sex. It starts as 男 and is switched by dealSex and by the tv_man and tv_woman
     * taps.
     */
    private String sex = "男";

    /**
     * Server strings for the three main images, filled by initData or by an upload reply; empty
     * means not uploaded. IdentityCard and yyzz must be non-empty before submission, identityCardF
     * need not be.
     */
    private String IdentityCard = "";
    private String identityCardF = "";
    private String yyzz = "";

    /**
     * Needs init(this), called in onCreate, before initPickView can show it.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * householdList, arrayList and arrayListCode are filled together from one state list reply, so
     * index i in each refers to the same entry; the household picker depends on that alignment.
     */
    private List<StateBean> householdList = new ArrayList<>();
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListCode = new ArrayList<>();
    /**
     * code is the household text shown in tv_household and sent as huji; statecode is sent as
     * statecode and must be non-empty to submit. From the picker, code gets the entry's name and
     * statecode its code.
     */
    private String code = "";
    private String statecode = "";
    /**
     * Server strings for the slots with type 4 to 8; none of them is required for submission.
     */
    private String zizhizhao1 = "";
    private String zizhizhao2 = "";
    private String zizhizhao3 = "";
    private String zizhizhao4 = "";
    private String zizhizhao5 = "";

    /**
     * Parsed from the two EditTexts at submit time and sent as text.
     */
    private double qsje, freight;

    /**
     * Created on first use in PictureInit and reused for later picks.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Shown by the compressor's onStart and handed to the upload call's DisposableWrapper.
     */
    LoadingDialog uploadDialog;
    /**
     * Image slot of the current pick: 1 and 2 are the identity card images, 3 is yyzz, 4 to 8 are
     * zizhizhao1 to zizhizhao5. It is read when the upload reply arrives, not when the upload
     * starts.
     */
    private String type;

    /**
     * Counts taps on iv_jia; each of the first four reveals the next hidden slot.
     */
    private int jia = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subnet);
        // Binding must follow setContentView so the @BindView fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);

        // Html.fromHtml renders the font tag, so only the contract title is colored. Tapping tv1
        // opens InfoWebActivity with 2.
        tv1.setText(Html.fromHtml("申办人已全面阅读且充分理解和同意<font color='#108ee9'>《普通供应商合同》</font>的全部条款。"));

        mPicker.init(this);

        // An org id saved in SP is reused. Otherwise a new one is requested, and orgid stays empty
        // until the reply arrives.
        if (SP.getOrgId().isEmpty()) {
            compositeDisposable.add(Api.getInstance().getUuid()
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>() {
                        @Override
                        public void onNext(String s) {
                            orgid = s;
                        }
                    }));
        } else {
            orgid = SP.getOrgId();
        }

        // initData runs alongside the uuid and state list requests. Their replies write different
        // fields, so the order in which they arrive does not matter.
        initData();

        // Role type 12 hides the zhifubao row and ll. The zhifubao check in btn_next skips the
        // same role, so a hidden field is never demanded.
        if (SP.getRoleType().equals("12")) {
            llZhifubao.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
        }

        tv1.setOnClickListener(v -> {
            InfoWebActivity.start(this, 2);
        });


        //获取户籍地
        LoadingDialog dialog1 = LoadingDialog.show(this);
        // Each entry is split into parallel name and code lists for the options picker. Until this
        // reply arrives those lists are empty.
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(dialog1) {
                    @Override
                    public void onNext(List<StateBean> stateBeans) {
                        for (int i = 0; i < stateBeans.size(); i++) {
                            arrayList.add(stateBeans.get(i).name);
                            arrayListCode.add(stateBeans.get(i).code);
                        }
                        householdList.addAll(stateBeans);
                    }
                }));
    }

    /**
     * Prefills the form from the registration returned by getRegOrg. Region ids and names are
     * copied only when dpsfName is non-empty, and that also moves the city picker's start position
     * to the saved region. qsje and freight are parsed into their fields as well as shown. Each
     * image string that is present is stored in its field, so an image uploaded earlier passes the
     * submit checks without a new upload, and zizhizhao slots 2 to 5 become visible when they hold
     * one.
     */
    private void initData() {
        LoadingDialog dialog1 = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getRegOrg(new RequestBean())
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(dialog1) {
                    @Override
                    public void onNext(RegOrg regOrg) {
                        if (!TextUtils.isEmpty(regOrg.dpsfName)) {
                            mProvince = regOrg.dpsf;
                            mCity = regOrg.dpcs;
                            mDistrict = regOrg.dpqy;
                            provinceName = regOrg.dpsfName;
                            cityName = regOrg.dpcsName;
                            districtName = regOrg.dpqyName;
                            tvPickView.setText(provinceName + cityName + districtName);
                        }

                        etPhone.setText(regOrg.lxrsjh);
                        etAddress.setText(regOrg.dpyjdz);
                        code = regOrg.household;
                        statecode = regOrg.statecode;
                        // Here tv_household shows code itself; after a pick it shows the entry's
                        // name, which is also what code gets then.
                        tv_household.setText(code);

                        if (!TextUtils.isEmpty(regOrg.qsje)) {
                            qsje = Double.valueOf(regOrg.qsje);
                            etQsje.setText(regOrg.qsje);
                        }
                        if (!TextUtils.isEmpty(regOrg.freight)) {
                            freight = Double.valueOf(regOrg.freight);
                            etFreight.setText(regOrg.freight);
                        }
                        etZhifubao.setText(regOrg.khyh);
                        etNetShopName.setText(regOrg.qymc);
                        etName.setText(regOrg.fddbrxm);

                        if (!TextUtils.isEmpty(regOrg.fedbsfzzm)) {
                            IdentityCard = regOrg.fedbsfzzm;
                            GlideUtils.loadImageView(SubnetActivity.this, IdentityCard, imIdentityCard);
                        }
                        if (!TextUtils.isEmpty(regOrg.yyzz)) {
                            yyzz = regOrg.yyzz;
                            GlideUtils.loadImageView(SubnetActivity.this, regOrg.yyzz, iv_yyzz);
                        }
                        if (!TextUtils.isEmpty(regOrg.fedbsfzbm)) {
                            identityCardF = regOrg.fedbsfzbm;
                            GlideUtils.loadImageView(SubnetActivity.this, identityCardF, im_identityCard_f);
                        }

                        if (!TextUtils.isEmpty(regOrg.productaptitude1)) {
                            zizhizhao1 = regOrg.productaptitude1;
                            GlideUtils.loadImageView(SubnetActivity.this, zizhizhao1, iv_zizhizhao1);
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude2)) {
                            zizhizhao2 = regOrg.productaptitude2;
                            GlideUtils.loadImageView(SubnetActivity.this, zizhizhao2, iv_zizhizhao2);
                            iv_zizhizhao2.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude3)) {
                            zizhizhao3 = regOrg.productaptitude3;
                            GlideUtils.loadImageView(SubnetActivity.this, zizhizhao3, iv_zizhizhao3);
                            iv_zizhizhao3.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude4)) {
                            zizhizhao4 = regOrg.productaptitude4;
                            GlideUtils.loadImageView(SubnetActivity.this, zizhizhao4, iv_zizhizhao4);
                            iv_zizhizhao4.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(regOrg.productaptitude5)) {
                            zizhizhao5 = regOrg.productaptitude5;
                            GlideUtils.loadImageView(SubnetActivity.this, zizhizhao5, iv_zizhizhao5);
                            iv_zizhizhao5.setVisibility(View.VISIBLE);
                        }
                        et_dpsjdz.setText(regOrg.dpsjdz);
                        et_dpejdz.setText(regOrg.dpejdz);
                        // Only the exact value 女 selects the women option; any other value, null
                        // included, selects 男.
                        dealSex("女".equals(regOrg.sex));
                        et_clbxz.setText(regOrg.clbxz);
                        et_card_id.setText(regOrg.fddbrsfz);
                        et_age.setText(regOrg.age);
                    }
                }));
    }

    /**
     * Sets sex and swaps the highlight: the chosen label gets colorAccent and bg_join_radius, the
     * other gets text_155 and bg_login_container.
     */
    private void dealSex(boolean isWomen) {
        if (isWomen) {
            sex = "女";
            tv_woman.setTextColor(ContextCompat.getColor(SubnetActivity.this, R.color.colorAccent));
            tv_woman.setBackgroundResource(R.drawable.bg_join_radius);

            tv_man.setTextColor(ContextCompat.getColor(SubnetActivity.this, R.color.text_155));
            tv_man.setBackgroundResource(R.drawable.bg_login_container);
        } else {
            sex = "男";
            tv_man.setTextColor(ContextCompat.getColor(SubnetActivity.this, R.color.colorAccent));
            tv_man.setBackgroundResource(R.drawable.bg_join_radius);

            tv_woman.setTextColor(ContextCompat.getColor(SubnetActivity.this, R.color.text_155));
            tv_woman.setBackgroundResource(R.drawable.bg_login_container);
        }
    }

    /**
     * Opens the image source popup for the slot already stored in type. The popup is built once
     * with this activity as its listener. Both SD card and camera permission must be granted;
     * otherwise only a toast appears. container is shown behind the popup and hidden again by
     * cancel, onSDCardNotFound, onSuccess and onActivityResult.
     */
    private void PictureInit() {
        if (uploadImagePopupWindow == null) {
            uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
            uploadImagePopupWindow.setImageSelectListener(this);
        }
        if (PermissionUtil.checkSDCardPermission(this) && (PermissionUtil.checkCameraPermission(SubnetActivity.this))) {
            container.setVisibility(View.VISIBLE);
            uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        } else {
            ToastDialog.show(this, "请赋予权限");
        }
    }

    /**
     * Start position of the city picker. initData replaces these with the saved region's names,
     * but a pick in initPickView does not change them.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    /**
     * One ButterKnife handler for all listed views, dispatched by view id.
     */
    @OnClick({R.id.im_identityCard, R.id.im_identityCard_f, R.id.iv_yyzz,
            R.id.iv_zizhizhao1, R.id.iv_zizhizhao2, R.id.iv_zizhizhao3, R.id.iv_zizhizhao4, R.id.iv_zizhizhao5,
            R.id.tv_back, R.id.rl_pick_view, R.id.btn_next, R.id.rl_household,
            R.id.tv_man, R.id.tv_woman, R.id.iv_jia})
    public void onViewClicked(View view) {

        // Moves focus to the tapped view, away from any EditText that held it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        switch (view.getId()) {
            case R.id.im_identityCard:
                type = "1";
                PictureInit();
                break;

            case R.id.im_identityCard_f:
                type = "2";
                PictureInit();
                break;

            case R.id.iv_yyzz:
                type = "3";
                PictureInit();
                break;


            case R.id.tv_back:
                finish();
                break;

            case R.id.rl_pick_view:
                initPickView();
                break;
            case R.id.tv_man:

                // Same result as dealSex(false).
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(SubnetActivity.this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);

                tv_woman.setTextColor(ContextCompat.getColor(SubnetActivity.this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);

                break;

            case R.id.tv_woman:

                // Same result as dealSex(true).
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(SubnetActivity.this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);

                tv_man.setTextColor(ContextCompat.getColor(SubnetActivity.this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;

            case R.id.btn_next:
                // Checks run in this order. The first failure shows its toast and returns, so the
                // user sees one message at a time and nothing is sent. TextUtils.isEmpty only
                // tests for length zero, so a field holding only spaces passes.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(et_age.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写年龄");
                    return;
                }

                /*
                 * 选择国籍
                 * */

                if (TextUtils.isEmpty(statecode)) {
                    ToastDialog.show(SubnetActivity.this, "请选择国籍");
                    return;
                }

                if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写身份证号码");
                    return;
                }

                if (TextUtils.isEmpty(et_dpejdz.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写家庭地址");
                    return;
                }

                if (TextUtils.isEmpty(et_dpsjdz.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写户籍地址");
                    return;
                }


                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写联系电话");
                    return;
                }
                // The region is judged by the label text: while it still reads 省/市/区 no region has
                // been set. Text written by initData or onSelected passes.
                if ("省/市/区".equals(tvPickView.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "选择省市区");
                    return;
                }

                if (TextUtils.isEmpty(etNetShopName.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写企业全称");
                    return;
                }

                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写企业地址");
                    return;
                }


                if (TextUtils.isEmpty(et_clbxz.getText().toString())) {
                    ToastDialog.show(SubnetActivity.this, "填写企业电话");
                    return;
                }

                // Images are judged by their stored server strings, not by what the ImageViews
                // show.
                if (TextUtils.isEmpty(yyzz)) {
                    ToastDialog.show(SubnetActivity.this, "上传营业执照");
                    return;
                }

                if (TextUtils.isEmpty(IdentityCard)) {
                    ToastDialog.show(SubnetActivity.this, "上传身份证");
                    return;
                }


                if (TextUtils.isEmpty(etZhifubao.getText().toString()) && !SP.getRoleType().equals("12")) {
                    ToastDialog.show(SubnetActivity.this, "填写支付宝");
                    return;
                }

                // The contract checkbox must be ticked; it is the last check before the numbers
                // are parsed.
                if (!ck.isChecked()) {
                    ToastDialog.show(SubnetActivity.this, "请仔细阅读合同后，勾选！");
                    return;
                }

                // An empty field counts as 0. Text that is not a number is rejected with a toast
                // and nothing is sent.
                if (etQsje.getText().toString().isEmpty()) {
                    qsje = 0;
                } else {
                    try {
                        // No range check here: any parsable value, such as 0.5 or -3, is accepted.
                        qsje = Double.valueOf(etQsje.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastDialog.show(this, "请输入正确的起送金额");
                        return;
                    }
                }

                // Freight that is not a number, or above 10000, is rejected with a toast and
                // nothing is sent. Exactly 10000 is accepted.
                if (etFreight.getText().toString().isEmpty()) {
                    freight = 0;
                } else {
                    try {
                        // Example: 10000 passes and is parsed again into freight; 10000.5 is
                        // rejected; -5 passes, as only the upper limit is tested. Text such as abc
                        // makes Double.valueOf throw NumberFormatException, caught below.
                        if (Double.valueOf(etFreight.getText().toString()) > 10000) {
                            ToastDialog.show(this, "您输入的运费数额巨大，暂不支持");
                            return;
                        } else {
                            freight = Double.valueOf(etFreight.getText().toString());
                        }
                    } catch (NumberFormatException e) {
                        ToastDialog.show(this, "请输入正确的运费");
                        return;
                    }
                }

                // This dialog is handed to the submit call's DisposableWrapper.
                LoadingDialog dialog1 = LoadingDialog.show(this);
                RequestBean bean = new RequestBean();
                bean.name = etName.getText().toString();
                bean.shopName = etNetShopName.getText().toString();
                bean.phone = etPhone.getText().toString();
                bean.provCode = mProvince;
                bean.age = et_age.getText().toString();

                bean.sex = sex;
                bean.identityCard = et_card_id.getText().toString();
                bean.cityCode = mCity;
                bean.distCode = mDistrict;
                bean.address = etAddress.getText().toString();
                bean.yingyezhao = yyzz;
                bean.identityCards = IdentityCard;
                bean.identityCards1 = identityCardF;

                bean.zizhizhao1 = zizhizhao1;
                bean.zizhizhao2 = zizhizhao2;
                bean.zizhizhao3 = zizhizhao3;
                bean.zizhizhao4 = zizhizhao4;
                bean.zizhizhao5 = zizhizhao5;

                bean.zhifubao = etZhifubao.getText().toString();
                bean.huji = code;
                bean.statecode = statecode;
                bean.hujiAddress = et_dpsjdz.getText().toString();
                bean.homeAddress = et_dpejdz.getText().toString();
                // String.valueOf on a double gives decimal form: 12 is sent as 12.0, and an empty
                // field, stored as 0, as 0.0.
                bean.freight = String.valueOf(freight);
                bean.qsje = String.valueOf(qsje);
                // Fixed values for this form; no input changes them.
                bean.suplertype = "F";
                bean.orgtype = "1";
                bean.clbxz = et_clbxz.getText().toString();

                // On success SubmissionActivity is opened and this activity finishes, so Back does
                // not return to the form. Only onNext is overridden here.
                compositeDisposable.add(Api.getInstance().regOrgTwo(bean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog1) {
                            @Override
                            public void onNext(String s) {
                                Intent intent = new Intent(SubnetActivity.this, SubmissionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }));
                break;

            case R.id.rl_household:

                // A new picker is built on each tap from arrayList, and option1 indexes all three
                // parallel lists. A tap before the state list has arrived shows an empty picker.
                final OptionsPickerView pvOptions = new OptionsPickerView(this);

                pvOptions.setPicker(arrayList);
                pvOptions.setOnOptionsSelectListener((option1, option2, option3) -> {
                    statecode = arrayListCode.get(option1);
                    code = arrayList.get(option1);
                    tv_household.setText(householdList.get(option1).name);
                });
                pvOptions.show();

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
            // Example: the first tap sets jia to 1 and shows iv_zizhizhao2, the fourth shows
            // iv_zizhizhao5, and any later tap only increments jia.
            case R.id.iv_jia:
                jia = jia + 1;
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
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Hides the keyboard for the focused view, then builds a new config each time so the picker
     * opens at provinceName, cityName and districtName. onSelected stores the three ids for
     * submission and writes the names joined together to tvPickView, for example 辽宁, 大连市 and 中山区
     * give 辽宁大连市中山区. onCancel leaves all fields as they were.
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

    /**
     * The popup gets the result before the base class does. If it was never created, the result
     * only goes to super. container is hidden either way.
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
     * Popup callback that ends without a file; it only hides the backdrop, as onSDCardNotFound
     * does.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Gets the chosen image file, compresses it into the cache directory with Luban and uploads
     * the result. ignoreBy(100) is Luban's size limit in kilobytes below which a file is not
     * compressed. The filter returns false for an empty path or one ending in .gif, in any letter
     * case, and such files are not compressed either. Compression runs after launch() returns, so
     * the upload starts from the listener.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String path = getCacheDir().getAbsolutePath();
        Luban.with(SubnetActivity.this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Created here, before fileUpload reads it, because onStart comes before
                        // onSuccess or onError.
                        uploadDialog = LoadingDialog.show(SubnetActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File fileData) {
                        fileUpload(fileData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fallback when compression fails. The file is decoded as RGB_565, two
                        // bytes per pixel instead of four, and written back over the original file
                        // as JPEG at quality 75. A file that cannot be decoded is uploaded
                        // unchanged. An IOException while writing is only printed, and the upload
                        // still goes ahead with the file as it then is.
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), newOpts);
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // The bitmap is no longer needed once it has been written, so its pixel
                        // memory is released before the upload.
                        bitmap.recycle();
                        fileUpload(file);
                    }
                })
                .launch();
    }

    /**
     * Posts one file as multipart form data with the parts file, orgid and an empty fileName. The
     * reply string goes into the field for the current type and is loaded into its ImageView. That
     * stored string is what btn_next checks and sends.
     */
    private void fileUpload(File fileData) {

        if (type.equals("1")) {
            user = "bl";
        } else if (type.equals("2")) {
            user = "ic";
        } else {
            user = "aw";

        }

        // The file body is tagged multipart/form-data, and its part keeps the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileData);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", fileData.getName(), requestBody));
        // orgid comes from SP or from the getUuid call started in onCreate. It is empty until that
        // call has answered, or if it failed.
        builder.addFormDataPart("orgid", orgid);
        builder.addFormDataPart("fileName", "");

        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // The taps set type only to 1 to 8, so exactly one branch matches. The
                        // branch is chosen by type as it is when the reply arrives.
                        if (type.equals("1")) {
                            IdentityCard = s;
                            GlideUtils.loadImageView(SubnetActivity.this, IdentityCard, imIdentityCard);
                        } else if (type.equals("2")) {
                            identityCardF = s;
                            GlideUtils.loadImageView(SubnetActivity.this, identityCardF, im_identityCard_f);
                        } else if ("3".equals(type)) {
                            yyzz = s;
                            GlideUtils.loadImageView(SubnetActivity.this, s, iv_yyzz);
                        } else if ("4".equals(type)) {
                            zizhizhao1 = s;
                            GlideUtils.loadImageView(SubnetActivity.this, s, iv_zizhizhao1);
                        } else if (type.equals("5")) {
                            zizhizhao2 = s;
                            GlideUtils.loadImageView(SubnetActivity.this, s, iv_zizhizhao2);
                        } else if (type.equals("6")) {
                            zizhizhao3 = s;
                            GlideUtils.loadImageView(SubnetActivity.this, s, iv_zizhizhao3);
                        } else if (type.equals("7")) {
                            zizhizhao4 = s;
                            GlideUtils.loadImageView(SubnetActivity.this, s, iv_zizhizhao4);
                        } else if (type.equals("8")) {
                            zizhizhao5 = s;
                            GlideUtils.loadImageView(SubnetActivity.this, s, iv_zizhizhao5);
                        }
                    }
                }));
    }
}
