/*
 * Renders a single line of an order's goods list, used as the nested adapter inside the order row
 * adapters. Each row shows a rounded product image, the name, the attribute text, the quantity and
 * the unit price.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import java.util.List;

/**
 * @ 类的用途:未接单商品adapter
 */
public class NoReceivedOrderGoodsAdapter extends BaseQuickAdapter<ZOrderManagementBean.GoodsListBean, BaseViewHolder> {
    /**
     * The list may be null. The order adapters pass the same goods list here and then call
     * setNewData with it again.
     */
    public NoReceivedOrderGoodsAdapter(@Nullable List<ZOrderManagementBean.GoodsListBean> data) {
        super(R.layout.adapter_manager_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZOrderManagementBean.GoodsListBean item) {
        // mContext is inherited from BaseQuickAdapter. The image is loaded into the row's
        // ImageView through the project's rounded Glide helper.
        ImageView imageView = holder.getView(R.id.iv_picurl);
        GlideUtils.loadRoundedImageView(mContext, item.getPicurl(), imageView);
        holder.setText(R.id.tv_goodsname, item.getGoodsname());
        holder.setText(R.id.tv_attributeValues, item.getAttributeValues());
        // Quantity and price are plain concatenations, so a count of 2 and a price of 12.5 show as
        // "X2" and "¥ 12.5".
        holder.setText(R.id.tv_goodsNum, "X" + item.getCount());
        holder.setText(R.id.tv_goodsPrice, "¥ " + item.getPrice());
    }
}
