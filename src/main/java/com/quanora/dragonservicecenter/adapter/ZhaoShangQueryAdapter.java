/*
 * Shows per-supplier statistics in a RecyclerView: organisation name, a type label, SKU count,
 * sold SKU count, sales amount and platform commission. setData replaces the rows unless it is
 * given null, and onBindViewHolder fills each row from the matching bean.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.BusiDeptDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ZhaoShangQueryAdapter extends RecyclerView.Adapter<ZhaoShangQueryAdapter.ViewHoler> {

    private Context mContext;
    private List<BusiDeptDetailBean.OrgListBean> inforListData;

    public ZhaoShangQueryAdapter(Context context) {
        this.mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * A null argument keeps the current rows but still refreshes; any other list replaces them.
     */
    public void setData(List<BusiDeptDetailBean.OrgListBean> datas) {
        if (datas != null) {
            inforListData.clear();
            inforListData.addAll(datas);
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhaoquery, parent, false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(ViewHoler holder, final int position) {

        holder.tv_orgName.setText(inforListData.get(position).getOrgName());

        // Only "C" gets the enterprise label; any other value gets the personal label.
        // getSupplierType must not return null.
        if (inforListData.get(position).getSupplierType().equals("C")){
            holder.tv_supplierType.setText("企业");
        }else {
            holder.tv_supplierType.setText("个人");
        }
        // The empty-string prefix turns the counts into text; with int getters, setText(int) would
        // read 12 as a resource id rather than show "12".
        holder.tv_skuCnt.setText(""+inforListData.get(position).getSkuCnt());
        holder.tv_salesSkuCnt.setText(""+inforListData.get(position).getSalesSkuCnt());
        // Amounts get a "¥" prefix, so a sales amount of 1280.5 shows as ¥1280.5.
        holder.tv_salesAmt.setText("¥"+inforListData.get(position).getSalesAmt());
        holder.tv_platCommission.setText("¥"+inforListData.get(position).getPlatCommission());
    }

    @Override
    public int getItemCount() {
        return inforListData.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {

       TextView tv_orgName;
       TextView tv_supplierType;
       TextView tv_skuCnt;
       TextView tv_salesSkuCnt;
       TextView tv_salesAmt;
       TextView tv_platCommission;

        public ViewHoler(View itemView) {
            super(itemView);

            tv_orgName = itemView.findViewById(R.id.tv_orgName);
            tv_supplierType = itemView.findViewById(R.id.tv_supplierType);
            tv_skuCnt = itemView.findViewById(R.id.tv_skuCnt);
            tv_salesSkuCnt = itemView.findViewById(R.id.tv_salesSkuCnt);
            tv_salesAmt = itemView.findViewById(R.id.tv_salesAmt);
            tv_platCommission = itemView.findViewById(R.id.tv_platCommission);
        }
    }
}
