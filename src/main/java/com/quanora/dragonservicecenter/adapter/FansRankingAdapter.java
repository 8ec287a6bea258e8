/*
 * Binds each LiveUser to a ranking row with nickname, starlight count, rank number and a circular
 * avatar loaded through Glide.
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

public class FansRankingAdapter extends BaseQuickAdapter<LiveUser, BaseViewHolder> {

    public FansRankingAdapter(@Nullable List<LiveUser> data) {
        super(R.layout.item_fans_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUser item) {
        helper.setText(R.id.tv_name, item.nickname);
        helper.setText(R.id.tv_star_value, "星光：" + item.starlightcnt);
        // The rank is the adapter position plus one, so the first row reads 1 and the list order
        // itself must already be the ranking order.
        helper.setText(R.id.tv_ranking, "排名：" + (helper.getAdapterPosition() + 1));
        ImageView imageView = helper.getView(R.id.iv_header);
        // The avatar is decoded as a bitmap and cropped to a circle, with the error drawable shown
        // if loading fails. starhead is passed through ApiConstant.getImageUrl before loading.
        GlideApp.with(imageView).asBitmap().transform(new CircleCrop()).
                error(R.mipmap.ic_live_header).
                load(ApiConstant.getImageUrl(item.starhead)).into(imageView);
    }
}
