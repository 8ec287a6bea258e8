/*
 * A ListView adapter that shows MerchantsBean.AuthListBean entries in item_platfoem_home rows,
 * with getOrgName in tv_name and getRegDate in tv_date. setData replaces the held list and
 * notifies the ListView. getView reuses convertView and keeps its child views in a ViewHoler
 * stored as the view's tag.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.MerchantsBean;

import java.util.ArrayList;
import java.util.List;

public class MerchantsAdapter extends BaseAdapter {
    private Context mContext;
    private List<MerchantsBean.AuthListBean> inforListData;
    public MerchantsAdapter(Context context){
        this.mContext=context;
        inforListData=new ArrayList<>();
    }
    /**
     * The list is cleared before the null check, so passing null leaves the adapter with zero
     * rows.
     */
    public void setData(List<MerchantsBean.AuthListBean> data){
        inforListData.clear();
        if(data !=null){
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
        // The position is also used as the id, so an item's id changes whenever the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler holer =null;
        // A view is inflated only when there is none to reuse. Otherwise its tag already holds the
        // ViewHoler, which avoids repeating the findViewById calls.
        if(convertView==null){
            holer =new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_platfoem_home,null);
            holer.tvName=convertView.findViewById(R.id.tv_name);
            holer.tvDate=convertView.findViewById(R.id.tv_date);
            convertView.setTag(holer);
        }else {
            holer= (ViewHoler) convertView.getTag();
        }
        holer.tvName.setText(inforListData.get(position).getOrgName());
        holer.tvDate.setText(inforListData.get(position).getRegDate());
        return convertView;
    }
    class ViewHoler{
        TextView tvName,tvDate;
    }
}
