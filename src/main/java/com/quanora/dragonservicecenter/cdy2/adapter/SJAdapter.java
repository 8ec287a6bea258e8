/*
 * Goods list adapter with a row mode shared by all rows. The showALl flag switches every row
 * between showing the tv_video_info2 view and showing the iv_check icon, and the selectAll flag
 * chooses the icon image for every row. showAll and selectAll store their flag and call
 * notifyDataSetChanged so all visible rows rebind. selectAll2 only stores the flag, so the new
 * icon appears on rows bound afterwards or after a later refresh. Each icon's tag records its
 * drawable id as a string, so a click handler can read the current state.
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

public class SJAdapter extends BaseQuickAdapter<GLSmallBean, BaseViewHolder> {

    public SJAdapter(@Nullable List<GLSmallBean> data) {
        super(R.layout.item_sj, data);
    }
    /**
     * 0 shows tv_video_info2 and hides the check icon; 1 does the reverse. Any other value leaves
     * both views as they already are.
     */
    int  showALl=0;
    /**
     * 0 sets bgdg and 1 sets bgdgcs on every row. Any other value leaves the icon unchanged.
     */
    int  selectAll=0;
    public void showAll(int showALl){
        Log.d("glspjiayou", "showAll: "+showALl);
        this.showALl=showALl;
        notifyDataSetChanged();
    }
    public void selectAll(int selectAll){
        Log.d("glspjiayou", "selectAll: "+selectAll);
        this.selectAll=selectAll;
        notifyDataSetChanged();
    }
    /**
     * Same assignment as selectAll but with no rebind, so rows already on screen keep their old
     * icon.
     */
    public void selectAll2(int selectAll){
        Log.d("glspjiayou", "selectAll: "+selectAll);
        this.selectAll=selectAll;

    }
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, GLSmallBean item) {
        GlideUtils.loadImageView(mContext,item.skuPicurl,(ImageView) helper.getView(R.id.iv_img));
       helper.setText(R.id.tv_video_info,item.skuName);
       helper.setText(R.id.tv_video_info4,"￥ "+item.csprice);
        // Taps on these two views go to the host's item-child click listener.
        helper.addOnClickListener(R.id.tv_video_info2);
        helper.addOnClickListener(R.id.iv_check);
        if (showALl==0){
    helper.getView(R.id.iv_check).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_video_info2).setVisibility(View.VISIBLE);
        }else  if (showALl==1){
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_video_info2).setVisibility(View.INVISIBLE);
        }
        // The tag is the resource id turned into a String (R.mipmap.bgdg + ""), so code reading it
        // must compare strings, not ints.
        if (selectAll==0){
            ((ImageView)helper.getView(R.id.iv_check)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bgdg));
            ((ImageView)helper.getView(R.id.iv_check)).setTag(R.mipmap.bgdg+"");
        }else  if (selectAll==1){
            ((ImageView)helper.getView(R.id.iv_check)).setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bgdgcs));
            ((ImageView)helper.getView(R.id.iv_check)).setTag(R.mipmap.bgdgcs+"");
        }

    }

    LTXXTwoAdapter adapter;

}
