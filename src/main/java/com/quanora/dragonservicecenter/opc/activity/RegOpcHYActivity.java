/*
 * Runs a sign-up form for an OPC store. It loads lookup data and any saved application from the
 * server, collects personal, store and location details plus three uploaded images, checks them,
 * submits the form and, on a first sign-up, takes payment. onCreate starts four separate requests
 * (store level and fees, country list, industry list, saved application). Their callbacks fill
 * shared fields such as household, arrayList and the fee totals, and the order in which they
 * finish is not fixed. The store's coordinates come from a POI search limited to one city and are
 * cleared whenever the street text changes. Uploaded image URLs are routed by urlType into one of
 * three fields, and two launch modes (resubmission and read-only) change what can be edited and
 * what happens after submit.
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
 * Implements the image popup's listener, so onSuccess, onSDCardNotFound and cancel receive the
 * popup's outcome; each of them hides the overlay container that was shown when the popup opened.
 */
public class RegOpcHYActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    /**
     * Sent as istg, "1" when checked. On a formal application a checked box adds realPayMoney2 to
     * the price; choosing the trial option forces it off and disables it.
     */
    @BindView(R.id.cb_pay)
    CheckBox cb_pay;

    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Overlay made visible just before the image popup is shown and hidden again on every popup
     * outcome, in onActivityResult and when an upload starts.
     */
    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.et_age)
    EditText et_age;
    /**
     * Agreement box; toNext refuses to submit unless it is checked. Read-only mode checks it and
     * locks it.
     */
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_1)
    TextView tv1;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_fee)
    TextView tv_fee;

    /**
     * Panel holding the POI result list. A search shows it, and picking a result, tapping the
     * panel or pressing back hides it again.
     */
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;

    @BindView(R.id.tv_fee_probation)
    TextView tv_fee_probation;

    @BindView(R.id.container_opc_formal)
    FrameLayout container_opc_formal;
    @BindView(R.id.container_opc_probation)
    FrameLayout container_opc_probation;
    @BindView(R.id.tv_opc_formal)
    TextView tv_opc_formal;
    @BindView(R.id.tv_opc_probation)
    TextView tv_opc_probation;

    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Home address and store address each get their own picker, so their default names and
     * selection listeners stay independent. Both are bound to the activity in onCreate before any
     * showCityPicker call.
     */
    private CityPickerView mPicker = new CityPickerView();
    private CityPickerView mPickerZPT = new CityPickerView();

    /**
     * Resubmission launch: the saved application is loaded, the promotion box and the trial/formal
     * choice are locked to their saved values, and a successful submit ends with a toast instead
     * of the pay dialog.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegOpcHYActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Read-only launch: the form is filled from saved data but the submit buttons are hidden and
     * most inputs are disabled.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegOpcHYActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    private boolean isAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_opc_hy);
        ButterKnife.bind(this);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        if (isAgain) {
            btn_next.setText("提交申请");
        }
        // The flag is read here, but setForRead runs only after the requests below have been
        // started. The form is locked at once, and initData's callback fills it in later.
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        mPicker.init(this);
        mPickerZPT.init(this);
        initView();
        // These calls only start asynchronous requests, so this order does not decide which
        // response arrives first. getCountry and initData both try to position the country spinner
        // for that reason.
        getOpcLevel();
        getCountry();
        initData();
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Store coordinates kept as strings. An empty lon means no usable location, which toNext
     * rejects, and at submit both are turned into doubles with Double.parseDouble.
     */
    private String lat = "", lon = "";
    //只读
    private boolean startForRead = false;

    /**
     * Selected country name. initData may set it before the country list has loaded, so the list
     * callback checks it again once the names arrive.
     */
    private String household;
    private ArrayList<String> arrayList = new ArrayList<String>();
    private ArrayAdapter<String> householdAdapter;
    @BindView(R.id.sp_household)
    Spinner sp_household;
    /**
     * Index of the last chosen country; onNothingSelected goes back to it.
     */
    private int housePosition = 0;

    /**
     * Binds the spinner to arrayList at once, before any data exists, and then fills the list from
     * the state-list request. The adapter shares arrayList, so later additions appear after
     * notifyDataSetChanged.
     */
    private void getCountry() {
        householdAdapter = new ArrayAdapter<String>(this, R.layout.sp_country_layout, arrayList);
        householdAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);    //设置样式
        sp_household.setAdapter(householdAdapter); //加载适配器
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(requestBean).compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(dialog) {
                    @Override
                    public void onNext(List<StateBean> value) {
                        for (int i = 0; i < value.size(); i++) {
                            arrayList.add(value.get(i).name);
                        }
                        householdAdapter.notifyDataSetChanged();
                        // Covers the case where the saved application arrived first. If household
                        // is not in the list, indexOf returns -1 and the current selection is left
                        // alone.
                        if (!TextUtils.isEmpty(household) && arrayList.indexOf(household) >= 0) {
                            housePosition = arrayList.indexOf(household);
                            sp_household.setSelection(housePosition);
                        }

                    }
                }));
        // Keeps household and housePosition in step with whatever row the spinner reports as
        // selected.
        sp_household.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_household.setSelection(position, true);
                household = arrayList.get(position);
                housePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sp_household.setSelection(housePosition, true);
                household = arrayList.get(housePosition);
            }
        });
    }

    String opcLevel;
    /**
     * Fee components filled by getOpcLevel: realPayMoney1 is the base fee, realPayMoney2 the extra
     * charged when cb_pay is checked, and realPayMoneyProbation the trial price. showPayDialog
     * combines them.
     */
    private double realPayMoney1 = 0, realPayMoney2 = 0, realPayMoneyProbation = 0;

    private void getOpcLevel() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getOpcLevel(requestBean).compose(new SimpleTransFormer<>(OpcLevel.class))
                .subscribeWith(new DisposableWrapper<OpcLevel>(dialog) {
                    @Override
                    public void onNext(OpcLevel opcLevel1) {
                        // arg8 is split on commas: the first part becomes opcLevel and the third
                        // part the base fee. For example "A,B,300" gives opcLevel "A" and
                        // realPayMoney1 300.0. arg8 needs at least three parts and a numeric third
                        // one, or this callback throws.
                        opcLevel = opcLevel1.arg8.split(",")[0];
                        realPayMoney1 = Double.parseDouble(opcLevel1.arg8.split(",")[2]);
                        realPayMoney2 = Double.parseDouble(opcLevel1.arg5);
                        // The raw server strings are shown as they are. The parsed doubles are
                        // kept only for the pay amount.
                        tv_money.setText(opcLevel1.arg5);
                        tv_fee.setText(opcLevel1.arg8.split(",")[2]);
                        tv_fee_probation.setText(opcLevel1.arg6);
                        realPayMoneyProbation = Double.parseDouble(opcLevel1.arg6);
                    }
                }));
    }

    //设置只读
    private void setForRead() {
        // Hiding the button row removes every path to toNext, so a read-only screen cannot submit.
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

        // The agreement box is shown ticked so the read-only form looks complete.
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);

    }

    /**
     * listBeanList and referenceListSp are parallel: label i in the picker belongs to bean i. The
     * industry picker depends on this to map a chosen index back to code and rate.
     */
    private List<SelectsublptIndustryListBean> listBeanList;
    private ArrayList<String> referenceListSp = new ArrayList<>();

    /**
     * Starts the industry-list load, then fetches the user's saved application and copies each
     * non-empty part into the form fields and the state used by toNext. Both id fields of the
     * request carry the same stored user id.
     */
    private void initData() {
        getSelectsublptIndustryList();
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getRegOpcInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcInfo opcInfo) {
                        if (isAgain) {
                            // In resubmission mode the saved promotion flag ("1" means checked)
                            // and the trial/formal choice are shown and then locked.
                            cb_pay.setChecked("1".equals(opcInfo.istg));
                            cb_pay.setEnabled(false);
                            if ("1".equals(opcInfo.issy)) {
                                // 试用
                                container_opc_formal.setBackgroundResource(R.drawable.bg_opc_unselect);
                                tv_opc_formal.setBackgroundResource(R.drawable.ic_opc_unselect);
                                container_opc_probation.setBackgroundResource(R.drawable.bg_btn_accent_stroke);
                                tv_opc_probation.setBackgroundResource(R.drawable.ic_opc_select);
                            } else {
                                // 正式
                                container_opc_formal.setBackgroundResource(R.drawable.bg_btn_accent_stroke);
                                tv_opc_formal.setBackgroundResource(R.drawable.ic_opc_select);

                                container_opc_probation.setBackgroundResource(R.drawable.bg_opc_unselect);
                                tv_opc_probation.setBackgroundResource(R.drawable.ic_opc_unselect);
                            }
                            container_opc_formal.setClickable(false);
                            container_opc_probation.setClickable(false);
                            // Copying issy keeps both the resubmitted request and any price choice
                            // on the saved mode rather than the default "0".
                            issy = opcInfo.issy;
                        }

                        if (!TextUtils.isEmpty(opcInfo.country)) {
                            household = opcInfo.country;
                            // Matches by name. If the country list has not arrived yet, the loop
                            // finds nothing and getCountry's callback does the positioning later.
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (household.equals(arrayList.get(i))) {
                                    housePosition = i;
                                    break;
                                }
                            }
                            sp_household.setSelection(housePosition);
                        }

                        if (!TextUtils.isEmpty(opcInfo.province_cn)) {
                            // Region ids are what gets submitted. The Chinese names are shown and
                            // also become the picker's default position the next time it opens.
                            mProvince = opcInfo.province;
                            mCity = opcInfo.city;
                            mDistrict = opcInfo.area;
                            provinceName = opcInfo.province_cn;
                            cityName = opcInfo.city_cn;
                            districtName = opcInfo.area_cn;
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

                        // Industry code, name and rate are restored together, so toNext's checks
                        // on tradecode and profitrate pass without opening the picker again.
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
                        // An age of "0" counts as unset, and the field is left empty for the user
                        // to fill.
                        if (!"0".equals(opcInfo.age)) {
                            et_age.setText(opcInfo.age);
                        }

                        et_zhifubao.setText(opcInfo.zhifubao);
                        // This must come after etAddressZPT.setText above, because that call fires
                        // the text watcher, which clears lat and lon. A missing longitude or "0.0"
                        // counts as no location, so the user has to search again.
                        if (!TextUtils.isEmpty(opcInfo.orgLon) && !"0.0".equals(opcInfo.orgLon)) {
                            lon = opcInfo.orgLon;
                            lat = opcInfo.orgLat;
                            tv_location.setText(lon + "," + lat);
                        }

                        // Storing the saved URLs lets toNext treat these images as already
                        // uploaded. A new upload overwrites them.
                        idcardurl1 = opcInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegOpcHYActivity.this, idcardurl1, ivCardPerson);
                        }
                        idcardurl2 = opcInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(RegOpcHYActivity.this, idcardurl2, ivCard);
                        }
                        yyzz = opcInfo.yyzz;
                        if (!TextUtils.isEmpty(yyzz)) {
                            GlideUtils.loadImageView(RegOpcHYActivity.this, yyzz, iv_business_license);
                        }

                    }
                }));
    }

    /**
     * Loads the industry list without a loading dialog. Until it returns, referenceListSp is empty
     * and the industry picker has nothing to show.
     */
    private void getSelectsublptIndustryList() {
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(requestBean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> value) {
                        listBeanList = value;
                        for (int i = 0; i < value.size(); i++) {
                            // Each label is the name, five spaces, and the rate times 100. For
                            // example, a profitRate of "0.15" becomes "15.00%", since the product
                            // keeps the two decimal places of the string.
                            referenceListSp.add(value.get(i).industryName + "     " + new BigDecimal(value.get(i).profitRate)
                                    .multiply(new BigDecimal(100)).toPlainString() + "%");
                        }
                    }
                }));
    }

    @BindView(R.id.tv_reference)
    TextView tv_reference;

    /**
     * Makes the contract link in tv1 tappable, sets up the POI search and list, and watches the
     * store street field.
     */
    private void initView() {
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();
        etAddressZPT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to the street text, typed or set in code, throws away the
                // coordinates. toNext then insists on a new location search for the edited
                // address.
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
     * Builds the agreement sentence with only the contract title clickable; a tap opens
     * InfoWebActivity with id 19.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener clickListener = view -> {
            InfoWebActivity.start(RegOpcHYActivity.this, 19);
        };
        SpannableString spanableInfoFlicker = new SpannableString("申请人已全面阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款。");
        // Offsets 16 to 33 cover the contract title from its opening bracket up to and including
        // its closing bracket. If the sentence changes, these offsets must be recounted.
        spanableInfoFlicker.setSpan(new Clickable(clickListener), 16, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfoFlicker;
    }

    /**
     * Adapts a plain click listener to ClickableSpan so a lambda can serve as the link action.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

    }

    @OnClick({R.id.container_opc_probation, R.id.container_opc_formal, R.id.iv_request_location,
            R.id.container_addrs, R.id.btn_next, R.id.tv_woman, R.id.tv_man, R.id.tv_pick_view,
            R.id.tv_pick_view_zpt, R.id.iv_card_person, R.id.iv_card, R.id.iv_business_license, R.id.iv_back,
            R.id.btn_cancel, R.id.container_reference})
    public void onViewClicked(View view) {
        // Moving focus to the tapped view takes it away from any EditText being typed in.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_cancel:
                this.finish();
                break;
            case R.id.container_opc_probation:
                // Trial mode ("1") is priced only by realPayMoneyProbation, so the promotion box
                // is cleared and locked to keep istg at "0".
                issy = "1";
                container_opc_formal.setBackgroundResource(R.drawable.bg_opc_unselect);
                tv_opc_formal.setBackgroundResource(R.drawable.ic_opc_unselect);

                container_opc_probation.setBackgroundResource(R.drawable.bg_btn_accent_stroke);
                tv_opc_probation.setBackgroundResource(R.drawable.ic_opc_select);

                cb_pay.setChecked(false);
                cb_pay.setClickable(false);
                cb_pay.setEnabled(false);
                break;
            case R.id.container_opc_formal:
                issy = "0";
                container_opc_formal.setBackgroundResource(R.drawable.bg_btn_accent_stroke);
                tv_opc_formal.setBackgroundResource(R.drawable.ic_opc_select);

                container_opc_probation.setBackgroundResource(R.drawable.bg_opc_unselect);
                tv_opc_probation.setBackgroundResource(R.drawable.ic_opc_unselect);
                // Switching back to formal unlocks the promotion box but does not tick it again.
                cb_pay.setClickable(true);
                cb_pay.setEnabled(true);
                break;
            case R.id.container_reference:
                // A new picker is built on each tap from the current labels. Its selection index
                // is used directly on listBeanList, which holds because both lists are built in
                // the same loop.
                OptionsPickerView<String> fldspPicker = new OptionsPickerView<String>(this);
                fldspPicker.setPicker(referenceListSp);
                fldspPicker.setOnOptionsSelectListener((options1, option2, option3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                fldspPicker.show();
                break;
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.iv_business_license:
                // urlType says which field the later upload result fills. The popup is created
                // once and reused. Storage and camera permissions must already be granted;
                // otherwise only a toast is shown.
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
                    ToastDialog.show(this, "请赋予权限");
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
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.iv_request_location:
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                    return;
                }
                // The keyword is the store district name followed by the street text, so results
                // are narrowed within the searched city.
                cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                break;

        }
    }

    /**
     * dpsf, dpcs and dpqy are the region ids of the store address. sex defaults to the value the
     * male button sets, so the form submits a sex even if neither button is tapped.
     */
    private String dpsf, dpcs, dpqy, tradecode = "", profitrate = "", sex = "男";
    private int urlType = 1;  //用来区分图片上传的地方   1 idcardurl1  2 idcardurl2  3 营业执照
    private String idcardurl1 = "", idcardurl2 = "", yyzz = "";

    /**
     * Checks the fields in a fixed order and stops at the first gap with a toast. It then builds
     * one request from fields, coordinates, image URLs and the chosen options, and submits it.
     */
    private void toNext() {
        if (TextUtils.isEmpty(et_zpt_name.getText().toString())) {
            ToastDialog.show(this, "请填写OPC电商名称");
            return;
        }
        if (TextUtils.isEmpty(tradecode)) {
            ToastDialog.show(this, "请选择行业");
            return;
        }
        if (TextUtils.isEmpty(profitrate)) {
            ToastDialog.show(this, "请选择行业");
            return;
        }
        if (TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)) {
            ToastDialog.show(this, "请选择OPC驻地所在省市区");
            return;
        }

        if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
            ToastDialog.show(this, "请填写OPC驻地街道门牌号");
            return;
        }

        // Only lon is checked, but every place that sets lon also sets lat, and the watcher clears
        // both. That keeps both parse calls below on non-empty strings.
        if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(this, "请获取OPC驻地坐标");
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

        // All three image URLs must be present, either restored by initData or returned by
        // fileUpload.
        if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(this, "请上传营业执照照片");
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

        // Fixed values that every submission from this screen carries.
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
        // profitrate comes from the industry bean's rate string and is sent as a number here.
        requestBean.profitrate = Double.parseDouble(profitrate);
        requestBean.OPCLevel = opcLevel;
        requestBean.zhifubao = et_zhifubao.getText().toString();

        // The promotion flag is read from the box as it is now. In trial mode it is always "0",
        // because choosing trial clears the box.
        requestBean.istg = cb_pay.isChecked() ? "1" : "0";
        requestBean.issy = issy;

        // Fixed store-level value that every submission from this screen sends.
        requestBean.shoplevel = "HY";

        compositeDisposable.add(Api.getInstance().getApiService().regOpc(requestBean)
                .compose(new SimpleTransFormer<>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcInfo orgid) {
                        // The caller gets RESULT_OK once the server accepts the application,
                        // before and regardless of any payment.
                        RegOpcHYActivity.this.setResult(Activity.RESULT_OK);
                        // The returned orgid is kept for buyServiceFee, which needs it to create
                        // the fee order.
                        orgId = orgid.orgid;
                        if (isAgain) {
                            ToastDialog.show(RegOpcHYActivity.this, "提交成功", () -> RegOpcHYActivity.this.finish());
                        } else {
                            RegOpcHYActivity.this.showPayDialog();
                        }
                    }
                }));
    }

    /**
     * "0" means formal and "1" means trial. It controls the price chosen in showPayDialog and the
     * order type in buyServiceFee.
     */
    String issy = "0";

    private Dialog payDialog;

    private double realPayMoney = 0;

    private String buyType = "1";

    /**
     * Works out the amount from the mode and the promotion box, then shows the pay dialog with it.
     * For example, formal with the box ticked and fees 300 and 50 gives 350, displayed as
     * "350.00"; trial uses the trial price alone.
     */
    private void showPayDialog() {
        if ("1".equals(issy)) {
            realPayMoney = realPayMoneyProbation;
        } else {
            if (cb_pay.isChecked()) {
                realPayMoney = realPayMoney1 + realPayMoney2;
            } else {
                realPayMoney = realPayMoney1;
            }
        }
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney),
                v -> payDialog.dismiss(),
                v -> {
                    // Method 2 needs the WeChat client installed. If it is missing, the dialog
                    // stays open so another method can be chosen.
                    if (payStely == 2) {
                        if (isWeixinAvilible(this)) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(this, "当前设备没有安装微信客户端");
                        }
                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }

                }, payStely -> {
                    // The dialog reports each change of payment method, so payStely always holds
                    // the last choice when confirm is tapped.
                    this.payStely = payStely;
                });

    }

    private String orgId;

    /**
     * Payment method code. 0 goes to the Alipay path and 2 to the WeChat path; 2 is also the
     * default.
     */
    private int payStely = 2;

    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // The order type depends on the mode: "13" for trial and "10" for formal.
        String arg3 = "1".equals(issy) ? "13" : "10";
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, realPayMoney, arg3, buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // The server's string is the order payload handed to the payment SDK. Any
                        // method other than 0 or 2 creates the order but starts no payment.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(RegOpcHYActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String s) {
                                        // Only result "9000" finishes the activity. Any other
                                        // result leaves it open with the registration already
                                        // saved.
                                        if (TextUtils.equals(s, "9000")) {
                                            RegOpcHYActivity.this.setResult(Activity.RESULT_OK);
                                            RegOpcHYActivity.this.finish();
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(RegOpcHYActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String s) {
                                        // Only result "0" counts as a finished payment here.
                                        if (TextUtils.equals(s, "0")) {
                                            RegOpcHYActivity.this.setResult(Activity.RESULT_OK);
                                            RegOpcHYActivity.this.finish();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

    /*
     * 判断微信客户端是否存在于设备中，对支付方式进行检测
     */
    public boolean isWeixinAvilible(Context context) {
        // Walks the installed packages looking for the WeChat client's package name, and returns
        // false when the list is null or has no match.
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

    private String mProvince, mCity, mDistrict;

    /**
     * Hides the keyboard and opens the home-address picker at the last chosen names. A selection
     * stores the ids for submission and the names for the next default.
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
     * Same flow for the store address: the chosen names also supply the city and district used by
     * the POI search.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The overlay is hidden first, whatever the result.
        container.setVisibility(View.GONE);
        // Once the popup exists, every result goes to it. Only before any image pick does the
        // activity treat RESULT_OK as a reason to finish with OK.
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK);
                this.finish();
            }

        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    /**
     * Compresses the chosen image into the cache directory and uploads the result. If compression
     * fails, it falls back to re-encoding the original file.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String dir = getCacheDir().getAbsolutePath();

        // Files under 100 KB are left as they are, and the filter also skips empty paths and GIFs.
        Luban.with(this).load(file).ignoreBy(100).setTargetDir(dir)
                .filter(s -> !(TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // This dialog is handed to fileUpload's DisposableWrapper, which ends it when the
                // upload finishes.
                uploadDialog = LoadingDialog.show(RegOpcHYActivity.this, "上传中");
            }

            @Override
            public void onSuccess(File file) {
                RegOpcHYActivity.this.fileUpload(file);
            }

            @Override
            public void onError(Throwable e) {
                //压缩的时候报错~~
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel instead of four, which lowers memory for large
                // photos. If decoding still fails, the original file is uploaded unchanged.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                if (bitmap == null) {
                    RegOpcHYActivity.this.fileUpload(file);
                    return;
                }
                // The original file is overwritten with a quality-75 JPEG. An IOException is only
                // logged, and the file is uploaded in whatever state it is in.
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                    bos.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                bitmap.recycle();
                RegOpcHYActivity.this.fileUpload(file);
            }
        }).launch();

    }

    /**
     * Sends the file as multipart form data with the user id and an empty file name. The returned
     * URL is stored in the field picked by urlType and shown in the matching image view.
     */
    private void fileUpload(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), body));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build()).compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String o) {
                        // urlType is read when the response arrives, so it must still hold the
                        // value set by the tap that opened the popup.
                        if (urlType == 1) {
                            idcardurl1 = o;
                            GlideUtils.loadImageView(RegOpcHYActivity.this, o, ivCardPerson);

                        } else if (urlType == 2) {
                            idcardurl2 = o;
                            GlideUtils.loadImageView(RegOpcHYActivity.this, o, ivCard);
                        } else {
                            yyzz = o;
                            GlideUtils.loadImageView(RegOpcHYActivity.this, o, iv_business_license);
                        }
                    }
                }));
    }

    /**
     * Created in the compression onStart callback and used by the upload subscriber.
     */
    LoadingDialog uploadDialog;


    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }


    /**
     * Default names that place the home and store pickers until the user or the saved application
     * sets them.
     */
    String provinceName = "辽宁", cityName = "大连市", districtName = "中山区";

    String dpsf_cn = "辽宁", dpcs_cn = "大连市", dpqy_cn = "中山区";

    @BindView(R.id.et_fddbrgsd)
    EditText et_fddbrgsd;
    @BindView(R.id.et_fddbrxm)
    EditText et_fddbrxm;
    @BindView(R.id.et_zzjgdmz)
    EditText et_zzjgdmz;

    //实名认证
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.tv_location)
    TextView tv_location;

    private PoiSearch poiSearch;

    LoadingDialog poiLoadingDialog;


    private AddressDetailsAdapter areaPopAdapter;
    List<PoiInfo> allPoiAddress = new ArrayList<>();

    /**
     * The POI listener is registered before any search can run. The adapter shares allPoiAddress,
     * so later changes to that list appear after a notify.
     */
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A literal "null" address is treated as empty, so only the place name fills the
                // field.
                String str = allPoiAddress.get(position).address;
                if ("null".equals(allPoiAddress.get(position).address)) {
                    str = "";
                }
                // setText fires the watcher, which clears lat and lon, so the coordinates must be
                // set after this line.
                etAddressZPT.setText(allPoiAddress.get(position).name + "   " + str);
                // Coordinates are rounded to six decimals with half-down rounding. For example,
                // 38.91405567 becomes "38.914056", and the text shows lon before lat.
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN)
                        .toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN)
                        .toPlainString();
                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The dialog from cityPoisSearchClick is dismissed before the result is checked, so it
            // closes on success and on error alike.
            poiLoadingDialog.dismiss();
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // The results are used only when there is no error. The shared list is replaced and
            // the adapter notified; on error the old list stays.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegOpcHYActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            //由于没用到这个方法，所以不用写在这里
            if (poiDetailResult.error == SearchResult.ERRORNO.NO_ERROR) {

            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Opens the result panel and a loading dialog, then asks for the first page of up to 100
     * matches with addresses. The answer arrives in poiListener.
     */
    public void cityPoisSearchClick(String content) {
        container_addrs.setVisibility(View.VISIBLE);

        poiLoadingDialog = LoadingDialog.show(this);
        // When the store city name is "市辖", the province name is used as the search city instead.
        PoiCitySearchOption poiCityBound = new PoiCitySearchOption()
                .city(dpcs_cn.equals("市辖") ? dpsf_cn : dpcs_cn)
                .keyword(content)//检索内容
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true);
        poiSearch.searchInCity(poiCityBound);
    }

    @Override
    protected void onDestroy() {
        // The POI search instance is released before the activity's own teardown.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open result panel, and only leaves the screen when the panel is
        // hidden.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();

        }
    }
}
