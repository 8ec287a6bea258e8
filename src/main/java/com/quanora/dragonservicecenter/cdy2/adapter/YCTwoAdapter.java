/*
 * Second-level category list: each row shows cateName and registers it for child clicks. The
 * holder and layout position are then handed to an optional callback, so the host can adjust the
 * row, for example to highlight the chosen subcategory.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.Classificationtwo;

import java.util.List;

public class YCTwoAdapter extends BaseQuickAdapter<Classificationtwo, BaseViewHolder> {
    public YCTwoAdapter(@Nullable List<Classificationtwo> data) {
        super(R.layout.item_yctwo, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Classificationtwo item) {
        helper.setText(R.id.cwTxt, item.cateName);
        helper.addOnClickListener(R.id.cwTxt);
        // The callback runs last, so its changes override the default binding. A null callback
        // skips it.
        if (mCallBack != null) {
            mCallBack.convert(helper, helper.getLayoutPosition());
        }
    }


    private ItemSelectedCallBackTwo mCallBack;

    /**
     * 设置 Item 状态改变的监听
     *
     * @param callBack
     */
    public void setItemSelectedCallBackTwo(ItemSelectedCallBackTwo callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Called on every bind with the holder and its layout position. Implementations should restore
     * both selected and unselected states because holders are recycled.
     */
    public interface ItemSelectedCallBackTwo {
        void convert(BaseViewHolder helper, int pos);
    }
}
