/*
 * Feeds a list widget with the goods of one order; each row shows image, name, attribute values,
 * quantity and price. setData copies the supplied items into an internal list and notifies the
 * widget. getView reuses recycled rows through a holder stored as the row's tag, so views are
 * looked up only when a row is first inflated.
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
import com.quanora.dragonservicecenter.bean.NetShopOrderLstBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SubnetHomeListAdapter extends BaseAdapter {

    private Context mContext;
    private List<NetShopOrderLstBean.GoodsListBean> inforListData;

    public SubnetHomeListAdapter(Context context) {
        mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * A null argument leaves the list empty rather than failing. The internal list object is never
     * replaced, only cleared and refilled.
     */
    public void setData(List<NetShopOrderLstBean.GoodsListBean> data) {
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
        // The position doubles as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holder;

        // A null convertView means no recycled row is available: inflate one, look up its views
        // and store the holder as its tag. Otherwise, reuse the holder saved when that row was
        // first inflated.
        if (null == convertView) {
            holder = new ViewHoler();
            // Inflating with a null parent means the layout_ attributes on the layout's root
            // element are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subnet_home_list, null);



            holder.imShop = (ImageView) convertView.findViewById(R.id.im_shop);
            holder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            holder.tvAttributeValues = (TextView) convertView.findViewById(R.id.tv_attributeValues);
            holder.tvGoodsNum = (TextView) convertView.findViewById(R.id.tv_goodsNum);
            holder.tvGoodsPrice = (TextView) convertView.findViewById(R.id.tv_goodsPrice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoler) convertView.getTag();
        }

        holder.tvGoodsName.setText(inforListData.get(position).getGoodsName());
        // The quantity gets an "X " prefix, so 3 shows as "X 3". The price below gets a "¥ "
        // prefix.
        holder.tvGoodsNum.setText("X "+inforListData.get(position).getGoodsNum());
        holder.tvAttributeValues.setText(inforListData.get(position).getAttributeValues());
        holder.tvGoodsPrice.setText("¥ "+inforListData.get(position).getGoodsPrice());
        GlideUtils.loadRoundedImageView(mContext, inforListData.get(position).getGoodsImg(), holder.imShop);
        return convertView;

    }

    class ViewHoler {
        ImageView imShop;
        TextView tvGoodsName;
        TextView tvAttributeValues;
        TextView tvGoodsPrice;
        TextView tvGoodsNum;

    }


}
