/*
 * Renders one list row per order. Each row shows the first goods entry's picture, name and
 * attribute text, plus the order's goods amount prefixed by a yuan sign. The row layout is fixed
 * in the constructor, and convert fills each row as it is bound.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class HotelOrderXdAdapter extends BaseQuickAdapter<PlaceOrderDetailsBean.OrderBean, BaseViewHolder> {
    public HotelOrderXdAdapter(@Nullable List<PlaceOrderDetailsBean.OrderBean> data) {
        super(R.layout.adapter_order_details_jd, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceOrderDetailsBean.OrderBean item) {
        // Only the first element of goodsList is read, so every order must have at least one goods
        // entry or get(0) throws.
        GlideUtils.loadRoundedImageView(mContext,item.goodsList.get(0).goodspicurl,(ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name,item.goodsList.get(0).goodsname);
        helper.setText(R.id.tv_goods_content,item.goodsList.get(0).attributeValues);
        // The amount is concatenated as-is after the sign and two spaces; for example 120.5 shows
        // as "¥  120.5".
        helper.setText(R.id.tv_goodsAmount,"¥  "+item.goodsAmount);


    }
}
