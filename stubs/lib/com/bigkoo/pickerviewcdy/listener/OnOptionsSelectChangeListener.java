// Stands in for the renamed Android-PickerView copy "pickerviewcdy" OnOptionsSelectChangeListener
// (no registry serves it): the same callback as the original's.
package com.bigkoo.pickerviewcdy.listener;

public interface OnOptionsSelectChangeListener extends com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener {
}
