/*
 * Binds AudienceInfo entries to item_live_looker rows, showing the userName and a circle-cropped
 * avatar. The avatar URL comes from ApiConstant.getImageUrl, and ic_live_header is shown if the
 * load fails. Both jubaoImg and allCon are registered for clicks, so the adapter's child-click
 * listener must tell them apart by view id.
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

/**
 * @ClassName: LookerListAdapter
 * @Description: 观众列表
 */
public class LookerListAdapter extends BaseQuickAdapter<AudienceInfo, BaseViewHolder> {
    public LookerListAdapter(@Nullable List<AudienceInfo> data) {
        super(R.layout.item_live_looker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceInfo item) {
        helper.setText(R.id.tv_name,item.userName);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        GlideApp.with(ivHeader)
                .asBitmap()
                .transform(new CircleCrop())
                .error(R.mipmap.ic_live_header)
                .load(ApiConstant.getImageUrl(item.userAvatar))
                .into(ivHeader);
        helper.addOnClickListener(R.id.jubaoImg);
        helper.addOnClickListener(R.id.allCon);
    }
}
