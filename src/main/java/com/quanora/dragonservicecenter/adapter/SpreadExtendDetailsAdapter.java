/*
 * Binds each EmployBean to an item_spread_extend_details row, showing employName and three counts:
 * netShopCntQ, netShopcnt and netShopTotalCnt.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ExtendDetailsBean;

import java.util.List;

public class SpreadExtendDetailsAdapter extends BaseQuickAdapter<ExtendDetailsBean.EmployBean, BaseViewHolder> {
    public SpreadExtendDetailsAdapter(@Nullable List<ExtendDetailsBean.EmployBean> data) {
        super(R.layout.item_spread_extend_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExtendDetailsBean.EmployBean item) {
        holder.setText(R.id.tv_name, item.employName);
        // Each count goes to its own view exactly as the bean holds it, with no formatting or
        // totals computed here.
        holder.setText(R.id.tv_experience_number, item.netShopCntQ);
        holder.setText(R.id.tv_shop_number, item.netShopcnt);
        holder.setText(R.id.tv_total_number, item.netShopTotalCnt);
    }
}
