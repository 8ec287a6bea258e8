/*
 * Binds each diary entry to a row with its date and weekday, text, weather and up to three
 * pictures, and registers the three picture views for child-click callbacks.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RJ_chaxunone;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class CXRJAdapter extends BaseQuickAdapter<RJ_chaxunone, BaseViewHolder> {

    public CXRJAdapter(@Nullable List<RJ_chaxunone> data) {
        super(R.layout.item_acrjsm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RJ_chaxunone item) {

        // fbdate and weekday are joined by three spaces into one label. A null part shows as the
        // text "null" because string concatenation converts it.
        helper.setText(R.id.rqTxt,item.fbdate+"   "+item.weekday);
        helper.setText(R.id.msTxt,item.context);
        helper.setText(R.id.tqTxt,item.weather);
        // The picture views are registered even when a slot has no URL, so a click can arrive for
        // a slot that shows no picture.
        helper.addOnClickListener(R.id.srcxx);
        helper.addOnClickListener(R.id.srcxx2);
        helper.addOnClickListener(R.id.srcxx3);

        // Null or empty URLs skip loading and clear the view, so a recycled image shows no
        // previous picture.
        if (item.picurl1 != null && !item.picurl1.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl1, (ImageView) helper.getView(R.id.srcxx));
        } else {
            ((ImageView) helper.getView(R.id.srcxx)).setImageDrawable(null);
        }
        if (item.picurl2 != null && !item.picurl2.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl2, (ImageView) helper.getView(R.id.srcxx2));
        } else {
            ((ImageView) helper.getView(R.id.srcxx2)).setImageDrawable(null);
        }
        if (item.picurl3 != null && !item.picurl3.equals("")) {
            GlideUtils.loadImageView(mContext, item.picurl3, (ImageView) helper.getView(R.id.srcxx3));
        } else {
            ((ImageView) helper.getView(R.id.srcxx3)).setImageDrawable(null);
        }

    }


}
