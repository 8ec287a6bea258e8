/*
 * Fills an item_tfdcqd row with an item's dpmc and its fee, and registers the cnRel view for child
 * clicks.
 */
package com.quanora.dragonservicecenter.opc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.TfdcqdBean;

import java.util.List;

public class TFDCQDAdapter extends BaseQuickAdapter<TfdcqdBean, BaseViewHolder> {
    public TFDCQDAdapter(@Nullable List<TfdcqdBean> data) {
        super(R.layout.item_tfdcqd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TfdcqdBean item) {
        // The fee is appended unformatted between 收探访费 and 元, so a fee of 20 shows 收探访费 20元.
        helper.setText(R.id.textOne, item.dpmc)
                .setText(R.id.textTwo, "收探访费 " + item.fee + "元");
        helper.addOnClickListener(R.id.cnRel);
    }

}
