/*
 * ListView adapter for StatisticsOriginDtBean.OrgListBean rows, showing the organisation name and
 * two amounts prefixed by a yuan sign. It reuses the item_data_list layout and holder pattern:
 * views are found once per inflated row and kept in the row's tag. setData always clears the list
 * first, so passing null empties it.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.StatisticsOriginDtBean;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter2 extends BaseAdapter {

    private Context mContext;
    private List<StatisticsOriginDtBean.OrgListBean> inforListData;

    public DataAdapter2(Context mContext) {
        this.mContext = mContext;
        inforListData = new ArrayList<>();
    }

    public void setData(List<StatisticsOriginDtBean.OrgListBean> inforDatas) {
        // The list is cleared before the null check, so setData(null) leaves zero rows.
        inforListData.clear();
        if (null != inforDatas) {
            inforListData.addAll(inforDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Either branch returns the list size; zero entries gives zero rows.
        return inforListData.size() == 0 ? 0 : inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are plain positions and do not follow entries across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DataAdapter2.ViewHoler viewHoler = null;
        // Only a fresh row is inflated and has its holder stored via setTag; a recycled row gets
        // its holder back from getTag.
        if (convertView == null) {
            viewHoler = new DataAdapter2.ViewHoler();
            // A null parent means the row root's XML layout params are ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_list, null);
            viewHoler.imName = convertView.findViewById(R.id.tv_name);
            viewHoler.tvWebGoodsSellSum = (TextView) convertView.findViewById(R.id.tv_webGoodsSellSum);
            viewHoler.tvWebGoodsRebateSum= (TextView) convertView.findViewById(R.id.tv_webGoodsRebateSum);
            convertView.setTag(viewHoler);
        }else {
            viewHoler = (DataAdapter2.ViewHoler) convertView.getTag();
        }
        viewHoler.imName.setText(inforListData.get(position).getOrgName());
        // The raw value is concatenated without number formatting, so a sum of 12.5 shows as "¥
        // 12.5".
        viewHoler.tvWebGoodsSellSum.setText("¥ "+inforListData.get(position).getWebGoodsSellSum()+"");
        viewHoler.tvWebGoodsRebateSum.setText("¥ "+inforListData.get(position).getWebGoodsRebateSum()+"");
        return convertView;
    }

    class ViewHoler {
        TextView imName;
        TextView tvWebGoodsSellSum;
        TextView tvWebGoodsRebateSum;
    }
}
