// Stands in for the renamed Android-PickerView copy "pickerviewcdy" OptionsPickerViewcdy (no
// registry serves it): the original's OptionsPickerView, built with the copy's listeners.
package com.bigkoo.pickerviewcdy.view;

import android.content.Context;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerviewcdy.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerviewcdy.listener.OnOptionsSelectListener;

public class OptionsPickerViewcdy<T> extends OptionsPickerView<T> {

    public OptionsPickerViewcdy(Context context, String title, OnOptionsSelectListener listener,
                                OnOptionsSelectChangeListener changeListener) {
        super(context, title, listener, changeListener);
    }
}
