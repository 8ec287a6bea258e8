/*
 * Shows plain strings in item_trade rows, with a check icon on the row whose position matches the
 * value last passed to selectItem.
 */
package com.quanora.dragonservicecenter.business.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class SelectorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is checked until selectItem is called.
     */
    private int p = 0;

    public SelectorAdapter(@Nullable List<String> data) {
        super(R.layout.item_trade, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        helper.setVisible(R.id.iv_selector, p == helper.getAdapterPosition());
    }

    /**
     * Rebinds every row so the icon moves to the new position.
     */
    public void selectItem(int p) {
        this.p = p;
        notifyDataSetChanged();
    }
}
