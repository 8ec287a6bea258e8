/*
 * Shows each tribe member in an item_tribe row with department, real name, star level, nickname
 * and fcount, and registers three children as tap targets.
 */
package com.quanora.dragonservicecenter.xpt.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.Tribe;

import java.util.List;

public class TribeAdapter extends BaseQuickAdapter<Tribe, BaseViewHolder> {
    public TribeAdapter(@Nullable List<Tribe> data) {
        super(R.layout.item_tribe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tribe item) {
        helper.setText(R.id.tv_deptname,item.deptname);
        helper.setText(R.id.tv_realname,item.realname);
        helper.setText(R.id.tv_starlevel,item.starlevel);
        helper.setText(R.id.tv_nick_name,item.nickname);
        helper.setText(R.id.tv_fcount,item.fcount);
        // These ids go to the item-child click listener set by the caller; a tap on the department
        // name counts as a child click too, so the handler must tell the three ids apart.
        helper.addOnClickListener(R.id.iv_phone);
        helper.addOnClickListener(R.id.iv_msg);
        helper.addOnClickListener(R.id.tv_deptname);
    }
}
