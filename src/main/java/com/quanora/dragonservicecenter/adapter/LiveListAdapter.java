/*
 * Binds LiveProgram items into item_live_list rows, showing the nikename, the programdesc text and
 * a cover image loaded through Glide. Clicks on iv_yu_gao are registered with the base adapter, so
 * whoever owns the adapter receives them through its child-click listener.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.LiveProgram;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @ClassName: LiveListAdapter
 * @Description: 直播列表
 */
public class LiveListAdapter extends BaseQuickAdapter<LiveProgram, BaseViewHolder> {
    public LiveListAdapter(@Nullable List<LiveProgram> data) {
        super(R.layout.item_live_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveProgram item) {
        helper.setText(R.id.tv_user_name,item.nikename);
        helper.setText(R.id.tv_room_name,item.programdesc);
        // The coverurl path is resolved to a full URL by ApiConstant.getImageUrl and drawn as a
        // bitmap with corners of radius 6 and a margin of 0.
        ImageView ivCover = helper.getView(R.id.iv_cover);
        GlideApp.with(ivCover)
                .asBitmap()
                .transform(new RoundedCornersTransformation(6, 0))
                .load(ApiConstant.getImageUrl(item.coverurl))
                .into(ivCover);
        helper.addOnClickListener(R.id.iv_yu_gao);
    }
}
