/*
 * Fills each item_msg row of a conversation list with the peer's nickname, post name, last message
 * text, last message date and circular head image.
 */
package com.quanora.dragonservicecenter.xpt.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.Msg;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MsgListAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {
    public MsgListAdapter(@Nullable List<Msg> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg item) {
        helper.setText(R.id.tv_name,item.nickname);
        helper.setText(R.id.tv_info,item.postname);
        helper.setText(R.id.tv_msg,item.lastcontxt);
        // lasttime goes through Long.valueOf and is shown as epoch milliseconds, formatted
        // yyyy/MM/dd in the default locale and time zone.
        helper.setText(R.id.tv_time,new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Long.valueOf(item.lasttime)));
        ImageView imageView = helper.getView(R.id.iv_head);

        // Loaded on every bind, so a recycled view gets this row's avatar.
        GlideUtils.loadCircleImageView(mContext,item.userhead, imageView);
    }
}
