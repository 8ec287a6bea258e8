/*
 * Binds each comment bean to one item_video_comment2 row. BaseQuickAdapter calls convert once per
 * shown row with the matching item, and convert fills in the commenter name, the comment text and
 * a round avatar.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.CWPLLBBeanSm;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class VideoCommentAdapter2 extends BaseQuickAdapter<CWPLLBBeanSm,BaseViewHolder> {
    public VideoCommentAdapter2(@Nullable List<CWPLLBBeanSm> data) {
        super(R.layout.item_video_comment2,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CWPLLBBeanSm item) {
        helper.setText(R.id.tv_comment_name,item.commusername);
        helper.setText(R.id.tv_comment_content,item.commcontext);
        ImageView ivHead = helper.getView(R.id.iv_comment_head);
        // The avatar URL goes through GlideUtils as a circular image, using the context the base
        // adapter keeps.
        GlideUtils.loadCircleImageView(mContext,item.commuserhead,ivHead);
    }
}
