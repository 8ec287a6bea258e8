/*
 * Binds GGJGLBBeanSm rows into the shared item_fbgg layout with the xRel block hidden. The price,
 * order label and full or not-full badge follow the same rules as the selectable version of this
 * list. selectWho stores an index and rebinds all rows.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.GGJGLBBeanSm;

import java.util.List;

public class GGJGLB_GLGGAdapter extends BaseQuickAdapter<GGJGLBBeanSm, BaseViewHolder> {

    public GGJGLB_GLGGAdapter(@Nullable List<GGJGLBBeanSm> data) {
        super(R.layout.item_fbgg, data);
    }

    int selectWho;

    /**
     * Stores the index and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void selectWho(int who) {
        Log.d("ggjglb", "selectWho: " + who);
        selectWho = who;
        notifyDataSetChanged();
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, GGJGLBBeanSm item) {

        helper.setText(R.id.tv_video_info3, item.price);
        // xRel is hidden on every bind, so this list never shows that part of the layout.
        helper.getView(R.id.xRel).setVisibility(View.GONE);
        // ordertype must be non-null; "sj" gives the random-order label and shows tv_video_info4,
        // and other values show the range and a badge.
        if (item.ordertype.equals("sj")) {
            //随机
            helper.getView(R.id.mrTxt).setBackgroundResource(R.drawable.bg_gw05);
            ((TextView) helper.getView(R.id.mrTxt)).setTextColor(Color.parseColor("#ffffff"));
            helper.getView(R.id.tv_video_info4).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_video_info, "随机排序");
        } else {
            helper.getView(R.id.tv_video_info4).setVisibility(View.GONE);
            // For example, startitem 5 and enditem 20 give "前 5-20 条"; isuse "0" then selects the
            // full badge.
            helper.setText(R.id.tv_video_info, "前 " + item.startitem + "-" + item.enditem + " 条");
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
    }

}
