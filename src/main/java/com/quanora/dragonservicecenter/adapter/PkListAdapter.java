/*
 * Lists live users as PK candidates, showing nickname, audience count and a circular avatar, and
 * exposes each row's PK button to the adapter's child-click listener.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.LiveUser;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

public class PkListAdapter extends BaseQuickAdapter<LiveUser, BaseViewHolder> {
    public PkListAdapter(@Nullable List<LiveUser> data) {
        super(R.layout.item_pk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUser user) {
        helper.setText(R.id.tv_name, user.nickname);
        // The count is joined to a fixed suffix, so for example 25 becomes "25" followed by the
        // suffix.
        helper.setText(R.id.tv_looker_cnt, user.audiencecnt + "观众");
        ImageView ivHeader = helper.getView(R.id.iv_header);
        // The avatar is circle-cropped as a bitmap; a failed load shows the default live header
        // image.
        GlideApp.with(ivHeader).asBitmap()
                .transform(new CircleCrop())
                .error(R.mipmap.ic_live_header)
                .load(ApiConstant.getImageUrl(user.starhead))
                .into(ivHeader);
        helper.addOnClickListener(R.id.btn_pk);
    }
}
