/*
 * Binds each nearby-shop record to an item_shop_list row, filling in the logo, name, description,
 * the dpyjdz field and the distance. It also sets a left icon on the distance label that depends
 * on the shop's trade code.
 */
package com.quanora.dragonservicecenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RealHomeShopList;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.List;

/**
 * 实体店附近商家列表适配器
 */

public class RealHomeShopAdapter extends BaseQuickAdapter<RealHomeShopList.RealHomeShop, BaseViewHolder> {

    public RealHomeShopAdapter(@Nullable List<RealHomeShopList.RealHomeShop> data) {
        super(R.layout.item_shop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealHomeShopList.RealHomeShop item) {
        ImageView iv= helper.getView(R.id.iv_logo);
        // GlideUtils loads the image at item.dplog into the logo view, using the adapter's
        // context.
        GlideUtils.loadImageView(mContext, item.dplog, iv);
        helper.setText(R.id.tv_shop_name, item.orgName);//店名
        helper.setText(R.id.tv_dpms, item.dpms);//店描述
        helper.setText(R.id.tv_dpejdz, item.dpyjdz);
        TextView tvTag=helper.getView(R.id.tv_tradecode);
        // The distance is concatenated unformatted, so a distance of 1.5 shows as "距离 1.5 km".
        tvTag.setText("距离 "+item.distance +" km");
        // Only the three codes below set a left icon. An empty or unlisted tradecode shows
        // no icon.
        tvTag.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        // This guard keeps a null tradecode out of the switch, because a switch on a null String
        // throws NullPointerException.
        if(!TextUtils.isEmpty(item.tradecode)){
            switch (item.tradecode){
                case "100001":
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_xiaoshou,0,0,0);
                    break;
                case "100002":
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_canyin,0,0,0);
                    break;
                case "100006":
                    tvTag.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_jiudian,0,0,0);
                    break;
            }
        }
    }
}
