/*
 * Draws the goods of one order as ListView rows. setData copies the given goods into the adapter's
 * own list, and getView binds the name, count, price, attribute text and a rounded picture for
 * each item, reusing row views through a ViewHoler tag. WareNewOrderAdapter creates one of these
 * per order row.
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
import com.quanora.dragonservicecenter.bean.WhOrderLstBean;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class WarehouseAdapter extends BaseAdapter {

    private Context mContext;
    private List<WhOrderLstBean.GoodsListBean> inforListData;

    public WarehouseAdapter(Context context) {
        this.mContext = context;

        this.inforListData = new ArrayList<>();
    }

    /**
     * The entries are copied, so the caller may refill its own list afterwards; null leaves this
     * adapter empty.
     */
    public void setData(List<WhOrderLstBean.GoodsListBean> datas) {
        inforListData.clear();
        if (datas != null)
            inforListData.addAll(datas);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return inforListData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHoler holer;

        // A view with no tag yet is inflated and its children are cached in a ViewHoler stored as
        // the tag.
        if (convertView == null) {

            holer = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ware_home_list, null);

            holer.imShop = convertView.findViewById(R.id.im_shop);
            holer.tvGoodsName = convertView.findViewById(R.id.tv_goodsName);
            holer.tvPrice = convertView.findViewById(R.id.tv_price);
            holer.tvCount = convertView.findViewById(R.id.tv_count);
            holer.tvWeight = convertView.findViewById(R.id.tv_weight);

            convertView.setTag(holer);

        } else {
            holer = (ViewHoler) convertView.getTag();
        }


        holer.tvGoodsName.setText(inforListData.get(position).getGoodsName());
        // The count gets an "X" prefix and the price a "¥ " prefix: count 2 and price 9.9 show as
        // "X2" and "¥ 9.9". The concatenation also turns numbers into text, so setText never takes
        // them as resource ids.
        holer.tvCount.setText("X"+inforListData.get(position).getCount());
        holer.tvPrice.setText("¥ "+inforListData.get(position).getGoodsPrice());

        holer.tvWeight.setText(inforListData.get(position).getAttributeValues());

        // The goods picture loads through GlideUtils with rounded corners into the cached
        // ImageView.
        GlideUtils.loadRoundedImageView(mContext, inforListData.get(position).getGoodsPicUrl(), holer.imShop);


        return convertView;
    }


    class ViewHoler {
        TextView tvGoodsName, tvPrice, tvCount,tvWeight;
        ImageView imShop;
    }
}
