/*
 * Shows an order confirmation screen for either a cart checkout or a single buy-now item, then
 * submits the order and starts payment. onCreate binds the views, init reads the launch extras and
 * wires the deduction switches and delivery radio group, and initData picks one of two detail
 * requests depending on whether "ids" is empty. Both detail responses go to setVisibilityLayout,
 * which fills the views and the amount fields that updateRealPayMoney combines. The place-order
 * button submits through submitDd or submitDdBuyNow, whose responses store orderId and open a pay
 * dialog; confirming calls appPay, which sets shouldPay so a later tap reopens the dialog instead
 * of submitting again.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.AddressActivity;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.MainActivity;
import com.quanora.dragonservicecenter.adapter.PlaceOrderShopAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.AddressListBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;
import com.quanora.dragonservicecenter.bean.PlaceOrderResultBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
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

public class OrderDetailsXdActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult for the address screen and compared in
     * onActivityResult; it is a mutable static, so both sites read whatever value it holds at the
     * time.
     */
    public static int ADDRESS = 0x28;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.rg_distribution_type)
    RadioGroup rgDistributionType;
    @BindView(R.id.switch_long_bi)
    Switch switchLb;
    @BindView(R.id.tv_long_bi)
    TextView tvLongBi;
    @BindView(R.id.tv_long_bi_title)
    TextView tvLongBiTitle;
    @BindView(R.id.tv_long_quan)
    TextView tvLongQuan;
    @BindView(R.id.tv_long_quan_title)
    TextView tvLongQuanTitle;
    @BindView(R.id.tv_tax_price)
    TextView tv_tax_price;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.shuifeiLin)
    LinearLayout shuifeiLin;
    @BindView(R.id.shuifeiTopView)
    View shuifeiTopView;
    @BindView(R.id.yunfeiBotView)
    View yunfeiBotView;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    /**
     * Despite the view id, this shows the payable amount written by updateRealPayMoney; the goods
     * subtotal goes to tvMoney.
     */
    @BindView(R.id.tv_goods_amount)
    TextView tvRealPayMoney;
    // 商品价格
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.switch_long_quan)
    Switch switchQuan;
    // 下单按钮
    @BindView(R.id.place_order)
    Button btnNext;
    /**
     * Holds the ButterKnife binding created in onCreate.
     */
    Unbinder unbinder;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    private LoadingDialog show;
    // 订单的商品列表
    PlaceOrderShopAdapter adapter;
    /**
     * The adapter is built over this same instance, so setVisibilityLayout clears and refills it
     * in place; assigning a new list to the field would leave the adapter showing the old one.
     */
    List<PlaceOrderDetailsBean.OrderBean> list = new ArrayList<>();
    private String orderId;     // 子订单id, 在后面进行支付时需要
    /**
     * "2" matches the express radio button and "1" the shop pickup button; initDistributionType
     * switches between them, and both submit methods send the value.
     */
    private String deliveryType = "2";  // 配送方式, 默认快递
    private double freight;
    private double goodsAmount;     // 商品总计金额
    /**
     * Base amount from the details response; both deductions in updateRealPayMoney are taken from
     * it.
     */
    private double totalAmount;     //商品最终金额
    /**
     * Computed locally before submission, then replaced by the server's realPayAmount once an
     * order is created, and that server value is what the pay dialog shows.
     */
    private double realPayMoney;     // 最终应付金额
    /**
     * Null or empty means no usable delivery address; the submit methods check it against the
     * industry code before sending.
     */
    private String psdzid;  //配送地址id
    private String lqMoney; //龙券抵扣钱数
    private int lqcount;    //龙票总数量
    private int lqRate;
    private String lbMoney;
    private int lbcount;
    private int lbRate;
    private String format = "0.00";
    int httpSuccessNum = 0;
    /**
     * Payment method index kept as a string: the pay dialog's PayOnClickListener writes it, and
     * appPay parses it and switches on 0, 1 and 2.
     */
    private String payStely = "2";
    /**
     * "1" while the coupon switch is on and "0" otherwise; it is the only deduction choice either
     * submit request carries.
     */
    private String isFlag = "0";

    private String ids;
    private String spid;
    private String skuid;
    private String cangshiid;
    private String orgid;
    private int cnt;
    /**
     * Filled from the details response's industryCode and sent with both submit requests.
     */
    private String code = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before init, because init attaches listeners to bound views; init
        // must run before initData, because initData reads ids and setVisibilityLayout needs the
        // adapter that init creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order_z);
        // bind view, 绑定view
        unbinder = ButterKnife.bind(this);
        // 初始化
        init();
        // 获取数据
        initData();
    }

    /**
     * Shows the place-order hint once per user: the preference key is the user id, and the flag is
     * written only inside the click listener handed to the dialog.
     */
    private void shouldShowHint() {
        boolean prefBoolean = SharedPreferencesUtil.getInstance().getPrefBoolean(SP.getUserId(), false);
        if (!prefBoolean) { // 如果没显示过
            CustomDialog.showPlaceOrderHintDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferencesUtil.getInstance().setPrefBoolean(SP.getUserId(), true);
                }
            });
        }
    }

    /**
     * False until appPay runs; after that, the place-order button reopens the pay dialog for the
     * stored orderId and amount instead of creating another order.
     */
    private boolean shouldPay = false;
    /**
     * Latest pay dialog, kept in a field so the button lambdas can dismiss it; each new PayDialog
     * call replaces it.
     */
    private Dialog dialog;
    /**
     * Set from the addOrder response and reset to "1" after a buy-now submit; the cannot-pay
     * branch reads the response field directly, not this one.
     */
    String payFlag = "1";

    protected void init() {
        Intent intent = getIntent();
        ids = intent.getStringExtra("ids");
        spid = intent.getStringExtra("spid");
        skuid = intent.getStringExtra("skuid");
        cangshiid = intent.getStringExtra("cangshiid");
        orgid = intent.getStringExtra("orgid");
        // Defaults to 1 when the caller passes no quantity.
        cnt = intent.getIntExtra("cnt", 1);

        Log.d("zgouwuche",  "init: ids:" + ids + "--spid:" + spid + "--skuid:" + skuid + "--cangshiid:" + cangshiid + "--orgid:" + orgid + "--cnt:" + cnt);

        switchLb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {    // 统计龙币
                    tvLongBi.setVisibility(View.VISIBLE);
                    tvLongBi.setText("¥" + lbMoney);
                    // Each switch recomputes from totalAmount with every deduction that is
                    // switched on, so coins and coupons are both kept. For example,
                    // lbcount 500 and lbRate 100 take 5.00 off a total of 30, showing 25.00. A
                    // zero lbRate gives Infinity, or NaN when lbcount is also zero.
                    updateRealPayMoney();
                } else {
                    tvLongBi.setVisibility(View.GONE);
                    updateRealPayMoney();
                }
            }
        });
        // The recompute runs before setText here because updateRealPayMoney is where lqMoney is
        // assigned; the coin branch instead shows lbMoney, which was fixed when the details
        // loaded.
        switchQuan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) { // 统计龙券
                isFlag = "1";
                tvLongQuan.setVisibility(View.VISIBLE);
                updateRealPayMoney();
                tvLongQuan.setText("¥" + lqMoney);

            } else {            // 不用龙券
                isFlag = "0";
                tvLongQuan.setVisibility(View.GONE);
                updateRealPayMoney();
            }
        });

        initDistributionType();
        initGoodsRecyclerView();

    }

    /**
     * Starts from totalAmount each time, so turning a switch off simply leaves its deduction out
     * of the recompute. Coins are subtracted without a limit, while coupons are capped at 80% of
     * totalAmount, not of what remains after coins.
     */
    private void updateRealPayMoney() {
        realPayMoney = totalAmount;
        if (switchLb.isChecked()) {
            realPayMoney -= (double) lbcount / lbRate;
        }
        if (switchQuan.isChecked()) {
            double lq = (double) lqcount / lqRate;// 使用的龙券钱数
            // Example: totalAmount 30 gives a cap of 24; lqcount 3000 with lqRate 100 is worth 30,
            // so only 24 is used and, with coins off, 6.00 is payable.
            double maxlq = totalAmount * 0.8;  //龙券可抵扣的最大钱数(总计的80%)
            if (lq > maxlq) {   //使用龙券不能大于最大抵值
                lq = maxlq;
            }
            realPayMoney -= lq;
            // Updated only while the coupon switch is on, so after switching off it keeps the last
            // capped amount until the next recompute with the switch on.
            lqMoney = new DecimalFormat("0.00").format(lq);
        }
        tvRealPayMoney.setText("¥" + new DecimalFormat("0.00").format(realPayMoney));
    }

    /**
     * The adapter reports child clicks by row position; only the phone view is handled, and it
     * dials that row's dpTel.
     */
    private void initGoodsRecyclerView() {
        adapter = new PlaceOrderShopAdapter(list);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_phone:
                        // The number passes through the callStr field because callPhone takes no
                        // argument.
                        callStr = list.get(position).dpTel;
                        callPhone();
                        break;

                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
    }

    String callStr;

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves the call to the user, so
     * no call permission is involved.
     */
    public void callPhone() {
        Intent intent2 = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + callStr);
        intent2.setData(data);
        startActivity(intent2);
    }

    /**
     * 配送方式: 快递/物流门店自提
     */
    private void initDistributionType() {
        // Ids other than the two buttons leave deliveryType unchanged; until the user picks, the
        // field default "2" is what gets sent.
        rgDistributionType.setOnCheckedChangeListener((group, checkedId) -> {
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

    protected void initData() {
        // Null or empty ids means the screen was opened for a single item, so the buy-now request
        // is used with the spid, skuid, cangshiid, orgid and cnt extras.
        if (TextUtils.isEmpty(ids)) {
            Log.d("zgouwuche", "initData: ids为空走getOrderDetailsForBuyNow（）");
            getOrderDetailsForBuyNow();
        } else {
            getOrderDetails();
        }
    }

    /**
     * 获取订单详情 -- 立即购买
     */
    private void getOrderDetailsForBuyNow() {
        Log.d("zgouwuche", "getOrderDetailsForBuyNow");
        // Local dialog handed to DisposableWrapper; it shadows the unused field of the same name.
        LoadingDialog show = LoadingDialog.show(this);
        RequestBean entity = new RequestBean();
        entity.spid = spid;
        entity.skuid = skuid;
        entity.cangshiid = cangshiid;
        // The chained assignment fills both orgId and orgid on the request with the same value.
        entity.orgId = entity.orgid = orgid;
        entity.cnt = cnt;
        entity.retailer = "1";

        // compositeDisposable comes from BaseActivity; adding the subscription there ties the
        // request to that container.
        compositeDisposable.add(Api.getInstance().getApiService()
                .buyNow(entity)
                .compose(new SimpleTransFormer<>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(show) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean detailsBean) {
                        GsonCdy.gsonCdy("wudi", detailsBean);
                        // A null body leaves the screen with its default values and no error
                        // shown.
                        if (detailsBean == null) {
                            return;
                        }
                        setVisibilityLayout(detailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("zgouwuche", "getOrderDetailsForBuyNow onError: " + e);
                        // The screen closes after the wrapper's own error handling, since it
                        // cannot be filled without details.
                        finish();
                    }
                }));
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        Log.d("zgouwuche",  "getOrderDetails: 获取订单详情ids:" + ids);
        LoadingDialog show = LoadingDialog.show(this);
        RequestBean entity = new RequestBean();
        entity.ids = ids;
        entity.retailer = "1";

        // Same response handling as the buy-now path, but the cart request sends only ids and the
        // retailer flag.
        compositeDisposable.add(Api.getInstance()
                .getPlaceOrderDetails(entity)
                .compose(new SimpleTransFormer<>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(show) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean detailsBean) {
                        GsonCdy.gsonCdy("wudi", detailsBean);
                        if (detailsBean == null) {
                            return;
                        }
                        setVisibilityLayout(detailsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                }));
    }

    private void setVisibilityLayout(PlaceOrderDetailsBean detailsBean) {
        Log.d("zgouwuche", "setVisibilityLayout: industryCode:" + detailsBean.industryCode);
        // Kept for the address requirement check and sent as code with the order.
        code = detailsBean.industryCode;
        // 设置数据, 种类多少件, 商品总金额,优惠金额, 最终金额, 运费, 应付龙券, 应付龙币, 配送方式,
        //最终金额
        totalAmount = detailsBean.totalAmount;
        tvGoodsCount.setText("共计" + detailsBean.totalCount + "件商品");
        //龙币
        tvLongBiTitle.setText("龙币合计" + detailsBean.lbCount + "个，是否使用");
        lbcount = detailsBean.lbCount;
        lbRate = detailsBean.lbRate;
        // Fixed at load time for the coin display; for example lbcount 250 with lbRate 100 shows
        // "2.50".
        lbMoney = new DecimalFormat("0.00").format((double) lbcount / lbRate);
        //龙券
        tvLongQuanTitle.setText("龙券合计" + detailsBean.points + "个，是否使用");
        // A tax of zero or less hides the tax row and its two separator views; the amount is still
        // written to the hidden text view.
        if (detailsBean.totTax <= 0) {//是否显示税费
            shuifeiLin.setVisibility(View.GONE);
            shuifeiTopView.setVisibility(View.GONE);
            yunfeiBotView.setVisibility(View.GONE);
        } else {
            shuifeiLin.setVisibility(View.VISIBLE);
            shuifeiTopView.setVisibility(View.VISIBLE);
            yunfeiBotView.setVisibility(View.VISIBLE);
        }
        tv_tax_price.setText("¥" + new DecimalFormat("0.00").format(detailsBean.totTax));
        // These, together with totalAmount above, must be assigned before the recompute below,
        // which reads all of them.
        lqcount = detailsBean.points;
        lqRate = detailsBean.pointsRate;
        goodsAmount = detailsBean.goodsAmount;
        // The payable amount restarts at the total on every load, and the switched-on deductions
        // are applied again now that the counts and rates are read.
        updateRealPayMoney();
        // The goods subtotal shown here is also what submitDd sends as totalGoodsAmount.
        tvMoney.setText("¥" + new DecimalFormat("0.00").format(goodsAmount));
        tvFreight.setText("¥" + new DecimalFormat("0.00").format(detailsBean.totFreight));

        // 先判断一下是否选择了抵扣现金
        if (switchLb.isChecked()) {     //判断抵扣
            tvLongBi.setVisibility(View.VISIBLE);
            tvLongBi.setText("¥" + lbMoney);
        } else {
            tvLongBi.setVisibility(View.GONE);
        }
        if (switchQuan.isChecked()) {
            // lqMoney is assigned when the payable amount is recomputed, so this shows the
            // amount for the loaded details.
            tvLongQuan.setVisibility(View.VISIBLE); tvLongQuan.setText("¥" + lqMoney);
        } else {
            tvLongQuan.setVisibility(View.GONE);
        }

        // 更新adapter
        list.clear();
        // The list is cleared and refilled in place, then notifyDataSetChanged redraws every row.
        list.addAll(detailsBean.orderList);
        adapter.notifyDataSetChanged();
        // All four fields must be present; if any is empty, psdzid is cleared so the submit
        // methods apply their address check.
        if (TextUtils.isEmpty(detailsBean.lxr) || TextUtils.isEmpty(detailsBean.lxdh) || TextUtils.isEmpty(detailsBean.psdzid) || TextUtils.isEmpty(detailsBean.jtdz)) {
            name.setText("温馨提示");
            address.setText("请先设置收货地址");
            psdzid = null;
        } else {
            psdzid = detailsBean.psdzid;
            name.setText("收件人：" + detailsBean.lxr + "    " + detailsBean.lxdh);
            // An address containing "&" is shown as its first two parts joined with no separator,
            // for example "A&B" shows as "地址：AB".
            if (detailsBean.jtdz.contains("&")) {
                String dz[] = detailsBean.jtdz.split("&");
                address.setText("地址：" + dz[0] + dz[1]);
            } else {
                address.setText("地址：" + detailsBean.jtdz);
            }
            // Freight is zeroed here, while the displayed freight above comes from totFreight in
            // the response.
            freight = 0;
        }

    }

    /**
     * Formats a date as year, month and day with Chinese unit characters using the default locale;
     * a new formatter is built on every call.
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String time = format.format(date);
        return time;

    }

    /**
     * Opens a year-month-day picker and writes the chosen date, formatted by getTime, into the
     * given text view.
     */
    private void initTimePicker(TextView mtime) {
        TimePickerView time = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        time.setOnTimeSelectListener(date -> {
            String t = getTime(date);
            mtime.setText(t);
        });
        time.show();
    }

    /**
     * One handler serves the address row, the submit button, the back button and the three info
     * icons.
     */
    @OnClick({R.id.address_layout, R.id.place_order, R.id.tv_back,//收货地址编辑
            R.id.iv_long_quan_info, R.id.iv_freight_info, R.id.iv_tax_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tax_info://税费说明
                CustomDialog.showLQInfoDialog3(this);
                break;
            case R.id.iv_freight_info://运费说明
                CustomDialog.showLQInfoDialog2(this, getResources().getString(R.string.long_quan_info1));
                break;
            case R.id.iv_long_quan_info://龙券说明
                CustomDialog.showLQInfoDialog(this);
                break;
            case R.id.place_order://下单
                Log.d("zgouwuche", "onViewClicked: 点击提交订单" );
                // The result is set before any request, so the caller receives RESULT_OK whenever
                // the button is tapped, whatever happens next.
                setResult(RESULT_OK);   // 返回上一级, 更新购物车列表状态
                // 判断状态 showDialog
                if (shouldPay) {
                    Log.d("zgouwuche", "shouldPay为true");
                    // 需要支付, 直接跳转dialog
                    dialog = CustomDialog.PayDialog(this, new DecimalFormat("0.00").format(realPayMoney),
                            (View.OnClickListener) v -> {
                                dialog.dismiss();
                                finish();
                            }, (View.OnClickListener) v -> {
                                // Method "2" proceeds only if the WeChat client is found;
                                // otherwise a toast appears and the dialog stays open. Any other
                                // non-empty method pays directly.
                                if (!TextUtils.isEmpty(payStely)) {
                                    if (payStely.equals("2")) {
                                        if (isWeixinAvilible(this)) {
                                            appPay();
                                            dialog.dismiss();
                                        } else {
                                            ToastDialog.show(OrderDetailsXdActivity.this, "当前设备没有安装微信客户端");
                                        }
                                    } else {
                                        appPay();
                                        dialog.dismiss();
                                    }
                                } else {
                                    ToastDialog.show(OrderDetailsXdActivity.this, "选择支付方式");
                                }
                            }, new CustomDialog.PayOnClickListener() {
                                @Override
                                public void pay(int position) {
                                    payStely = String.valueOf(position);
                                }
                            }
                    );
                } else {
                    Log.d("zgouwuche", "shouldPay为false");
                    if (TextUtils.isEmpty(ids)) {//购买，支付
                        Log.d("zgouwuche", "ids为空走这个submitDdBuyNow（）");
                        submitDdBuyNow();
                        // This runs right after the request starts, before any response arrives.
                        payFlag = "1";
                    } else {
                        submitDd();
                    }
                }
                break;
            case R.id.address_layout:
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("come", 1);
                // The chosen address is not read from the result; onActivityResult reloads
                // addresses and details from the server instead.
                startActivityForResult(intent, ADDRESS);
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Submits the cart order. An address is required only when code is one of the three listed
     * values; for any other code the order is sent with an empty psdzid.
     */
    public void submitDd() {

        Log.d("zgouwuche",  "看看submitDd: " + psdzid + "--code:" + code);
        if (TextUtils.isEmpty(psdzid)) {
            if ("100001".equals(code) || "100002".equals(code) || "100004".equals(code)) {
                ToastDialog.show(this, "请先设置收货地址");
                return;
            }
        }
        String remark = et_remark.getText().toString();
        LoadingDialog show = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.psdzid = psdzid;
        // The goods subtotal is sent, not the locally computed payable amount; the server returns
        // the amount to pay.
        params.totalGoodsAmount = goodsAmount;
        params.ids = ids;
        params.isFlag = isFlag;    //龙券
        params.remark = remark;
        params.deliveryType = deliveryType;
        params.retailer = "1";

        params.code = code;

        compositeDisposable.add(Api.getInstance()
                .addOrder(params)
                .compose(new SimpleTransFormer<>(PlaceOrderResultBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(show) {
                    @Override
                    public void onNext(PlaceOrderResultBean placeOrderResultBean) {
                        // 需要这个参数支付使用
                        orderId = placeOrderResultBean.orderId;
                        payFlag = placeOrderResultBean.payFlag;
                        // The server's amount replaces the local figure and is shown in the dialog
                        // below and reused if the dialog is reopened.
                        realPayMoney = placeOrderResultBean.realPayAmount;
                        // payFlag "2" opens the cannot-pay dialog: one button closes this screen,
                        // the other opens MainActivity with tab 1 without closing this screen.
                        if ("2".equals(placeOrderResultBean.payFlag)) {
                            // 备货量不足, 弹框提示
                            CustomDialog.showCantPay(OrderDetailsXdActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(OrderDetailsXdActivity.this, MainActivity.class);
                                    intent.putExtra("tab", 1);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // The cancel button dismisses the dialog and also closes the screen;
                            // confirm follows the same method checks as the button handler.
                            dialog = CustomDialog.PayDialog(OrderDetailsXdActivity.this, new DecimalFormat("0.00").format(realPayMoney),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!TextUtils.isEmpty(payStely)) {
                                                if (payStely.equals("2")) {
                                                    if (isWeixinAvilible(OrderDetailsXdActivity.this)) {
                                                        appPay();
                                                        dialog.dismiss();
                                                    } else {
                                                        ToastDialog.show(OrderDetailsXdActivity.this, "当前设备没有安装微信客户端");

                                                    }

                                                } else {
                                                    appPay();
                                                    dialog.dismiss();
                                                }

                                            } else {
                                                ToastDialog.show(OrderDetailsXdActivity.this, "选择支付方式");
                                            }
                                        }
                                    }, new CustomDialog.PayOnClickListener() {
                                        @Override
                                        public void pay(int position) {
                                            payStely = String.valueOf(position);
                                        }
                                    });
                        }
                    }
                }));
    }

    /**
     * 立即购买
     */
    public void submitDdBuyNow() {
        Log.d("zgouwuche",  "看看submitDdBuyNow: " + psdzid + "--code:" + code);
        if (TextUtils.isEmpty(psdzid)) {
            if ("100001".equals(code) || "100002".equals(code) || "100004".equals(code)) {
                ToastDialog.show(this, "请先设置收货地址");
                return;
            }
        }
        String remark = et_remark.getText().toString();
        LoadingDialog show = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        params.psdzid = psdzid;
        params.spid = spid;
        params.skuid = skuid;
        params.isFlag = isFlag;
        params.remark = remark;
        params.cangshiid = cangshiid;
        params.orgid = orgid;
        params.cnt = cnt;
        params.code = code;
        params.deliveryType = deliveryType;

        Log.d("zgouwuche",  "submitDdBuyNow: 提交订单-立即购买 子平台配送地址id" + psdzid + "--商品id：" + spid + "--SKUID：" + skuid + "--是否使用优惠券：" + isFlag + "--买家留言：" + remark + "--仓室id：" + cangshiid + "--购买网点id：" + orgid + "--购买数量：" + cnt + "--子平台码：" + code);

        compositeDisposable.add(Api.getInstance()
                .addOrderNew(params)
                .compose(new SimpleTransFormer<>(PlaceOrderResultBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(show) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("zgouwuche", "onError123123123:" + e);
                    }

                    @Override
                    public void onNext(PlaceOrderResultBean placeOrderResultBean) {
                        // 需要这个参数支付使用
                        orderId = placeOrderResultBean.orderId;

                        // Stored so the pay dialog and a reopened dialog show the server's amount.
                        realPayMoney = placeOrderResultBean.realPayAmount;
                        dialog = CustomDialog.PayDialog(OrderDetailsXdActivity.this, new DecimalFormat("0.00").format(realPayMoney),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Unlike the cart path, cancelling here only dismisses the
                                        // dialog and leaves the screen open.
                                        dialog.dismiss();
                                    }
                                }, view -> {
                                    if (!TextUtils.isEmpty(payStely)) {
                                        if (payStely.equals("2")) {
                                            if (isWeixinAvilible(OrderDetailsXdActivity.this)) {
                                                appPay();
                                                dialog.dismiss();
                                            } else {
                                                ToastDialog.show(OrderDetailsXdActivity.this, "当前设备没有安装微信客户端");
                                            }

                                        } else {
                                            appPay();
                                            dialog.dismiss();
                                        }

                                    } else {
                                        ToastDialog.show(OrderDetailsXdActivity.this, "选择支付方式");
                                    }
                                }, position -> payStely = String.valueOf(position)
                        );
                    }
                }));
    }

    /**
     * 判断微信是否安装
     */
    public boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the WeChat client's package name and returns true on
        // the first match; a null list returns false.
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
     * Marks the order as awaiting payment and requests payment data for orderId with the chosen
     * method. The button text and shouldPay change before the request, so they stay changed even
     * if it fails.
     */
    public void appPay() {
        btnNext.setText("立即支付");
        shouldPay = true;
        LoadingDialog show = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .placeOrderPayZ(orderId, Integer.parseInt(payStely))
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(show) {
                    @Override
                    public void onNext(String payInfo) {
                        // Method 0 closes the screen only on the result "9000", method 2 only on
                        // "0", method 1 calls unionpay, and any other value does nothing.
                        switch (Integer.valueOf(payStely)) {
                            case 0: // 支付宝
                                PayUtils.aliPay(OrderDetailsXdActivity.this, payInfo, result -> {
                                    if (TextUtils.equals(result, "9000")) {
                                        finish();
                                    }
                                });
                                break;
                            case 1: // 银联
                                unionpay();
                                break;
                            case 2: // 微信
                                PayUtils.weixinPay(OrderDetailsXdActivity.this, payInfo, String.valueOf(orderId), result -> {
                                    if (TextUtils.equals(result, "0")) {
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

    // 获取默认配送地址
    public void getAddrs() {
        LoadingDialog show = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getAddrs()
                .compose(new SimpleTransFormer<>(new ArrayList<AddressListBean>()))
                .subscribeWith(new DisposableWrapper<List<AddressListBean>>(show) {
                    @Override
                    public void onNext(List<AddressListBean> addressListBeans) {
                        // Cleared first so the fallback below runs when no entry is marked
                        // default.
                        psdzid = null;
                        // 优先取默认地址, 没有则取第一个
                        if (addressListBeans.size() > 0) {
                            for (AddressListBean bean : addressListBeans) {
                                // Every entry marked default is applied in turn, so if several are
                                // marked, the last one wins.
                                if (bean.fi_mrdz == 1) {
                                    name.setText("收件人：" + bean.lxr + "    " + bean.lxdh);
                                    if (bean.jtdz.contains("&")) {
                                        String dz[] = bean.jtdz.split("&");
                                        address.setText("地址：" + dz[0] + dz[1]);
                                    } else {
                                        address.setText("地址：" + bean.jtdz);
                                    }
                                    psdzid = bean.psdzid;
                                }
                            }
                            // With no default entry, the first address in the list is used.
                            if (TextUtils.isEmpty(psdzid)) {
                                AddressListBean bean = addressListBeans.get(0);
                                psdzid = addressListBeans.get(0).psdzid;
                                name.setText("收件人：" + bean.lxr + "    " + bean.lxdh);
                                if (bean.jtdz.contains("&")) {
                                    String dz[] = bean.jtdz.split("&");
                                    address.setText("地址：" + dz[0] + dz[1]);
                                } else {
                                    address.setText("地址：" + bean.jtdz);
                                }
                                psdzid = bean.psdzid;
                            }

                            // Reloading the details runs only when at least one address exists.
                            initData();
                        } else {
                            // An empty list shows a prompt and leaves psdzid null, which the
                            // submit methods check.
                            name.setText("温馨提示");
                            address.setText("请设置配送信息");
                            psdzid = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen shows the same prompt as for an empty list.
                        super.onError(e);
                        name.setText("温馨提示");
                        address.setText("请设置配送信息");
                        psdzid = null;
                    }
                }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled address screen, triggers the reload.
        if (requestCode == OrderDetailsXdActivity.ADDRESS) {
            // 更新地址内容

            getAddrs();
        }
    }


}
