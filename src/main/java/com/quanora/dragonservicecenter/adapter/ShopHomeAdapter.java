/*
 * A plain RecyclerView adapter that shows a list of strings, one per item_shop_home row, in its
 * tv_wangbian text view. It keeps a list of its own: setData copies the caller's entries in and
 * refreshes every row. Changes to the caller's list therefore appear only after the next setData
 * call.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanora.dragonservicecenter.R;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeAdapter extends RecyclerView.Adapter<ShopHomeAdapter.ViewHoler> {
    private Context mContext;
    /**
     * Created once in the constructor and never replaced, so getItemCount returns 0 instead of
     * failing before the first setData.
     */
    private List<String> inforListData;

    public ShopHomeAdapter(Context context) {
        this.mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * Clears before copying, so passing null or an empty list empties the view.
     * notifyDataSetChanged then rebinds every visible row.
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
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies layout params.
        return new ViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_shop_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, final int position) {
        // The position indexes the internal list, which changes only through setData, so positions
        // stay in step with getItemCount.
        holder.tvName.setText(inforListData.get(position));

    }

    @Override
    public int getItemCount() {
        return inforListData.size();
    }

    /**
     * Looks up the text view once per inflated row, so binds don't repeat findViewById.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_wangbian);
        }
    }
}
