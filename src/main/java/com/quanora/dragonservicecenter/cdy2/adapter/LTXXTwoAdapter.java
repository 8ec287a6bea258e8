/*
 * Binds feed entries into the small item layout, writing each entry's nickname and content. It
 * also sets the dashed divider's visibility from the size of the whole data list, not from the
 * row's position, so every row gets the same result.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.WhGoodsLstBean2;

import java.util.List;

public class LTXXTwoAdapter extends BaseQuickAdapter<WhGoodsLstBean2.FeedListBean, BaseViewHolder> {

    public LTXXTwoAdapter(@Nullable List<WhGoodsLstBean2.FeedListBean> data) {
        super(R.layout.item_ltxxsmall, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WhGoodsLstBean2.FeedListBean item) {
        helper.setText(R.id.nickNameTxt, item.nickname);
        helper.setText(R.id.contentTxt, item.content);
        // With one entry the divider is INVISIBLE and keeps its space. With two or more entries,
        // every row shows it.
        if (mData.size()>1){
            Log.d("luntan", "convert: 显示虚线");

            helper.getView(R.id.xuxianDashView).setVisibility(View.VISIBLE);
        }else {
            Log.d("luntan", "convert: 隐藏虚线");

            helper.getView(R.id.xuxianDashView).setVisibility(View.INVISIBLE);
        }


    }

}
