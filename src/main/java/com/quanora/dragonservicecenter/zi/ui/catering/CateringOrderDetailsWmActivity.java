/*
 * Shows the details of one catering order named by the "orderId" intent extra, and lets the user
 * dial the contact or cancel the order. onCreate binds the views, reads "orderState" and calls
 * initData. initData builds the goods list adapter and requests the order detail. The response
 * callback fills the text views, picks which time row to show, and shows the cancel button only
 * for order state "1". Dialing uses the contact phone that this callback saves.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.OrderDetailsBean;
import com.quanora.dragonservicecenter.zi.ui.order.OrderCyAdapter;
import com.quanora.dragonservicecenter.zi.ui.order.OrderDetailsCyActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CateringOrderDetailsWmActivity extends BaseActivity {

    @BindView(R.id.rl_goods)
    RecyclerView rl_goods;
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_long_bi)
    TextView tv_long_bi;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_dpAddr)
    TextView tv_dpAddr;
    @BindView(R.id.tv_clear_order)
    TextView tv_clear_order;
    @BindView(R.id.tv_tktime)
    TextView tv_tktime;
    @BindView(R.id.tv_sqsj)
    TextView tv_sqsj;
    @BindView(R.id.tv_name)
    TextView tv_name;

    private List<OrderDetailsBean.goodsListBean> goodsListBeans = new ArrayList<>();
    private OrderCyAdapter orderCyAdapter;
    private OrderDetailsBean orderDetailsBean;
    /**
     * Contact phone from the order detail. It stays empty until the response arrives, so dialing
     * before then opens the dialer with no number.
     */
    private String callStr = "";
    private String orderId = "";
    /**
     * This field is static, so it holds the industry code of the most recently loaded order for
     * any reader of this class, not just for this instance.
     */
    public static String industrycode = "";
    /**
     * Read from the intent before initData runs, because the adapter takes it when it is built.
     */
    private String orderState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_order_details_wm);
        // Must run before initData, which uses rl_goods and the other bound views.
        ButterKnife.bind(this);

        orderState = getIntent().getStringExtra("orderState");
        initData();
    }

    private void initData() {
        // The adapter starts on the empty goodsListBeans list. setNewData replaces its rows once
        // the detail arrives.
        orderCyAdapter = new OrderCyAdapter(R.layout.adapter_order_details_cy, goodsListBeans, orderState);
        rl_goods.setAdapter(orderCyAdapter);

        RequestBean b = new RequestBean();
        // Both request fields carry the same intent extra.
        b.orderId = getIntent().getStringExtra("orderId");
        b.orderid = getIntent().getStringExtra("orderId");
        compositeDisposable.add((Api.getInstance().getApiService().getOrderDetailZ(b))
                .compose(new SimpleTransFormer<>(OrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<OrderDetailsBean>() {
                    @Override
                    public void onNext(OrderDetailsBean data) {
                        // Kept so the order state check at the end of this callback reads the same
                        // response.
                        orderDetailsBean = data;
                        orderCyAdapter.setNewData(data.goodsList);
                        tv_qymc.setText(data.qymc);
                        callStr = data.lxrsjh;
                        tv_dpAddr.setText(data.jtdz);
                        tv_name.setText(data.lxr + "  " + data.lxdh);
                        // totalamount and freight must hold numeric text. The sum below parses
                        // both with Double.parseDouble, which throws on null, empty or non-numeric
                        // values, so the total is never shown in that case.
                        tv_money.setText("¥" + data.totalamount);
                        tv_freight.setText("¥" + data.freight);
                        // The total shown is the exact sum of goods amount and freight, not
                        // formatted: "30" and "5" show "¥35.0".
                        BigDecimal d = BigDecimal.valueOf(Double.parseDouble(data.totalamount)).add(BigDecimal.valueOf(Double.parseDouble(data.freight)));
                        tv_all.setText("¥" + d.toPlainString());
                        tv_long_bi.setText("¥" + data.lbamount);
                        tv_remark.setText(data.remark);
                        tv_orderno.setText("单号：" + data.orderno);
                        industrycode = data.industrycode;
                        // The three checks run in order, and each later non-empty field overrides
                        // the earlier ones, so create_time wins over sqsj, and sqsj wins over
                        // tktime. For example, with tktime and sqsj set but create_time empty,
                        // only the application time row shows. When all three are empty, the rows
                        // keep their layout visibility.
                        if (!TextUtils.isEmpty(data.tktime)) {
                            tv_tktime.setVisibility(View.VISIBLE);
                            tv_create_time.setVisibility(View.GONE);
                            tv_sqsj.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(data.sqsj)) {
                            tv_sqsj.setVisibility(View.VISIBLE);
                            tv_create_time.setVisibility(View.GONE);
                            tv_tktime.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(data.create_time)) {
                            tv_sqsj.setVisibility(View.GONE);
                            tv_create_time.setVisibility(View.VISIBLE);
                            tv_tktime.setVisibility(View.GONE);
                        }
                        // The texts are set whatever the visibility, so a hidden row may hold a
                        // label followed by an empty value or "null".
                        tv_tktime.setText("退款：" + data.tktime);
                        tv_create_time.setText("下单时间：" + data.create_time);
                        tv_sqsj.setText("退款申请时间：" + data.sqsj);
                        orderId = data.orderid;
                        // Also copied into the static field of OrderDetailsCyActivity, so that
                        // screen sees the value from the last order loaded here.
                        OrderDetailsCyActivity.industrycode = data.industrycode;

                        // Only order state "1" offers cancellation. Any other value, including
                        // null, hides the button.
                        if ("1".equals(orderDetailsBean.orderstate)) {
                            tv_clear_order.setVisibility(View.VISIBLE);
                        } else {
                            tv_clear_order.setVisibility(View.GONE);
                        }
                    }
                })
        );
    }

    @OnClick({R.id.tv_back, R.id.tv_phone, R.id.tv_clear_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                callPhone();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clear_order: {
                LoadingDialog loadingDialog = LoadingDialog.show(this);
                RequestBean b = new RequestBean();
                // Cancellation uses the order id from the intent, not the one from the response,
                // so it does not depend on the detail having loaded.
                b.orderid = getIntent().getStringExtra("orderId");
                b.orderId = getIntent().getStringExtra("orderId");
                compositeDisposable.add(Api.getInstance().CancelOrder(b)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                            @Override
                            public void onNext(String message) {
                                // On success, the server's message is shown and the screen closes.
                                ToastDialog.show(CateringOrderDetailsWmActivity.this, message);
                                finish();
                            }
                        }));
            }
            break;
        }
    }

    public void callPhone() {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + callStr));
        startActivity(intent);
    }
}
