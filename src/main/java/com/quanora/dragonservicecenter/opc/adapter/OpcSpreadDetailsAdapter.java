/*
 * Fills an item_opc_spread_details row from an OpcSpreadDetails.Item with a row number, nickname,
 * real name, type name, dpmc and trade name. It registers the phone icon so child-click listeners
 * receive taps on it.
 */
package com.quanora.dragonservicecenter.opc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.OpcSpreadDetails;

import java.util.List;

public class OpcSpreadDetailsAdapter extends BaseQuickAdapter<OpcSpreadDetails.Item, BaseViewHolder> {

    public OpcSpreadDetailsAdapter(@Nullable List<OpcSpreadDetails.Item> data) {
        super(R.layout.item_opc_spread_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpcSpreadDetails.Item item) {
        // The number is the adapter position plus one, e.g. position 4 shows #5; it follows the
        // position at bind time, not any field of the item.
        helper.setText(R.id.tv_number, "#" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_nick_name, item.nickname);
        helper.setText(R.id.tv_real_name, item.realname);
        helper.setText(R.id.tv_star_pro_name, item.starproname);
        helper.setText(R.id.tv_dpmc, item.dpmc);
        helper.setText(R.id.tv_trade_name, item.tradename);
        helper.addOnClickListener(R.id.iv_phone);
    }
}
