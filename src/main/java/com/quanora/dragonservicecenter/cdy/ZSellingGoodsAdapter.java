/*
 * Binds each GoodsListBean to an item_newgoods row through BaseQuickAdapter. For every item,
 * convert loads picurl into img_logo and writes the name and the raw price string into two text
 * views, with no formatting.
 */
package com.quanora.dragonservicecenter.cdy;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class ZSellingGoodsAdapter extends BaseQuickAdapter<HomePageBean2.GoodsListBean, BaseViewHolder> {

    public ZSellingGoodsAdapter(@Nullable List<HomePageBean2.GoodsListBean> data) {
        super(R.layout.item_newgoods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean2.GoodsListBean item) {
        GlideUtils.loadImageView(mContext, item.picurl, (ImageView) helper.getView(R.id.img_logo));
        helper.setText(R.id.tv_star, item.goodsname);
        helper.setText(R.id.tt3, item.price);
        // When vediourl is non-empty, a second load is issued into the same img_logo view after
        // the picurl load; when it is empty or null, only picurl is requested.
        if (!TextUtils.isEmpty(item.vediourl)) {
            GlideUtils.loadImageView(mContext, item.vediourl, (ImageView) helper.getView(R.id.img_logo));
        }

    }
}
