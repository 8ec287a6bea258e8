/*
 * Holds the views of one day cell, each looked up once by id in the constructor so the adapter
 * binding this holder can fill them without calling findViewById again.
 */
package com.quanora.dragonservicecenter.zi.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;

public class DayTimeViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_room_num;
    public TextView tv_state;
    public LinearLayout select_ly_day;//当前布局
    public TextView select_txt_day;//当前时间

    public DayTimeViewHolder(View itemView) {
        super(itemView);
        select_ly_day = itemView.findViewById(R.id.select_ly_day);
        select_txt_day = itemView.findViewById(R.id.select_txt_day);
        tv_room_num = itemView.findViewById(R.id.tv_room_num);
        tv_state = itemView.findViewById(R.id.tv_state);
    }
}
