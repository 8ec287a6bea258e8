// Stands in for Android-PickerView's wheelview IPickerViewData (not served by any registry): an
// option that gives its own display text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
