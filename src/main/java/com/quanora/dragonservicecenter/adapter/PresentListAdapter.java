/*
 * Shows each gift with its name, price text and a cover image loaded by Glide from the server path
 * that ApiConstant.getImageUrl resolves from picurl.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.Present;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

public class PresentListAdapter extends BaseQuickAdapter<Present, BaseViewHolder> {
    public PresentListAdapter(@Nullable List<Present> data) {
        super(R.layout.item_present, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Present item) {
        helper.setText(R.id.tv_name, item.presentname);
        // price is passed as text here, so it is shown exactly as the bean holds it, with no
        // formatting.
        helper.setText(R.id.tv_money, item.price);
        ImageView ivCover = helper.getView(R.id.iv_cover);
        // No placeholder or error image is set, so the cover stays empty until loading succeeds.
        GlideApp.with(ivCover).load(ApiConstant.getImageUrl(item.picurl)).into(ivCover);
    }
}
