/*
 * Shows an order-confirmation screen. It reads item or id extras from the launching intent, asks
 * the server for order details through one of two requests, and renders the returned order lines
 * with a price total. The points value (lbCount divided by lbRate) can be applied as a deduction
 * through a switch. Both the switch listener and setVisibilityLayout recompute realPayMoney from
 * the same fields, so the total shown follows whichever ran last. Each request runs behind a
 * loading dialog, is added to the inherited compositeDisposable, and closes the screen on error.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsJdActivity extends BaseActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_long_quan_title)
    TextView tvLongQuanTitle;
    @BindView(R.id.tv_long_bi)
    TextView tvLongBi;
    @BindView(R.id.switch_long_bi)
    Switch switchLb;
    @BindView(R.id.tv_goods_amount)
    TextView tvRealPayMoney;
    @BindView(R.id.et_remark)
    EditText et_remark;
    List<PlaceOrderDetailsBean.OrderBean> list = new ArrayList<>();
    private OrderDetailsJdAdapter orderDetailsJdAdapter;
    /**
     * Both come from the server response, and lbcount / lbRate is the money value of the points:
     * 500 points at rate 100 give 5.00.
     */
    private int lbcount, lbRate;
    private String ids;
    private String spid, skuid, cangshiid, orgid;
    private int cnt;
    /**
     * totalAmount is the server total before any deduction; realPayMoney is the displayed amount,
     * either totalAmount or totalAmount minus the points value.
     */
    private double totalAmount,realPayMoney;
    /**
     * Holds the points value already formatted to two decimals, and stays null until the first
     * response arrives.
     */
    private String lbMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_jd);
        ButterKnife.bind(this);
        init();
        initData();
    }

    /**
     * Must run after ButterKnife.bind, because it attaches a listener to switchLb and an adapter
     * to recycleView.
     */
    private void init() {

        Intent intent = getIntent();
        ids = intent.getStringExtra("ids");
        spid = intent.getStringExtra("spid");
        skuid = intent.getStringExtra("skuid");
        cangshiid = intent.getStringExtra("cangshiid");
        orgid = intent.getStringExtra("orgid");
        // Uses a quantity of 1 when the launcher passes no cnt extra.
        cnt = intent.getIntExtra("cnt",1);

        // Toggling recomputes from the last response's fields without sending a new request.
        switchLb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvLongBi.setVisibility(View.VISIBLE);
                tvLongBi.setText("\u00A5" + lbMoney);
                // For example, totalAmount 30.0 with lbcount 500 and lbRate 100 gives 30.0 - 5.0 =
                // 25.0, displayed as 25.00; the cast forces floating-point division instead of
                // integer division.
                realPayMoney = totalAmount-(double) lbcount /lbRate;
                tvRealPayMoney.setText("\u00A5" + new DecimalFormat("0.00").format(realPayMoney));
            } else {
                tvLongBi.setVisibility(View.GONE);
                realPayMoney = totalAmount;
                tvRealPayMoney.setText("\u00A5" + new DecimalFormat("0.00").format(realPayMoney));
            }
        });

        // The adapter gets the same list instance that setVisibilityLayout later refills, so new
        // data reaches it by notification rather than through a new adapter.
        orderDetailsJdAdapter = new OrderDetailsJdAdapter(list);
        recycleView.setAdapter(orderDetailsJdAdapter);

    }

    protected void initData() {
        // A null or empty ids extra selects the request built from the single spid, skuid,
        // cangshiid, orgid and cnt item; any non-empty ids selects the request that sends only
        // ids.
        if (TextUtils.isEmpty(ids)) {
            getOrderDetailsForBuyNow();
        } else {
            getOrderDetails();
        }
    }

    private void getOrderDetailsForBuyNow() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.spid = spid;
        requestBean.skuid = skuid;
        requestBean.cangshiid = cangshiid;
        // The same orgid value is written to both the orgId and orgid fields of the request.
        requestBean.orgId = requestBean.orgid = orgid;
        requestBean.cnt = cnt;
        //查询零售户信息
        requestBean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getApiService().buyNow(requestBean)
                .compose(new SimpleTransFormer<PlaceOrderDetailsBean>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(dialog) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean placeOrderDetailsBean) {
                        // A null body is ignored, which leaves the list empty and the total unset.
                        if (placeOrderDetailsBean == null) {
                            return;
                        }
                        setVisibilityLayout(placeOrderDetailsBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // After the wrapper's own error handling, the screen closes because it has
                        // no order details to show.
                        super.onError(e);
                        finish();
                    }
                }));
    }

    private void getOrderDetails() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.ids = ids;
        //查询零售户信息
        requestBean.retailer = "1";
        compositeDisposable.add(Api.getInstance().getPlaceOrderDetails(requestBean)
                .compose(new SimpleTransFormer<PlaceOrderDetailsBean>(PlaceOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<PlaceOrderDetailsBean>(dialog) {
                    @Override
                    public void onNext(PlaceOrderDetailsBean placeOrderDetailsBean) {
                        if (placeOrderDetailsBean == null) {
                            return;
                        }
                        setVisibilityLayout(placeOrderDetailsBean);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                }));
    }

    /**
     * Stores the pricing fields, shows the points summary and total, then replaces the order
     * lines. It reads the current switch state, so a toggle made before the response arrives is
     * still honoured.
     */
    private void setVisibilityLayout(PlaceOrderDetailsBean placeOrderDetailsBean) {
        tvLongQuanTitle.setText("龙币合计" + placeOrderDetailsBean.points + "个，是否使用");
        lbcount = placeOrderDetailsBean.lbCount;
        lbRate = placeOrderDetailsBean.lbRate;
        totalAmount = placeOrderDetailsBean.totalAmount;
        // 保留两位小数
        lbMoney = new DecimalFormat("0.00").format((double) lbcount / (double) lbRate);
        // Uses the same formula as the switch listener, so both paths give the same amount for the
        // same data.
        realPayMoney = switchLb.isChecked() ? totalAmount - (double) lbcount / lbRate : totalAmount;
        tvRealPayMoney.setText("\u00A5" + new DecimalFormat("0.00").format(realPayMoney));
        if (switchLb.isChecked()) {
            tvLongBi.setVisibility(View.VISIBLE);
            tvLongBi.setText("\u00A5" + lbMoney);
        } else {
            tvLongBi.setVisibility(View.GONE);
        }
        // Clearing first keeps a repeated response from appending duplicate lines.
        list.clear();
        list.addAll(placeOrderDetailsBean.orderList);
        orderDetailsJdAdapter.notifyDataSetChanged();
    }

    /**
     * The back icon closes the screen, the info icon opens a points information dialog, and any
     * other id does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_long_quan_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_long_quan_info:
                CustomDialog.showLQInfoDialog(this);
                break;
            default:
                break;
        }
    }
}
