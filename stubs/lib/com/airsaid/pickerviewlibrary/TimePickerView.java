// Stands in for airsaid PickerView 1.0.x TimePickerView (not served by any registry): a dialog with
// a date picker (and a time picker for Type.ALL); OK reports the chosen Date.
package com.airsaid.pickerviewlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the framework DatePicker, plus a 24-hour TimePicker for ALL, in a scrolling AlertDialog
 * instead of the library's wheels; OK builds the Date from the pickers.
 */
public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(datePicker);
        if (type == Type.ALL) {
            content.addView(timePicker);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        new AlertDialog.Builder(context)
                .setView(scroll)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        // clear() zeroes the seconds and milliseconds, so a YEAR_MONTH_DAY pick
                        // gives local midnight of that day.
                        c.clear();
                        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (type == Type.ALL) {
                            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            c.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        if (listener != null) {
                            listener.onTimeSelect(c.getTime());
                        }
                    }
                })
                .show();
    }
}
