/*
 * Backs a classic ListView with authorization-list entries, showing each entry's organization name
 * and registration date. setData copies the given entries into the adapter's own list and
 * refreshes, and getView reuses rows through a tag-held holder.
 */
package com.quanora.dragonservicecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.AdmIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 接收申请
 */
public class PlatformHomeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Owned by the adapter and only changed through setData, so callers' lists are copied rather
     * than aliased.
     */
    private List<AdmIndexBean.AuthListBean> inforListData;

    public PlatformHomeAdapter(Context context) {
        mContext = context;
        inforListData = new ArrayList<>();
    }

    /**
     * A null list simply clears the rows; otherwise the old entries are replaced by the new ones
     * before notifying the ListView.
     */
    public void setData(List<AdmIndexBean.AuthListBean> list) {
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
        // Row ids are just positions, so they are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row inflates the layout and looks up both TextViews; recycled rows reuse
        // the holder stored in the view's tag.
        if (null == convertView) {
            ViewHoler holer = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_platfoem_home, null);
            holer.tvName = convertView.findViewById(R.id.tv_name);
            holer.tvDate = convertView.findViewById(R.id.tv_date);
            convertView.setTag(holer);
        }
        ViewHoler holer = (ViewHoler) convertView.getTag();
        // Both text fields are set on every call so that a recycled row never shows the previous
        // entry's name or date.
        holer.tvName.setText(inforListData.get(position).getOrgName());
        holer.tvDate.setText(inforListData.get(position).getRegDate());
        return convertView;
    }

    class ViewHoler {
        private TextView tvName;
        private TextView tvDate;
    }
}
