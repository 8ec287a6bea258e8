/*
 * Shows one catering order's details and lets the user cancel it, dial the contact number or go
 * back. On creation it reads the order state and id from the launching intent, builds the goods
 * list adapter, and requests the order detail from the API. The response fills every view. It also
 * stores the contact phone used by the dial button, and writes the industry code into this class's
 * static field and into OrderDetailsCyActivity's. Both the detail request and the cancel request
 * are added to compositeDisposable.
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

public class CateringOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.rl_goods)
    RecyclerView rl_goods;

    @BindView(R.id.tv_qymc)
    TextView tv_qymc;

    @BindView(R.id.tv_ordername)
    TextView tv_ordername;

    @BindView(R.id.tv_ordertel)
    TextView tv_ordertel;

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

    @BindView(R.id.tv_clear_order)
    TextView tv_clear_order;

    @BindView(R.id.tv_tktime)
    TextView tv_tktime;

    @BindView(R.id.tv_sqsj)
    TextView tv_sqsj;

    @BindView(R.id.tv_consumecode)
    TextView tv_consumecode;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_jtdz)
    TextView tv_jtdz;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_totalamount)
    TextView tv_totalamount;

    private OrderCyAdapter orderCyAdapter;
    private List<OrderDetailsBean.goodsListBean> goodsListBeans = new ArrayList<>();
    private OrderDetailsBean orderDetailsBean;
    /**
     * Stays empty until the detail response sets it from lxrsjh, so dialing before the load
     * completes opens the dialer with a bare "tel:" URI.
     */
    private String callStr = "";
    private String orderId = "";
    private String orderState = "";
    /**
     * Static, so it is shared by every instance and overwritten by whichever order loaded last.
     */
    public static String industrycode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catering_order_details);
        ButterKnife.bind(this);
        // Read before initData because the adapter constructor takes it; it is null if the intent
        // lacks the extra.
        orderState = getIntent().getStringExtra("orderState");
        initData();
    }

    private void initData() {
        // The adapter starts on an empty list; its data is replaced by setNewData when the
        // response arrives.
        orderCyAdapter = new OrderCyAdapter(R.layout.adapter_order_details_cy,goodsListBeans,orderState);
        rl_goods.setAdapter(orderCyAdapter);

        RequestBean requestBean = new RequestBean();
        // The same intent value is sent under both key spellings, orderId and orderid.
        requestBean.orderId = getIntent().getStringExtra("orderId");
        requestBean.orderid = getIntent().getStringExtra("orderId");
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOrderDetailZ(requestBean)
                .compose(new SimpleTransFormer<>(OrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<OrderDetailsBean>() {
                    @Override
                    public void onNext(OrderDetailsBean OrderDetailsBean) {
                        orderDetailsBean = OrderDetailsBean;
                        orderCyAdapter.setNewData(OrderDetailsBean.goodsList);
                        tv_qymc.setText(OrderDetailsBean.qymc);
                        // Counts list entries, not quantities: three goods rows give "共计3件商品".
                        tv_number.setText("共计"+OrderDetailsBean.goodsList.size()+"件商品");
                        tv_totalamount.setText("¥"+OrderDetailsBean.totalamount);
                        tv_jtdz.setText(OrderDetailsBean.dpyjdz);
                        callStr = OrderDetailsBean.lxrsjh;
                        tv_consumecode.setText(OrderDetailsBean.consumecode);
                        // Joins start time, diner count and hours, e.g. "18:00   |   6人   |
                        // 2小时".
                        tv_content.setText(OrderDetailsBean.mealstimestart+"   |   "+OrderDetailsBean.mealpersons+"人   |   "+OrderDetailsBean.useHours+"小时");
                        tv_ordername.setText(OrderDetailsBean.ordername);
                        tv_ordertel.setText(OrderDetailsBean.ordertel);
                        tv_freight.setText("¥"+OrderDetailsBean.freight);
                        tv_long_bi.setText("¥"+OrderDetailsBean.lbamount);
                        // The grand total is totalamount plus freight, parsed as doubles and
                        // summed as BigDecimal. For example, "12.5" and "3" give 12.5 + 3.0 =
                        // 15.5, shown as "¥15.5". A non-numeric string throws
                        // NumberFormatException and a null throws NullPointerException.
                        BigDecimal tv_all_bi = BigDecimal.valueOf(Double.parseDouble(OrderDetailsBean.totalamount)).add(BigDecimal.valueOf(Double.parseDouble(OrderDetailsBean.freight)));
                        tv_all.setText("¥"+tv_all_bi.toPlainString());
                        tv_remark.setText(OrderDetailsBean.remark);
                        tv_orderno.setText("单号："+OrderDetailsBean.orderno);
                        industrycode = OrderDetailsBean.industrycode;

                        // These three checks run in order and the last non-empty one wins.
                        // create_time beats sqsj, which beats tktime. If all three are empty, the
                        // layout's default visibility is kept.
                        if(!TextUtils.isEmpty(OrderDetailsBean.tktime)){
                            tv_tktime.setVisibility(View.VISIBLE);
                            tv_create_time.setVisibility(View.GONE);
                            tv_sqsj.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(OrderDetailsBean.sqsj)){
                            tv_sqsj.setVisibility(View.VISIBLE);
                            tv_create_time.setVisibility(View.GONE);
                            tv_tktime.setVisibility(View.GONE);
                        }
                        if(!TextUtils.isEmpty(OrderDetailsBean.create_time)){
                            tv_sqsj.setVisibility(View.GONE);
                            tv_create_time.setVisibility(View.VISIBLE);
                            tv_tktime.setVisibility(View.GONE);
                        }
                        // All three texts are set whatever their visibility; a null field is
                        // concatenated as the text "null".
                        tv_tktime.setText("退款："+OrderDetailsBean.tktime);
                        tv_create_time.setText("下单时间："+OrderDetailsBean.create_time);
                        tv_sqsj.setText("退款申请时间："+OrderDetailsBean.sqsj);

                        orderId = OrderDetailsBean.orderid;
                        // Also copies the code into OrderDetailsCyActivity's static field, so that
                        // class sees this order's value.
                        OrderDetailsCyActivity.industrycode = OrderDetailsBean.industrycode;
                        // The cancel button appears only when the server's orderstate is exactly
                        // "1".
                        if("1".equals(orderDetailsBean.orderstate)){
                            tv_clear_order.setVisibility(View.VISIBLE);
                        }else {
                            tv_clear_order.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * ButterKnife routes clicks on the three listed view ids here.
     */
    @OnClick({R.id.tv_phone,R.id.tv_back,R.id.tv_clear_order})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_clear_order:
                // The loading dialog is handed to the DisposableWrapper for this request.
                LoadingDialog loadingDialog = LoadingDialog.show(this);
                RequestBean requestBean = new RequestBean();
                // Cancels by the id from the launching intent, not the orderid returned in the
                // detail response.
                requestBean.orderid = getIntent().getStringExtra("orderId");
                requestBean.orderId = getIntent().getStringExtra("orderId");
                compositeDisposable.add(Api.getInstance()
                        .CancelOrder(requestBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog){

                            @Override
                            public void onNext(String s) {
                                // Shows the server's reply string, then closes the screen.
                                ToastDialog.show(CateringOrderDetailsActivity.this,s);
                                finish();
                            }
                        }));
                break;
            case R.id.tv_phone:
                callPhone();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user must still place the
     * call.
     */
    public void callPhone(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }
}
