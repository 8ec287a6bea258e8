/*
 * Shows each string in its own row of layout item_abc, placing the string as the text of
 * tv_letter; it adds no other state or handling.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class ABCAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ABCAdapter(@Nullable List<String> data) {
        super(R.layout.item_abc, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_letter, item);


    }
}
