/*
 * Holds one month block: a month label plus a nested RecyclerView that gets its grid layout here,
 * so the code binding this holder only needs to give the nested list its day cells.
 */
package com.quanora.dragonservicecenter.zi.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;

public class MonthTimeViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView plan_time_recycler_content;
    public TextView plan_time_txt_month;

    public Context context;

    public MonthTimeViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        plan_time_recycler_content = itemView.findViewById(R.id.plan_time_recycler_content);
        plan_time_txt_month = itemView.findViewById(R.id.plan_time_txt_month);

        // seven columns, one per weekday
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7, OrientationHelper.VERTICAL, false);

        // The layout manager is attached once when the holder is created, not at bind time, so a
        // recycled holder keeps the same grid.
        plan_time_recycler_content.setLayoutManager(gridLayoutManager);

    }
}
