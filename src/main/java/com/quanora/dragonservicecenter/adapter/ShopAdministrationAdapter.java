/*
 * Binds each GoodsBean to an item_subnet_shop row, showing a rounded goods image, name, spec, a
 * price formatted to two decimals and the remaining count.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.GoodsBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ShopAdministrationAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private boolean isShow;

    public ShopAdministrationAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_subnet_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        ImageView imageView = holder.getView(R.id.im_shop);
        GlideUtils.loadRoundedImageView(mContext, item.goodsImg, imageView);
        holder.setText(R.id.tv_title, item.goodsName);
        holder.setText(R.id.tv_describe, item.goodsSpec);
        // "0.00" forces two decimals, so a price of 8 shows "¥ 8.00" and 3.5 shows "¥ 3.50".
        holder.setText(R.id.tv_price, "¥ " + new DecimalFormat("0.00").format(item.goodsPrice));
        // The 剩余： prefix is followed by wcount exactly as the bean holds it, with no formatting.
        holder.setText(R.id.tv_wcount, "剩余：" + item.wcount);
    }
}
