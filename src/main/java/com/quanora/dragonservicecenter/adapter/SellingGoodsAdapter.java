/*
 * Fills a goods card in the selling home list with the picture (loaded by GlideUtils), name, mfrs,
 * supplier, sale price and a struck-through original price. It also sets an optional freight badge
 * and the iv_cross icon. Every optional element is set in both branches of its if/else, so a
 * recycled card never keeps the previous item's text or visibility.
 */
package com.quanora.dragonservicecenter.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SellingGoodsAdapter extends BaseQuickAdapter<SellingHomeBean.SellingGoodsBean, BaseViewHolder> {
    public SellingGoodsAdapter(@Nullable List<SellingHomeBean.SellingGoodsBean> data) {
        super(R.layout.item_selling_home_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SellingHomeBean.SellingGoodsBean item) {
        GlideUtils.loadImageView(mContext, item.goodsPicurl, (ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_title, item.goodsName);

        holder.setText(R.id.tv_place, item.mfrs);
        holder.setText(R.id.tv_supplier, item.supplierName);
        TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
        // Applied on every bind so the original price is always drawn struck through. setFlags
        // replaces the paint's flag set instead of adding to it.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The badge shows only for a non-empty freightSingle that parses above zero. For example,
        // "5" shows "5元包邮", while "0" or "" hides it. Text that isn't numeric, such as "abc",
        // makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(item.freightSingle) && Double.valueOf(item.freightSingle)> 0){
            holder.setText(R.id.tv_freightSingle,item.freightSingle+"元包邮");
            holder.setVisible(R.id.tv_freightSingle,true);
        }else {
            holder.setVisible(R.id.tv_freightSingle,false);
        }
        // A cost price of exactly 0.0 blanks the original price. Any other value gets two
        // decimals, so 12.5 becomes "¥ 12.50".
        if(0.0==item.costprice){
            tvOriginalPrice.setText("");
        }else {
            tvOriginalPrice.setText("¥ "+new DecimalFormat("0.00").format(item.costprice));
        }
        // The sale price has no currency sign and always shows two decimals, so 12 becomes
        // "12.00".
        holder.setText(R.id.tv_price, new DecimalFormat("0.00").format(item.price));
        // Calling equals on the literal tolerates a null iscross, which hides the icon like any
        // value other than "1".
        if ("1".equals(item.iscross)) {
            holder.setVisible(R.id.iv_cross, true);
        } else {
            holder.setVisible(R.id.iv_cross, false);
        }
    }
}
