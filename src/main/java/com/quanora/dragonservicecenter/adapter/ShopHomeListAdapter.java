/*
 * A RecyclerView adapter that shows strings in item_zhaoshangbu rows, each with a name and an
 * icon. The first row gets ic_nan and every later row gets ic_nv. setData copies the caller's
 * entries into a list the adapter owns and refreshes every row, so the icons follow list position,
 * not the content.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeListAdapter extends RecyclerView.Adapter<ShopHomeListAdapter.ViewHoler> {
    private Context mContext;
    /**
     * Created in the constructor and only cleared or refilled after that, so it is never null.
     */
    private List<String> inforListData;

    public ShopHomeListAdapter(Context context) {
        this.mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * A null or empty list clears the view. The full refresh also reassigns the icons, because
     * they depend on each row's position.
     */
    public void setData(List<String> list) {
        inforListData.clear();
        if (list != null) {
            inforListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while the
        // parent supplies layout params.
        return new ViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_zhaoshangbu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, final int position) {
        holder.tvName.setText(inforListData.get(position));
        // Both branches set an image so a recycled row never keeps the wrong icon. For example, a
        // three-item list shows ic_nan, ic_nv, ic_nv.
        if (position == 0) {
            holder.imSex.setImageResource(R.mipmap.ic_nan);
        } else {
            holder.imSex.setImageResource(R.mipmap.ic_nv);
        }
    }

    @Override
    public int getItemCount() {
        return inforListData.size();
    }

    /**
     * Holds the name and icon views found once when the row is inflated.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView imSex;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            imSex = itemView.findViewById(R.id.im_sex);
        }
    }
}
