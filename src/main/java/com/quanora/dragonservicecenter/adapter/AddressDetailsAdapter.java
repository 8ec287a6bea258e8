/*
 * Lists map search results, with each row showing the place name, three spaces, then its address.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

/**
 * 地址详情列表
 */
public class AddressDetailsAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public AddressDetailsAdapter(@Nullable List<PoiInfo> data) {
        super(R.layout.simple_text_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        // A literal "null" address string is shown as empty, so a result with name Park and
        // address "null" reads "Park   ".
        String address = "null".equals(item.address) ? "" : item.address;
        helper.setText(R.id.text, item.name + "   " + address);
    }
}
