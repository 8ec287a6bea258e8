// Stands in for the renamed Android-PickerView copy "pickerviewcdy" OptionsPickerViewcdy (no
// registry serves it): a list dialog of the options; the chosen index goes to the listeners.
package com.bigkoo.pickerviewcdy.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerviewcdy.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerviewcdy.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerViewcdy<T> {

    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private List<T> options = new ArrayList<>();

    public OptionsPickerViewcdy(Context context, String title, OnOptionsSelectListener listener,
                                OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    public void setPicker(List<T> options1Items) {
        this.options = options1Items == null ? new ArrayList<T>() : options1Items;
    }

    public void show() {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        new AlertDialog.Builder(context).setTitle(title).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (changeListener != null) {
                    changeListener.onOptionsSelectChanged(which, 0, 0);
                }
                if (listener != null) {
                    listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                }
            }
        }).show();
    }
}
