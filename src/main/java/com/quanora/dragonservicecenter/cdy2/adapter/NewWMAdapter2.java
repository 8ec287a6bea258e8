/*
 * Binds each CW120Bean into the shop card layout: a Glide-loaded logo, the name and a distance
 * sentence. It also registers five child views so their taps are delivered to the host's
 * item-child click listener.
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

public class NewWMAdapter2 extends BaseQuickAdapter<CW120Bean, BaseViewHolder> {
    public NewWMAdapter2(@Nullable List<CW120Bean> data) {
        super(R.layout.item_cy_grid, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, which gives every row the same type because only one layout is
        // set.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, CW120Bean item) {
        GlideUtils.loadImageView(mContext, item.dplog, (ImageView) helper.getView(R.id.srcxx));
        helper.setText(R.id.textOne, item.dpmc);
        // The distance text is always set, even for zero, unlike MultiAdapter2, which hides
        // non-positive distances.
        helper.setText(R.id.textTwo, "距离您" + item.distance + "公里");
        // Every bind re-registers the same ids, and the host tells the taps apart by view id.
        helper.addOnClickListener(R.id.bigView);
        helper.addOnClickListener(R.id.cnRel);
        helper.addOnClickListener(R.id.fqMapImg);
        helper.addOnClickListener(R.id.textTwo);
        helper.addOnClickListener(R.id.fqZsImg);

    }

}
