/*
 * Shows each SfBean in its own row of layout item_pop_area, with the item's name as the only text;
 * it adds no click handling of its own.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.SfBean;

import java.util.List;

/**
 * 省市区县适配器
 */
public class AreaPopAdapter extends BaseQuickAdapter<SfBean, BaseViewHolder> {

    public AreaPopAdapter(@Nullable List<SfBean> data) {
        super(R.layout.item_pop_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SfBean item) {
        helper.setText(R.id.area,item.name);
    }
}
