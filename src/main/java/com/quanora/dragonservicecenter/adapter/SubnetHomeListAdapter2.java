/*
 * Shows goods entries from the index data in item_subnet_home_list2 rows with image, name, spec,
 * price and remaining count. setData copies the given entries into the adapter's own list and
 * refreshes. getView inflates a row only when no recycled view is offered and otherwise takes the
 * holder back from the view's tag.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.NetIndexBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SubnetHomeListAdapter2 extends BaseAdapter {

    private Context mContext;
    private List<NetIndexBean.NetGoodsListBean> inforListData;

    public SubnetHomeListAdapter2(Context context) {
        mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * Replaces the contents in place; null results in zero rows. notifyDataSetChanged makes the
     * widget ask getCount and getView again.
     */
    public void setData(List<NetIndexBean.NetGoodsListBean> data) {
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
        // The id is the position, so it says nothing about which goods entry a row holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holder;
        // Inflation and view lookup happen only for a fresh row. A recycled row brings its holder
        // back through getTag, which relies on the setTag call in the same branch.
        if (null == convertView) {
            holder = new ViewHoler();
            // The null parent passed here drops the root element's layout_ attributes from the
            // inflated layout.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subnet_home_list2, null);
            holder.imShop = (ImageView) convertView.findViewById(R.id.im_shop);
            holder.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holder.tv_spec = (TextView) convertView.findViewById(R.id.tv_spec);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_wCount = (TextView) convertView.findViewById(R.id.tv_wCount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoler) convertView.getTag();
        }
        holder.tv_goodsName.setText(inforListData.get(position).getGoodsName());
        holder.tv_spec.setText(inforListData.get(position).getSpec());
        holder.tv_price.setText("¥ " + inforListData.get(position).getPrice());
        // The remaining count is prefixed with a label, so 5 shows as "剩余：5". The price is
        // prefixed with "¥ ".
        holder.tv_wCount.setText("剩余：" + inforListData.get(position).getWCount());
        GlideUtils.loadRoundedImageView(mContext, inforListData.get(position).getPicurl(), holder.imShop);
        return convertView;

    }

    class ViewHoler {
        ImageView imShop;
        TextView tv_goodsName;
        TextView tv_spec;
        TextView tv_price;
        TextView tv_wCount;

    }


}
