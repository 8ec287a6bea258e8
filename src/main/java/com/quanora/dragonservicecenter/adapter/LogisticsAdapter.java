/*
 * A plain RecyclerView adapter that lists LogisticsBean.DataBean entries, each row showing the
 * entry's context text and ftime. The adapter holds its own list: setData copies entries into it
 * and refreshes all rows, and binding and counting read only that copy. The first row hides im2,
 * and every later row shows it.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.LogisticsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: LogisticsAdapter
 * @Description: 物流信息列表
 */

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHoler>{
    private Context mContext;
    private List<LogisticsBean.DataBean> inforListData;
    /**
     * The list starts empty, so no rows show until setData is called.
     */
    public LogisticsAdapter(Context context) {
        this.mContext = context;
        inforListData =new ArrayList<>();
    }
    /**
     * A null argument leaves the current rows as they are but still triggers a full refresh.
     */
    public void setData(List<LogisticsBean.DataBean> data){
        if(data != null){
            inforListData.clear();
            inforListData.addAll(data);
        }
        notifyDataSetChanged();
    }
    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_logiscis,parent,false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, final int position) {
        // Both branches set im2 because holders are recycled. For example, a holder first bound at
        // position 3 and rebound at position 0 must turn im2 off again.
        if(position==0){
            holer.im2.setVisibility(View.GONE);
        }else {
            holer.im2.setVisibility(View.VISIBLE);
        }
        holer.context.setText(inforListData.get(position).getContext());
        holer.ftime.setText(inforListData.get(position).getFtime());
    }

    @Override
    public int getItemCount() {
        return inforListData.size();
    }
    class ViewHoler extends RecyclerView.ViewHolder{
        private TextView ftime;
        private TextView context;
        private ImageView im2;
        public ViewHoler(View itemView) {
            super(itemView);
            ftime =itemView.findViewById(R.id.ftime);
            context=itemView.findViewById(R.id.context);
            im2=itemView.findViewById(R.id.im2);
        }
    }
}
