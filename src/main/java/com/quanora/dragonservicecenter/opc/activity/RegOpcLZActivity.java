/*
 * Runs the registration form for an OPC application sent with shoplevel "LZ". It loads fees,
 * countries, industries and any saved application from the API, lets the user fill in personal and
 * site details, upload three photos and pin the site address to coordinates, then submits it all
 * through regOpc. onCreate starts independent requests whose results meet in shared fields such as
 * household, arrayList and the fee values, so each callback copes with the others arriving earlier
 * or later. After a first submission, showPayDialog totals the fee and buyServiceFee hands the
 * server's order string to PayUtils; a repeat submission (isAgain) finishes instead. Photo taps
 * set urlType, and the compress-then-upload chain uses it to pick which URL field and image view
 * get the result.
 */
package com.quanora.dragonservicecenter.opc.activity;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.quanora.dragonservicecenter.adapter.AddressDetailsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcInfo;
import com.quanora.dragonservicecenter.bean.OpcLevel;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StateBean;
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
 * Implements the popup's image callbacks (onSuccess, onSDCardNotFound, cancel), so a chosen photo
 * flows straight into compression and upload; each callback also hides the dimming container shown
 * when the popup opened.
 */
public class RegOpcLZActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.tv_reference)
    TextView tv_reference;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.et_fddbrxm)
    EditText et_fddbrxm;
    @BindView(R.id.et_fddbrgsd)
    EditText et_fddbrgsd;
    @BindView(R.id.et_zzjgdmz)
    EditText et_zzjgdmz;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    /**
     * Created on the first photo tap and reused for all three photo slots. Once it exists,
     * onActivityResult forwards every result to it instead of handling the result itself.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Two separate pickers, so the home-address wheel and the site-address wheel each keep their
     * own config and listener.
     */
    private CityPickerView mPicker = new CityPickerView();
    private CityPickerView mPickerZPT = new CityPickerView();
    /**
     * Region ids, not names, of the home address, chosen in mPicker or loaded from the saved
     * application; toNext requires all three.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * True when the screen is opened through startForRegAgain. The button then reads as a plain
     * submit, the promotion checkbox is locked to the saved value, and a successful submit
     * finishes without the payment step.
     */
    private boolean isAgain = false;
    /**
     * Site-address coordinates kept as strings. Empty means no location has been fixed yet, which
     * toNext rejects, and the site-address text watcher clears both whenever that text changes.
     */
    private String lat = "";
    private String lon = "";
    /**
     * First comma-separated item of OpcLevel.arg3, sent back as OPCLevel on submit; it stays null
     * if the level request has not returned.
     */
    String opcLevel;
    private boolean startForRead = false;
    LoadingDialog uploadDialog;
    /**
     * Industry entries from the server, in the same order as referenceListSp, so the picker's
     * chosen index maps straight back to an entry here.
     */
    private List<SelectsublptIndustryListBean> listBeanList;
    /**
     * Country names shown in sp_household. They are filled in place, so the adapter built over
     * this list only needs notifyDataSetChanged to show them.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Index of the selected country, used to restore the spinner when nothing is selected.
     */
    private int housePosition = 0;
    @BindView(R.id.sp_household)
    Spinner sp_household;
    private ArrayAdapter<String> householdAdapter;
    /**
     * Selected country name, set either from the saved application or by the spinner; toNext
     * requires it.
     */
    private String household;
    /**
     * Picker labels, one per listBeanList entry, each the industry name followed by its profit
     * rate as a percentage.
     */
    private ArrayList<String> referenceListSp = new ArrayList<>();
    private String tradecode = "";//行业编码
    private String profitrate = "";//利润比例
    private String sex = "男";
    /**
     * Which photo the next upload fills: 1 for idcardurl1, 2 for idcardurl2, and any other value
     * for yyzz. Each photo tap sets it before the popup opens.
     */
    private int urlType = 1;
    /**
     * Server URLs of the uploaded photos. toNext requires them to be non-empty, and a saved
     * application pre-fills them.
     */
    private String idcardurl1 = "";
    private String idcardurl2 = "";
    private String yyzz = "";
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_opc_formal)
    TextView tv_opc_formal;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    /**
     * Fee parts from getOpcLevel. realPayMoney1 is the base fee from arg3, realPayMoney2 is the
     * extra from arg5 that is added when cb_pay is checked, and realPayMoney holds the total
     * computed in showPayDialog and sent to buyServiceFee.
     */
    private double realPayMoney1 = 0;
    private double realPayMoney2 = 0;
    private double realPayMoney = 0;
    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;
    @BindView(R.id.cb_pay)
    CheckBox cb_pay;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    /**
     * Shown when a POI search starts and dismissed when its result arrives.
     */
    LoadingDialog poiLoadingDialog;
    private PoiSearch poiSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Lists the POI results held in allPoiAddress; tapping a row fills in the site address and
     * coordinates.
     */
    private AddressDetailsAdapter areaPopAdapter;

    /**
     * Opens the form for a repeat submission; the flag changes the button text and skips the
     * payment step.
     */
    public static void startForRegAgain(Context context) {
        Intent i = new Intent(context, RegOpcLZActivity.class);
        i.putExtra("isAgain", true);
        context.startActivity(i);
    }

    /**
     * Opens the form read-only. setForRead runs after the data requests have started, so initData
     * still fills the fields.
     */
    public static void startForRead(Context context) {
        Intent i = new Intent(context, RegOpcLZActivity.class);
        i.putExtra("startForRead", true);
        context.startActivity(i);
    }

    /**
     * Both pickers are initialised before initView. getOpcLevel, getCountry and initData then fire
     * their requests side by side, so the order in which the results arrive is not fixed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_opc_lz);
        ButterKnife.bind(this);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        if (isAgain) {
            btn_next.setText("提交申请");
        }
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        mPicker.init(this);
        mPickerZPT.init(this);
        initView();
        getOpcLevel();
        getCountry();
        initData();
        if (startForRead) {
            setForRead();
        }
    }

    private void getCountry() {
        // The adapter wraps arrayList itself, so later additions show up after
        // notifyDataSetChanged without creating a new adapter.
        householdAdapter = new ArrayAdapter<>(this, R.layout.sp_country_layout, arrayList);
        householdAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        this.sp_household.setAdapter(householdAdapter);
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(dialog) {
                    @Override
                    public void onNext(List<StateBean> stateBeans) {
                        for (int i = 0; i < stateBeans.size(); i++) {
                            arrayList.add(stateBeans.get(i).name);
                        }
                        householdAdapter.notifyDataSetChanged();
                        // Covers the case where initData's saved country arrived first: household
                        // is already known, so the spinner moves to its index once the names
                        // exist. A country missing from the list leaves the selection as it is.
                        if (!TextUtils.isEmpty(household) && arrayList.indexOf(household) >= 0) {
                            housePosition = arrayList.indexOf(household);
                            sp_household.setSelection(housePosition);
                        }
                    }
                }));
        // Keeps household and housePosition in step with the spinner; onNothingSelected falls back
        // to the last known position.
        this.sp_household.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_household.setSelection(position, true);
                household = arrayList.get(position);
                housePosition = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
                sp_household.setSelection(housePosition, true);
                household = arrayList.get(housePosition);
            }
        });
    }

    private void getOpcLevel() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOpcLevel(requestBean)
                .compose(new SimpleTransFormer<>(OpcLevel.class))
                .subscribeWith(new DisposableWrapper<OpcLevel>(dialog) {
                    @Override
                    public void onNext(OpcLevel opcLevel) {
                        // arg3 is split on commas: item 0 becomes the level and item 2 the base
                        // fee, so arg3 needs at least three items with a numeric third one. For
                        // arg3 "A,B,300" and arg5 "50", the level is "A", realPayMoney1 is 300 and
                        // realPayMoney2 is 50.
                        RegOpcLZActivity.this.opcLevel = opcLevel.arg3.split(",")[0];
                        realPayMoney1 = Double.parseDouble(opcLevel.arg3.split(",")[2]);
                        realPayMoney2 = Double.parseDouble(opcLevel.arg5);
                        tv_money.setText(opcLevel.arg5);
                        tv_fee.setText(opcLevel.arg3.split(",")[2]);
                    }
                }));
    }

    /**
     * Blocks edits on the personal fields and hides the button row, so toNext cannot be reached.
     * It also forces the agreement box on and locks it.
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
     * The industry list is requested first, without a dialog. The saved application then pre-fills
     * every field it carries.
     */
    private void initData() {
        getSelectsublptIndustryList();//获取行业
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegOpcInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(dialog) {
                    @Override
                    public void onNext(OpcInfo opcInfo) {

                        if (isAgain) {
                            // On a repeat submission the promotion choice from the earlier
                            // application is shown and can no longer be changed.
                            cb_pay.setChecked("1".equals(opcInfo.istg));
                            cb_pay.setEnabled(false);
                        }
                        // Matches the saved country against names already loaded. If the countries
                        // have not arrived yet, the loop finds nothing and index 0 is selected,
                        // and getCountry's callback later selects the right name from household.
                        if (!TextUtils.isEmpty(opcInfo.country)) {
                            household = opcInfo.country;
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (household.equals(arrayList.get(i))) {
                                    housePosition = i;
                                    break;
                                }
                            }
                            sp_household.setSelection(housePosition);
                        }
                        // Ids go into the fields sent on submit; names become the defaults that
                        // initPickView opens the wheel at.
                        if (!TextUtils.isEmpty(opcInfo.province_cn)) {
                            mProvince = opcInfo.province;
                            mCity = opcInfo.city;
                            mDistrict = opcInfo.area;
                            provinceName = opcInfo.province_cn;
                            cityName = opcInfo.city_cn;
                            districtName = opcInfo.area_cn;
                            tvPickView.setText(opcInfo.province_cn + "/" + opcInfo.city_cn + "/" + opcInfo.area_cn);
                        }
                        // Same split for the site address: ids for submission, names for the
                        // initPickViewZPT defaults and the POI search.
                        if (!TextUtils.isEmpty(opcInfo.dpsf_cn)) {
                            dpsf = opcInfo.dpsf;
                            dpcs = opcInfo.dpcs;
                            dpqy = opcInfo.dpqy;

                            dpsf_cn = opcInfo.dpsf_cn;
                            dpcs_cn = opcInfo.dpcs_cn;
                            dpqy_cn = opcInfo.dpqy_cn;
                            tvPickViewZPT.setText(opcInfo.dpsf_cn + "/" + opcInfo.dpcs_cn + "/" + opcInfo.dpqy_cn);
                        }
                        // Restores the chosen industry, so toNext's industry check passes without
                        // reopening the picker.
                        if (!TextUtils.isEmpty(opcInfo.tradecode)) {
                            tv_reference.setText(opcInfo.tradename);
                            tradecode = opcInfo.tradecode;
                            profitrate = opcInfo.profitrate;
                        }
                        if (!TextUtils.isEmpty(opcInfo.qymc)) {
                            et_zpt_name.setText(opcInfo.qymc);
                        }
                        etPhone.setText(opcInfo.phone);
                        etAddress.setText(opcInfo.address);
                        etAddressZPT.setText(opcInfo.dpyjdz);
                        et_fddbrxm.setText(opcInfo.fddbrxm);
                        et_fddbrgsd.setText(opcInfo.fddbrgsd);
                        et_zzjgdmz.setText(opcInfo.zzjgdmz);
                        etName.setText(opcInfo.realname);
                        etCardId.setText(opcInfo.idcardno);
                        // An age of "0" is treated as unset and left blank.
                        if (!"0".equals(opcInfo.age)) {
                            et_age.setText(opcInfo.age);
                        }
                        et_zhifubao.setText(opcInfo.zhifubao);
                        // Coordinates are restored only when a real longitude is saved. The
                        // site-address text is set above this block on purpose, because setting it
                        // fires the watcher that clears lon and lat.
                        if (!TextUtils.isEmpty(opcInfo.orgLon) && !"0.0".equals(opcInfo.orgLon)) {
                            lon = opcInfo.orgLon;
                            lat = opcInfo.orgLat;
                            tv_location.setText(lon + "," + lat);
                        }
                        idcardurl1 = opcInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegOpcLZActivity.this, idcardurl1, ivCardPerson);
                        }
                        idcardurl2 = opcInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(RegOpcLZActivity.this, idcardurl2, ivCard);
                        }
                        yyzz = opcInfo.yyzz;
                        if (!TextUtils.isEmpty(yyzz)) {
                            GlideUtils.loadImageView(RegOpcLZActivity.this, yyzz, iv_business_license);
                        }
                    }
                }));
    }

    /**
     * Requests the industry list for retailertype "2" and builds one label per entry. A profitRate
     * of "0.15" is multiplied by 100 and shown as "15.00%" after the name, separated by spaces.
     */
    private void getSelectsublptIndustryList() {
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService()
                .getSelectsublptIndustryList(requestBean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {

                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> beanList) {
                        listBeanList = beanList;
                        for (int i = 0; i < beanList.size(); i++) {
                            referenceListSp.add(listBeanList.get(i).industryName + "     "
                                    + new BigDecimal(listBeanList.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString() + "%");
                        }
                    }
                }));
    }

    private void initView() {
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();
        // Any change to the site address, including text set by code, clears the shown and stored
        // coordinates, so an old location is never sent with a new address.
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
    }

    /**
     * Makes the agreement title tappable. Characters 16 up to 33 (exclusive) cover the bracketed
     * title including its brackets, and a tap opens InfoWebActivity with the argument 19.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener l = marketingPlanPolicy -> InfoWebActivity.start(RegOpcLZActivity.this, 19);
        SpannableString spanableInfoFlicker = new SpannableString("申请人已全面阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款。");
        spanableInfoFlicker.setSpan(new Clickable(l), 16, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfoFlicker;
    }

    /**
     * Each tapped view takes focus first, so a field being edited loses focus before the action
     * runs.
     */
    @OnClick({R.id.iv_back, R.id.btn_next, R.id.iv_card, R.id.iv_card_person, R.id.tv_man, R.id.tv_woman,
            R.id.container_reference, R.id.tv_pick_view, R.id.tv_pick_view_zpt, R.id.iv_business_license,
            R.id.btn_cancel, R.id.iv_request_location, R.id.container_addrs})
    public void onViewClicked(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_request_location:
                // Searches POIs for the site address prefixed with the chosen district name;
                // without a selection the default district name is used as the prefix.
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                } else {
                    cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                }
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
            case R.id.container_reference:
                // Builds a fresh picker over the labels on every tap. The chosen index is applied
                // to listBeanList, so both lists must keep the same length and order; if the
                // industry request has not returned, the picker has no items.
                OptionsPickerView pvOptions = new OptionsPickerView<>(RegOpcLZActivity.this);
                pvOptions.setPicker(referenceListSp);
                pvOptions.setOnOptionsSelectListener((options1, option2, options3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                pvOptions.show();
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;

            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;

            // All three photo slots share one popup and differ only in urlType, which must be set
            // before the popup opens so the upload lands in the right field. The container is
            // shown behind the popup, and every popup callback hides it again.
            case R.id.iv_card:
                urlType = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(RegOpcLZActivity.this) && PermissionUtil.checkCameraPermission(RegOpcLZActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegOpcLZActivity.this, "请赋予权限");
                }
                break;

            case R.id.iv_card_person:
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(RegOpcLZActivity.this) && PermissionUtil.checkCameraPermission(RegOpcLZActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegOpcLZActivity.this, "请赋予权限");
                }
                break;
            case R.id.iv_business_license:
                urlType = 3;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(RegOpcLZActivity.this) && PermissionUtil.checkCameraPermission(RegOpcLZActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegOpcLZActivity.this, "请赋予权限");
                }
                break;
            // Tapping the overlay around the POI list closes it.
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first missing one with a toast; only
     * then does it build and send the request. Passing the checks ensures lon, tradecode and
     * profitrate are non-empty before they are parsed as numbers.
     */
    private void toNext() {
        if (TextUtils.isEmpty(et_zpt_name.getText().toString())) {
            ToastDialog.show(this, "请填写OPC电商名称");
            return;
        }
        if (TextUtils.isEmpty(tradecode) || TextUtils.isEmpty(profitrate)) {
            ToastDialog.show(this, "请选择行业");
            return;
        }
        if (TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)) {
            ToastDialog.show(this, "请选择OPC驻址所在省市区");
            return;
        }
        if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
            ToastDialog.show(this, "请填写OPC驻址街道门牌号");
            return;
        }
        // Only lon is checked, because every path that sets or clears the coordinates changes lat
        // together with it.
        if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(this, "请获取OPC驻址坐标");
            return;
        }
        if (TextUtils.isEmpty(et_fddbrxm.getText().toString())) {
            ToastDialog.show(this, "请填写负责人姓名");
            return;
        }
        if (TextUtils.isEmpty(et_fddbrgsd.getText().toString())) {
            ToastDialog.show(this, "请填写企业电话");
            return;
        }
        if (TextUtils.isEmpty(et_zzjgdmz.getText().toString())) {
            ToastDialog.show(this, "请填写负责人身份证号码");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(this, "请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(household)) {
            ToastDialog.show(this, "请选择国籍");
            return;
        }
        if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(this, "请填写身份证号码");
            return;
        }
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择家庭地址所在省市区");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(this, "请填写家庭地址街道门牌号");
            return;

        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(this, "请填写联系电话");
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
            ToastDialog.show(this, "请上传身份证照片");
            return;
        }
        if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(this, "请上传申请人与代理或推广人合影照片");
            return;
        }
        if (TextUtils.isEmpty(yyzz)) {
            ToastDialog.show(this, "请上传营业执照照片");
            return;
        }
        // The agreement box must be ticked; in read-only mode it is forced on, but the submit
        // button is hidden there anyway.
        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }


        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.realname = etName.getText().toString();
        requestBean.idcardno = etCardId.getText().toString();
        requestBean.age = et_age.getText().toString();
        requestBean.sex = sex;
        requestBean.province = mProvince;
        requestBean.city = mCity;
        requestBean.area = mDistrict;
        requestBean.address = etAddress.getText().toString();

        requestBean.country = household;
        requestBean.phone = etPhone.getText().toString();
        requestBean.qymc = et_zpt_name.getText().toString();
        requestBean.fddbrxm = et_fddbrxm.getText().toString();
        requestBean.fddbrgsd = et_fddbrgsd.getText().toString();
        requestBean.zzjgdmz = et_zzjgdmz.getText().toString();

        requestBean.idcardurl1 = idcardurl1;
        requestBean.idcardurl2 = idcardurl2;
        // Type, star and shop-level values are fixed for this form; starType and startype are both
        // sent with the same value.
        requestBean.starType = "2";
        requestBean.startype = "2";
        requestBean.starpro = "1";
        requestBean.dpqy = dpqy;
        requestBean.dpcs = dpcs;
        requestBean.dpsf = dpsf;
        requestBean.dpyjdz = etAddressZPT.getText().toString();
        requestBean.orgLat = Double.parseDouble(lat);
        requestBean.orgLon = Double.parseDouble(lon);
        requestBean.yyzz = yyzz;
        requestBean.tradecode = tradecode;
        requestBean.profitrate = Double.parseDouble(profitrate);
        requestBean.OPCLevel = opcLevel;
        requestBean.zhifubao = et_zhifubao.getText().toString();
        // The promotion choice is sent as "1" or "0", and showPayDialog later reads the same
        // checkbox to decide whether the extra fee is added.
        requestBean.istg = cb_pay.isChecked() ? "1" : "0";
        requestBean.shoplevel = "LZ";
        compositeDisposable.add(Api.getInstance().getApiService()
                .regOpc(requestBean)
                .compose(new SimpleTransFormer<>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(dialog) {
                    @Override
                    public void onNext(OpcInfo opcInfo) {
                        setResult(RESULT_OK);
                        // orgId from the response is needed later by buyServiceFee, so it is
                        // stored before the payment dialog opens.
                        orgId = opcInfo.orgid;
                        if (isAgain) {
                            ToastDialog.show(RegOpcLZActivity.this, "提交成功", () -> finish());
                        } else {
                            showPayDialog();
                        }

                    }
                }));
    }

    private Dialog payDialog;
    private String orgId;
    private String buyType = "1";
    /**
     * Chosen payment method, starting at 2 and updated through the dialog's selection callback;
     * buyServiceFee uses it both in the order request and to pick the PayUtils call.
     */
    private int payStely = 2;

    /**
     * Totals the fee and opens the dialog with it formatted to two decimals. With cb_pay checked,
     * 300 + 50 is shown as "350.00"; unchecked, only the 300 base fee is charged.
     */
    private void showPayDialog() {
        if (cb_pay.isChecked()) {
            realPayMoney = realPayMoney1 + realPayMoney2;
        } else {
            realPayMoney = realPayMoney1;
        }
        payDialog = CustomDialog.PayDialog(RegOpcLZActivity.this, new DecimalFormat("0.00").format(realPayMoney),
                v -> payDialog.dismiss(),
                v -> {
                    // For method 2 the required client package is checked first; if it is absent,
                    // the dialog stays open and a toast is shown. Other methods go straight to the
                    // order request.
                    if (payStely == 2) {
                        if (isWeixinAvilible(RegOpcLZActivity.this)) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(RegOpcLZActivity.this, "当前设备没有安装微信客户端");
                        }
                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }

                }, payStely -> this.payStely = payStely);
    }

    /**
     * Asks the server for a payment order and passes the returned string to the matching PayUtils
     * call. Only result "9000" on the aliPay path, or "0" on the weixinPay path, sets RESULT_OK
     * and finishes; any other result leaves the form open.
     */
    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(RegOpcLZActivity.this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, realPayMoney, "10", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // Methods other than 0 and 2 fall through the switch, so the order string
                        // is not used.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(RegOpcLZActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        if (TextUtils.equals(result, "9000")) {
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(RegOpcLZActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        if (TextUtils.equals(result, "0")) {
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
     * Scans every installed package for an exact package-name match; a null list counts as not
     * installed.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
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

    /**
     * Default wheel position for the home-address picker until saved or chosen names replace it.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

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
                // Stores the ids for submission and the names, so the next opening starts at this
                // choice. The label is joined without separators, unlike the slash-separated text
                // set by initData.
                RegOpcLZActivity.this.mProvince = province.getId();
                RegOpcLZActivity.this.mCity = city.getId();
                RegOpcLZActivity.this.mDistrict = district.getId();
                RegOpcLZActivity.this.provinceName = province.getName();
                RegOpcLZActivity.this.cityName = city.getName();
                RegOpcLZActivity.this.districtName = district.getName();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Names for the site-address wheel. dpqy_cn also prefixes the POI keyword, and dpcs_cn selects
     * the search city.
     */
    String dpsf_cn = "辽宁";
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";
    /**
     * Site-address region ids, required by toNext and sent as dpsf, dpcs and dpqy.
     */
    private String dpsf;
    private String dpcs;
    private String dpqy;

    private void initPickViewZPT() {
        InputMethodUtils.hideInputMethod(getCurrentFocus());


        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(dpsf_cn);
        cityConfig.setDefaultCityName(dpcs_cn);
        cityConfig.setDefaultDistrict(dpqy_cn);

        mPickerZPT.setConfig(cityConfig);
        mPickerZPT.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Same handling as the home picker, but written to the site-address fields.
                RegOpcLZActivity.this.dpsf = province.getId();
                RegOpcLZActivity.this.dpcs = city.getId();
                RegOpcLZActivity.this.dpqy = district.getId();

                RegOpcLZActivity.this.dpsf_cn = province.getName();
                RegOpcLZActivity.this.dpcs_cn = city.getName();
                RegOpcLZActivity.this.dpqy_cn = district.getName();
                tvPickViewZPT.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPickerZPT.showCityPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The container is hidden first, whatever the result. Once the photo popup exists, every
        // result goes to it, including unrelated ones; only before that does a RESULT_OK make the
        // activity finish itself.
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (RESULT_OK == resultCode) {
                setResult(RESULT_OK);
                RegOpcLZActivity.this.finish();
            }
        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the picked photo into the cache directory before upload. Files under Luban's
     * ignoreBy threshold of 100 KB are left as they are, and paths ending in .gif are kept out of
     * compression.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String tar = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(tar)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog created here is the one fileUpload later gives its
                        // subscriber, so every upload goes through this listener first.
                        uploadDialog = LoadingDialog.show(RegOpcLZActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed: re-encode the original as JPEG in place before uploading
                        {
                            // On failure the original is decoded at RGB_565 to use less memory and
                            // rewritten in place as JPEG at quality 75. A file that cannot be
                            // decoded is uploaded unchanged, and a write error ends the chain with
                            // a toast and no upload.
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.RGB_565;
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                            if (bitmap == null) {
                                fileUpload(file);
                                return;
                            }
                            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                bitmap.recycle();
                                uploadDialog.dismiss();
                                ToastDialog.show(RegOpcLZActivity.this, "图片处理失败");
                                return;
                            }
                            bitmap.recycle();
                        }
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * Sends the file as the multipart field "file", with the user id as orgid and an empty
     * fileName.
     */
    private void fileUpload(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        MultipartBody body = builder.build();
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(body)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        // The returned URL goes to the slot chosen by urlType when the photo was
                        // tapped, and the matching image view shows it.
                        if (urlType == 1) {
                            idcardurl1 = url;
                            GlideUtils.loadImageView(RegOpcLZActivity.this, url, ivCardPerson);
                        } else if (urlType == 2) {
                            idcardurl2 = url;
                            GlideUtils.loadImageView(RegOpcLZActivity.this, url, ivCard);
                        } else {
                            yyzz = url;
                            GlideUtils.loadImageView(RegOpcLZActivity.this, url, iv_business_license);
                        }
                    }
                }));
    }


    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    /**
     * Adapts a view click listener to a ClickableSpan, so a lambda can serve as the link action.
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
     * POI search and its result list are set up once. The adapter holds allPoiAddress itself, so
     * the search listener refills that list in place.
     */
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);

        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String address;
                // A literal "null" address string is shown as empty.
                if ("null".equals(allPoiAddress.get(position).address)) {
                    address = "";
                } else {
                    address = allPoiAddress.get(position).address;
                }
                etAddressZPT.setText(allPoiAddress.get(position).name + "   " + address);
                // Coordinates are cut to six decimal places with half-down rounding; for example,
                // latitude 38.91401 becomes "38.914010". They are assigned after setText, because
                // that call fires the watcher that clears them.
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);
            }
        });

    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult res) {
            // Replaces the list contents only on success. On error the previous results stay and a
            // toast asks for a valid address.
            poiLoadingDialog.dismiss();
            List<PoiInfo> allPoi = res.getAllPoi();
            if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegOpcLZActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult res) {
            if (res.error == SearchResult.ERRORNO.NO_ERROR) {
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    List<PoiInfo> allPoiAddress = new ArrayList<>();

    /**
     * Shows the result overlay and searches the chosen city for up to 100 results on the first
     * page. When the city name is "市辖", the province name is used as the city instead.
     */
    public void cityPoisSearchClick(String circleEditText) {
        container_addrs.setVisibility(View.VISIBLE);
        poiLoadingDialog = LoadingDialog.show(this);
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(dpcs_cn.equals("市辖") ? dpsf_cn : dpcs_cn)
                .keyword(circleEditText)
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true));
    }

    @Override
    protected void onDestroy() {
        // Releases the POI search instance created in initPoiView.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the POI overlay if it is open; only a second press leaves the screen.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }
}
