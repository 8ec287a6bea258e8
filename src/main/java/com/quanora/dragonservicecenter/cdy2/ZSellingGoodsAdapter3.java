/*
 * Shows each TabString as one adapter_catering_goods2 row whose ggTxt text is the item's whoName;
 * BaseQuickAdapter calls convert for each row it binds.
 */
package com.quanora.dragonservicecenter.cdy2;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class ZSellingGoodsAdapter3 extends BaseQuickAdapter<TabString,BaseViewHolder> {

    public ZSellingGoodsAdapter3(@Nullable List<TabString> data) {
        super(R.layout.adapter_catering_goods2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabString item) {
        helper.setText(R.id.ggTxt,item.whoName);
    }
}
