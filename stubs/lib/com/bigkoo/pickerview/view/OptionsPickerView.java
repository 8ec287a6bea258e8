// Stands in for Android-PickerView 4.1.x OptionsPickerView (not served by any registry): a list
// dialog of the first-level options, then (when second-level lists were given) a list of the
// chosen option's sub options; the chosen indexes go to the listeners.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private final OnOptionsSelectChangeListener changeListener;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
        this.changeListener = changeListener;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1 = options1Items == null ? new ArrayList<T>() : options1Items;
        this.options2 = options2Items;
    }

    /**
     * Unlike the library's wheel dialog with submit and cancel buttons, this shows tappable lists:
     * a tap picks at once, no third level is offered (option 3 is always 0), and the view handed
     * to the listener is the dialog's ListView, not the submit button.
     */
    public void show() {
        list(options1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int o1) {
                if (changeListener != null) {
                    changeListener.onOptionsSelectChanged(o1, 0, 0);
                }
                if (options2 == null || o1 >= options2.size() || options2.get(o1) == null) {
                    done(dialog, o1, 0);
                    return;
                }
                list(options2.get(o1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int o2) {
                        if (changeListener != null) {
                            changeListener.onOptionsSelectChanged(o1, o2, 0);
                        }
                        done(dialog2, o1, o2);
                    }
                });
            }
        });
    }

    private void done(DialogInterface dialog, int o1, int o2) {
        if (listener != null) {
            ListView view = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : null;
            listener.onOptionsSelect(o1, o2, 0, view);
        }
    }

    private void list(List<T> items, DialogInterface.OnClickListener onPick) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(context).setTitle(title).setItems(labels, onPick).show();
    }
}
