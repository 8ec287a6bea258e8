/*
 * Binds one home-page goods entry into a list row: picture, name, spec, company text, a 2-decimal
 * price, a struck-through original price, an optional free-shipping label and two icons. Each
 * branch sets both the shown and hidden state, so a reused row never keeps another item's values.
 */
package com.quanora.dragonservicecenter.cdy2;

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

public class ZSellingGoodsAdapter2 extends BaseQuickAdapter<HomePageBean.GoodsListBean,BaseViewHolder> {

    public ZSellingGoodsAdapter2( @Nullable List<HomePageBean.GoodsListBean> data) {
        super(R.layout.item_selling_home_goods_z3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.GoodsListBean item) {
        GlideUtils.loadImageView(mContext, item.picurl, (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_goodsname, item.goodsname);
        // Interim text only; tv_price is set again below with the rounded value.
        helper.setText(R.id.tv_price, item.price);
        helper.setText(R.id.tv_goodsspec,item.mfrs);
        helper.setText(R.id.tv_qymc,item.qymc);

        TextView tv = (TextView) (helper.getView(R.id.tv_original_price));
        // setFlags replaces the paint's whole flag set with the strike-through flag.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // With an empty costprice the text is cleared; e.g. "12.345" shows "¥ 12.34" under
        // half-down rounding, "12.346" shows "¥ 12.35".
        if (!TextUtils.isEmpty(item.costprice)){
            tv.setText("¥ "+new BigDecimal(item.costprice).setScale(2,BigDecimal.ROUND_HALF_DOWN).toPlainString());
        }else {
            tv.setText("");
        }


        //判断有无包邮信息
        if (!TextUtils.isEmpty(item.freightSingle) && Double.valueOf(item.freightSingle) > 0) {
            helper.setText(R.id.tv_freightSingle, item.freightSingle + "元包邮");
            helper.setVisible(R.id.tv_freightSingle,true);
        } else {
            helper.setVisible(R.id.tv_freightSingle,false);
        }

        // item.price must hold a decimal string; half-down rounding shows "9.995" as "9.99".
        BigDecimal price = new BigDecimal(item.price);
        helper.setText(R.id.tv_price,price.setScale(2, BigDecimal.ROUND_HALF_DOWN).toPlainString());

        if ("1".equals(item.qymc)){
            helper.setVisible(R.id.iv_cross,true);
        }else {
            helper.setVisible(R.id.iv_cross,false);
        }
        // A video URL's image replaces the picture loaded above; setGone false removes the video
        // icon from layout.
        if (TextUtils.isEmpty(item.vediourl)){
            helper.setGone(R.id.iv_video, false);
        }else {
            GlideUtils.loadImageView(mContext, item.vediourl, (ImageView) helper.getView(R.id.iv_pic));
            helper.setGone(R.id.iv_video, true);
        }

    }
}
