/*
 * Runs a one-screen registration form for an OPC shop at level "LS". On creation it starts four
 * independent requests: level and fee, country list, industry list, and any saved registration.
 * Their responses fill the form in whatever order they arrive. The user then completes text
 * fields, two region pickers, a map keyword search that yields coordinates, and three image
 * uploads. toNext checks the fields in a fixed order and posts one RequestBean to regOpc; for a
 * first registration it opens a payment dialog whose confirm button calls buyServiceFee and passes
 * the server's reply to an Alipay or WeChat payment helper. Mutable fields carry state between
 * these steps: region ids and names, lat/lon, the image URLs, urlType, orgId and payStely.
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
import android.text.SpannableString;
import android.text.Spanned;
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
 * Also serves as the image-select callback target of UploadImagePopupWindow; onSuccess,
 * onSDCardNotFound and cancel each hide the dim container that was made visible when the popup
 * opened.
 */
public class RegOpcLSActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    @BindView(R.id.et_fddbrxm)
    EditText et_fddbrxm;
    @BindView(R.id.et_fddbrgsd)
    EditText et_fddbrgsd;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.et_zzjgdmz)
    EditText et_zzjgdmz;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.cb_pay)
    CheckBox cb_pay;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.tv_reference)
    TextView tv_reference;
    @BindView(R.id.tv_opc_formal)
    TextView tv_opc_formal;
    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;


    /**
     * Two picker instances keep the home-address picker and the shop-address picker apart, each
     * with its own default config and listener; one shared picker would keep the listener of
     * whichever was opened last.
     */
    private CityPickerView mPicker = new CityPickerView();
    private CityPickerView mPickerZPT = new CityPickerView();
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Read from the "isAgain" extra; when true the button reads submit, the saved pay option is
     * locked in initData, and a successful regOpc finishes the screen instead of opening the
     * payment dialog.
     */
    private boolean isAgain = false;
    /**
     * Coordinates are kept as strings, and empty means none. They are set by a POI pick or by
     * saved info, and the etAddressZPT watcher clears them on any text change. toNext requires lon
     * to be non-empty and then parses both with Double.parseDouble.
     */
    private String lat = "";
    private String lon = "";
    private boolean startForRead = false;
    /**
     * household holds the country name as shown in the spinner, not its index; housePosition is
     * the matching index into arrayList and is kept in step with it.
     */
    private String household; //国别
    private ArrayAdapter<String> householdAdapter;
    /**
     * The spinner adapter wraps this list directly, so appending names and calling
     * notifyDataSetChanged is enough to update the dropdown.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private int housePosition = 0;
    private AddressDetailsAdapter areaPopAdapter;
    /**
     * Display labels for the industry picker, built in the same order as listBeanList, so a picker
     * index selects the matching bean.
     */
    private ArrayList<String> referenceListSp = new ArrayList<>();

    /**
     * Both stay empty until an industry is picked or loaded from saved info; toNext rejects the
     * form if either is empty and later parses profitrate as a double.
     */
    private String tradecode = "";
    private String profitrate = "";

    /**
     * Changed only by taps on tv_man or tv_woman; initData does not load it, so a resubmission
     * sends the default unless the user taps again.
     */
    private String sex = "男";
    /**
     * Records which image tile opened the popup: 1 routes the upload to idcardurl1, 2 to
     * idcardurl2, any other value to yyzz. It is read when the upload returns, so the most
     * recently tapped tile receives the URL.
     */
    private int urlType = 1;
    private String idcardurl1 = "";
    private String idcardurl2 = "";
    private String yyzz = "";
    /**
     * realPayMoney1 comes from the third comma field of arg7 and realPayMoney2 from arg5;
     * showPayDialog adds them into realPayMoney.
     */
    private double realPayMoney1 = 0.00;
    private double realPayMoney2 = 0.00;
    private double realPayMoney = 0.00;
    LoadingDialog uploadDialog;
    /**
     * Fixed at "1" and passed unchanged to buyServiceFee.
     */
    private String buyType = "1";
    /**
     * Starts at 2, which buyServiceFee routes to the WeChat branch. The payment dialog's selection
     * callback replaces it, and 0 routes to the Alipay branch.
     */
    private int payStely = 2;
    private Dialog payDialog;
    private List<SelectsublptIndustryListBean> listBeanList;
    String opcLevel;

    /**
     * Opens the form for resubmission of an existing registration.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegOpcLSActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Opens the form in read-only mode; setForRead is applied after the requests are started.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegOpcLSActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the intent flags touch btn_next. initView runs before the
        // requests because initPoiView creates the address adapter. setForRead can run at once,
        // since the later responses only set text and images, never enabled flags, so the
        // read-only state holds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_opc_ls);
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
     * Binds the country spinner to arrayList first, so the list fills in place when the state-list
     * request returns, and then installs the selection listener.
     */
    private void getCountry() {
        householdAdapter = new ArrayAdapter<>(this, R.layout.sp_country_layout, arrayList);
        householdAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_household.setAdapter(householdAdapter);

        LoadingDialog loadingDialog = LoadingDialog.show(RegOpcLSActivity.this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getStateList(requestBean)
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(loadingDialog) {

                    @Override
                    public void onNext(List<StateBean> stateBeans) {
                        // Names are appended, not replaced, so the list assumes this request runs
                        // only once per screen.
                        for (int i = 0; i < stateBeans.size(); i++) {
                            arrayList.add(stateBeans.get(i).name);
                        }
                        householdAdapter.notifyDataSetChanged();
                        // initData may have set household before this response arrived; this check
                        // and the loop in initData both try the selection, so the saved country is
                        // shown whichever response comes last.
                        if (!TextUtils.isEmpty(household) && arrayList.indexOf(household) >= 0) {
                            housePosition = arrayList.indexOf(household);
                            sp_household.setSelection(housePosition);
                        }

                    }
                }));

        sp_household.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the user's choice into household and housePosition, which toNext
                // submits.
                sp_household.setSelection(position, true);
                household = arrayList.get(position);
                housePosition = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the last remembered position.
                sp_household.setSelection(housePosition, true);
                household = arrayList.get(housePosition);

            }
        });

    }

    /**
     * Loads the level code and the two fee amounts that showPayDialog later adds together.
     */
    private void getOpcLevel() {
        LoadingDialog loadingDialog = LoadingDialog.show(RegOpcLSActivity.this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOpcLevel(requestBean)
                .compose(new SimpleTransFormer<>(OpcLevel.class))
                .subscribeWith(new DisposableWrapper<OpcLevel>(loadingDialog) {
                    @Override
                    public void onNext(OpcLevel opcLevel1) {
                        // arg7 must hold at least three comma-separated fields. For example,
                        // "A,B,300" gives opcLevel "A", realPayMoney1 300.0 and tv_fee "300".
                        opcLevel = opcLevel1.arg7.split(",")[0];
                        realPayMoney1 = Double.parseDouble(opcLevel1.arg7.split(",")[2]);
                        realPayMoney2 = Double.parseDouble(opcLevel1.arg5);
                        tv_money.setText(opcLevel1.arg5);
                        tv_fee.setText(opcLevel1.arg7.split(",")[2]);
                    }
                }));

    } @BindView(R.id.sp_household)
    Spinner sp_household;

    /**
     * Hides the action buttons and disables the personal-information inputs, the location button
     * and the two ID image tiles, so the loaded data can only be viewed.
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
        // The contract box is forced checked because the read-only view has no button that would
        // check it.
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Starts the industry-list request, then loads any saved registration for the current user id
     * and copies it into fields and views.
     */
    private void initData() {
        getSelectsublptIndustryList();
        LoadingDialog loadingDialog = LoadingDialog.show(RegOpcLSActivity.this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegOpcInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {

                    @Override
                    public void onNext(OpcInfo opcInfo) {
                        // On resubmission the earlier pay choice is shown and locked, so
                        // showPayDialog is not reached with a changed option.
                        if (isAgain) {
                            cb_pay.setChecked("1".equals(opcInfo.istg));
                            cb_pay.setEnabled(false);
                        }
                        if (!TextUtils.isEmpty(opcInfo.country)) {
                            household = opcInfo.country;
                            // The list may still be empty if the country list has not arrived; in
                            // that case getCountry's callback performs the selection later.
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (household.equals(arrayList.get(i))) {
                                    housePosition = i;
                                    break;
                                }
                            }
                            sp_household.setSelection(housePosition);
                        }

                        // Both ids and display names are restored, so validation passes and
                        // initPickView opens on the saved region.
                        if (!TextUtils.isEmpty(opcInfo.province_cn)) {
                            mProvince = opcInfo.province;
                            mCity = opcInfo.city;
                            mDistrict = opcInfo.area;
                            provinceName = opcInfo.province_cn;
                            cityName = opcInfo.city_cn;
                            districtName = opcInfo.area_cn;
                            // Loaded regions are joined with "/", while a fresh pick from either
                            // picker is shown without separators.
                            tvPickView.setText(opcInfo.province_cn + "/" + opcInfo.city_cn + "/" + opcInfo.area_cn);
                        }
                        if (!TextUtils.isEmpty(opcInfo.dpsf_cn)) {
                            dpsf = opcInfo.dpsf;
                            dpcs = opcInfo.dpcs;
                            dpqy = opcInfo.dpqy;
                            dpsf_cn = opcInfo.dpsf_cn;
                            dpcs_cn = opcInfo.dpcs_cn;
                            dpqy_cn = opcInfo.dpqy_cn;
                            tvPickViewZPT.setText(opcInfo.dpsf_cn + "/" + opcInfo.dpcs_cn + "/" + opcInfo.dpqy_cn);
                        }

                        // tradename is shown, while tradecode and profitrate are kept for
                        // submission, as the industry picker does.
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
                        // This must run before lon and lat are assigned below: the text watcher
                        // clears the coordinates on every text change, so the reverse order would
                        // wipe the loaded location.
                        etAddressZPT.setText(opcInfo.dpyjdz);
                        et_fddbrxm.setText(opcInfo.fddbrxm);
                        et_fddbrgsd.setText(opcInfo.fddbrgsd);
                        et_zzjgdmz.setText(opcInfo.zzjgdmz);
                        etName.setText(opcInfo.realname);
                        etCardId.setText(opcInfo.idcardno);
                        // A saved age of "0" leaves the field empty, so toNext will ask for an
                        // age.
                        if (!"0".equals(opcInfo.age))
                            et_age.setText(opcInfo.age);
                        et_zhifubao.setText(opcInfo.zhifubao);
                        // A longitude of "0.0" counts as no location, so the user must fetch
                        // coordinates again.
                        if (!TextUtils.isEmpty(opcInfo.orgLon) && !"0.0".equals(opcInfo.orgLon)) {
                            lon = opcInfo.orgLon;
                            lat = opcInfo.orgLat;
                            tv_location.setText(lon + "," + lat);
                        }
                        // The URLs are restored even when empty; only non-empty ones are loaded
                        // into the image tiles, and toNext requires all three.
                        idcardurl1 = opcInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1))
                            GlideUtils.loadImageView(RegOpcLSActivity.this, idcardurl1,ivCardPerson);
                        idcardurl2 = opcInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2))
                            GlideUtils.loadImageView(RegOpcLSActivity.this, idcardurl2,ivCard);
                        yyzz = opcInfo.yyzz;
                        if (!TextUtils.isEmpty(yyzz))
                            GlideUtils.loadImageView(RegOpcLSActivity.this, yyzz,iv_business_license);
                    }
                }));
    }

    /**
     * Loads industries for retailer type "2" without a loading dialog. It fills listBeanList and
     * the picker labels that the container_reference click uses.
     */
    private void getSelectsublptIndustryList() {
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService()
                .getSelectsublptIndustryList(requestBean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> selectsublptIndustryListBean) {
                        listBeanList = selectsublptIndustryListBean;
                        for (int i = 0; i < selectsublptIndustryListBean.size(); i++) {
                            // Each label is the name, five spaces, then the rate times 100 as a
                            // percentage; for example, a rate of "0.05" gives "5.00%".
                            referenceListSp.add(selectsublptIndustryListBean.get(i).industryName + "     " + new BigDecimal(selectsublptIndustryListBean.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString() + "%");
                        }
                    }
                }));


    }


    /**
     * Makes the contract title in tv1 tappable, sets up POI search, and ties the shop street
     * address to its coordinates.
     */
    private void initView() {
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();
        // Any edit to the shop street address voids the fetched coordinates, so toNext refuses to
        // submit until a POI is picked again.
        etAddressZPT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tv_location.setText("");
                lon = "";
                lat = "";

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The span runs from index 16 up to 33 exclusive, which is exactly the 17 characters of the
     * bracketed contract title; if the sentence changes, these offsets must change with it.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener onClickListener = view -> {
            InfoWebActivity.start(this, 19);
        };
        SpannableString spanableInfoFlicker = new SpannableString("申请人已全面阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款。");
        //设置文字的单击事件
        spanableInfoFlicker.setSpan(new Clickable(onClickListener), 16, 33,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfoFlicker;
    }

    /**
     * 重点:
     * 1.使用ClickableSpan
     * 2.对TextView设置MovementMethod
     * 3.需要把事件交给系统,不能自己处理
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * Tapping the span calls this wrapped listener, which opens InfoWebActivity with 19. Taps
         * only reach the span because initView gives tv1 a LinkMovementMethod.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View view) {
            mListener.onClick(view);
        }

    }

    /**
     * Ids of the shop region, set only by the ZPT picker or by saved info; the matching *_cn names
     * below are display names and picker defaults.
     */
    private String dpqy;
    private String dpcs;
    private String dpsf;


    /**
     * Dispatches every tappable control on the form through one handler.
     */
    @OnClick({R.id.iv_back, R.id.btn_next, R.id.btn_cancel, R.id.container_reference, R.id.container_addrs,
            R.id.tv_pick_view, R.id.tv_man, R.id.tv_woman, R.id.iv_card, R.id.iv_card_person, R.id.iv_business_license
            , R.id.iv_request_location, R.id.tv_pick_view_zpt})
    public void onViewClicked(View view) {
        // Moves focus onto the tapped view, so any EditText being edited loses focus before the
        // action runs.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.btn_next:
                toNext();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.container_reference:
                // A new picker is built on each tap from the current labels; if the industry list
                // has not arrived yet, it has nothing to offer.
                OptionsPickerView<String> optionsPickerView = new OptionsPickerView<>(this);
                optionsPickerView.setPicker(referenceListSp);
                optionsPickerView.setOnOptionsSelectListener((options1, options2, options3) -> {
                    // options1 indexes listBeanList directly, since the labels were built from it
                    // in the same order.
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                optionsPickerView.show();
                break;
            case R.id.container_addrs:
                // Tapping the dim overlay closes the POI result list without choosing an address.
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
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
            case R.id.iv_card_person:
                // Each of the three image tiles sets urlType and then shares one lazily created
                // popup. The popup opens only if both storage and camera permissions are already
                // granted; otherwise a toast is shown.
                urlType = 1;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(RegOpcLSActivity.this) && PermissionUtil.checkCameraPermission(RegOpcLSActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegOpcLSActivity.this, "请赋予权限");
                }
                break;
            case R.id.iv_card:
                urlType = 2;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(RegOpcLSActivity.this) && PermissionUtil.checkCameraPermission(RegOpcLSActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegOpcLSActivity.this, "请赋予权限");
                }

                break;
            case R.id.iv_business_license:
                urlType = 3;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(RegOpcLSActivity.this) && PermissionUtil.checkCameraPermission(RegOpcLSActivity.this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(RegOpcLSActivity.this, "请赋予权限");
                }
                break;
            case R.id.iv_request_location:
                // The search keyword is the shop district name followed by the typed street text.
                // dpqy_cn keeps its default until a shop region is chosen, so the search can run
                // against the default district.
                if (TextUtils.isEmpty(etAddressZPT.getText().toString()))
                    ToastDialog.show(RegOpcLSActivity.this, "请输入具体位置");
                else
                    cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                break;
        }
    }

    /**
     * Checks fields top to bottom and stops at the first empty one with a toast. Only when every
     * check passes does it build the request and call regOpc.
     */
    private void toNext() {
        if (TextUtils.isEmpty(et_zpt_name.getText().toString())) {
            ToastDialog.show(RegOpcLSActivity.this, "请填写OPC电商名称");
        } else if (TextUtils.isEmpty(tradecode) || TextUtils.isEmpty(profitrate)) {
            ToastDialog.show(RegOpcLSActivity.this, "请选择行业");
        } else if (TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)) {
            ToastDialog.show(RegOpcLSActivity.this, "请选择OPC驻址所在省市区");
        } else if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
            ToastDialog.show(RegOpcLSActivity.this, "请填写OPC驻址街道门牌号");
        } else if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(RegOpcLSActivity.this, "请获取OPC驻址坐标");
        } else if (TextUtils.isEmpty(et_fddbrxm.getText().toString())) {
            ToastDialog.show(RegOpcLSActivity.this, "请填写负责人姓名");
        } else if (TextUtils.isEmpty(et_fddbrgsd.getText().toString())) {
            ToastDialog.show(RegOpcLSActivity.this, "请填写企业电话");
        } else if (TextUtils.isEmpty(et_zzjgdmz.getText().toString())) {
            ToastDialog.show(RegOpcLSActivity.this, "请填写负责人身份证号码");
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(RegOpcLSActivity.this, "请填写真实姓名");
        } else if (TextUtils.isEmpty(household)) {
            ToastDialog.show(RegOpcLSActivity.this, "请选择国籍");
        } else if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(this, "请填写身份证号码");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(RegOpcLSActivity.this, "请选择家庭地址所在省市区");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(this, "请填写家庭地址街道门牌号");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(this, "请填写联系电话");
        } else if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(this, "请填写年龄");
        } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝");
        } else if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(RegOpcLSActivity.this, "请上传身份证照片");
        } else if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(RegOpcLSActivity.this, "请上传申请人与代理或推广人合影照片");
        } else if (TextUtils.isEmpty(yyzz)) {
            ToastDialog.show(RegOpcLSActivity.this, "请上传营业执照照片");
        } else if (!ck.isChecked()) {
            ToastDialog.show(RegOpcLSActivity.this, "请仔细阅读合同后，勾选！");
        } else {
            // The request carries both the home region (mProvince, mCity, mDistrict) and the shop
            // region (dpsf, dpcs, dpqy), plus fixed level fields.
            LoadingDialog loadingDialog = LoadingDialog.show(RegOpcLSActivity.this);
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
            // Both spellings of the star-type field are sent with the same value.
            requestBean.starType = "2";
            requestBean.startype = "2";
            requestBean.starpro = "1";

            requestBean.dpqy = dpqy;
            requestBean.dpcs = dpcs;
            requestBean.dpsf = dpsf;
            requestBean.dpyjdz = etAddressZPT.getText().toString();
            // These parses depend on lat and lon being numeric strings; here they come only from
            // POI coordinates or saved info.
            requestBean.orgLat = Double.parseDouble(lat);
            requestBean.orgLon = Double.parseDouble(lon);
            requestBean.yyzz = yyzz;
            requestBean.tradecode = tradecode;
            requestBean.profitrate = Double.parseDouble(profitrate);
            requestBean.OPCLevel = opcLevel;
            requestBean.zhifubao = et_zhifubao.getText().toString();
            // The pay checkbox is sent as "1" or "0", the same encoding initData reads back from
            // istg.
            requestBean.istg = cb_pay.isChecked() ? "1" : "0";
            requestBean.shoplevel = "LS";

            compositeDisposable.add(Api.getInstance().getApiService()
                    .regOpc(requestBean)
                    .compose(new SimpleTransFormer<>(OpcInfo.class))
                    .subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {
                        @Override
                        public void onNext(OpcInfo tips) {
                            // RESULT_OK is set before either branch, so the screen reports success
                            // even if the payment dialog is later dismissed. orgId is kept for
                            // buyServiceFee.
                            setResult(Activity.RESULT_OK);
                            orgId = tips.orgid;
                            if (isAgain) {
                                ToastDialog.show(RegOpcLSActivity.this, "提交成功", () -> finish());
                            } else {
                                showPayDialog();
                            }
                        }

                    }));
        }

    }

    private String orgId;

    /**
     * Adds the optional fee when cb_pay is checked; for example, 300.0 plus 99.0 is shown as
     * "399.00" by the "0.00" format, and 300.0 alone as "300.00".
     */
    private void showPayDialog() {
        if (cb_pay.isChecked()) {
            realPayMoney = realPayMoney1 + realPayMoney2;
        } else {
            realPayMoney = realPayMoney1;
        }
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), v -> {
            payDialog.dismiss();
        }, v -> {
            // The WeChat channel (2) is allowed only if the client package is installed; any other
            // channel goes straight to buyServiceFee.
            if (payStely == 2)
                if (isWeixinAvilible(this)) {
                    buyServiceFee();
                    payDialog.dismiss();
                } else {
                    ToastDialog.show(this, "当前设备没有安装微信客户端");
                }
            else {
                buyServiceFee();
                payDialog.dismiss();
            }
        }, payStely -> {
            // Keeps the channel chosen in the dialog, which both the confirm check above and
            // buyServiceFee read.
            this.payStely = payStely;
        });
    }

    /**
     * Creates the payment order for orgId with the amount computed in showPayDialog, and passes
     * the returned string to the helper for the chosen channel.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, realPayMoney, "10", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String o) {
                        // Only channels 0 and 2 are handled; any other value fetches the order
                        // string but starts no payment.
                        switch (payStely) {
                            case 0://支付宝支付
                                PayUtils.aliPay(RegOpcLSActivity.this, o, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultInfo) {
                                        // Only a result of "9000" sets RESULT_OK and finishes; any
                                        // other result leaves the form open so the user can pay
                                        // again.
                                        if (TextUtils.equals(resultInfo, "9000")) {
                                            setResult(Activity.RESULT_OK);
                                            finish();

                                        }
                                    }
                                });
                                break;
                            case 2://微信支付
                                PayUtils.weixinPay(RegOpcLSActivity.this, o, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultInfo) {
                                        // Only a result of "0" sets RESULT_OK and finishes; any
                                        // other result leaves the form open.
                                        if (TextUtils.equals(resultInfo, "0")) {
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
     * Scans every installed package's name for "com.tencent.mm" and returns false if the list is
     * null or contains no match.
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
     * Region ids for the home address. They stay null until a pick or saved info sets them, so the
     * default names below only preselect the picker and never satisfy validation.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;

    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";

    String dpsf_cn = "辽宁";
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";


    /**
     * Opens the home-address picker on the last chosen or saved names. A selection stores ids for
     * submission and names as the next defaults.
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
     * Same as initPickView for the shop region; a selection here also changes the city and
     * district used by the POI search.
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
     * Hides the dim container first. Once the image popup has been created, every activity result
     * is forwarded to it; before that, any RESULT_OK result finishes this screen with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null)
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        else {
            super.onActivityResult(requestCode, resultCode, data);
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Closes the dim overlay when the popup cannot use storage.
     */
    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the chosen image into the app cache before upload. Files under the 100 KB
     * ignoreBy threshold, and paths that are empty or end in ".gif", are left out of Luban's
     * compression.
     */
    @Override
    public void onSuccess(final File imageFile) {

        container.setVisibility(View.GONE);
        String path = this.getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(imageFile)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(filePath -> !(TextUtils.isEmpty(filePath) || (filePath.toLowerCase().endsWith(".gif"))))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // uploadDialog is created here and handed to fileUpload's
                        // DisposableWrapper, so later steps assume onStart has run.
                        uploadDialog = LoadingDialog.show(RegOpcLSActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed copy in the cache directory is uploaded, not the original
                        // file.
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is overwritten in place as
                        // RGB_565 JPEG at quality 75 and then uploaded, unless writing it fails.
                        Bitmap bitmap = null;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        // RGB_565 uses two bytes per pixel, which lowers memory use while decoding
                        // for the fallback re-encode.
                        bitmap = BitmapFactory.decodeFile(imageFile.getPath(), options);
                        if (bitmap == null) {
                            fileUpload(imageFile);
                            return;
                        }
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            bitmap.recycle();
                            // The upload never starts on this path, so the dialog from onStart
                            // must be dismissed here.
                            uploadDialog.dismiss();
                            ToastDialog.show(RegOpcLSActivity.this, "图片处理失败");
                            return;
                        }
                        bitmap.recycle();
                        fileUpload(imageFile);
                    }
                }).launch();

    }

    /**
     * Sends the file as the multipart part "file", with the user id as "orgid" and an empty
     * "fileName". The returned URL is stored in the slot chosen by urlType and shown in the
     * matching tile.
     */
    private void fileUpload(File imageFile) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
        builder.addPart(part);
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        // uploadDialog is the dialog shown in Luban's onStart; DisposableWrapper receives it for
        // this request.
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        // urlType is read now, not when the image was picked, so tapping another
                        // tile during an upload routes this result to that tile.
                        if (urlType == 1) {
                            idcardurl1 = url;
                            GlideUtils.loadImageView(RegOpcLSActivity.this, url,ivCardPerson);
                        } else if (urlType == 2) {
                            idcardurl2 = url;
                            GlideUtils.loadImageView(RegOpcLSActivity.this, url,ivCard);
                        } else {
                            yyzz = url;
                            GlideUtils.loadImageView(RegOpcLSActivity.this, url,iv_business_license);
                        }

                    }
                }));
    }

    /**
     * A full-screen dim layer shown behind the image popup and hidden by each popup outcome.
     */
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Popup dismissed without a choice; hides the dim layer again.
     */
    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }


    private PoiSearch poiSearch;

    /**
     * Creates the POI search client and its result list. Picking a result fills the shop street
     * address and the coordinates and closes the overlay.
     */
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener((adapter, view, position) -> {

            String address;
            // A literal "null" address string is replaced by an empty one, so it is not written
            // into the address field.
            if ("null".equals(allPoiAddress.get(position).address)) {
                address = "";
            }else{
                address = allPoiAddress.get(position).address;
            }
            // The text is set before lat and lon are assigned, because the text watcher clears
            // both on this change.
            etAddressZPT.setText(allPoiAddress.get(position).name +"   "+address);

            // Coordinates are cut to six decimals with BigDecimal rounding mode 5
            // (ROUND_HALF_DOWN); for example, 38.91401234 becomes "38.914012".
            lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, 5).toPlainString();
            lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, 5).toPlainString();

            tv_location.setText(lon + "," + lat);
            container_addrs.setVisibility(View.GONE);
        });

    }

    /**
     * Shows the result overlay and a loading dialog, then searches up to 100 POIs on page 0 in the
     * shop city. When the city name is "市辖", the province name is used as the city instead.
     */
    public void cityPoisSearchClick(String keyword) {
        container_addrs.setVisibility(View.VISIBLE);

        searchDialog = LoadingDialog.show(RegOpcLSActivity.this);
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(dpcs_cn.equals("市辖") ? dpsf_cn : dpcs_cn)
                .keyword(keyword)
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true)
        );
    }

    LoadingDialog searchDialog;
    List<PoiInfo> allPoiAddress = new ArrayList<>();
    /**
     * Receives the POI search results; only onGetPoiResult has a body.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The loading dialog from cityPoisSearchClick is closed on every result, success or
            // error.
            searchDialog.dismiss();
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // On success the old results are replaced; on error the previous list stays in the
            // still-open overlay, and a toast asks for a correct address.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();

            } else {
                ToastDialog.show(RegOpcLSActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    /**
     * Releases the POI search client created in initPoiView before the base teardown.
     */
    @Override
    protected void onDestroy() {
        poiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Back first closes an open POI result overlay, and only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Overrides BaseActivity's hook to return true for this screen.
     */
    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }
}
