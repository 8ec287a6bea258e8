/*
 * Binds each OpcBean to one row of the item_cy2 layout. It loads the item's logo into an image
 * view, shows its name and a distance line, and shows at most one of two marker icons chosen from
 * two flag strings. Clicks on eight child views are only registered here, and the list's owner
 * handles them through the adapter's child-click listener.
 */
package com.quanora.dragonservicecenter.opc.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.OpcBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class OpcListAdapterhylb2 extends BaseQuickAdapter<OpcBean, BaseViewHolder> {
    public OpcListAdapterhylb2(@Nullable List<OpcBean> data) {
        super(R.layout.item_cy2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpcBean item) {
        GlideUtils.loadImageView(mContext, item.dplog, (ImageView) helper.getView(R.id.srcxx));
        // The distance is inserted unchanged between the two text pieces, so a distance of 3.5
        // reads 距离您3.5公里.
        helper.setText(R.id.textOne, item.dpmc)
                .setText(R.id.textTwo, "距离您" + item.distance + "公里");
        helper.addOnClickListener(R.id.msgSrc);
        helper.addOnClickListener(R.id.bigView);
        helper.addOnClickListener(R.id.cnRel);
        helper.addOnClickListener(R.id.fqMapImg);
        helper.addOnClickListener(R.id.textTwo);
        helper.addOnClickListener(R.id.fqZsImg);
        helper.addOnClickListener(R.id.zbygImg);
        helper.addOnClickListener(R.id.zbImg);


        // A null or empty zbflag, or any value other than "0" or "1", leaves both icons
        // hidden.
        helper.getView(R.id.zbImg).setVisibility(View.GONE);
        helper.getView(R.id.zbygImg).setVisibility(View.GONE);
        // Rows are recycled, so both icons are reset first. zbflag "1" shows zbImg whatever
        // zbygflag is, and zbygImg shows only for zbflag "0" with zbygflag "1".
        if ("0".equals(item.zbflag)){
            if ("1".equals(item.zbygflag)){
                helper.getView(R.id.zbygImg).setVisibility(View.VISIBLE);
            }
        }else if ("1".equals(item.zbflag)){
            helper.getView(R.id.zbImg).setVisibility(View.VISIBLE);
        }



    }

}
