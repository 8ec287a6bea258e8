/*
 * Shows the details of one hotel order and offers a refund, a cancel or a dial action for it.
 * onCreate reads the order id and an optional "from" extra; the extra picks the label of the
 * bottom button, which later decides what a tap on it does. initData fetches the order by id,
 * fills the views, and keeps the returned bean and contact phone in fields. onClick relies on
 * those fields: a refund needs the bean, and dialing uses the stored phone number.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.ReturngoodsActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ReturnGoods;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.HotelOrderDetailsBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 酒店订单详情
 */
public class HotelOrderDetailsActivity extends BaseActivity {

    /**
     * ButterKnife fills these views in onCreate, so they stay null until bind has run.
     */
    @BindView(R.id.tv_dpmc)
    TextView tv_dpmc;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_totalamount)
    TextView tv_totalamount;
    @BindView(R.id.tv_consumecode)
    TextView tv_consumecode;

    @BindView(R.id.iv_picurl)
    ImageView iv_picurl;
    @BindView(R.id.tv_goodsname)
    TextView tv_goodsname;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_lxr)
    TextView tv_lxr;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_lxdh)
    TextView tv_lxdh;
    @BindView(R.id.tv_lbamount)
    TextView tv_lbamount;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_clear_order)
    TextView tv_clear_order;

    /**
     * Null until the order fetch succeeds; the refund branch returns early while it is still null.
     */
    private HotelOrderDetailsBean hotelOrderDetailsBean;
    /**
     * Reused for each refund tap; it is cleared first so it holds exactly one item when passed on.
     */
    private List<ReturnGoods> returnGoodsList = new ArrayList<>();
    private String orderId = "";
    /**
     * Contact phone taken from the fetched order; before the fetch returns it is empty, so the
     * dialer opens with a bare "tel:" number.
     */
    private String callStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_order_details);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // order id.
        orderId = getIntent().getStringExtra("orderId");
        // A non-empty "from" extra switches the button to refund mode and shows it; otherwise it
        // becomes a hidden cancel button that onNext may reveal later.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            tv_clear_order.setText("退款");
            tv_clear_order.setVisibility(View.VISIBLE);
        } else {
            tv_clear_order.setText("取消订单");
            tv_clear_order.setVisibility(View.GONE);
        }
        initData();
    }

    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // The query sends only the lowercase orderid field.
        requestBean.orderid = orderId;
        compositeDisposable.add(Api.getInstance().getApiService().getHotelOrderInfo(requestBean)
                .compose(new SimpleTransFormer<HotelOrderDetailsBean>(HotelOrderDetailsBean.class))
                .subscribeWith(new DisposableWrapper<HotelOrderDetailsBean>(loadingDialog) {
                    @Override
                    public void onNext(HotelOrderDetailsBean hotelOrderDetailsBean1) {
                        hotelOrderDetailsBean = hotelOrderDetailsBean1;
                        // Stored so callPhone can dial it later.
                        callStr = hotelOrderDetailsBean1.lxrsjh;
                        tv_consumecode.setText(hotelOrderDetailsBean1.consumecode);
                        GlideUtils.loadRoundedImageView(HotelOrderDetailsActivity.this, ApiConstant.getImageUrl(hotelOrderDetailsBean.picurl), iv_picurl);
                        tv_goodsname.setText(hotelOrderDetailsBean.goodsname);
                        tv_date.setText(hotelOrderDetailsBean.checkindate + "  至  " + hotelOrderDetailsBean.checkoutdate);
                        // Builds the room summary from flags equal to "1". For example, wifi="1",
                        // tv="1", seatCnt=2 and area=30 give "wifi,电视,  |  2人  |  30㎡". The
                        // trailing comma stays unless window is "1".
                        String introduce = "";
                        introduce = "1".equals(hotelOrderDetailsBean.wifi) ? introduce + "wifi," : introduce;
                        introduce = "1".equals(hotelOrderDetailsBean.pc) ? introduce + "电脑," : introduce;
                        introduce = "1".equals(hotelOrderDetailsBean.tv) ? introduce + "电视," : introduce;
                        introduce = "1".equals(hotelOrderDetailsBean.window) ? introduce + "有窗" : introduce;
                        introduce = introduce + "  |  " + hotelOrderDetailsBean.seatCnt + "人  |  " + hotelOrderDetailsBean.area + "㎡";
                        tv_introduction.setText(introduce);
                        // Shows the orderer name and the room count, such as "张三 / 2间".
                        tv_lxr.setText(hotelOrderDetailsBean.ordername + " / " + hotelOrderDetailsBean.count + "间");
                        tv_lxdh.setText(hotelOrderDetailsBean1.ordertel);
                        tv_lbamount.setText("¥ " + hotelOrderDetailsBean.lbamount);
                        tv_remark.setText(hotelOrderDetailsBean1.remark);
                        tv_orderno.setText("单号：" + hotelOrderDetailsBean.orderno);
                        tv_create_time.setText("下单时间：" + hotelOrderDetailsBean.createtime);
                        tv_price.setText("¥ " + hotelOrderDetailsBean.price);
                        tv_totalamount.setText("¥ " + hotelOrderDetailsBean.totalamount);
                        tv_dpmc.setText(hotelOrderDetailsBean.dpmc);
                        // Shows the button when the order state is "1". In refund mode the button
                        // is already visible, so this changes nothing.
                        if (hotelOrderDetailsBean.orderstate.equals("1")) {
                            tv_clear_order.setVisibility(View.VISIBLE);
                        }

                    }
                })
        );
    }

    @OnClick({R.id.iv_back, R.id.tv_clear_order, R.id.tv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_order:
                //退款或取消订单
                if ("退款".equals(tv_clear_order.getText().toString())) {
                    if (hotelOrderDetailsBean == null) {
                        return;
                    }
                    returnGoodsList.clear();
                    // Wraps the whole order as a single returnable item. Price and count are
                    // parsed through BigDecimal, so a non-numeric string throws
                    // NumberFormatException. The count fills both quantity arguments, and the room
                    // summary text is reused as the description.
                    ReturnGoods returnGoods = new ReturnGoods(hotelOrderDetailsBean.orderdetailid, orderId, hotelOrderDetailsBean.goodsid, hotelOrderDetailsBean.goodsname, new BigDecimal(hotelOrderDetailsBean.price).doubleValue(), new BigDecimal(hotelOrderDetailsBean.count).intValue(), new BigDecimal(hotelOrderDetailsBean.count).intValue(), true, hotelOrderDetailsBean.orgid, tv_introduction.getText().toString());
                    returnGoodsList.add(returnGoods);
                    Intent intent = new Intent(HotelOrderDetailsActivity.this, ReturngoodsActivity.class);
                    // The cast is needed because putExtra takes a Serializable; the list is an
                    // ArrayList.
                    intent.putExtra("returnGoodsList", (Serializable) returnGoodsList);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderNo", hotelOrderDetailsBean.orderno);
                    intent.putExtra("goodsOrgId", hotelOrderDetailsBean.goodsorgid);
                    startActivity(intent);
                    // Closes this screen after starting the refund screen, so pressing back does
                    // not return here.
                    finish();
                } else if ("取消订单".equals(tv_clear_order.getText().toString())) {
                    LoadingDialog loadingDialog = LoadingDialog.show(this);
                    RequestBean requestBean = new RequestBean();
                    requestBean.orderid = orderId;
                    // Both spellings of the order id field are filled for the cancel request.
                    requestBean.orderId = orderId;
                    compositeDisposable.add(Api.getInstance().CancelOrder(requestBean)
                            .compose(new SimpleTransFormer<String>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                @Override
                                public void onNext(String response) {
                                    // Shows the server's reply text, then closes the details
                                    // screen.
                                    ToastDialog.show(HotelOrderDetailsActivity.this, response);
                                    finish();
                                }
                            })
                    );
                }
                break;
            case R.id.tv_phone:
                callPhone();
                break;
        }
    }

    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Uri data = Uri.parse("tel:" + callStr);
        intent.setData(data);
        startActivity(intent);
    }
}
