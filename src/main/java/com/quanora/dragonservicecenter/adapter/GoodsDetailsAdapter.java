/*
 * Turns each detail picture URL into one item_goods_detail_pic row, so the pictures stack
 * vertically in list order.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

/**
 * The detail pictures of a goods, one full-width picture per row.
 */
public class GoodsDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_detail_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The picture is the only thing bound, so a reused row needs no reset beyond loading the
        // new URL.
        GlideUtils.loadImageViewNoScale(mContext, item, (ImageView) helper.getView(R.id.iv_detail_pic));
    }
}
