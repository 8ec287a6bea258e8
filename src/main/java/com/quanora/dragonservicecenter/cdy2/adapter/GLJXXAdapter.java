/*
 * Binds each KBBean to an item_gljxx row showing up to three pictures, a video image, the text, a
 * contact name and a phone, and registers four child views for clicks. Each picture or video slot
 * is shown only when its URL is non-null and non-empty, and is hidden otherwise. As a result, a
 * recycled row never shows the previous item's media. Images are loaded through GlideUtils with
 * the adapter's context.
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

public class GLJXXAdapter extends BaseQuickAdapter<KBBean, BaseViewHolder> {
    GLJXXAdapter adapter;

    public GLJXXAdapter(@Nullable List<KBBean> data) {
        super(R.layout.item_gljxx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KBBean item) {

        // With a first picture, both oneImg and telSrc show. Without one, oneImg becomes INVISIBLE
        // and keeps its space, while telSrc becomes GONE and gives its space up.
        if ((item.picurl1 != null) && !(item.picurl1.equals(""))) {
            GlideUtils.loadImageView(mContext, item.picurl1, (ImageView) helper.getView(R.id.oneImg));
            helper.getView(R.id.oneImg).setVisibility(View.VISIBLE);
            helper.getView(R.id.telSrc).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.oneImg).setVisibility(View.INVISIBLE);
            helper.getView(R.id.telSrc).setVisibility(View.GONE);
        }

        // picurl2 and picurl3 toggle only their own view between VISIBLE and INVISIBLE, so the
        // three image slots hold their places in the row even when some are empty.
        if ((item.picurl2 != null) && !(item.picurl2.equals(""))) {
            GlideUtils.loadImageView(mContext, item.picurl2, (ImageView) helper.getView(R.id.twoImg));
            helper.getView(R.id.twoImg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.twoImg).setVisibility(View.INVISIBLE);
        }

        if ((item.picurl3 != null) && !(item.picurl3.equals(""))) {
            GlideUtils.loadImageView(mContext, item.picurl3, (ImageView) helper.getView(R.id.threeImg));
            helper.getView(R.id.threeImg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.threeImg).setVisibility(View.INVISIBLE);
        }

        // The vidurl string itself is loaded into oneImg2. imgRel2 and telSrc2 follow the same
        // shown-or-gone rule as telSrc does for the first picture.
        if ((item.vidurl != null) && !(item.vidurl.equals(""))) {
            helper.getView(R.id.oneImg2).setVisibility(View.VISIBLE);
            helper.getView(R.id.imgRel2).setVisibility(View.VISIBLE);
            helper.getView(R.id.telSrc2).setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(mContext, item.vidurl, (ImageView) helper.getView(R.id.oneImg2));
            Log.d("newstart", "item.vidurl: " + item.vidurl);
        } else {
            helper.getView(R.id.oneImg2).setVisibility(View.INVISIBLE);
            helper.getView(R.id.imgRel2).setVisibility(View.GONE);
            helper.getView(R.id.telSrc2).setVisibility(View.GONE);
        }

        // Each text field is always set; a null value shows as empty text.
        helper.setText(R.id.textOne, item.context);
        helper.setText(R.id.textTwo, item.lxr);
        helper.setText(R.id.textTwo2, item.phone);
        // The host's item child click listener receives taps on these four views and tells them
        // apart by view id.
        helper.addOnClickListener(R.id.textFour);
        helper.addOnClickListener(R.id.msgSrc);
        helper.addOnClickListener(R.id.textFour2);
        helper.addOnClickListener(R.id.msgSrc2);
    }

}
