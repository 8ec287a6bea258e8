/*
 * Binds each replay video to an item_live_replay row: its title, and a cover loaded by GlideApp as
 * a bitmap with rounded corners from the URL that ApiConstant.getImageUrl builds.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 回播列表
 */
public class ReplayListAdapter extends BaseQuickAdapter<TCVideoInfo, BaseViewHolder> {
    public ReplayListAdapter(@Nullable List<TCVideoInfo> data) {
        super(R.layout.item_live_replay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TCVideoInfo item) {
        helper.setText(R.id.tv_title,item.title);
        ImageView iv=helper.getView(R.id.iv_cover);

        // RoundedCornersTransformation(6, 0) rounds corners with radius 6 and no margin.
        GlideApp.with(iv).
                asBitmap().
                transform(new RoundedCornersTransformation(6,0)).
                load(ApiConstant.getImageUrl(item.coverURL)).
                into(iv);
        // These register child clicks, so the host handles share and delete through the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
