// Stands in for Android-PickerView 4.1.x TimePickerView (not served by any registry): a dialog with
// a date picker and/or a time picker (per the builder's type); OK reports the chosen Date.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final boolean[] type;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public void show() {
        final boolean date = type[0] || type[1] || type[2];
        // type[5] is never read, so no seconds are offered and the reported Date always has second
        // and millisecond 0, whereas the library's wheels can pick seconds.
        final boolean time = type[3] || type[4];
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        final LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (date) {
            content.addView(datePicker);
        }
        if (time) {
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
                        c.set(Calendar.SECOND, 0);
                        c.set(Calendar.MILLISECOND, 0);
                        if (date) {
                            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                        if (time) {
                            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            c.set(Calendar.MINUTE, timePicker.getMinute());
                        } else {
                            c.set(Calendar.HOUR_OF_DAY, 0);
                            c.set(Calendar.MINUTE, 0);
                        }
                        if (listener != null) {
                            // The view passed on is the pickers' layout, where the library passes
                            // the clicked submit button.
                            listener.onTimeSelect(c.getTime(), content);
                        }
                    }
                })
                .show();
    }
}
