/*
 * Binds each shop record of a spread-data list to one item_spread_data row. Each row shows the
 * shop's name, a 1-based rank and a registration line built from its online timestamp and area.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.SpreadData;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class SpreadShopDataAdapter extends BaseQuickAdapter<SpreadData.ShopData, BaseViewHolder> {

    public SpreadShopDataAdapter(@Nullable List<SpreadData.ShopData> data) {
        super(R.layout.item_spread_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpreadData.ShopData item) {
        helper.setText(R.id.tv_shop_name, item.orgName);
        // The rank comes from the holder's adapter position plus one, so the row at position 0
        // shows 1. The item itself does not supply the rank.
        helper.setText(R.id.tv_position, String.valueOf(helper.getAdapterPosition() + 1));
        // onlineTime goes through Long.valueOf and is formatted as epoch milliseconds, in the
        // device's default time zone and locale. A value that Long.valueOf cannot parse throws
        // NumberFormatException here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        helper.setText(R.id.tv_info, "注册信息：" + sdf.format(Long.valueOf(item.onlineTime)) + " | " + item.area);
    }
}
