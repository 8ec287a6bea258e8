/*
 * Runs a multi-field application form for registering a sub-platform, with a different mode for
 * each retailertype value passed in by start. onCreate binds views and starts four parallel
 * requests in initData: the country list, the industry list, the prefill of any saved
 * registration, and the service fee. The form collects an address from the city picker,
 * coordinates from a geocode or the map screen, and uploaded images whose returned server paths
 * are kept in String fields. btn_next checks those fields in order and submits them through
 * regRetailer. Depending on the retailer type and the user's slTermDays, it then either finishes
 * or goes on to a fee-payment dialog paid through Alipay or WeChat.
 */
package com.quanora.dragonservicecenter.zi.ui.toapplyfor;

import com.quanora.dragonservicecenter.api.ApiConstant;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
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
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RegOrg;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SimpleTransFormerNotBodyUserInfo;
import com.quanora.dragonservicecenter.bean.StateBean;
import com.quanora.dragonservicecenter.bean.UserInfoBean;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.InputMethodUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;
import com.quanora.dragonservicecenter.zi.bean.GetServiceFeeBean;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Also acts as the image popup's listener: onSuccess, onSDCardNotFound and cancel each hide the
 * container backdrop that PictureInit shows.
 */
public class ApplyZptActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_pick_view)
    TextView tvPickView;
    @BindView(R.id.et_dpyjdz)
    EditText et_dpyjdz;
    @BindView(R.id.et_real_Name)
    EditText et_real_Name;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_reference)
    TextView tv_reference;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_zizhizhao1)
    ImageView iv_zizhizhao1;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.et_dpejdz)
    EditText et_dpejdz;
    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_calltel)
    EditText et_calltel;
    @BindView(R.id.iv_sfz_zm)
    ImageView iv_sfz_zm;
    @BindView(R.id.iv_sfz_bm)
    ImageView iv_sfz_bm;
    @BindView(R.id.iv_yyzz)
    ImageView iv_yyzz;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.ck)
    CheckBox ck;

    /**
     * Server-side paths of uploaded images, filled by fileUpload or by the prefill. An empty
     * string means no image, which the submit checks test with TextUtils.isEmpty.
     */
    private String zizhizhao1 = "";
    private String yyzz = "";
    private String fedbsfzzm = "";
    private String fedbsfzbm = "";
    private String household = "";
    /**
     * Defaults to male until tv_woman is tapped or the prefill calls dealSex; submitted as-is in
     * params.sex.
     */
    private String sex = "男";
    /**
     * Upload target code set just before PictureInit: "1"/"2" ID card sides, "3" business licence,
     * "4" to "8" qualification slots 1 to 5.
     */
    private String type;
    private UploadImagePopupWindow uploadImagePopupWindow;
    LoadingDialog uploadDialog;
    @BindView(R.id.et_dpsjdz)
    EditText et_dpsjdz;
    @BindView(R.id.et_qyzch)
    EditText et_qyzch;
    @BindView(R.id.sp_household)
    Spinner sp_household;
    @BindView(R.id.btn_next)
    Button btnNext;
    private ArrayAdapter<String> householdAdapter;
    /**
     * Picker defaults and the city used for geocoding and the map screen; the prefill overwrites
     * all three only when it returns a province code.
     */
    private String mProvince = "辽宁";
    private String mCity = "大连市";
    private String mDistrict = "中山区";
    /**
     * Region codes submitted as dpsf/dpcs/dpqy; mProvinceCode staying null or empty blocks
     * submission.
     */
    private String mProvinceCode;
    private String mCityCode;
    private String mDistrictCode;
    /**
     * Backing list of the country spinner; the adapter wraps this same list, so appending to it
     * and notifying the adapter updates the spinner.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private CityPickerView mPicker = new CityPickerView();
    /**
     * Display strings for the industry picker, index-aligned with listBeanList so a picked index
     * maps back to its bean.
     */
    private ArrayList<String> referenceListSp = new ArrayList<>();
    private GeoCoder mSearch;
    /**
     * Kept as text and parsed with BigDecimal only at submit time; tradecode being empty is what
     * marks "no industry chosen".
     */
    private String profitrate = "";
    private String tradecode = "";
    /**
     * Coordinates as plain decimal strings, set by the geocode listener or by the map screen
     * result; both must be non-empty to submit.
     */
    private String lat = "";
    private String lon = "";
    @BindView(R.id.iv_zizhizhao2)
    ImageView iv_zizhizhao2;
    @BindView(R.id.iv_zizhizhao3)
    ImageView iv_zizhizhao3;
    @BindView(R.id.iv_zizhizhao4)
    ImageView iv_zizhizhao4;
    @BindView(R.id.iv_zizhizhao5)
    ImageView iv_zizhizhao5;
    private String zizhizhao2 = "";
    private String zizhizhao3 = "";
    private String zizhizhao4 = "";
    private String zizhizhao5 = "";
    /**
     * Replaced in onCreate by the intent extra, so this default only stands until then.
     */
    private String retailertype = "2";

    /**
     * Launches for result with request code 20; the caller receives RESULT_OK after a successful
     * submission or payment.
     */
    public static void start(Activity activity, String retailertype) {
        Intent intent = new Intent(activity, ApplyZptActivity.class);
        intent.putExtra("retailertype", retailertype);
        activity.startActivityForResult(intent, 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_zpt);
        // Must run before the switch, which touches bound views such as et_calltel and
        // container_fee.
        ButterKnife.bind(this);
        retailertype = getIntent().getStringExtra("retailertype");
        // "2" keeps the customer-service phone field and leaves isShower false, so the licence and
        // tax images stay required. "3" and "4" hide the phone and set isShower true, which drops
        // those two image checks. "5" does the same and also relabels the button and hides the fee
        // section. Any other value changes nothing.
        switch (retailertype) {
            case "2":
                isShower = false;
                et_calltel.setVisibility(View.VISIBLE);
                break;
            case "3":
                isShower = true;
                et_calltel.setVisibility(View.GONE);
                break;
            case "4":
                isShower = true;
                et_calltel.setVisibility(View.GONE);
                break;
            case "5":
                isShower = true;
                btnNext.setText("同意");
                container_fee.setVisibility(View.GONE);
                tv_fee_info.setVisibility(View.GONE);
                line_fee.setVisibility(View.GONE);
                et_calltel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        mPicker.init(this);
        tv1.setText(Html.fromHtml("申办人已全面阅读且充分理解和同意<font color='#108ee9'>《子平台合作合同》</font>，的全部条款。"));


        // orgid is sent with every image upload; when no stored id exists, a fresh one is
        // requested from the server asynchronously.
        orgid = SP.getOrgId();
        if (TextUtils.isEmpty(orgid)) {
            getOrgId();
        }
        initData();

        // Tapping the agreement text opens the info web screen with from = 7.
        tv1.setOnClickListener(v -> {
            Intent intent = new Intent(this, InfoWebActivity.class);
            intent.putExtra("from", 7);
            startActivity(intent);
        });
    }

    /**
     * Forward-geocodes address within mCity; the result arrives asynchronously in listener, which
     * sets lat and lon. A new GeoCoder is created on each call and assigned to mSearch.
     */
    private void initView(String mCity, String address) {

        // 初始化搜索模块，注册事件监听
        // 创建GeoCoder实例对象
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listener);

        // 发起地址请求
        mSearch.geocode(new GeoCodeOption().city(mCity)
                .address(address));
    }

    @Override
    protected void onDestroy() {
        // 释放 geoCoder 资源
        if (mSearch != null) {
            // Releases the geocoder created by initView; mSearch is null if no geocode was ever
            // started.
            mSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * Receives geocode results from initView's request and turns a successful location into the
     * lat/lon strings the submit check needs.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                //获取地理编码结果
                result.getAddress();
                LatLng latLng = result.getLocation();
                // Rounds to six decimals with HALF_DOWN, so a latitude such as 38.91402349 becomes
                // "38.914023"; toPlainString avoids exponent notation.
                lat = new BigDecimal(latLng.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(latLng.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                // Displayed as "lon,lat", the same format used for coordinates returned by the map
                // screen.
                tv_address.setText(lon + "," + lat);
            } else {
                // A failed lookup leaves lat and lon unchanged, so earlier coordinates still count
                // for submission.
                ToastDialog.show(ApplyZptActivity.this, "请输入正确的地址");
            }

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址获取失败

            }
        }
    };

    /**
     * True for retailer types "3", "4" and "5"; when true the business-licence and
     * tax-registration images are optional.
     */
    private boolean isShower = false;

    /**
     * Upload owner id from SP or getUuid; distinct from orgId, which the fee request fills for
     * payment.
     */
    private String orgid = "";

    /**
     * Number of taps on iv_jia; values 1 to 4 reveal qualification slots 2 to 5 in turn.
     */
    private int jia = 0;

    /**
     * Fetches a server-generated id into orgid while a loading dialog is shown; until it arrives,
     * uploads send the previous value.
     */
    private void getOrgId() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getUuid()
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        orgid = s;
                    }
                }));
    }

    /**
     * Sets up the country spinner, then fires the four form-loading requests; they run
     * independently, so their onNext callbacks may arrive in any order.
     */
    private void initData() {

        householdAdapter = new ArrayAdapter<>(this,
                R.layout.sp_layout, arrayList);
        householdAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_household.setAdapter(householdAdapter);

        LoadingDialog dialog0 = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getStateList(new RequestBean())
                .compose(new SimpleTransFormer<>(StateBean.class))
                .subscribeWith(new DisposableWrapper<List<StateBean>>(dialog0) {
                    @Override
                    public void onNext(List<StateBean> stateBeans) {
                        // Only names are kept; the spinner item index is the index into arrayList.
                        for (int i = 0; i < stateBeans.size(); i++) {
                            arrayList.add(stateBeans.get(i).name);
                        }
                        householdAdapter.notifyDataSetChanged();
                    }
                }));

        //下拉框的点击事件
        sp_household.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // household holds the selected country name and must be non-empty to submit.
                sp_household.setSelection(position, true);
                household = arrayList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        RequestBean requestBean1 = new RequestBean();
        requestBean1.retailertype = retailertype;
        // The industry list depends on retailertype, so each mode offers its own industries.
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(requestBean1)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> selectsublptIndustryListBeans) {
                        listBeanList = selectsublptIndustryListBeans;
                        for (int i = 0; i < selectsublptIndustryListBeans.size(); i++) {
                            // Each entry is the industry name, five spaces and the rate as a
                            // percentage: profitRate "0.05" times 100 gives "5.00", shown as
                            // "5.00%".
                            referenceListSp.add(selectsublptIndustryListBeans.get(i).industryName + "     " + new BigDecimal(selectsublptIndustryListBeans.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString() + "%");
                        }
                    }
                }));
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.orgtype = "0";
        requestBean.orgType = "0";
        compositeDisposable.add(Api.getInstance().getApiService().getRegOrg(requestBean)
                .compose(new SimpleTransFormer<>(RegOrg.class))
                .subscribeWith(new DisposableWrapper<RegOrg>(dialog) {
                    @Override
                    public void onNext(RegOrg data) {

                        // Region fields are taken only as a group, keyed on the province code, so
                        // a partial record leaves the defaults intact.
                        if (!TextUtils.isEmpty(data.dpsf)) {
                            mProvince = data.dpsfName;
                            mProvinceCode = data.dpsf;
                            mCity = data.dpcsName;
                            mCityCode = data.dpcs;
                            mDistrict = data.dpqyName;
                            mDistrictCode = data.dpqy;
                            tvPickView.setText(mProvince + mCity + mDistrict);
                        }
                        // Extra qualification slots are hidden until filled; a saved image both
                        // restores the path and makes its slot visible.
                        if (!TextUtils.isEmpty(data.productaptitude2)) {
                            zizhizhao2 = data.productaptitude2;
                            GlideUtils.loadImageView(ApplyZptActivity.this, zizhizhao2, iv_zizhizhao2);
                            iv_zizhizhao2.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.productaptitude3)) {
                            zizhizhao3 = data.productaptitude3;
                            GlideUtils.loadImageView(ApplyZptActivity.this, zizhizhao3, iv_zizhizhao3);
                            iv_zizhizhao3.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.productaptitude4)) {
                            zizhizhao4 = data.productaptitude4;
                            GlideUtils.loadImageView(ApplyZptActivity.this, zizhizhao4, iv_zizhizhao4);
                            iv_zizhizhao4.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.productaptitude5)) {
                            zizhizhao5 = data.productaptitude5;
                            GlideUtils.loadImageView(ApplyZptActivity.this, zizhizhao5, iv_zizhizhao5);
                            iv_zizhizhao5.setVisibility(View.VISIBLE);
                        }
                        // A saved industry restores both the code and the rate, so submission does
                        // not require picking the industry again.
                        if (!TextUtils.isEmpty(data.tradecode)) {
                            tv_reference.setText(data.tradename);
                            tradecode = data.tradecode;
                            profitrate = data.profitrate;
                        }
                        et_calltel.setText(data.calltel);
                        et_dpyjdz.setText(data.dpyjdz);
                        et_qyzch.setText(data.qymc);
                        et_dpejdz.setText(data.dpejdz);
                        et_age.setText(data.age);
                        et_phone.setText(data.lxrsjh);
                        // Geocodes the saved first-level address so lat/lon are filled without a
                        // visit to the map screen; the result arrives later in listener.
                        if (!TextUtils.isEmpty(data.dpyjdz))
                            initView(mCity, et_dpyjdz.getText().toString().trim());
                        et_real_Name.setText(data.fddbrxm);
                        et_shop_name.setText(data.dpmc);
                        if (!TextUtils.isEmpty(data.yyzz)) {
                            yyzz = data.yyzz;
                            GlideUtils.loadImageView(ApplyZptActivity.this, yyzz, iv_yyzz);
                        }
                        if (!TextUtils.isEmpty(data.productaptitude1)) {
                            zizhizhao1 = data.productaptitude1;
                            GlideUtils.loadImageView(ApplyZptActivity.this, zizhizhao1, iv_zizhizhao1);
                        }

                        if (!TextUtils.isEmpty(data.fedbsfzzm)) {
                            fedbsfzzm = data.fedbsfzzm;
                            GlideUtils.loadImageView(ApplyZptActivity.this, fedbsfzzm, iv_sfz_zm);
                        }

                        if (!TextUtils.isEmpty(data.fedbsfzbm)) {
                            fedbsfzbm = data.fedbsfzbm;
                            GlideUtils.loadImageView(ApplyZptActivity.this, fedbsfzbm, iv_sfz_bm);
                        }

                        et_card_id.setText(data.fddbrsfz);
                        et_zhifubao.setText(data.khyh);
                        // Any value other than "女" selects male, including null or empty.
                        if ("女".equals(data.sex))
                            dealSex(true);
                        else
                            dealSex(false);
                    }
                }));
        RequestBean requestBeanFee = new RequestBean();
        requestBeanFee.retailertype = retailertype;
        // Only displays the fee amount; getServiceFeeZ repeats this request after submission to
        // build the payment dialog.
        compositeDisposable.add(Api.getInstance().getApiService().getServiceFeeZ(requestBeanFee)
                .compose(new SimpleTransFormer<>(GetServiceFeeBean.class))
                .subscribeWith(new DisposableWrapper<GetServiceFeeBean>() {
                    @Override
                    public void onNext(GetServiceFeeBean returnMsg) {
                        tv_fee.setText(returnMsg.arg1);
                    }
                }));
    }

    /**
     * Industry beans from the industry request; null until that response arrives.
     */
    private List<SelectsublptIndustryListBean> listBeanList;


    /**
     * Lazily creates the image popup with this activity as listener. It opens the popup over the
     * container backdrop only when both SD-card and camera permissions are granted; otherwise it
     * shows a toast and type stays set for the next attempt.
     */
    private void PictureInit() {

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
    }

    @OnClick({R.id.iv_zizhizhao2, R.id.iv_zizhizhao3, R.id.iv_zizhizhao4, R.id.iv_zizhizhao5, R.id.iv_zizhizhao1, R.id.tv_man, R.id.tv_woman, R.id.iv_sfz_zm, R.id.iv_sfz_bm, R.id.tv_reference, R.id.btn_cancel, R.id.btn_next, R.id.iv_yyzz, R.id.ll_get_coordinates, R.id.iv_jia, R.id.tv_pick_view, R.id.tv_back})
    public void onViewClicked(View view) {
        // Moves focus to the tapped view before handling the click, pulling it off any EditText
        // being edited.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        switch (view.getId()) {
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
                // 每次点击多显示一个资质照片位
                jia++;
                // Taps beyond the fourth leave jia increasing but reveal nothing more.
                if (jia == 1) {
                    iv_zizhizhao2.setVisibility(View.VISIBLE);
                } else if (jia == 2) {
                    iv_zizhizhao3.setVisibility(View.VISIBLE);
                } else if (jia == 3) {
                    iv_zizhizhao4.setVisibility(View.VISIBLE);
                } else if (jia == 4) {
                    iv_zizhizhao5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                // Checks run in order, and the first failure shows its toast and returns, so only
                // one message appears per tap.
                if (TextUtils.isEmpty(tradecode)) {
                    ToastDialog.show(this, "请选择行业");
                    return;
                }
                if (TextUtils.isEmpty(et_shop_name.getText().toString())) {
                    ToastDialog.show(this, "请填写子平台的名称");
                    return;
                }
                // Rejects any name containing the literal text checked by initName.
                if (initName(et_shop_name.getText().toString())) {
                    ToastDialog.show(this, "子平台名称不能包含子平台");
                    return;
                }
                if (TextUtils.isEmpty(mProvinceCode)) {
                    ToastDialog.show(this, "请选择子平台驻址省/市/区");
                    return;
                }
                if (TextUtils.isEmpty(et_dpyjdz.getText().toString())) {
                    ToastDialog.show(this, "请输入子平台电商驻址");
                    return;
                }

                // The service phone is required only in mode "2", the one mode where the field is
                // visible.
                if (TextUtils.isEmpty(et_calltel.getText().toString()) && "2".equals(retailertype)) {
                    ToastDialog.show(this, "请输入子平台电商客服电话");
                    return;
                }

                if (TextUtils.isEmpty(et_real_Name.getText().toString())) {
                    ToastDialog.show(this, "请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(household)) {
                    ToastDialog.show(this, "请选择国籍");
                    return;
                }
                if (TextUtils.isEmpty(et_age.getText().toString())) {
                    ToastDialog.show(this, "请填写年龄");
                    return;
                }
                if (TextUtils.isEmpty(et_card_id.getText().toString())) {
                    ToastDialog.show(this, "请填写身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(et_dpejdz.getText().toString())) {
                    ToastDialog.show(this, "请填写家庭地址");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    ToastDialog.show(this, "请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
                    ToastDialog.show(this, "请获取经纬度");
                    return;
                }
                if (TextUtils.isEmpty(fedbsfzzm)) {
                    ToastDialog.show(this, "请上传身份证正面图片");
                    return;
                }
                if (TextUtils.isEmpty(fedbsfzbm)) {
                    ToastDialog.show(this, "请上传手持身份证图片");
                    return;
                }
                // isShower true (modes "3", "4", "5") makes the licence and tax images optional.
                if (TextUtils.isEmpty(yyzz) && !isShower) {
                    ToastDialog.show(this, "请上传营业执照图片");
                    return;
                }
                if (TextUtils.isEmpty(zizhizhao1) && !isShower) {
                    ToastDialog.show(this, "请上传税务登记图片");
                    return;
                }

                if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
                    ToastDialog.show(this, "请填写支付宝账号");
                    return;
                }

                if (!ck.isChecked()) {
                    ToastDialog.show(this, "请仔细阅读合同后，勾选！");
                    return;
                }
                //注册子平台
                LoadingDialog dialog = LoadingDialog.show(this);
                RequestBean params = new RequestBean();
                params.tradecode = tradecode;
                // profitrate, lon and lat were checked or filled as non-empty text earlier and are
                // converted to double here for the request.
                params.profitrate = new BigDecimal(profitrate).doubleValue();
                params.dpmc = et_shop_name.getText().toString();
                params.realname = et_real_Name.getText().toString();
                params.sex = sex;
                params.age = et_age.getText().toString();
                params.idcard = et_card_id.getText().toString();
                params.phone = et_phone.getText().toString();
                params.dpyjdz = et_dpyjdz.getText().toString();
                params.dpsf = mProvinceCode;
                params.dpcs = mCityCode;
                params.dpqy = mDistrictCode;
                params.orgLon = new BigDecimal(lon).doubleValue();
                params.orgLat = new BigDecimal(lat).doubleValue();
                params.productaptitude1 = zizhizhao1;
                params.dpejdz = et_dpejdz.getText().toString();
                // dpsjdz is sent as typed even though no check requires it.
                params.dpsjdz = et_dpsjdz.getText().toString();
                params.yyzz = yyzz;
                params.fedbsfzzm = fedbsfzzm;
                params.fedbsfzbm = fedbsfzbm;
                params.khyh = et_zhifubao.getText().toString();
                params.household = household;
                params.productaptitude2 = zizhizhao2;
                params.productaptitude3 = zizhizhao3;
                params.productaptitude4 = zizhizhao4;
                params.productaptitude5 = zizhizhao5;
                params.qymc = et_qyzch.getText().toString();
                params.calltel = et_calltel.getText().toString();
                params.retailertype = retailertype;
                compositeDisposable.add(Api.getInstance().regRetailer(params)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(dialog) {
                            @Override
                            public void onNext(String s) {
                                // RESULT_OK is set before any follow-up, so the caller sees
                                // success even if the user later leaves the payment dialog.
                                setResult(RESULT_OK);
                                // Mode "5" has no fee step: it finishes once the success toast
                                // ends.
                                if ("5".equals(retailertype)) {
                                    ToastDialog.show(ApplyZptActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
                                        @Override
                                        public void onToastEnd() {
                                            finish();
                                        }
                                    });
                                    return;
                                }
                                LoadingDialog dialog1 = LoadingDialog.show(ApplyZptActivity.this);
                                compositeDisposable.add(Api.getInstance().getUserInfo()
                                        .compose(new SimpleTransFormerNotBodyUserInfo(UserInfoBean.class))
                                        .subscribeWith(new DisposableWrapper<UserInfoBean>(dialog1) {
                                            @Override
                                            public void onNext(UserInfoBean userInfoBean) {
                                                // A positive day count skips payment and finishes
                                                // after the toast. A missing value, one parseInt
                                                // cannot read (which stays 0), or a value of 0 or
                                                // less leads to the fee dialog.
                                                if (!TextUtils.isEmpty(userInfoBean.slTermDays)) {
                                                    int day = 0;
                                                    try {
                                                        day = Integer.parseInt(userInfoBean.slTermDays);
                                                    } catch (Exception e) {

                                                    }
                                                    if (day > 0) {
                                                        ToastDialog.show(ApplyZptActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
                                                            @Override
                                                            public void onToastEnd() {
                                                                finish();
                                                            }
                                                        });
                                                        return;
                                                    }
                                                }
                                                //费用支付
                                                getServiceFeeZ();
                                            }
                                        }));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Server errors are handled by code: "02" clears stored
                                // preferences and the online-sign flag and routes to login, "05"
                                // ends the screen with RESULT_OK, and "00" shows nothing. Any
                                // other code toasts the server message, and non-server errors get
                                // a generic network toast.
                                if (e instanceof ResponseError) {
                                    ResponseError error = (ResponseError) e;
                                    if ("00".equals(error.getErrorCode())) {

                                    } else if ("02".equals(error.getErrorCode())) {

                                        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                        Log.d("OpenInstall", "clearPreference: app");
                                        SharedPreferencesUtil.getInstance().clearPreference();
                                        AppManager.getAppManager().toLoginActivity();

                                        return;
                                    } else if ("05".equals(error.getErrorCode())) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        ToastDialog.show(ApplyZptActivity.this, error.getMessage());
                                    }
                                } else {
                                    ToastDialog.show(ApplyZptActivity.this, "网络错误，请重试");
                                }

                            }
                        }));
                break;
            case R.id.iv_yyzz://营业执照
                type = "3";
                PictureInit();
                break;
            case R.id.iv_sfz_zm://身份证正面
                type = "1";
                PictureInit();
                break;
            case R.id.iv_sfz_bm://身份证背面
                type = "2";
                PictureInit();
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
            case R.id.ll_get_coordinates://获取经纬度
                // The map screen needs a city name, so a region must be picked first; the result
                // returns under request code 999.
                if (!TextUtils.isEmpty(tvPickView.getText().toString())) {
                    Intent intent = new Intent(this, MapActivity.class);
                    intent.putExtra("cityName", mCity);
                    startActivityForResult(intent, 999);
                } else {
                    ToastDialog.show(this, "请选择子平台所在省/市/区");
                }
                break;
            case R.id.tv_reference:
                // The picker shows referenceListSp, and the selected index reads the matching bean
                // from listBeanList, whose order matches.
                OptionsPickerView optionsPickerView = new OptionsPickerView(this);
                optionsPickerView.setPicker(referenceListSp);
                optionsPickerView.setOnOptionsSelectListener((options1, option2, options3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                optionsPickerView.show();
                break;
            case R.id.tv_pick_view:
                initPickView();
                break;
        }
    }

    /**
     * True when name contains the literal "子平台"; btn_next refuses such names.
     */
    private boolean initName(String name) {
        return name.contains("子平台");
    }

    /**
     * Sets sex and swaps the highlight and background between tv_man and tv_woman, as the two
     * click cases do.
     */
    private void dealSex(boolean isWoman) {
        if (isWoman) {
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
     * Hides the keyboard, then opens the region picker positioned on mProvince/mCity/mDistrict.
     */
    private void initPickView() {

        //收起键盘
        InputMethodUtils.hideInputMethod(getCurrentFocus());

        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setDefaultProvinceName(mProvince);
        cityConfig.setDefaultCityName(mCity);
        cityConfig.setDefaultDistrict(mDistrict);

        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                //省
                mProvinceCode = province.getId();

                //市
                mCityCode = city.getId();

                mDistrictCode = district.getId();

                // mCity feeds the map screen and later geocodes, so it must follow the new
                // selection.
                mCity = city.getName();

                //显示地址
                tvPickView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 999 is the map screen. Any result other than RESULT_CANCELED carries
        // "lon" and "lat" extras. All other request codes belong to the image popup's camera or
        // gallery flow.
        if (requestCode == 999) {
            if (resultCode != RESULT_CANCELED) {
                lon = data.getStringExtra("lon");
                lat = data.getStringExtra("lat");
                tv_address.setText(lon + "," + lat);

            }

        } else {
            if (uploadImagePopupWindow != null) {
                uploadImagePopupWindow.onResult(requestCode, resultCode, data);
            }
            // The backdrop is hidden after any image-flow result, whether or not an image came
            // back.
            container.setVisibility(View.GONE);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onSDCardNotFound() {
        // Hides the backdrop so the form is usable again; no upload happens.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);

        //文件压缩
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4, halving the decoded bitmap's memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A file that cannot be decoded is uploaded unchanged.
        if (bitmap == null) {
            fileUpload(file);
            return;
        }
        // Re-encodes as JPEG at quality 75 and overwrites the same file, so the upload below sends
        // the recompressed bytes; a write failure is only logged and the upload still goes ahead.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap is no longer needed once written, so its pixel memory is freed before the
        // upload starts.
        bitmap.recycle();
        //文件上传
        fileUpload(file);
    }


    /**
     * Sends the file as multipart form data with the orgid of this registration; the server's
     * reply is the stored path, routed by the upload's type.
     */
    private void fileUpload(File file) {

        // The parts are a "file" part named after the local file, the orgid field and a fileName
        // field.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //文件上传
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
        builder.addFormDataPart("orgid", orgid);
        builder.addFormDataPart("fileName", "");//图片名称
        final String type = this.type;
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String s) {
                        // type is captured when the upload starts, not when the response arrives.
                        // It routes the returned path to the matching field and preview.
                        // "1"/"2" are the ID card front and back, "3" is the business licence, and
                        // "4" to "8" are qualification slots 1 to 5.
                        if (type.equals("1")) {
                            fedbsfzzm = s;
                            GlideUtils.loadImageView(ApplyZptActivity.this, s, iv_sfz_zm);
                        } else if (type.equals("2")) {
                            fedbsfzbm = s;
                            GlideUtils.loadImageView(ApplyZptActivity.this, s, iv_sfz_bm);
                        } else if (type.equals("3")) {
                            yyzz = s;
                            GlideUtils.loadImageView(ApplyZptActivity.this, s, iv_yyzz);
                        } else if ("4".equals(type)) {
                            zizhizhao1 = s;
                            GlideUtils.loadImageView(ApplyZptActivity.this, s, iv_zizhizhao1);
                        } else if (type.equals("5")) {
                            zizhizhao2 = s;
                            GlideUtils.loadImageView(ApplyZptActivity.this, s, iv_zizhizhao2);
                        } else if (type.equals("6")) {
                            zizhizhao3 = s;
                            GlideUtils.loadImageView(ApplyZptActivity.this, s, iv_zizhizhao3);
                        } else if (type.equals("7")) {
                            zizhizhao4 = s;
                            GlideUtils.loadImageView(ApplyZptActivity.this, s, iv_zizhizhao4);
                        } else if (type.equals("8")) {
                            zizhizhao5 = s;
                            GlideUtils.loadImageView(ApplyZptActivity.this, s, iv_zizhizhao5);
                        }
                    }
                }));

    }


    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }


    /**
     * Turns an image reference into a Glide request model: an empty string becomes null. An "http"
     * URL is wrapped as-is, and anything else gets ApiConstant.IMAGE_PATH prepended; both wrapped
     * forms carry a Referer header.
     */
    private static Object buildGlideUrl(Object item) {
        if (item != null && TextUtils.isEmpty(item.toString())) {
            item = null;
        } else if (item != null && item.toString().startsWith("http")) {
            item = new GlideUrl(item.toString(), new LazyHeaders.Builder().addHeader("Referer", "").build());
        } else if (item != null && !item.toString().startsWith("http")) {
            item = new GlideUrl(ApiConstant.IMAGE_PATH + item.toString(), new LazyHeaders.Builder().addHeader("Referer", "").build());
        }
        return item;
    }

    /**
     * Fee amount text from the fee response; parsed with BigDecimal for display and for the
     * payment request.
     */
    private String realPayMoney = "";
    /**
     * Selected payment method: 2 is WeChat (the default) and 0 is Alipay; the pay dialog's
     * listener changes it.
     */
    private int payStely = 2;
    private Dialog dialog;

    /**
     * Shows the amount and three callbacks: cancel dismisses, confirm starts payment, and the
     * method selector updates payStely. realPayMoney must already be set, as getServiceFeeZ does
     * just before calling this.
     */
    private void ShowPayDialog() {
        dialog = CustomDialog.PayDialog(this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下单支付
                if (payStely == 2) {//微信
                    // WeChat payment needs the client installed; otherwise the dialog stays open
                    // with a toast so another method can be chosen.
                    if (isWeixinAvilible(ApplyZptActivity.this)) {
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(ApplyZptActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int payStAli) {
                payStely = payStAli;
            }
        });
    }

    /**
     * Requests the fee for this retailertype, keeps arg6 as the payment org id and arg1 as the
     * amount, then opens the pay dialog; both must be set before ShowPayDialog runs.
     */
    private void getServiceFeeZ() {
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = retailertype;
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getServiceFeeZ(requestBean)
                .compose(new SimpleTransFormer<>(GetServiceFeeBean.class))
                .subscribeWith(new DisposableWrapper<GetServiceFeeBean>(dialog) {
                    @Override
                    public void onNext(GetServiceFeeBean bean) {
                        orgId = bean.arg6;
                        realPayMoney = bean.arg1;
                        ShowPayDialog();
                    }
                }));
    }

    /**
     * Org id for payment taken from the fee response; separate from orgid used for uploads.
     */
    private String orgId = "";

    /**
     * Creates the fee order for the chosen method and hands the returned order data to the
     * matching PayUtils flow. On a success code the screen finishes with RESULT_OK; any other
     * result leaves it open.
     */
    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, new BigDecimal(realPayMoney).doubleValue(), "2", "1", payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String data) {
                        switch (payStely) {
                            case 0://支付宝
                                PayUtils.aliPay(ApplyZptActivity.this, data, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // The Alipay flow reports "9000" for success here; any
                                        // other result keeps the screen open.
                                        if (TextUtils.equals(result, "9000")) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            case 2://微信支付
                                PayUtils.weixinPay(ApplyZptActivity.this, data, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String result) {
                                        // The WeChat flow reports "0" for success here.
                                        if (TextUtils.equals(result, "0")) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }

    /**
     * Scans every installed package for the WeChat package name and returns true on the first
     * match; a null list yields false.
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
     * Fee section views, all hidden in mode "5"; tv_fee shows the amount from the fee request in
     * initData.
     */
    @BindView(R.id.container_fee)
    LinearLayout container_fee;
    @BindView(R.id.tv_fee_info)
    TextView tv_fee_info;
    @BindView(R.id.line_fee)
    View line_fee;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.tv_picture_title)
    TextView tv_picture_title;
}
