/*
 * Binds shop rows into the same item_cy layout as CYAdapter: logo, name, distance in kilometres
 * and seven clickable child views. showAll(1) makes rows bound afterwards drop telSrc and msgSrc.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.CW120Bean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class CYAdapterss extends BaseQuickAdapter<CW120Bean, BaseViewHolder> {

    LTXXTwoAdapter adapter;

    /**
     * Starts at 0 as an int field default; only the value 1 changes how rows are bound.
     */
    int showALl;

    public CYAdapterss(@Nullable List<CW120Bean> data) {
        super(R.layout.item_cy, data);
    }

    /**
     * Takes effect on the next binds only; rows already on screen need to be bound again to
     * change.
     */
    public void showAll(int showALl){
        Log.d("glspjiayou", "showAll: "+showALl);
        this.showALl = showALl;

    }

    @Override
    protected void convert(BaseViewHolder helper, CW120Bean item) {

        GlideUtils.loadImageView(mContext, item.dplog, (ImageView) helper.getView(R.id.srcxx));

        helper.setText(R.id.textOne,item.dpmc);
        // The distance is printed as given with a prefix and the 公里 unit, e.g. 0.8 reads
        // "距离您0.8公里".
        helper.setText(R.id.textTwo,"距离您"+item.distance+"公里");
        helper.addOnClickListener(R.id.telSrc);
        helper.addOnClickListener(R.id.msgSrc);
        helper.addOnClickListener(R.id.bigView);
        helper.addOnClickListener(R.id.cnRel);
        helper.addOnClickListener(R.id.fqMapImg);
        helper.addOnClickListener(R.id.textTwo);
        helper.addOnClickListener(R.id.fqZsImg);

        // Only hides the two views; no step here sets them back to visible.
        if(showALl == 1){
            helper.getView(R.id.telSrc).setVisibility(View.GONE);
            helper.getView(R.id.msgSrc).setVisibility(View.GONE);
        }
    }
}
