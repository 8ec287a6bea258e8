/*
 * Lists the goods in one order, each row showing picture, name, spec, quantity and price, using a
 * row layout reused through a view holder. setData replaces the whole list and redraws. The order
 * state passed to the constructor decides whether the rating link is shown: state "5" makes it
 * visible. Tapping the link opens EvaluateActivity with ZTouSuActivity's static orderId and the
 * tapped item's goods name and id, so orderId must be set before any tap.
 */
package com.quanora.dragonservicecenter.zi.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.EvaluateActivity;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.zi.bean.OrderDetailsBean;
import com.quanora.dragonservicecenter.zi.ui.ZTouSuActivity;

import java.util.ArrayList;
import java.util.List;

public class ZOrderManagementItemAdapter2 extends BaseAdapter {

    private Context mContext;
    /**
     * Owned by the adapter. setData copies entries into it rather than keeping the caller's list.
     */
    private List<OrderDetailsBean.goodsListBean> inforListData;
    /**
     * getView calls equals on this value, so it must not be null.
     */
    private String orderState;

    public ZOrderManagementItemAdapter2(Context mContext, String s) {
        this.mContext = mContext;
        this.orderState = s;
        inforListData = new ArrayList<>();

    }

    public void setData(List<OrderDetailsBean.goodsListBean> data) {
        // The list is cleared before the null check, so passing null empties the list instead of
        // keeping the old rows.
        inforListData.clear();
        if (data != null) {
            inforListData.addAll(data);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer;
        if (convertView == null) {
            holer = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subnet_home_list, null);
            holer.imShop = (ImageView) convertView.findViewById(R.id.im_shop);
            holer.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holer.tvGoodsSpec = (TextView) convertView.findViewById(R.id.tv_attributeValues);
            holer.tvGoodsNum = (TextView) convertView.findViewById(R.id.tv_goodsNum);
            holer.tvGoodsPrice = (TextView) convertView.findViewById(R.id.tv_goodsPrice);
            holer.tvpingjia=convertView.findViewById(R.id.tv_pingjia);
            holer.imKuaJing = (ImageView) convertView.findViewById(R.id.iv_kua);

            convertView.setTag(holer);
        } else {
            holer = (ViewHoler) convertView.getTag();
        }

        holer.tvGoodsName.setText(inforListData.get(position).goodsname);
        // For example, a count of 3 shows as "X 3".
        holer.tvGoodsNum.setText("X " + inforListData.get(position).count);
        holer.tvGoodsSpec.setText(inforListData.get(position).attributeValues);

        // The price is shown as given after the yuan sign, with no rounding, e.g. "12.5" shows as
        // "¥ 12.5".
        holer.tvGoodsPrice.setText("¥ " + inforListData.get(position).price);
        //数据加载
        GlideUtils.loadRoundedImageView(mContext, inforListData.get(position).picurl, holer.imShop);


        //设置评价
        if (orderState.equals("5")) {
            // This is the only place the link is made visible. Its starting visibility comes from
            // the row layout.
            holer.tvpingjia.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind and captures the position this row is bound to
        // now, so a recycled row opens its current item.
        holer.tvpingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateActivity.class);
                // orderId is read when the user taps, not when the row is bound.
                intent.putExtra("orderId", ZTouSuActivity.orderId);
                intent.putExtra("goodsname", inforListData.get(position).goodsname);
                intent.putExtra("goodsid", inforListData.get(position).goodsid);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHoler {

        ImageView imShop;
        TextView tvGoodsName;
        TextView tvGoodsSpec;
        TextView tvGoodsNum;
        TextView tvGoodsPrice;
        TextView tvpingjia;
        ImageView imKuaJing;

    }


}
