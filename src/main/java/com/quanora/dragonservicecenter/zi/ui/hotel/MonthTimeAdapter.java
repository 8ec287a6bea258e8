/*
 * Builds a scrolling list of months, where each row shows a year/month title and a nested day grid
 * whose cells are built here from that month's per-day counts and handed to a DayTimeAdapter.
 * Blank cells pad the grid so the 1st sits under its weekday column, and each dated cell is tagged
 * as weekend or weekday.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.zi.bean.DayTimeEntity;
import com.quanora.dragonservicecenter.zi.bean.GetHotelCountByMonthBean;
import com.quanora.dragonservicecenter.zi.holder.MonthTimeViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder> {
    /**
     * One entry per row, giving year and month as numeric strings plus an infos list of day/count
     * pairs; a null list yields zero rows.
     */
    private List<GetHotelCountByMonthBean> datas;
    private Context context;

    public MonthTimeAdapter(List<GetHotelCountByMonthBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public MonthTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_timeplan, parent, false);
        return new MonthTimeViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(MonthTimeViewHolder holder, int position) {
        GetHotelCountByMonthBean item = datas.get(position);
        holder.plan_time_txt_month.setText(item.year+ "年" + item.month + "月");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, Integer.valueOf(item.year));
        // Calendar.MONTH is zero-based, item.month is one-based
        c.set(Calendar.MONTH, Integer.valueOf(item.month) - 1);
        c.set(Calendar.DATE, 1);
        int n = c.get(Calendar.DAY_OF_WEEK);//获取1号星期几
        ArrayList<DayTimeEntity> datalist = new ArrayList<>();
        //填补月前几天的数据
        for(int i = 0; i < n -1 ; i++){
            // Padding cells carry count "0", day 0 and type 3; for example, a Wednesday 1st gives
            // DAY_OF_WEEK 4, so three blanks fill the Sunday to Tuesday columns, while a Sunday
            // 1st adds none.
            datalist.add(new DayTimeEntity("0",0,Integer.valueOf(item.month),Integer.valueOf(item.year),position, 3));
        }
        // Stepping to the next month and then setting the day to 0 rolls back through the lenient
        // calendar to this month's last day; for example, March 1 becomes April 1, then April 0
        // resolves to March 31.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH)+1);
        c.set(Calendar.DATE, c.get(Calendar.DATE)-1);
        // resolve the pending fields so the calendar is back on this month's last day
        c.getTimeInMillis();
        // Cells follow infos order, so grid positions match days only if infos is in ascending day
        // order; each day string is parsed with Integer.valueOf, which throws
        // NumberFormatException on non-numeric text.
        for(int t = 0; t < datas.get(position).infos.size(); t++){
                // move to the day being added so its weekday is checked
                c.set(Calendar.DATE, Integer.valueOf(datas.get(position).infos.get(t).day));
                // DAY_OF_WEEK 7 is Saturday and 1 is Sunday, so those days get type 0 and all
                // other days get type 1.
                if (c.get(Calendar.DAY_OF_WEEK) == 7 || c.get(Calendar
                        .DAY_OF_WEEK) == 1) {
                    //周末价格
                    datalist.add(new DayTimeEntity(datas.get(position).infos.get(t).count,
                            Integer.valueOf(datas.get(position).infos.get(t).day)
                            , Integer.valueOf(item.month), Integer.valueOf(item.year),
                            position, 0));

                }else {
                    //平日价格
                    datalist.add(new DayTimeEntity(datas.get(position).infos.get(t).count,
                            Integer.valueOf(datas.get(position).infos.get(t).day)
                            , Integer.valueOf(item.month),
                            Integer.valueOf(item.year),
                            position, 1));


            }
        }
        // A fresh nested adapter is built on every bind, so a recycled holder always shows the day
        // list for its current position.
        DayTimeAdapter dayTimeAdapter = new DayTimeAdapter(datalist, context);
        holder.plan_time_recycler_content.setAdapter(dayTimeAdapter);
    }
    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }
}
