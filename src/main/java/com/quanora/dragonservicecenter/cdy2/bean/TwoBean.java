/*
 * A second-level category for the picker; getPickerViewText returns cateName, which is shown as
 * the row text.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class TwoBean implements IPickerViewData {
    public String cateCode;
    public String cateName;

    @Override
    public String getPickerViewText() {
        return cateName;
    }


}
