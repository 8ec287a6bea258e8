// Stands in for the renamed Android-PickerView copy "pickerviewcdy" OnOptionsSelectListener (no
// registry serves it): the same callback as the original's.
package com.bigkoo.pickerviewcdy.listener;

public interface OnOptionsSelectListener extends com.bigkoo.pickerview.listener.OnOptionsSelectListener {
}
