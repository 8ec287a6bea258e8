/*
 * Shows a list of shop orders as cards and turns each order's state into a status label plus a set
 * of action buttons: pay, cancel, confirm receipt, return or refund, exchange, complain, logistics
 * and confirm consumption. setData fills the row list, and onBindViewHolder then builds each card
 * in three passes: a branch per order state, a time-window check for state "5", and a final
 * override for industry code "100006". Button clicks open detail, logistics, complaint or
 * evaluation screens, or send state-change, cancel and pay requests through Api. Every request
 * that succeeds either posts "order_all" on EventBus or drops the row locally, depending on the
 * orderState given to setData. All click handlers share the payStely, dialog and
 * compositeDisposable fields.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.EvaluateActivity;
import com.quanora.dragonservicecenter.activity.LogisticsActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.ZTouSuActivity;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringOrderDetailsActivity;
import com.quanora.dragonservicecenter.zi.ui.catering.CateringOrderDetailsWmActivity;
import com.quanora.dragonservicecenter.zi.ui.hotel.HotelOrderDetailsActivity;
import com.mic.etoast2.EToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView adapter with one ViewHoler per order. Rows come only from setData, and each bind
 * sets button visibility from that row's order state, industry code, sqzt value and timestamps.
 */
public class ZOrderManagmentAdapter2 extends RecyclerView.Adapter<ZOrderManagmentAdapter2.ViewHoler> {
    private Context mContext;
    /**
     * Goods list of the row bound most recently. Each bind clears and refills it before handing it
     * to that row's nested item adapter, and the confirm-receipt "操作" path reads its first entry.
     */
    private List<ZOrderManagementBean.GoodsListBean> inforListData2 = new ArrayList<>();
    /**
     * The pay dialog that is open now. It is kept in a field so the cancel and confirm callbacks
     * passed to CustomDialog.PayDialog can dismiss it.
     */
    private Dialog dialog;
    /**
     * List filter passed to setData. An empty string makes a successful action post "order_all" on
     * EventBus. Any other value removes the row locally, and a null value throws when a success
     * handler calls equals on it.
     */
    String orderState;
    /**
     * Collects every request subscription made from a row or from appPay, so they can be disposed
     * together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Rows shown by the adapter. getItemCount returns its size, and success handlers remove
     * entries from it directly.
     */
    List<ZOrderManagementBean> inforListData;
    /**
     * Payment method code as a string. Each pay click resets it to "2", the dialog's selection
     * callback overwrites it, and appPay parses it as an int to pick the pay path.
     */
    private String payStely = "2";

    public ZOrderManagmentAdapter2(Context mContext) {
        this.mContext = mContext;
        inforListData = new ArrayList<>();
    }

