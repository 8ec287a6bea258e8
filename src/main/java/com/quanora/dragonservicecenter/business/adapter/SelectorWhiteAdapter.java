/*
 * Shows Param items in item_trade_white rows with a check icon on the selected position, which
 * starts at 0 and changes through selectItem.
 */
package com.quanora.dragonservicecenter.business.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.Param;

import java.util.List;

public class SelectorWhiteAdapter extends BaseQuickAdapter<Param, BaseViewHolder> {

    private int p = 0;

    public SelectorWhiteAdapter(@Nullable List<Param> data) {
        super(R.layout.item_trade_white, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Param item) {
        String name = item.name;
        // An empty or null name falls back to deptname; for example, a Param whose name is null
        // but whose deptname is set shows the deptname.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(name)?item.deptname:name);
        helper.setVisible(R.id.iv_selector, p == helper.getAdapterPosition());
    }

    /**
     * Rebinds every row so the check icon moves to the new position.
     */
    public void selectItem(int p) {
        this.p = p;
        notifyDataSetChanged();
    }
}
