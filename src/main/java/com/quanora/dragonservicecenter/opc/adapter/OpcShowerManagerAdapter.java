/*
 * Fills an item_opc_shower_manager row from an OpcShowerManager.Item with the name, type name and
 * audit state. It registers the phone icon for child clicks, which OpcShowerManagerFragment turns
 * into a dial action.
 */
package com.quanora.dragonservicecenter.opc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.OpcShowerManager;

import java.util.List;

public class OpcShowerManagerAdapter extends BaseQuickAdapter<OpcShowerManager.Item, BaseViewHolder> {

    public OpcShowerManagerAdapter(@Nullable List<OpcShowerManager.Item> data) {
        super(R.layout.item_opc_shower_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpcShowerManager.Item item) {
        // The row number is the 1-based adapter position, so the first row shows #1 whatever the
        // item holds.
        helper.setText(R.id.tv_number, "#" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_username, item.realname);
        helper.setText(R.id.tv_star_pro_name, item.starproname);
        helper.setText(R.id.tv_audit_state, item.auditstate);
        helper.addOnClickListener(R.id.iv_phone);
    }
}
