/*
 * Binds OpcBean shop cards from the item_cy2 layout. Each card shows the logo through GlideUtils,
 * the name and the distance, exposes eight children as child-click targets, and uses the same
 * zbflag/zbygflag rules to show or hide its two status icons.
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

public class OpcListAdapter2 extends BaseQuickAdapter<OpcBean, BaseViewHolder> {
    public OpcListAdapter2(@Nullable List<OpcBean> data) {
        super(R.layout.item_cy2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpcBean item) {
        // GlideUtils receives the raw dplog value. How that value becomes a URL is up to
        // GlideUtils, not this adapter.
        GlideUtils.loadImageView(mContext, item.dplog, (ImageView) helper.getView(R.id.srcxx));
        helper.setText(R.id.textOne,item.dpmc);
        // The distance is joined into the text as it is. For example, 3 becomes "距离您3公里".
        helper.setText(R.id.textTwo,"距离您"+item.distance+"公里");
        // The distance text textTwo is one of the eight child-click ids, so a tap on it reaches
        // the child-click listener just as the icons do.
        helper.addOnClickListener(R.id.msgSrc);
        helper.addOnClickListener(R.id.bigView);
        helper.addOnClickListener(R.id.cnRel);
        helper.addOnClickListener(R.id.fqMapImg);
        helper.addOnClickListener(R.id.textTwo);
        helper.addOnClickListener(R.id.fqZsImg);
        helper.addOnClickListener(R.id.zbygImg);
        helper.addOnClickListener(R.id.zbImg);
        // zbflag "1" shows zbImg and hides zbygImg. zbflag "0" hides zbImg, and then zbygflag "0"
        // or "1" hides or shows zbygImg. Any other value leaves the views as they were.
        if(item.zbflag != null && !item.zbflag.equals("")){
            if(item.zbflag.equals("0")) {
                helper.getView(R.id.zbImg).setVisibility(View.GONE);
                if(item.zbygflag != null && !item.zbygflag.equals("")){
                    if(item.zbygflag.equals("0")) {
                        helper.getView(R.id.zbygImg).setVisibility(View.GONE);
                    }else if (item.zbygflag.equals("1")){
                        helper.getView(R.id.zbygImg).setVisibility(View.VISIBLE);
                    }

                }
            }else if(item.zbflag.equals("1")){
                helper.getView(R.id.zbImg).setVisibility(View.VISIBLE);
                helper.getView(R.id.zbygImg).setVisibility(View.GONE);
            }
        }
    }
}
