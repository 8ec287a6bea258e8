/*
 * Drives a registration form for an OPC storefront: it loads level fees, a country list, an
 * industry list and any saved application from the API, lets the user fill in fields, pick two
 * province/city/district sets, find the storefront coordinates through a POI search and upload
 * three photos, then submits everything with regOpc. On a first registration a successful submit
 * opens a payment dialog whose amount depends on the trial choice (issy) and the promotion box
 * (cb_pay), and buyServiceFee hands the returned order string to PayUtils. On a resubmission
 * (isAgain) it only confirms and finishes. The launch extras isAgain and startForRead are read
 * once in onCreate and shape the form. Shared fields such as lat/lon, the region codes, urlType
 * and the three image URLs carry state between click handlers, async callbacks and the final
 * submit.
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

public class RegOpcPActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    /**
     * Opens the form in resubmission mode: the submit button text changes, the trial and promotion
     * choices are locked to the saved values, and a successful submit finishes instead of asking
     * for payment.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegOpcPActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form in read mode, where setForRead disables most personal inputs and hides the
     * button row.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegOpcPActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.tv_reference)
    TextView tv_reference;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.et_fddbrxm)
    EditText et_fddbrxm;
    @BindView(R.id.et_fddbrgsd)
    EditText et_fddbrgsd;
    @BindView(R.id.et_zzjgdmz)
    EditText et_zzjgdmz;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    /**
     * Shows the photo held in idcardurl2 (urlType 2), while ivCardPerson below shows idcardurl1
     * (urlType 1); keep this pairing in mind when changing either upload path.
     */
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;

    @BindView(R.id.container_opc_formal)
    FrameLayout container_opc_formal;
    @BindView(R.id.container_opc_probation)
    FrameLayout container_opc_probation;
    @BindView(R.id.tv_opc_formal)
    TextView tv_opc_formal;
    @BindView(R.id.tv_opc_probation)
    TextView tv_opc_probation;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_fee_probation)
    TextView tv_fee_probation;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Tapping this layout starts the POI search that fills lat and lon for the storefront address.
     */
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    /**
     * ck must be checked before toNext will submit; cb_pay is sent as istg and adds the second fee
     * in showPayDialog.
     */
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.cb_pay)
    CheckBox cb_pay;


    /**
     * Two separate pickers, so the home region (mPicker) and the storefront region (mPickerZPT)
     * each keep their own config and listener.
     */
    private CityPickerView mPicker = new CityPickerView();
    private CityPickerView mPickerZPT = new CityPickerView();
    private AddressDetailsAdapter areaPopAdapter;
    private UploadImagePopupWindow uploadImagePopupWindow;
    private Dialog payDialog;
    /**
     * Set from the regOpc response and read by buyServiceFee, so payment can only start after a
     * successful submit.
     */
    private String orgId;
    /**
     * Created in the compressor's onStart and passed to the upload subscriber in fileUpload, so it
     * exists before the upload begins.
     */
    LoadingDialog uploadDialog;
    private boolean isAgain = false;
    /**
     * Coordinates are kept as text and are set or cleared together; an empty value means there is
     * no coordinate yet, which blocks submission. The storefront address watcher clears both on
     * every edit.
     */
    private String lat = "";
    private String lon = "";
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    private boolean startForRead = false;


    @BindView(R.id.sp_household)
    Spinner sp_household;

    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayAdapter<String> householdAdapter;
    /**
     * household is the selected country name and housePosition its index in arrayList; both are
     * written by the spinner listener and by the saved record.
     */
    private String household;
    private int housePosition = 0;
    /**
     * listBeanList and referenceListSp are filled in the same order, so one picker index addresses
     * both.
     */
    private List<SelectsublptIndustryListBean> listBeanList;
    private ArrayList<String> referenceListSp = new ArrayList<>();
    /**
     * Filled by the industry picker or the saved record; toNext requires both, and profitrate must
     * parse as a double.
     */
    private String tradecode = "";
    private String profitrate = "";
    private String sex = "男";

    /**
     * Chooses which photo the next upload fills: 1 goes to idcardurl1/ivCardPerson, 2 to
     * idcardurl2/ivCard, and any other value to yyzz/iv_business_license. It is set by the image
     * tap before the chooser opens and read when the upload response arrives.
     */
    private int urlType = 1;
    private String idcardurl1 = "";
    private String idcardurl2 = "";
    private String yyzz = "";
    /**
     * Fees from getOpcLevel: realPayMoney1 is the base fee, realPayMoney2 is added when cb_pay is
     * checked, and realPayMoneyProbation is used for the trial plan. realPayMoney is the amount
     * picked in showPayDialog and sent by buyServiceFee.
     */
    private double realPayMoney1 = 0;
    private double realPayMoney2 = 0;
    private double realPayMoneyProbation = 0;
    private double realPayMoney = 0;
    /**
     * Sent unchanged to buyServiceFee.
     */
    private String buyType = "1";
    /**
     * Updated by the pay dialog's style callback; buyServiceFee acts only on 0 and 2.
     */
    private int payStely = 2;// 0：阿里支付  2：微信
    /**
     * "1" for the trial plan, "0" otherwise; set by the two plan containers, or from the saved
     * record when resubmitting.
     */
    String issy = "0";
    /**
     * First comma-separated item of arg1 from getOpcLevel, sent as OPCLevel; null until that
     * response arrives.
     */
    String opcLevel;

    /**
     * Both extras are read before the loaders start, so isAgain is known when initData's response
     * arrives, and the pickers are initialised before any tap can show them. setForRead runs last
     * on the bound views and does not wait for the network responses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_opc_p);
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

    /**
     * Binds the spinner to arrayList first, then fills it from getStateList. Because initData runs
     * at the same time, the saved country may arrive before or after the list. initData selects it
     * if the list is ready, and this callback selects household again once the names are added, so
     * either order ends on the right item.
     */
    private void getCountry() {
        householdAdapter = new ArrayAdapter<>(RegOpcPActivity.this, R.layout.sp_country_layout, arrayList);
        householdAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_household.setAdapter(householdAdapter);
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<StateBean> list) {
                        for (int i = 0; i < list.size(); i++) {
                            arrayList.add(list.get(i).name);
                        }
                        householdAdapter.notifyDataSetChanged();
                        // indexOf returns -1 when household is not among the loaded names, and the
                        // current selection is then left as it is.
                        if (!TextUtils.isEmpty(household) && arrayList.indexOf(household) >= 0) {
                            housePosition = arrayList.indexOf(household);
                            sp_household.setSelection(housePosition);
                        }
                    }
                }));
        sp_household.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the chosen name and index so toNext and later reselection can use them.
                sp_household.setSelection(position, true);
                household = arrayList.get(position);
                housePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the last remembered index so household stays set.
                sp_household.setSelection(housePosition, true);
                household = arrayList.get(housePosition);
            }
        });
    }

    /**
     * Loads the fees and the level code. Example: arg1 "L,x,1000", arg5 "200" and arg6 "99" give
     * opcLevel "L", realPayMoney1 1000, realPayMoney2 200 and realPayMoneyProbation 99, with the
     * same texts shown in tv_fee, tv_money and tv_fee_probation.
     */
    private void getOpcLevel() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getOpcLevel(bean)
                .compose(new SimpleTransFormer<>(OpcLevel.class))
                .subscribeWith(new DisposableWrapper<OpcLevel>(loadingDialog) {
                    @Override
                    public void onNext(OpcLevel info) {// arg1 逗号分隔：第0项为等级，第2项为开通费用
                        opcLevel = info.arg1.split(",")[0];
                        realPayMoney1 = Double.parseDouble(info.arg1.split(",")[2]);
                        realPayMoney2 = Double.parseDouble(info.arg5);
                        tv_money.setText(info.arg5);
                        tv_fee.setText(info.arg1.split(",")[2]);
                        tv_fee_probation.setText(info.arg6);
                        realPayMoneyProbation = Double.parseDouble(info.arg6);
                    }
                }));
    }


    /**
     * Locks the sex choice, the personal text fields, the home region picker, the coordinate
     * trigger, both ID photos and the agreement box, which is forced to checked; the button row is
     * hidden.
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
     * Starts the industry list load, then fetches the user's saved application and copies it into
     * the form. Region codes and names are copied only when the display province name is present,
     * so an empty record keeps the picker defaults. When resubmitting, the promotion box and both
     * plan containers are locked to the saved istg and issy.
     */
    private void initData() {
        getSelectsublptIndustryList();
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // 经纬度 地址 名称 省市区
        RequestBean bean = new RequestBean();
        bean.userId = SP.getUserId();
        bean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getRegOpcInfo(bean)
                .compose(new SimpleTransFormer<>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcInfo info) {
                        if (isAgain) {
                            cb_pay.setChecked("1".equals(info.istg));
                            cb_pay.setEnabled(false);
                            if ("1".equals(info.issy)) {
                                container_opc_formal.setBackgroundResource(R.drawable.bg_opc_unselect);
                                tv_opc_formal.setBackgroundResource(R.drawable.ic_opc_unselect);
                                container_opc_probation.setBackgroundResource(R.drawable.bg_btn_accent_stroke);
                                tv_opc_probation.setBackgroundResource(R.drawable.ic_opc_select);
                            } else {
                                container_opc_formal.setBackgroundResource(R.drawable.bg_btn_accent_stroke);
                                tv_opc_formal.setBackgroundResource(R.drawable.ic_opc_select);
                                container_opc_probation.setBackgroundResource(R.drawable.bg_opc_unselect);
                                tv_opc_probation.setBackgroundResource(R.drawable.ic_opc_unselect);
                            }
                            container_opc_formal.setClickable(false);
                            container_opc_probation.setClickable(false);
                            issy = info.issy;
                        }
                        if (!TextUtils.isEmpty(info.country)) {
                            household = info.country;
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (household.equals(arrayList.get(i))) {
                                    housePosition = i;
                                    break;
                                }
                            }
                            // If the name is not in the list yet, housePosition keeps its previous
                            // value; getCountry's callback corrects the selection when the list
                            // arrives.
                            sp_household.setSelection(housePosition);
                        }
                        if (!TextUtils.isEmpty(info.province_cn)) {
                            mProvince = info.province;
                            mCity = info.city;
                            mDistrict = info.area;
                            provinceName = info.province_cn;
                            cityName = info.city_cn;
                            districtName = info.area_cn;
                            tvPickView.setText(info.province_cn + "/" + info.city_cn + "/" + info.area_cn);
                        }
                        if (!TextUtils.isEmpty(info.dpsf_cn)) {
                            dpsf = info.dpsf;
                            dpcs = info.dpcs;
                            dpqy = info.dpqy;
                            dpsf_cn = info.dpsf_cn;
                            dpcs_cn = info.dpcs_cn;
                            dpqy_cn = info.dpqy_cn;
                            tvPickViewZPT.setText(info.dpsf_cn + "/" + info.dpcs_cn + "/" + info.dpqy_cn);
                        }
                        if (!TextUtils.isEmpty(info.tradecode)) {
                            tv_reference.setText(info.tradename);
                            tradecode = info.tradecode;
                            profitrate = info.profitrate;
                        }
                        if (!TextUtils.isEmpty(info.qymc)) {
                            et_zpt_name.setText(info.qymc);
                        }
                        etPhone.setText(info.phone);
                        etAddress.setText(info.address);
                        // Setting this text fires the watcher added in initView, which clears lon
                        // and lat, so the saved coordinates must be copied after this line, as
                        // they are below.
                        etAddressZPT.setText(info.dpyjdz);
                        et_fddbrxm.setText(info.fddbrxm);
                        et_fddbrgsd.setText(info.fddbrgsd);
                        et_zzjgdmz.setText(info.zzjgdmz);
                        etName.setText(info.realname);
                        etCardId.setText(info.idcardno);
                        // A saved age of "0" is treated as unset and the field is left blank.
                        if (!"0".equals(info.age)) {
                            et_age.setText(info.age);
                        }
                        et_zhifubao.setText(info.zhifubao);
                        // Coordinates count as present only when lon is non-empty and not "0.0";
                        // otherwise the user has to look them up again before submitting.
                        if (!TextUtils.isEmpty(info.orgLon) && !"0.0".equals(info.orgLon)) {
                            lon = info.orgLon;
                            lat = info.orgLat;
                            tv_location.setText(lon + "," + lat);
                        }
                        idcardurl1 = info.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegOpcPActivity.this, idcardurl1, ivCardPerson);
                        }
                        idcardurl2 = info.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(RegOpcPActivity.this, idcardurl2, ivCard);
                        }
                        yyzz = info.yyzz;
                        if (!TextUtils.isEmpty(yyzz)) {
                            GlideUtils.loadImageView(RegOpcPActivity.this, yyzz, iv_business_license);
                        }

                    }
                }));
    }

    /**
     * Fetches industries for retailertype "2" and builds the picker labels in the same order as
     * listBeanList. A profitRate of "0.05" times 100 gives "5.00", so the label is the industry
     * name, five spaces and "5.00%".
     */
    private void getSelectsublptIndustryList() {
        RequestBean bean = new RequestBean();
        bean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(bean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> beans) {
                        listBeanList = beans;
                        for (int i = 0; i < beans.size(); i++) {
                            referenceListSp.add(beans.get(i).industryName + "     " + new BigDecimal(beans.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString() + "%");
                        }
                    }
                }));
    }


    /**
     * Installs the agreement link, the POI search with its result list, and the storefront address
     * watcher.
     */
    private void initView() {
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();
        // Any edit to the storefront street text invalidates the coordinate and forces a new
        // lookup before submit; code that sets this text must assign lat and lon afterwards.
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
     * Adapts a View.OnClickListener to a ClickableSpan so a lambda can make part of a
     * SpannableString tappable; the TextView needs LinkMovementMethod, set in initView, to deliver
     * the taps.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }
    }

    /**
     * Only characters 16 to 32 are tappable: index 16 is the opening 《 and index 32 the closing 》,
     * and the exclusive end 33 stops before the following 的. Editing the sentence means recounting
     * both offsets.
     */
    private SpannableString getClickableSpan() {
        //设置下划线文字
        SpannableString spanableInfo = new SpannableString("申请人已全面阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款。");
        spanableInfo.setSpan(new Clickable(v -> {
            // 点击
            InfoWebActivity.start(this, 19);
        }), 16, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * One switch on the view id handles every tap in the form.
     */
    @OnClick({R.id.btn_next, R.id.btn_cancel, R.id.iv_back, R.id.tv_pick_view, R.id.tv_pick_view_zpt, R.id.tv_man,
            R.id.tv_woman, R.id.iv_card, R.id.iv_card_person, R.id.iv_request_location, R.id.container_addrs,
            R.id.container_opc_formal, R.id.container_opc_probation, R.id.container_reference,
            R.id.iv_business_license})
    public void onViewClicked(View view) {
        // Moves focus onto the tapped view and off any EditText; the picker methods then hide the
        // keyboard through getCurrentFocus, which returns this view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.btn_next:
                toNext();
                break;
            case R.id.container_reference:// 行业选择
                // options1 indexes both referenceListSp and listBeanList; the picker shows
                // whatever entries have loaded when it opens.
                OptionsPickerView optionsPickerView = new OptionsPickerView<String>(this);
                optionsPickerView.setPicker(referenceListSp);
                optionsPickerView.setOnOptionsSelectListener((options1, option2, options3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                optionsPickerView.show();
                break;
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.iv_request_location:// 通过地址获取经纬度
                // The keyword is the storefront district name followed by the trimmed street text,
                // for example the default "中山区" plus the typed street; cityPoisSearchClick chooses
                // the city.
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                    return;
                }
                cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                break;
            case R.id.iv_card:
                // Set before the chooser opens, so the later upload response stores its URL in
                // idcardurl2.
                urlType = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // The chooser opens only when storage and camera permission are both already
                // granted; container is shown behind it and hidden again by each chooser callback.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.iv_card_person:
                // Routes the upload response to idcardurl1 and ivCardPerson.
                urlType = 1;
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
                // Any urlType other than 1 or 2 routes the upload response to yyzz and the licence
                // image.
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
            case R.id.tv_man:
                // Stores the value sent as sex and swaps the highlight styling between the two
                // options.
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
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
            case R.id.container_opc_formal:
                // Formal plan: the promotion box becomes usable again.
                issy = "0";
                container_opc_formal.setBackgroundResource(R.drawable.bg_btn_accent_stroke);
                tv_opc_formal.setBackgroundResource(R.drawable.ic_opc_select);
                container_opc_probation.setBackgroundResource(R.drawable.bg_opc_unselect);
                tv_opc_probation.setBackgroundResource(R.drawable.ic_opc_unselect);
                cb_pay.setClickable(true);
                cb_pay.setEnabled(true);
                break;
            case R.id.container_opc_probation:
                // Trial plan: the promotion box is cleared and locked, so istg is sent as "0" and
                // showPayDialog uses the trial fee.
                issy = "1";
                container_opc_formal.setBackgroundResource(R.drawable.bg_opc_unselect);
                tv_opc_formal.setBackgroundResource(R.drawable.ic_opc_unselect);
                container_opc_probation.setBackgroundResource(R.drawable.bg_btn_accent_stroke);
                tv_opc_probation.setBackgroundResource(R.drawable.ic_opc_select);

                cb_pay.setChecked(false);
                cb_pay.setClickable(false);
                cb_pay.setEnabled(false);
                break;
            case R.id.btn_cancel:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap with its own message, so the
     * user fixes one field at a time. Only lon is tested for the coordinate because lat and lon
     * are set and cleared together in this class. After the checks it builds the request, parsing
     * lat, lon and profitrate to doubles, and posts it with regOpc.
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
        // The region checks use the codes, not the display names: the names have defaults, but the
        // codes stay null until a picker selection or a saved record supplies them.
        if (TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)) {
            ToastDialog.show(this, "请选择OPC驻址所在省市区");
            return;
        }
        if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
            ToastDialog.show(this, "请填写OPC驻址街道门牌号");
            return;
        }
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
        // Same rule for the home region: the default names shown in the picker do not count until
        // a selection sets the codes.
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

        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }

        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.realname = etName.getText().toString();
        bean.idcardno = etCardId.getText().toString();
        bean.age = et_age.getText().toString();
        bean.sex = sex;
        bean.province = mProvince;
        bean.city = mCity;
        bean.area = mDistrict;
        bean.address = etAddress.getText().toString();
        bean.country = household;
        bean.phone = etPhone.getText().toString();
        bean.qymc = et_zpt_name.getText().toString();
        bean.fddbrxm = et_fddbrxm.getText().toString();
        bean.fddbrgsd = et_fddbrgsd.getText().toString();
        bean.zzjgdmz = et_zzjgdmz.getText().toString();
        bean.idcardurl1 = idcardurl1;
        bean.idcardurl2 = idcardurl2;
        // Both spellings of the star type field carry the same value.
        bean.starType = "2";
        bean.startype = "2";
        bean.starpro = "1";
        bean.dpqy = dpqy;
        bean.dpcs = dpcs;
        bean.dpsf = dpsf;
        bean.dpyjdz = etAddressZPT.getText().toString();
        bean.orgLat = Double.parseDouble(lat);
        bean.orgLon = Double.parseDouble(lon);
        bean.yyzz = yyzz;
        bean.tradecode = tradecode;
        bean.profitrate = Double.parseDouble(profitrate);
        bean.OPCLevel = opcLevel;
        bean.zhifubao = et_zhifubao.getText().toString();
        bean.istg = cb_pay.isChecked() ? "1" : "0"; // 是否为推广 0 否 1 是
        bean.issy = issy;// 是否为试营业，0否 1是
        bean.shoplevel = "P";
        compositeDisposable.add(Api.getInstance().getApiService().regOpc(bean)
                .compose(new SimpleTransFormer<OpcInfo>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {
                    // Keeps the response's orgid for payment; a first registration goes on to the
                    // payment dialog, while a resubmission only confirms and closes after the
                    // toast.
                    @Override
                    public void onNext(OpcInfo data) {
                        setResult(RESULT_OK);
                        orgId = data.orgid;
                        if (isAgain) {
                            ToastDialog.show(RegOpcPActivity.this, "提交成功", () -> {
                                finish();
                            });
                        } else {
                            showPayDialog();
                        }
                    }
                }));
    }

    /**
     * Picks the amount: the trial plan uses realPayMoneyProbation; otherwise it is realPayMoney1,
     * plus realPayMoney2 when cb_pay is checked. Example: 1000 and 200 with the box checked give
     * 1200, shown as "1200.00". The pay callback checks for the client tested by isWeixinAvilible
     * only when payStely is 2, and the last callback records the chosen style.
     */
    private void showPayDialog() {
        if ("1".equals(issy)) {
            realPayMoney = realPayMoneyProbation;
        } else {
            realPayMoney = cb_pay.isChecked() ? realPayMoney1 + realPayMoney2 : realPayMoney1;
        }
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney),
                view -> payDialog.dismiss(),
                view -> {
                    if (payStely == 2) {
                        boolean wxAvilible = isWeixinAvilible(this);
                        if (wxAvilible) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(this, "当前设备没有安装微信客户端");
                        }
                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }
                }
                , style -> {
                    payStely = style;
                });

    }

    /**
     * Creates the order for orgId and realPayMoney, with service type "13" for the trial plan and
     * "10" otherwise. The returned string goes to the PayUtils call that matches payStely. Only a
     * success status there sets RESULT_OK and closes; any other status leaves the screen open.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        String serviceType = "1".equals(issy) ? "13" : "10";
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, realPayMoney, serviceType, buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(RegOpcPActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            // 判断resultStatus 为9000则代表支付成功
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(RegOpcPActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        if (TextUtils.equals(resultStatus, "0")) {
                                            // 判断resultStatus 为0则代表支付成功
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            default:
                        }
                    }
                }));
    }

    /**
     * Scans every installed package for an exact package-name match; a null list counts as not
     * installed.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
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
     * Codes of the home region (mProvince, mCity, mDistrict) and the storefront region (dpsf,
     * dpcs, dpqy); null until chosen or loaded, and toNext requires them.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String dpsf;
    private String dpcs;
    private String dpqy;
    /**
     * Display names used as each picker's initial selection. The storefront names are also read by
     * the POI search, so a search before any pick uses these defaults.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    String dpsf_cn = "辽宁";
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";

    /**
     * Opens the home region picker preset to the last chosen names. A selection stores the ids for
     * submission and the names for the next opening, and shows the names joined without
     * separators, whereas initData joins saved names with "/". Cancelling changes nothing.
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

                provinceName = province.getName();
                cityName = city.getName();
                districtName = district.getName();
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    /**
     * Same flow for the storefront region; the chosen district and city names here also feed the
     * POI search keyword and city.
     */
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
                dpsf = province.getId();
                dpcs = city.getId();
                dpqy = district.getId();

                dpsf_cn = province.getName();
                dpcs_cn = city.getName();
                dpqy_cn = district.getName();
                tvPickViewZPT.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPickerZPT.showCityPicker();
    }

    /**
     * While the image chooser exists, every result is passed to it and its callbacks handle the
     * photo. Only when there is no chooser does an OK result from another screen close this one
     * with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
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

    /**
     * Chooser callback: hides the overlay shown behind it.
     */
    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the chosen photo into the cache directory before uploading. Files at or below the
     * ignoreBy size of 100 pass through unchanged, and the filter keeps GIFs and empty paths out
     * of compression.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String path = getCacheDir().getAbsolutePath();
        Luban.with(this).load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(path1 -> !(TextUtils.isEmpty(path1) || (path1.toLowerCase().endsWith(".gif"))))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The upload dialog is created here, which is why fileUpload can hand
                        // uploadDialog to its subscriber.
                        uploadDialog = LoadingDialog.show(RegOpcPActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    // Fallback when compression fails. The originally chosen file, the outer
                    // onSuccess parameter, is decoded as RGB_565 and rewritten in place as JPEG at
                    // quality 75, then uploaded. If it cannot be decoded it is uploaded unchanged,
                    // and a write failure is only printed before the upload.
                    @Override
                    public void onError(Throwable e) {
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
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        bitmap.recycle();
                        fileUpload(file);
                    }
                })
                .launch();
    }

    /**
     * Posts the file as the multipart part "file", with the user id as orgid and an empty
     * fileName. The returned URL goes to the field chosen by urlType when the response arrives, so
     * urlType decides which photo is replaced.
     */
    private void fileUpload(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        if (urlType == 1) {
                            idcardurl1 = url;
                            GlideUtils.loadImageView(RegOpcPActivity.this, url, ivCardPerson);
                        } else if (urlType == 2) {
                            idcardurl2 = url;
                            GlideUtils.loadImageView(RegOpcPActivity.this, url, ivCard);
                        } else {
                            yyzz = url;
                            GlideUtils.loadImageView(RegOpcPActivity.this, url, iv_business_license);
                        }
                    }
                }));
    }

    /**
     * Chooser callback for a dismissed chooser: hides the overlay.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    // 地址
    private PoiSearch poiSearch;
    /**
     * Shown by cityPoisSearchClick before each search and dismissed in onGetPoiResult.
     */
    LoadingDialog searchDialog;

    /**
     * Creates the POI search and binds the result list to allPoiAddress, which the adapter holds
     * by reference, so clearing and refilling that list and then calling notifyDataSetChanged
     * updates the view.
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
                // A result whose address is the text "null" shows only its name.
                String address = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
                etAddressZPT.setText(allPoiAddress.get(position).name + "   " + address);
                // Coordinates are rounded to six decimals half-down; a latitude of 38.91412345
                // becomes "38.914123". They are assigned after setText because that call fires the
                // watcher that clears lat and lon.
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only onGetPoiResult does anything. On success it replaces the result list; on error it keeps
     * the previous results and shows a message while the list stays visible.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            searchDialog.dismiss();
            List<PoiInfo> poiList = result.getAllPoi();
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(poiList);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegOpcPActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
                //详情检索失败
            } else {
                //检索成功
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
     * Shows the result list and a loading dialog, then searches one page of up to 100 results in
     * the storefront city. When the city name is "市辖", the province name is used as the city
     * instead.
     */
    public void cityPoisSearchClick(String address) {
        container_addrs.setVisibility(View.VISIBLE);
        searchDialog = LoadingDialog.show(this);
        poiSearch.searchInCity((new PoiCitySearchOption()).city(dpcs_cn.equals("市辖") ? dpsf_cn : dpcs_cn)
                .keyword(address)//关键字
                .pageNum(0)//分页编号
                .pageCapacity(100)//分页容量
                .isReturnAddr(true));
    }

    /**
     * Releases the POI search before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        poiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Back first closes the POI result list; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }
}
