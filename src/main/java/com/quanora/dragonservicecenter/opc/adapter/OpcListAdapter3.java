/*
 * Displays TCVideoInfo items as cards from item_cy3, with the cover image, the title and a like
 * count, and reports taps on cnRel through the child-click listener.
 */
package com.quanora.dragonservicecenter.opc.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class OpcListAdapter3 extends BaseQuickAdapter<TCVideoInfo, BaseViewHolder> {
    public OpcListAdapter3(@Nullable List<TCVideoInfo> data) {
        super(R.layout.item_cy3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TCVideoInfo item) {
        GlideUtils.loadImageView(mContext, item.coverURL, (ImageView) helper.getView(R.id.srcxx));
        // Adding "" makes each value a String, so the CharSequence version of setText is used. A
        // null title would appear as the text "null".
        helper.setText(R.id.textOne,""+item.title);
        helper.setText(R.id.dianzanshuliangTxt,""+item.zcount);
        helper.addOnClickListener(R.id.cnRel);
    }
}
