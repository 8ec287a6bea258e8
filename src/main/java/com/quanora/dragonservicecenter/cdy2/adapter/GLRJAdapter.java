/*
 * Binds each RJ_chaxunone to an item_glrjsm row showing a date line, a description, the weather,
 * up to three pictures and two status buttons. The validity field chooses which of the two buttons
 * gets the red style. Both buttons and all three picture views are registered as child click
 * targets, so the host's item child click listener receives their taps.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RJ_chaxunone;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class GLRJAdapter extends BaseQuickAdapter<RJ_chaxunone, BaseViewHolder> {


    public GLRJAdapter(@Nullable List<RJ_chaxunone> data) {
        super(R.layout.item_glrjsm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RJ_chaxunone item) {

        // fbdate and weekday are joined with three spaces. Under Java string concatenation, a null
        // part appears as the text "null".
        helper.setText(R.id.rqTxt, item.fbdate + "   " + item.weekday);
        helper.setText(R.id.miaoshuTxt, item.context);
        helper.setText(R.id.tqTxt, item.weather);

        // A picture is loaded only for a non-null, non-empty URL. Otherwise the ImageView is
        // cleared.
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
        // tfTxt and fbTxt are registered alongside the three pictures. A listener distinguishes
        // all five by view id.
        helper.addOnClickListener(R.id.fbTxt);
        helper.addOnClickListener(R.id.tfTxt);

        helper.addOnClickListener(R.id.srcxx);
        helper.addOnClickListener(R.id.srcxx2);
        helper.addOnClickListener(R.id.srcxx3);

        // Only "0" and "1" restyle the buttons. With a null or any other validity, this method
        // leaves both buttons' background and text color unchanged.
        if (item.validity != null) {
            if (item.validity.equals("0")) {
                //停发
                helper.getView(R.id.tfTxt).setBackgroundResource(R.drawable.bg_gw04);
                ((TextView) helper.getView(R.id.tfTxt)).setTextColor(Color.parseColor("#fa6161"));
                // For "0", tfTxt gets the red style (bg_gw04, #fa6161) and fbTxt the plain style
                // (bg_gw02, #333333). The "1" branch swaps the two.
                helper.getView(R.id.fbTxt).setBackgroundResource(R.drawable.bg_gw02);
                ((TextView) helper.getView(R.id.fbTxt)).setTextColor(Color.parseColor("#333333"));
            } else if (item.validity.equals("1")) {
                //正常
                helper.getView(R.id.tfTxt).setBackgroundResource(R.drawable.bg_gw02);
                ((TextView) helper.getView(R.id.tfTxt)).setTextColor(Color.parseColor("#333333"));
                helper.getView(R.id.fbTxt).setBackgroundResource(R.drawable.bg_gw04);
                ((TextView) helper.getView(R.id.fbTxt)).setTextColor(Color.parseColor("#fa6161"));
            }
        }

    }

}
