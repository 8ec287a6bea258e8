/*
 * Binds one shop's section of an order: a nested vertical list of its goods through
 * PlaceOrderGoodsAdapter, freight display, an optional freight note, the shop name, item count and
 * goods total. Freight shows either an address-and-distance block or a single formatted amount
 * depending on iswm. The phone view is registered so the outer adapter's child-click listener
 * receives it.
 */
package com.quanora.dragonservicecenter.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;

import java.text.DecimalFormat;
import java.util.List;

public class PlaceOrderShopAdapter extends BaseQuickAdapter<PlaceOrderDetailsBean.OrderBean, BaseViewHolder> {

    public PlaceOrderShopAdapter(@Nullable List<PlaceOrderDetailsBean.OrderBean> data) {
        super(R.layout.item_place_order_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceOrderDetailsBean.OrderBean bean) {
        // A new layout manager and goods adapter are created on every bind, so a recycled row
        // always shows the current shop's goods.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        PlaceOrderGoodsAdapter goodsAdapter = new PlaceOrderGoodsAdapter(bean.goodsList);
        recyclerView.setAdapter(goodsAdapter);

        // A null iswm leaves both freight views exactly as a previous binding left them.
        if(bean.iswm!=null){
            if(bean.iswm.equals("1")){
                helper.getView(R.id.lel_freight2).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_freight).setVisibility(View.GONE);
                helper.setText(R.id.dizhiTxt, bean.dpAddr);
                // The distance and freight values are joined unformatted, unlike the other branch,
                // which formats freight to two decimals, for example 8 becomes "8.00".
                helper.setText(R.id.dixiaTxt, "距离" + bean.distance + "公里，运费/¥" + bean.freight);
            }else{
                helper.getView(R.id.lel_freight2).setVisibility(View.GONE);
                helper.getView(R.id.tv_freight).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_freight, "运费 / ¥ " + new DecimalFormat("0.00").format(bean.freight));
            }
        }

        // Resets the note and the tax text before the check below so a recycled row never keeps a
        // previous shop's note.
        helper.setVisible(R.id.tv_freight_msg, false);
        helper.setText(R.id.tv_tax_price, "");
        if (!TextUtils.isEmpty(bean.freightSubMsg)) {
            helper.setVisible(R.id.tv_freight_msg, true);
            helper.setText(R.id.tv_freight_msg, bean.freightSubMsg);
        }

        helper.setText(R.id.tv_shop_name, bean.goodsOrgName);
        helper.setText(R.id.tv_number, "共计" + bean.orgGoodsCount + "件商品");
        // goodsAmount is shown to two decimals, for example 99.5 becomes "¥99.50".
        helper.setText(R.id.tv_info, "¥" + new DecimalFormat("0.00").format(bean.goodsAmount));
        helper.addOnClickListener(R.id.tv_phone);
    }
}
