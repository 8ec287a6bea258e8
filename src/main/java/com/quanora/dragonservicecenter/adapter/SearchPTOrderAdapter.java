/*
 * Binds each order bean to an item_search_pt_order row, showing its order number, user name, qymc,
 * pickup time and a status label. The status text comes from the order state code. Codes 8 and 9
 * are the exception: for those, the sqzt code chooses a refund or exchange label instead.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import java.util.List;

public class SearchPTOrderAdapter extends BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> {
    public SearchPTOrderAdapter(@Nullable List<ZOrderManagementBean> data) {
        super(R.layout.item_search_pt_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZOrderManagementBean item) {
        holder.setText(R.id.tv_orderno, item.getOrderno());
        holder.setText(R.id.tv_user_name, item.getUsername());
        holder.setText(R.id.tv_qymc, item.getQymc());
        holder.setText(R.id.tv_takegoodstime, item.getTakegoodstime());

        // Starts empty, so a state code with no case below (for example "0" or "11") clears the
        // status view. This stops a recycled row from keeping the previous order's text.
        String orderstate = "";
        // A string switch matches with equals, so codes must be exact: "01" or " 1" fall through
        // and leave the label empty.
        switch (item.getOrderstate()) {
            case "1":
                //待付款
                orderstate = "待付款";
                break;
            case "2":
                //待接单
                orderstate = "待接单";
                break;
            case "3":
                //待发货
                orderstate = "待发货";
                break;
            case "4":
                //待收货
                orderstate = "待收货";
                break;
            case "5":
                //确认收货
                orderstate = "确认收货";
                break;
            case "6":
                //订单取消
                orderstate = "订单取消";
                break;
            case "7":
                //拒单
                orderstate = "拒单";
                break;
            // States 8 and 9 share one branch, and the label comes only from sqzt. For example,
            // state "8" and state "9" with sqzt "2" both show 同意退款.
            case "8":
            case "9":
                // refund / exchange states depend on the application state
                switch (item.getSqzt()) {
                    case "1":
                        orderstate = "退款中";
                        break;
                    case "2":
                        orderstate = "同意退款";
                        break;
                    case "3":
                        orderstate = "拒绝退款";
                        break;
                    case "4":
                        orderstate = "换货中";
                        break;
                    case "5":
                        orderstate = "同意换货";
                        break;
                    case "6":
                        orderstate = "拒绝换货";
                        break;
                }
                break;
            case "10":
                //待消费
                orderstate = "待消费";
                break;
        }
        // Runs on every bind, including the empty-label case, so recycled views are always
        // overwritten.
        holder.setText(R.id.tv_orderstate,orderstate);
    }
}
