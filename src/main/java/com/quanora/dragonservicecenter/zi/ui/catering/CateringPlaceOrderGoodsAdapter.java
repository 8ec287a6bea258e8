/*
 * Renders one goods row in the order-placing screen. CateringPlaceOrderShopAdapter creates one of
 * these per shop from that shop's goodsList.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CateringPlaceOrderGoodsAdapter extends BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder> {

    public CateringPlaceOrderGoodsAdapter(@Nullable List<ShoppingCartGoods> data) {
        super(R.layout.adapter_catering_place_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCartGoods item) {
        // The divider is hidden above the first row, so it only separates rows.
        holder.setVisible(R.id.line, holder.getAdapterPosition() != 0);

        GlideUtils.loadRoundedImageView(mContext, item.goodspicurl, (ImageView) holder.getView(R.id.logo));
        holder.setText(R.id.goods_name, item.goodsname);
        holder.setText(R.id.tv_sales_volume, item.attributeValues);
        // Shows the line total, price times count, to two decimals. For example, 12.5 × 3 gives "¥
        // 37.50".
        holder.setText(R.id.tv_price, "¥ " + new DecimalFormat("0.00").format(item.price * item.goodscount));
    }

}
