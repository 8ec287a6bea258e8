package com.quanora.dragonservicecenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.GoodsBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

/**
 * Goods rows of a shop's goods list, in the shape of SubnetGoodsManagementAdapter. Taps on the
 * row, the add button and the share button go to the item-child click listener.
 */
public class GoodsManagementAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsManagementAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_management, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        GlideUtils.loadRoundedImageView(mContext, item.goodsImg, (ImageView) helper.getView(R.id.im_shop));//商品图片
        helper.setText(R.id.tv_title, item.goodsName);//名称
        // Commas become semicolons, e.g. "red,XL" shows "red;XL;".
        helper.setText(R.id.tv_describe, TextUtils.isEmpty(item.attributeValues) ? "" : item.attributeValues.replace(",", ";") + ";");//规格
        helper.setText(R.id.tv_price, "¥ " + item.price);//价格
        helper.setText(R.id.tv_wcount, "库存：" + item.wcount);//剩余
        helper.addOnClickListener(R.id.ll_goods);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_share);
    }
}
