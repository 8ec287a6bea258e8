/*
 * Binds product cards: a picture or video cover, title, spec with manufacturer, supplier, an
 * avflag badge, an optional shipping note and a price fixed to two decimals.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.SellingHomeBean2;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class YCSYAdapter extends BaseQuickAdapter<SellingHomeBean2.SellingGoodsBean2, BaseViewHolder> {

    public YCSYAdapter(@Nullable List<SellingHomeBean2.SellingGoodsBean2> data) {
        super(R.layout.item_ycsy, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SellingHomeBean2.SellingGoodsBean2 item) {
        GlideUtils.loadImageView(mContext, item.picurl, (ImageView) helper.getView(R.id.iv_pic));

        helper.setText(R.id.tv_title, item.goodsname);
        helper.setText(R.id.tv_place, item.goodsspec + "  " + item.mfrs);
        helper.setText(R.id.tv_supplier, item.qymc);

        // avflag must not be null because equals is called on it. setGone(id, true) shows the
        // badge and false removes it as GONE.
        if (item.avflag.equals("1")) {
            helper.setGone(R.id.iv_avflag, true);
        } else {
            helper.setGone(R.id.iv_avflag, false);
        }
        // When vediourl is present it is loaded into iv_pic after picurl, so the video image
        // replaces the picture. The video badge is then shown.
        if (TextUtils.isEmpty(item.vediourl)) {
            helper.setGone(R.id.iv_video, false);
        } else {
            GlideUtils.loadImageView(mContext, item.vediourl, (ImageView) helper.getView(R.id.iv_pic));
            helper.setGone(R.id.iv_video, true);
        }

        // freightSingle is parsed only when non-empty. For example, "5" gives "5元包邮", while "0"
        // hides the view as INVISIBLE. A non-numeric string throws NumberFormatException, and the
        // text keeps the raw string, so "5.0" prints as "5.0".
        if (!TextUtils.isEmpty(item.freightSingle) && Double.valueOf(item.freightSingle) > 0) {
            helper.setText(R.id.tv_freightSingle, item.freightSingle + "元包邮");
            helper.setVisible(R.id.tv_freightSingle, true);
        } else {
            helper.setVisible(R.id.tv_freightSingle, false);
        }

        // The pattern always shows two decimals, for example 12.5 becomes "12.50" and 3 becomes
        // "3.00".
        helper.setText(R.id.tv_price, new DecimalFormat("0.00").format(item.price));
    }

}
