/*
 * Binds product cards into item_ycsy: picture, name, spec and maker, supplier, a flag icon, a
 * video marker, a shipping note and a price fixed to two decimals.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.SellingHomeBean3;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CWZXCdyAdapter extends BaseQuickAdapter<SellingHomeBean3.SellingGoodsBean3, BaseViewHolder> {

    public CWZXCdyAdapter(@Nullable List<SellingHomeBean3.SellingGoodsBean3> data) {
        super(R.layout.item_ycsy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellingHomeBean3.SellingGoodsBean3 item) {
        // 显示图片
        GlideUtils.loadImageView(mContext, item.picurl, (ImageView) helper.getView(R.id.iv_pic));
        // 名字
        helper.setText(R.id.tv_title, item.goodsname);
        // 规格 生产厂家
        helper.setText(R.id.tv_place,item.goodsspec+"  "+item.mfrs);
        // 供应商
        helper.setText(R.id.tv_supplier,item.qymc);

        // avflag must be non-null; "1" shows iv_avflag, and any other value removes it with GONE.
        if (item.avflag.equals("1")) {
            helper.setGone(R.id.iv_avflag, true);
        }else {
            helper.setGone(R.id.iv_avflag, false);
        }

        // With a video URL, iv_pic is loaded again from that URL, replacing the picture loaded
        // above, and the iv_video marker is shown.
        if (TextUtils.isEmpty(item.vediourl)) {
            helper.setGone(R.id.iv_video, false);
        }else {
            GlideUtils.loadImageView(mContext, item.vediourl, (ImageView) helper.getView(R.id.iv_pic));
            helper.setGone(R.id.iv_video, true);
        }

        // 邮费
        if (!TextUtils.isEmpty(item.freightSingle) && Double.valueOf(item.freightSingle) > 0) {
            helper.setText(R.id.tv_freightSingle,item.freightSingle+"元包邮");
            helper.setVisible(R.id.tv_freightSingle,true);
        }else {
            helper.setVisible(R.id.tv_freightSingle,false);
        }

        // 价格
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String s = df.format(item.price);//返回的是String类型
        helper.setText(R.id.tv_price, s);

    }
}
