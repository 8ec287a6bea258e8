/*
 * Runs a form that registers a shop: the user fills in name, region, street address, map
 * coordinates, payment account, industry and two uploaded certificate images, then submits it and,
 * on a first registration, pays a fee. On creation the form is filled from the server's saved
 * profile, which then triggers a fee lookup, while the industry options load in parallel. A map
 * place search turns the typed address into coordinates, and image picks are compressed and
 * uploaded before their returned URLs are stored in fields. Submission checks the fields in a
 * fixed order and sends them to the server. After registration succeeds it either finishes or
 * opens the payment dialog, whose choice of method selects the payment call. Many fields are
 * shared between callbacks, so the order in which they are written matters.
 */
package com.quanora.dragonservicecenter.activity;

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
import android.text.SpannableString;
import android.text.Spanned;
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

public class RegPushShowerShopActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {


    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_1)
    TextView tv1;

    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    /**
     * Region picker reused on every open; onCreate calls init before any click can show it, and
     * each open sets its defaults and listener again.
     */
    private CityPickerView mPickerZPT = new CityPickerView();


    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;

    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.tv_reference)
    TextView tv_reference;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_shui_wu)
    ImageView iv_shui_wu;

    /**
     * Region ids sent on submit. They stay null until the server profile supplies them or the
     * picker is used, so toNext refuses to submit before then.
     */
    private String dpqy;
    private String dpcs;
    private String dpsf;
    /**
     * True when opened through startForRegAgain; a successful submit then only shows a toast and
     * finishes, with no payment step.
     */
    private boolean isAgain=false;
    /**
     * Coordinates kept as text; an empty string means no location yet. The address TextWatcher
     * empties both whenever the address text changes.
     */
    private String lat = "";
    private String lon = "";
    /**
     * Read-only mode: set from the intent, it disables the inputs and makes every click except
     * back do nothing.
     */
    private boolean startForRead = false;
    /**
     * Labels for the industry picker, built in the same order as listBeanList, so a picked index
     * also indexes listBeanList.
     */
    private ArrayList<String> referenceListSp = new ArrayList<>();

    /**
     * Code and rate of the chosen industry; both must be non-empty to submit, and profitrate must
     * parse as a double.
     */
    private String tradecode = "";
    private String profitrate = "";
    private List<SelectsublptIndustryListBean> listBeanList;
    /**
     * Which image an upload fills: 3 for the business licence, 4 for the tax certificate.
     * fileUpload reads it when the response arrives, so it still holds the slot chosen when the
     * picker was last opened.
     */
    private int urlType = 3;
    /**
     * URLs returned by the upload endpoint or the saved profile; an empty or null value blocks
     * submission.
     */
    private String yyzz = "";
    private String productaptitude1 = "";

    /**
     * Loading dialog opened when compression starts and handed to the upload subscriber.
     */
    LoadingDialog uploadDialog;


    @BindView(R.id.container)
    FrameLayout container;  //容器

    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Opens the form for a first registration, which ends in the payment dialog.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegPushShowerShopActivity.class);
        intent.putExtra("isAgain",false);
        context.startActivity(intent);
    }


    public static void startForRegAgain(Context context) {
        Intent intent = new Intent(context, RegPushShowerShopActivity.class);
        intent.putExtra("isAgain",true);
        context.startActivity(intent);
    }
    /**
     * Opens the form in read-only mode; isAgain stays false because the extra is not set.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegPushShowerShopActivity.class);
        intent.putExtra("startForRead",true);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_push_shower_shop);
        ButterKnife.bind(this);
        // Both flags default to false, so a plain intent behaves like start().
        isAgain=getIntent().getBooleanExtra("isAgain",false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        // The picker must be bound to this activity before initPickViewZPT can show it.
        mPickerZPT.init(this);
        initView();
        initData();
        if (startForRead) {
            // Disabling runs after initData starts, so the asynchronous fill still writes into the
            // disabled fields.
            setForRead();
        }
    }
    String goodsorgid;
    /**
     * Fetches the fee for the organisation id saved from the profile; it only runs from initData's
     * success callback, after goodsorgid is set.
     */
    private void getDeptCmsInfo() {
        LoadingDialog dialog1 = LoadingDialog.show(this);

        RequestBean bean = new RequestBean();
        bean.orgid = goodsorgid;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOpcMoney(bean)
                .compose(new SimpleTransFormer<DeptCmsInfo>(DeptCmsInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCmsInfo>(dialog1) {
                    @Override
                    public void onNext(DeptCmsInfo deptCmsInfo) {
                        tv_fee.setText(deptCmsInfo.arg4);
                        // The fee text is shown as it is and also parsed for the payment step, so
                        // arg4 must be numeric, for example "1500" gives 1500.0.
                        realPayMoney=Double.parseDouble(deptCmsInfo.arg4);

                    }
                }));
    }
    @BindView(R.id.ck)
    CheckBox ck;

    /**
     * Locks the form for viewing. The checkbox is forced on, and hiding containerBtns removes the
     * cancel and next buttons.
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
     * Starts two independent requests: the industry list and the saved profile. Only the profile
     * shows a loading dialog.
     */
    private void initData() {
        getSelectsublptIndustryList();
        LoadingDialog dialog1 = LoadingDialog.show(this);

        RequestBean bean = new RequestBean();
        // The same user id goes into both fields because the request bean has both spellings.
        bean.userId = SP.getUserId();
        bean.userid = SP.getUserId();

        compositeDisposable.add(Api.getInstance().getApiService()
                .getStarInfo(bean)
                .compose(new SimpleTransFormer<StarInfo>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(dialog1) {
                    @Override
                    public void onNext(StarInfo info) {
                        // Needed by getDeptCmsInfo, which this callback calls at its end.
                        goodsorgid = info.goodsorgid;
                        // Setting the address fires the TextWatcher, which empties lat and lon. It
                        // must come before the coordinate block below, or the saved coordinates
                        // would be wiped.
                        etAddressZPT.setText(info.dpyjdz);
                        // The region is copied only when the province name is present, so the
                        // default names stay for users with no saved region.
                        if (!TextUtils.isEmpty(info.dpsf_cn)) {
                            dpsf = info.dpsf;
                            dpcs = info.dpcs;
                            dpqy = info.dpqy;
                            dpsf_cn = info.dpsf_cn;
                            dpcs_cn = info.dpcs_cn;
                            dpqy_cn = info.dpqy_cn;
                            tvPickViewZPT.setText(info.dpsf_cn + "/" + info.dpcs_cn + "/" + info.dpqy_cn);
                        }
                        if (!TextUtils.isEmpty(info.zpttradecode)) {
                            tv_reference.setText(info.zpttradename);
                            tradecode = info.zpttradecode;
                            profitrate = info.profitrate;
                        }
                        if (!TextUtils.isEmpty(info.qymc)) {
                            et_zpt_name.setText(info.qymc);
                        }
                        et_zhifubao.setText(info.zhifubao);
                        // "0.0" counts as no saved location, so the user must search again before
                        // submitting.
                        if (!TextUtils.isEmpty(info.orgLon) && !"0.0".equals(info.orgLon)) {
                            lon = info.orgLon;
                            lat = info.orgLat;

                            tv_location.setText(lon+","+lat);
                        }
                        yyzz = info.yyzz;
                        if (!TextUtils.isEmpty(yyzz)) {
                            GlideUtils.loadImageView(RegPushShowerShopActivity.this, yyzz, iv_business_license);
                        }
                        productaptitude1 = info.productaptitude1;
                        if (!TextUtils.isEmpty(productaptitude1)) {
                            GlideUtils.loadImageView(RegPushShowerShopActivity.this, productaptitude1, iv_shui_wu);
                        }
                        getDeptCmsInfo();
                    }
                }));
    }

    /**
     * Loads the industries for retailer type "2" and builds the picker labels.
     */
    private void getSelectsublptIndustryList() {
        RequestBean bean = new RequestBean();
        bean.retailertype = "2";

        compositeDisposable.add(Api.getInstance().getApiService()
                .getSelectsublptIndustryList(bean)
                .compose(new SimpleTransFormer<List<SelectsublptIndustryListBean>>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> list) {
                        listBeanList = list;

                        for (int i = 0; i < list.size(); i++) {
                            // Label is name, five spaces, then the rate times 100 as a percentage;
                            // a rate of "0.05" becomes "5.00%" because BigDecimal keeps the scale
                            // of two.
                            referenceListSp.add(list.get(i).industryName + "     " + new BigDecimal(list.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString() + "%");
                        }
                    }
                }));
    }


    /**
     * Sets the two notice texts, prepares the place search, and ties the coordinates to the
     * address text.
     */
    private void initView() {
        // Html.fromHtml turns the font tags into coloured spans for the two threshold figures.
        tv2.setText(Html.fromHtml("SOC平台上线后150天内，若推广的注册用户达到 <font color='#377fff'>1000个</font> 或SOC平台交易额达 <font color='#377fff'>1500元</font> ，则免除SOC平台的商城转让费。"));
        tv1.setText(getClickableSpan());
        // LinkMovementMethod is needed for the clickable span in tv1 to receive taps.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        initPoiView();

        etAddressZPT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, whether typed or made by setText, drops the coordinates, so a
                // submitted location always matches the current address text.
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
     * Makes the contract title in the agreement sentence tappable; a tap opens InfoWebActivity
     * with argument 20.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener l = widget -> InfoWebActivity.start(this, 20);
        //需要跳转的文字
        SpannableString spanableInfo = new SpannableString("申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。");
        // Indices 14 to 31, end exclusive, cover the title with both 《 and 》 brackets: 《 sits at
        // index 14 and 》 at 30.
        int bFlag = 14;
        int eFlag = 31;
        spanableInfo.setSpan(new Clickable(l), bFlag, eFlag, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    @OnClick({R.id.tv_pick_view_zpt,
            R.id.iv_back, R.id.btn_cancel, R.id.btn_next, R.id.iv_request_location, R.id.container_reference, R.id.iv_business_license, R.id.iv_shui_wu, R.id.container_addrs})
    public void onViewClicked(View view) {
        // Moves focus to the clicked view, away from any text field that had it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        // In read-only mode only the back arrow acts; every other click returns here.
        if (startForRead) {
            if (R.id.iv_back == view.getId()) {
                finish();
            }
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
            case R.id.container_reference:
                // A new picker is built on each click from referenceListSp. If the industry list
                // has not loaded yet, it shows an empty list.
                OptionsPickerView<String> optionsPickerView = new OptionsPickerView<String>(this);
                optionsPickerView.setPicker(referenceListSp);
                optionsPickerView.setOnOptionsSelectListener((options1, options2, options3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                optionsPickerView.show();
                break;
            // The two image cases differ only in the urlType they set. The popup is created once
            // and shared, and it opens only if storage and camera permissions are already granted.
            case R.id.iv_business_license:
                urlType = 3;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                if (PermissionUtil.checkSDCardPermission(this) &&
                        PermissionUtil.checkCameraPermission(this)) {
                    // The container is shown behind the popup and hidden again by each popup
                    // callback and by onActivityResult.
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
                if (PermissionUtil.checkSDCardPermission(this) &&
                        PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;
            case R.id.iv_request_location:
                // Searches for the district name followed by the trimmed address, for example
                // "中山区" plus "人民路1号". The empty check uses the untrimmed text, so an address of
                // only spaces still searches.
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                    return;
                }
                cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                break;
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;

        }
    }

    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;

    /**
     * Checks fields in a fixed order and shows only the first failing message, then submits. The
     * coordinate check uses lon only because lat and lon are always set together.
     */
    private void toNext() {
        if (TextUtils.isEmpty(et_zpt_name.getText().toString())) {
            ToastDialog.show(this, "请填写主播商城名称");
        } else if (TextUtils.isEmpty(dpqy) || TextUtils.isEmpty(dpcs) || TextUtils.isEmpty(dpsf)) {
            ToastDialog.show(this, "请选择主播商城所在省市区");
        } else if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
            ToastDialog.show(this, "请填写主播商城具体地址");
        } else if (TextUtils.isEmpty(et_zhifubao.getText().toString())) {
            ToastDialog.show(this, "请填写支付宝");
        } else if (TextUtils.isEmpty(tradecode) || TextUtils.isEmpty(profitrate)) {
            ToastDialog.show(this, "请选择行业");
        } else if (TextUtils.isEmpty(yyzz)) {
            ToastDialog.show(this, "请上传营业执照");
        } else if (TextUtils.isEmpty(productaptitude1)) {
            ToastDialog.show(this, "请上传税务登记证");
        } else if (TextUtils.isEmpty(lon)) {
            ToastDialog.show(this, "请获取坐标");
        } else if (!ck.isChecked()) {
            //没有勾选
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
        } else {
            LoadingDialog dialog1 = LoadingDialog.show(this);
            RequestBean bean = new RequestBean();
            bean.qymc = et_zpt_name.getText().toString();
            bean.dpqy = dpqy;
            bean.dpcs = dpcs;
            bean.dpsf = dpsf;
            bean.dpyjdz = etAddressZPT.getText().toString();
            // Safe to parse because the lon check above ensures a location was chosen, which sets
            // both values.
            bean.orgLat = Double.parseDouble(lat);
            bean.orgLon = Double.parseDouble(lon);
            bean.yyzz = yyzz;
            bean.productaptitude1 = productaptitude1;
            bean.tradecode = tradecode;
            bean.profitrate = Double.parseDouble(profitrate);
            bean.zhifubao = et_zhifubao.getText().toString();

            compositeDisposable.add(Api.getInstance().getApiService()
                    .regShop(bean)
                    .compose(new SimpleTransFormer<String>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(dialog1) {
                        @Override
                        public void onNext(String orgid1) {
                            // Keeps the returned organisation id for buyServiceFee.
                            orgid=orgid1;
                            // Records locally that the user now has this profile data.
                            SP.setHasVideoUserInfo("1");
                            setResult(RESULT_OK);
                            if (isAgain) {
                                ToastDialog.show(RegPushShowerShopActivity.this, "提交成功", new ToastDialog.OnToastEndListener() {
                                    @Override
                                    public void onToastEnd() {
                                        finish();
                                    }
                                });
                            }else {
                                showPayDialog();
                            }

                        }
                    }));
        }
    }
    /**
     * 支付相关
     */
    private String orgid="";
    /**
     * Shows the fee formatted to two decimals, so 1500.5 displays as "1500.50". The last listener
     * stores the chosen method in payStely. Paying with method 2 first checks that the WeChat
     * client is installed; any other method goes straight to buyServiceFee.
     */
    private void showPayDialog() {
        payDialog = CustomDialog.PayDialog(this,
                new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payDialog.dismiss();
                    }
                }, view -> {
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
                }, payStely -> this.payStely = payStely);
    }

    /**
     * Sends the organisation id, fee, fixed type "15", buyType and method to the server and passes
     * the returned string to the payment SDK that matches payStely. Only 0 and 2 are handled, and
     * any other value does nothing after the call.
     */
    private void buyServiceFee() {
        LoadingDialog dialog1 = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .buyServiceFee(orgid, realPayMoney, "15", buyType, payStely)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog1) {
                    @Override
                    public void onNext(String data) {
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(RegPushShowerShopActivity.this, data, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String code) {
                                        // "9000" is the success code Alipay returns; any other
                                        // code leaves the activity open.
                                        if (TextUtils.equals(code, "9000")) {
                                            setResult(RESULT_OK);
                                            ToastDialog.show(RegPushShowerShopActivity.this, "提交成功", RegPushShowerShopActivity.this::finish);
                                        }

                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(RegPushShowerShopActivity.this, data, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String code) {
                                        // The WeChat branch treats "0" as success and passes an
                                        // empty string as its extra argument.
                                        if (TextUtils.equals(code, "0")) {
                                            setResult(RESULT_OK);
                                            ToastDialog.show(RegPushShowerShopActivity.this, "提交成功", RegPushShowerShopActivity.this::finish);
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

    /**
     * 用于判断当前手机是否已安装了微信
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) { //微信
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Method 2 is the default, so the WeChat check applies unless the dialog reports another
     * choice.
     */
    private String buyType = "1";
    private int payStely = 2;
    private Dialog payDialog;
    private double realPayMoney = 0.0;


    /**
     * Names used as the picker's starting selection and in place searches until the profile or the
     * picker replaces them.
     */
    String dpsf_cn = "辽宁";
    String dpcs_cn = "大连市";
    String dpqy_cn = "中山区";

    /**
     * Hides the keyboard, opens the region picker at the current names, and on selection stores
     * ids for submission and names for display and search. Cancel keeps the previous values.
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
                // Picker choices are joined with no separator, unlike the slash-separated text
                // filled from the profile.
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
        container.setVisibility(View.GONE);
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(final File image) {
        container.setVisibility(View.GONE);
        //图片压缩
        String dstDir = getCacheDir().getAbsolutePath();
        Luban.with(this)
                .load(image)
                .ignoreBy(100)//忽略不压缩图片的大小
                .setTargetDir(dstDir)//设置压缩后文件存储位置
                .filter(path -> {
                    if (TextUtils.isEmpty(path)) {
                        return false;
                    }
                    return !path.toLowerCase().endsWith(".gif");//过滤gif图
                })
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                        uploadDialog = LoadingDialog.show(RegPushShowerShopActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath(), options);
                        if (bitmap == null) {
                            fileUpload(image);
                            return;
                        }
                        // A write failure is only logged; the original file is uploaded anyway.
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(image))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                            bos.flush();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        bitmap.recycle();
                        fileUpload(image);
                    }
                }).launch();
    }

    /**
     * 上传图片
     */
    private void fileUpload(File file) {
        // Sends the file under form field "file" with the user id as "orgid" and an empty
        // "fileName"; the response is the stored image URL.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), imageBody));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance()
                .fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        if (urlType == 3) {
                            yyzz = url;
                            GlideUtils.loadImageView(RegPushShowerShopActivity.this, yyzz, iv_business_license);
                        } else if (urlType == 4) {
                            productaptitude1 = url;
                            GlideUtils.loadImageView(RegPushShowerShopActivity.this, productaptitude1, iv_shui_wu);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    private PoiSearch poiSearch;
    LoadingDialog poiSearchDialog;

    /**
     * Wires the map place search to poiListener and binds the result list to allPoiAddress, which
     * the adapter shares and the search refills.
     */
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String pAddress = "";

                // The address text "null" is skipped, so the field shows only the place name.
                if (!"null".equals(allPoiAddress.get(position).address)) {
                    pAddress = allPoiAddress.get(position).address;
                }
                // The address is set before the coordinates because this setText fires the
                // TextWatcher, which clears lat and lon. Reversing the order would lose the picked
                // location.
                etAddressZPT.setText(allPoiAddress.get(position).name + "   " + pAddress);
                // Rounded to six decimals with HALF_DOWN, so 121.6147389 becomes "121.614739".
                lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
                tv_location.setText(lon+","+lat);

                container_addrs.setVisibility(View.GONE);
            }
        });
    }

    List<PoiInfo> allPoiAddress = new ArrayList<>();

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            poiSearchDialog.dismiss();
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(allPoi);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegPushShowerShopActivity.this, "请输入正确地址");
            }

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {

            } else {

            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }
    };
    private AddressDetailsAdapter areaPopAdapter;

    /**
     * Shows the results overlay and a loading dialog, then searches the first page of up to 100
     * places with addresses. When the city name is "市辖", the province name is searched as the city
     * instead.
     */
    public void cityPoisSearchClick(String keyword) {
        container_addrs.setVisibility(View.VISIBLE);
        poiSearchDialog = LoadingDialog.show(this);
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(dpcs_cn.equals("市辖") ? dpsf_cn : dpcs_cn)
                .keyword(keyword)
                .pageNum(0).pageCapacity(100).isReturnAddr(true));
    }
    @Override
    protected void onDestroy() {
        // Releases the search instance before the activity is torn down.
        poiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Span that forwards taps to a listener. Its onClick(View) serves both ClickableSpan and
     * View.OnClickListener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.container_btns)
    LinearLayout containerBtns;
    @BindView(R.id.tv_fee)
    TextView tv_fee;

    /**
     * Back first closes the place results overlay if it is open; only a second press leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (container_addrs.getVisibility()==View.VISIBLE) {
            container_addrs.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Asks the base activity for dark status bar icons.
     */
    @Override
    public boolean shouldLightStatusBar() {
        return true;
    }
}
