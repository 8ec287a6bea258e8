/*
 * Shows each string in the list as one item_job_tag row, with the string as the tv_welfare text;
 * JobManagerAdapter fills it with one listing's technical and welfare tags.
 */
package com.quanora.dragonservicecenter.business.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class JobTagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public JobTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_job_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_welfare, item);
    }
}
