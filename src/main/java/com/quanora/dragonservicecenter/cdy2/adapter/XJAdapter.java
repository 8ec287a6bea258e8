/*
 * Goods list adapter for the item_xj layout. Two shared int flags drive every row: showALl chooses
 * between the tv_video_info2 view and the iv_check icon, and selectAll chooses the icon's
 * drawable. Both public setters store the flag and call notifyDataSetChanged, so all rows rebind
 * with the new state. The icon's tag mirrors the chosen drawable id as a string, so click handlers
 * can read it.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.GLSmallBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class XJAdapter extends BaseQuickAdapter<GLSmallBean, BaseViewHolder> {

    public XJAdapter(@Nullable List<GLSmallBean> data) {
        super(R.layout.item_xj, data);
    }

    /**
     * Mode flag: 0 shows tv_video_info2 and hides the check icon, 1 swaps them. Other values
     * change neither view.
     */
    int showALl = 0;
    /**
     * 0 paints bgdg and 1 paints bgdgcs on every row's icon. Other values leave the current image.
     */
    int selectAll = 0;

    public void showAll(int showALl) {
        Log.d("glspjiayou", "showAll: " + showALl);
        this.showALl = showALl;
        notifyDataSetChanged();
    }

    public void selectAll(int selectAll) {
        Log.d("glspjiayou", "selectAll: " + selectAll);
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, GLSmallBean item) {
        GlideUtils.loadImageView(mContext, item.skuPicurl, (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_video_info, item.skuName);
        helper.setText(R.id.tv_video_info4, "￥ " + item.csprice);
        // Registered so the host's item-child click listener receives taps on these two views.
        helper.addOnClickListener(R.id.tv_video_info2);
        helper.addOnClickListener(R.id.iv_check);
        if (showALl == 0) {
            helper.getView(R.id.iv_check).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_video_info2).setVisibility(View.VISIBLE);
        } else if (showALl == 1) {
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_video_info2).setVisibility(View.INVISIBLE);
        }
        // The string tag (resource id + "") is what a click handler compares to learn which
        // drawable the icon currently shows.
        if (selectAll == 0) {
            ((ImageView) helper.getView(R.id.iv_check)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bgdg));
            ((ImageView) helper.getView(R.id.iv_check)).setTag(R.mipmap.bgdg + "");
        } else if (selectAll == 1) {
            ((ImageView) helper.getView(R.id.iv_check)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bgdgcs));
            ((ImageView) helper.getView(R.id.iv_check)).setTag(R.mipmap.bgdgcs + "");
        }

    }

    LTXXTwoAdapter adapter;

}
