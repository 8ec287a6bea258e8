/*
 * Lists room strings and highlights at most one row, chosen by an index and an on/off flag that
 * setSelecter updates before redrawing every row.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;

import java.util.List;

public class RoomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int p = 0; //选中的下标
    private boolean bFlag=false;//是否显示选中状态


    public RoomAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_room, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {
        // Both conditions must hold: with p at its initial 0 but bFlag false, no row is
        // highlighted; after setSelecter(2, true) only row 2 is.
        if(p == holder.getAdapterPosition() && bFlag){
            holder.setBackgroundRes(R.id.tv_roomNum,R.color.bg_select);
            holder.setTextColor(R.id.tv_roomNum,ContextCompat.getColor(mContext, R.color.colorAccent));
        }else{
            holder.setBackgroundRes(R.id.tv_roomNum,R.color.white);
            holder.setTextColor(R.id.tv_roomNum,ContextCompat.getColor(mContext, R.color.text_000));
        }
        holder.setText(R.id.tv_roomNum,bean);

    }

    public void setSelecter(int p,boolean b){
        this.p = p;
        this.bFlag=b;
        notifyDataSetChanged();//调用Adapter刷新方法改变状态
    }
}
