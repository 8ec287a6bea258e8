/*
 * Binds each GGJGLBBeanSm to an item_fbgg row, showing its price, either a random-order label or
 * an item range, a full or not-full badge, and a check image. A single selected index is shared by
 * selectWho(int) and convert. Calling selectWho stores the index and redraws every row. convert
 * then shows the checked image only on the row whose layout position matches that index. Taps on
 * the check image go out as child click events for the host to handle.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.GGJGLBBeanSm;

import java.util.List;

public class GGJGLBAdapter extends BaseQuickAdapter<GGJGLBBeanSm, BaseViewHolder> {

    public GGJGLBAdapter(@Nullable List<GGJGLBBeanSm> data) {
        super(R.layout.item_fbgg, data);
    }

    /**
     * Index of the checked row. It starts at 0, so the first position is checked before any call.
     * It is compared with the holder's layout position, not with an index into the data list.
     */
    int selectWho = 0;

    public void selectWho(int who) {
        Log.d("ggjglb", "selectWho: " + who);
        selectWho = who;
        // Rebinds every row so the previously checked row loses its image and the new one gains
        // it. Without this, only rows bound later would change.
        notifyDataSetChanged();
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, GGJGLBBeanSm item) {

        helper.setText(R.id.tv_video_info3, item.price);
        // Makes iv_check a child click target for the host's item child click listener. The string
        // tag set below differs between the checked and unchecked states, so a listener can read
        // it.
        helper.addOnClickListener(R.id.iv_check);
        // ordertype must be non-null because equals is called on it. "sj" shows tv_video_info4 and
        // a blank badge, while any other value shows the range and a fill badge.
        if (item.ordertype.equals("sj")) {
            //随机
            helper.getView(R.id.mrTxt).setBackgroundResource(R.drawable.bg_gw05);
            ((TextView) helper.getView(R.id.mrTxt)).setTextColor(Color.parseColor("#ffffff"));
            // The layout gives this label no text, so a recycled row drops its 已满/未满.
            ((TextView) helper.getView(R.id.mrTxt)).setText("");
            helper.getView(R.id.tv_video_info4).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_video_info, "随机排序");
        } else {
            helper.getView(R.id.tv_video_info4).setVisibility(View.GONE);
            // For example, startitem 1 and enditem 10 give "前 1-10 条".
            helper.setText(R.id.tv_video_info, "前 " + item.startitem + "-" + item.enditem + " 条");
            // isuse must be non-null. Only "0" gets the full badge, and any other value gets the
            // not-full one. Each branch sets background, color and text, so a recycled row keeps
            // none of the previous item's badge.
            if (item.isuse.equals("0")) {
                //满
                helper.getView(R.id.mrTxt).setBackgroundResource(R.drawable.bg_gw05_ym);
                ((TextView) helper.getView(R.id.mrTxt)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) helper.getView(R.id.mrTxt)).setText("已满");
            } else {
                //没有满
                helper.getView(R.id.mrTxt).setBackgroundResource(R.drawable.bg_gw05_wm);
                ((TextView) helper.getView(R.id.mrTxt)).setTextColor(Color.parseColor("#9b9b9b"));
                ((TextView) helper.getView(R.id.mrTxt)).setText("未满");
            }
        }
        Log.d("ggjglb", "convert: " + helper.getLayoutPosition());
        // Both branches set the image and the tag, so a recycled holder never carries over another
        // row's checked state.
        if (selectWho == helper.getLayoutPosition()) {
            ((ImageView) helper.getView(R.id.iv_check)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.newcs));
            ((ImageView) helper.getView(R.id.iv_check)).setTag("2131559161");
        } else {
            ((ImageView) helper.getView(R.id.iv_check)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.newbg));
            ((ImageView) helper.getView(R.id.iv_check)).setTag("2131559160");
        }
    }

}
