/*
 * Binds each SpreadNetShopList to an item_spread_net_shop_list row. The row shows the org name, a
 * status tag from orgState, area, tgrName, subjectiondept and onlineTime as a date-time string.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.SpreadNetShopList;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class SpreadNetShopAdapter extends BaseQuickAdapter<SpreadNetShopList, BaseViewHolder> {
    public SpreadNetShopAdapter(@Nullable List<SpreadNetShopList> data) {
        super(R.layout.item_spread_net_shop_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpreadNetShopList item) {
        holder.setText(R.id.tv_name, item.orgName);
        // Codes "1", "2", "4" and "5" have their own labels. "3" and any unknown code show 运营中, so
        // the tag is set on every bind. A string switch matches exactly, so "03" falls to the
        // default.
        switch (item.orgState) {
            case "1":
                //审核中
                holder.setText(R.id.tv_tag, "审核中");
                break;
            case "2":
                //审核失败
                holder.setText(R.id.tv_tag, "审核失败");
                break;
            case "3":
                holder.setText(R.id.tv_tag, "运营中");
                break;
            case "4":
                //已注销
                holder.setText(R.id.tv_tag, "已注销");
                break;
            case "5":
                //已冻结
                holder.setText(R.id.tv_tag, "已冻结");
                break;
            default:
                holder.setText(R.id.tv_tag, "运营中");
        }
        holder.setText(R.id.tv_area, item.area);
        holder.setText(R.id.tv_person_name, item.tgrName);
        holder.setText(R.id.tv_group_name, item.subjectiondept);
        // Formats with a 24-hour yyyy-MM-dd HH:mm:ss pattern in the device's default time zone. A
        // new formatter is made for each bind, so no instance is shared between calls.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(item.onlineTime));
    }
}
