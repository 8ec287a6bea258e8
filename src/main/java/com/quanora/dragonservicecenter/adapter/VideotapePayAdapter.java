/*
 * Shows payment options stored as plain strings of the form "months,price"; convert splits each
 * one into a price label and a duration label.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class VideotapePayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VideotapePayAdapter(@Nullable List<String> data) {
        super(R.layout.item_videotape_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each entry must contain a comma: "3,99" splits into ["3","99"], so the price label reads
        // 99 and the duration label reads 3 plus the months suffix; with no comma, index 1 is out
        // of range.
        String[] itemAndPrice = item.split(",");
        helper.setText(R.id.tv_money,itemAndPrice[1]);
        helper.setText(R.id.tv_time,itemAndPrice[0]+"个月");

    }
}
