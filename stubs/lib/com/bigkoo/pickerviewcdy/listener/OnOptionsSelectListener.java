// Stands in for the renamed Android-PickerView copy "pickerviewcdy" OnOptionsSelectListener (no
// registry serves it).
package com.bigkoo.pickerviewcdy.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
