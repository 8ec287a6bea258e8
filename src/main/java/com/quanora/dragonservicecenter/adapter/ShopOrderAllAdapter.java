/*
 * A ListView adapter for orders. Each row shows the order number, receive time, total price, total
 * item count, status labels and a nested goods list. getView reuses convertView through a holder
 * stored in its tag, then sums the goods quantities into the shared num field. It picks the
 * completed or refunded labels from orderState. Finally it gives the inner MaxHeightListView a new
 * SubnetHomeListAdapter filled with that order's goods. setData copies the caller's list and
 * refreshes.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.NetShopOrderLstBean;
import com.quanora.dragonservicecenter.view.MaxHeightListView;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAllAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Owned by the adapter and filled only by setData, so it is never null.
     */
    private List<NetShopOrderLstBean> inforListData;

    public ShopOrderAllAdapter(Context context) {
        this.mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * Clears before copying, so null or an empty list leaves zero rows. notifyDataSetChanged makes
     * the ListView call getView again.
     */
    public void setData(List<NetShopOrderLstBean> list) {
        inforListData.clear();
        if (list != null) {
            inforListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        // Inflates and looks up the views only when there is no recycled view. The holder stored
        // in the tag lets reused views skip the findViewById calls.
        if (convertView == null) {
            holer = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_order_all, null);
            holer.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            holer.tvOrderNo = (TextView) convertView.findViewById(R.id.tv_orderNo);
            holer.tvReceiveTime = (TextView) convertView.findViewById(R.id.tv_receiveTime);
            holer.tvOrderState = (TextView) convertView.findViewById(R.id.tv_orderState);
            holer.tvGoodsPriceSum = (TextView) convertView.findViewById(R.id.tv_goodsPriceSum);
            holer.maxList = (MaxHeightListView) convertView.findViewById(R.id.max_shop_order_all);
            holer.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holer);
        } else {
            holer = (ViewHoler) convertView.getTag();
        }
        holer.tvOrderNo.setText(inforListData.get(position).getOrderNo());
        holer.tvReceiveTime.setText(inforListData.get(position).getReceiveTime());
        holer.tvGoodsPriceSum.setText("¥" + inforListData.get(position).getGoodsPriceSum());
        // num is a field shared by every getView call, so it must be zeroed first or counts would
        // add up across rows. For example, goods with counts 2 and 3 show "共 5 件".
        num = 0;
        // An empty goods list skips the loop and shows "共 0 件".
        for (int i = 0; i < inforListData.get(position).getGoodsList().size(); i++) {
            num += inforListData.get(position).getGoodsList().get(i).getGoodsNum();
        }
        holer.tvNum.setText("共 " + num + " 件 ");
        // Only state "5" shows 已完成 with 收货时间. Every other state falls to the else branch and shows
        // 已退款 with 退款时间. Both views are set either way, so recycled rows are overwritten.
        if (inforListData.get(position).getOrderState().equals("5")) {
            holer.tvOrderState.setText("已完成");
            holer.tvTime.setText("收货时间");
        } else {
            holer.tvOrderState.setText("已退款");
            holer.tvTime.setText("退款时间");
        }
        // Builds a new inner adapter on every bind, so the nested list shows only this order's
        // goods and keeps nothing from the row the view showed before.
        SubnetHomeListAdapter subnetHomeListAdapter = new SubnetHomeListAdapter(mContext);
        holer.maxList.setAdapter(subnetHomeListAdapter);
        subnetHomeListAdapter.setData(inforListData.get(position).getGoodsList());
        return convertView;
    }

    /**
     * Only a scratch total, reset and filled inside getView; its value has no meaning between
     * calls.
     */
    private int num = 0;

    /**
     * Caches a row's views in the convertView tag.
     */
    class ViewHoler {
        TextView tvOrderNo;
        TextView tvReceiveTime;
        TextView tvOrderState;
        TextView tvGoodsPriceSum;
        TextView tvNum;
        TextView tvTime;
        MaxHeightListView maxList;
    }
}
