package com.quanora.dragonservicecenter.cdy2.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A first-level category for a picker. getPickerViewText shows cateName, and secondCodeList
 * carries its TwoBean second-level entries.
 */
public class OneBean  implements IPickerViewData {
    public String cateCode;
    public String cateName;
    public List<TwoBean> secondCodeList;

    @Override
    public String getPickerViewText() {
        return cateName;
    }
}
