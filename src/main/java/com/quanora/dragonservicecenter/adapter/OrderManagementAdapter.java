/*
 * Binds a list of orders to rows that show the order number, merchant, status label, creation
 * time, totals and a nested list of the order's goods. Each row shows action buttons by status
 * code: pay, cancel, confirm receipt or evaluate, and return. Pay, cancel and confirm-receipt go
 * through Api calls whose subscriptions are collected in compositeDisposable. When a call
 * succeeds, the adapter either posts an "order_all" EventBus event (when orderState is empty) or
 * drops the order from its own list. The payment type lives in the shared payStely field: the pay
 * dialog's type callback writes it, and appPay reads it both when sending the request and when the
 * response arrives.
 */
package com.quanora.dragonservicecenter.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.OrderDetailsActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OrderManagementBean;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.MaxHeightListView;
import com.mic.etoast2.EToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for one order list; orderState marks which list it serves, and an empty string changes
 * how successful actions refresh the list.
 */
public class OrderManagementAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing rows; setData replaces them, and successful actions may remove entries from them
     * afterwards.
     */
    private List<OrderManagementBean> inforListData;
    /**
     * A single scratch list shared by every row: getView clears it and fills it with the current
     * order's details before giving it to that row's nested adapter.
     */
    private List<OrderManagementBean.DtOrderDetailsBean> inforListData2 = new ArrayList<>();
    /**
     * Holds the most recently opened pay dialog, so the pay dialog's own button listeners can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Payment type as text, starting at "2". The pay dialog's type callback overwrites it, and
     * appPay runs Integer.parseInt on it, so it must stay numeric: "2" takes the WeChat path with
     * an install check, "0" takes the Alipay path.
     */
    private String payStely = "2";
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Status filter for this list. equals is called on it, so it must not be null; an empty string
     * means the list shows all orders.
     */
    private String orderState;

    public OrderManagementAdapter(Context context, String orderState) {
        this.mContext = context;
        this.orderState = orderState;
        inforListData = new ArrayList<>();
    }

    /**
     * Copies the incoming orders into the backing list; passing null simply empties the list
     * before redrawing.
     */
    public void setData(List<OrderManagementBean> infos) {
        inforListData.clear();
        if (infos != null) {
            inforListData.addAll(infos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are not stable across setData or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder pattern: views are looked up once per inflated row, then reused through the
        // tag when convertView is recycled.
        ViewHoler viewHoler = null;
        if (convertView == null) {
            viewHoler = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_oreder_xlist, null);
            viewHoler.tv_orderNo = convertView.findViewById(R.id.tv_orderNo);
            viewHoler.tv_goodsOrgName = convertView.findViewById(R.id.tv_goodsOrgName);
            viewHoler.tv_orderState = convertView.findViewById(R.id.tv_orderState);
            viewHoler.tv_text = convertView.findViewById(R.id.tv_text);
            viewHoler.tv_shouhuo = convertView.findViewById(R.id.tv_shouhuo);
            viewHoler.tv_quxiao = convertView.findViewById(R.id.tv_quxiao);
            viewHoler.tv_fukuan = convertView.findViewById(R.id.tv_fukuan);
            viewHoler.tv_createTime = convertView.findViewById(R.id.tv_createTime);
            viewHoler.tv_tuihuo = convertView.findViewById(R.id.tv_tuihuo);
            viewHoler.maxHeightListView = convertView.findViewById(R.id.max_shop_order_all);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHoler) convertView.getTag();
        }
        // Listeners read the holder through this final copy so the anonymous classes can capture
        // it.
        final ViewHoler finalHoler = viewHoler;
        viewHoler.tv_orderNo.setText(inforListData.get(position).getOrderno());
        viewHoler.tv_goodsOrgName.setText(inforListData.get(position).getGoodsorgname());
        viewHoler.tv_orderState.setText(inforListData.get(position).getOrderstate());
        // The time is treated as epoch milliseconds and printed with the device's default locale
        // and time zone.
        viewHoler.tv_createTime.setText(getDateToString(inforListData.get(position).getCreateTime(), "yyyy-MM-dd HH:mm"));
        // Count and amount are concatenated as-is here, while the pay dialog formats the same
        // amount to two decimals.
        viewHoler.tv_text.setText("共计" + inforListData.get(position).getTotalcount() + "件商品" + "  小计:¥" + inforListData.get(position).getTotalamount() + " (包邮）");
        // Each status code sets a Chinese label and chooses which buttons appear. getOrderstate()
        // must not be null, and a code matched by no branch keeps the raw code as its label and
        // leaves the button visibility unchanged.
        if (inforListData.get(position).getOrderstate().equals("1")) {
            viewHoler.tv_orderState.setText("待付款");
            viewHoler.tv_fukuan.setVisibility(View.VISIBLE);
            viewHoler.tv_quxiao.setVisibility(View.VISIBLE);
            viewHoler.tv_shouhuo.setVisibility(View.GONE);
            finalHoler.tv_tuihuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("2")) {
            viewHoler.tv_orderState.setText("已付款待接单");
            viewHoler.tv_quxiao.setVisibility(View.VISIBLE);
            viewHoler.tv_fukuan.setVisibility(View.GONE);
            viewHoler.tv_shouhuo.setVisibility(View.GONE);
            finalHoler.tv_tuihuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("3")) {
            viewHoler.tv_orderState.setText("接单待发货");
            viewHoler.tv_quxiao.setVisibility(View.VISIBLE);
            viewHoler.tv_fukuan.setVisibility(View.GONE);
            viewHoler.tv_shouhuo.setVisibility(View.GONE);
            finalHoler.tv_tuihuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("4")) {
            viewHoler.tv_orderState.setText("已发货待收货");
            viewHoler.tv_shouhuo.setVisibility(View.VISIBLE);
            // The text of the shouhuo button also acts as a mode flag: its click handler checks
            // whether the text is "评价" to choose between evaluating and confirming receipt.
            viewHoler.tv_shouhuo.setText("确认收货");
            viewHoler.tv_quxiao.setVisibility(View.GONE);
            viewHoler.tv_fukuan.setVisibility(View.GONE);
            finalHoler.tv_tuihuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("5")) {
            viewHoler.tv_orderState.setText("确认收货");
            viewHoler.tv_shouhuo.setVisibility(View.VISIBLE);
            viewHoler.tv_shouhuo.setText("评价");
            // Ten days in milliseconds is 10 × 24 × 60 × 60 × 1000 = 864,000,000, so the return
            // button appears only while the receipt time is less than ten days old.
            if (inforListData.get(position).getTakegoodstime() + 10L * 24L * 60L * 60L * 1000L
                    > System.currentTimeMillis()) {
                finalHoler.tv_tuihuo.setVisibility(View.VISIBLE);
            }
            viewHoler.tv_quxiao.setVisibility(View.GONE);
            viewHoler.tv_fukuan.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("6")) {
            viewHoler.tv_orderState.setText("订单取消");
            viewHoler.tv_shouhuo.setVisibility(View.GONE);
            viewHoler.tv_quxiao.setVisibility(View.GONE);
            viewHoler.tv_fukuan.setVisibility(View.GONE);
            finalHoler.tv_tuihuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("8")) {
            viewHoler.tv_orderState.setText("退款中");
            viewHoler.tv_shouhuo.setVisibility(View.GONE);
            viewHoler.tv_quxiao.setVisibility(View.GONE);
            viewHoler.tv_fukuan.setVisibility(View.GONE);
            finalHoler.tv_tuihuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("9")) {
            viewHoler.tv_orderState.setText("退款完成");
            viewHoler.tv_shouhuo.setVisibility(View.GONE);
            viewHoler.tv_quxiao.setVisibility(View.GONE);
            viewHoler.tv_fukuan.setVisibility(View.GONE);
            finalHoler.tv_tuihuo.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("7")) {
            viewHoler.tv_orderState.setText("卖家拒绝订单");
            viewHoler.tv_shouhuo.setVisibility(View.GONE);
            viewHoler.tv_quxiao.setVisibility(View.GONE);
            viewHoler.tv_fukuan.setVisibility(View.GONE);
            finalHoler.tv_tuihuo.setVisibility(View.GONE);
        }



        // The shared buffer is refilled for this row's order just before it is attached below.
        inforListData2.clear();
        inforListData2.addAll(inforListData.get(position).getDtOrderDetails());

        // A new nested adapter is built on every bind, and it receives this list's status filter.
        OrderManagementItemAdapter ei = new OrderManagementItemAdapter(mContext, orderState);
        viewHoler.maxHeightListView.setAdapter(ei);

        ei.setData(inforListData2);
        // The pay button opens a dialog that shows the amount formatted as "0.00", so 12.5 is
        // shown as "12.50".
        viewHoler.tv_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = CustomDialog.PayDialog(mContext, new DecimalFormat("0.00").format(inforListData.get(position).getTotalamount()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming with type "2" needs WeChat to be installed; any other
                        // non-empty type goes straight to appPay. The dialog closes only when a
                        // payment is actually started.
                        if (!TextUtils.isEmpty(payStely)) {
                            if (payStely.equals("2")) {
                                if (isWeixinAvilible(mContext)) {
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
                    }
                }, new CustomDialog.PayOnClickListener() {
                    @Override
                    public void pay(int type) {
                        // Called when the user picks a payment type in the dialog; the chosen
                        // number is stored as text for appPay.
                        payStely = String.valueOf(type);
                    }
                });
            }
        });

        // The cancel button asks for confirmation in a custom dialog before calling the API.
        viewHoler.tv_quxiao.setOnClickListener(new View.OnClickListener() {     //取消订单
            @Override
            public void onClick(View v) {

                // The window content is replaced after show(), because AlertDialog installs its
                // own layout when it is first shown.
                RelativeLayout dia_rel = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog7_view, null);
                final Dialog dialog = new AlertDialog.Builder(mContext).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(dia_rel);
                window.setBackgroundDrawableResource(R.drawable.bg2);
                // The dialog can only be closed through its two buttons.
                dialog.setCanceledOnTouchOutside(false);

                TextView t = dia_rel.findViewById(R.id.text);
                TextView lift_tx = dia_rel.findViewById(R.id.tv_dialog_lift_tx);
                TextView right_tx = dia_rel.findViewById(R.id.tv_dialog_right_tx);
                t.setText("是否取消订单");
                // The left button confirms the cancellation; the right one only closes the dialog.
                lift_tx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The order object is captured here, so the later removal finds it by
                        // identity even if row positions have changed by the time the response
                        // arrives.
                        final OrderManagementBean order = inforListData.get(position);
                        LoadingDialog loadingDialog = LoadingDialog.show(mContext);
                        compositeDisposable.add(Api.getInstance()
                                .cancelOrder(order.getOrderid())
                                .compose(new SimpleTransFormer<>(String.class))
                                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                    @Override
                                    public void onNext(String result) {
                                        EToastUtils.show("取消成功");
                                        // In the all-orders list, the event asks for a full
                                        // reload. A filtered list drops the order instead, since
                                        // its status no longer matches the filter.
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
                        // The confirmation dialog closes straight away; it does not wait for the
                        // request to finish.
                        dialog.dismiss();
                    }
                });
                right_tx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // The same button either opens the order details for evaluation or marks the order as
        // received, depending on its current text.
        viewHoler.tv_shouhuo.setOnClickListener(new View.OnClickListener() {     //确认收货
            @Override
            public void onClick(View v) {
                if (finalHoler.tv_shouhuo.getText().equals("评价")) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", inforListData.get(position).getOrderid());
                    // The details screen is always opened with status "5" in this branch.
                    intent.putExtra("orderState", "5");
                    mContext.startActivity(intent);
                } else {

                    final OrderManagementBean order = inforListData.get(position);
                    LoadingDialog loadingDialog = LoadingDialog.show(mContext);
                    // Moves the order to status "5", the code this adapter labels as received.
                    compositeDisposable.add(Api.getInstance()
                            .upOrderState(order.getOrderid(), "5")
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                @Override
                                public void onNext(String result) {
                                    EToastUtils.show("确认收货");
                                    // Same refresh rule as for cancellation: an event in the
                                    // all-orders list, local removal in a filtered list.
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
        return convertView;
    }

    /**
     * A new SimpleDateFormat is built on every call, using the pattern given by the caller.
     */
    public static String getDateToString(long time, String DATE_FORMAT) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(DATE_FORMAT);
        return sf.format(d);
    }

    /**
     * 判断微信客户端是否存在
     *
     * @param context
     * @return true存在  false不存在
     */
    public boolean isWeixinAvilible(Context context) {
        // Checks whether WeChat is installed by scanning every installed package for the WeChat
        // package name; a null package list yields false.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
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
     * Asks the server for payment data for this order and the current payStely type, then passes
     * the returned string to the matching PayUtils flow. On success, the row is removed by the
     * index captured when the pay button was clicked.
     */
    public void appPay(String orderId, int position) {
        LoadingDialog loadingDialog = LoadingDialog.show(mContext);
        compositeDisposable.add(Api.getInstance()
                .placeOrderPay(orderId, Integer.parseInt(payStely))
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String result) {
                        // The payment type is read again when the response arrives, so the branch
                        // follows payStely as it is at that moment.
                        switch (Integer.valueOf(payStely)) {
                            case 0:
                                // Casting the context means the adapter must be built with an
                                // Activity for the Alipay path. That path treats result code
                                // "9000" as a successful payment.
                                PayUtils.aliPay((Activity) mContext, result, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String code) {
                                        if (TextUtils.equals(code, "9000")) {
                                            if (orderState.equals("")) {
                                                EventBus.getDefault().post("order_all");
                                            } else {
                                                inforListData.remove(position);
                                                notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                                break;
                            case 1:
                                // Type 1 gets a server response, but nothing more is done with it
                                // here.
                                break;
                            case 2:
                                PayUtils.weixinPay(mContext, result, String.valueOf(orderId), new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String code) {
                                        // The WeChat path treats result code "0" as a successful
                                        // payment; any other code leaves the list unchanged.
                                        if (TextUtils.equals(code, "0")) {
                                            if (orderState.equals("")) {
                                                EventBus.getDefault().post("order_all");
                                            } else {
                                                inforListData.remove(position);
                                                notifyDataSetChanged();
                                            }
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
     * Caches one row's views: nine text fields and the list that shows the order's goods.
     */
    class ViewHoler {
        TextView tv_orderNo, tv_goodsOrgName, tv_orderState, tv_text, tv_shouhuo, tv_quxiao, tv_fukuan, tv_createTime, tv_tuihuo;
        MaxHeightListView maxHeightListView;
    }
}
