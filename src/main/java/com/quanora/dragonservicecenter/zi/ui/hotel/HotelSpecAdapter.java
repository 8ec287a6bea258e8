/*
 * Lists hotel room specifications, each row showing the value names and a price with two decimals.
 * It exposes the submit button's taps through the adapter's child-click mechanism.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.SkuBean;

import java.text.DecimalFormat;
import java.util.List;

public class HotelSpecAdapter  extends BaseQuickAdapter<SkuBean, BaseViewHolder> {
    public HotelSpecAdapter(@Nullable List<SkuBean> data) {
        super(R.layout.adapter_hotel_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuBean item) {
        helper.setText(R.id.tv_valueNames,item.valueNames);
        DecimalFormat df = new DecimalFormat("0.00");
        // Parses the price text and formats it with two decimals; for example "88.5" becomes
        // "88.50". Text that is not a number makes Double.valueOf throw.
        helper.setText(R.id.tv_price,df.format(Double.valueOf(item.price)));
        // Registers the child view so the child-click listener set on this adapter receives taps
        // on it.
        helper.addOnClickListener(R.id.tv_submit);
    }
}
