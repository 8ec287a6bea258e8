/*
 * Shows each trade name as a clickable text in item_ycbig3. The host can restyle every bound row
 * through ItemSelectedCallBack. After showAll(1), the first row is highlighted once.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.CW120TradeBeanSM;

import java.util.List;

public class CW120OneAdapter extends BaseQuickAdapter<CW120TradeBeanSM, BaseViewHolder> {

    /**
     * One-shot flag: 1 asks for the position-0 highlight on the next bind of that row, after which
     * convert resets it to 0.
     */
    int showALl;

    public CW120OneAdapter(@Nullable List<CW120TradeBeanSM> data) {
        super(R.layout.item_ycbig3, data);
    }

    public void showAll(int showALl){
        Log.d("glspjiayou", "showAll: "+showALl);
        this.showALl = showALl;

    }

    @Override
    protected void convert(BaseViewHolder helper, CW120TradeBeanSM item) {
        Log.d("glspjiayou", "convert: "+helper.getLayoutPosition()+"--"+showALl);
        helper.setText(R.id.cwTxt,item.tradename);

        helper.addOnClickListener(R.id.cwTxt);

        // The callback runs before the highlight, so at position 0 the blue set below overrides
        // any color the callback applied.
        if (mCallBack!=null) {
            mCallBack.convert(helper, helper.getLayoutPosition());
        }

        // Because the flag resets, a later rebind of row 0 without another showAll(1) leaves its
        // color to the callback alone.
        if (helper.getLayoutPosition() == 0 && showALl == 1){
            Log.d("glspjiayou", "convert: ");
            TextView txt= (TextView)helper.getView(R.id.cwTxt);
            txt.setTextColor(Color.parseColor("#0080ff"));
            showALl =0;
        }


    }


    //回调接口
    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position);
    }

    private ItemSelectedCallBack mCallBack;

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }


}
