/*
 * Binds self-built physical shop entries to item_zi_shop_list rows, filling in the logo, the shop
 * name and the distance; BaseQuickAdapter calls convert once per row.
 */
package com.quanora.dragonservicecenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.bean.RealHomeShopList;
import com.quanora.dragonservicecenter.utils.GlideApp;

import java.util.List;

/**
 * 自建实体店 adapter
 */
public class ZiShopListAdapter extends BaseQuickAdapter<RealHomeShopList.RealHomeShop, BaseViewHolder> {
    public ZiShopListAdapter(@Nullable List<RealHomeShopList.RealHomeShop> data) {
        super(R.layout.item_zi_shop_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RealHomeShopList.RealHomeShop item) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // The logo URL is built from item.dplog by ApiConstant.getImageUrl; img_place_zi shows
        // until Glide has loaded the image into iv_logo.
        GlideApp.with(iv_logo).load(ApiConstant.getImageUrl(item.dplog)).placeholder(R.mipmap.img_place_zi).into(iv_logo);

        helper.setText(R.id.tv_shop_name,item.orgName);
        TextView tv_tradecode = helper.getView(R.id.tv_tradecode);
        // The distance goes into the tv_tradecode view with two leading spaces and a km suffix: a
        // distance of 1.2 shows as the label followed by "1.2 km".
        tv_tradecode.setText("  距离 " + item.distance + " km");
    }
}
