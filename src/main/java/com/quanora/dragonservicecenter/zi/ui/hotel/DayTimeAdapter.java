/*
 * Binds one cell per day of a hotel check-in/check-out calendar and turns taps into a date range.
 * The range lives in the static HotelOrderXdActivity.startDay and stopDay, which every adapter
 * instance reads and writes. A start year of 0 means nothing is picked, and a stop year of -1
 * means no end is picked. Each tap edits these two objects and then posts an UpdataCalendar event,
 * and onBindViewHolder styles each cell by comparing its date and month position with them. A tap
 * therefore changes the range, and the cells show it once they are bound again.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.zi.bean.DayTimeEntity;
import com.quanora.dragonservicecenter.zi.bean.UpdataCalendar;
import com.quanora.dragonservicecenter.zi.holder.DayTimeViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {
    /**
     * Backing list. Its order fixes the adapter position that is stored as dayPosition on a tap. A
     * null list is allowed and counts as zero items.
     */
    private ArrayList<DayTimeEntity> days;
    /**
     * Used to inflate cells and to resolve colour resources in onBindViewHolder.
     */
    private Context context;

    public DayTimeAdapter(ArrayList<DayTimeEntity> days, Context context) {
        this.days = days;
        this.context = context;
    }

    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the cell the parent's layout params
        // without attaching it; RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_selectday, viewGroup, false);

        return new DayTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DayTimeViewHolder viewHolder, final int position) {
        // A day of 0 marks a filler cell that pads the grid. Its day and room texts are cleared
        // and its layout is disabled, so the click listener below never fires for it.
        final DayTimeEntity dayTimeEntity = days.get(position);
        if (dayTimeEntity.getDay() != 0) {
            viewHolder.select_txt_day.setText(dayTimeEntity.getDay() + "");
            viewHolder.tv_room_num.setText(dayTimeEntity.getRoomNum() + "间");
            viewHolder.select_ly_day.setEnabled(true);
        } else {
            viewHolder.select_txt_day.setText("");
            viewHolder.tv_room_num.setText("");
            viewHolder.select_ly_day.setEnabled(false);
        }
        viewHolder.select_ly_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 开始日期和结束日期
                if (HotelOrderXdActivity.startDay.getYear() == 0) {
                    HotelOrderXdActivity.startDay.setDay(dayTimeEntity.getDay());
                    HotelOrderXdActivity.startDay.setMonth(dayTimeEntity.getMonth());
                    HotelOrderXdActivity.startDay.setYear(dayTimeEntity.getYear());
                    HotelOrderXdActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                    HotelOrderXdActivity.startDay.setDayPosition(position);
                } else if (HotelOrderXdActivity.startDay.getYear() > 0 && HotelOrderXdActivity.stopDay.getYear() == -1) {
                    // A later year is always after the start, whatever the month and day.
                    if (dayTimeEntity.getYear() > HotelOrderXdActivity.startDay.getYear()) {
                        HotelOrderXdActivity.stopDay.setDay(dayTimeEntity.getDay());
                        HotelOrderXdActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                        HotelOrderXdActivity.stopDay.setYear(dayTimeEntity.getYear());
                        HotelOrderXdActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        HotelOrderXdActivity.stopDay.setDayPosition(position);
                    } else if (dayTimeEntity.getYear() == HotelOrderXdActivity.startDay.getYear()) {
                        if (dayTimeEntity.getMonth() > HotelOrderXdActivity.startDay.getMonth()) {
                            HotelOrderXdActivity.stopDay.setDay(dayTimeEntity.getDay());
                            HotelOrderXdActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                            HotelOrderXdActivity.stopDay.setYear(dayTimeEntity.getYear());
                            HotelOrderXdActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            HotelOrderXdActivity.stopDay.setDayPosition(position);
                        } else if (dayTimeEntity.getMonth() == HotelOrderXdActivity.startDay.getMonth()) {
                            // Using >= lets the end fall on the start day itself. Binding then
                            // treats that cell as the combined start/stop case.
                            if (dayTimeEntity.getDay() >= HotelOrderXdActivity.startDay.getDay()) {
                                HotelOrderXdActivity.stopDay.setDay(dayTimeEntity.getDay());
                                HotelOrderXdActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                                HotelOrderXdActivity.stopDay.setYear(dayTimeEntity.getYear());
                                HotelOrderXdActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                HotelOrderXdActivity.stopDay.setDayPosition(position);
                            } else {
                                HotelOrderXdActivity.startDay.setDay(dayTimeEntity.getDay());
                                HotelOrderXdActivity.startDay.setMonth(dayTimeEntity.getMonth());
                                HotelOrderXdActivity.startDay.setYear(dayTimeEntity.getYear());
                                HotelOrderXdActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                HotelOrderXdActivity.startDay.setDayPosition(position);

                                // Every stop field goes back to -1, so the range check during
                                // binding sees no end and no cell between dates is highlighted.
                                HotelOrderXdActivity.stopDay.setDay(-1);
                                HotelOrderXdActivity.stopDay.setMonth(-1);
                                HotelOrderXdActivity.stopDay.setYear(-1);
                                HotelOrderXdActivity.stopDay.setMonthPosition(-1);
                                HotelOrderXdActivity.stopDay.setDayPosition(-1);
                            }
                        } else {
                            HotelOrderXdActivity.startDay.setDay(dayTimeEntity.getDay());
                            HotelOrderXdActivity.startDay.setMonth(dayTimeEntity.getMonth());
                            HotelOrderXdActivity.startDay.setYear(dayTimeEntity.getYear());
                            HotelOrderXdActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            HotelOrderXdActivity.startDay.setDayPosition(position);

                            HotelOrderXdActivity.stopDay.setDay(-1);
                            HotelOrderXdActivity.stopDay.setMonth(-1);
                            HotelOrderXdActivity.stopDay.setYear(-1);
                            HotelOrderXdActivity.stopDay.setMonthPosition(-1);
                            HotelOrderXdActivity.stopDay.setDayPosition(-1);
                        }
                    } else {
                        // The tapped year is before the start year, so the tap restarts the
                        // selection from this day.
                        HotelOrderXdActivity.startDay.setDay(dayTimeEntity.getDay());
                        HotelOrderXdActivity.startDay.setMonth(dayTimeEntity.getMonth());
                        HotelOrderXdActivity.startDay.setYear(dayTimeEntity.getYear());
                        HotelOrderXdActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        HotelOrderXdActivity.startDay.setDayPosition(position);

                        HotelOrderXdActivity.stopDay.setDay(-1);
                        HotelOrderXdActivity.stopDay.setMonth(-1);
                        HotelOrderXdActivity.stopDay.setYear(-1);
                        HotelOrderXdActivity.stopDay.setMonthPosition(-1);
                        HotelOrderXdActivity.stopDay.setDayPosition(-1);
                    }
                } else if (HotelOrderXdActivity.startDay.getYear() > 0 && HotelOrderXdActivity.startDay.getYear() > 1) {
                    HotelOrderXdActivity.startDay.setDay(dayTimeEntity.getDay());
                    HotelOrderXdActivity.startDay.setMonth(dayTimeEntity.getMonth());
                    HotelOrderXdActivity.startDay.setYear(dayTimeEntity.getYear());
                    HotelOrderXdActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                    HotelOrderXdActivity.startDay.setDayPosition(position);

                    HotelOrderXdActivity.stopDay.setDay(-1);
                    HotelOrderXdActivity.stopDay.setMonth(-1);
                    HotelOrderXdActivity.stopDay.setYear(-1);
                    HotelOrderXdActivity.stopDay.setMonthPosition(-1);
                    HotelOrderXdActivity.stopDay.setDayPosition(-1);
                }
                // The adapter never calls notifyDataSetChanged itself; the event is the only
                // signal that the static range changed.
                EventBus.getDefault().post(new UpdataCalendar());
            }
        });
        // 开始结束 日期相同
        if (HotelOrderXdActivity.startDay.getYear() == dayTimeEntity.getYear()
                && HotelOrderXdActivity.startDay.getMonth() == dayTimeEntity.getMonth()
                && HotelOrderXdActivity.startDay.getDay() == dayTimeEntity.getDay()
                && HotelOrderXdActivity.stopDay.getYear() == dayTimeEntity.getYear()
                && HotelOrderXdActivity.stopDay.getMonth() == dayTimeEntity.getMonth()
                && HotelOrderXdActivity.stopDay.getDay() == dayTimeEntity.getDay()) {
            // Start and stop are the same day, so one combined background marks both ends.
            viewHolder.select_ly_day.setBackgroundResource(R.drawable.bg_time_startstop);
            viewHolder.tv_room_num.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.select_txt_day.setTextColor(context.getResources().getColor(R.color.white));
        } else if (HotelOrderXdActivity.startDay.getYear() == dayTimeEntity.getYear()
                &&HotelOrderXdActivity. startDay.getMonth() == dayTimeEntity.getMonth()
                && HotelOrderXdActivity.startDay.getDay() == dayTimeEntity.getDay()) {
            // Start cell: the state label and the white text mark check-in.
            viewHolder.tv_state.setText("入住");
            viewHolder.select_ly_day.setBackgroundResource(R.drawable.bg_time_start);
            viewHolder.tv_room_num.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.select_txt_day.setTextColor(context.getResources().getColor(R.color.white));
        } else if (HotelOrderXdActivity.stopDay.getYear() == dayTimeEntity.getYear()
                &&HotelOrderXdActivity. stopDay.getMonth() == dayTimeEntity.getMonth()
                && HotelOrderXdActivity.stopDay.getDay() == dayTimeEntity.getDay()) {
            // End cell: the state label and the white text mark check-out.
            viewHolder.tv_state.setText("离店");
            viewHolder.select_ly_day.setBackgroundResource(R.drawable.bg_time_stop);
            viewHolder.tv_room_num.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.select_txt_day.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Only months from the start month position through the stop month position can hold
            // highlighted days. With no end picked, the stop month position is -1, so every cell
            // with a month position of 0 or more falls to the white branch.
            if (dayTimeEntity.getMonthPosition() >= HotelOrderXdActivity.startDay.getMonthPosition()
                    && dayTimeEntity.getMonthPosition() <= HotelOrderXdActivity.stopDay.getMonthPosition()) {
                // Holders are recycled, so a label left over from a start or end cell must be
                // cleared here.
                viewHolder.tv_state.setText("");
                if (dayTimeEntity.getMonthPosition() == HotelOrderXdActivity.startDay.getMonthPosition()
                        && dayTimeEntity.getMonthPosition() == HotelOrderXdActivity.stopDay.getMonthPosition()) {
                    // Start and end are in the same month, and only the days strictly between them
                    // are blue. With a start on day 5 and an end on day 9, days 6, 7 and 8 are
                    // blue, and the others in that month stay white.
                    if (dayTimeEntity.getDay() > HotelOrderXdActivity.startDay.getDay()
                            && dayTimeEntity.getDay() < HotelOrderXdActivity.stopDay.getDay()) {
                        viewHolder.select_ly_day.setBackgroundResource(R.color.bg_center_blue);
                    } else {
                        viewHolder.select_ly_day.setBackgroundResource(R.color.white);
                        viewHolder.select_txt_day.setTextColor(context.getResources().getColor(R.color.txtColor));
                    }
                } else {
                    if (HotelOrderXdActivity.startDay.getMonthPosition() == HotelOrderXdActivity.stopDay.getMonthPosition()) {
                        return;
                    }
                    // The range crosses months. In the start month, days after the start are blue.
                    if (dayTimeEntity.getMonthPosition() == HotelOrderXdActivity.startDay.getMonthPosition()
                            && dayTimeEntity.getDay() > HotelOrderXdActivity.startDay.getDay()) {
                        viewHolder.select_ly_day.setBackgroundResource(R.color.bg_center_blue);
                    } else if (dayTimeEntity.getMonthPosition() == HotelOrderXdActivity.stopDay.getMonthPosition()
                            && dayTimeEntity.getDay() < HotelOrderXdActivity.stopDay.getDay()) {
                        // In the end month, filler cells (day 0) also satisfy day < stop day, so
                        // they are kept white here instead of being painted blue.
                        if (dayTimeEntity.getDay() <= 0) {
                            viewHolder.select_ly_day.setBackgroundResource(R.color.white);
                            viewHolder.select_txt_day.setTextColor(context.getResources().getColor(R.color.txtColor));
                        } else {
                            viewHolder.select_ly_day.setBackgroundResource(R.color.bg_center_blue);
                        }
                    } else if (dayTimeEntity.getMonthPosition() == HotelOrderXdActivity.startDay.getMonthPosition()
                            || dayTimeEntity.getMonthPosition() == HotelOrderXdActivity.stopDay.getMonthPosition()) {
                        // Days before the start in the start month, or after the end in the end
                        // month, lie outside the range.
                        viewHolder.select_ly_day.setBackgroundResource(R.color.white);
                        viewHolder.select_txt_day.setTextColor(context.getResources().getColor(R.color.txtColor));
                    } else {
                        // Months strictly between the start month and the end month are blue
                        // throughout.
                        viewHolder.select_ly_day.setBackgroundResource(R.color.bg_center_blue);
                    }
                }
            } else {
                // Outside the month range, reset every style, since a recycled holder may carry
                // blue or start/end styling.
                viewHolder.tv_state.setText("");
                viewHolder.select_ly_day.setBackgroundResource(R.color.white);
                viewHolder.select_txt_day.setTextColor(context.getResources().getColor(R.color.txtColor));
            }
        }
    }

    @Override
    public int getItemCount() {
        return days != null ? days.size() : 0;
    }
}
