/*
 * Lists shops in item_cy with logo, name and distance in kilometres, and registers seven child
 * views for the host's click handling. Calling showAll(1) hides telSrc and msgSrc on rows bound
 * after that call.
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

public class CYAdapter extends BaseQuickAdapter<CW120Bean, BaseViewHolder> {

    LTXXTwoAdapter adapter;

    int showALl = 0;

    public CYAdapter(@Nullable List<CW120Bean> data) {
        super(R.layout.item_cy, data);
    }

    /**
     * The flag only affects later binds; rows already on screen change only once they are bound
     * again.
     */
    public void showAll(int showALl){
        Log.d("denglugo9211", "showAll: "+showALl);
        this.showALl = showALl;

    }

    @Override
    protected void convert(BaseViewHolder helper, CW120Bean item) {

        GlideUtils.loadImageView(mContext, item.dplog, (ImageView) helper.getView(R.id.srcxx));

        helper.setText(R.id.textOne,item.dpmc);
        // The distance is shown as given, between a prefix and the 公里 unit, e.g. 2.5 reads
        // "距离您2.5公里".
        helper.setText(R.id.textTwo,"距离您"+item.distance+"公里");
        helper.addOnClickListener(R.id.telSrc);
        helper.addOnClickListener(R.id.msgSrc);
        helper.addOnClickListener(R.id.bigView);
        helper.addOnClickListener(R.id.cnRel);
        helper.addOnClickListener(R.id.fqMapImg);
        helper.addOnClickListener(R.id.textTwo);
        helper.addOnClickListener(R.id.fqZsImg);


        // With no else branch, this step never sets the two views back to visible.
        if(showALl == 1){
            helper.getView(R.id.telSrc).setVisibility(View.GONE);
            helper.getView(R.id.msgSrc).setVisibility(View.GONE);
        }
    }
}
