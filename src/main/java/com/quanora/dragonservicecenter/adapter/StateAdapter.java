/*
 * Shows a list of state names and marks at most one row as chosen by making that row's selector
 * icon visible.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.StateBean;

import java.util.List;

public class StateAdapter extends BaseQuickAdapter<StateBean, BaseViewHolder> {


    /**
     * Position of the chosen row. The value -1 matches no adapter position, so no row shows the
     * selector until setClickP is called.
     */
    private int clickP=-1;

    public StateAdapter(@Nullable List<StateBean> data) {
        super(R.layout.item_state, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StateBean item) {

        helper.setVisible(R.id.iv_selector,helper.getAdapterPosition()==clickP);
        helper.setText(R.id.tv_title,item.name);

     }
    /**
     * Stores the new choice and rebinds every row, so the previously chosen row hides its icon and
     * the new row shows it.
     */
    public void setClickP(int p){
        this.clickP=p;
        notifyDataSetChanged();
    }
}
