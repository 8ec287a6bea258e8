/*
 * ListView adapter for rejected applications from GetAuthInfoBean.OrgListBean. Each row shows a
 * display name, the submit and audit times, the failure reason, and a badge chosen by org type.
 * Rows inflate item_examine_fail, and the holder kept in the tag caches five text views so
 * recycled rows skip the lookups. setData empties the list before copying, so null clears it.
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

public class ExamineFailAdapter extends BaseAdapter {

    private Context mContext;
    private List<GetAuthInfoBean.OrgListBean> inforListData;

    public ExamineFailAdapter(Context mContext) {
        this.mContext = mContext;
        inforListData = new ArrayList<>();
    }

    public void setData(List<GetAuthInfoBean.OrgListBean> inforDatas) {
       // Clearing before the null check means setData(null) results in no rows.
       inforListData.clear();
        if (null != inforDatas) {
            inforListData.addAll(inforDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns the list size in both branches; zero entries means zero rows.
        return inforListData.size() == 0 ? 0 : inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are just positions and change meaning when the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler =null;
        // A holder is built and tagged only for a freshly inflated row; a recycled row reuses the
        // holder from its tag.
        if (convertView==null){
            viewHoler = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_examine_fail, null);
            viewHoler.tvStyle= convertView.findViewById(R.id.tv_style);
            viewHoler.tvName = convertView.findViewById(R.id.tv_name);
            viewHoler.tvData = convertView.findViewById(R.id.tv_submitTime);
            viewHoler.tvDataEnd= convertView.findViewById(R.id.tv_auditTime);
            viewHoler.tvFailReason= convertView.findViewById(R.id.tv_failReason);
            convertView.setTag(viewHoler);
        }else {
            viewHoler = (ViewHoler) convertView.getTag();
        }
        // Company and subnet names must be non-null, since equals is called on both. With both
        // non-blank, they are joined, so "Acme" and "North" give "AcmeNorth". A blank company
        // shows the subnet name alone, and a blank subnet shows the company alone. When both are
        // blank, the second test catches it and sets an empty name, so every bind writes tvName
        // and no recycled text survives.
        if (!inforListData.get(position).getCompanyName().equals("") && !inforListData.get(position).getSubNetName().equals("")){
            viewHoler.tvName.setText(inforListData.get(position).getCompanyName()+inforListData.get(position).getSubNetName());
        }else if (inforListData.get(position).getCompanyName().equals("")){
            viewHoler.tvName.setText(inforListData.get(position).getSubNetName());
        }else if (inforListData.get(position).getSubNetName().equals("")){
            viewHoler.tvName.setText(inforListData.get(position).getCompanyName());
        }

        viewHoler.tvData.setText("申请时间："+inforListData.get(position).getSubmitTime());
        // The audit time is shown next to the submit time, each with its own label.
        viewHoler.tvDataEnd.setText("审核时间："+inforListData.get(position).getAuditTime());
        viewHoler.tvFailReason.setText(inforListData.get(position).getFailReason());
        // getOrgType must be non-null. "13" gets the accent badge labelled 分网, and any other value
        // gets the green badge labelled 网店. Both branches reset background and text for reused
        // rows.
        if (inforListData.get(position).getOrgType().equals("13")){
            viewHoler.tvStyle.setBackgroundResource(R.drawable.bg_btn_accent_radius);
            viewHoler.tvStyle.setText("分网");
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
       TextView tvDataEnd;
       TextView tvFailReason;
    }
}
