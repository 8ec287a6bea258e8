/*
 * Fills grid cells from a list of strings, one string per cell, each shown in a text view inflated
 * from a cell layout. getView reuses a recycled cell when one is supplied. The TextView it finds
 * is kept in a holder stored as the cell's tag, so the lookup happens only when a cell is first
 * inflated.
 */
package com.quanora.dragonservicecenter.zi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;

import java.util.List;

/***
 * gridview  text类型adapter
 */
public class GridTextAdapter extends BaseAdapter{

    private Context mContext;


    /**
     * getCount calls size on this list, so it must not be null.
     */
    private List<String>child_text_array;

    public  GridTextAdapter(Context mContext,List<String>child_text_array){
        this.mContext = mContext;
        this.child_text_array = child_text_array;

    }
    @Override
    public int getCount() {
        return child_text_array.size();
    }

    @Override
    public Object getItem(int position) {
        return child_text_array.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;

        if (convertView==null){
            // The cell is inflated with no parent, so layout params on the root of the cell layout
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_txt, null);
            hodler= new ViewHodler();
            hodler.mTvType = (TextView) convertView.findViewById(R.id.tv_item_goods_type);
            convertView.setTag(hodler);

        }else {
            // A recycled cell carries the holder that was tagged onto it when it was first
            // inflated.
            hodler= (ViewHodler) convertView.getTag();
        }

        hodler.mTvType.setText(child_text_array.get(position));
        return convertView;
    }

    private class ViewHodler {
        private TextView mTvType;
    }


}
