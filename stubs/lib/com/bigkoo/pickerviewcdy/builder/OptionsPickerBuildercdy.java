// Stands in for the renamed Android-PickerView copy "pickerviewcdy" OptionsPickerBuildercdy (no
// registry serves it): builds an OptionsPickerViewcdy; of the look settings only the title text is
// used by the stand-in dialog.
package com.bigkoo.pickerviewcdy.builder;

import android.content.Context;

import com.bigkoo.pickerviewcdy.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerviewcdy.listener.OnOptionsSelectListener;
import com.bigkoo.pickerviewcdy.view.OptionsPickerViewcdy;

public class OptionsPickerBuildercdy {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private OnOptionsSelectChangeListener changeListener;
    private String title;

    public OptionsPickerBuildercdy(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuildercdy setOptionsSelectChangeListener(OnOptionsSelectChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public OptionsPickerBuildercdy setTitleText(String title) {
        this.title = title;
        return this;
    }

    /**
     * The color is ignored in this stub, whereas Android-PickerView's builder applies it to the
     * title text.
     */
    public OptionsPickerBuildercdy setTitleColor(int color) {
        return this;
    }

    public OptionsPickerBuildercdy setSubmitColor(int color) {
        return this;
    }

    public OptionsPickerBuildercdy setCancelColor(int color) {
        return this;
    }

    public OptionsPickerBuildercdy setTextColorOut(int color) {
        return this;
    }

    public OptionsPickerBuildercdy setTextColorCenter(int color) {
        return this;
    }

    public OptionsPickerBuildercdy setTitleSize(int size) {
        return this;
    }

    public OptionsPickerBuildercdy setItemVisibleCount(int count) {
        return this;
    }

    public OptionsPickerBuildercdy setContentTextSize(int size) {
        return this;
    }

    /**
     * All three flags are ignored here; in Android-PickerView they make each wheel loop around
     * past its ends.
     */
    public OptionsPickerBuildercdy setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    public <T> OptionsPickerViewcdy<T> build() {
        return new OptionsPickerViewcdy<>(context, title, listener, changeListener);
    }
}
