/*
 * Renders a list of SKU options, each with a picture and a name, and highlights one chosen row.
 * setSelect stores the chosen position and a flag and redraws every row. convert draws a row as
 * selected only when its position matches and the flag is true. Taps on the picture and the name
 * are reported through BaseQuickAdapter's child-click listener.
 */
package com.quanora.dragonservicecenter.zi.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.SkuBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

public class GoodsDetailsAttrAdapter extends BaseQuickAdapter<SkuBean, BaseViewHolder> {

    /**
     * Position of the selected row. It has no effect while bFlag is false.
     */
    private int p = 0;
    /**
     * Whether any row is highlighted. It starts false, so nothing is highlighted until
     * setSelect(p, true) is called.
     */
    private boolean bFlag = false;

    public GoodsDetailsAttrAdapter(List<SkuBean> data) {
        super(R.layout.adapter_goods_details_attr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuBean item) {

        GlideUtils.loadImageView(mContext, item.picurl, (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_skuName, item.skuName);
        // Both branches set the background and the text color, so a recycled row never keeps the
        // styling of its previous item.
        if (p == helper.getAdapterPosition() && bFlag) {
            helper.setBackgroundRes(R.id.ll_layout, R.drawable.bg_sku_value_selected);
            helper.setTextColor(R.id.tv_skuName, ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            helper.setBackgroundRes(R.id.ll_layout, R.drawable.bg_sku_value);
            helper.setTextColor(R.id.tv_skuName, ContextCompat.getColor(mContext, R.color.text_000));
        }
        // Registered on every bind so the adapter's item-child click listener receives taps on
        // these two views.
        helper.addOnClickListener(R.id.iv_pic);
        helper.addOnClickListener(R.id.tv_skuName);
    }


    /**
     * 设置选中项
     *
     * @param p
     */
    public void setSelect(int p, boolean bFlag) {
        this.p = p;
        this.bFlag = bFlag;
        // Redraws all rows, since both the newly selected row and the previously selected row need
        // new styling.
        notifyDataSetChanged();
    }

}
