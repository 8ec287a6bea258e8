/*
 * Shows a list of organisation entries in a RecyclerView. Each row shows shop name, phone, a
 * supplier-type label, address and auditor, plus a success or failure indicator chosen from the
 * entry's audit flag. Callers build the adapter with a context and a flag, then call setData to
 * replace the list and refresh. onBindViewHolder reads each row from that shared list by position.
 * Each row's next button opens ExamineDetailsActivity with the row's shop id under "orgid" and
 * "come" set to "2".
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.ExamineDetailsActivity;
import com.quanora.dragonservicecenter.bean.GetAuthInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ZhaoShangBuAdapter extends RecyclerView.Adapter<ZhaoShangBuAdapter.ViewHoler> {


    private Context mContext;
    private List<GetAuthInfoBean.OrgListBean> inforListData;
    private String  authFlag;

    /**
     * authFlag must be non-null because onBindViewHolder calls equals on it. The list starts
     * empty, so getItemCount returns 0 until setData supplies rows.
     */
    public ZhaoShangBuAdapter(Context context,String authFlag) {
        this.mContext = context;
        this.authFlag = authFlag;
        inforListData = new ArrayList<>();
    }

    /**
     * A null argument leaves the current rows unchanged but still triggers a full refresh. A
     * non-null list replaces the contents by copying its elements into the adapter's own list, so
     * later changes to the caller's list do not reach the adapter.
     */
    public void setData(List<GetAuthInfoBean.OrgListBean> datas) {
        if (datas != null) {
            inforListData.clear();
            inforListData.addAll(datas);
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zhaoshangbu, parent, false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(ViewHoler holder, final int position) {

        // When authFlag is "2" the ll_2 section is hidden for every bound row.
        if (authFlag.equals("2")){
            holder.ll_2.setVisibility(View.GONE);
        }
        // Both status views are hidden first because holders are reused between rows. A flag of
        // "3" then shows the success view, and "2" shows the failure view with the reason text.
        // Any other flag leaves both hidden.
        holder.tv_chenggong.setVisibility(View.GONE);
        holder.tvShibai.setVisibility(View.GONE);
        if (inforListData.get(position).getAuditFlag().equals("3")) {

            holder.tv_chenggong.setVisibility(View.VISIBLE);

        } else if (inforListData.get(position).getAuditFlag().equals("2")) {

            holder.tvShibai.setVisibility(View.VISIBLE);
            holder.tvShibai.setText(inforListData.get(position).getFailReason());
        }
        holder.tv_netShopName.setText(inforListData.get(position).getNetShopName());
        holder.tv_phone.setText(inforListData.get(position).getPhone());
        // "P" and "C" each get their own label, and every other value, including an empty string,
        // falls to the third label. getSupplierType must return non-null or equals throws.
        if (inforListData.get(position).getSupplierType().equals("P")) {
            holder.tv_supplierType.setText("个人供应商");
        } else if (inforListData.get(position).getSupplierType().equals("C")) {
            holder.tv_supplierType.setText("企业供货商");
        } else {
            holder.tv_supplierType.setText("保税供货商");
        }
        holder.tv_address.setText(inforListData.get(position).getAddress());
        holder.tv_auditor.setText(inforListData.get(position).getAuditor());

        holder.bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExamineDetailsActivity.class);
                // position is captured when the row is bound, so the click uses the entry that sat
                // at that index at bind time.
                intent.putExtra("orgid", inforListData.get(position).getNetShopId());
                intent.putExtra("come","2");
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return inforListData.size();
    }

    /**
     * Looks up each row view once in the constructor, so binding only sets text, visibility and
     * the click listener.
     */
    class ViewHoler extends RecyclerView.ViewHolder {

        private TextView tv_netShopName;
        private TextView tv_phone;
        private TextView tv_supplierType;
        private TextView tv_address;
        private TextView tv_auditor;
        private TextView tvShibai;
        private TextView tv_chenggong;
        private Button bt_next;
        private LinearLayout ll_2;

        public ViewHoler(View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_chenggong = itemView.findViewById(R.id.tv_chenggong);
            tvShibai = itemView.findViewById(R.id.tv_shibai);
            tv_netShopName = itemView.findViewById(R.id.tv_netShopName);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_supplierType = itemView.findViewById(R.id.tv_supplierType);
            tv_auditor = itemView.findViewById(R.id.tv_auditor);
            bt_next = itemView.findViewById(R.id.bt_next);
            ll_2  =itemView.findViewById(R.id.ll_2);
        }
    }


}
