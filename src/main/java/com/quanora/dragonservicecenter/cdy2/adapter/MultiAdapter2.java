/*
 * Two-type home list adapter. Type 2 items show a banner that Fresco loads from a fixed host
 * joined to the item's picurl1. Type 1 items show a shop card with a logo loaded through Glide, a
 * name and an optional distance. Taps are not handled here: convert registers child view ids, so
 * the host's item-child click listener receives them and tells them apart by id.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.HomeEntity;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class MultiAdapter2 extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {

    @Override
    protected void setDefaultViewTypeLayout(int layoutResId) {
        super.setDefaultViewTypeLayout(layoutResId);
    }

    public MultiAdapter2(List<HomeEntity> data) {
        super(data);
        // The base class picks one of these layouts from getItemType, and the switch in convert
        // must read the nested entity matching the same code.
        addItemType(2, R.layout.item_gg);
        addItemType(1, R.layout.item_cy_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        GsonCdy.gsonCdy("shunxu123", item);
        switch (item.getItemType()) {
            case 2:
                HomeEntity.PresaleEntity presaleEntity = item.getPresaleEntity();
                SimpleDraweeView ggSDW = helper.getView(R.id.ggSDW);
                // picurl1 is appended straight after the port, so it has to be a path starting
                // with "/" for the result to be a valid URI.
                ggSDW.setImageURI(Uri.parse("http://203.0.113.10:8080" + presaleEntity.picurl1));
                helper.addOnClickListener(R.id.ggSDW);
                helper.addOnClickListener(R.id.fbTxt);

                break;

            case 1:
                HomeEntity.SeriesEntity seriesEntity = item.getSeriesEntity();
                GlideUtils.loadImageView(mContext, seriesEntity.dplog, (ImageView) helper.getView(R.id.srcxx));
                helper.setText(R.id.textOne, seriesEntity.dpmc);
                // Only a positive distance is shown, for example "距离您2.5公里". Zero or a negative
                // value hides the text as INVISIBLE, keeping its space. Both branches set
                // visibility because a recycled holder may carry the previous row's state.
                if (seriesEntity.distance > 0) {
                    helper.setText(R.id.textTwo, "距离您" + seriesEntity.distance + "公里");
                    helper.setVisible(R.id.textTwo, true);
                } else {
                    helper.setVisible(R.id.textTwo, false);
                }
                // All five ids are registered on every bind, and the host's child-click callback
                // tells them apart by view id.
                helper.addOnClickListener(R.id.bigView);
                helper.addOnClickListener(R.id.cnRel);
                helper.addOnClickListener(R.id.fqMapImg);
                helper.addOnClickListener(R.id.textTwo);
                helper.addOnClickListener(R.id.fqZsImg);


                break;
        }
    }
}
