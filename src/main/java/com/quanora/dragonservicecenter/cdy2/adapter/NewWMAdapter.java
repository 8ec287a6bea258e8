/*
 * Shop grid adapter that binds each CW120Bean into the same card layout MultiAdapter2 uses for
 * type 1. It loads the logo with Glide, writes the name, and always writes the distance text. It
 * registers five child views whose taps reach the host's item-child click listener.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.CW120Bean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class NewWMAdapter extends BaseQuickAdapter<CW120Bean, BaseViewHolder> {
    public NewWMAdapter(@Nullable List<CW120Bean> data) {
        super(R.layout.item_cy_grid, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Only forwards to the base class; this adapter has a single layout.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, CW120Bean item) {
        GlideUtils.loadImageView(mContext, item.dplog, (ImageView) helper.getView(R.id.srcxx));
        helper.setText(R.id.textOne, item.dpmc);
        // The distance is written unconditionally, so zero or negative values are printed rather
        // than hidden.
        helper.setText(R.id.textTwo, "距离您" + item.distance + "公里");
        // The host distinguishes these five taps by view id in its child-click callback.
        helper.addOnClickListener(R.id.bigView);
        helper.addOnClickListener(R.id.cnRel);
        helper.addOnClickListener(R.id.fqMapImg);
        helper.addOnClickListener(R.id.textTwo);
        helper.addOnClickListener(R.id.fqZsImg);

    }

}
