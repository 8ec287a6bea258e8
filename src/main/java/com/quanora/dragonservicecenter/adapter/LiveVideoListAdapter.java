/*
 * Binds TCVideoInfo items into item_live_video_list rows, each with a rounded cover image. A row
 * shows either the title or the live marker, never both. An empty liveroom shows tv_title with the
 * item's title, and any non-empty liveroom shows tv_live instead.
 */
package com.quanora.dragonservicecenter.adapter;

import android.text.TextUtils;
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
 * @ClassName: LiveVideoListAdapter
 * @Description: 直播回放列表
 */
public class LiveVideoListAdapter extends BaseQuickAdapter<TCVideoInfo, BaseViewHolder> {
    public LiveVideoListAdapter(@Nullable List<TCVideoInfo> data) {
        super(R.layout.item_live_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TCVideoInfo item) {
        // Both branches set the visibility of both views, so a recycled row cannot carry over the
        // other state's views.
        if (TextUtils.isEmpty(item.liveroom)){
            helper.setVisible(R.id.tv_title,true);
            helper.setVisible(R.id.tv_live,false);
            helper.setText(R.id.tv_title,item.title);
        }else {
            helper.setVisible(R.id.tv_title,false);
            helper.setVisible(R.id.tv_live,true);
        }
        // Loading works as in LiveListAdapter: the coverURL path goes through
        // ApiConstant.getImageUrl, and the image gets corners of radius 6 with no margin.
        ImageView ivCover = helper.getView(R.id.iv_cover);
        GlideApp.with(ivCover)
                .asBitmap()
                .transform(new RoundedCornersTransformation(6, 0))
                .load(ApiConstant.getImageUrl(item.coverURL))
                .into(ivCover);
    }
}
