/*
 * Binds a booking-style order row showing the order number, total amount, start time, booker's
 * name and phone, and remark. The nested goods list is filled with NoReceivedOrderGoodsAdapter. It
 * has no state branching, and the accept and refuse buttons are reported through the base
 * adapter's item-child click listener.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import java.util.List;

/**
 * @ 类的用途:未接单adapter
 */
public class OrderMealAdapter extends BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> {
    public OrderMealAdapter(@Nullable List<ZOrderManagementBean> data) {
        super(R.layout.adapter_order_meal, data);
    }

    /**
     * Unlike the other order adapters, this one shows getTotalamount rather than getRealpayamount,
     * and the booker's ordername and ordertel rather than recipient fields.
     */
    @Override
    protected void convert(BaseViewHolder holder, ZOrderManagementBean item) {
        String remark = item.getRemark();
        // A null or empty remark is shown as "无".
        holder.setText(R.id.tv_remark, TextUtils.isEmpty(remark) ? "无" : remark);
        holder.setText(R.id.tv_orderno, item.getOrderno());
        holder.setText(R.id.tv_totalamount, String.valueOf(item.getTotalamount()));
        holder.setText(R.id.tv_mealstimestart, item.getMealstimestart());
        holder.setText(R.id.tv_ordername, item.getOrdername());
        holder.setText(R.id.tv_ordertel, item.getOrdertel());
        // goods
        NoReceivedOrderGoodsAdapter mealGoodsAdapter = new NoReceivedOrderGoodsAdapter(item.getGoodsList());
        // A new goods adapter is created on every bind and set on the nested RecyclerView,
        // replacing whatever the recycled row held.
        RecyclerView rlGoods = holder.getView(R.id.rl_goods);
        rlGoods.setAdapter(mealGoodsAdapter);
        mealGoodsAdapter.setNewData(item.getGoodsList());
        // Both buttons are registered on every row, so the click handler receives the position and
        // finds the order there.
        holder.addOnClickListener(R.id.tv_jiedan);
        holder.addOnClickListener(R.id.tv_judan);
    }
}
