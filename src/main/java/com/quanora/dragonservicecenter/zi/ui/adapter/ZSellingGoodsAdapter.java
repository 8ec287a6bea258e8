/*
 * Binds each home-page goods item to a list row in BaseQuickAdapter's convert callback. It fills
 * in the image, name, price, spec and company text, and shows or hides the badge, cross-border,
 * free-shipping and video markers based on the item's string fields. Prices are turned into
 * two-decimal strings with BigDecimal.
 */
package com.quanora.dragonservicecenter.zi.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.HomePageBean;

import java.math.BigDecimal;
import java.util.List;

/**
 *  首页商品
 */

public class ZSellingGoodsAdapter extends BaseQuickAdapter<HomePageBean.GoodsListBean, BaseViewHolder> {

    public ZSellingGoodsAdapter(@Nullable List<HomePageBean.GoodsListBean> data) {
        super(R.layout.item_selling_home_goods_z, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.GoodsListBean item) {

        // picurl is loaded first; the vediourl branch below may load a different image into the
        // same view.
        GlideUtils.loadImageView(mContext, item.picurl, (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_goodsname, item.goodsname);
        helper.setText(R.id.tv_price, item.price);
        helper.setText(R.id.tv_goodsspec, item.mfrs);
        helper.setText(R.id.tv_qymc, item.qymc);
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        // The strike-through flag is set on every bind, so recycled rows keep the crossed-out
        // original price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // avflag must be non-null here. With setGone, true shows the badge and false removes it
        // from the layout.
        if (item.avflag.equals("1")) {
            // 可领取
            helper.setGone(R.id.iv_avflag,true);
        } else {
            // 不可领取
            helper.setGone(R.id.iv_avflag,false);
        }

        if (!TextUtils.isEmpty(item.costprice)) {
            // ROUND_HALF_DOWN rounds an exact tie down: "12.345" becomes "¥ 12.34", while "12.346"
            // becomes "¥ 12.35". A non-numeric string throws NumberFormatException.
            tvOriginalPrice.setText("¥ " + new BigDecimal(item.costprice).setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString());
        } else {
            tvOriginalPrice.setText("");
        }
        // An empty, zero or negative freight value hides the label but keeps its space; "5" shows
        // as "5元包邮".
        if (!TextUtils.isEmpty(item.freightSingle) && Double.valueOf(item.freightSingle) > 0) {
            helper.setText(R.id.tv_freightSingle, item.freightSingle + "元包邮");
            helper.setVisible(R.id.tv_freightSingle, true);
        } else {
            helper.setVisible(R.id.tv_freightSingle, false);
        }

        // Replaces the raw price set earlier with a two-decimal value, so "9.9" becomes "9.90";
        // price must parse as a number.
        helper.setText(R.id.tv_price, new BigDecimal(item.price).setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString());
        if ("1".equals(item.qymc)) {
            //qymc 为 "1" 时显示跨境图标
            helper.setVisible(R.id.iv_cross, true);

        } else {
            helper.setVisible(R.id.iv_cross, false);
        }

        // An empty video url removes the play marker; otherwise the main image is reloaded from
        // vediourl in place of picurl.
        if (TextUtils.isEmpty(item.vediourl)) {
            helper.setGone(R.id.iv_video, false);
        } else {
            //商品显示图片
            GlideUtils.loadImageView(mContext, item.vediourl, (ImageView) helper.getView(R.id.iv_pic));
            helper.setGone(R.id.iv_video, true);
        }


    }

}
