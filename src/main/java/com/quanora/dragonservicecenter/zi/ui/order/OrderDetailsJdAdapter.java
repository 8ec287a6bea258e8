/*
 * Renders each order row of the confirmation list using only the picture, name and attribute text
 * of the order's first goods entry.
 */
package com.quanora.dragonservicecenter.zi.ui.order;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class OrderDetailsJdAdapter extends BaseQuickAdapter<PlaceOrderDetailsBean.OrderBean, BaseViewHolder> {

    public OrderDetailsJdAdapter(@Nullable List<PlaceOrderDetailsBean.OrderBean> data) {
        // Rows use the adapter_order_details_jd layout, and the list passed in becomes the adapter
        // data.
        super(R.layout.adapter_order_details_jd, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PlaceOrderDetailsBean.OrderBean item) {
        // Each order must have at least one goods entry, because get(0) on an empty goodsList
        // throws IndexOutOfBoundsException.
        GlideUtils.loadRoundedImageView(mContext, item.goodsList.get(0).goodspicurl, (ImageView) baseViewHolder.getView(R.id.iv_goods));
        baseViewHolder.setText(R.id.tv_goods_name, item.goodsList.get(0).goodsname);
        baseViewHolder.setText(R.id.tv_goods_content, item.goodsList.get(0).attributeValues);
    }
}
