/*
 * Binds each CommDetail to a row showing two amounts with two decimal places and a collection date
 * prefixed by a label.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.CommDetail;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CommDetailAdapter extends BaseQuickAdapter<CommDetail, BaseViewHolder> {

    public CommDetailAdapter(@Nullable List<CommDetail> data) {
        super(R.layout.item_comm_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommDetail item) {
        // The "0.00" pattern always prints exactly two decimals, so 3.5 shows as 3.50 and 1.234 as
        // 1.23.
        helper.setText(R.id.tv_agentbt, new DecimalFormat("0.00").format(item.agentbt));
        helper.setText(R.id.tv_agentcomm, new DecimalFormat("0.00").format(item.agentcomm));
        // The date uses the device's default locale and a year/month/day pattern, with no time of
        // day.
        helper.setText(R.id.tv_balanceDate, "收取时间：" + new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(item.balanceDate));
    }
}
