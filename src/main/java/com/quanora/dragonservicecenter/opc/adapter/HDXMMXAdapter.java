/*
 * Fills the rows of a list of AnclistBean items from item_frag_hdtg. Each row shows a one-based
 * number, the title, and an icon picked from anstate, and the cnRel area is exposed as a child
 * click.
 */
package com.quanora.dragonservicecenter.opc.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.AnclistBean;

import java.util.List;

public class HDXMMXAdapter extends BaseQuickAdapter<AnclistBean, BaseViewHolder> {
    public HDXMMXAdapter(@Nullable List<AnclistBean> data) {
        super(R.layout.item_frag_hdtg, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, AnclistBean item) {
        // Rows are numbered from one, so position 0 shows "#1" and position 4 shows "#5".
        helper.setText(R.id.jingTxt,"#"+(helper.getPosition() + 1));
        helper.setText(R.id.textOne,item.title);
        // anstate "0" shows the js icon and any other non-null value shows jx. A null anstate
        // leaves the icon as it already is.
        if(item.anstate != null){
            if(item.anstate.equals("0")){
                ((ImageView)(helper.getView(R.id.jxImg))).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.js));
            }else{
                ((ImageView)(helper.getView(R.id.jxImg))).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.jx));
            }
        }
        // Taps on cnRel go to the adapter's child-click listener, not to the whole-row listener.
        helper.addOnClickListener(R.id.cnRel);
    }
}
