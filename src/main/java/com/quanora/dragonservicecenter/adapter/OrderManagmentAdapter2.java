/*
 * Shows a list of orders as RecyclerView rows, each with order number, supplier, status, creation
 * time, item count with freight, total, and a nested list of the order's line items. The numeric
 * order state picks the status label and which action buttons are visible: pay, cancel, confirm
 * receipt or review, logistics, return and complaint. Actions call the Api singleton through
 * RxJava, and every subscription goes into one CompositeDisposable that is cleared when the list
 * detaches. After a successful action the row is removed locally, or, when setData was given an
 * empty orderState, the string "order_all" is posted on the default EventBus instead.
 */
package com.quanora.dragonservicecenter.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.LogisticsActivity;
import com.quanora.dragonservicecenter.activity.OrderDetailsActivity;
import com.quanora.dragonservicecenter.activity.TouSuActivity;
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

public class OrderManagmentAdapter2 extends RecyclerView.Adapter<OrderManagmentAdapter2.ViewHoler> {

    /**
     * Rows backing the adapter. setData replaces the contents in place, and successful cancel,
     * receipt and payment actions shrink it.
     */
    private List<OrderManagementBean> inforListData;
    /**
     * Scratch list that is cleared and refilled with the bound order's line items on every bind,
     * then handed to that row's nested adapter.
     */
    private List<OrderManagementBean.DtOrderDetailsBean> inforListData2 = new ArrayList<>();
    private Context mContext;
    /**
     * Holds every request subscription started from a row or from appPay. clear() disposes them
     * and leaves the container usable for later requests.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Pay dialog currently open. The pay dialog's buttons dismiss it through this field, so it is
     * reassigned each time a pay button is tapped.
     */
    private Dialog dialog;
    /**
     * Payment channel code shared by all rows. It is reset to "2" when a pay dialog opens, set by
     * the dialog's selection callback, and parsed as an int in appPay, where 0 and 2 start a
     * payment flow and 1 does nothing.
     */
    private String payStely = "2";
    private OnItemClickListener mOnItemClickListener;
    /**
     * List filter from setData. An empty string makes successful actions post "order_all" rather
     * than removing the row.
     */
    private String orderState;

