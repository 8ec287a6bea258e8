/*
 * ListView adapter for pending applications from GetAuthInfoBean.OrgListBean. Each row shows the
 * company and subnet names joined together, the submit time, and a badge chosen by org type. Rows
 * are inflated from item_examine, and the holder is kept in the row's tag for reuse. setData
 * clears the list before copying, so null leaves it empty.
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

public class ExamineAdapter extends BaseAdapter {

    private Context mContext;
    private List<GetAuthInfoBean.OrgListBean> inforListData;

    public ExamineAdapter(Context mContext) {
        this.mContext = mContext;
        inforListData = new ArrayList<>();
    }

    public void setData(List<GetAuthInfoBean.OrgListBean> inforDatas) {
        // Clearing comes first, so a null argument empties the list instead of keeping stale rows.
        inforListData.clear();
        if (null != inforDatas) {
            inforListData.addAll(inforDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Both branches yield the list size; an empty list shows no rows.
        return inforListData.size() == 0 ? 0 : inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so they are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoler viewHoler =null;
        // The holder is created and tagged only when ListView has no recycled view; otherwise it
        // is read back from the tag.
        if (convertView==null){
            viewHoler = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_examine, null);
            viewHoler.tvStyle = convertView.findViewById(R.id.tv_style);
            viewHoler.tvName =  convertView.findViewById(R.id.tv_name);
            viewHoler.tvData =  convertView.findViewById(R.id.tv_submitTime);
            convertView.setTag(viewHoler);
        }else {
            viewHoler = (ViewHoler) convertView.getTag();
        }
        // The two names are joined with no separator, so company "Acme" and subnet "North" show as
        // "AcmeNorth".
        viewHoler.tvName.setText(inforListData.get(position).getCompanyName()+inforListData.get(position).getSubNetName());
        viewHoler.tvData.setText("申请时间："+inforListData.get(position).getSubmitTime());
        // getOrgType must be non-null because equals is called on it. Type "12" gets the accent
        // badge labelled 供货商, and any other value gets the green badge labelled 网店. Both branches
        // set both background and text, because a recycled row still carries the previous row's
        // badge.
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
