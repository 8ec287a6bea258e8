/*
 * Fills one item_search_agent row per dealer search result with three text fields taken straight
 * from the bean.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.SearchAgent;

import java.util.List;

/**
 * 经销商搜索结果适配器
 */
public class SearchAgentAdapter extends BaseQuickAdapter<SearchAgent, BaseViewHolder> {
    public SearchAgentAdapter(@Nullable List<SearchAgent> data) {
        super(R.layout.item_search_agent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAgent item) {
        // The fields qymc, lxrsjh and dpyjdz fill the name, phone and address views; nothing is
        // formatted.
        helper.setText(R.id.tv_name,item.qymc);
        helper.setText(R.id.tv_phone,item.lxrsjh);
        helper.setText(R.id.tv_address,item.dpyjdz);
    }
}
