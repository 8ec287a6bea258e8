/*
 * Binds each KBBean to one row of the item_zs2 layout, showing up to three pictures, an optional
 * video cover and three text fields. Pictures and the cover load through GlideUtils. A null or
 * empty URL hides its slot. The video cover takes the second or third picture slot when that slot
 * is free, and otherwise goes into a separate second row. Taps on the row's images, call and
 * message views are registered so that they reach the adapter's item-child-click listener.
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

public class ZSAdapter extends BaseQuickAdapter<KBBean, BaseViewHolder> {
    LTXXTwoAdapter adapter;

    public ZSAdapter(@Nullable List<KBBean> data) {
        super(R.layout.item_zs2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KBBean item) {


        // A null URL and an empty string both count as missing. INVISIBLE rather than GONE keeps
        // the empty slot's space, so the other pictures stay in their columns. telSrc is hidden in
        // both branches.
        if (item.picurl1 != null && !item.picurl1.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl1, (ImageView) helper.getView(R.id.oneImg));
            helper.getView(R.id.oneImg).setVisibility(View.VISIBLE);
            helper.getView(R.id.telSrc).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.oneImg).setVisibility(View.INVISIBLE);
            helper.getView(R.id.telSrc).setVisibility(View.GONE);
        }
        if (item.picurl2 != null && !item.picurl2.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl2, (ImageView) helper.getView(R.id.twoImg));
            helper.getView(R.id.twoImg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.twoImg).setVisibility(View.INVISIBLE);
        }
        if (item.picurl3 != null && !item.picurl3.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl3, (ImageView) helper.getView(R.id.threeImg));
            helper.getView(R.id.threeImg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.threeImg).setVisibility(View.INVISIBLE);
        }

        // 视频封面放在第一个空出的图片位置，图片都占满时单独一行显示
        helper.getView(R.id.twoImg2bf).setVisibility(View.GONE);
        helper.getView(R.id.twoImgbg).setVisibility(View.GONE);
        helper.getView(R.id.threeImg2bf).setVisibility(View.GONE);
        helper.getView(R.id.threeImgbg).setVisibility(View.GONE);
        // Only slots two and three can hold the cover, and slot one is never used for it. For
        // example, with picurl1 and picurl2 set, picurl3 empty and vidurl set, the check below
        // fails and the cover loads into threeImgbg beside the two pictures.
        if (item.vidurl != null && !item.vidurl.equals("")) {
            if (item.picurl2 == null || item.picurl2.equals("")) {
                GlideUtils.loadImageView(mContext, item.vidurl, (ImageView) helper.getView(R.id.twoImgbg));
                helper.getView(R.id.twoImg2bf).setVisibility(View.VISIBLE);
                helper.getView(R.id.twoImgbg).setVisibility(View.VISIBLE);
                helper.getView(R.id.imgRel2).setVisibility(View.GONE);
                Log.d("kanbango", "picurl2");
            } else if (item.picurl3 == null || item.picurl3.equals("")) {
                GlideUtils.loadImageView(mContext, item.vidurl, (ImageView) helper.getView(R.id.threeImgbg));
                helper.getView(R.id.threeImg2bf).setVisibility(View.VISIBLE);
                helper.getView(R.id.threeImgbg).setVisibility(View.VISIBLE);
                helper.getView(R.id.imgRel2).setVisibility(View.GONE);
                Log.d("kanbango", "picurl3 ");
            } else {
                // All three picture slots are taken, so the cover is shown in oneImg2 inside the
                // extra imgRel2 row.
                helper.getView(R.id.oneImg2).setVisibility(View.VISIBLE);
                helper.getView(R.id.imgRel2).setVisibility(View.VISIBLE);
                helper.getView(R.id.telSrc2).setVisibility(View.GONE);
                GlideUtils.loadImageView(mContext, item.vidurl, (ImageView) helper.getView(R.id.oneImg2));
                Log.d("kanbango", "else ");
            }
        } else {
            // With no video, the extra row is removed completely and takes no space.
            helper.getView(R.id.oneImg2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.imgRel2).setVisibility(View.GONE);
            helper.getView(R.id.telSrc2).setVisibility(View.GONE);
        }


        // A null value shows as empty text.
        helper.setText(R.id.textOne, item.context);
        helper.setText(R.id.textTwo, item.lxr);
        helper.setText(R.id.textTwo2, item.phone);

        // These listeners are added on every bind, whatever the visibility branches above did, so
        // a tap handler has to check the item's data itself.
        helper.addOnClickListener(R.id.telSrc);
        helper.addOnClickListener(R.id.telSrc2);
        helper.addOnClickListener(R.id.textFour);
        helper.addOnClickListener(R.id.msgSrc);
        helper.addOnClickListener(R.id.oneImg22);
        helper.addOnClickListener(R.id.twoImgbg);
        helper.addOnClickListener(R.id.threeImgbg);
        helper.addOnClickListener(R.id.oneImg);
        helper.addOnClickListener(R.id.twoImg);
        helper.addOnClickListener(R.id.threeImg);
        helper.addOnClickListener(R.id.textFourfq);
        helper.addOnClickListener(R.id.msgSrcfq);

    }


}