    /**
     * Replaces every row with listData and stores orderState. A null listData keeps the current
     * rows but still stores the new orderState and refreshes the list.
     */
    public void setData(List<ZOrderManagementBean> listData,String orderState) {
        this.orderState = orderState;
        if (listData != null) {
            inforListData.clear();
            inforListData.addAll(listData);
        }
        // Runs even when listData is null, so the list always redraws against the new orderState.
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the item layout with attachToRoot false, because RecyclerView attaches the row
        // view itself.
        return new ViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_oreder_xlist_z, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {
        // Captured so the cancel, receipt and consume handlers remove this exact object. A
        // positional index could point at a different row after the list changes.
        final ZOrderManagementBean order = inforListData.get(position);
        // Code "100006" labels this button as refund and clears tv_text. Other codes
        // show item count and freight.
        if ("100006".equals(inforListData.get(position).getIndustrycode())) {
            holer.tv_text.setText("");
            holer.tv_tuihuo.setText("退款");
        } else {
            // With goodsCount 3 and freight 5 this shows "共 3件  (运费：¥5)".
            holer.tv_text.setText("共 " + inforListData.get(position).getGoodsCount() + "件" + "  " + "(运费：¥" + inforListData.get(position).getFreight() + ")");
            holer.tv_tuihuo.setText("退货");
        }
        holer.tv_orderNo.setText(inforListData.get(position).getOrderno());//订单编号
        holer.tv_goodsOrgName.setText( "商家：" + inforListData.get(position).getQymc());
        holer.tv_createTime.setText("创建时间：" + inforListData.get(position).getCreate_time());
        holer.tv_text2.setText("合计：¥" + inforListData.get(position).getRealpayamount());
        // Each branch calls equals on getOrderstate(), so a row whose order state is null throws
        // here. Holders are reused, so each branch sets the visibility of the buttons it cares
        // about instead of relying on defaults.
        if (inforListData.get(position).getOrderstate().equals("1")) {
            holer.tv_orderState.setText("待付款");
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.VISIBLE);
            holer.tv_quxiao.setVisibility(View.VISIBLE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("2")) {
            holer.tv_orderState.setText("已付款待接单");
            holer.tv_wuliu.setVisibility(View.GONE);
            if ("100006".equals(inforListData.get(position).getIndustrycode())) {
                holer.tv_tuihuo.setVisibility(View.VISIBLE);
            } else {
                holer.tv_tuihuo.setVisibility(View.GONE);
            }
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.VISIBLE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
        }else    //接单待发货
            if (inforListData.get(position).getOrderstate().equals("3")) {
            if ("100006".equals(inforListData.get(position).getIndustrycode())) {
                holer.tv_orderState.setText("已接单");
                holer.tv_tuihuo.setVisibility(View.VISIBLE);
            } else {
                holer.tv_orderState.setText("接单待发货");
                holer.tv_tuihuo.setVisibility(View.GONE);
            }
            // Confirm consumption is offered in state "3" only for code "100006", or for code
            // "100002" when the delivery type is "0".
            if ("100006".equals(inforListData.get(position).getIndustrycode())||("100002".equals(inforListData.get(position).getIndustrycode())&&"0".equals(inforListData.get(position).getDeliveryType()))) {
                holer.tv_xf.setVisibility(View.VISIBLE);
            } else {
                holer.tv_xf.setVisibility(View.GONE);
            }

            // paytimedate is compared in milliseconds, and 10*60*1000 is 600000 ms. An order paid
            // 540000 ms ago keeps cancel visible. One paid 660000 ms ago hides it.
            if ( System.currentTimeMillis() - inforListData.get(position).paytimedate>10*60*1000) {
                holer.tv_quxiao.setVisibility(View.GONE);
            } else {
                holer.tv_quxiao.setVisibility(View.VISIBLE);
            }
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("4")) {
            holer.tv_orderState.setText("已发货待收货");
            holer.tv_shouhuo.setText("收货");
            holer.tv_wuliu.setVisibility(View.VISIBLE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.VISIBLE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("5")) {
            // First pass for state "5". A null sqzt shows return, complain and exchange. sqzt "3"
            // relabels the order as "拒绝退货" and keeps only exchange. The time-window check below
            // can then narrow this.
            holer.tv_orderState.setText("确认收货");
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
            // Both industry branches set the same views. The "100006" difference comes later, from
            // the override block after the goods list is bound.
            if ("100006".equals(inforListData.get(position).getIndustrycode())) {
                if(inforListData.get(position).getSqzt()==null){
                    holer.tv_orderState.setText("确认收货");
                    holer.tv_tuihuo.setVisibility(View.VISIBLE);
                    holer.tv_tousu.setVisibility(View.VISIBLE);
                    holer.tv_huanhuo.setVisibility(View.VISIBLE);
                }else if(inforListData.get(position).getSqzt().equals("3")){
                    holer.tv_orderState.setText("拒绝退货");
                    holer.tv_huanhuo.setVisibility(View.VISIBLE);
                }

            } else {
                if(inforListData.get(position).getSqzt()==null){
                    holer.tv_orderState.setText("确认收货");
                    holer.tv_tuihuo.setVisibility(View.VISIBLE);
                    holer.tv_tousu.setVisibility(View.VISIBLE);
                    holer.tv_huanhuo.setVisibility(View.VISIBLE);
                }else if(inforListData.get(position).getSqzt().equals("3")){
                    holer.tv_orderState.setText("拒绝退货");
                    holer.tv_huanhuo.setVisibility(View.VISIBLE);
                }

            }
            holer.tv_wuliu.setVisibility(View.VISIBLE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            // Parses getTakegoodstime() with a pattern such as "yyyy-MM-dd HH:mm:ss". A value that
            // does not match throws ParseException, and a null value makes parse throw as well.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {//当前时间
                long timeStamp = System.currentTimeMillis();
                // Now and the take-goods time are both turned into whole seconds, so they can be
                // added to the second-based windows below.
                timeStamp=timeStamp/1000;
                Date date = simpleDateFormat.parse(inforListData.get(position).getTakegoodstime());
                long time = date.getTime();
                time=time/1000;
                // When sqzt is null, the three buttons shown by the first pass are hidden again.
                // The two window checks below then decide which of them come back.
                if (inforListData.get(position).getSqzt() == null) {
                    holer.tv_tuihuo.setVisibility(View.GONE);
                    holer.tv_tousu.setVisibility(View.GONE);
                    holer.tv_huanhuo.setVisibility(View.GONE);
                }
                // 604800 s is 7 × 86400, the return window. 1296000 s is 15 × 86400, the exchange
                // and complaint window.
                long timec=new Long(604800);//s
                long timeTuiHuo=new Long(1296000);//s
                long timecc=timec+time;//s
                long timeF=timeTuiHuo+time;//s
                Log.d("kankanshisha", "当前时间timeStamp: " + timeStamp);
                Log.d("kankanshisha", "下单时间time: " + time);
                Log.d("kankanshisha", "下单+7天的时间timec: " + timecc);
                Log.d("kankanshisha", "下单+15天的时间timec: " + timeF);
                Log.d("kankanshisha", "inforListData.get(position).getIndustrycode(): " + inforListData.get(position).getIndustrycode());
                // Example: with take-goods time T and now T+700000, the value is under T+1296000,
                // so exchange and complain show for a null sqzt. It is past T+604800, so return
                // stays hidden.
                if (timeStamp < timeF) {//15天之内显示，超过之后不显示
                    if (inforListData.get(position).getSqzt() == null) {
                        holer.tv_huanhuo.setVisibility(View.VISIBLE);
                        holer.tv_tousu.setVisibility(View.VISIBLE);
                    } else if (inforListData.get(position).getSqzt().equals("3")) {
                        holer.tv_tousu.setVisibility(View.VISIBLE);
                    }
                }
                if (timeStamp < timecc) {//7天之内显示，超过之后不显示
                    if (inforListData.get(position).getSqzt() == null) {
                        holer.tv_tuihuo.setVisibility(View.VISIBLE);
                        holer.tv_tousu.setVisibility(View.VISIBLE);
                    }else if (inforListData.get(position).getSqzt().equals("3")) {
                        holer.tv_tousu.setVisibility(View.VISIBLE);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }else if (inforListData.get(position).getOrderstate().equals("6")) {
            holer.tv_orderState.setText("订单取消");
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("7")) {
            holer.tv_orderState.setText("卖家拒绝订单");
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("8")) {
            // In state "8" only sqzt "1" and "2" set a label and show complain. Logistics stays
            // visible and the other actions are hidden.
            if (!TextUtils.isEmpty(inforListData.get(position).getSqzt())) {
                switch (inforListData.get(position).getSqzt()) {
                    case "1":
                        holer.tv_orderState.setText("申请退货中");
                        holer.tv_tousu.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        holer.tv_orderState.setText("同意退货商家邮寄");
                        holer.tv_tousu.setVisibility(View.VISIBLE);
                        break;
                }
            }
            holer.tv_wuliu.setVisibility(View.VISIBLE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);

        }else if (inforListData.get(position).getOrderstate().equals("9")) {
            // In state "9" only sqzt "7" sets a label. Logistics is the only action shown.
            if (!TextUtils.isEmpty(inforListData.get(position).getSqzt())) {
                switch (inforListData.get(position).getSqzt()) {
                    case "7":
                        holer.tv_orderState.setText("退货成功");
                        break;
                }
            }
            holer.tv_wuliu.setVisibility(View.VISIBLE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
        }else if (inforListData.get(position).getOrderstate().equals("10")) {
            // In state "10" only code "100006" shows the refund button, and the override block
            // below hides that button again for the same code.
            holer.tv_orderState.setText("待完成");
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            if ("100006".equals(inforListData.get(position).getIndustrycode())) {
                holer.tv_tuihuo.setVisibility(View.VISIBLE);
            } else {
                holer.tv_tuihuo.setVisibility(View.GONE);
            }
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("99")) {
            // Complaint orders show no action buttons. The card click routes them to
            // OrderDetailsTSActivity.
            holer.tv_orderState.setText("投诉");
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
        } else {
            // Any state not matched above hides every action button.
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_xf.setVisibility(View.GONE);
            holer.tv_huanhuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
        }
        // Copies this row's goods into the shared list. getGoodsList() must not be null, because
        // addAll throws on a null argument.
        inforListData2.clear();
        inforListData2.addAll(inforListData.get(position).getGoodsList());
        // A new nested adapter is built on every bind, so recycled rows never show another order's
        // goods.
        ZOrderManagementItemAdapter adapter = new ZOrderManagementItemAdapter(mContext);
        holer.maxHeightListView.setAdapter(adapter);
        adapter.setData(inforListData2);

        // This block runs after the state branches, so for industry code "100006" its settings win
        // over them: shouhuo, fukuan, tuihuo, tousu and wuliu always end hidden, and cancel
        // is hidden in states 5, 6, 7 and 9.
        if ("100006".equals(inforListData.get(position).getIndustrycode())) {
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_wuliu.setVisibility(View.GONE);
            if ("5".equals(inforListData.get(position).getOrderstate()) || "6".equals(inforListData.get(position).getOrderstate()) || "7".equals(inforListData.get(position).getOrderstate()) || "9".equals(inforListData.get(position).getOrderstate())) {
                holer.tv_quxiao.setVisibility(View.GONE);
            }
        }

        // Resets the method to "2" before the dialog opens, so a confirm made without a new
        // selection takes that path.
        holer.tv_fukuan.setOnClickListener(v -> {
            payStely = "2";
            //        支付弹窗
            dialog = CustomDialog.PayDialog(mContext, new DecimalFormat("0.00").format(inforListData.get(position).getRealpayamount()), v1 -> dialog.dismiss(), v12 -> {
                if (!TextUtils.isEmpty(payStely)) {
                    // For method "2", the pay request is sent only if isWeixinAvilible finds the
                    // package on the device. Otherwise a toast is shown and the dialog stays open.
                    if (payStely.equals("2")) {
                        boolean weixinAvilible = isWeixinAvilible(mContext);
                        if (weixinAvilible) {
                            appPay(inforListData.get(position).getOrderid(), position);
                            dialog.dismiss();
                        } else {
                            EToastUtils.show("当前设备没有安装微信客户端");
                        }
                    } else {
                        appPay(inforListData.get(position).getOrderid(), position);
                        dialog.dismiss();
                    }
                } else {
                    EToastUtils.show("选择支付方式");
                }
            }, index -> {
                // Stores the selected index as text. appPay later parses it back, and the same
                // value is sent to the server as the pay type.
                payStely = index + "";
            });
        });

        //查看物流
        holer.tv_wuliu.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LogisticsActivity.class);
            // LogisticsActivity receives only the order id under "orderId".
            intent.putExtra("orderId", inforListData.get(position).getOrderid());
            mContext.startActivity(intent);
        });

        //取消订单
        holer.tv_quxiao.setOnClickListener(v -> {
            // Cancel first asks for confirmation in a custom dialog and sends nothing until the
            // left button is pressed.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog7_view, null);
            Dialog alertDialog = new AlertDialog.Builder(mContext).create();
            // The dialog is shown before its window content is swapped for the inflated layout and
            // background. Touching outside does not close it.
            alertDialog.show();
            alertDialog.getWindow().setContentView(layout);
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
            alertDialog.setCanceledOnTouchOutside(false);
            TextView text = (TextView) layout.findViewById(R.id.text);
            TextView tv_dialog_lift_tx = (TextView) layout.findViewById(R.id.tv_dialog_lift_tx);
            TextView tv_dialog_right_tx = (TextView) layout.findViewById(R.id.tv_dialog_right_tx);
            text.setText("是否取消订单");
            tv_dialog_lift_tx.setOnClickListener(v1 -> {
                LoadingDialog loading = LoadingDialog.show(mContext);
                RequestBean requestBean = new RequestBean();
                requestBean.orderid = inforListData.get(position).getOrderid();
                requestBean.orderId = inforListData.get(position).getOrderid();
                // Both orderid and orderId carry the same id on the request. DisposableWrapper
                // receives the loading dialog, which it takes over from here.
                compositeDisposable.add(Api.getInstance().CancelOrder(requestBean).compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(loading) {
                    @Override
                    public void onNext(String value) {
                        EToastUtils.show("取消成功");
                        // Same success rule as the other actions: post "order_all" when no filter
                        // is set, otherwise drop the row from this filtered list.
                        if (orderState.equals("")) {
                            EventBus.getDefault().post("order_all");
                        } else {
                            inforListData.remove(order);
                            notifyDataSetChanged();
                        }
                    }
                }));
                // The confirmation dialog closes as soon as the request is sent. The outcome is
                // reported only through the toast and the list update.
                alertDialog.dismiss();
            });
            tv_dialog_right_tx.setOnClickListener(v12 -> {
                alertDialog.dismiss();
            });
        });

        holer.tv_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text picks the action. In state "4" this adapter sets it to
                // "收货", which sends the receipt request below. The evaluation path runs only when
                // the text reads "操作".
                if (holer.tv_shouhuo.getText().equals("操作")) {
                    // Orders that are not "100006" or "100002" open OrderDetailsCyActivity in
                    // state "5". Those two codes open EvaluateActivity with the first goods name
                    // and id, which needs inforListData2 to be non-empty.
                    if (!"100006".equals(inforListData.get(position).getIndustrycode()) && !"100002".equals(inforListData.get(position).getIndustrycode())) {//判断是不是酒店或餐饮订单
                        Intent intent = new Intent(mContext, OrderDetailsCyActivity.class);
                        intent.putExtra("orderId", inforListData.get(position).getOrderid());
                        intent.putExtra("orderState", "5");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, EvaluateActivity.class);
                        intent.putExtra("orderId", inforListData.get(position).getOrderid());
                        intent.putExtra("goodsname", inforListData2.get(0).getGoodsname());
                        intent.putExtra("goodsid", inforListData2.get(0).getGoodsid());
                        mContext.startActivity(intent);
                    }
                } else {
                    LoadingDialog loading = LoadingDialog.show(mContext);
                    // Asks the server to move the order to state "5", using the order id.
                    compositeDisposable.add(Api.getInstance().ZupOrderState(inforListData.get(position).getOrderid(), "5").compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(loading) {
                        @Override
                        public void onNext(String value) {
                            EToastUtils.show("确认收货");
                            if (orderState.equals("")) {
                                EventBus.getDefault().post("order_all");
                            } else {
                                inforListData.remove(order);
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
                }
            }
        });
        holer.rl_layout.setOnClickListener(v -> {
            Intent intent;
            // State "99" is checked first, so a complaint order opens OrderDetailsTSActivity
            // whatever its industry code.
            if ("99".equals(inforListData.get(position).getOrderstate())) {//投诉类型
                intent = new Intent(mContext, OrderDetailsTSActivity.class);
            } else if ("100002".equals(inforListData.get(position).getIndustrycode()) && "0".equals(inforListData.get(position).getDeliveryType())){
                intent = new Intent(mContext, CateringOrderDetailsActivity.class);
            } else if ("100002".equals(inforListData.get(position).getIndustrycode()) && "2".equals(inforListData.get(position).getDeliveryType())){
                intent = new Intent(mContext, CateringOrderDetailsWmActivity.class);
            } else if ("100006".equals(inforListData.get(position).getIndustrycode())) {//酒店类型
                intent = new Intent(mContext, HotelOrderDetailsActivity.class);
            } else {//其他类型
                intent = new Intent(mContext, OrderDetailsCyActivity.class);
            }
            intent.putExtra("orderId", inforListData.get(position).getOrderid());
            // Each detail screen gets the order id and the raw state string.
            intent.putExtra("orderState", inforListData.get(position).getOrderstate());
            mContext.startActivity(intent);
        });
        //点击退货
        holer.tv_tuihuo.setOnClickListener(v -> {
            // The return or refund button opens OrderDetailsCyActivity for every industry code,
            // passing the current state.
            Intent intent = new Intent(mContext, OrderDetailsCyActivity.class);
            intent.putExtra("orderId", inforListData.get(position).getOrderid());
            intent.putExtra("orderState", inforListData.get(position).getOrderstate());
            mContext.startActivity(intent);
        });
        //点击换货联系商家
        holer.tv_huanhuo.setOnClickListener(v -> {
            // A null calltel shows a toast. An empty string is still passed on to the dialer.
            String calltel = inforListData.get(position).calltel;
            if (calltel!=null){
                callQY(calltel);
            } else {
                Toast.makeText(mContext, "暂无商家联系方式", Toast.LENGTH_SHORT).show();
            }
        });

        holer.tv_tousu.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ZTouSuActivity.class);
            // This needs at least one goods entry; the org id comes from this row's goods list.
            intent.putExtra("orgid", inforListData.get(position).getGoodsList().get(0).getOrgid());
            intent.putExtra("orderId", inforListData.get(position).getOrderid());
            intent.putExtra("orderState", inforListData.get(position).getOrderstate());
            mContext.startActivity(intent);
        });

