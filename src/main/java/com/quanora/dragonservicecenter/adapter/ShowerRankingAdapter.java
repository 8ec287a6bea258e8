/*
 * Shows a ranking of LiveUser rows with a rank number from position + 1 and distinct colours for
 * the top three. Each row also has the nickname, starlightcnt and a circular avatar loaded by
 * Glide with a fallback image. Taps on btn_more are passed to the adapter's child-click listener.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.LiveUser;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

public class ShowerRankingAdapter extends BaseQuickAdapter<LiveUser, BaseViewHolder> {
    public ShowerRankingAdapter(@Nullable List<LiveUser> data) {
        super(R.layout.item_hover_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUser item) {
        // Rank counts from one, so adapter position 0 shows "1".
        helper.setText(R.id.tv_ranking, String.valueOf((helper.getAdapterPosition() + 1)));
        // The top three positions get their own colours and every later position gets
        // color_A9A8B0. The colour is set on every bind, so a recycled row never keeps a top-three
        // colour.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setTextColor(R.id.tv_ranking, ContextCompat.getColor(mContext, R.color.red_primary));
                break;
            case 1:
                helper.setTextColor(R.id.tv_ranking, ContextCompat.getColor(mContext, R.color.color_FFAE3D));
                break;
            case 2:
                helper.setTextColor(R.id.tv_ranking, ContextCompat.getColor(mContext, R.color.color_AB815C));
                break;
            default:
                helper.setTextColor(R.id.tv_ranking, ContextCompat.getColor(mContext, R.color.color_A9A8B0));
        }
        helper.setText(R.id.tv_name, item.nickname);
        helper.setText(R.id.tv_value, item.starlightcnt);
        ImageView imageView = helper.getView(R.id.iv_header);
        // Decodes as a bitmap so CircleCrop can make a round avatar. The URL comes from
        // ApiConstant.getImageUrl with starhead, and ic_live_header is shown if the load fails.
        GlideApp.with(imageView)
                .asBitmap()
                .transform(new CircleCrop())
                .error(R.mipmap.ic_live_header)
                .load(ApiConstant.getImageUrl(item.starhead))
                .into(imageView);
        // Registers btn_more so its taps reach BaseQuickAdapter's item-child click listener as a
        // separate event from a row click.
        helper.addOnClickListener(R.id.btn_more);
    }
}
