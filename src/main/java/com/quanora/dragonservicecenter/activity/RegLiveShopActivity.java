/*
 * Runs the registration form for a live-streaming shop applicant. It loads saved applicant data,
 * the industry list and the yearly fee from the server. The user picks two province/city/district
 * sets, locates the shop address with a Baidu POI search, and captures three images, which are
 * compressed and uploaded. Picker ids, image URLs and coordinates are kept in activity fields, and
 * toNext validates them in a fixed order before it sends one registration request. A follow-up
 * state query then either closes the screen or opens a payment dialog, and a successful Alipay or
 * WeChat payment opens NetStar3Activity.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.longshi.NetStar3Activity;
import com.quanora.dragonservicecenter.adapter.AddressDetailsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DeptCmsInfo;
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
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Besides being the form screen, it receives UploadImagePopupWindow's callbacks: onSuccess with
 * the chosen file, onSDCardNotFound and cancel. Each of these hides the container overlay that is
 * shown while the popup is open.
 */
public class RegLiveShopActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    /**
     * Opens the form with the "isAgain" extra set to true, which onCreate copies into isAgain.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegLiveShopActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form with "startForRead" set to true. onCreate then calls setForRead, so the
     * loaded data is displayed but the applicant fields cannot be edited and the submit buttons
     * are hidden.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegLiveShopActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    @BindView(R.id.tv_reference)
    TextView tv_reference;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    /**
     * uploadDialog is created in the compressor's onStart and handed to the upload's
     * DisposableWrapper. searchDialog is shown by cityPoisSearchClick and dismissed in
     * onGetPoiResult.
     */
    LoadingDialog uploadDialog;
    LoadingDialog searchDialog;
    private Dialog payDialog;

    /**
     * Two separate pickers are used, one for the applicant's region and one for the shop's region,
     * so each keeps its own config, default selection and listener.
     */
    private CityPickerView mPicker = new CityPickerView();
    private CityPickerView mPickerZPT = new CityPickerView();
    private boolean isAgain = false;
    /**
     * These hold the picker ids, not the names, of the applicant's region. toNext refuses to
     * submit unless all three are non-empty.
     */
    private String mProvince, mCity, mDistrict;
    /**
     * Coordinates are kept as strings, and an empty string means the shop has not been located.
     * Every place in this class that writes lon also writes or clears lat at the same time, which
     * is why toNext checks only lon.
     */
    private String lat = "", lon = "";
    private boolean startForRead = false;
    /**
     * Display rows for the industry picker, kept index-aligned with listBeanList so that the
     * selected index can be used to read the matching bean.
     */
    private ArrayList<String> referenceListSp = new ArrayList<>();
    /**
     * The selected industry code and its profit rate come from saved data or from the industry
     * picker. Both are required, and profitrate is parsed as a double on submit.
     */
    private String tradecode = "";
    private String profitrate = "";
    private String sex = "男";
    /**
     * Decides which image the next upload fills: 1 is the hand-held ID photo (idcardurl1), 2 is
     * the applicant photo (idcardurl2), and any other value is the business licence (yyzz).
     */
    private int urlType = 1;
    private String idcardurl1 = "";
    private String idcardurl2 = "";
    private String yyzz = "";
    /**
     * Filled from the server's yearfee. It is shown in the pay dialog formatted to two decimals
     * and is sent as the amount to buyServiceFee.
     */
    private double realPayMoney = 0;
    /**
     * Nothing in this class reassigns buyType, so a successful payment always takes the branch
     * that opens NetStar3Activity.
     */
    private String buyType = "1";
    private int payStely = 2;//0是支付宝 2 是微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything touches the bound views. initView runs before
        // the requests start, so poiSearch, the address adapter and the text watchers already
        // exist when data arrives. setForRead only locks the views, so the server response that
        // arrives later still fills the disabled fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_live_shop);
        ButterKnife.bind(this);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        mPicker.init(this);
        mPickerZPT.init(this);
        initView();
        getDeptCmsInfo();
        initData();
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Sends the user id with vodType "1" and shows yearfee exactly as returned, then parses it
     * into realPayMoney. For example, a yearfee of "1980" shows "1980" in tv_fee, sets
     * realPayMoney to 1980.0 and later appears as "1980.00" in the pay dialog.
     */
    private void getDeptCmsInfo(){
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid=SP.getUserId();
        bean.vodType="1";
        compositeDisposable.add( Api.getInstance().getApiService().getDeptCmsInfo(bean)
                .compose(new SimpleTransFormer<>(DeptCmsInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCmsInfo>(loadingDialog){

                    @Override
                    public void onNext(DeptCmsInfo deptCmsInfo) {
                        tv_fee.setText(deptCmsInfo.yearfee);
                        realPayMoney =Double.parseDouble(deptCmsInfo.yearfee);
                    }
                }));
    }

    /**
     * Hides containerBtns and disables or unclicks the applicant fields, the region picker, the
     * locate button and the two ID image views. It also forces the agreement box to checked and
     * locks it.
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
        iv_request_location.setEnabled(false);
        iv_request_location.setClickable(false);
        ivCard.setEnabled(false);
        ivCard.setClickable(false);
        ivCardPerson.setEnabled(false);
        ivCardPerson.setClickable(false);

        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Starts the industry list request, which has no dialog, and then the saved-data request
     * behind a loading dialog. In the response, each group of fields is overwritten only when its
     * key value is present, so the picker defaults and empty fields stay as they are otherwise.
     */
    private void initData() {
        getSelectsublptIndustryList();

        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userId = SP.getUserId();
        bean.userid=SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getStarInfo(bean)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(dialog) {
                    @Override
                    public void onNext(StarInfo starInfo) {

                        // The applicant region is restored only when provincename is present. The
                        // names also become the default selection of the applicant picker. This
                        // display uses "/" separators, while a pick made later shows the names run
                        // together.
                        if (!TextUtils.isEmpty(starInfo.provincename)) {
                            mProvince = starInfo.province;
                            mCity = starInfo.city;
                            mDistrict = starInfo.area;
                            provinceName = starInfo.provincename;
                            cityName = starInfo.cityname;
                            districtName = starInfo.areaname;
                            tvPickView.setText(starInfo.provincename + "/" + starInfo.cityname + "/" + starInfo.areaname);
                        }

                        // Restores the shop region ids and names when dpsf_cn is present. The
                        // names then serve as the shop picker defaults and as the city and keyword
                        // prefix for the POI search.
                        if (!TextUtils.isEmpty(starInfo.dpsf_cn)) {
                            dpsf = starInfo.dpsf;
                            dpcs = starInfo.dpcs;
                            dpqy = starInfo.dpqy;
                            dpsf_cn=starInfo.dpsf_cn;
                            dpcs_cn=starInfo.dpcs_cn;
                            dpqy_cn=starInfo.dpqy_cn;
                            tvPickViewZPT.setText(starInfo.dpsf_cn + "/" + starInfo.dpcs_cn + "/" + starInfo.dpqy_cn);
                        }

                        // Restores the chosen industry when zpttradecode is present. The label
                        // comes from zpttradename, and the rate from profitrate.
                        if (!TextUtils.isEmpty(starInfo.zpttradecode)) {
                            tv_reference.setText(starInfo.zpttradename);
                            tradecode = starInfo.zpttradecode;
                            profitrate = starInfo.profitrate;
                        }

                        // et_zpt_name is filled before the nickname is set. Because of that order,
                        // the nickname watcher only writes a default shop name when no saved name
                        // was returned.
                        if (!TextUtils.isEmpty(starInfo.qymc)) {
                            et_zpt_name.setText(starInfo.qymc);
                        }

                        etNickname.setText(starInfo.nickname);
                        etPhone.setText(starInfo.phone);
                        etAddress.setText(starInfo.address);
                        etName.setText(starInfo.realname);
                        etCardId.setText(starInfo.idcardno);
                        // An age of "0" is left blank, so toNext will ask the user to enter an
                        // age.
                        if (!"0".equals(starInfo.age)) {
                            et_age.setText(starInfo.age);
                        }
                        et_zhifubao.setText(starInfo.zhifubao);
                        // An empty orgLon, or one equal to "0.0", counts as not located. In that
                        // case lat and lon stay empty, and submission requires a new POI pick.
                        if (!TextUtils.isEmpty(starInfo.orgLon) && !"0.0".equals(starInfo.orgLon)) {
                            lon = starInfo.orgLon;
                            lat = starInfo.orgLat;

                            tv_location.setText(lon + "," + lat);
                        }
                        // Each image URL is stored even when it is empty, but it is only loaded
                        // into its view when it is non-empty. An empty value leaves the field
                        // empty, and toNext then asks for that upload.
                        idcardurl1 = starInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegLiveShopActivity.this, idcardurl1, ivCardPerson);
                        }

                        idcardurl2 = starInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(RegLiveShopActivity.this, idcardurl2, ivCard);
                        }

                        yyzz = starInfo.yyzz;
                        if (!TextUtils.isEmpty(yyzz)) {
                            GlideUtils.loadImageView(RegLiveShopActivity.this, yyzz, iv_business_license);
                        }
                    }
                }));
    }

    /**
     * Filled by the industry response and null until that response arrives. The industry picker
     * reads it by the selected index.
     */
    List<SelectsublptIndustryListBean> listBeanList;

    /**
     * Requests industries with retailertype "2" and builds one display row per item: the name,
     * five spaces, then the rate times 100 with a percent sign. For example, a profitRate of
     * "0.05" gives 0.05 × 100 = 5.00, so the row ends in "5.00%".
     */
    private void getSelectsublptIndustryList() {
        RequestBean bean = new RequestBean();
        bean.retailertype="2";
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(bean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> selectsublptIndustryListBeans) {
                        listBeanList = selectsublptIndustryListBeans;
                        for (int i = 0; i < selectsublptIndustryListBeans.size(); i++) {
                            referenceListSp.add(selectsublptIndustryListBeans.get(i).industryName + "     " + new BigDecimal(selectsublptIndustryListBeans.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString() + "%");
                        }
                    }
                }));
    }

    private void initView() {
        // The span clicks set up by getClickableSpan only work because of the LinkMovementMethod
        // set on the next line.
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();
        // Any change to the shop address text, including a programmatic setText, clears the shown
        // coordinates and lat/lon. This forces a new location lookup after the address is edited.
        etAddressZPT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_location.setText("");
                lon = "";
                lat = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // After each nickname change, if the shop name is still empty, it is filled with the
        // nickname followed by "商城子平台". A shop name that is already non-empty is never
        // overwritten, so later nickname edits leave it alone.
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(et_zpt_name.getText().toString())){
                    et_zpt_name.setText(etNickname.getText().toString()+"商城子平台");
                }
            }
        });
    }

    /**
     * Characters 14 up to, but not including, 31 of the sentence run from 《 through 》, so only the
     * bracketed contract title is tappable. Tapping it opens InfoWebActivity with 20.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener l = v -> InfoWebActivity.start(this, 20);
        SpannableString spanStr = new SpannableString("申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。");
        spanStr.setSpan(new Clickable(l), 14, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字部分可点击
        return spanStr;
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan, so a tap on the span text is forwarded to
     * the listener it was given.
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

    @OnClick({R.id.iv_back, R.id.btn_cancel, R.id.btn_next, R.id.tv_pick_view, R.id.tv_pick_view_zpt, R.id.tv_man, R.id.tv_woman, R.id.iv_card_person, R.id.iv_card,
            R.id.container_addrs, R.id.iv_request_location, R.id.iv_business_license, R.id.container_reference})
    public void onViewClicked(View view) {
        // The clicked view is made focusable and takes focus, which pulls focus away from
        // whichever EditText held it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.iv_card_person:
                // The three image cases share one popup that is created lazily. urlType is set
                // before the popup is shown so that the upload result lands in the matching field.
                // This first case offers the camera only, while the other two use showAtLocation.
                // The overlay container stays visible until a popup callback, onActivityResult or
                // fileUpload hides it.
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both the storage check and the camera check must pass. Otherwise a toast asks
                // the user to grant permission, and no popup is shown.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocationOnlyCamera(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.iv_card:
                urlType = 2;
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
            case R.id.iv_business_license:
                urlType = 3;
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
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
            case R.id.btn_next:
                toNext();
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
            case R.id.iv_request_location:
                // A typed shop address is required. The search keyword is the shop district name
                // followed by the trimmed text, for example "中山区" plus whatever the user entered.
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                    return;
                }
                cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                break;
            // Tapping the overlay around the address list hides the list.
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.container_reference:
                // A new picker is built on every tap from referenceListSp. The selected index
                // options1 is then used to read listBeanList, which relies on both lists being
                // filled in the same order.
                OptionsPickerView pvOptions = new OptionsPickerView(this);
                //设置数据
                pvOptions.setPicker(referenceListSp);
                //监听确定选择按钮
                pvOptions.setOnOptionsSelectListener((options1, options2, options3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                pvOptions.show();
                break;
        }
    }

    /**
     * The checks run in the order written and stop at the first failure with a toast. The user
     * therefore sees only the message for the earliest missing item.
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
        if (TextUtils.isEmpty(et_zpt_name.getText().toString())) {
            ToastDialog.show(this, "请填写主播商城名称");
            return;
        }

        if (TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)) {
            ToastDialog.show(this, "请选择主播商城所在省市区");
            return;
        }

        if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
            ToastDialog.show(this, "请填写主播商城具体地址");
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
        if (TextUtils.isEmpty(tradecode) || TextUtils.isEmpty(profitrate)) {
            ToastDialog.show(this, "请选择行业");
            return;
        }
        if (TextUtils.isEmpty(yyzz)) {
            ToastDialog.show(this, "请上传营业执照");
            return;
        }


        // Only lon is checked because lat is always set or cleared with it. The agreement checkbox
        // is the last check before any network call.
        if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(this, "请获取坐标");
            return;
        }
        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }
        // The request copies the form text and stored ids, parses lat, lon and profitrate into
        // doubles, and sends both spellings of the nickname and star type fields.
        LoadingDialog dialog = LoadingDialog.show(this);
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
        bean.nickName = etNickname.getText().toString();
        bean.nickname = etNickname.getText().toString();
        bean.idcardurl1 = idcardurl1;
        bean.idcardurl2 = idcardurl2;
        bean.starType = "2";
        bean.startype = "2";
        bean.starpro = "1";
        bean.qymc = et_zpt_name.getText().toString();
        bean.dpqy = dpqy;
        bean.dpcs = dpcs;
        bean.dpsf = dpsf;
        bean.dpyjdz = etAddressZPT.getText().toString();
        bean.orgLat = Double.parseDouble(lat);
        bean.orgLon = Double.parseDouble(lon);
        bean.yyzz = yyzz;
        bean.tradecode = tradecode;
        bean.profitrate = Double.parseDouble(profitrate);
        bean.zhifubao = et_zhifubao.getText().toString();


        // The state query only starts after the registration request reports success through
        // onNext, and each request shows its own loading dialog.
        compositeDisposable.add(Api.getInstance().getApiService().regLiveShop(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        LoadingDialog promptDialog = LoadingDialog.show(RegLiveShopActivity.this);
                        compositeDisposable.add(Api.getInstance().getApiService().getStarTypeState(new RequestBean())
                                .compose(new SimpleTransFormer<>(StarTypeState.class))
                                .subscribeWith(new DisposableWrapper<StarTypeState>(promptDialog) {
                                    @Override
                                    public void onNext(StarTypeState starTypeState) {
                                        // The flag and RESULT_OK are set whatever dueCount is. A
                                        // positive dueCount shows a success toast and finishes
                                        // when the toast ends; zero or a negative value opens the
                                        // pay dialog instead.
                                        SP.setHasVideoUserInfo("1");
                                        setResult(Activity.RESULT_OK);
                                        if (starTypeState.dueCount > 0) {
                                            ToastDialog.show(RegLiveShopActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
                                                @Override
                                                public void onToastEnd() {
                                                    finish();
                                                }
                                            });
                                        } else {
                                            //弹窗支付
                                            showPayDialog();
                                        }
                                    }
                                }));
                    }
                }));
    }

    private void showPayDialog() {
        // The amount is formatted with "0.00", so 1980.0 becomes "1980.00". The first listener
        // only dismisses the dialog. The second one pays, but for style 2 it first requires the
        // check package to be installed and otherwise keeps the dialog open with a toast. The
        // third lambda stores the style the dialog reports. Its parameter shadows the field, which
        // is why the assignment uses the RegLiveShopActivity.this prefix.
        DecimalFormat df = new DecimalFormat("0.00");
        payDialog = CustomDialog.PayDialog(RegLiveShopActivity.this, df.format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        }, v -> {
            if (payStely == 2) {
                if (isWeixinAvilible(RegLiveShopActivity.this)) {
                    buyServiceFee();
                    payDialog.dismiss();
                } else {
                    ToastDialog.show(RegLiveShopActivity.this, "当前设备没有安装微信客户端");
                }
            } else {
                buyServiceFee();
                payDialog.dismiss();
            }
        }, payStely -> RegLiveShopActivity.this.payStely = payStely);
    }

    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(RegLiveShopActivity.this);
        // Sends the user id, the amount, "1", buyType and the chosen style. The returned string is
        // handed to PayUtils as the order data for that channel. Only styles 0 and 2 have a case,
        // so any other style makes no payment call.
        compositeDisposable.add(Api.getInstance().buyServiceFee(SP.getUserId(), realPayMoney, "1", buyType, payStely).compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(RegLiveShopActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String status) {
                                        // "9000" is the success status checked on the Alipay path,
                                        // and "0" is the one checked on the WeChat path. Any other
                                        // status does nothing, and the screen stays open.
                                        if (TextUtils.equals(status, "9000")) {
                                            // With buyType "1", a successful payment opens
                                            // NetStar3Activity and returns without finishing this
                                            // screen, so the lines after the branch are skipped.
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(RegLiveShopActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                                return;
                                            }
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;

                            case 2:
                                PayUtils.weixinPay(RegLiveShopActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String status) {
                                        if (TextUtils.equals(status, "0")) {
                                            if ("1".equals(buyType)) {
                                                Intent intent = new Intent(RegLiveShopActivity.this, NetStar3Activity.class);
                                                startActivity(intent);
                                                return;
                                            }
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                        }

                    }
                }));
    }

    /**
     * Walks the names of all installed packages and returns true at the first one equal to
     * "com.tencent.mm". It returns false when the list is null or no package matches.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals( "com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The applicant picker's default selection. Saved data or each confirmed pick overwrites these
     * names, so the picker reopens at the last choice.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    private void initPickView() {
        // Hides the keyboard and builds a fresh config on every open, using the current names as
        // defaults. On selection, the ids go to mProvince, mCity and mDistrict, and the names are
        // run together, for example "辽宁大连市中山区". Cancelling leaves every field unchanged.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        //使用默认自带的城市数据
        cityConfig.setDefaultDistrict(districtName);
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);

        mPicker.setConfig(cityConfig);

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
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
        //显示
        mPicker.showCityPicker();
    }
    /**
     * Names of the shop region. Besides setting the shop picker's defaults, dpqy_cn prefixes the
     * POI keyword, and dpcs_cn (or dpsf_cn when the city reads "市辖") chooses the search city.
     */
    String dpsf_cn = "辽宁";
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";


    private void initPickViewZPT() {
        // Works like initPickView but writes the shop fields. It stores the ids in dpsf, dpcs and
        // dpqy and the names in the _cn fields.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        //使用默认自带的城市数据
        cityConfig.setDefaultDistrict(dpqy_cn);
        cityConfig.setDefaultProvinceName(dpsf_cn);
        cityConfig.setDefaultCityName(dpcs_cn);
        mPickerZPT.setConfig(cityConfig);

        mPickerZPT.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                dpsf = province.getId();
                dpcs = city.getId();
                dpqy = district.getId();
                dpsf_cn=province.getName();
                dpcs_cn=city.getName();
                dpqy_cn=district.getName();
                tvPickViewZPT.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        //显示
        mPickerZPT.showCityPicker();
    }

    /**
     * Picker ids of the shop region. They are null until saved data or a pick fills them, and
     * toNext requires all three.
     */
    private String dpsf;
    private String dpcs;
    private String dpqy;

    /**
     * Created on the first image click and reused by every later image click. Its presence also
     * changes how onActivityResult behaves.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // The overlay is hidden for every result. Once the popup exists, every result is passed to
        // it and the method returns before the super call. Only when no popup has been created
        // does it call super and finish with RESULT_OK on an OK result.
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSDCardNotFound() {
        // Hides the overlay because the popup could not continue.
        container.setVisibility(View.GONE);

    }

    @Override
    public void onSuccess(File file) {
        // Compresses the chosen file into the cache directory with Luban. Files under 100 KB
        // (Luban's ignoreBy threshold is in kilobytes) are passed through, and the filter skips
        // empty paths and .gif files. The upload dialog appears in onStart and is closed by the
        // upload's wrapper.
        container.setVisibility(View.GONE);
        String dir = this.getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(dir)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(RegLiveShopActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here `file` is the originally selected file, because the compressed one
                        // is only the parameter of the inner onSuccess. The fallback decodes it as
                        // RGB_565 at 2 bytes per pixel and rewrites it in place as a JPEG at
                        // quality 75. If decoding fails, the file is uploaded unchanged, and a
                        // write error is only logged before the upload still runs.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;//表示16位
                        Bitmap bm = BitmapFactory.decodeFile(file.getPath(), options);
                        if (bm == null) {
                            fileUpload(file);
                            return;
                        }
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                        bm.recycle(); //释放内存
                        fileUpload(file);


                    }
                }).launch();
    }

    private void fileUpload(File file) {
        // Builds a multipart body with the image as the "file" part, the user id as "orgid" and an
        // empty "fileName". The returned URL is stored and displayed according to the urlType read
        // when the response arrives.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        if (urlType == 1) {
                            idcardurl1 = url;
                            GlideUtils.loadImageView(RegLiveShopActivity.this, url, ivCardPerson);
                        } else if (urlType == 2) {
                            idcardurl2 = url;
                            GlideUtils.loadImageView(RegLiveShopActivity.this, url, ivCard);
                        } else {
                            yyzz = url;
                            GlideUtils.loadImageView(RegLiveShopActivity.this, url, iv_business_license);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        // Hides the overlay when the popup is dismissed without a choice.
        container.setVisibility(View.GONE);
    }

    /**
     * Created in initPoiView and destroyed in onDestroy. Its listener is poiListener.
     */
    private PoiSearch poiSearch;

    private void initPoiView() {
        // The adapter is given allPoiAddress itself, so search results are copied into that same
        // list and the adapter is notified, rather than being replaced.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        //地址列表
        areaPopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An address equal to the text "null" is shown as empty. The text must be set before
            // lat and lon are assigned, because setText fires the watcher that clears them. The
            // coordinates are rounded to 6 decimals with HALF_DOWN, so a longitude of 121.61823567
            // is stored as "121.618236", and the label shows "lon,lat".
            String addr = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
            etAddressZPT.setText(allPoiAddress.get(position).name + "   " + addr);
            lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
            lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
            tv_location.setText(lon + "," + lat);
            container_addrs.setVisibility(View.GONE);
        });
    }

    /**
     * Shared with the adapter. It must be cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();
    private AddressDetailsAdapter areaPopAdapter;

    /**
     * Shows the address list and a loading dialog, then searches the shop city by keyword. It asks
     * for page 0 with up to 100 results and their addresses. When the city name reads "市辖", the
     * province name is searched as the city instead.
     */
    public void cityPoisSearchClick(String title) {
        container_addrs.setVisibility(View.VISIBLE);
        //检索城市兴趣点
        searchDialog = LoadingDialog.show(this);
        poiSearch.searchInCity((new PoiCitySearchOption()).city(dpcs_cn.equals("市辖")? dpsf_cn:dpcs_cn)
                .keyword(title)
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true));
    }

    /**
     * Only the city-search callback acts. The detail and indoor callbacks take no action.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The dialog is dismissed before the result is checked. On success the list contents
            // are replaced. On any error a toast asks for a correct address, and the previous
            // results stay visible.
            searchDialog.dismiss();
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegLiveShopActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            if (poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {
            }
        }


        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }
    };

    @Override
    protected void onDestroy() {
        // Releases the POI search before the activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open address list, and only a second press leaves the screen.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else
            super.onBackPressed();

    }

    @Override
    public boolean shouldLightStatusBar() {
        // Requests a light status bar for this screen from the BaseActivity hook.
        return true;
    }
}
