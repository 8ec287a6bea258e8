/*
 * ListView adapter that shows one row per StatisticsRebateBean.OrgListBean with the organisation
 * name and two numeric totals. It keeps its own list, which setData replaces before calling
 * notifyDataSetChanged. getView reuses recycled rows through a holder stored in the row's tag, so
 * the views are looked up only when a row is first inflated.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.StatisticsRebateBean;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends BaseAdapter {

    private Context mContext;
    private List<StatisticsRebateBean.OrgListBean> inforListData;

    public DataAdapter(Context mContext) {
        this.mContext = mContext;
        inforListData = new ArrayList<>();
    }

    /**
     * A null argument leaves the previous rows in place; any non-null list, even an empty one,
     * replaces them.
     */
    public void setData(List<StatisticsRebateBean.OrgListBean> inforDatas) {
        if (null != inforDatas) {
            inforListData.clear();
            inforListData.addAll(inforDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both branches return the list size, so an empty list simply yields zero rows.
        return inforListData.size() == 0 ? 0 : inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs are not tied to a particular entry across calls to
        // setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler = null;
        // A null convertView means ListView has no recycled row to offer, so a new one is inflated
        // and its holder is attached with setTag. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            viewHoler = new ViewHoler();
            // Inflated with a null parent, so the root layout params from the item XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_list, null);
            viewHoler.imName = convertView.findViewById(R.id.tv_name);
            viewHoler.tvWebGoodsSellSum = (TextView) convertView.findViewById(R.id.tv_webGoodsSellSum);
            viewHoler.tvWebGoodsRebateSum= (TextView) convertView.findViewById(R.id.tv_webGoodsRebateSum);
            convertView.setTag(viewHoler);
        }else {
            viewHoler = (ViewHoler) convertView.getTag();
        }
        viewHoler.imName.setText(inforListData.get(position).getOrgName());
        // The sell-sum view shows getSubnetGoodsSum and the rebate view shows
        // getSubnetGoodsRebateCnt. Appending "" hands setText a string, which matters if the
        // getter returns an int, because an int argument would be read as a resource id.
        viewHoler.tvWebGoodsSellSum.setText(inforListData.get(position).getSubnetGoodsSum()+"");
        viewHoler.tvWebGoodsRebateSum.setText(inforListData.get(position).getSubnetGoodsRebateCnt()+"");
        return convertView;
    }

    class ViewHoler {
        TextView imName;
        TextView tvWebGoodsSellSum;
        TextView tvWebGoodsRebateSum;
    }
}
