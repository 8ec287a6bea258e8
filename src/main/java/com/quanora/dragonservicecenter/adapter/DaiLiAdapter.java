/*
 * RecyclerView adapter that shows one row per NetShopListBean with its organisation name, state
 * and online date. Rows come from an internal list, which setData refills before asking for a full
 * redraw. Each row inflates item_daili, and its holder looks up the three text views once.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.NetShopListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DaiLiAdapter extends RecyclerView.Adapter<DaiLiAdapter.ViewHoler> {

    private Context mContext;
    /**
     * Adapter-owned copy; setData copies entries in, so later changes to the caller's list do not
     * reach the rows until setData runs again.
     */
    private List<NetShopListBean> inforListData;

    public DaiLiAdapter(Context mContext) {
        this.mContext = mContext;
        inforListData = new ArrayList<>();
    }

    /**
     * A null argument keeps the current rows but still triggers a redraw; an empty list clears
     * every row.
     */
    public void setData(List<NetShopListBean> inforDatas) {
        if (null != inforDatas) {
            inforListData.clear();
            inforListData.addAll(inforDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's XML layout params apply while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daili, parent, false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(ViewHoler holder, int position) {
        holder.tv_orgName.setText(inforListData.get(position).getOrgName());
        holder.tv_orgState.setText(inforListData.get(position).getOrgState());
        // Only the date part of the online time is shown, via time().
        holder.tv_onlineTime.setText(time(inforListData.get(position).getOnlineTime()));

    }

    @Override
    public int getItemCount() {
        return inforListData.size();
    }

    /**
     * Formats with the yyyy-MM-dd pattern in the default locale; a new formatter is built on every
     * call.
     */
    public String time(Date millSec) {
       return new SimpleDateFormat("yyyy-MM-dd").format(millSec);
    }


    /**
     * Holds the three text views found once when a row is inflated, so binding does not search the
     * view tree again.
     */
    class ViewHoler extends RecyclerView.ViewHolder {

        private TextView tv_orgName;
        private TextView tv_orgState;
        private TextView tv_onlineTime;

        public ViewHoler(View itemView) {
            super(itemView);
           tv_orgName = itemView.findViewById(R.id.tv_orgName);
           tv_orgState = itemView.findViewById(R.id.tv_orgState);
           tv_onlineTime = itemView.findViewById(R.id.tv_onlineTime);
        }
    }
}
