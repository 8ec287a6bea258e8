/*
 * Binds each KBBean row: up to three pictures, one video thumbnail, the text content, contact name
 * and phone, and registers several child views for click callbacks. Each media slot is shown only
 * when its URL is non-null and non-empty. Every branch sets visibility both ways, so a recycled
 * row does not keep the last row's state.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class All2Adapter extends BaseQuickAdapter<KBBean, BaseViewHolder> {

    LTXXTwoAdapter adapter;

    public All2Adapter(@Nullable List<KBBean> data) {
        super(R.layout.item_zs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KBBean item) {

        // The picture is hidden with INVISIBLE, which keeps its space in the layout, while telSrc
        // follows the first picture and is removed with GONE. For example, picurl1 = "" leaves a
        // blank slot and no telSrc.
        if (item.picurl1 != null && !item.picurl1.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl1, (ImageView) helper.getView(R.id.oneImg));
            helper.getView(R.id.oneImg).setVisibility(View.VISIBLE);
            helper.getView(R.id.telSrc).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.oneImg).setVisibility(View.INVISIBLE);
            helper.getView(R.id.telSrc).setVisibility(View.GONE);
        }

        if (item.picurl2 != null && !item.picurl2.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl2, (ImageView) helper.getView(R.id.twoImg));
            helper.getView(R.id.twoImg).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.twoImg).setVisibility(View.INVISIBLE);
        }

        if (item.picurl3 != null && !item.picurl3.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl3, (ImageView) helper.getView(R.id.threeImg));
            helper.getView(R.id.threeImg).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.threeImg).setVisibility(View.INVISIBLE);
        }

        // The video URL is loaded into oneImg2 with the same image loader as the pictures, and
        // imgRel2 and telSrc2 follow the same rule. Without a video URL, both collapse with GONE.
        if (item.vidurl != null && !item.vidurl.equals("")) {
            helper.getView(R.id.oneImg2).setVisibility(View.VISIBLE);
            helper.getView(R.id.imgRel2).setVisibility(View.VISIBLE);
            helper.getView(R.id.telSrc2).setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext, item.vidurl, (ImageView) helper.getView(R.id.oneImg2));
            Log.d("newstart","item.vidurl: "+item.vidurl);
        }else {
            helper.getView(R.id.oneImg2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.imgRel2).setVisibility(View.GONE);
            helper.getView(R.id.telSrc2).setVisibility(View.GONE);
        }

        // Null values show as empty text, so a recycled view does not keep the text of the last
        // row bound to it.
        helper.setText(R.id.textOne, item.context);
        helper.setText(R.id.textTwo, item.lxr);
        helper.setText(R.id.textTwo2, item.phone);


        // The registered ids go to the base adapter's child-click callback, which tells them apart
        // by view id.
        helper.addOnClickListener(R.id.telSrc);
        helper.addOnClickListener(R.id.telSrc2);
        helper.addOnClickListener(R.id.textFour);
        helper.addOnClickListener(R.id.msgSrc);
        helper.addOnClickListener(R.id.oneImg22);
    }
}
