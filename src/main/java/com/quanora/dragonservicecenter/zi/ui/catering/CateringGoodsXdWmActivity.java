/*
 * Drives a take-out checkout screen. It loads an order preview for either a cart selection (ids)
 * or a single buy-now item, shows totals, the coin discount and the delivery address, then submits
 * the order and starts payment. Data flows from the preview request into setVisibilityLayout,
 * which fills the shared fields (code, psdzid, totalAmount and the coin counts). The submit
 * methods read those fields, and appPay later reuses orderId and payStely. The first place-order
 * click creates the order; once appPay has run, shouldPay makes later clicks reopen the payment
 * dialog instead of creating another order.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airsaid.pickerviewlibrary.TimePickerView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.AddressActivity;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AddressListBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderResultBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extras read in init choose the request path. An empty or missing "ids" means buy-now and uses
 * spid, skuid, cangshiid, orgid and cnt.
 */
public class CateringGoodsXdWmActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    TextView name;

    /**
     * Backs the adapter; setVisibilityLayout replaces its contents in place so the adapter keeps
     * the same list reference.
     */
    List<PlaceOrderDetailsBean.OrderBean> list = new ArrayList<>();
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.switch_long_bi)
    Switch switchLb;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_long_bi_title)
    TextView tvLongBiTitle;
    @BindView(R.id.tv_long_bi)
    TextView tvLongBi;
    @BindView(R.id.tv_goods_amount)
    TextView tvRealPayMoney;
    @BindView(R.id.rg_distribution_type)
    RadioGroup rgDistributionType;
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    private String deliveryType = "2";//配送方式(1：到点自取；2：物流配送)
    /**
     * Point count and rate from the preview response; they are stored but not read elsewhere in
     * this class.
     */
    private int lqcount, lqRate;
    /**
     * Coin count and how many coins make one currency unit; both come from the preview and feed
     * lbMoney and the discounted total.
     */
    private int lbcount, lbRate;
    /**
     * Coin value formatted to two decimals, computed once per preview load and shown when the
     * switch is on.
     */
    private String lbMoney;
    CateringPlaceOrderShopAdapter adapter;
    @BindView(R.id.place_order)
    Button btnNext;
    /**
     * Undiscounted total from the preview; realPayMoney is derived from it and later overwritten
     * by the amount the server returns on submit.
     */
    private double totalAmount;
    private double realPayMoney;
    private String payStely = "2";//支付方式：0：支付宝；1：银联；2：微信
    private Dialog dialog;
    private double goodsAmount;//商品金额
    private String ids;
    private String spid;
    private String skuid;
    private String cangshiid;
    private String orgid;
    private int cnt;
    /**
     * Sent as "1" when the coin switch is checked and "0" otherwise, so the server knows whether
     * to apply the coin discount.
     */
    private String isFlag = "0";
    /**
     * Request code for the address picker; onActivityResult matches on it to reload addresses.
     */
    public static int ADDRESS = 40;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    private Dialog cantDialog;
    /**
     * Selected delivery address id; null means no usable address, which blocks submit for some
     * industry codes.
     */
    private String psdzid;
    /**
     * Industry code from the preview response; it decides whether an address is required and is
     * echoed back on submit.
     */
    private String code = "";
    Unbinder unbinder;
    private String warehouseId;

    /**
     * Binding must happen before init, because init attaches listeners to the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_goods_xd_wm);
        unbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * Reloads the preview on every resume, so totals and the address are refreshed after returning
     * from the address picker or a payment app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void shouldShowHint() {
        if (!SharedPreferencesUtil.getInstance().getPrefBoolean(SP.getUserId(), false)) {
            CustomDialog.showPlaceOrderHintDialog(this, v -> {
                SharedPreferencesUtil.getInstance().setPrefBoolean(SP.getUserId(), true);
            });
        }
    }

    /**
     * Reads the launch extras, defaulting cnt to 1, and wires the coin switch, delivery type and
     * list before any data arrives.
     */
    protected void init() {
        Intent intent = getIntent();
        ids = intent.getStringExtra("ids");
        spid = intent.getStringExtra("spid");
        skuid = intent.getStringExtra("skuid");
        cangshiid = intent.getStringExtra("cangshiid");
        orgid = intent.getStringExtra("orgid");
        cnt = intent.getIntExtra("cnt", 1);
        // Toggling only recomputes the displayed amount and isFlag; nothing is sent until submit.
        switchLb.setOnCheckedChangeListener((compoundButton, b) -> {
            isFlag = b ? "1" : "0";
            if (b) {
                tvLongBi.setVisibility(View.VISIBLE);
                tvLongBi.setText("¥" + lbMoney);
                // Casting lbcount to double keeps the division fractional. For example, 250 coins
                // at a rate of 100 with a total of 30.00 gives 30.00 - 2.50 = 27.50, shown as
                // "¥27.50".
                realPayMoney = totalAmount - ((double) lbcount) / lbRate;
                tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
            } else {
                tvLongBi.setVisibility(View.GONE);
                realPayMoney = totalAmount;
                tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
            }
        });
        initDistributionType();
        initGoodsRecyclerView();
    }

    private void initGoodsRecyclerView() {
        adapter = new CateringPlaceOrderShopAdapter(list);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
    }

    /**
     * Only the two known radio ids change deliveryType; any other id keeps the previous value,
     * which starts at "2".
     */
    private void initDistributionType() {
        rgDistributionType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_distribution_express:
                    deliveryType = "2";
                    break;
                case R.id.rb_distribution_shop:
                    deliveryType = "1";
                    break;
            }
        });
    }

    /**
     * The choice rests solely on whether ids is empty; both branches end in setVisibilityLayout.
     */
    protected void initData() {
        if (TextUtils.isEmpty(ids)) {
            getOrderDetailsForBuyNow();
        } else {
            getOrderDetails();
        }
    }

    /**
     * Builds a single-item preview request; the isTakeOut and retailer flags are fixed to "1".
     */
    private void getOrderDetailsForBuyNow() {// 立即购买
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.spid = spid;
        bean.skuid = skuid;
        bean.cangshiid = cangshiid;
        bean.orgid = orgid;
        // The same org id is set under both field spellings, orgid and orgId.
        bean.orgId = orgid;
        bean.isTakeOut = "1";
        bean.cnt = cnt;
        bean.retailer = "1";
        // The loading dialog is passed to the wrapper, and the subscription goes into
        // compositeDisposable so it is tied to the activity's disposables.
        compositeDisposable.add(Api.getInstance().getApiService().buyNow(bean)
                .compose(new SimpleTransFormer<PlaceOrderDetailsBean>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(dialog) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean bean) {
                        // A null body leaves the screen unchanged.
                        if (bean == null) return;
                        setVisibilityLayout(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Cart preview: the server resolves the items from the ids string, with the same retailer and
     * take-out flags as buy-now.
     */
    private void getOrderDetails() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.ids = ids;
        bean.retailer = "1";
        bean.isTakeOut = "1";
        compositeDisposable.add(Api.getInstance().getPlaceOrderDetails(bean)
                .compose(new SimpleTransFormer<PlaceOrderDetailsBean>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(dialog) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean bean) {
                        if (bean == null) return;
                        setVisibilityLayout(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Copies the preview into the fields that later requests use and rebuilds every price label
     * from them, so it must run before submit.
     */
    private void setVisibilityLayout(PlaceOrderDetailsBean bean) {
        code = bean.industryCode;
        totalAmount = bean.totalAmount;
        // Resets the payable amount to the plain total; the label written below shows that value
        // even when the coin switch is already checked.
        realPayMoney = totalAmount;
        tvGoodsCount.setText("共计" + bean.totalCount + "件商品");
        tvLongBiTitle.setText("龙币合计" + bean.lbCount + "个，是否使用");
        lbcount = bean.lbCount;
        lbRate = bean.lbRate;
        // Example: lbCount 250 and lbRate 100 give "2.50"; the pattern "0.00" always prints two
        // decimals.
        lbMoney = new DecimalFormat("0.00").format(((double) lbcount) / lbRate);
        lqcount = bean.points;
        lqRate = bean.pointsRate;
        goodsAmount = bean.goodsAmount;
        tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
        tvMoney.setText("¥" + new DecimalFormat("0.00").format(goodsAmount));
        tv_freight.setText("¥" + new DecimalFormat("0.00").format(bean.totFreight));
        // Brings the coin amount row in line with the switch's current state, because the switch
        // listener does not fire on reload.
        if (switchLb.isChecked()) {
            tvLongBi.setVisibility(View.VISIBLE);
            tvLongBi.setText("¥" + lbMoney);
        } else {
            tvLongBi.setVisibility(View.GONE);
        }
        // Clears first so repeated loads from onResume do not append duplicate rows.
        list.clear();
        list.addAll(bean.orderList);
        adapter.notifyDataSetChanged();
        // Any one of contact name, phone, address id or detailed address being empty is treated as
        // having no address, and psdzid is cleared.
        if (TextUtils.isEmpty(bean.lxr) || TextUtils.isEmpty(bean.lxdh)
                || TextUtils.isEmpty(bean.psdzid) || TextUtils.isEmpty(bean.jtdz)) {
            name.setText("温馨提示");
            address.setText("请先设置收货地址");
            psdzid = null;
        } else {
            psdzid = bean.psdzid;
            name.setText("收件人：" + bean.lxr + "    " + bean.lxdh);
            if (bean.jtdz.contains("&")) {
                // The -1 limit keeps trailing empty parts, so "A&" splits into ["A", ""] and
                // strs[1] exists. "A&B" is shown as "AB", and any parts after a second "&" are
                // dropped.
                String[] strs = bean.jtdz.split("&", -1);
                address.setText("地址：" + strs[0] + strs[1]);
            } else {
                address.setText("地址：" + bean.jtdz);
            }
        }
    }

    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    private void initTimePicker(TextView tvTime) {
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setOnTimeSelectListener(date -> tvTime.setText(getTime(date)));
        pvTime.show();
    }

    /**
     * Butter Knife routes these four view ids here.
     */
    @OnClick({R.id.tv_back, R.id.place_order, R.id.address_layout, R.id.iv_long_bi_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            //支付
            case R.id.place_order:
                // The result is set before any branch, so the caller receives RESULT_OK whenever
                // this screen finishes after a place-order click.
                setResult(RESULT_OK);
                // After appPay has run once, an order already exists, so this only reopens the
                // payment dialog for the current orderId and realPayMoney.
                if (shouldPay) {
                    dialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney), v -> {
                        dialog.dismiss();
                    }, v -> {
                        // Payment method "2" needs the WeChat client installed; any other
                        // non-empty method goes straight to appPay.
                        if (!TextUtils.isEmpty(payStely)) {
                            if (payStely.equals("2")) {
                                if (isWeixinAvilible(this)) {
                                    appPay();
                                    dialog.dismiss();
                                } else {
                                    ToastDialog.show(this, "当前设备没有安装微信客户端");
                                }
                            } else {
                                appPay();
                                dialog.dismiss();
                            }
                        } else {
                            ToastDialog.show(this, "选择支付方式");
                        }
                    }, v -> payStely = String.valueOf(v));
                } else {
                    // Chooses the submit call the same way initData chooses the preview call.
                    if (TextUtils.isEmpty(ids)) {
                        submitDdBuyNow();
                        payFlag = "1";
                    } else {
                        submitDd();
                    }
                }
                break;
            case R.id.iv_long_bi_info:
                CustomDialog.showLQInfoDialog(this);
                break;
            // The picker result comes back through onActivityResult with the ADDRESS request code.
            case R.id.address_layout:
                Intent address = new Intent(this, AddressActivity.class);
                address.putExtra("come", 1);
                startActivityForResult(address, ADDRESS);
                break;
        }
    }

    /**
     * 提交订单
     */
    public void submitDd() {
        // For these three industry codes an address is required; other codes may submit with a
        // null psdzid.
        if (("100001".equals(code) || "100002".equals(code) || "100004".equals(code)) && TextUtils.isEmpty(psdzid)) {
            ToastDialog.show(this, "请先设置收货地址");
            return;
        }
        // The remark is read at submit time, so edits made up to the click are included.
        String remark = et_remark.getText().toString();
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.psdzid = psdzid;
        bean.totalGoodsAmount = goodsAmount;
        bean.ids = ids;
        bean.isFlag = isFlag;
        bean.remark = remark;
        bean.deliveryType = deliveryType;
        bean.retailer = "1";
        bean.code = code;
        // Cart submission: the server resolves the items from ids, and goodsAmount is sent as the
        // goods total.
        bean.isType = "1";
        compositeDisposable.add(Api.getInstance().addOrder(bean)
                .compose(new SimpleTransFormer<PlaceOrderResultBean>(PlaceOrderResultBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(dialog) {
                    @Override
                    public void onNext(PlaceOrderResultBean result) {
                        // Stores the id and payable amount that appPay and later dialog openings
                        // depend on.
                        orderId = result.orderId;
                        payFlag = result.payFlag;
                        realPayMoney = result.realPayAmount;
                        // The activity's dialog field is qualified because the local LoadingDialog
                        // named dialog hides it inside this method.
                        CateringGoodsXdWmActivity.this.dialog = CustomDialog.PayDialog(CateringGoodsXdWmActivity.this, new DecimalFormat("0.00").format(realPayMoney), v -> {
                            CateringGoodsXdWmActivity.this.dialog.dismiss();
                        }, v -> {
                            if (!TextUtils.isEmpty(payStely)) {
                                if (payStely.equals("2")) {
                                    if (isWeixinAvilible(CateringGoodsXdWmActivity.this)) {
                                        appPay();
                                        CateringGoodsXdWmActivity.this.dialog.dismiss();
                                    } else {
                                        ToastDialog.show(CateringGoodsXdWmActivity.this, "当前设备没有安装微信客户端");
                                    }
                                } else {
                                    appPay();
                                    CateringGoodsXdWmActivity.this.dialog.dismiss();
                                }
                            } else {
                                ToastDialog.show(CateringGoodsXdWmActivity.this, "选择支付方式");
                            }
                        }, v -> payStely = String.valueOf(v));
                    }
                }));
    }

    /**
     * 提交订单   立即购买
     */
    public void submitDdBuyNow() {
        // Same address precondition as submitDd, applied before any request or loading dialog.
        if (("100001".equals(code) || "100002".equals(code) || "100004".equals(code)) && TextUtils.isEmpty(psdzid)) {
            ToastDialog.show(this, "请先设置收货地址");
            return;
        }
        String remark = et_remark.getText().toString();
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.psdzid = psdzid;
        bean.spid = spid;
        bean.skuid = skuid;
        bean.isFlag = isFlag;
        bean.remark = remark;
        bean.cangshiid = cangshiid;
        // The chained assignment fills both org id spellings with the same value.
        bean.orgId = bean.orgid = orgid;
        bean.cnt = cnt;
        bean.remark = remark;
        bean.deliveryType = deliveryType;
        bean.code = code;
        bean.isType = "1";
        // Buy-now submission goes to a separate endpoint with the item, warehouse and count
        // instead of ids.
        compositeDisposable.add(Api.getInstance().addOrderNew(bean)
                .compose(new SimpleTransFormer<PlaceOrderResultBean>(PlaceOrderResultBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(dialog) {
                    @Override
                    public void onNext(PlaceOrderResultBean result) {
                        // Unlike the cart path, this path does not read payFlag from the result.
                        orderId = result.orderId;
                        realPayMoney = result.realPayAmount;
                        CateringGoodsXdWmActivity.this.dialog = CustomDialog.PayDialog(CateringGoodsXdWmActivity.this, new DecimalFormat("0.00").format(realPayMoney), v -> {
                            CateringGoodsXdWmActivity.this.dialog.dismiss();
                        }, v -> {
                            if (!TextUtils.isEmpty(payStely)) {
                                if (payStely.equals("2")) {
                                    if (isWeixinAvilible(CateringGoodsXdWmActivity.this)) {
                                        appPay();
                                        CateringGoodsXdWmActivity.this.dialog.dismiss();
                                    } else {
                                        ToastDialog.show(CateringGoodsXdWmActivity.this, "当前设备没有安装微信客户端");
                                    }
                                } else {
                                    appPay();
                                    CateringGoodsXdWmActivity.this.dialog.dismiss();
                                }
                            } else {
                                ToastDialog.show(CateringGoodsXdWmActivity.this, "选择支付方式");
                            }
                        }, v -> payStely = String.valueOf(v));
                    }
                }));
    }

    /**
     * Taken from the cart submit result; it is not read anywhere in this class.
     */
    String payFlag = "1";
    private String orderId;

    /**
     * 判断微信是否安装
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for "com.tencent.mm"; a null list is treated as not
        // installed.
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
     * Switched on by appPay and never switched off here, so it stays set for the rest of this
     * activity's life.
     */
    private boolean shouldPay = false;

    /**
     * 手机app支付
     */
    public void appPay() {
        // Relabels the button and sets shouldPay before the request, so a failed payment still
        // leaves later clicks on the pay-only path.
        btnNext.setText("立即支付");
        shouldPay = true;
        LoadingDialog dialog = LoadingDialog.show(this);
        // payStely must hold an integer string here; the default "2" selects WeChat.
        compositeDisposable.add(Api.getInstance().placeOrderPayZ(
                orderId, Integer.parseInt(payStely))
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String payInfo) {
                        // The server's payment string is handed to the matching PayUtils call; the
                        // activity closes only on the success status that each callback checks.
                        switch (Integer.valueOf(payStely)) {
                            case 0://支付宝支付
                                PayUtils.aliPay(CateringGoodsXdWmActivity.this,
                                        payInfo, resultStatus -> {
                                            // Only status "9000" finishes; any other status keeps
                                            // the screen open so the user can retry.
                                            if (TextUtils.equals(resultStatus, "9000")) {
                                                finish();
                                            }
                                        });
                                break;
                            case 1://银联支付
                                unionpay();
                                break;
                            case 2://微信支付
                                PayUtils.weixinPay(CateringGoodsXdWmActivity.this,
                                        payInfo, String.valueOf(orderId), resultStatus -> {
                                            // For WeChat the callback's success status is "0", and
                                            // the order id is passed along with the pay info.
                                            if (TextUtils.equals(resultStatus, "0")) {
                                                finish();
                                            }
                                        });
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void unionpay() {
    }

    /**
     * Reloads the user's saved addresses after the picker returns and selects one to display and
     * submit.
     */
    public void getAddrs() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getAddrs()
                .compose(new SimpleTransFormer<List<AddressListBean>>(new ArrayList<>()))
                .subscribeWith(new DisposableWrapper<List<AddressListBean>>(dialog) {
                    @Override
                    public void onNext(List<AddressListBean> addressListBeans) {
                        // Cleared first so that a list with no default still falls through to the
                        // first entry below.
                        psdzid = null;
                        if (addressListBeans.size() > 0) {
                            for (AddressListBean a : addressListBeans) {
                                // Entries flagged fi_mrdz == 1 are taken as the default; if
                                // several are flagged, the last one in the list wins.
                                if (a.fi_mrdz == 1) {
                                    name.setText("收件人：" + a.lxr + "    " + a.lxdh);
                                    if (a.jtdz.contains("&")) {
                                        String[] strs = a.jtdz.split("&", -1);
                                        address.setText("地址：" + strs[0] + strs[1]);
                                    } else {
                                        address.setText("地址：" + a.jtdz);
                                    }
                                    psdzid = a.psdzid;
                                }
                            }
                            // Without a default, the first address is used, so a non-empty list
                            // always ends with a psdzid from the list.
                            if (TextUtils.isEmpty(psdzid)) {
                                AddressListBean a = addressListBeans.get(0);
                                psdzid = addressListBeans.get(0).psdzid;
                                name.setText("收件人：" + a.lxr + "    " + a.lxdh);
                                if (a.jtdz.contains("&")) {
                                    String[] strs = a.jtdz.split("&", -1);
                                    address.setText("地址：" + strs[0] + strs[1]);
                                } else {
                                    address.setText("地址：" + a.jtdz);
                                }
                                psdzid = a.psdzid;

                            }
                            if (!TextUtils.isEmpty(psdzid)) {
                            }
                        } else {
                            // An empty list clears the address so submit's address check can stop
                            // the order.
                            name.setText("温馨提示");
                            address.setText("请设置配送信息");
                            psdzid = null;
                        }
                    }

                    // On failure the address is cleared in the same way as an empty list, so no
                    // stale id is submitted.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        name.setText("温馨提示");
                        address.setText("请设置配送信息");
                        psdzid = null;
                    }
                }));

    }

    /**
     * Android delivers this before onResume, so returning from the picker starts both getAddrs and
     * the preview reload in initData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are ignored; any return from the picker triggers a full address
        // reload.
        if (requestCode == ADDRESS) {
            getAddrs();
        }
    }
}
