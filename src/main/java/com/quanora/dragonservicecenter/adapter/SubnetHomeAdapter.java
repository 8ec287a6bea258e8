/*
 * Lists authorised shops in a RecyclerView, one item_platfoem_home row per record showing the
 * organisation name and registration date. The adapter keeps its own list, which setData refills.
 * Later changes to the caller's list do not reach the adapter until setData is called again.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.NetIndexBean;

import java.util.ArrayList;
import java.util.List;

public class SubnetHomeAdapter extends RecyclerView.Adapter<SubnetHomeAdapter.ViewHoler> {

    private Context mContext;
    private List<NetIndexBean.AuthListBean> inforListData;

    public SubnetHomeAdapter(Context context) {
        mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * Clears the list, then copies in the given items; a null argument just empties it. The full
     * refresh afterwards rebinds every row.
     */
    public void setData(List<NetIndexBean.AuthListBean> data) {
        inforListData.clear();
        if (data != null) {
            inforListData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent and attachToRoot set to false. The row's layout params
        // therefore come from the RecyclerView, which attaches the row itself.
        return new ViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_platfoem_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holder, int position) {
        holder.tvName.setText(inforListData.get(position).getOrgName());
        holder.tvDate.setText(inforListData.get(position).getRegDate());
    }

    @Override
    public int getItemCount() {
        return inforListData.size();
    }


    /**
     * Caches the two text views, looked up once per inflated row, so binding does not search the
     * view tree again.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        private TextView tvName;    //授权店名称
        private TextView tvDate;    //时间

        public ViewHoler(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
