/*
 * Lists the shops in an order being placed. Each row builds its own vertical goods list with
 * CateringPlaceOrderGoodsAdapter from that shop's goodsList. It also shows the shop name, item
 * count and amount. The phone button opens the dialer with the shop's dpTel.
 */
package com.quanora.dragonservicecenter.zi.ui.catering;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.PlaceOrderDetailsBean;

import java.text.DecimalFormat;
import java.util.List;

public class CateringPlaceOrderShopAdapter extends BaseQuickAdapter<PlaceOrderDetailsBean.OrderBean, BaseViewHolder> {

    public CateringPlaceOrderShopAdapter(@Nullable List<PlaceOrderDetailsBean.OrderBean> data) {
        super(R.layout.adapter_catering_place_order_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlaceOrderDetailsBean.OrderBean item) {
        RecyclerView goodsRecycler = holder.getView(R.id.recycler_view);
        // A new layout manager and adapter are set on every bind, so a recycled row rebuilds its
        // inner list for the new shop rather than keeping the previous shop's goods.
        goodsRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Fixed size tells the inner RecyclerView that adapter changes won't alter its own bounds,
        // which avoids a relayout pass for them.
        goodsRecycler.setHasFixedSize(true);

        CateringPlaceOrderGoodsAdapter adapter = new CateringPlaceOrderGoodsAdapter(item.goodsList);
        goodsRecycler.setAdapter(adapter);

        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        tvShopName.setText(item.goodsOrgName);

        holder.setText(R.id.tv_number, "共计" + item.orgGoodsCount + "件商品");

        // The shop amount is formatted to two decimals, so 45.5 shows as "¥45.50".
        holder.setText(R.id.tv_info, "¥" + new DecimalFormat("0.00").format(item.goodsAmount));

        // The listener is replaced on each bind, so it always dials the shop currently shown in
        // the row.
        holder.setOnClickListener(R.id.tv_phone, view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + item.dpTel));
            mContext.startActivity(intent);
        });

    }

}
