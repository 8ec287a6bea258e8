/*
 * Feeds an AdapterView with AllkdBean entries, showing each entry's getKdcomname text and
 * colouring one selected row differently. It keeps its own list, refilled by setData, and a
 * selected position set through clearSelection.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.AllkdBean;

import java.util.ArrayList;
import java.util.List;

public class CangkuAdapter extends BaseAdapter {

    private List<AllkdBean> inforListData;
    private Context mContext;
    /**
     * 1000 acts as no selection for lists shorter than that, so every row starts in the normal
     * colour.
     */
    private int selectedPosition = 1000;


    public CangkuAdapter(Context context) {
        this.mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * Copies into the internal list rather than keeping the caller's list; null leaves the adapter
     * empty.
     */
    public void setData(List<AllkdBean> mInforList) {
        inforListData.clear();
        if (mInforList != null) {
            inforListData.addAll(mInforList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Only stores the position; the highlight changes when rows are next drawn, for instance after
     * setData.
     */
    public void clearSelection(int position) {
        selectedPosition = position;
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

        // A new row gets a holder stored as its tag, so a recycled row reuses it without another
        // findViewById.
        if (convertView == null) {
            ViewHoler holer = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cangku_list, null);
            holer.tv_goodsName = (TextView) convertView.findViewById(R.id.tv_goodsName);
            convertView.setTag(holer);
        }

        ViewHoler holer1 = (ViewHoler) convertView.getTag();
        holer1.tv_goodsName.setText(inforListData.get(position).getKdcomname());

        // The colour is set on both branches because a recycled row may still carry the highlight
        // from another position.
        if (selectedPosition == position) {
            holer1.tv_goodsName.setTextColor(Color.parseColor("#108ee9"));
        } else {
            holer1.tv_goodsName.setTextColor(Color.parseColor("#4a4a4a"));
        }

        return convertView;
    }

    class ViewHoler {
        TextView tv_goodsName;
    }


}
