/*
 * Binds video comments to item_video_comment rows showing the commenter's name, the comment text
 * and a circular avatar. The avatar is loaded from the item's photo through GlideUtils.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.VideoComment;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoComment, BaseViewHolder> {

    public VideoCommentAdapter(@Nullable List<VideoComment> data) {
        super(R.layout.item_video_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoComment item) {
        helper.setText(R.id.tv_comment_name, item.name);
        helper.setText(R.id.tv_comment_content, item.content);
        ImageView head = helper.getView(R.id.iv_comment_head);
        // A load request for this item's photo is made on every bind, so a recycled row's head
        // view is pointed at the current commenter's photo.
        GlideUtils.loadCircleImageView(mContext, item.photo, head);
    }
}