    public OrderManagmentAdapter2(Context context) {
        mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * Null data keeps the current rows but still stores the new orderState and refreshes. Non-null
     * data replaces the contents without replacing the list object.
     */
    public void setData(List<OrderManagementBean> data, String orderState) {
        this.orderState = orderState;
        if (data != null) {
            inforListData.clear();
            inforListData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The listener is attached to the RecyclerView itself, so pending requests are disposed
        // whenever the list leaves the window, not only when the adapter is removed.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                compositeDisposable.clear();
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Second path that disposes pending requests, for when the adapter is taken off the
        // RecyclerView.
        compositeDisposable.clear();
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_oreder_xlist, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHoler holer, final int position) {
        holer.tv_orderNo.setText(inforListData.get(position).getOrderno());
        holer.tv_goodsOrgName.setText("供应商：" + inforListData.get(position).getGoodsorgname());
        // The raw state code is shown first and later branches overwrite it with a label. An
        // unknown code, or state 8 or 9 with an empty or unmatched sqzt, therefore shows the raw
        // code.
        holer.tv_orderState.setText(inforListData.get(position).getOrderstate());
        holer.tv_createTime.setText("创建时间：" + getDateToString(inforListData.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // Count and freight are concatenated as returned, with no number formatting, unlike the
        // two-decimal amount in the pay dialog.
        holer.tv_text.setText("共 " + inforListData.get(position).getTotalcount() + "件  (运费：¥" + inforListData.get(position).getFreight() + ")");
        holer.tv_text2.setText("合计：¥" + inforListData.get(position).getRealpayamount());
        // Each branch sets the visibility of every action button, because holders are recycled and
        // would otherwise keep a previous order's buttons. State 1, awaiting payment, offers pay
        // and cancel.
        if (inforListData.get(position).getOrderstate().equals("1")) {
            holer.tv_orderState.setText("待付款");
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.VISIBLE);
            holer.tv_quxiao.setVisibility(View.VISIBLE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("2")) {
            holer.tv_orderState.setText("已付款待接单");
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("3")) {
            holer.tv_orderState.setText("接单待发货");
            holer.tv_wuliu.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.VISIBLE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("4")) {
            // State 4, shipped: the shared button gets the receive label that the click handler
            // checks, and logistics is shown.
            holer.tv_orderState.setText("已发货待收货");
            holer.tv_shouhuo.setText("收货");
            holer.tv_wuliu.setVisibility(View.VISIBLE);
            holer.tv_shouhuo.setVisibility(View.VISIBLE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("5")) {
            // State 5, received: the same button is relabeled for review, so its click opens order
            // details instead of sending a state update.
            holer.tv_orderState.setText("确认收货");
            holer.tv_shouhuo.setVisibility(View.VISIBLE);
            holer.tv_shouhuo.setText("评价");
            // Return and complaint are hidden first and shown again only inside the window checked
            // below.
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            // Only the first line item's flag is read, so this order needs at least one detail.
            if (inforListData.get(position).getDtOrderDetails().get(0).getIscross() != 1) {
                // 1000*60*60*24*7 = 604,800,000 ms, seven days, which fits in an int before being
                // added to the long receipt time. For goods received at time T, both buttons show
                // until T + 604,800,000.
                if(inforListData.get(position).getTakegoodstime() + (1000 * 60 * 60 * 24 * 7) > System.currentTimeMillis()) {
                    holer.tv_tuihuo.setVisibility(View.VISIBLE);
                    holer.tv_tousu.setVisibility(View.VISIBLE);
                }
            }
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_wuliu.setVisibility(View.VISIBLE);
        } else if (inforListData.get(position).getOrderstate().equals("6")) {
            holer.tv_orderState.setText("订单取消");
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_wuliu.setVisibility(View.GONE);
        } else if (inforListData.get(position).getOrderstate().equals("8") || inforListData.get(position).getOrderstate().equals("9")) {

            if (!TextUtils.isEmpty(inforListData.get(position).getSqzt())) {

                switch (inforListData.get(position).getSqzt()) {
                    case "1":
                        holer.tv_orderState.setText("退款中");
                        break;
                    case "2":
                        holer.tv_orderState.setText("同意退款");
                        break;
                    case "3":
                        holer.tv_orderState.setText("拒绝退款");
                        break;
                    case "4":
                        holer.tv_orderState.setText("换货中");
                        break;
                    case "5":
                        holer.tv_orderState.setText("同意换货");
                        break;
                    case "6":
                        holer.tv_orderState.setText("拒绝换货");
                        break;
                }

            }

            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_wuliu.setVisibility(View.GONE);

        } else if (inforListData.get(position).getOrderstate().equals("7")) {
            holer.tv_orderState.setText("卖家拒绝订单");
            holer.tv_shouhuo.setVisibility(View.GONE);
            holer.tv_quxiao.setVisibility(View.GONE);
            holer.tv_fukuan.setVisibility(View.GONE);
            holer.tv_tuihuo.setVisibility(View.GONE);
            holer.tv_tousu.setVisibility(View.GONE);
            holer.tv_wuliu.setVisibility(View.GONE);
        }
        inforListData2.clear();
        inforListData2.addAll(inforListData.get(position).getDtOrderDetails());
        // A new nested adapter is built on every bind, with the list-level orderState rather than
        // this row's state.
        OrderManagementItemAdapter orderManagementItemAdapter = new OrderManagementItemAdapter(mContext, orderState);
        holer.maxHeightListView.setAdapter(orderManagementItemAdapter);
        orderManagementItemAdapter.setData(inforListData2);
        // Captured row object. The cancel and receipt handlers remove it by identity, whereas
        // appPay removes by the index captured here.
        final OrderManagementBean item = inforListData.get(position);
        holer.tv_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pay dialog starts on channel "2", the only channel that the confirm branch
                // checks for an installed app.
                payStely = "2";
                // The amount is formatted with two decimals, for example 12.5 becomes "12.50".
                dialog = CustomDialog.PayDialog(mContext,
                        new DecimalFormat("0.00").format(inforListData.get(position).getRealpayamount()),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty code asks the user to pick a channel. Code "2" needs
                                // the app found by isWeixinAvilible, otherwise a toast is shown
                                // and the dialog stays open. Any other code goes straight to
                                // appPay. The dialog is dismissed only after appPay has started.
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
                        },
                        new CustomDialog.PayOnClickListener() {
                            @Override
                            public void pay(int i) {
                                // The chosen int is stored as its decimal string, for example 0
                                // becomes "0", so appPay can parse it back.
                                payStely = i + "";
                            }
                        }
                );
            }
        });

        holer.tv_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LogisticsActivity.class);
                // LogisticsActivity receives the order id under the "orderId" key.
                intent.putExtra("orderId", inforListData.get(position).getOrderid());
                mContext.startActivity(intent);
            }
        });

        holer.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated without a parent because it becomes the dialog window's whole content.
                RelativeLayout dialog7_view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog7_view, null);
                // This local dialog hides the field of the same name, so a confirmation dialog
                // never replaces the stored pay dialog.
                final Dialog dialog = new AlertDialog.Builder(mContext).create();
                // The window content is replaced only after show(), once the dialog's window
                // exists. Taps outside are then disabled so only the two buttons close it.
                dialog.show();
                dialog.getWindow().setContentView(dialog7_view);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
                dialog.setCanceledOnTouchOutside(false);
                TextView message = (TextView) dialog7_view.findViewById(R.id.text); // 消息
                TextView tv_dialog_lift = (TextView) dialog7_view.findViewById(R.id.tv_dialog_lift_tx);
                TextView tv_dialog_right = (TextView) dialog7_view.findViewById(R.id.tv_dialog_right_tx);
                message.setText("是否取消订单");
                // The left button confirms the cancellation; the right button only closes the
                // dialog.
                tv_dialog_lift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoadingDialog loadingDialog = LoadingDialog.show(mContext);
                        compositeDisposable.add(
                                Api.getInstance().cancelOrder(inforListData.get(position).getOrderid())
                                        .compose(new SimpleTransFormer<String>(String.class))
                                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {

                                            @Override
                                            public void onNext(String response) {
                                                EToastUtils.show("取消成功");
                                                // With an empty filter, the event asks listeners to
                                                // reload the full list. Otherwise the cancelled
                                                // order no longer matches the filtered list and is
                                                // dropped locally.
                                                if (orderState.equals("")) {
                                                    EventBus.getDefault().post("order_all");
                                                } else {
                                                    inforListData.remove(item);
                                                    notifyDataSetChanged();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                            }
                                        })
                        );
                        // The dialog closes as soon as the request is issued, without waiting for
                        // the response.
                        dialog.dismiss();
                    }
                });
                tv_dialog_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        holer.tv_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the label set during bind rather than on the order state. The button
                // is visible only in states 4 and 5, so the text is always one of the two labels.
                if (holer.tv_shouhuo.getText().equals("评价")) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("orderId", inforListData.get(position).getOrderid());
                    // The details screen receives "5" as the order state.
                    intent.putExtra("orderState", "5");
                    mContext.startActivity(intent);

                } else {
                    LoadingDialog loadingDialog = LoadingDialog.show(mContext);
                    // Sends state "5" for this order, which bind shows as confirmed receipt. On
                    // success the row is reloaded or removed, like a cancellation.
                    compositeDisposable.add(
                            Api.getInstance().upOrderState(inforListData.get(position).getOrderid(), "5")
                                    .compose(new SimpleTransFormer<String>(String.class))
                                    .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                                        @Override
                                        public void onNext(String response) {
                                            EToastUtils.show("确认收货");
                                            if (orderState.equals("")) {
                                                EventBus.getDefault().post("order_all");
                                            } else {
                                                inforListData.remove(item);
                                                notifyDataSetChanged();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    })
                    );
                }

            }
        });
        // The item click is wired only if a listener is already set when the row binds, so rows
        // bound earlier get it only after rebinding.
        if (mOnItemClickListener != null) {
            holer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }

        holer.tv_tousu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complaint uses the first line item's csId together with the order id.
                TouSuActivity.start(mContext, inforListData.get(position).getOrderid(), inforListData.get(position).getDtOrderDetails().get(0).getCsId());
            }
        });

        holer.tv_orderNo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed order number, which is the order's getOrderno value set
                // during bind.
                cmb.setText(holer.tv_orderNo.getText().toString());
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });


    }

    @Override
    public int getItemCount() {
        return inforListData.size();
    }

    /**
     * Looks up each row view once per inflated layout, so binds reuse the references instead of
     * searching the hierarchy again.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        TextView tv_orderNo;
        TextView tv_goodsOrgName;
        TextView tv_orderState;
        TextView tv_text;
        TextView tv_text2;
        TextView tv_shouhuo;
        TextView tv_quxiao;
        TextView tv_fukuan;
        TextView tv_createTime;
        TextView tv_tuihuo;
        TextView tv_tousu;
        MaxHeightListView maxHeightListView;
        TextView tv_wuliu;

        public ViewHoler(View itemView) {
            super(itemView);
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
            tv_tousu = itemView.findViewById(R.id.tv_tousu);
            maxHeightListView = itemView.findViewById(R.id.max_shop_order_all);
            tv_wuliu = itemView.findViewById(R.id.tv_wuliu);
        }
    }

    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * A new SimpleDateFormat is built on each call, using the device's default locale and time
     * zone. For example, the pattern "yyyy-MM-dd HH:mm:ss" yields strings like "2020-01-31
     * 08:05:09".
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Scans all installed packages, with flags 0, for one fixed package name. It returns true on
     * the first match and false when the list is null or has no match.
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
     * Requests payment parameters for the order on the channel parsed from payStely. That field
     * only ever holds "2" or an int's string, so parseInt succeeds.
     */
    public void appPay(final String orderId, final int position) {
        LoadingDialog loadingDialog = LoadingDialog.show(mContext);
        compositeDisposable.add(
                Api.getInstance().placeOrderPay(orderId, Integer.parseInt(payStely))
                        .compose(new SimpleTransFormer<String>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {

                            @Override
                            public void onNext(String response) {
                                // payStely is read again when the response arrives, so the channel
                                // used is whatever the shared field holds at that moment.
                                switch (Integer.valueOf(payStely)) {
                                    case 0:
                                    /*支付宝*/
                                        PayUtils.aliPay((Activity) mContext, response, new PayUtils.PayResultListence() {
                                            @Override
                                            public void patResukt(String s) {
                                                // Only the result string "9000" refreshes the list;
                                                // any other result leaves the row in place.
                                                if (TextUtils.equals(s, "9000")) {
                                                    if (orderState.equals("")) {
                                                        EventBus.getDefault().post("order_all");
                                                    } else {
                                                        // Removes by the index captured at bind time, then
                                                        // redraws the whole list.
                                                        inforListData.remove(position);
                                                        notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        });

                                        break;

                                    // Channel 1 ignores the server response.
                                    case 1:

                                        break;

                                    case 2:
                                    /*微信*/
                                        PayUtils.weixinPay(mContext, response, orderId + "", new PayUtils.PayResultListence() {
                                            @Override
                                            public void patResukt(String s) {
                                                // Only the result string "0" refreshes the list; any
                                                // other result leaves the row in place.
                                                if (TextUtils.equals(s, "0")) {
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
                        })
        );
    }

}
