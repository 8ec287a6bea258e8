/*
 * Shows one order's details. onCreate reads the order state, initData fetches the order by the
 * "orderId" extra and fills in the goods list, amounts, times and contacts, and onClick acts on
 * the loaded data. The response sets orderDetailsBean, the two phone numbers and the order id,
 * which the click handlers read later, so returning, cancelling and calling all rely on that load
 * having finished. The server's order state decides whether the return or cancel button shows.
 * Returning builds a ReturnGoods list and hands off to ReturngoodsActivity, and cancelling calls
 * the cancel API and closes the screen.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.quanora.dragonservicecenter.bean.ReturnGoods;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.OrderDetailsBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailsCyActivity extends BaseActivity {
    @BindView(R.id.rl_goods)
    RecyclerView rl_goods;         //商品组
    @BindView(R.id.tv_qymc)
    TextView tv_qymc;
    @BindView(R.id.tv_lxr)
    TextView tv_lxr;
    @BindView(R.id.tv_totalamount)
    TextView tv_totalamount;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_freight2)
    TextView tv_freight2;
    @BindView(R.id.shuifeiLin)
    RelativeLayout shuifeiLin;
    @BindView(R.id.shuifeiBotView)
    View shuifeiBotView;
    @BindView(R.id.tv_lbamount)
    TextView tv_lbamount;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_jtdz)
    TextView tv_jtdz;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.tv_psy)
    TextView tv_psy;
    @BindView(R.id.rl_psy)
    RelativeLayout rl_psy;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.tv_clear_order)
    TextView tv_clear_order;
    @BindView(R.id.tv_tktime)
    TextView tv_tktime;            //退款时间
    @BindView(R.id.tv_sqsj)
    TextView tv_sqsj;               //申请时间
    @BindView(R.id.tv_all)
    TextView tv_all;                //总金额

    /**
     * Set only in onNext, so it is null until the detail request returns; the return-goods click
     * reads it.
     */
    private OrderDetailsBean orderDetailsBean;
    /**
     * Empty list given to the adapter at creation; the loaded goods replace it through setNewData.
     */
    private List<OrderDetailsBean.goodsListBean> goodsListBeans = new ArrayList<>();
    private OrderCyAdapter orderCyAdapter;
    private String callStr = "";//物流员电话
    private String lxrsjh = "";//企业号码
    /**
     * Order id from the server response, sent by the cancel request; it stays empty until the
     * response arrives.
     */
    private String orderId = "";

    /**
     * Static, so every instance shares it, and it keeps the last loaded order's industry code
     * after this screen closes.
     */
    public static String industrycode = "";

    /**
     * State string from the launching intent, passed to the adapter; the button logic below uses
     * the server's orderstate instead.
     */
    private String orderState = "";

    private List<ReturnGoods> returnGoodsList = new ArrayList<>();//退货商品集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_cy);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderState = intent.getStringExtra("orderState");
        initData();
    }


    private void initData() {
        // The adapter is attached before the request is sent and receives the intent's orderState
        // along with the still-empty goods list.
        orderCyAdapter = new OrderCyAdapter(R.layout.adapter_order_details_cy, goodsListBeans, orderState);
        rl_goods.setAdapter(orderCyAdapter);
        RequestBean requestBean = new RequestBean();
        // The same intent extra is sent under both field names, orderId and orderid.
        requestBean.orderId = getIntent().getStringExtra("orderId");
        requestBean.orderid = getIntent().getStringExtra("orderId");
        // The subscription is kept in compositeDisposable inherited from BaseActivity; only onNext
        // is overridden here.
        compositeDisposable.add(Api.getInstance().getApiService()
                .getOrderDetailZ(requestBean)
                .compose(new SimpleTransFormer<>(OrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<OrderDetailsBean>() {
                    @Override
                    public void onNext(OrderDetailsBean orderDetailsBean) {
                        GsonCdy.gsonCdy("wudiqqq", orderDetailsBean);
                        OrderDetailsCyActivity.this.orderDetailsBean = orderDetailsBean;
                        orderCyAdapter.setNewData(orderDetailsBean.goodsList);
                        tv_qymc.setText(orderDetailsBean.qymc);
                        tv_totalamount.setText("¥" + orderDetailsBean.totalamount);
                        tv_freight.setText("¥" + orderDetailsBean.freight);
                        tv_freight2.setText("¥" + orderDetailsBean.taxamount);//税费

                        // The tax row and its divider hide when tax is zero or less, e.g. "0.00"
                        // parses to 0.0 and hides them, while any positive value shows them.
                        if(Double.parseDouble(orderDetailsBean.taxamount)<=0){
                            shuifeiLin.setVisibility(View.GONE);
                            shuifeiBotView.setVisibility(View.GONE);
                        }else{
                            shuifeiLin.setVisibility(View.VISIBLE);
                            shuifeiBotView.setVisibility(View.VISIBLE);
                        }

                        //总金额
                        BigDecimal Alldouble=BigDecimal.valueOf(Double.parseDouble(orderDetailsBean.totalamount)).add(BigDecimal.valueOf(Double.parseDouble(orderDetailsBean.freight))).add(BigDecimal.valueOf(Double.parseDouble(orderDetailsBean.taxamount)));
                        // Exact sum of goods, freight and tax, e.g. 100 + 8 + 0 shows as
                        // "¥108.0".
                        tv_all.setText("¥" + Alldouble.toPlainString());


                        tv_lbamount.setText("¥" + orderDetailsBean.lbamount);
                        tv_remark.setText(orderDetailsBean.remark);
                        tv_orderno.setText("单号：" + orderDetailsBean.orderno);



                        // The three checks run in order and a later match overrides an earlier
                        // one, so create_time wins over sqsj, which wins over tktime. For example,
                        // tktime and sqsj set with create_time empty leaves only tv_sqsj visible.
                        // If none is set, the visibilities stay as they were.
                        if (!TextUtils.isEmpty(orderDetailsBean.tktime)){//有退款时间 则显示退款时间
                            tv_tktime.setVisibility(View.VISIBLE);
                            tv_create_time.setVisibility(View.GONE);
                            tv_sqsj.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(orderDetailsBean.sqsj)){//有申请时间 则显示申请时间
                            tv_sqsj.setVisibility(View.VISIBLE);
                            tv_create_time.setVisibility(View.GONE);
                            tv_tktime.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(orderDetailsBean.create_time)){//有下单时间 则显示下单时间
                            tv_sqsj.setVisibility(View.GONE);
                            tv_create_time.setVisibility(View.VISIBLE);
                            tv_tktime.setVisibility(View.GONE);
                        }

                        // All three time labels get text whether or not they are shown.
                        tv_tktime.setText("退款：" + orderDetailsBean.tktime);
                        tv_create_time.setText("下单时间：" + orderDetailsBean.create_time);
                        tv_sqsj.setText("退款申请时间："+orderDetailsBean.sqsj);
                        // Contact name and number are joined with no separator.
                        tv_lxr.setText(orderDetailsBean.lxr + orderDetailsBean.lxdh);
                        tv_psy.setText(orderDetailsBean.psy);
                        tv_jtdz.setText(orderDetailsBean.jtdz);
                        // The address block is only ever made visible here and is never hidden.
                        if (!TextUtils.isEmpty(orderDetailsBean.jtdz)) {
                            ll_one.setVisibility(View.VISIBLE);
                        }
                        // These are saved for callPhone, callQY and the cancel request.
                        callStr = orderDetailsBean.psysj;
                        lxrsjh = orderDetailsBean.lxrsjh;
                        orderId = orderDetailsBean.orderid;

                        industrycode = orderDetailsBean.industrycode;
                        // Compares the server's state, not the intent's orderState; any state
                        // other than 5, 8, 9 or 1 leaves both buttons as they are.
                        if (OrderDetailsCyActivity.this.orderDetailsBean.orderstate.equals("5")) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = null;                   //下单时间转换
                            try {
                                // takegoodstime must match yyyy-MM-dd HH:mm:ss; a ParseException
                                // skips the button change.
                                date = sdf.parse(orderDetailsBean.takegoodstime);
                                long s = date.getTime() / 1000;//下单时间
                                long yy = System.currentTimeMillis() / 1000;//当前时间
                                // 7 * 24 * 60 * 60 = 604800 seconds. For example, s = 1000 gives
                                // time = 605800, so the return button shows while the current
                                // epoch second is below 605800. Once that window has passed, the
                                // button is left untouched.
                                long time = new Long(7 * 24 * 60 * 60L) + s;//下单时间+7天时间

                                Log.d("kankanshisha", "订单详情中当前时间timeStamp: " + yy);
                                Log.d("kankanshisha", "订单详情中下单时间time: " + s);
                                Log.d("kankanshisha", "订单详情中下单+7天的时间timec: " + time);
                                if (yy < time) {//如果当前时间小于下单时间+7天的时间    则显示退货按钮
                                    btn_next.setVisibility(View.VISIBLE);

                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else if (OrderDetailsCyActivity.this.orderDetailsBean.orderstate.equals("8") ||
                                OrderDetailsCyActivity.this.orderDetailsBean.orderstate.equals("9")) {
                            btn_next.setVisibility(View.GONE);
                            tv_clear_order.setVisibility(View.GONE);

                        }else if (OrderDetailsCyActivity.this.orderDetailsBean.orderstate.equals("1")) {
                            tv_clear_order.setVisibility(View.VISIBLE);
                            btn_next.setVisibility(View.GONE);
                        }

                    }
                }));
    }

    /**
     * One handler serves seven views and branches on the view id.
     */
    @OnClick({R.id.iv_freight_info,R.id.iv_freight_info2,R.id.tv_psy, R.id.btn_next, R.id.tv_clear_order, R.id.tv_back,R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            //申请退货
            case R.id.btn_next:
                // Cleared first so repeated taps don't append the same goods twice.
                returnGoodsList.clear();
                for (int i = 0; i < orderDetailsBean.goodsList.size(); i++) {
                    OrderDetailsBean.goodsListBean goodsListBean = orderDetailsBean.goodsList.get(i);
                    // price goes through BigDecimal to a double and count to an int, which drops
                    // any fraction, e.g. "2.5" becomes 2. count fills two arguments, and every
                    // item starts with the flag set to true.
                    ReturnGoods returnGoods = new ReturnGoods(goodsListBean.orderdetailid, orderDetailsBean.orderid, goodsListBean.goodsid, goodsListBean.goodsname, new BigDecimal(goodsListBean.price).doubleValue(), new BigDecimal(goodsListBean.count).intValue(), new BigDecimal(goodsListBean.count).intValue(), true,goodsListBean.orgid,goodsListBean.attributeValues);
                    returnGoodsList.add(returnGoods);
                }
                Intent intent = new Intent(this, com.quanora.dragonservicecenter.activity.ReturngoodsActivity.class);
                intent.putExtra("returnGoodsList", (Serializable) returnGoodsList);
                intent.putExtra("orderId", orderDetailsBean.orderid);
                intent.putExtra("orderNo", orderDetailsBean.orderno);
                intent.putExtra("goodsOrgId", orderDetailsBean.goodsorgid);
                startActivity(intent);
                // This screen closes once the return screen has been launched.
                finish();
                break;

            case R.id.tv_clear_order:
                // The dialog is handed to DisposableWrapper together with the request.
                final LoadingDialog loadingDialog1 = LoadingDialog.show(OrderDetailsCyActivity.this);
                RequestBean requestBean = new RequestBean();
                // Uses the orderid taken from the response, so before the load finishes it sends
                // an empty string.
                requestBean.orderId = orderId;
                requestBean.orderid = orderId;
                compositeDisposable.add(Api.getInstance().CancelOrder(requestBean)
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog1) {
                            @Override
                            public void onNext(String s) {
                                // The server's reply string is shown as the toast, and then the
                                // screen closes.
                                ToastDialog.show(OrderDetailsCyActivity.this, s);
                                finish();
                            }
                        }));
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_phone:
                callQY();
                break;
            case R.id.tv_psy:
                callPhone();
                break;

            case R.id.iv_freight_info:
                CustomDialog.showLQInfoDialog2(this,getResources().getString(R.string.long_quan_info1));
                break;

            case R.id.iv_freight_info2:
                CustomDialog.showLQInfoDialog3(this);
                break;
        }
    }

    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Dials psysj saved from the response; before the load finishes the URI is just "tel:".
        Uri data = Uri.parse("tel:" + callStr);// 传入拨打电话的电话号码
        intent.setData(data);
        startActivity(intent);
    }

    public void callQY() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Dials lxrsjh saved from the response; before the load finishes it is empty in the same
        // way.
        Uri data = Uri.parse("tel:" + lxrsjh);// 传入拨打电话的电话号码
        intent.setData(data);
        startActivity(intent);
    }
}
