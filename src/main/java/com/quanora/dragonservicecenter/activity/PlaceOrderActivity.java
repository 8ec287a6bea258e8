/*
 * Builds an order-confirmation screen: it loads an order preview, lets the user choose an address,
 * delivery mode and long-quan deduction, submits the order and then starts payment. The intent
 * decides the path: a non-empty "ids" extra goes through the cart calls getOrderDetails and
 * submitDd, and otherwise the spid/skuid/cangshiid/orgid/cnt extras go through
 * getOrderDetailsForBuyNow and submitDdBuyNow. Both submit calls store orderId and realPayMoney,
 * then open a pay dialog whose confirm button calls appPay. The selected address id psdzid is
 * shared state: preview loading and getAddrs set it, and each submit refuses to run while it is
 * empty.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.PlaceOrderShopAdapter;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Request subscriptions go into compositeDisposable from BaseActivity, and each one is given a
 * LoadingDialog to hand to DisposableWrapper.
 */
public class PlaceOrderActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_goods_amount)
    TextView tvRealPayMoney;
    @BindView(R.id.place_order)
    Button btnNext;
    @BindView(R.id.tv_long_quan)
    TextView tvLongQuan;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.switch_long_quan)
    Switch switchQuan;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.rg_distribution_type)
    RadioGroup rgDistributionType;

    /**
     * Backs PlaceOrderShopAdapter; the preview callbacks clear and refill this same instance so
     * the adapter keeps its reference.
     */
    List<PlaceOrderDetailsBean.OrderBean> list = new ArrayList<>();
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_long_quan_title)
    TextView tvLongQuanTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tax_price)
    TextView tvTaxPrice;
    @BindView(R.id.info)
    TextView info;
    /**
     * totalAmount is the server total before any deduction; realPayMoney is what is displayed and
     * later overwritten by the submit result; goodsAmount caps the long-quan deduction.
     */
    private double totalAmount;
    private double realPayMoney;
    private double goodsAmount;
    private String ids;
    private String warehouseId;
    private double freight;
    /**
     * Selected address id; null or empty makes submitDd and submitDdBuyNow stop with a toast.
     */
    private String psdzid;
    /**
     * "1" means shop delivery and "2" means express, matching the radio-group listener; it starts
     * as "2".
     */
    private String deliveryType = "2";
    PlaceOrderShopAdapter adapter;
    private boolean isCross;
    @BindView(R.id.line_long_quan)
    View line_long_quan;
    @BindView(R.id.container_long_quan)
    LinearLayout container_long_quan;
    @BindView(R.id.line_long_quan_text)
    View line_long_quan_text;
    @BindView(R.id.container_long_quan_text)
    LinearLayout container_long_quan_text;

    /**
     * lqcount/lqRate come from the preview's points and pointsRate and drive the deduction;
     * lbcount/lbRate only feed lbMoney.
     */
    private int lqcount;
    private int lqRate;
    private int lbcount;
    private int lbRate;
    private String lbMoney;
    private String lqMoney;
    /**
     * DecimalFormat pattern used for every amount shown, always two decimals, e.g. 3.5 becomes
     * "3.50".
     */
    private String format = "0.00";

    int httpSuccessNum = 0;

    Unbinder unbinder;
    private String orderId;
    /**
     * Payment method code sent to placeOrderPay and switched on in appPay: 0, 1 or 2, starting at
     * 2 and changed by the pay dialog's selection callback.
     */
    private String payStely = "2";
    private Dialog dialog;
    /**
     * Sent with the order as the long-quan flag: "1" while the switch is on, "0" otherwise.
     */
    private String isFlag = "0";

    /**
     * Request code for AddressActivity; onActivityResult compares against it.
     */
    public static int ADDRESS = 40;


    private LoadingDialog show;
    private String cangshiid;
    private String spid;
    private String skuid;
    private String orgid;
    private int cnt;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        unbinder = ButterKnife.bind(this);
        // isCross only controls whether the long-quan rows and the info text are visible; the
        // other logic runs either way.
        isCross = getIntent().getBooleanExtra("isCross", false);
        if (isCross) {
            container_long_quan.setVisibility(View.VISIBLE);
            line_long_quan.setVisibility(View.VISIBLE);
            info.setVisibility(View.VISIBLE);
            container_long_quan_text.setVisibility(View.VISIBLE);
            line_long_quan_text.setVisibility(View.VISIBLE);
        } else {
            container_long_quan.setVisibility(View.GONE);
            line_long_quan.setVisibility(View.GONE);
            info.setVisibility(View.GONE);
            container_long_quan_text.setVisibility(View.GONE);
            line_long_quan_text.setVisibility(View.GONE);
        }
        // init must run before initData because the preview callbacks use the adapter created in
        // initGoodsRecyclerView.
        shouldShowHint();
        init();
        initData();
    }

    private void shouldShowHint() {
        // The flag is stored under the user id as key, so each user sees the hint until they click
        // in it; a missing key reads as false and shows the dialog.
        boolean isFirstUse = SharedPreferencesUtil.getInstance().getPrefBoolean(SP.getUserId(), false);
        if (!isFirstUse) {
            CustomDialog.showPlaceOrderHintDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtil.getInstance().setPrefBoolean(SP.getUserId(), true);
                }
            });

        }
    }


    String callStr;

    /**
     * Copies the buy-now extras into fields, with cnt defaulting to 1, and wires the switch, radio
     * group and list.
     */
    protected void init() {

        Intent intent = getIntent();
        ids = intent.getStringExtra("ids");
        spid = intent.getStringExtra("spid");
        skuid = intent.getStringExtra("skuid");
        cangshiid = intent.getStringExtra("cangshiid");
        orgid = intent.getStringExtra("orgid");
        cnt = intent.getIntExtra("cnt", 1);
        // Recomputes the payable amount from totalAmount on each toggle, so toggling on and off
        // repeatedly never stacks deductions.
        switchQuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
            /* 是否使用龙券 1是 0否*/
            isFlag = "1";

            tvLongQuan.setVisibility(View.VISIBLE);
            // Restarts from the undeducted total before subtracting the long-quan value.
            realPayMoney = totalAmount;
            /*龙币*/
            int rate =lqRate;
            int longquan = lqcount;
            // Long-quan value is points divided by rate, capped at 30% of goodsAmount; e.g. 500
            // points at rate 100 give 5.00, with goodsAmount 10 the cap is 3.00, so the deduction
            // is 3.00 and a total of 12 becomes 9.00.
            double longquanmoney = (double) longquan / rate;
            double min = goodsAmount * 0.3;
            longquanmoney = longquanmoney > min ? min : longquanmoney;
            realPayMoney = realPayMoney - longquanmoney;
            // lqMoney keeps the last computed deduction; the preview callbacks reuse it when the
            // switch is already on.
            lqMoney = new DecimalFormat(format).format(longquanmoney);
            tvLongQuan.setText("¥" + lqMoney);
            tvRealPayMoney.setText("¥" + new DecimalFormat(format).format(realPayMoney));
        } else {
            // Turning off restores the full total and hides the deduction line; lqMoney is left as
            // it was.
            isFlag = "0";
            tvLongQuan.setVisibility(View.GONE);
            realPayMoney = totalAmount;
            tvRealPayMoney.setText("¥" + new DecimalFormat(format).format(realPayMoney));
        }

            }
        });


        initDistributionType();
        initGoodsRecyclerView();

    }

    /**
     * Sets up the shop list; only taps on the tv_phone child are handled, and they dial that row's
     * dpTel.
     */
    private void initGoodsRecyclerView() {
        adapter = new PlaceOrderShopAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.tv_phone == view.getId()) {
                    callStr = list.get(position).dpTel;
                    callPhone();
                }
            }
        });

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is used;
     * callStr is set by the row click just before this.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Radio ids other than the two handled leave deliveryType unchanged.
     */
    private void initDistributionType() {
        rgDistributionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_distribution_shop: //由店铺配送
                        deliveryType = "1";
                        break;

                    case R.id.rb_distribution_express://物流配送
                        deliveryType = "2";
                        break;
                }
            }
        });
    }

    /**
     * An empty or null ids extra selects the buy-now path; otherwise ids is the cart selection
     * sent to the server.
     */
    protected void initData() {

        if (TextUtils.isEmpty(ids)) {
            //从立即购买来的，需要先调用生成订单接口，才能继续往下走
            getOrderDetailsForBuyNow();

        } else {
            //购物车进来的
            getOrderDetails();
        }

    }

    /**
     * Requests a preview for a single product by spid, skuid, cangshiid, org id and count; orgid
     * is sent in both orgId and orgid fields of the request.
     */
    private void getOrderDetailsForBuyNow() {
        LoadingDialog show = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.spid = spid;
        requestBean.skuid = skuid;
        requestBean.cangshiid = cangshiid;
        requestBean.orgId = orgid;
        requestBean.orgid = orgid;
        requestBean.cnt = cnt;
        compositeDisposable.add(Api.getInstance().getApiService().buyNow(requestBean).compose(new SimpleTransFormer<>(PlaceOrderDetailsBean.class)).subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(show) {
            @Override
            public void onNext(PlaceOrderDetailsBean placeOrderDetaisBean) {
                // A null body leaves all fields and views as they were.
                if (placeOrderDetaisBean == null) {
                    return;
                }
                // realPayMoney is reset to the raw total here, so any deduction shown before this
                // response is not reapplied to it.
                totalAmount = placeOrderDetaisBean.totalAmount;
                realPayMoney = totalAmount;
                tvGoodsCount.setText("共计" + placeOrderDetaisBean.totalCount + "件商品");
                lbcount = placeOrderDetaisBean.lbCount;
                lbRate = placeOrderDetaisBean.lbRate;
                // Computed as count divided by rate and formatted, e.g. 250 over 100 gives "2.50";
                // lbMoney is not read again in this class.
                lbMoney = new DecimalFormat(format).format((double) lbcount / lbRate);
                tvLongQuanTitle.setText("龙币合计" + placeOrderDetaisBean.points + "个，是否使用");

                lqcount = placeOrderDetaisBean.points;
                lqRate = placeOrderDetaisBean.pointsRate;
                goodsAmount = placeOrderDetaisBean.goodsAmount;
                tvRealPayMoney.setText("¥" + new DecimalFormat(format).format(realPayMoney));
                tvMoney.setText("¥" + new DecimalFormat(format).format(goodsAmount));
                tvTaxPrice.setText("¥" + new DecimalFormat(format).format(placeOrderDetaisBean.totTax));

                tvFreight.setText("¥" + new DecimalFormat(format).format(placeOrderDetaisBean.totFreight));

                // If the switch is already on, the deduction shown is the one last computed by the
                // switch listener, not recomputed from these new values.
                if (switchQuan.isChecked()) {
                    tvLongQuan.setVisibility(View.VISIBLE);
                    tvLongQuan.setText("¥" + lqMoney);
                } else {
                    tvLongQuan.setVisibility(View.GONE);
                }
                // Replaces the rows rather than appending, so a repeated load shows no duplicates.
                list.clear();
                list.addAll(placeOrderDetaisBean.orderList);
                adapter.notifyDataSetChanged();

                // Any of contact name, phone, address id or address text being empty counts as no
                // address: a prompt is shown and psdzid is cleared so submission is blocked.
                if (TextUtils.isEmpty(placeOrderDetaisBean.lxr) || TextUtils.isEmpty(placeOrderDetaisBean.lxdh) || TextUtils.isEmpty(placeOrderDetaisBean.psdzid) || TextUtils.isEmpty(placeOrderDetaisBean.jtdz)) {
                    name.setText("温馨提示");
                    String s1 = "请先设置收货地址";
                    address.setText(s1);
                    psdzid = null;
                    return;
                }

                psdzid = placeOrderDetaisBean.psdzid;
                name.setText("收件人：" + placeOrderDetaisBean.lxr + "    " + placeOrderDetaisBean.lxdh);
                String jtdz = placeOrderDetaisBean.jtdz;
                // Address text with "&" is shown as the first two pieces joined, e.g. "A&B"
                // becomes "AB" and "A&B&C" also becomes "AB".
                if (jtdz.contains("&")) {
                    String[] s = placeOrderDetaisBean.jtdz.split("&");
                    address.setText("地址：" + s[0] + s[1]);
                } else {
                    address.setText("地址：" + placeOrderDetaisBean.jtdz);
                }
                freight = 0.0;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Closing on error means the user never stays on a screen without preview data.
                finish();
            }
        }));

    }

    /**
     * Cart counterpart of getOrderDetailsForBuyNow: it sends the ids selection and applies the
     * response the same way, so changes to one response handler usually belong in both.
     */
    private void getOrderDetails() {
        LoadingDialog show = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.ids = ids;
        requestBean.retailer = null;
        compositeDisposable.add(Api.getInstance().getPlaceOrderDetails(requestBean).compose(new SimpleTransFormer<>(PlaceOrderDetailsBean.class)).subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(show) {
            @Override
            public void onNext(PlaceOrderDetailsBean placeOrderDetaisBean) {
                if (placeOrderDetaisBean == null) {
                    return;
                }
                totalAmount = placeOrderDetaisBean.totalAmount;
                realPayMoney = totalAmount;
                tvGoodsCount.setText("共计" + placeOrderDetaisBean.totalCount + "件商品");
                lbcount = placeOrderDetaisBean.lbCount;
                lbRate = placeOrderDetaisBean.lbRate;
                lbMoney = new DecimalFormat(format).format((double) lbcount / lbRate);

                tvLongQuanTitle.setText("龙币合计" + placeOrderDetaisBean.points + "个，是否使用");

                lqcount = placeOrderDetaisBean.points;
                lqRate = placeOrderDetaisBean.pointsRate;
                goodsAmount = placeOrderDetaisBean.goodsAmount;
                tvRealPayMoney.setText("¥" + new DecimalFormat(format).format(realPayMoney));
                tvMoney.setText("¥" + new DecimalFormat(format).format(goodsAmount));
                tvTaxPrice.setText("¥" + new DecimalFormat(format).format(placeOrderDetaisBean.totTax));
                tvFreight.setText("¥" + new DecimalFormat(format).format(placeOrderDetaisBean.totFreight));

                if (switchQuan.isChecked()) {
                    tvLongQuan.setVisibility(View.VISIBLE);
                    tvLongQuan.setText("¥" + lqMoney);
                } else {
                    tvLongQuan.setVisibility(View.GONE);
                }
                list.clear();
                list.addAll(placeOrderDetaisBean.orderList);
                adapter.notifyDataSetChanged();

                if (TextUtils.isEmpty(placeOrderDetaisBean.lxr) || TextUtils.isEmpty(placeOrderDetaisBean.lxdh) || TextUtils.isEmpty(placeOrderDetaisBean.psdzid) || TextUtils.isEmpty(placeOrderDetaisBean.jtdz)) {
                    name.setText("温馨提示");
                    String s1 = "请先设置收货地址";
                    address.setText(s1);
                    psdzid = null;
                    return;
                }

                psdzid = placeOrderDetaisBean.psdzid;
                name.setText("收件人：" + placeOrderDetaisBean.lxr + "    " + placeOrderDetaisBean.lxdh);

                String jtdz = placeOrderDetaisBean.jtdz;
                if (jtdz.contains("&")) {
                    String[] s = placeOrderDetaisBean.jtdz.split("&");
                    address.setText("地址：" + s[0] + s[1]);
                } else {
                    address.setText("地址：" + placeOrderDetaisBean.jtdz);
                }
                freight = 0.0;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        }));
    }

    /**
     * Handles back, address picking, the submit button and the three info icons; the submit button
     * behaves differently after appPay has run.
     */
    @OnClick({R.id.tv_back, R.id.address_layout, R.id.place_order, R.id.iv_long_quan_info, R.id.iv_freight_info, R.id.iv_tax_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.address_layout:
                // "come" = 1 is passed to AddressActivity; whatever it returns, onActivityResult
                // reloads addresses from the server.
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("come", 1);
                startActivityForResult(intent, ADDRESS);
                break;

            case R.id.place_order:
                // RESULT_OK is set before any order is placed.
                setResult(RESULT_OK);

                // shouldPay is set by appPay, so a later tap reopens the pay dialog for the
                // existing orderId and realPayMoney instead of creating another order.
                if (shouldPay) {
                    dialog = CustomDialog.PayDialog(this, new DecimalFormat(format).format(realPayMoney), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Code "2" also requires the hard-coded package to be installed; any
                            // other non-empty code pays directly, and the dialog stays open when
                            // payment is refused.
                            if (!TextUtils.isEmpty(payStely)) {
                                if (payStely.equals("2")) {
                                    if (isWeixinAvilible(PlaceOrderActivity.this)) {
                                        appPay();
                                        dialog.dismiss();
                                    } else {
                                        ToastDialog.show(PlaceOrderActivity.this, "当前设备没有安装微信客户端");
                                    }
                                } else {
                                    appPay();
                                    dialog.dismiss();
                                }
                            } else {
                                ToastDialog.show(PlaceOrderActivity.this, "选择支付方式");
                            }
                        }
                    }, new CustomDialog.PayOnClickListener() {
                        @Override
                        public void pay(int s) {
                            payStely = String.valueOf(s);
                        }
                    });
                } else {
                    // Before any payment attempt, the button submits a new order, choosing the
                    // cart or buy-now call by whether ids is empty.
                    if (!TextUtils.isEmpty(ids)) {
                        submitDd();
                    } else {
                        submitDdBuyNow();
                        // Set right after the buy-now request starts, without waiting for its
                        // result; the buy-now response never sets payFlag.
                        payFlag = "1";
                    }
                }
                break;

            case R.id.iv_long_quan_info:
                CustomDialog.showLQInfoDialog(PlaceOrderActivity.this);
                break;

            case R.id.iv_freight_info:
                CustomDialog.showLQInfoDialog2(PlaceOrderActivity.this, getResources().getString(R.string.long_quan_info2));
                break;

            case R.id.iv_tax_info:
                CustomDialog.showLQInfoDialog3(PlaceOrderActivity.this);
                break;

            default:
                break;
        }
    }


    /**
     * 适用于购物车购买
     */
    public void submitDd() {

        // No address means no request, only a toast.
        if (TextUtils.isEmpty(psdzid)) {
            ToastDialog.show(this, "请先设置收货地址");
            return;
        }

        // The remark is read at submit time, so text typed after this is not sent.
        String orderRemark = et_remark.getText().toString();

        LoadingDialog show = LoadingDialog.show(this);
        // Sends the address, goodsAmount, cart ids, long-quan flag, remark and delivery type; the
        // server's realPayAmount then replaces the locally computed amount.
        compositeDisposable.add(Api.getInstance().placeOrder(psdzid, goodsAmount, ids, isFlag, orderRemark, deliveryType).compose(new SimpleTransFormer<>(PlaceOrderResultBean.class)).subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(show) {
            @Override
            public void onNext(PlaceOrderResultBean bean) {

                // orderId must be set before the pay dialog can call appPay, which sends it to
                // placeOrderPay.
                orderId = bean.orderId;
                payFlag = bean.payFlag;
                realPayMoney = bean.realPayAmount;
                // payFlag 为 2 时不能支付
                if ("2".equals(bean.payFlag)) {
                    // With payFlag "2" no pay dialog is shown; one button closes this screen and
                    // the other opens MainActivity on tab 1.
                    CustomDialog.showCantPay(PlaceOrderActivity.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(PlaceOrderActivity.this, MainActivity.class);
                            intent.putExtra("tab", 1);
                            startActivity(intent);
                        }
                    });
                } else {

                    // Same three-listener pay dialog as in onViewClicked: close and finish,
                    // confirm and pay, and record the selected method.
                    dialog = CustomDialog.PayDialog(PlaceOrderActivity.this, new DecimalFormat(format).format(realPayMoney), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(payStely)) {
                                if (payStely.equals("2")) {
                                    if (isWeixinAvilible(PlaceOrderActivity.this)) {
                                        appPay();
                                        dialog.dismiss();
                                    } else {
                                        ToastDialog.show(PlaceOrderActivity.this, "当前设备没有安装微信客户端");

                                    }
                                } else {
                                    appPay();
                                    dialog.dismiss();
                                }
                            } else {
                                ToastDialog.show(PlaceOrderActivity.this, "选择支付方式");
                            }
                        }
                    }, new CustomDialog.PayOnClickListener() {
                        @Override
                        public void pay(int s) {
                            payStely = String.valueOf(s);
                        }
                    });
                }

            }
        }));
    }


    /**
     * 适用于立即购买
     */
    public void submitDdBuyNow() {

        // Buy-now submission requires an address just like the cart path.
        if (TextUtils.isEmpty(psdzid)) {
            ToastDialog.show(this, "请先设置收货地址");
            return;
        }

        String orderRemark = et_remark.getText().toString();

        LoadingDialog show = LoadingDialog.show(this);
        // Sends the product fields kept from the intent instead of cart ids; goodsAmount is not
        // sent on this path.
        compositeDisposable.add(Api.getInstance().placeOrderForBuyNow(psdzid, isFlag, orderRemark, spid, skuid, cangshiid, orgid, cnt, deliveryType)
                .compose(new SimpleTransFormer<>(PlaceOrderResultBean.class)).subscribeWith(new DisposableWrapper<PlaceOrderResultBean>(show) {
            @Override
            public void onNext(PlaceOrderResultBean bean) {

                orderId = bean.orderId;
                realPayMoney = bean.realPayAmount;


                // Unlike submitDd, the response's payFlag is not checked, so the pay dialog always
                // opens here.
                dialog = CustomDialog.PayDialog(PlaceOrderActivity.this, new DecimalFormat(format).format(realPayMoney), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(payStely)) {
                            if (payStely.equals("2")) {
                                if (isWeixinAvilible(PlaceOrderActivity.this)) {
                                    appPay();
                                    dialog.dismiss();
                                } else {
                                    ToastDialog.show(PlaceOrderActivity.this, "当前设备没有安装微信客户端");

                                }
                            } else {
                                appPay();
                                dialog.dismiss();
                            }
                        } else {
                            ToastDialog.show(PlaceOrderActivity.this, "选择支付方式");

                        }
                    }
                }, new CustomDialog.PayOnClickListener() {
                    @Override
                    public void pay(int s) {
                        payStely = String.valueOf(s);
                    }
                });
            }
        }));
    }


    /**
     * Scans every installed package for the exact hard-coded name; a null list counts as not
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
     * Starts false; only appPay sets it to true, after which the submit button only reopens the
     * pay dialog.
     */
    private boolean shouldPay = false;
    /**
     * Set from the cart response or to "1" after a buy-now submit.
     */
    String payFlag = "1";


    /**
     * Asks the server for payment data for orderId using the chosen method, then hands the
     * returned string to the matching PayUtils call.
     */
    public void appPay() {
        // The button text and shouldPay change before the request finishes, so even a failed
        // request switches later taps to payment only.
        btnNext.setText("立即支付");
        shouldPay = true;
        LoadingDialog show = LoadingDialog.show(this);

        // Integer.parseInt needs payStely to hold a numeric code, which the selection callback
        // keeps by storing String.valueOf of an int.
        compositeDisposable.add(Api.getInstance().placeOrderPay(orderId, Integer.parseInt(payStely)).compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(show) {

            @Override
            public void onNext(String s) {
                // Method codes: 0 goes to aliPay, 1 to unionpay and 2 to weixinPay; any other
                // value does nothing.
                int anInt = Integer.valueOf(payStely);
                switch (anInt) {
                    case 0:
                        PayUtils.aliPay(PlaceOrderActivity.this, s, new PayUtils.PayResultListence() {
                            @Override
                            public void patResukt(String patResukt) {
                                // The screen closes only on the exact result string "9000"; any
                                // other result leaves it open for another try.
                                if (TextUtils.equals(patResukt, "9000")) {
                                    finish();
                                }
                            }
                        });
                        break;
                    case 1:
                        unionpay();
                        break;
                    case 2:
                        PayUtils.weixinPay(PlaceOrderActivity.this, s, String.valueOf(orderId), new PayUtils.PayResultListence() {
                            @Override
                            public void patResukt(String patResukt) {
                                // For this method only the result string "0" closes the screen.
                                if (TextUtils.equals(patResukt, "0")) {
                                    finish();
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed payment request closes the screen; the order already created stays on
                // the server.
                finish();
            }
        }));

    }


    /**
     * Code 1 ends here, and nothing further runs after the payment-data request.
     */
    public void unionpay() {

    }


    /**
     * 获取地址
     */
    public void getAddrs() {
        // Reloads the address list after AddressActivity returns, choosing the entry with fi_mrdz
        // equal to 1 or else the first entry.
        LoadingDialog show = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getAddrs().compose(new SimpleTransFormer<>(new ArrayList<AddressListBean>())).subscribeWith(new DisposableWrapper<List<AddressListBean>>(show) {
            @Override
            public void onNext(List<AddressListBean> addressListBeans) {
                // Cleared first so that the fallback below can tell whether a default entry was
                // found.
                psdzid = null;
                if (addressListBeans.size() > 0) {
                    for (AddressListBean addressListBean : addressListBeans) {
                        // The loop does not stop at a match, so with several default entries the
                        // last one wins.
                        int i = addressListBean.fi_mrdz;
                        if (i == 1) {
                            name.setText("收件人：" + addressListBean.lxr + "    " + addressListBean.lxdh);
                            String jtdz = addressListBean.jtdz;
                            if (jtdz.contains("&")) {
                                String[] s = addressListBean.jtdz.split("&");
                                address.setText("地址：" + s[0] + s[1]);
                            } else {
                                address.setText("地址：" + addressListBean.jtdz);
                            }
                            psdzid = addressListBean.psdzid;
                        }

                    }
                    // Without a default entry, the first address in the list is shown and used.
                    if (TextUtils.isEmpty(psdzid)) {
                        AddressListBean addressListBean = addressListBeans.get(0);
                        psdzid = addressListBeans.get(0).psdzid;
                        name.setText("收件人：" + addressListBean.lxr + "    " + addressListBean.lxdh);
                        String jtdz = addressListBean.jtdz;
                        if (jtdz.contains("&")) {
                            String[] s = addressListBean.jtdz.split("&");
                            address.setText("地址：" + s[0] + s[1]);
                        } else {
                            address.setText("地址：" + addressListBean.jtdz);
                        }
                        psdzid = addressListBean.psdzid;

                    }
                    if (TextUtils.isEmpty(psdzid)) {

                    }


                } else {
                    // An empty list shows a prompt and leaves psdzid null, so submitting is
                    // blocked until an address exists.
                    name.setText("温馨提示");
                    String s1 = "请设置配送信息";
                    address.setText(s1);
                    psdzid = null;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request is handled like an empty list, and no address stays selected.
                name.setText("温馨提示");
                String s1 = "请设置配送信息";
                address.setText(s1);
                psdzid = null;
            }
        }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code, including cancel, so the shown address always matches the
        // server's current list.
        if (requestCode == ADDRESS) {
            getAddrs();
        }

    }

}
