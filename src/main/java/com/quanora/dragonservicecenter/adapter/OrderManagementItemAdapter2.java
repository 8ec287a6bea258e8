/*
 * Fills one list row per product line of an order, showing its name, quantity, spec, price,
 * rounded image and a cross-border marker. setData replaces the backing list and asks the attached
 * list view to redraw, and getView reuses rows through a holder kept in each row's tag. When the
 * order state given at construction is "5", the evaluate text is shown, and tapping it opens
 * EvaluateActivity with the item's order id, goods name and goods id.
 */
package com.quanora.dragonservicecenter.adapter;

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
import com.quanora.dragonservicecenter.bean.OrderDetailBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderManagementItemAdapter2 extends BaseAdapter {

    private Context mContext;
    /**
     * Created once in the constructor; setData copies items into it instead of swapping the
     * reference, so the adapter never holds the caller's list.
     */
    private List<OrderDetailBean.DtOrderDetailsBean> inforListData;
    /**
     * Fixed for the adapter's lifetime; only the value "5" changes what a row shows.
     */
    private String orderState;

    public OrderManagementItemAdapter2(Context context, String orderState) {
        mContext = context;
        this.orderState = orderState;
        inforListData = new ArrayList<>();
    }


    public void setData(List<OrderDetailBean.DtOrderDetailsBean> data) {
        // Clearing first means a null argument leaves the adapter empty, and notifyDataSetChanged
        // makes the list view query getCount and getView again.
        inforListData.clear();
        if (null != data) {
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
        // The id is just the position, so ids follow the current order of the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoler viewHolder = null;

        // Only a newly inflated row looks up its child views; a recycled row gets its holder back
        // from the tag set below.
        if (convertView == null) {
            viewHolder = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subnet_home_list, null);
            viewHolder.imShop = (ImageView) convertView.findViewById(R.id.im_shop);
            viewHolder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            viewHolder.tvGoodsSpec = (TextView) convertView.findViewById(R.id.tv_attributeValues);
            viewHolder.tvGoodsNum = (TextView) convertView.findViewById(R.id.tv_goodsNum);
            viewHolder.tvGoodsPrice = (TextView) convertView.findViewById(R.id.tv_goodsPrice);
            viewHolder.tvpingjia = (TextView) convertView.findViewById(R.id.tv_pingjia);
            viewHolder.imKuaJing = (ImageView) convertView.findViewById(R.id.iv_kua);

            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHoler) convertView.getTag();
        viewHolder.tvGoodsName.setText(inforListData.get(position).getGoodsname());
        viewHolder.tvGoodsNum.setText("X " +  inforListData.get(position).getCount());
        viewHolder.tvGoodsSpec.setText(inforListData.get(position).getAttributeValues());
        // Always two decimals, e.g. a price of 12.5 shows as "¥ 12.50" and 3 as "¥ 3.00".
        viewHolder.tvGoodsPrice.setText("¥ "+new DecimalFormat("0.00").format(inforListData.get(position).getPrice()));

        GlideUtils.loadRoundedImageView(mContext, inforListData.get(position).getGoodspicurl(), viewHolder.imShop);

        if (orderState.equals("5")) {
            viewHolder.tvpingjia.setVisibility(View.VISIBLE);
        }

        // The listener keeps the position and reads the list when tapped, so it uses whichever
        // item sits at that index at click time.
        viewHolder.tvpingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EvaluateActivity.class);
                intent.putExtra("orderId", inforListData.get(position).getOrderid());
                intent.putExtra("goodsname", inforListData.get(position).getGoodsname());
                intent.putExtra("goodsid", inforListData.get(position).getGoodsid());
                mContext.startActivity(intent);
            }
        });

        // Setting both branches stops a recycled row from keeping the previous item's marker; only
        // an Iscross value of 1 shows it.
        if (inforListData.get(position).getIscross() == 1) {
            viewHolder.imKuaJing.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imKuaJing.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the child views of one inflated row and is stored as that row's tag.
     */
    class ViewHoler {
        ImageView imShop;
        TextView tvGoodsName;
        TextView tvGoodsSpec;
        TextView tvGoodsNum;
        TextView tvGoodsPrice;
        ImageView imKuaJing;
        TextView tvpingjia;
    }
}
