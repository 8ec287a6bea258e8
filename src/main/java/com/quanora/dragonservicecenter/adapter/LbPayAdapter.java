/*
 * Shows one item_lb_pay row per LB item, writing lbcnt into tv_cnt and price into tv_money;
 * convert registers no child click listeners.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.LB;

import java.util.List;

/**
 * @ClassName: LbPayAdapter
 * @Description: 龙币支付
 */
public class LbPayAdapter extends BaseQuickAdapter<LB, BaseViewHolder> {
    public LbPayAdapter(@Nullable List<LB> data) {
        super(R.layout.item_lb_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LB item) {
        helper.setText(R.id.tv_cnt,item.lbcnt);
        helper.setText(R.id.tv_money,item.price);
    }
}
