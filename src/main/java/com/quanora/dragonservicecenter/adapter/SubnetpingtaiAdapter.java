/*
 * Fills a list widget with item_subnet_shop rows that show only an image. The strings given to
 * setData set the number of rows, but every row loads the same fixed image address instead of its
 * own string.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SubnetpingtaiAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> inforListData;

    public SubnetpingtaiAdapter(Context context) {
        mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * Copies the given strings into the internal list; null leaves zero rows. The refresh then
     * redraws the widget.
     */
    public void setData(List<String> data) {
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
        ViewHoler holder;
        // A fresh row is inflated and its image view looked up once. Recycled rows return the
        // holder stored in their tag.
        if (null == convertView) {
            holder = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subnet_shop, null);
            holder.imShop = (ImageView) convertView.findViewById(R.id.im_shop);
            convertView.setTag(holder);

        } else {
            holder = (ViewHoler) convertView.getTag();
        }
        // The address is a constant, so neither the position nor the list contents affect what is
        // shown.
        GlideUtils.loadRoundedImageView(mContext, "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1542883929525&di=b1098374787b6cceb57b2735d82f01b5&imgtype=0&src=http%3A%2F%2Fimage.biaobaiju.com%2Fuploads%2F20180918%2F15%2F1537256494-ZnSKMzEoBI.jpeg", holder.imShop);
        return convertView;

    }

    /**
     * Keeps the row's single image view so binding skips the lookup.
     */
    class ViewHoler {
        ImageView imShop;
    }


}