        //订单号复制到粘贴板
        holer.tv_orderNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the shown order number, which is whatever text tv_orderNo holds now.
                // Returning false leaves the long click unconsumed.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(holer.tv_orderNo.getText().toString());
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                return false;
            }
        });

//        确认消费
        holer.tv_xf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog loading = LoadingDialog.show(mContext);
                // Asks the server to move the order to state "10". There is no toast on success;
                // only the list updates.
                compositeDisposable.add(Api.getInstance().ZupOrderState(inforListData.get(position).getOrderid(), "10").compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(loading) {
                    @Override
                    public void onNext(String value) {
                        if (orderState.equals("")) {
                            EventBus.getDefault().post("order_all");
                        } else {
                            inforListData.remove(order);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
            }
        });
    }
    //给商家打电话
    public void callQY(String number) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));//启动电话界面
        mContext.startActivity(phoneIntent);
    }
    @Override
    public int getItemCount() {
        return inforListData.size();
    }

    //时间搓转时间；
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    //检测手机上是否安装了微信
    public boolean isWeixinAvilible(Context context) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requests a payment signature for orderId, using the method in payStely, and hands it to the
     * matching PayUtils path. payStely must hold an integer string, or parseInt throws before the
     * request is made.
     */
    public void appPay(String orderId, int position) {
        LoadingDialog loading = LoadingDialog.show(mContext);
        // The same payStely value is read twice, here for the request and again in onNext. A later
        // selection in another dialog could change it before the response arrives.
        compositeDisposable.add(Api.getInstance().placeOrderPayZ(orderId, Integer.parseInt(payStely)).compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(loading) {
            @Override
            public void onNext(String value) {
//                    value为签名
                switch (Integer.valueOf(payStely)) {
                    //0，支付宝，2，微信
                    case 0:
                        PayUtils.aliPay((Activity) mContext, value, result -> {
                            // For aliPay, only the result "9000" counts as success. Any other
                            // result leaves the list untouched.
                            if (TextUtils.equals(result, "9000")) {// 支付成功
                                if (orderState.equals("")) {
                                    EventBus.getDefault().post("order_all");
                                } else {
                                    // Removes by index, using the position captured when the pay
                                    // button was bound, unlike the other handlers, which remove
                                    // the captured order object.
                                    inforListData.remove(position);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        break;
                    case 1:
                        break;
                    case 2:

                        PayUtils.weixinPay(mContext, value, String.valueOf(orderId), result -> {
                            // For weixinPay, only the result "0" counts as success.
                            if (TextUtils.equals(result, "0")) {
                                if (orderState.equals("")) {
                                    EventBus.getDefault().post("order_all");
                                } else {
                                    inforListData.remove(position);
                                    notifyDataSetChanged();
                                }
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

    /**
     * Holds the views of one order card, looked up once when the card is inflated.
     * onBindViewHolder sets their text, visibility and click listeners on every bind.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        TextView tv_orderNo;
        TextView tv_goodsOrgName;
        TextView tv_orderState;
        TextView tv_text2;
        TextView tv_text;
        TextView tv_createTime;
        MaxHeightListView maxHeightListView;
        TextView tv_wuliu;
        RelativeLayout rl_layout;
        TextView tv_fukuan;
        TextView tv_quxiao;
        TextView tv_shouhuo;
        TextView tv_tuihuo;
        TextView tv_huanhuo;
        TextView tv_tousu;
        TextView tv_xf;

        public ViewHoler(View itemView) {
            super(itemView);
            rl_layout = itemView.findViewById(R.id.rl_layout);
            tv_orderNo = itemView.findViewById(R.id.tv_orderNo);
            tv_goodsOrgName = itemView.findViewById(R.id.tv_goodsOrgName);
            tv_orderState = itemView.findViewById(R.id.tv_orderState);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_text2 = itemView.findViewById(R.id.tv_text2);
            tv_shouhuo = itemView.findViewById(R.id.tv_shouhuo);
            tv_quxiao = itemView.findViewById(R.id.tv_quxiao);
            tv_fukuan = itemView.findViewById(R.id.tv_fukuan);
            tv_createTime = itemView.findViewById(R.id.tv_createTime);
            tv_tuihuo = itemView.findViewById(R.id.tv_tuihuo);
            tv_huanhuo = itemView.findViewById(R.id.tv_huanhuo);
            tv_xf = itemView.findViewById(R.id.tv_xf);
            tv_tousu = itemView.findViewById(R.id.tv_tousu);
            maxHeightListView = itemView.findViewById(R.id.max_shop_order_all);
            tv_wuliu = itemView.findViewById(R.id.tv_wuliu);
        }
    }

}
