// Stands in for the renamed Android-PickerView copy "pickerviewcdy" OnOptionsSelectChangeListener
// (no registry serves it).
package com.bigkoo.pickerviewcdy.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
