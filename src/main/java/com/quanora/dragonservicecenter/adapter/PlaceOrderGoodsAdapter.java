/*
 * Binds one shopping-cart goods row inside an order summary: image, name, attributes, quantity,
 * line total and a badge shown only for cross-border items.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.ShoppingCartGoods;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PlaceOrderGoodsAdapter extends BaseQuickAdapter<ShoppingCartGoods, BaseViewHolder> {

    public PlaceOrderGoodsAdapter(@Nullable List<ShoppingCartGoods> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartGoods bean) {
        // Hides the divider on the first row so it appears only between items.
        helper.setVisible(R.id.line,helper.getAdapterPosition() != 0);
        GlideUtils.loadRoundedImageView(mContext, bean.goodspicurl, (ImageView) helper.getView(R.id.logo));
        helper.setText(R.id.goods_name, bean.goodsname);
        helper.setText(R.id.tv_sales_volume, bean.attributeValues);
        helper.setText(R.id.tv_weight, "x" + bean.goodscount);
        // Shows the line total rather than the unit price, to two decimals; a price of 12.5 with a
        // count of 3 gives "¥ 37.50".
        helper.setText(R.id.tv_price, "¥ " + new DecimalFormat("0.00").format(bean.price * bean.goodscount));
        // Constant-first equals keeps a null iscross from throwing and treats it as not
        // cross-border.
        if("1".equals(bean.iscross)) {
            helper.setVisible(R.id.iv_kua,true);
        }else{
            helper.setVisible(R.id.iv_kua,false);
        }
    }
}
