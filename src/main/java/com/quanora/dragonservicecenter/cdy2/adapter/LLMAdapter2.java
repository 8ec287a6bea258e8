/*
 * Binds CW120Bean entries the same way as the item_cy adapter, but into the item_cy4 layout. Each
 * bind loads the dplog logo, sets the name and a distance line built from distance, and registers
 * seven child ids for item-child clicks.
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

public class LLMAdapter2 extends BaseQuickAdapter<CW120Bean, BaseViewHolder> {
    LTXXTwoAdapter adapter;

    public LLMAdapter2(@Nullable List<CW120Bean> data) {
        super(R.layout.item_cy4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CW120Bean item) {

        GlideUtils.loadImageView(mContext, item.dplog, (ImageView) helper.getView(R.id.srcxx));

        helper.setText(R.id.textOne, item.dpmc);
        // distance is put between the two fixed strings, so "0.8" gives "距离您0.8公里".
        helper.setText(R.id.textTwo, "距离您" + item.distance + "公里");
        helper.addOnClickListener(R.id.telSrc);
        helper.addOnClickListener(R.id.msgSrc);

        helper.addOnClickListener(R.id.bigView);
        helper.addOnClickListener(R.id.cnRel);
        helper.addOnClickListener(R.id.fqMapImg);
        helper.addOnClickListener(R.id.textTwo);
        helper.addOnClickListener(R.id.fqZsImg);

    }

}
