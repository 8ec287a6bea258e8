/*
 * Shows one order fetched by the id passed in the launching intent, and lets the user start a
 * return for it. initData loads the order once and fills the views. That load also sets
 * userOdListBean, which the button and dialog handlers read, and decides whether the return button
 * is shown. Both return paths turn each order line into a ReturnGoods entry in the shared
 * returnGoodsList. The button passes that list to ReturngoodsActivity. The dialog path
 * (showRefunds, then refunds) submits the checked entries straight to the server. An EventBus
 * string event "tui_huo" closes the screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.OrderManagementItemAdapter2;
import com.quanora.dragonservicecenter.adapter.ReturnGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OrderDetailBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ReturnGoods;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Read from the "orderId" intent extra in onCreate before initData runs, so the detail request
     * always uses the id the caller supplied.
     */
    String orderId;
    /**
     * Kept as a field so the dialog's confirm listener can dismiss the dialog that showRefunds
     * built.
     */
    private Dialog dialog;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.reUser)
    TextView reUser;
    @BindView(R.id.max_list)
    MaxHeightListView maxList;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goodsOrgName)  TextView tvGoodsOrgName;
    @BindView(R.id.tv_kddh)  TextView tvKddh;
    @BindView(R.id.create_time) TextView createTime;
    @BindView(R.id.payTime) TextView payTime;
    @BindView(R.id.tv_pssj) TextView tvPssj;
    @BindView(R.id.takegoodstime) TextView takegoodstime;
    @BindView(R.id.thsqtime) TextView thsqtime;
    @BindView(R.id.tktime) TextView tktime;
    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.taxAmount) TextView taxAmount;
    @BindView(R.id.tv_freight) TextView tvFreight;
    @BindView(R.id.tv_totalAmount) TextView tvTotalAmount;
    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.tv_all) TextView tv_all;
    private OrderManagementItemAdapter2 orderManagementItemAdapter2;
    private List<OrderDetailBean.DtOrderDetailsBean> inforListData2 = new ArrayList<>();
    /**
     * Null until the detail request succeeds. The button and dialog handlers dereference it, so
     * they rely on the load having finished first.
     */
    OrderDetailBean userOdListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Registered before the views are bound and unregistered in onDestroy, so onEvent receives
        // events for this activity's whole lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        tvBack.setOnClickListener(view -> finish());

        // The button is only made visible inside the load callback, after userOdListBean is
        // assigned. Each order line becomes a checked ReturnGoods whose return quantity starts at
        // the full purchased count. For a line bought 3 times, both count arguments are 3.
        btnNext.setOnClickListener(v -> {
            returnGoodsList.clear();
            for (OrderDetailBean.DtOrderDetailsBean goodsReturn : userOdListBean.getDtOrderDetails()) {
                ReturnGoods returnGoods = new ReturnGoods(goodsReturn.getOrderdetailid(), userOdListBean.getOrderid(), goodsReturn.getGoodsid(), goodsReturn.getGoodsname(), goodsReturn.getPrice(), goodsReturn.getCount(), goodsReturn.getCount(), true, goodsReturn.getOrgid(), goodsReturn.getAttributeValues());
                returnGoodsList.add(returnGoods);
            }

            Intent intent = new Intent(this, ReturngoodsActivity.class);
            // The list is an ArrayList, which is Serializable, so it can travel as an intent
            // extra. The ids let the next screen identify the order without reloading it.
            intent.putExtra("returnGoodsList", (Serializable) returnGoodsList);
            intent.putExtra("orderId", userOdListBean.getOrderid());
            intent.putExtra("orderNo", userOdListBean.getOrderno());
            intent.putExtra("goodsOrgId", userOdListBean.getGoodsorgid());
            startActivity(intent);
            // This screen closes once the return screen opens, so going back does not return to
            // the stale details.
            finish();
        });
    }


    /**
     * Holds the reason typed in the dialog. It is reset on each showRefunds call and after a
     * successful confirm, so an old reason never carries over.
     */
    private String returnMessage;

    /**
     * Rebuilds returnGoodsList from the loaded order, with every line checked at full quantity,
     * then opens a dialog bound to that same list. The adapter callbacks below therefore change
     * exactly the entries that refunds later reads.
     */
    private void showRefunds() {
        returnMessage = "";
        returnGoodsList.clear();
        for (OrderDetailBean.DtOrderDetailsBean goodsReturn : userOdListBean.getDtOrderDetails()) {
            ReturnGoods returnGoods = new ReturnGoods(goodsReturn.getOrderdetailid(), userOdListBean.getOrderid(), goodsReturn.getGoodsid(), goodsReturn.getGoodsname(), goodsReturn.getPrice(), goodsReturn.getCount(), goodsReturn.getCount(), true, goodsReturn.getOrgid(), goodsReturn.getAttributeValues());
            returnGoodsList.add(returnGoods);
        }

        dialog = CustomDialog.UnsubscribeDialog(this, returnGoodsList, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs both a non-empty reason and at least one checked line. Otherwise a
                // toast asks for whichever is missing and the dialog stays open.
                if (!TextUtils.isEmpty(returnMessage)) {
                    boolean select = false;
                    for (ReturnGoods returnGoods : returnGoodsList) {
                        if (returnGoods.isChecked) {
                            select = true;
                            break;
                        }
                    }
                    if (select) {
                        dialog.dismiss();
                        refunds();
                        returnMessage = "";
                    } else {
                        ToastDialog.show(OrderDetailsActivity.this, "请选择商品");
                    }
                } else {
                    ToastDialog.show(OrderDetailsActivity.this, "请输入退货原因");
                }
            }
        }, new CustomDialog.MyOnClickListener() {
            @Override
            public void onClick(String message) {
                returnMessage = message;
            }
        }, new ReturnGoodsAdapter.OnClickListener() {
            @Override
            public void onPlus(ReturnGoods returnGoods) {
                // Adds one, then caps the value at the purchased count sl. With sl = 3 and resl =
                // 3, it becomes 4 and is clamped back to 3.
                returnGoods.resl = ++returnGoods.resl;
                if (returnGoods.resl > returnGoods.sl) returnGoods.resl = returnGoods.sl;
            }

            @Override
            public void onMinus(ReturnGoods returnGoods) {
                // Subtracts one, with a floor of 1, so a checked line never asks to return zero
                // items. To return none, the line must be unchecked.
                returnGoods.resl = --returnGoods.resl;
                if (returnGoods.resl < 1) returnGoods.resl = 1;
            }

            @Override
            public void onChecked(ReturnGoods returnGoods) {
                returnGoods.isChecked = !returnGoods.isChecked;
            }
        });
    }

    private void refunds() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.orderId = userOdListBean.getOrderid();
        bean.orderNo = userOdListBean.getOrderno();
        bean.goodsOrgId = userOdListBean.getGoodsorgid();
        bean.reCause = returnMessage;

        StringBuilder orderDetailIds = new StringBuilder();
        StringBuilder count = new StringBuilder();
        StringBuilder goods = new StringBuilder();
        StringBuilder price = new StringBuilder();
        StringBuilder goodName = new StringBuilder();
        StringBuilder orgIds = new StringBuilder();
        for (ReturnGoods spBean : returnGoodsList) {
            if (spBean.isChecked) {
                orderDetailIds.append(spBean.ddmxid).append(",");
                count.append(spBean.resl).append(",");
                goods.append(spBean.dpspid).append(",");
                price.append(spBean.dj).append(",");
                goodName.append(spBean.spmc).append(",");
                orgIds.append(spBean.orgId).append(",");
            }
        }

        // If nothing is checked the builders stay empty, so the method returns before deleting
        // characters from them.
        if (orderDetailIds.length() == 0) {
            ToastDialog.show(this, "请选择退货商品");
            return;
        }

        // Each builder ends with one trailing comma from the loop, and these lines remove it.
        // "11,12," becomes "11,12".
        orderDetailIds.deleteCharAt(orderDetailIds.length() - 1);
        count.deleteCharAt(count.length() - 1);
        goods.deleteCharAt(goods.length() - 1);
        price.deleteCharAt(price.length() - 1);
        goodName.deleteCharAt(goodName.length() - 1);
        orgIds.deleteCharAt(orgIds.length() - 1);

        bean.orderDetailIds = orderDetailIds.toString();
        bean.goodsId = goods.toString();
        bean.count = count.toString();
        bean.price = price.toString();
        bean.goodsName = goodName.toString();
        bean.orgId = orgIds.toString();
        // The same org list is sent under both field spellings, orgId and orgid.
        bean.orgid = orgIds.toString();

        compositeDisposable.add(Api.getInstance().getApiService()
                .realHomerefunds(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String reUser) {
                        // Broadcasts "order_all" before finishing, so subscribers elsewhere can
                        // react to the completed return.
                        EventBus.getDefault().post("order_all");
                        ToastDialog.show(OrderDetailsActivity.this, "退货申请成功");
                        finish();
                    }
                }));
    }

    private List<ReturnGoods> returnGoodsList = new ArrayList<>();

    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getOrderDetail(orderId).compose(new SimpleTransFormer<>(OrderDetailBean.class))
                .subscribeWith(new DisposableWrapper<OrderDetailBean>(loadingDialog) {
                    @Override
                    public void onNext(OrderDetailBean userOdListBean) {
                        OrderDetailsActivity.this.userOdListBean = userOdListBean;
                        reUser.setText(userOdListBean.getReUser() + " " + userOdListBean.getRePhone());
                        taxAmount.setText("¥" + userOdListBean.getTaxAmount());
                        tvFreight.setText("运费：¥" + userOdListBean.getFreight());
                        // Total shown = order amount + freight, summed in BigDecimal. For example,
                        // 100.5 + 8 shows as "¥108.5". toPlainString keeps large or tiny values
                        // out of exponent notation.
                        BigDecimal zongji=BigDecimal.valueOf(userOdListBean.getTotalamount()).add(BigDecimal.valueOf(userOdListBean.getFreight()));
                        tv_all.setText("¥" + zongji.toPlainString());
                        // Every '&' is removed, not replaced with a space, so "A&B" displays as
                        // "AB".
                        if (userOdListBean.getAddress().contains("&")) {
                            String address = userOdListBean.getAddress().replaceAll("&", "");
                            tvAddress.setText(address);
                        } else {
                            tvAddress.setText(userOdListBean.getAddress());
                        }
                        tvGoodsOrgName.setText(userOdListBean.getGoodsorgname());
                        tvKddh.setText("单号：" + userOdListBean.getOrderno());
                        if (userOdListBean.getRemark() == null) {
                            tvRemark.setText("");
                        } else {
                            tvRemark.setText(userOdListBean.getRemark());
                        }
                        tvTotalAmount.setText("¥" + userOdListBean.getTotalamount());
                        // A zero timestamp means the event has not happened, so its row keeps its
                        // layout visibility. The string times below are shown only when non-null.
                        if (userOdListBean.getCreateTime() != 0) {
                            createTime.setVisibility(View.VISIBLE);
                            createTime.setText("下单时间: " + getDateToString(userOdListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                        }
                        if (userOdListBean.getPaytime() != 0) {
                            payTime.setVisibility(View.VISIBLE);
                            payTime.setText("支付时间: " + getDateToString(userOdListBean.getPaytime(), "yyyy-MM-dd HH:mm:ss"));
                        }
                        if (userOdListBean.getPssj() != null) {
                            tvPssj.setVisibility(View.VISIBLE);
                            tvPssj.setText("配送时间: " + userOdListBean.getPssj());
                        }
                        if (userOdListBean.getTakegoodstime() != 0) {
                            takegoodstime.setVisibility(View.VISIBLE);
                            takegoodstime.setText("收货时间: " + getDateToString(userOdListBean.getTakegoodstime(), "yyyy-MM-dd HH:mm:ss"));
                        }
                        if (userOdListBean.getThsqtime() != null) {
                            thsqtime.setVisibility(View.VISIBLE);
                            thsqtime.setText("退货申请时间: " + userOdListBean.getThsqtime());
                        }
                        if (userOdListBean.getTktime() != null) {
                            tktime.setVisibility(View.VISIBLE);
                            tktime.setText("退款时间: " + userOdListBean.getTktime());
                        }
                        // The list is cleared, refilled and handed to a new adapter on each load.
                        // The adapter is also given the order state.
                        inforListData2.clear();
                        inforListData2.addAll(userOdListBean.getDtOrderDetails());

                        orderManagementItemAdapter2 = new OrderManagementItemAdapter2(OrderDetailsActivity.this, OrderDetailsActivity.this.userOdListBean.getOrderstate());
                        maxList.setAdapter(orderManagementItemAdapter2);
                        orderManagementItemAdapter2.setData(inforListData2);
                        // The return button is shown only for state "5" when the first line's
                        // iscross is not 1, and only while now is before receipt time +
                        // 604,800,000 ms. In state "8" or "9" it is hidden. Any other state leaves
                        // its layout visibility unchanged.
                        if (OrderDetailsActivity.this.userOdListBean.getOrderstate().equals("5") && userOdListBean.getDtOrderDetails().get(0).getIscross() != 1) {
                            // return is offered only within 7 days after receipt
                            if ((OrderDetailsActivity.this.userOdListBean.getTakegoodstime() + 7 * 24 * 60 * 60 * 1000) > System.currentTimeMillis()) {
                                btnNext.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (OrderDetailsActivity.this.userOdListBean.getOrderstate().equals("8") || OrderDetailsActivity.this.userOdListBean.getOrderstate().equals("9")) {
                                btnNext.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    /**
     * Formats epoch milliseconds with a new SimpleDateFormat each call, using the device's default
     * locale and time zone. The same instant can therefore print differently on devices set to
     * different zones.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    @Subscribe
    public void onEvent(String event) {
        // Only "tui_huo" closes the screen. Any other string event reaching this subscriber is
        // ignored.
        switch (event) {
            case "tui_huo":
                finish();
                break;
        }
    }
}
