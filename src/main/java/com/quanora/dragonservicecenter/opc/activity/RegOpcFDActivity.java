/*
 * Drives a registration form for an OPC storefront at shop level FD: it loads any earlier
 * submission, checks and posts the form, and then takes payment. onCreate starts four separate
 * requests (fee levels, country list, industry list, saved info). Their callbacks fill shared
 * fields and widgets in whatever order they arrive. Two city pickers set region ids for the home
 * address and the OPC address, and a POI search in the OPC district supplies the coordinates.
 * Photo clicks go through a popup, Luban compression and an upload whose URL lands in the slot
 * chosen by urlType. toNext validates every field and calls regOpc; a first registration then
 * opens the pay dialog that leads to buyServiceFee.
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

/**
 * Also acts as the image listener of UploadImagePopupWindow: the chosen file arrives in onSuccess,
 * and onSDCardNotFound and cancel only hide the dimming container.
 */
public class RegOpcFDActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    /**
     * Two separate pickers, one for the home address and one for the OPC address, so each keeps
     * its own config and selection listener.
     */
    private CityPickerView mPicker = new CityPickerView();
    private CityPickerView mPickerZPT = new CityPickerView();
    /**
     * Created in the compressor's onStart and handed to the DisposableWrapper in fileUpload, so
     * one dialog covers both compressing and uploading.
     */
    LoadingDialog uploadDialog;

    /**
     * Opens the form for resubmission: the button reads as a submit action, the shop type and the
     * promotion checkbox are locked, and a successful post finishes without the pay dialog.
     */
    public static void startForRegAgain(Context context) {
        context.startActivity(new Intent(context, RegOpcFDActivity.class).putExtra("isAgain", true));
    }

    /**
     * Opens the form read-only: setForRead hides the buttons and disables the inputs, and the shop
     * type containers ignore clicks.
     */
    public static void startForRead(Context context) {
        context.startActivity(new Intent(context, RegOpcFDActivity.class).putExtra("startForRead", true));
    }

    @BindView(R.id.container)
    FrameLayout container;
    private UploadImagePopupWindow uploadImagePopupWindow;
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_service_fee)
    TextView tv_service_fee;
    @BindView(R.id.tv_reference)
    TextView tv_reference;
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.tv_1)
    TextView tv1;
    private AddressDetailsAdapter areaPopAdapter;

    @BindView(R.id.cb_pay)
    CheckBox cb_pay;
    //经营地址
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.et_real_Name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.sp_household)
    Spinner sp_household;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_age)
    EditText et_age;//年龄
    @BindView(R.id.iv_card_person)
    ImageView ivCardPerson;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.iv_tr)
    ImageView ivTr;
    @BindView(R.id.iv_qy)
    ImageView ivQy;
    @BindView(R.id.iv_dq)
    ImageView ivDq;
    /**
     * Set from the intent in onCreate and read by click handlers and callbacks later, so it must
     * not change after onCreate.
     */
    private boolean isAgain = false;
    /**
     * Coordinates kept as strings; an empty lon means no coordinates yet, and toNext refuses to
     * submit in that case. The OPC address watcher clears both on every edit.
     */
    private String lat = "";
    private String lon = "";

    /**
     * First comma-separated field of the level reply's arg2, sent unchanged as OPCLevel.
     */
    String opcLevel;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    /**
     * True only when opened through startForRead.
     */
    private boolean startForRead = false;
    /**
     * Country names backing householdAdapter; the adapter holds this same list, so adding to it
     * and then calling notifyDataSetChanged is enough to refresh the spinner.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    @BindView(R.id.tv_opc_formal)
    TextView tv_opc_formal;
    /**
     * Index in arrayList of the chosen country, kept in step with household so onNothingSelected
     * can restore the last choice.
     */
    private int housePosition = 0;
    private Dialog payDialog;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * One of "TR", "QY" or "DQ", chosen by the three containers and sent as netshoptype.
     */
    String netshoptype = "TR";//运营类型
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;//营业执照
    @BindView(R.id.et_fddbrxm)
    EditText et_fddbrxm;//负责人姓名
    @BindView(R.id.et_fddbrgsd)
    EditText et_fddbrgsd;//企业电话
    @BindView(R.id.et_zzjgdmz)
    EditText et_zzjgdmz;//身份证号码
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    LoadingDialog poiLoadingDialog;
    private ArrayAdapter<String> householdAdapter;
    /**
     * Industry beans in the same order as the labels in referenceListSp, so a picker index selects
     * the matching bean.
     */
    private List<SelectsublptIndustryListBean> listBeanList;
    private ArrayList<String> referenceListSp = new ArrayList<>();
    /**
     * Both stay empty until an industry is picked or loaded from the saved info; toNext blocks
     * submission while either is empty.
     */
    private String profitrate = "";
    private String tradecode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come before any @BindView field is touched, which is every step
        // below.
        setContentView(R.layout.activity_reg_opc_fd);
        ButterKnife.bind(this);
        // Both flags are read before the loaders start, because initData's callback and the click
        // handlers consult them.
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        if (isAgain) {
            btn_next.setText("提交申请");
        }
        startForRead = getIntent().getBooleanExtra("startForRead", false);

        // The pickers are initialised with the activity once, here, before any click can call
        // showCityPicker.
        mPicker.init(this);
        mPickerZPT.init(this);
        // initView runs first so the POI search and the address watcher exist before initData's
        // callback writes into the address field.
        initView();
        getOpcLevel();
        getCountry();
        initData();
        // Applied at once, without waiting for the data; the callbacks only fill values into
        // widgets that are already disabled.
        if (startForRead)
            setForRead();
    }

    private void getCountry() {
        // Binds the spinner to arrayList while it is still empty; the list is filled when the
        // state list arrives.
        householdAdapter = new ArrayAdapter<String>(this, R.layout.sp_country_layout, arrayList);
        householdAdapter.setDropDownViewResource(R.layout.sp_country_dropdown_layout);
        sp_household.setAdapter(householdAdapter);
        LoadingDialog dialog1 = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class)).subscribeWith(new DisposableWrapper<List<StateBean>>(dialog1) {
                    @Override
                    public void onNext(List<StateBean> list) {
                        for (int i = 0; i < list.size(); i++) {
                            arrayList.add(list.get(i).name);
                        }
                        householdAdapter.notifyDataSetChanged();
                        // initData's callback may already have set household before this list
                        // arrived, and its own search then found nothing; this reselects the saved
                        // country once the names exist. For example, household "X" at index 3 sets
                        // housePosition to 3.
                        if (!TextUtils.isEmpty(household) && arrayList.indexOf(household) >= 0) {
                            housePosition = arrayList.indexOf(household);
                            sp_household.setSelection(housePosition);
                        }
                    }
                }));
        // Keeps household and housePosition in step with the spinner, so toNext always sees the
        // displayed country.
        sp_household.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sp_household.setSelection(position, true);
                household = arrayList.get(position);
                housePosition = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // On no selection, restores the last known position and its name; this needs
                // arrayList to already hold that index.
                sp_household.setSelection(housePosition, true);
                household = arrayList.get(housePosition);
            }
        });
    }

    /**
     * Fetches the registration fee settings and shows them in the two amount labels.
     */
    private void getOpcLevel() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getOpcLevel(requestBean)
                .compose(new SimpleTransFormer<>(OpcLevel.class)).subscribeWith(new DisposableWrapper<OpcLevel>(dialog) {
                    @Override
                    public void onNext(OpcLevel opcLevel1) {
                        // arg2 must hold at least three comma-separated fields: index 0 is the
                        // level and index 2 the base fee. For example, "A,x,99.00" gives opcLevel
                        // "A" and realPayMoney1 99.0, and arg5 "20" gives realPayMoney2 20.0.
                        opcLevel = opcLevel1.arg2.split(",")[0];

                        realPayMoney1 = Double.parseDouble(opcLevel1.arg2.split(",")[2]);
                        realPayMoney2 = Double.parseDouble(opcLevel1.arg5);
                        tv_money.setText(opcLevel1.arg5);
                        tv_fee.setText(opcLevel1.arg2.split(",")[2]);

                    }
                }));
    }

    /**
     * Disables or hides the editable parts of the form and forces the agreement box on; the shop
     * type containers are guarded separately in onViewClicked.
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
     * Shows one radio icon as checked for the current netshoptype. An unknown value shows the TR
     * icons but leaves netshoptype itself unchanged.
     */
    private void dealNetShopTypeUI() {
        switch (netshoptype) {
            case "TR":
                ivTr.setImageResource(R.mipmap.radio_check);
                ivQy.setImageResource(R.mipmap.radio_uncheck);
                ivDq.setImageResource(R.mipmap.radio_uncheck);
                break;
            case "DQ":
                ivTr.setImageResource(R.mipmap.radio_uncheck);
                ivQy.setImageResource(R.mipmap.radio_uncheck);
                ivDq.setImageResource(R.mipmap.radio_check);
                break;
            case "QY":
                ivTr.setImageResource(R.mipmap.radio_uncheck);
                ivQy.setImageResource(R.mipmap.radio_check);
                ivDq.setImageResource(R.mipmap.radio_uncheck);
                break;
            default:
                ivTr.setImageResource(R.mipmap.radio_check);
                ivQy.setImageResource(R.mipmap.radio_uncheck);
                ivDq.setImageResource(R.mipmap.radio_uncheck);
                break;
        }
    }

    /**
     * Loads the user's earlier registration and copies each filled field into both the widgets and
     * the backing fields that toNext and the pickers read. It also starts the industry list
     * request, which has no dialog of its own.
     */
    private void initData() {
        getSelectsublptIndustryList();
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // The same user id goes in under both field spellings.
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getRegOpcInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcInfo.class)).subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcInfo opcInfo) {
                        if (isAgain) {
                            // On resubmission the promotion option is fixed to the server's istg
                            // value ("1" means checked), so the pay choice can't change.
                            cb_pay.setChecked("1".equals(opcInfo.istg));
                            cb_pay.setEnabled(false);
                        }
                        netshoptype = TextUtils.isEmpty(opcInfo.netshoptype) ? "TR" : opcInfo.netshoptype;
                        dealNetShopTypeUI();//经营类型
                        if (!TextUtils.isEmpty(opcInfo.country)) {
                            household = opcInfo.country;
                            // Finds the saved country in arrayList. If the state list has not
                            // arrived yet this finds nothing, and the getCountry callback does the
                            // selection later.
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (household.equals(arrayList.get(i))) {
                                    housePosition = i;
                                    break;
                                }
                            }
                            sp_household.setSelection(housePosition);
                        }
                        // Only when a home region name exists are the ids and names copied. The
                        // names also become the home picker's defaults, so the picker opens on the
                        // saved region.
                        if (!TextUtils.isEmpty(opcInfo.province_cn)) {
                            mProvince = opcInfo.province;
                            mCity = opcInfo.city;
                            mDistrict = opcInfo.area;
                            provinceName = opcInfo.province_cn;
                            cityName = opcInfo.city_cn;
                            districtName = opcInfo.area_cn;
                            tvPickView.setText(opcInfo.province_cn + "/" + opcInfo.city_cn + "/" + opcInfo.area_cn);//所在地区
                        }
                        // Same for the OPC region. dpqy_cn and dpcs_cn also feed the POI search
                        // keyword and city.
                        if (!TextUtils.isEmpty(opcInfo.dpsf_cn)) {
                            dpsf = opcInfo.dpsf;
                            dpcs = opcInfo.dpcs;
                            dpqy = opcInfo.dpqy;
                            dpsf_cn = opcInfo.dpsf_cn;
                            dpcs_cn = opcInfo.dpcs_cn;
                            dpqy_cn = opcInfo.dpqy_cn;
                            tvPickViewZPT.setText(opcInfo.dpsf_cn + "/" + opcInfo.dpcs_cn + "/" + opcInfo.dpqy_cn);
                        }
                        if (!TextUtils.isEmpty(opcInfo.tradecode)) {
                            tv_reference.setText(opcInfo.tradename);
                            tradecode = opcInfo.tradecode;
                            profitrate = opcInfo.profitrate;
                        }
                        if (!TextUtils.isEmpty(opcInfo.qymc)) {
                            et_zpt_name.setText(opcInfo.qymc);
                        }
                        // Setting etAddressZPT runs its watcher, which clears lon and lat; the
                        // saved coordinates must therefore be assigned after this line, as they
                        // are below.
                        etPhone.setText(opcInfo.phone);
                        etAddress.setText(opcInfo.address);
                        etAddressZPT.setText(opcInfo.dpyjdz);
                        et_fddbrxm.setText(opcInfo.fddbrxm);
                        et_fddbrgsd.setText(opcInfo.fddbrgsd);
                        et_zzjgdmz.setText(opcInfo.zzjgdmz);
                        etName.setText(opcInfo.realname);
                        etCardId.setText(opcInfo.idcardno);
                        // An age of "0" is treated as unset and leaves the field empty.
                        if (!"0".equals(opcInfo.age)) {
                            et_age.setText(opcInfo.age);
                        }
                        et_zhifubao.setText(opcInfo.zhifubao);
                        // An empty or "0.0" longitude counts as no coordinates, so lon stays empty
                        // and the user must locate again.
                        if (!TextUtils.isEmpty(opcInfo.orgLon) && !"0.0".equals(opcInfo.orgLon)) {
                            lon = opcInfo.orgLon;
                            lat = opcInfo.orgLat;
                            tv_location.setText(lon + "," + lat);
                        }

                        // Saved image URLs are kept so toNext accepts them without a new upload;
                        // each is shown only when present.
                        idcardurl1 = opcInfo.idcardurl1;
                        if (!TextUtils.isEmpty(idcardurl1)) {
                            GlideUtils.loadImageView(RegOpcFDActivity.this, idcardurl1, ivCardPerson);
                        }
                        idcardurl2 = opcInfo.idcardurl2;
                        if (!TextUtils.isEmpty(idcardurl2)) {
                            GlideUtils.loadImageView(RegOpcFDActivity.this, idcardurl2, ivCard);
                        }
                        yyzz = opcInfo.yyzz;
                        if (!TextUtils.isEmpty(yyzz))
                            GlideUtils.loadImageView(RegOpcFDActivity.this, yyzz, iv_business_license);
                    }
                }));

    }

    /**
     * Loads the industry choices. Each label is the name, five spaces and the profit rate times
     * 100 with a percent sign. For example, industryName "Retail" with profitRate "0.05" gives
     * "Retail     5.00%".
     */
    private void getSelectsublptIndustryList() {
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(requestBean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class)).subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> list) {
                        listBeanList = list;
                        for (int i = 0; i < list.size(); i++) {
                            // BigDecimal keeps the decimal digits of the rate string exactly, so
                            // the percentage shows no binary rounding noise.
                            referenceListSp.add(list.get(i).industryName + "     " + (new BigDecimal(list.get(i).profitRate).multiply(new BigDecimal(100))).toPlainString() + "%");

                        }
                    }
                }));


    }

    /**
     * Builds the agreement text with its link, prepares the POI search list, and makes any edit of
     * the OPC street text drop the fetched coordinates.
     */
    private void initView() {
        tv1.setText(getClickableSpan());
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();
        etAddressZPT.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the street text voids the coordinates, so the user has to search
                // again before toNext will accept the form.
                tv_location.setText("");
                lon = "";
                lat = "";
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A ClickableSpan that passes its click on to a plain listener, so a lambda can serve as the
     * span's action.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    /**
     * Links the contract title in the agreement text to InfoWebActivity with argument 19. Offsets
     * 16 to 33 (end exclusive) cover the title together with its 《 and 》 marks; changing the text
     * means recounting them.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener spanClickListener = v -> InfoWebActivity.start(this, 19);
        SpannableString spanableInfo = new SpannableString("申请人已全面阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款。");
        spanableInfo.setSpan(new RegOpcFDActivity.Clickable(spanClickListener), 16, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Defaults to "男" until tv_woman is tapped.
     */
    private String sex = "男";
    /**
     * Home region ids from the home picker or the saved info; all three must be non-empty to
     * submit.
     */
    private String mProvince, mCity, mDistrict;//所在地址的省、市、区
    private String idcardurl1 = "";//身份证照片
    private String idcardurl2 = "";//合影照片
    private String yyzz = "";//营业执照
    /**
     * realPayMoney1 is the base fee and realPayMoney2 the extra for the cb_pay option.
     * showPayDialog sums them into realPayMoney, the amount sent to buyServiceFee.
     */
    private double realPayMoney1 = 0;
    private double realPayMoney2 = 0;
    private double realPayMoney = 0;
    /**
     * Sent unchanged as the buy type of buyServiceFee.
     */
    private String buyType = "1";
    /**
     * OPC address region ids; dpqy, dpcs and dpsf are district, city and province, matching the
     * picker callback.
     */
    private String dpsf, dpcs, dpqy;
    private int payStely = 2;//0 支付宝 2微信
    /**
     * Chosen country name; set by the spinner or the saved info, and null until one of them runs.
     */
    private String household;

    @OnClick({R.id.container_reference, R.id.btn_cancel, R.id.btn_next, R.id.tv_pick_view, R.id.tv_pick_view_zpt, R.id.tv_man, R.id.tv_woman,
            R.id.container_tr, R.id.container_qy, R.id.container_dq, R.id.iv_card, R.id.iv_card_person, R.id.iv_request_location, R.id.iv_back, R.id.iv_business_license, R.id.container_addrs})
    public void onViewClicked(View view) {
        // 隐藏软键盘
        view.setFocusable(true);
        // Focusing the clicked view takes focus away from any EditText before the action runs.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
            case R.id.tv_man:
                sex = "男";
                tv_man.setTextColor(ContextCompat.getColor(RegOpcFDActivity.this, R.color.colorAccent));
                tv_man.setBackgroundResource(R.drawable.bg_join_radius);
                tv_woman.setTextColor(ContextCompat.getColor(RegOpcFDActivity.this, R.color.text_155));
                tv_woman.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.tv_woman:
                sex = "女";
                tv_woman.setTextColor(ContextCompat.getColor(RegOpcFDActivity.this, R.color.colorAccent));
                tv_woman.setBackgroundResource(R.drawable.bg_join_radius);
                tv_man.setTextColor(ContextCompat.getColor(RegOpcFDActivity.this, R.color.text_155));
                tv_man.setBackgroundResource(R.drawable.bg_login_container);
                break;
            case R.id.container_tr:
                // Shop type can't change on resubmission or in read-only mode, so the tap is
                // dropped before netshoptype is touched.
                if (isAgain || startForRead)
                    return;
                netshoptype = "TR";
                dealNetShopTypeUI();
                break;
            case R.id.container_qy:
                if (isAgain || startForRead)
                    return;
                netshoptype = "QY";
                dealNetShopTypeUI();
                break;
            case R.id.container_dq:
                if (isAgain || startForRead)
                    return;
                netshoptype = "DQ";
                dealNetShopTypeUI();
                break;
            case R.id.iv_card_person:
                // urlType is set before the popup opens, because fileUpload reads it when the
                // upload returns to choose the field and view. A second photo pick before the
                // first upload returns would redirect the first result.
                urlType = 1;
                // The popup is created on first use and reused; onActivityResult relies on it
                // being non-null to forward camera and gallery results.
                if (null == uploadImagePopupWindow) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // The popup opens only when both storage and camera permissions are already
                // granted; otherwise only a toast is shown.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.iv_card:
                urlType = 2;
                if (null == uploadImagePopupWindow) {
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
            case R.id.iv_request_location:
                // Searches for the district name followed by the trimmed street text, for example
                // "中山区" plus "人民路1号". The district defaults to 中山区 until a region is picked.
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                } else
                    cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                break;
            case R.id.iv_business_license:
                urlType = 3;
                if (null == uploadImagePopupWindow) {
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.container_reference:
                // The picker lists the labels from referenceListSp. The selected index options1 is
                // looked up in listBeanList, whose order matches, to get the name, rate and code.
                OptionsPickerView optionsPickerView = new OptionsPickerView(this);
                optionsPickerView.setPicker(referenceListSp);
                optionsPickerView.setOnOptionsSelectListener((options1, option2, options3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                optionsPickerView.show();
                break;
            case R.id.container_addrs:
                // Tapping the list's container closes the POI results without changing the
                // address.
                container_addrs.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * 上传图片类型：1身份证照片 2合影照片 3营业执照
     */
    private int urlType = 1;

    /**
     * Checks the fields in a fixed order and toasts only the first one that is missing. When all
     * pass, it posts the form and on success either finishes (resubmission) or opens the pay
     * dialog.
     */
    private void toNext() {

        if (TextUtils.isEmpty(et_zpt_name.getText().toString())) {
            ToastDialog.show(this, "请填写OPC电商名称");
        } else if (TextUtils.isEmpty(tradecode) || TextUtils.isEmpty(profitrate)) {
            ToastDialog.show(this, "请选择行业");
        } else if (TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)) {
            ToastDialog.show(this, "请选择OPC驻址所在省市区");
        } else if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
            ToastDialog.show(this, "请填写OPC驻址街道门牌号");
        } else if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(this, "请获取OPC驻址坐标");
        } else if (TextUtils.isEmpty(et_fddbrxm.getText().toString())) {
            ToastDialog.show(this, "请填写负责人姓名");
        } else if (TextUtils.isEmpty(et_fddbrgsd.getText().toString())) {
            ToastDialog.show(this, "请填写企业电话");
        } else if (TextUtils.isEmpty(et_zzjgdmz.getText().toString())) {
            ToastDialog.show(this, "请填写负责人身份证号码");
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastDialog.show(this, "请填写真实姓名");
        } else if (TextUtils.isEmpty(household)) {
            ToastDialog.show(this, "请选择国籍");
        } else if (TextUtils.isEmpty(etCardId.getText().toString())) {
            ToastDialog.show(this, "请填写身份证号码");
        } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDistrict)) {
            ToastDialog.show(this, "请选择家庭地址所在省市区");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastDialog.show(this, "请填写家庭地址街道门牌号");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastDialog.show(this, "请填写联系电话");
        } else if (TextUtils.isEmpty(et_age.getText().toString())) {
            ToastDialog.show(this, "请填写年龄");
        } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝");
        } else if (TextUtils.isEmpty(idcardurl1)) {
            ToastDialog.show(this, "请上传身份证照片");
        } else if (TextUtils.isEmpty(idcardurl2)) {
            ToastDialog.show(this, "请上传申请人与代理或推广人合影照片");
        } else if (TextUtils.isEmpty(yyzz)) {
            ToastDialog.show(this, "请上传营业执照照片");
        } else if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
        } else {
            // Builds the request from the widgets and backing fields; lat, lon and profitrate are
            // parsed to double here, so they must hold numeric strings.
            LoadingDialog loadingDialog = LoadingDialog.show(this);
            RequestBean requestBean = new RequestBean();
            requestBean.realname = etName.getText().toString();//真实姓名
            requestBean.idcardno = etCardId.getText().toString();//身份证号
            requestBean.age = et_age.getText().toString();//年龄
            requestBean.sex = sex;
            requestBean.province = mProvince;//所在省市
            requestBean.city = mCity;
            requestBean.area = mDistrict;
            requestBean.address = etAddress.getText().toString();
            requestBean.country = household;//国籍
            requestBean.phone = etPhone.getText().toString();
            requestBean.qymc = et_zpt_name.getText().toString();
            requestBean.fddbrxm = et_fddbrxm.getText().toString();
            requestBean.fddbrgsd = et_fddbrgsd.getText().toString();
            requestBean.zzjgdmz = et_zzjgdmz.getText().toString();//负责人
            requestBean.idcardurl1 = idcardurl1;
            requestBean.idcardurl2 = idcardurl2;
            requestBean.starType = "2";
            requestBean.startype = "2";
            requestBean.starpro = "1";
            requestBean.dpqy = dpqy;
            requestBean.dpcs = dpcs;
            requestBean.dpsf = dpsf;
            requestBean.dpyjdz = etAddressZPT.getText().toString();//驻址信息
            requestBean.orgLat = Double.parseDouble(lat);
            requestBean.orgLon = Double.parseDouble(lon);
            requestBean.yyzz = yyzz;
            requestBean.tradecode = tradecode;
            requestBean.profitrate = Double.parseDouble(profitrate);//行业
            requestBean.OPCLevel = opcLevel;
            requestBean.zhifubao = et_zhifubao.getText().toString();
            requestBean.istg = cb_pay.isChecked() ? "1" : "0";
            requestBean.shoplevel = "FD";
            requestBean.netshoptype = netshoptype;

            compositeDisposable.add(Api.getInstance().getApiService().regOpc(requestBean)
                    .compose(new SimpleTransFormer<>(OpcInfo.class)).subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {
                        @Override
                        public void onNext(OpcInfo opcInfo) {
                            // RESULT_OK is set as soon as registration succeeds, so the caller
                            // sees success even if payment is never finished.
                            setResult(RESULT_OK);
                            // The returned orgid is kept for buyServiceFee.
                            orgId = opcInfo.orgid;
                            if (isAgain)
                                ToastDialog.show(RegOpcFDActivity.this, "提交成功", () -> finish());
                            else
                                showPayDialog();
                        }
                    }));
        }

    }

    /**
     * Works out the amount and shows the pay dialog. With cb_pay checked the total is
     * realPayMoney1 plus realPayMoney2; for example, 99 + 20 shows "119.00".
     */
    private void showPayDialog() {
        if (cb_pay.isChecked())
            realPayMoney = realPayMoney1 + realPayMoney2;
        else
            realPayMoney = realPayMoney1;
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), v -> payDialog.dismiss(), v -> {
            // Channel 2 needs the app checked by isWeixinAvilible; without it a toast is shown and
            // the dialog stays open. Any other channel goes straight to the order call.
            if (payStely == 2) {
                if (isWeixinAvilible(this)) {
                    buyServiceFee();
                    payDialog.dismiss();
                } else
                    ToastDialog.show(this, "当前设备没有安装微信客户端");
            } else {
                buyServiceFee();
                payDialog.dismiss();
            }
        }, payStely -> this.payStely = payStely);
    }

    private String orgId;

    /**
     * Creates the payment order for orgId and realPayMoney with the fixed arguments "10" and
     * buyType, then hands the returned string to PayUtils for the chosen channel.
     */
    private void buyServiceFee() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, realPayMoney, "10", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(RegOpcFDActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // Only result "9000" on channel 0, or "0" on channel 2,
                                        // finishes with RESULT_OK; any other result leaves the
                                        // activity open so the user can try again.
                                        if (TextUtils.equals(result, "9000")) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(RegOpcFDActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        if (TextUtils.equals(result, "0")) {
                                            setResult(RESULT_OK);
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
     * 判断微信是否安装
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the name com.tencent.mm; a null list returns false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName
                        .equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Defaults used as the pickers' initial region until the user picks one or initData loads the
     * saved names; dpqy_cn and dpcs_cn also feed the POI search.
     */
    String provinceName = "辽宁";
    String cityName = "大连市";
    String districtName = "中山区";
    String dpsf_cn = "辽宁";
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";

    //选择地区
    private void initPickView() {
        // Hides the keyboard first so the picker isn't covered, then opens on the last chosen home
        // region.
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(provinceName);
        cityConfig.setDefaultCityName(cityName);
        cityConfig.setDefaultDistrict(districtName);

        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // Stores the ids for submission and the names as the next default. The label joins
                // the names without separators, unlike initData's "/" format.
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

    //选择地区zpt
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

                // Changing the OPC region does not clear lon and lat; coordinates are cleared only
                // when the street text changes.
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
        // The container is hidden on every result. While the upload popup exists it gets all
        // results; otherwise any RESULT_OK from another screen sets RESULT_OK and finishes this
        // one.
        container.setVisibility(View.GONE);
        if (null != uploadImagePopupWindow) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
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

    /**
     * Called with the picked image file. Luban compresses it into the cache dir, and the result or
     * a fallback goes to fileUpload.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String dirString = getCacheDir().getAbsolutePath();
        // ignoreBy(100) leaves files smaller than 100 KB uncompressed, and the filter rejects
        // empty paths and .gif files, so GIFs are not compressed.
        Luban.with(this)
                .load(file)                     //传人要压缩的图片
                .ignoreBy(100)
                .setTargetDir(dirString)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(RegOpcFDActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //    第一遍压缩失败了再原图上传一次
                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();//options可以理解为一个配方
                        // On compression failure the image is decoded in RGB_565, which halves
                        // memory compared with ARGB_8888. It is rewritten in place as JPEG quality
                        // 75, so the picked file itself is overwritten.
                        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), bitmapOptions);
                        // A file that can't be decoded is uploaded unchanged.
                        if (bitmap == null) {
                            fileUpload(file);
                            return;
                        }
                        // 保存图片先变成流
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            //压缩质量为75
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();//这个不写 不保存 本身保存的是输出流 想保存主动调用
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        //回收bitmap
                        bitmap.recycle();
                        fileUpload(file);
                    }
                }).launch();

    }

    /**
     * Posts the file as a multipart form with orgid set to the user id and an empty fileName. The
     * returned URL is stored in idcardurl1, idcardurl2 or yyzz according to urlType and shown in
     * the matching view.
     */
    private void fileUpload(File file) {
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build()).compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        if (urlType == 1) {
                            idcardurl1 = s;
                            GlideUtils.loadImageView(RegOpcFDActivity.this, s, ivCardPerson);
                        } else if (urlType == 2) {
                            idcardurl2 = s;
                            GlideUtils.loadImageView(RegOpcFDActivity.this, s, ivCard);
                        } else {
                            yyzz = s;
                            GlideUtils.loadImageView(RegOpcFDActivity.this, s, iv_business_license);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }


    private PoiSearch poiSearch;//poi检索

    /**
     * Creates the POI search with poiListener, which is already set since field initializers run
     * before onCreate. The result list is bound to allPoiAddress, so results replace that list in
     * place.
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
                // The literal string "null" is treated as no address, so the label becomes just
                // the name.
                String address = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
                // setText runs the address watcher, which clears lat and lon; they must be set
                // after it, as the next two lines do.
                etAddressZPT.setText(allPoiAddress.get(position).name + "   " + address);
                // Rounds to six decimals with HALF_DOWN from the exact double value; for example,
                // 121.6147229 becomes "121.614723".
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 城市内搜索
     */
    public void cityPoisSearchClick(String keyword) {
        // Shows the list first; the results fill it when onGetPoiResult runs.
        container_addrs.setVisibility(View.VISIBLE);
        poiLoadingDialog = LoadingDialog.show(this);
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(dpcs_cn.equals("市辖")?dpsf_cn:dpcs_cn)                // 必填
                .keyword(keyword)                 // 必填
                .pageNum(0)
                .pageCapacity(100)
                .isReturnAddr(true));

    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // The dialog is dismissed first, so it closes whether the search worked or failed.
            poiLoadingDialog.dismiss();
            List<PoiInfo> list = result.getAllPoi();
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Only a successful search replaces the list, so a failed search keeps the earlier
                // results on screen.
                allPoiAddress.clear();
                allPoiAddress.addAll(list);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegOpcFDActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }


        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {

            }
        }
    };
    List<PoiInfo> allPoiAddress = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // The POI search is released before the activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open POI results list and only then leaves the activity.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }
}
