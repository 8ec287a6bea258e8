/*
 * Collects the details needed to register a shop on the SOC platform, submits them, and then
 * either finishes or asks for a transfer-fee payment. On creation, the screen loads saved shop
 * data and the industry list from the server and prefills the form. The fee is fetched only after
 * the saved data supplies goodsorgid. The user picks a region, looks up a map point through a
 * Baidu POI search, and uploads two certificate images after Luban compresses them. Coordinates,
 * industry, image URLs and region codes live in shared fields that toNext checks before calling
 * regShop. The launch extras choose the mode: after registration, isAgain finishes the screen,
 * otherwise the pay dialog opens; startForRead makes the form read-only.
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
import android.text.Html;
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
import com.quanora.dragonservicecenter.adapter.AddressDetailsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DeptCmsInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarInfo;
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
 * 类的用途：SOC商城注册商家
 **/
public class RegSocShowerShopActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {

    /**
     * Overlay made visible behind the image popup and hidden again by every popup callback and by
     * onActivityResult.
     */
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Holds the agreement sentence whose contract title is a clickable span.
     */
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Agreement checkbox; toNext refuses to submit while it is unchecked, and read-only mode
     * checks and locks it.
     */
    @BindView(R.id.ck)
    CheckBox ck;
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.tv_reference)
    TextView tv_reference; //参考行业
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location; //定位
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license; //营业执照

    @BindView(R.id.iv_shui_wu)
    ImageView iv_shui_wu; //税务登记证

    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;

    /**
     * Initialised in onCreate before any use; initPickViewZPT reconfigures it on each open.
     */
    private CityPickerView mPickerZPT = new CityPickerView();
    /**
     * Created lazily on the first certificate tap and never cleared, so from then on
     * onActivityResult routes every result to it.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Read from the launch intent; after a successful regShop, true ends with a toast and false
     * opens the pay dialog.
     */
    private boolean isAgain = false;
    /**
     * Coordinates are kept as strings, and empty means none is known; the address watcher clears
     * both lat and lon together, and only a POI pick or saved data refills them.
     */
    private String lat = "";
    private String lon = "";

    /**
     * When true, onViewClicked ignores everything except back, and setForRead disables the inputs.
     */
    private boolean startForRead = false; //已经提交审核显示
    /**
     * Shows allPoiAddress in the search result overlay.
     */
    private AddressDetailsAdapter areaPopAdapter;
    private PoiSearch poiSearch;

    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    LoadingDialog searchDialog;

    /**
     * Parallel to referenceListSp: index i in both lists is the same industry, so a picker
     * position can be used directly on this list.
     */
    private List<SelectsublptIndustryListBean> listBeanList;
    /**
     * Picker labels built once from the industry response; the list is only appended to, never
     * cleared.
     */
    private ArrayList<String> referenceListSp = new ArrayList<>();
    /**
     * tradecode and profitrate are set together, from the industry picker or from saved data, and
     * toNext requires both; profitrate is parsed to a double at submit.
     */
    private String tradecode = "";
    private String profitrate = "";
    private int urlType = 3; // 3-营业执照  4-税务登记证
    /**
     * Server URLs of the two uploaded certificates, filled from saved data or from fileUpload;
     * toNext requires both.
     */
    private String yyzz = "";
    private String productaptitude1 = "";

    private Dialog payDialog;
    /**
     * Parsed from the fee response and shown in the pay dialog with two decimals, e.g. 99.5
     * becomes "99.50".
     */
    private double realPayMoney = 0.00; //应支付金额
    /**
     * Sent unchanged with the fee purchase request.
     */
    private String buyType = "1";   //消费种类
    /**
     * Updated by the pay dialog's method callback; it chooses both the pre-check in the dialog and
     * the SDK used on the server reply.
     */
    private int payStely = 2;   //支付方式(0支付宝，2微信)

    /**
     * Order id returned by regShop, needed by buyServiceFee.
     */
    private String orgid = "";
    /**
     * Region codes from the city picker or saved data; toNext needs all three.
     */
    private String dpsf, dpcs, dpqy; //商城省市区代码用于提交

    /**
     * Region names seed the picker defaults and the POI search: the district name prefixes the
     * keyword, and the city name, or the province name when the city is "市辖", sets the search
     * city.
     */
    String dpsf_cn = "辽宁";
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";
    //点击 选中 转让协议
    private void setAgreementFormSpannable() {
        // The span from getClickableSpan covers only the bracketed contract title.
        tv1.setText(getClickableSpan());
        // 关键是下面这个, 通过 setMovementMethod 让协议内容变为可点击
        tv1.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Opens in first-registration mode, so a successful submit leads to payment.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegSocShowerShopActivity.class);
        intent.putExtra("isAgain", false);
        context.startActivity(intent);
    }


    /**
     * Opens in resubmission mode, so a successful submit finishes without payment.
     */
    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegSocShowerShopActivity.class);
        intent.putExtra("isAgain", true);
        context.startActivity(intent);
    }

    /**
     * Sets only startForRead; isAgain stays false and the form opens read-only.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegSocShowerShopActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_soc_shower_shop);
        // Binding must come before initView, because every view field is null until then.
        ButterKnife.bind(this);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);

        // The city picker needs this context before initPickViewZPT can show it.
        mPickerZPT.init(this);

        // initView must run before initData, because it creates poiSearch, the adapter and the
        // address watcher used by later steps.
        initView();
        initData();

        // Disabling happens after setup, while the network prefill may still arrive afterwards and
        // fill the disabled fields.
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * Single list instance shared by the adapter, the search listener and the item click handler;
     * it is refilled in place and never replaced.
     */
    List<PoiInfo> allPoiAddress = new ArrayList<>();

    /**
     * Only the city POI result is acted on; the detail and indoor callbacks do nothing.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // searchDialog is the one opened by cityPoisSearchClick, so it is dismissed whether or
            // not the search succeeded.
            searchDialog.dismiss();
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // Clear and addAll keep the same instance the adapter holds, so
                // notifyDataSetChanged shows the new results; on error the previous results stay.
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegSocShowerShopActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {

            } else {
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
     * Filled by the saved-data response and read by getDeptCmsInfo, which is why the fee request
     * is chained after that response.
     */
    String goodsorgid;

    /**
     * Requests the fee for goodsorgid, shows it in tv_fee and stores it as realPayMoney for the
     * pay dialog and purchase.
     */
    private void getDeptCmsInfo() {
        LoadingDialog showDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = goodsorgid;
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getOpcMoney(requestBean)
                .compose(new SimpleTransFormer<>(DeptCmsInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCmsInfo>(showDialog) {
                    @Override
                    public void onNext(DeptCmsInfo deptCmsInfo) {
                        tv_fee.setText(deptCmsInfo.arg4);
                        realPayMoney = Double.parseDouble(deptCmsInfo.arg4);
                    }
                })
        );
    }

    @BindView(R.id.tv_fee)
    TextView tv_fee;

    /**
     * Clicks on the remaining views are blocked by the startForRead check in onViewClicked, not
     * here.
     */
    private void setForRead() {
        containerBtns.setVisibility(View.GONE);
        iv_request_location.setEnabled(false);
        iv_request_location.setClickable(false);
        et_zhifubao.setEnabled(false);
        et_zpt_name.setEnabled(false);
        etAddressZPT.setEnabled(false);
        ck.setChecked(true);
        ck.setEnabled(false);
        ck.setClickable(false);
    }

    /**
     * Starts the industry list request without a dialog and the saved-data request with a loading
     * dialog; the two run independently.
     */
    private void initData() {
        getSelectsublptIndustryList();
        LoadingDialog showDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId = SP.getUserId();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getStarInfo(requestBean)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(showDialog) {
                    @Override
                    public void onNext(StarInfo starInfo) {
                        goodsorgid = starInfo.goodsorgid;
                        // Setting this text fires the address watcher, which clears lat and lon,
                        // so the coordinate block below must come after it.
                        etAddressZPT.setText(starInfo.dpyjdz);
                        // Codes and names are taken only when a province name is present;
                        // otherwise the default names stay and the codes stay unset, so the user
                        // must pick a region.
                        if (!TextUtils.isEmpty(starInfo.dpsf_cn)){
                          dpsf = starInfo.dpsf;
                          dpcs = starInfo.dpcs;
                          dpqy = starInfo.dpqy;
                          dpsf_cn = starInfo.dpsf_cn;
                          dpcs_cn = starInfo.dpcs_cn;
                          dpqy_cn = starInfo.dpqy_cn;
                            // Prefilled text uses slash separators, e.g. "辽宁/大连市/中山区", while a
                            // picker choice is written without them.
                            tvPickViewZPT.setText(starInfo.dpsf_cn+"/"+starInfo.dpcs_cn+"/"+starInfo.dpqy_cn);
                        }
                        if (!TextUtils.isEmpty(starInfo.zpttradecode)) {
                            tv_reference.setText(starInfo.zpttradename);
                            tradecode = starInfo.zpttradecode;
                            profitrate = starInfo.profitrate;
                        }
                        if (!TextUtils.isEmpty(starInfo.qymc)) {
                            et_zpt_name.setText(starInfo.qymc);
                        }
                        et_zhifubao.setText(starInfo.zhifubao);

                        // A longitude of "0.0" counts as no coordinate, so lon stays empty and
                        // toNext asks the user to locate again.
                        if (!TextUtils.isEmpty(starInfo.orgLon) && !"0.0".equals(starInfo.orgLon)) {
                            lon = starInfo.orgLon;
                            lat = starInfo.orgLat;
                            tv_location.setText(lon + "," + lat);
                        }
                        yyzz = starInfo.yyzz;
                        if (!TextUtils.isEmpty(yyzz)) {
                            GlideUtils.loadImageView(RegSocShowerShopActivity.this, yyzz, iv_business_license);
                        }
                        productaptitude1 = starInfo.productaptitude1;
                        if (!TextUtils.isEmpty(productaptitude1)) {
                            GlideUtils.loadImageView(RegSocShowerShopActivity.this, productaptitude1, iv_shui_wu);
                        }
                        // Fee lookup needs goodsorgid, which is only known at this point.
                        getDeptCmsInfo();
                    }
                })
        );
    }

    //参考行业获取
    private void getSelectsublptIndustryList() {
        // Fetches the industries for retailer type "2" and builds the picker labels.
        RequestBean bean = new RequestBean();
        bean.retailertype = "2";
        compositeDisposable.add(
                Api.getInstance().getApiService().getSelectsublptIndustryList(bean)
                        .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                        .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                            @Override
                            public void onNext(List<SelectsublptIndustryListBean> list) {
                                listBeanList = list;
                                // Each label is the name, five spaces, then the rate times 100,
                                // e.g. profitRate "0.05" gives "5.00%".
                                for (int i = 0; i < list.size(); i++) {
                                    referenceListSp.add(list.get(i).industryName + "     " +
                                            new BigDecimal(list.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString() + "%");

                                }
                            }
                        })
        );
    }

    /**
     * Sets the fee-waiver text, the agreement link, the POI search and the address watcher.
     */
    private void initView() {


        String text = "SOC平台上线后150天内，若推广的注册用户达到 <font color='#377fff'>1000个</font> " +
                "或SOC平台交易额达 <font color='#377fff'>1500元</font> ，则免除SOC平台的商城转让费。";
        // Html.fromHtml applies the font colours that highlight the two thresholds.
        tv2.setText(Html.fromHtml(text));

        setAgreementFormSpannable();
        // poiSearch and the adapter must exist before any location tap calls cityPoisSearchClick.
        initPoiView();

        // Any change, including a programmatic setText, drops the coordinates, so a submitted
        // coordinate always came after the last address edit.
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
     * Builds the agreement sentence and makes characters 14 to 30 clickable, the span from 《 to 》
     * inclusive, since the end index 31 is exclusive.
     */
    private SpannableString getClickableSpan() {

        // Opens InfoWebActivity with the argument 20 when the title is tapped.
        View.OnClickListener onClickListener = v -> InfoWebActivity.start(this, 20);
        // 需要显示的协议内容
        SpannableString spanableInfo = new SpannableString("申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。");
        //电商视频直播平台转让合作协议
        spanableInfo.setSpan(new Clickable(onClickListener), 14, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    /**
     * Single click handler for every bound control; in read-only mode only the back arrow
     * responds.
     */
    @OnClick({R.id.iv_back, R.id.tv_pick_view_zpt, R.id.btn_cancel, R.id.iv_request_location, R.id.iv_business_license,
            R.id.container_addrs, R.id.btn_next, R.id.container_reference,R.id.iv_shui_wu})
    public void onViewClicked(View view) {
        // The clicked view takes focus, which draws it away from an EditText being edited.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // btn_cancel falls outside this switch, so it does nothing in read-only mode.
        if (startForRead) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
            return;
        }
        switch (view.getId()) {
            case R.id.container_reference:
                // A new picker is built on each tap from referenceListSp, so before the industry
                // response arrives it has no entries.
                OptionsPickerView cityPickerView = new OptionsPickerView<>(this);
                cityPickerView.setPicker(referenceListSp);
                // options1 is a position in referenceListSp, and it indexes listBeanList because
                // both lists are filled in the same order.
                cityPickerView.setOnOptionsSelectListener((options1, option2, options3) -> {
                    //返回的分别是三个级别的选中位置
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                cityPickerView.show();
                break;
            case R.id.btn_next:
                toNext();
                break;

            case R.id.iv_business_license:
                // urlType is recorded before the popup opens, so fileUpload knows which
                // certificate field the returned URL belongs to.
                urlType = 3;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // Both permissions must already be granted; otherwise only a toast is shown and
                // nothing is requested.
                if (PermissionUtil.checkSDCardPermission(this) && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;

            case R.id.iv_shui_wu:
                urlType = 4;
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


            // Tapping the result overlay closes it without choosing an address.
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;

            case R.id.iv_request_location:
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                } else {
                    // The keyword is the district name plus the trimmed address, e.g. "中山区" +
                    // "人民路1号".
                    cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                }
                break;
            // Cancel falls through to the back-arrow case.
            case R.id.btn_cancel:
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first missing item with a toast; only when all pass is
     * regShop called.
     */
    private void toNext() {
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
        if (TextUtils.isEmpty(tradecode) || TextUtils.isEmpty(profitrate)) {
            ToastDialog.show(this, "请选择行业");
            return;
        }

        if (TextUtils.isEmpty(yyzz)) {
            ToastDialog.show(this, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(productaptitude1)) {
            ToastDialog.show(this, "请上传税务登记证");
            return;
        }
        // Only lon is tested, because lat is always set and cleared together with it.
        if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(this, "请获取坐标");
            return;
        }
        if (!ck.isChecked()) {
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
            return;
        }
        LoadingDialog showDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.qymc = et_zpt_name.getText().toString();
        requestBean.dpqy = dpqy;
        requestBean.dpcs = dpcs;
        requestBean.dpsf = dpsf;
        requestBean.dpyjdz = etAddressZPT.getText().toString();
        // Coordinate strings hold plain decimals here, from BigDecimal formatting or from saved
        // data.
        requestBean.orgLat = Double.parseDouble(lat);
        requestBean.orgLon = Double.parseDouble(lon);

        requestBean.yyzz = yyzz;
        requestBean.productaptitude1 = productaptitude1;
        requestBean.tradecode = tradecode; //商品经营范围
        requestBean.profitrate = Double.parseDouble(profitrate); //收益率
        requestBean.zhifubao = et_zhifubao.getText().toString(); //支付宝账号
        compositeDisposable.add(
                Api.getInstance().getApiService().regShop(requestBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(showDialog) {
                            @Override
                            public void onNext(String orgid) {
                                // Stored for buyServiceFee, which bills this order.
                                RegSocShowerShopActivity.this.orgid = orgid;
                                SP.setHasVideoUserInfo("1");
                                // RESULT_OK is set before any payment, so the caller sees success
                                // even if the user then closes the pay dialog.
                                setResult(Activity.RESULT_OK);
                                if (isAgain) {
                                    ToastDialog.show(RegSocShowerShopActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
                                        @Override
                                        public void onToastEnd() {
                                            finish();
                                        }
                                    });
                                } else {
                                    showPayDialog();
                                }
                            }
                        }));


    }


    //支付弹窗
    private void showPayDialog() {
        // Shows the amount with two decimals and wires three callbacks: close, confirm, and
        // payment-method change.
        payDialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney),
                v -> payDialog.dismiss(),
                v -> {
                    // For WeChat, the client must be installed before the purchase starts; if not,
                    // the dialog stays open with a toast.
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

                },   //确定支付按钮
                stely -> payStely = stely); //获取支付方式
    }

    //直接购买服务
    private void buyServiceFee() {
        // Asks the server for a payment string for orgid and realPayMoney, then passes it to the
        // SDK chosen by payStely.
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgid, realPayMoney,
                "15", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(final String string) {
                        //Alipay
                        if (payStely == 0) {
                            PayUtils.aliPay(RegSocShowerShopActivity.this, string, new PayUtils.PayResultListence() {
                                @Override
                                public void patResukt(String Message) {
                                    // Only the "9000" Alipay result finishes the screen; any other
                                    // result leaves it open.
                                    if (TextUtils.equals(Message, "9000")) {
                                        setResult(Activity.RESULT_OK);
                                        ToastDialog.show(RegSocShowerShopActivity.this, "提交成功", RegSocShowerShopActivity.this::finish);

                                    }
                                }
                            });
                            //WetchPay
                        } else if (payStely == 2) {
                            PayUtils.weixinPay(RegSocShowerShopActivity.this, string, "", new PayUtils.PayResultListence() {
                                @Override
                                public void patResukt(String patResukt) {
                                    // Only the "0" result finishes the screen; any other result
                                    // leaves it open.
                                    if (TextUtils.equals(patResukt, "0")) { //支付成功回调
                                        setResult(Activity.RESULT_OK);
                                        ToastDialog.show(RegSocShowerShopActivity.this, "提交成功", RegSocShowerShopActivity.this::finish);
                                    }
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Scans every installed package for the WeChat package name and returns true on the first
     * match, or false when none matches or the list is null.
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
     * 初始化城市选择器
     */
    private void initPickViewZPT() {
        // Closes the keyboard so the wheel picker is not covered.
        InputMethodUtils.hideInputMethod(getCurrentFocus());

        CityConfig cityConfig = new CityConfig.Builder().build();
        // Defaults come from the current names, so the picker opens on the last region chosen or
        // loaded.
        cityConfig.setDefaultProvinceName(dpsf_cn);
        cityConfig.setDefaultCityName(dpcs_cn);
        cityConfig.setDefaultDistrict(dpqy_cn);
        mPickerZPT.setConfig(cityConfig);
        mPickerZPT.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Codes go to the fields sent by toNext, and names go to the fields used for the
                // picker defaults and the POI search.
                RegSocShowerShopActivity.this.dpsf = province.getId();
                RegSocShowerShopActivity.this.dpcs = city.getId();
                RegSocShowerShopActivity.this.dpqy = district.getId();
                RegSocShowerShopActivity.this.dpsf_cn = province.getName();
                RegSocShowerShopActivity.this.dpcs_cn =  city.getName();
                RegSocShowerShopActivity.this.dpqy_cn = district.getName();
                // Province, city and district names are joined with no separator.
                tvPickViewZPT.setText(province.getName() + city.getName() + district.getName());

            }

            @Override
            public void onCancel() {
            }
        });
        mPickerZPT.showCityPicker();
    }

    /**
     * While the image popup exists, every result goes to it. Otherwise a RESULT_OK result
     * ends this screen with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The overlay is hidden for any result, whichever branch handles it.
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (Activity.RESULT_OK == resultCode) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onSDCardNotFound() {
        // Only hides the overlay; no upload is started.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File file) {
        // The picked file is compressed into the app cache directory before upload.
        container.setVisibility(View.GONE);
        String cachePath = getCacheDir().getAbsolutePath();
        // ignoreBy(100) skips compression for files under 100 KB, and the filter leaves GIFs and
        // empty paths uncompressed.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(cachePath)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // uploadDialog must be created here, before fileUpload hands it to
                        // DisposableWrapper for dismissal.
                        uploadDialog = LoadingDialog.show(RegSocShowerShopActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original picked file is decoded as RGB_565,
                        // overwritten in place as a JPEG at quality 75 when it can be decoded,
                        // and uploaded anyway.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);

                        if (bitmap != null) {
                            try {
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                                bos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }

                            // Recycled only after the JPEG has been written back to the file.
                            bitmap.recycle();
                        }
                        fileUpload(file);
                    }
                }).launch();
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void fileUpload(File file) {
        // Sends the file as the "file" part, with the user id as orgid and an empty fileName.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance()
                .fileUpload(builder.build())
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        // The URL goes to the field chosen by the most recent certificate tap, and
                        // the matching preview is reloaded.
                        if (urlType == 3) {
                            yyzz = url;
                            GlideUtils.loadImageView(RegSocShowerShopActivity.this,
                                    url, iv_business_license);
                        } else if (urlType == 4) {
                            productaptitude1 = url;
                            GlideUtils.loadImageView(RegSocShowerShopActivity.this, url, iv_shui_wu);
                        }
                    }


                }));
    }

    /**
     * Shared by the compress onStart callback and fileUpload, so it always belongs to the latest
     * upload.
     */
    LoadingDialog uploadDialog;

    @Override
    public void cancel() {
        // Popup dismissed without a choice; only the overlay is hidden.
        container.setVisibility(View.GONE);
    }

    /**
     * class Clickable  设置点击事件
     * 创建一个继承自ClickableSpan的类，在onClick(View widget)中，实现点击该文字的事件处理
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * Runs when LinkMovementMethod reports a tap inside the span.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            // ClickableSpan.onClick receives the TextView that holds the span and passes it on to
            // the stored listener.
            mListener.onClick(v);
        }
    }


    /**
     * 初始化poi服务
     */
    private void initPoiView() {
        // Registers poiListener so every city search result arrives in onGetPoiResult.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        // The adapter keeps the allPoiAddress list itself, so refilling that list in place is
        // enough for the UI.
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A literal "null" address string is shown as empty.
                String address = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
                etAddressZPT.setText(allPoiAddress.get(position).name + "   " + address);
                // Text is set first because the watcher clears the coordinates; they are then
                // rounded to six places, e.g. 38.91456789 gives "38.914568".
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tv_location.setText(lon + "," + lat);
                container_addrs.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Shows the result overlay and a loading dialog, then asks for the first page of up to 100
     * matches with addresses; poiListener dismisses the dialog.
     */
    public void cityPoisSearchClick(String addrs) {
        container_addrs.setVisibility(View.VISIBLE);
        searchDialog = LoadingDialog.show(this);
        poiSearch.searchInCity(new PoiCitySearchOption().city(dpcs_cn.equals("市辖")?dpsf_cn:dpcs_cn)
                .keyword(addrs).pageNum(0).pageCapacity(100)   //每页返回100个数据
                .isReturnAddr(true));   // 返回POI数据支持地址信息
    }

    @Override
    protected void onDestroy() {
        // Releases the POI search created in initPoiView before the activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the result overlay and leaves the screen only when the overlay is
        // hidden.
        if (container_addrs.getVisibility() == View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        // Requests dark status-bar icons for this screen.
        return true;
    }
}
