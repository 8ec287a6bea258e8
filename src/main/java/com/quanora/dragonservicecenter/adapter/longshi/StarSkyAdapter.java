/*
 * Binds a video entry into a feed card: the uploader's nickname, the cover image scaled with
 * fitCenter, and the description. Nicknames of entries whose starType is "2" get an icon drawn at
 * the end of the name.
 */
package com.quanora.dragonservicecenter.adapter.longshi;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

public class StarSkyAdapter extends BaseQuickAdapter<TCVideoInfo, BaseViewHolder> {
    public StarSkyAdapter(@Nullable List<TCVideoInfo> data) {
        super(R.layout.item_star_sky, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TCVideoInfo item) {
        TextView nameTv = helper.getView(R.id.tv_user_name);
        // Both branches set the compound drawables, so a recycled card never keeps the icon from
        // an earlier starType "2" entry.
        if ("2".equals(item.starType)) {
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_net_star), null);
        } else {
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        nameTv.setText(item.nickName);
        ImageView picIv = helper.getView(R.id.iv_cover);
        // fitCenter keeps the whole cover visible, unlike the center-cropped tiles in the space
        // adapters.
        GlideApp.with(picIv).asBitmap()
                .fitCenter()
                .load(ApiConstant.getImageUrl(item.coverURL))
                .into(picIv);
        helper.setText(R.id.tv_video_des, item.description);
    }
}
