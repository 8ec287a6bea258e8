/*
 * Lists second-level JobSelector entries. The row at the selected position gets red text plus both
 * the v_selector bar and the iv_selector icon, while every other row gets white text with both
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

public class JobSecondSelectorAdapter extends BaseQuickAdapter<JobSelector, BaseViewHolder> {

    /**
     * Selected adapter position; it is 0 by default, so the first row starts out selected.
     */
    private int p = 0;

    public JobSecondSelectorAdapter(@Nullable List<JobSelector> data) {
        super(R.layout.item_job_second_selector, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobSelector item) {
        helper.setText(R.id.tv_name, item.tradeName);
        if (p == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red_primary));
            helper.setVisible(R.id.v_selector, true);
            helper.setVisible(R.id.iv_selector, true);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            helper.setVisible(R.id.v_selector, false);
            helper.setVisible(R.id.iv_selector, false);
        }
    }

    /**
     * Stores the position and rebinds all rows, so the previous selection's highlight is cleared.
     */
    public void selectItem(int p) {
        this.p = p;
        notifyDataSetChanged();
    }
}
