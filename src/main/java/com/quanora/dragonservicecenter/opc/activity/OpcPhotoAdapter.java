/*
 * Fills a list of station photos, where each row loads its item's picurl, resolved into a full
 * address by ApiConstant.getImageUrl, into the row's image view with rounded corners.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.OpcIntroduce;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OpcPhotoAdapter extends BaseQuickAdapter<OpcIntroduce.PicUrl,BaseViewHolder> {
    public OpcPhotoAdapter(@Nullable List<OpcIntroduce.PicUrl> data) {
        // Every row inflates item_opc_photo, and a null list is accepted.
        super(R.layout.item_opc_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpcIntroduce.PicUrl item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        GlideApp.with(imageView)
                .asBitmap()
                .transform(new RoundedCornersTransformation(6,0))
                .load(ApiConstant.getImageUrl(item.picurl))
                .into(imageView);

    }
}
