/*
 * Collects the registration form for an anchor shop, uploads its two document images, resolves
 * coordinates through a Baidu POI city search, submits the form and, on first registration,
 * charges a fee through Alipay or WeChat Pay. onCreate fills the form from the server and then
 * loads the fee. Button clicks, the image popup and the POI list all write into shared String
 * fields (region ids, trade code, profit rate, image URLs, lat/lon), which toNext checks before it
 * builds the RequestBean. Editing the address text clears the coordinates, so a new location must
 * be fetched after every change. A read-only mode shows the stored data and lets the user only go
 * back.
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
import com.quanora.dragonservicecenter.bean.DeptCmsInfo;
import com.quanora.dragonservicecenter.bean.OpcInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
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

public class RegOpcHYShopActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.et_zpt_name)
    EditText et_zpt_name;
    @BindView(R.id.tv_pick_view_zpt)
    TextView tvPickViewZPT;
    /**
     * Created eagerly so onCreate can call init(this) on it before any click opens the region
     * picker.
     */
    private CityPickerView mPickerZPT = new CityPickerView();
    @BindView(R.id.et_address_zpt)
    EditText etAddressZPT;
    @BindView(R.id.tv_reference)
    TextView tv_reference;

    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;


    @BindView(R.id.iv_shui_wu)
    ImageView iv_shui_wu;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.ck)
    CheckBox ck;
    /**
     * Read from the "isAgain" extra. When true, a successful submit closes the screen instead of
     * opening the payment dialog.
     */
    private boolean isAgain = false;

    @BindView(R.id.iv_request_location)
    LinearLayout iv_request_location;
    /**
     * Coordinates kept as plain strings. They are filled from the server or a tapped POI and
     * cleared by the address TextWatcher; toNext checks lon for emptiness and parses lat with it.
     */
    private String lat = "", lon = "";

    LoadingDialog uploadDialog;
    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.container_btns)
    LinearLayout containerBtns;


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private AddressDetailsAdapter areaPopAdapter;
    @BindView(R.id.container_addrs)
    FrameLayout container_addrs;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    /**
     * Read-only mode from the "startForRead" extra; onViewClicked then honours only the back
     * button.
     */
    private boolean startForRead = false;


    /**
     * Shared click handler for every bound button. Focus is moved to the tapped view first, so an
     * EditText being edited loses focus before the action runs.
     */
    @OnClick({R.id.iv_back, R.id.btn_next, R.id.btn_cancel, R.id.container_reference, R.id.tv_pick_view_zpt, R.id.iv_business_license, R.id.iv_shui_wu,
            R.id.iv_request_location, R.id.container_addrs})
    public void onViewClicked(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // In read-only mode every other click is swallowed here, so the pickers and upload buttons
        // do nothing even though setForRead leaves them enabled.
        if (startForRead) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_next:
                toNext();
                break;
            case R.id.container_addrs:
                container_addrs.setVisibility(View.GONE);
                break;
            case R.id.container_reference:
                // Picker rows come from referenceListSp and are matched to listBeanList by index.
                // Both are filled in the same loop, so options1 points at the same industry in
                // each.
                OptionsPickerView<String> pvOptions = new OptionsPickerView<>(this);
                pvOptions.setPicker(referenceListSp);
                pvOptions.setOnOptionsSelectListener((options1, option2, options3) -> {
                    tv_reference.setText(listBeanList.get(options1).industryName);
                    profitrate = listBeanList.get(options1).profitRate;
                    tradecode = listBeanList.get(options1).industryCode;
                });
                pvOptions.show();
                break;
            case R.id.tv_pick_view_zpt:
                initPickViewZPT();
                break;
            case R.id.iv_business_license:
                // urlType records which image slot the upload will fill; fileUpload reads it once
                // the server returns the URL (3 = business licence view, 4 = tax view).
                urlType = 3;
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this, false);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }
                // The popup opens only when both storage and camera permission checks pass.
                // Otherwise a toast is shown and the popup stays hidden.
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
            case R.id.iv_request_location:
                if (TextUtils.isEmpty(etAddressZPT.getText().toString())) {
                    ToastDialog.show(this, "请输入具体位置");
                } else {
                    // The district name is put in front of the typed address to narrow the
                    // keyword, e.g. district "中山区" plus the typed text; the city for the search is
                    // chosen inside cityPoisSearchClick.
                    cityPoisSearchClick(dpqy_cn + etAddressZPT.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first one missing. Only when
     * all pass does it build the RequestBean and post it.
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
            ToastDialog.show(this, "请仔细阅读合同后，勾选！");
        } else {
            LoadingDialog dialog = LoadingDialog.show(this);
            RequestBean bean = new RequestBean();
            bean.qymc = et_zpt_name.getText().toString();/**企业名称*/
            bean.dpqy = dpqy;/**所在区域*/
            bean.dpcs = dpcs;
            bean.dpsf = dpsf;
            bean.dpyjdz = etAddressZPT.getText().toString();/**商场地址*/
            bean.orgLat = Double.parseDouble(lat);
            bean.orgLon = Double.parseDouble(lon);
            bean.yyzz = yyzz;/**营业执照*/
            bean.productaptitude1 = productaptitude1;/**税务登记证*/
            bean.tradecode = tradecode;
            // profitrate is a decimal string taken from the industry list or the server, e.g.
            // "0.05"; the percentage form is used only for display in the picker.
            bean.profitrate = Double.parseDouble(profitrate);
            bean.zhifubao = et_zhifubao.getText().toString();
            compositeDisposable.add(Api.getInstance().getApiService().regShop(bean)
                    .compose(new SimpleTransFormer<>(String.class))
                    .subscribeWith(new DisposableWrapper<String>(dialog) {
                        @Override
                        public void onNext(String s) {
                            // The returned string is kept as orgid, which buyServiceFee sends
                            // later as the order's organisation id.
                            orgid = s;
                            SP.setHasVideoUserInfo("1");
                            setResult(RESULT_OK);
                            // Re-registration skips payment. A first registration goes on to the
                            // fee dialog, which uses realPayMoney loaded by getDeptCmsInfo.
                            if (isAgain) {
                                ToastDialog.show(RegOpcHYShopActivity.this, "提交成功", RegOpcHYShopActivity.this::finish);
                            } else {
                                showPayDialog();
                            }
                        }
                    }));
        }
    }

    /**
     * Shows the fee with two decimals, e.g. 1500.0 becomes "1500.00". The confirm callback starts
     * payment using whichever payStely the dialog last reported through its third callback.
     */
    private void showPayDialog() {
        payDialog = CustomDialog.PayDialog(RegOpcHYShopActivity.this, new DecimalFormat("0.00")
                        .format(realPayMoney),
                view -> payDialog.dismiss(), view -> {
                    // Method 2 is paid through WeChat, so the installed-package check runs first.
                    // With any other method the fee request goes ahead directly.
                    if (payStely == 2) {
                        if (isWeixinAvilible(RegOpcHYShopActivity.this)) {
                            buyServiceFee();
                            payDialog.dismiss();
                        } else {
                            ToastDialog.show(RegOpcHYShopActivity.this, "当前设备没有安装微信客户端");
                        }
                    } else {
                        buyServiceFee();
                        payDialog.dismiss();
                    }
                }, payStely -> {
                    this.payStely = payStely;
                });
    }

    /**
     * Asks the server for a payment order string for orgid and realPayMoney, with fixed type "15",
     * buyType and the chosen method. It then hands that string to the matching payment SDK.
     */
    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgid, realPayMoney, "15", buyType, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        // Only methods 0 (Alipay) and 2 (WeChat Pay) are handled. For any other
                        // value the order is created but no payment screen opens.
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(RegOpcHYShopActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        // Only this exact status string finishes the screen with
                                        // RESULT_OK. Any other result leaves the form open so the
                                        // user can pay again.
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            setResult(RESULT_OK);
                                            ToastDialog.show(RegOpcHYShopActivity.this, "提交成功", RegOpcHYShopActivity.this::finish);
                                        }
                                    }
                                });
                                break;
                            case 2:
                                PayUtils.weixinPay(RegOpcHYShopActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultStatus) {
                                        if (TextUtils.equals(resultStatus, "0")) {
                                            setResult(RESULT_OK);
                                            ToastDialog.show(RegOpcHYShopActivity.this, "提交成功", RegOpcHYShopActivity.this::finish);
                                        }
                                    }
                                });
                                break;
                        }

                    }
                }));
    }

    /**
     * Walks every installed package and returns true on the first one whose name matches exactly.
     * A null list counts as not installed.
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
     * Hides the keyboard, then opens the region wheel preselected on the current Chinese names, so
     * a second open starts from the last choice.
     */
    private void initPickViewZPT() {
        InputMethodUtils.hideInputMethod(getCurrentFocus());
        CityConfig cityConfig = new CityConfig.Builder()
                .build();

        // The defaults are the names held in dpsf_cn, dpcs_cn and dpqy_cn. These start as fixed
        // values and are replaced by server data or an earlier selection.
        cityConfig.setDefaultProvinceName(dpsf_cn);
        cityConfig.setDefaultCityName(dpcs_cn);
        cityConfig.setDefaultDistrict(dpqy_cn);

        mPickerZPT.setConfig(cityConfig);
        //监听确定选择按钮
        mPickerZPT.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Ids go to the request and names go to the display and to the POI search; both
                // sets must be updated together so the search city matches the submitted region.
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

        //显示
        mPickerZPT.showCityPicker();
    }

    /**
     * Sets the fee-waiver text as HTML so the two figures show in colour. It makes the contract
     * title clickable, sets up the POI search and hooks the address watcher.
     */
    private void initView() {
        String desStr = "OPC上线后150天内，若推广注册的SOC主播平台达到 <font color='#377fff'>500个</font>" +
                " 或基地平台交易额达 <font color='#377fff'>5000元</font> ，则免除OPC商城转让费。";
        tv2.setText(Html.fromHtml(desStr));

        tv1.setText(getClickableSpan());
        //TextView需设置可点击
        tv1.setMovementMethod(LinkMovementMethod.getInstance());

        initPoiView();
        etAddressZPT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the address, including a setText from code, clears the shown and
                // stored coordinates. Because of this, code that sets both must write the text
                // before the coordinates.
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
     * Only the bracketed contract title is clickable; tapping it opens InfoWebActivity with id 20.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener itemClick = view -> InfoWebActivity.start(RegOpcHYShopActivity.this, 20);
        SpannableString spanableInfo = new SpannableString("申请人已阅读且充分理解和同意《视频电商直播平台转让与合作合同》的全部条款及内容。");
        // The 14 characters before the title are the lead-in text, so start is 14. The title is 17
        // characters long, so the span covers indexes 14 to 31 and stops before the closing
        // sentence.
        int start = 14;
        int end = 14 + "《视频电商直播平台转让与合作合同》".length();
        Clickable clickable = new Clickable(itemClick);
        spanableInfo.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * ClickableSpan that forwards its click to a plain View.OnClickListener, so a lambda can be
     * used as the link action.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        /**
         * One method satisfies both ClickableSpan.onClick and View.OnClickListener.onClick, since
         * the signatures are the same.
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }


    /**
     * Luban callbacks. onStart opens the upload dialog that fileUpload later passes to
     * DisposableWrapper, so compression must start before any upload.
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
            uploadDialog = LoadingDialog.show(RegOpcHYShopActivity.this, "上传中");
        }

        @Override
        public void onSuccess(File fl) {
            fileUpload(fl);
        }

        // Fallback when Luban fails. It decodes the file picked last (fl) at RGB_565 and writes it
        // back as JPEG quality 75 over the same file, then uploads it. If decoding returns null,
        // the untouched file is uploaded.
        @Override
        public void onError(Throwable e) {
            File file = fl;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bm = BitmapFactory.decodeFile(file.getPath(), options);
            if (bm == null) {
                fileUpload(fl);
                return;
            }
            // try-with-resources closes the stream even if compress or flush throws. A write error
            // is only printed, and the upload below still runs.
            try (BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(file))) {
                bm.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                bos.flush();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Frees the decoded pixels before uploading, since the bitmap is no longer needed once
            // it is written.
            bm.recycle();
            fileUpload(fl);
        }
    };

    /**
     * Holds the picked file so the compression error path can fall back to it; onSuccess of the
     * popup sets it before compression starts.
     */
    private File fl;

    /**
     * Once the image popup has been created, every activity result goes to it and returns early.
     * The finish-on-RESULT_OK path runs only if no popup was ever opened.
     */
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

    /**
     * Receives the picked image, hides the overlay and compresses it into the cache directory.
     * Files under 100 KB are left as they are; GIFs and empty paths are excluded by the filter.
     */
    @Override
    public void onSuccess(File file) {
        container.setVisibility(View.GONE);
        String AccountAvatorFile = getCacheDir().getAbsolutePath();
        fl = file;
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(AccountAvatorFile)
                .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).
                setCompressListener(onCompressListener).launch();//启动压缩
    }

    /**
     * Posts the image as multipart field "file", with the user id as "orgid" and an empty
     * "fileName". The returned URL goes into whichever slot urlType marked when the user tapped.
     */
    private void fileUpload(File file) {
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), imgFile));
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        MultipartBody requestBody = builder.build();
        container.setVisibility(View.GONE);
        compositeDisposable.add(Api.getInstance().fileUpload(requestBody)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String url) {
                        // Storing the URL in yyzz or productaptitude1 is what lets toNext pass its
                        // upload checks. Showing the image alone is not enough.
                        if (urlType == 3) {
                            yyzz = url;
                            GlideUtils.loadImageView(RegOpcHYShopActivity.this, url, iv_business_license);
                        } else if (urlType == 4) {
                            productaptitude1 = url;
                            GlideUtils.loadImageView(RegOpcHYShopActivity.this, url, iv_shui_wu);
                        }
                    }
                }));
    }

    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    private List<SelectsublptIndustryListBean> listBeanList;

    private ArrayList<String> referenceListSp = new ArrayList<>();
    String goodsorgid;
    private String tradecode = "", profitrate = "";
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Starts at 3, so an upload with no prior tap would fill the business-licence slot.
     */
    private int urlType = 3;
    private String yyzz = "", productaptitude1 = "";

    /**
     * Reads the extras and sets up the picker before initView and initData, because the data
     * callbacks write into views and fields that these steps prepare. Read-only mode is applied
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_opc_hy_shop);
        ButterKnife.bind(this);
        isAgain = getIntent().getBooleanExtra("isAgain", false);
        startForRead = getIntent().getBooleanExtra("startForRead", false);
        mPickerZPT.init(this);
        initView();
        initData();
        if (startForRead) {
            setForRead();
        }
    }

    /**
     * 获取后台配置价格
     */
    private void getDeptCmsInfo() {
        // Runs only after getRegOpcInfo succeeds. It shows the returned arg4 string as the fee and
        // parses it into realPayMoney for the pay dialog and the fee order.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.orgid = goodsorgid;
        compositeDisposable.add(Api.getInstance().getApiService().getOpcMoney(bean)
                .compose(new SimpleTransFormer<>(DeptCmsInfo.class))
                .subscribeWith(new DisposableWrapper<DeptCmsInfo>(loadingDialog) {
                    @Override
                    public void onNext(DeptCmsInfo result) {
                        tv_fee.setText(result.arg4);
                        realPayMoney = Double.parseDouble(result.arg4);
                    }
                }));
    }

    /**
     * Stays 0 until getDeptCmsInfo returns, so the pay dialog would show "0.00" if it opened
     * before then.
     */
    private double realPayMoney = 0;


    private Dialog payDialog;
    private String buyType = "1";
    /**
     * Default payment method is 2, the WeChat branch; the pay dialog overwrites it when the user
     * picks another method.
     */
    private int payStely = 2;
    private String orgid = "";

    /**
     * Hides the action buttons and disables the text inputs, the location button and the agreement
     * box. The box is shown checked so the stored agreement appears accepted.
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
     * Loads the industry list and the saved registration in parallel. Only the second request
     * shows a loading dialog; its success then starts the fee lookup.
     */
    private void initData() {
        getSelectsublptIndustryList();
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userId = SP.getUserId();
        bean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getRegOpcInfo(bean)
                .compose(new SimpleTransFormer<>(OpcInfo.class))
                .subscribeWith(new DisposableWrapper<OpcInfo>(loadingDialog) {
                    @Override
                    public void onNext(OpcInfo result) {
                        // Region fields are copied only when the province name is present, so an
                        // empty record keeps the picker's default names and leaves the ids null.
                        if (!TextUtils.isEmpty(result.dpsf_cn)) {
                            dpsf = result.dpsf;
                            dpcs = result.dpcs;
                            dpqy = result.dpqy;
                            dpsf_cn = result.dpsf_cn;
                            dpcs_cn = result.dpcs_cn;
                            dpqy_cn = result.dpqy_cn;
                            tvPickViewZPT.setText(result.dpsf_cn + "/" + result.dpcs_cn + "/" + result.dpqy_cn);
                        }
                        if (!TextUtils.isEmpty(result.tradecode)) {
                            tv_reference.setText(result.tradename);
                            tradecode = result.tradecode;
                            profitrate = result.profitrate;
                        }
                        if (!TextUtils.isEmpty(result.qymc)) {
                            et_zpt_name.setText(result.qymc);
                        }
                        // The address is set before the coordinates, because setText runs the
                        // watcher that clears lon and lat. Reversing the order would wipe the
                        // loaded location.
                        etAddressZPT.setText(result.dpyjdz);
                        et_zhifubao.setText(result.zhifubao);
                        // A missing longitude or "0.0" counts as no location, so the user must
                        // fetch one again before submitting.
                        if (!TextUtils.isEmpty(result.orgLon) && !"0.0".equals(result.orgLon)) {
                            lon = result.orgLon;
                            lat = result.orgLat;
                            tv_location.setText(lon + "," + lat);
                        }
                        yyzz = result.yyzz;
                        if (!TextUtils.isEmpty(yyzz)) {
                            GlideUtils.loadImageView(RegOpcHYShopActivity.this, yyzz, iv_business_license);
                        }
                        productaptitude1 = result.productaptitude1;
                        if (!TextUtils.isEmpty(productaptitude1)) {
                            GlideUtils.loadImageView(RegOpcHYShopActivity.this, productaptitude1, iv_shui_wu);
                        }
                        // Chained here so the fee is requested only after the saved data has
                        // arrived.
                        getDeptCmsInfo();
                    }
                }));
    }

    /**
     * Opens the form for a first registration, so a successful submit goes on to payment.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RegOpcHYShopActivity.class);
        starter.putExtra("isAgain", false);
        context.startActivity(starter);
    }

    public static void startForRegAgain(Context context) {
        Intent starter = new Intent(context, RegOpcHYShopActivity.class);
        starter.putExtra("isAgain", true);
        context.startActivity(starter);
    }

    /**
     * Opens the form read-only; no "isAgain" extra is set, so it defaults to false.
     */
    public static void startForRead(Context context) {
        Intent intent = new Intent(context, RegOpcHYShopActivity.class);
        intent.putExtra("startForRead", true);
        context.startActivity(intent);
    }

    /**
     * Fetches the industries for retailer type "2". Each label is the name followed by the profit
     * rate as a percentage, e.g. rate "0.05" gives "name     5.00%".
     */
    private void getSelectsublptIndustryList() {
        RequestBean bean = new RequestBean();
        bean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(bean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> result) {
                        listBeanList = result;
                        for (int i = 0; i < result.size(); i++) {
                            referenceListSp.add(result.get(i).industryName + "     " + new BigDecimal(result.get(i).profitRate).multiply(new BigDecimal(100)).toPlainString() + "%");
                        }
                    }
                }));
    }


    /**
     * Region ids from the picker or the server, sent as dpsf, dpcs and dpqy. They stay null until
     * one of those sets them.
     */
    private String dpsf, dpcs, dpqy;
    /**
     * Display names used as picker defaults and as POI search context; the city name also selects
     * the Baidu search city.
     */
    String dpsf_cn = "辽宁", dpcs_cn = "大连市", dpqy_cn = "中山区";

    /**
     * 初始化搜索地址
     */
    private PoiSearch poiSearch;
    LoadingDialog poiDialog;

    /**
     * Creates the POI search and binds the result list to allPoiAddress, so refilling that list
     * and notifying the adapter updates the panel.
     */
    private void initPoiView() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.setHasFixedSize(true);
        areaPopAdapter = new AddressDetailsAdapter(allPoiAddress);
        recycleView.setAdapter(areaPopAdapter);
        areaPopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tapped result fills the address as the name plus its street address, with the
            // literal "null" shown as empty. The text is set first so the watcher's clearing runs
            // before the new coordinates are stored.
            String addressDetail = "null".equals(allPoiAddress.get(position).address) ? "" : allPoiAddress.get(position).address;
            etAddressZPT.setText(allPoiAddress.get(position).name + "   " + addressDetail);
            // Coordinates are rounded to six decimals with HALF_DOWN, e.g. a longitude near
            // 121.6186 becomes "121.618600", and then shown as "lon,lat".
            lat = new BigDecimal(allPoiAddress.get(position).location.latitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
            lon = new BigDecimal(allPoiAddress.get(position).location.longitude).setScale(6, BigDecimal.ROUND_HALF_DOWN).toPlainString();
            tv_location.setText(lon + "," + lat);
            container_addrs.setVisibility(View.GONE);
        });
    }


    List<PoiInfo> allPoiAddress = new ArrayList<>();
    /**
     * Only city search results are used. A successful search replaces the whole list; a failed one
     * shows a toast and leaves the previous results in place.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // The dialog is closed before the error check so it goes away on both success and
            // failure; poiDialog is set by cityPoisSearchClick before any search.
            poiDialog.dismiss();
            List<PoiInfo> poiInfos = result.getAllPoi();
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                allPoiAddress.clear();
                allPoiAddress.addAll(poiInfos);
                areaPopAdapter.notifyDataSetChanged();
            } else {
                ToastDialog.show(RegOpcHYShopActivity.this, "请输入正确地址");
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiResult) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiResult) {
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
        }
    };

    /**
     * 根据城市名称及关键字搜索
     *
     * @param key 搜索关键字
     */
    public void cityPoisSearchClick(String key) {
        // Shows the results panel and a loading dialog, then searches the first page of up to 100
        // results with addresses included.
        container_addrs.setVisibility(View.VISIBLE);
        poiDialog = LoadingDialog.show(this);
        PoiCitySearchOption options = new PoiCitySearchOption();
        // When the city name is "市辖", the province name is used as the search city instead.
        options.city(dpcs_cn.equals("市辖") ? dpsf_cn : dpcs_cn);
        options.keyword(key);
        options.pageNum(0);
        options.pageCapacity(100);
        options.isReturnAddr(true);
        poiSearch.searchInCity(options);
    }

    @Override
    protected void onDestroy() {
        // The POI search is released before super.onDestroy so no result callback reaches a
        // destroyed screen.
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open results panel and leaves the activity open; only a second
        // press goes to the default handling.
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
