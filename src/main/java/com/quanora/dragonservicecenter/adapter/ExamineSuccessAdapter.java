/*
 * ListView adapter for approved applications from GetAuthInfoBean.OrgListBean. Each row shows the
 * joined company and subnet names, the submit time, and a type badge. Rows inflate
 * item_examine_success, and a holder kept in each row's tag caches the three text views for reuse.
 * setData clears first, so a null list leaves the adapter empty.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ExamineSuccessAdapter extends BaseAdapter {

    private Context mContext;
    private List<GetAuthInfoBean.OrgListBean> inforListData;

    public ExamineSuccessAdapter(Context mContext) {
        this.mContext = mContext;
        inforListData = new ArrayList<>();
    }

    public void setData(List<GetAuthInfoBean.OrgListBean> inforDatas) {
        // Clearing unconditionally means null and empty input both end with no rows.
        inforListData.clear();
        if (null != inforDatas) {
            inforListData.addAll(inforDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The size is returned either way; an empty list shows nothing.
        return inforListData.size() == 0 ? 0 : inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the ID means IDs do not identify an entry once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler =null;
        // Inflation and setTag happen only when no recycled view is passed in; otherwise the
        // cached holder comes from getTag.
        if (convertView==null){
            viewHoler = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_examine_success, null);
            viewHoler.tvStyle = convertView.findViewById(R.id.tv_style);
            viewHoler.tvName =  convertView.findViewById(R.id.tv_name);
            viewHoler.tvData =  convertView.findViewById(R.id.tv_submitTime);
            convertView.setTag(viewHoler);
        }else {
            viewHoler = (ViewHoler) convertView.getTag();
        }

        // The names are concatenated directly, so company "Acme" with subnet "North" reads
        // "AcmeNorth".
        viewHoler.tvName.setText(inforListData.get(position).getCompanyName()+inforListData.get(position).getSubNetName());
        viewHoler.tvData.setText("申请时间："+inforListData.get(position).getSubmitTime());
        // getOrgType must be non-null for this equals call. "12" selects the accent badge labelled
        // 供货商, and anything else selects the green 网店 badge. Both properties are set in each
        // branch because recycled rows keep the old badge.
        if (inforListData.get(position).getOrgType().equals("12")){
            viewHoler.tvStyle.setBackgroundResource(R.drawable.bg_btn_accent_radius);
            viewHoler.tvStyle.setText("供货商");
        }else {
            viewHoler.tvStyle.setBackgroundResource(R.drawable.bg_btn_green_radius);
            viewHoler.tvStyle.setText("网店");
        }

        return convertView;
    }

    class ViewHoler {
        TextView tvStyle;
        TextView tvName;
        TextView tvData;
    }
}
