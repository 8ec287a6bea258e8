/*
 * Shows selectable PK durations in seconds and highlights the one equal to selectTime, which
 * defaults to 300. setSelectTime changes the selection and redraws every row, so exactly the
 * matching entries change color.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class PkTimerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * With data such as 60, 300 and 600, the 300 row is highlighted until setSelectTime is called.
     */
    private int selectTime = 300;

    public PkTimerAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_pk_timer, data);
    }

    public void setSelectTime(int selectTime) {
        this.selectTime = selectTime;
        notifyDataSetChanged();
    }

    public int getSelectTime() {
        return selectTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each entry is shown as a number of seconds, for example 120 becomes "120s".
        helper.setText(R.id.tv_time, item + "s");
        // Unboxes the Integer, so a null item would throw; both branches set text and background
        // color so recycled rows never keep an old highlight.
        if (selectTime == item) {
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.red_primary));
            helper.setBackgroundColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.color_433965));
        } else {
            helper.setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.bg_sheet));
        }
    }
}
