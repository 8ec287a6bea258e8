/*
 * Two-type list adapter: the base class reads each HomeEntity's getItemType to choose the presale
 * layout (type 2) or the series layout (type 1). convert first passes the item and a tag to
 * GsonCdy.gsonCdy. It then fills text from the matching nested entity, but only on rows whose
 * layout position has the parity that type expects.
 */
package com.quanora.dragonservicecenter.cdy2.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.bean.HomeEntity;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;

import java.util.List;

public class MultiAdapter extends BaseMultiItemQuickAdapter<HomeEntity, BaseViewHolder> {

    public MultiAdapter(List<HomeEntity> data) {
        super(data);
        // These codes must match the values HomeEntity.getItemType returns. Each case in convert
        // reads the nested entity that belongs to its code.
        addItemType(2, R.layout.layout_presale);
        addItemType(1, R.layout.layout_series);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Logs the position, then lets the base class resolve the type from the item.
        Log.d("wudiha", "getDefItemViewType: "+position);
        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        GsonCdy.gsonCdy("denglu000", item);
        switch (item.getItemType()) {
            case 2:
                HomeEntity.PresaleEntity presaleEntity = item.getPresaleEntity();
                int layoutPosition = helper.getLayoutPosition();
                // Type-2 rows write the brand text only at odd layout positions. For example,
                // position 3 gets "<userid>--2222list--:3", while position 2 keeps whatever text
                // its view already holds.
                if ((layoutPosition % 2) == 1) {
                    helper.setText(R.id.tv_brand_name, presaleEntity.getUserid() + "--2222list--:" + helper.getLayoutPosition());
                }
                break;

            case 1:
                HomeEntity.SeriesEntity seriesEntity = item.getSeriesEntity();
                int layoutPosition2 = helper.getLayoutPosition();
                // Type-1 rows use the opposite parity: only even positions get
                // "<userid>--1111list".
                if ((layoutPosition2 % 2) == 0) {
                    helper.setText(R.id.tv_name, seriesEntity.getUserid() + "--1111list");
                }
                break;
        }
    }
}
