/*
 * Shows the industryName of each SelectsublptIndustryListBean in an adapter_shop_list row.
 * BaseQuickAdapter inflates and recycles the rows.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<SelectsublptIndustryListBean, BaseViewHolder> {
    public ShopListAdapter(@Nullable List<SelectsublptIndustryListBean> data) {
        super(R.layout.adapter_shop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectsublptIndustryListBean item) {
        // The only field bound, so the row shows nothing else about the bean.
        holder.setText(R.id.tv_industry, item.industryName);
    }
}
