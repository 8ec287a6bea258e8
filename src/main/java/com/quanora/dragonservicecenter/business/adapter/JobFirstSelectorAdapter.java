/*
 * Lists first-level JobSelector entries and marks the row at the position set through selectItem
 * as selected, with red text and the v_selector bar; every other row gets white text with the bar
 * hidden.
 */
package com.quanora.dragonservicecenter.business.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.JobSelector;

import java.util.List;

public class JobFirstSelectorAdapter extends BaseQuickAdapter<JobSelector,BaseViewHolder> {

    /**
     * Selected adapter position; it starts at 0, so the first row shows as selected before
     * selectItem is ever called.
     */
    private int p = 0;

    public JobFirstSelectorAdapter(@Nullable List<JobSelector> data) {
        super(R.layout.item_job_first_selector, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobSelector item) {
        helper.setText(R.id.tv_name,item.tradeName);
        if (p == helper.getAdapterPosition()){
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext,R.color.red_primary));
            helper.setVisible(R.id.v_selector,true);
        }else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext,R.color.white));
            helper.setVisible(R.id.v_selector,false);
        }
    }

    /**
     * Redraws every row, since both the old and the new selected rows must change.
     */
    public void selectItem(int p){
        this.p = p;
        notifyDataSetChanged();
    }
}
