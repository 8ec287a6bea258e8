/*
 * Lists trade names as single-choice rows, marking the selected one with an indicator icon.
 */
package com.quanora.dragonservicecenter.adapter.longshi;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.TradeBean;

import java.util.List;

public class TradeAdapter extends BaseQuickAdapter<TradeBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected before any selectItem call.
     */
    private int selectedPosition = 0;

    public TradeAdapter(@Nullable List<TradeBean> data) {
        super(R.layout.item_trade, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, TradeBean item) {
        helper.setText(R.id.tv_name,item.value);
        helper.setVisible(R.id.iv_selector, selectedPosition == helper.getAdapterPosition());
    }

    /**
     * Example: selectItem(3) stores 3 and rebinds every row; only the row whose adapter position
     * is 3 shows the icon.
     */
    public void selectItem(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}
