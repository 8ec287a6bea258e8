/*
 * Shows plain strings in item_trade rows and checks only the row whose adapter position equals the
 * stored selection, which selectItem sets.
 */
package com.quanora.dragonservicecenter.business.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class SelectorAdapterDia extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows the check icon before any selection is made.
     */
    private int p = 0;

    public SelectorAdapterDia(@Nullable List<String> data) {
        super(R.layout.item_trade, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        helper.setVisible(R.id.iv_selector, p == helper.getAdapterPosition());
    }

    /**
     * Stores the new position and rebinds all rows, hiding the icon on the old row.
     */
    public void selectItem(int p) {
        this.p = p;
        notifyDataSetChanged();
    }
}
