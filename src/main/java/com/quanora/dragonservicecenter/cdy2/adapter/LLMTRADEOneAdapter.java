/*
 * Binds LLMTRADEBeanSM trade names into item_ycbig2. An optional callback can restyle each row
 * during convert. A one-shot flag, set through showAll, colours the first row's name blue the next
 * time position 0 is bound.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.LLMTRADEBeanSM;

import java.util.List;

public class LLMTRADEOneAdapter extends BaseQuickAdapter<LLMTRADEBeanSM, BaseViewHolder> {

    public LLMTRADEOneAdapter(@Nullable List<LLMTRADEBeanSM> data) {
        super(R.layout.item_ycbig2, data);
    }

    /**
     * Set to 1 through showAll; convert sets it back to 0 once row 0 has been coloured.
     */
    int showALl;

    /**
     * This does not call notify, so it takes effect only at the next bind of position 0.
     */
    public void showAll(int showALl) {
        Log.d("glspjiayou", "showAll: " + showALl);
        this.showALl = showALl;
    }

    @Override
    protected void convert(BaseViewHolder helper, LLMTRADEBeanSM item) {
        Log.d("glspjiayou", "convert: " + helper.getLayoutPosition() + "--" + showALl);
        helper.setText(R.id.cwTxt, item.tradename);
        helper.addOnClickListener(R.id.cwTxt);
        // The callback runs before the position-0 check, so the blue colour set below overrides
        // any colour the callback gives row 0.
        if (mCallBack != null) {
            mCallBack.convert(helper, helper.getLayoutPosition());
        }
        // Clearing the flag after use means later rebinds of row 0 leave its colour to the
        // callback or the layout.
        if (helper.getLayoutPosition() == 0) {
            if (showALl == 1) {
                Log.d("glspjiayou", "convert: ");
                ((TextView) helper.getView(R.id.cwTxt)).setTextColor(Color.parseColor("#0080ff"));
                showALl = 0;
            }
        }
    }

    /**
     * Null until setItemSelectedCallBack is called; convert skips it while null.
     */
    private ItemSelectedCallBack mCallBack;

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Called from convert with the holder and its layout position so the caller can style each
     * row.
     */
    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int pos);
    }

}
