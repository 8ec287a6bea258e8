/*
 * First-level category list: each row shows cateName and registers a tap on it. The holder and
 * layout position are then passed to an optional callback, so the host can restyle rows, for
 * example to mark the selected one.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ClassificationOne;

import java.util.List;

public class YCOneAdapter extends BaseQuickAdapter<ClassificationOne, BaseViewHolder> {

    public YCOneAdapter(@Nullable List<ClassificationOne> data) {
        super(R.layout.item_ycbig, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationOne item) {
        helper.setText(R.id.cwTxt, item.cateName);
        helper.addOnClickListener(R.id.cwTxt);
        // The callback runs after the default text is set, so whatever it sets wins. Without a
        // callback, rows keep only the default binding.
        if (mCallBack != null) {
            mCallBack.convert(helper, helper.getLayoutPosition());
        }
    }

    private ItemSelectedCallBack mCallBack;

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Implemented by the host; it is called once per bind with the holder and its layout position.
     */
    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int pos);
    }

}
