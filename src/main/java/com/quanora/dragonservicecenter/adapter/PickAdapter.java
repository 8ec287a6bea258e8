/*
 * Feeds a list of plain strings to a classic AdapterView, one text row per string. setData copies
 * the caller's list into an internal list, and getView recycles rows through a holder kept in each
 * view's tag.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;

import java.util.ArrayList;
import java.util.List;

public class PickAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> inforListData;

    public PickAdapter(Context context) {
        mContext = context;
        // Starts empty so getCount returns 0 before any setData call.
        inforListData = new ArrayList<>();
    }

    /**
     * Copies rather than keeps the caller's list; passing null clears all rows.
     */
    public void setData(List<String> list) {
        inforListData.clear();
        if (list != null)
            inforListData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return inforListData.size();
    }

    @Override
    public Object getItem(int position) {
        return inforListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated, with no parent, and get their TextView cached in a holder;
        // recycled rows skip both steps.
        if (null == convertView) {
            ViewHoler holer = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_pick, null);
            holer.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holer);
        }
        ViewHoler holer = (ViewHoler) convertView.getTag();
        String module = inforListData.get(position);
        holer.tvName.setText(module);
        return convertView;
    }

    /**
     * Caches the row's TextView so findViewById runs once per inflated row.
     */
    class ViewHoler {
        private TextView tvName;
    }
}
