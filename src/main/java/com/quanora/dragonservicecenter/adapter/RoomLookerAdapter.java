/*
 * Shows each audience member in item_room_looker as a circular avatar. GlideApp loads the image
 * through ApiConstant.getImageUrl and CircleCrop, and ic_live_header is shown if loading fails.
 * The avatar is registered as a child click so the host can react to a tap on a viewer.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.AudienceInfo;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

public class RoomLookerAdapter extends BaseQuickAdapter<AudienceInfo, BaseViewHolder> {
    public RoomLookerAdapter(@Nullable List<AudienceInfo> data) {
        super(R.layout.item_room_looker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceInfo item) {
        ImageView iv= helper.getView(R.id.iv_header);
        GlideApp.with(iv).asBitmap().
                transform(new CircleCrop()).
                error(R.mipmap.ic_live_header).
                load(ApiConstant.getImageUrl(item.userAvatar)).
                into(iv);
        // Tap events go to the adapter's OnItemChildClickListener, which the host sets.
        helper.addOnClickListener(R.id.iv_header);
    }

}
