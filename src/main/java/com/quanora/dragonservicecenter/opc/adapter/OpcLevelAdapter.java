/*
 * Shows a list of fee levels in which exactly one row, picked by index, is highlighted. Each
 * string item carries several comma-separated fields, and convert() reads the level name and the
 * amount from them. Calling setChecked moves the highlight by redrawing every row.
 */
package com.quanora.dragonservicecenter.opc.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class OpcLevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OpcLevelAdapter(@Nullable List<String> data) {
        super(R.layout.item_opc_fee, data);
    }

    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected until setChecked
     * is called. A value outside the list's range highlights nothing.
     */
    private int checked = 0;

    /**
     * Calls notifyDataSetChanged so that both the old and the new selected rows are redrawn.
     */
    public void setChecked(int checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The adapter position is compared with checked. Both the checkmark and the accent or grey
        // styling follow that one comparison.
        int position = helper.getAdapterPosition();
        helper.setVisible(R.id.iv_checked, position == checked);
        if (position == checked) {
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.colorAccent));
            helper.setTextColor(R.id.tv_money_text, ContextCompat.getColor(mContext, R.color.colorAccent));
            helper.setBackgroundRes(R.id.container, R.drawable.bg_join_radius);
        } else {
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.text_74));
            helper.setTextColor(R.id.tv_money_text, ContextCompat.getColor(mContext, R.color.text_74));
            helper.setBackgroundRes(R.id.container, R.drawable.bg_login_container);
        }

        // Each item needs at least three comma-separated parts: index 1 is the level and index 2
        // is the amount. For "a,Gold,199", tv_level shows "Gold" and tv_money shows "199". Index 0
        // is not shown.
        String[] s = item.split(",");
        helper.setText(R.id.tv_money, s[2]);
        helper.setText(R.id.tv_level, s[1]);
    }
}
