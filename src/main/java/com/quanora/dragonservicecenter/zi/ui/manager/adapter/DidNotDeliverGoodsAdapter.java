/*
 * Binds each ZOrderManagementBean into a row: counts, amounts, contact fields, a remark with a
 * placeholder, and a nested list of its goods. The tv_fh and tv_judan buttons are registered as
 * child clicks for the owning screen to handle. tv_judan and its line are shown only within 15
 * minutes of paytimedate.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;

import java.util.List;

public class DidNotDeliverGoodsAdapter extends BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> {
    public DidNotDeliverGoodsAdapter(@Nullable List<ZOrderManagementBean> data) {
        super(R.layout.adapter_did_not_deliver_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZOrderManagementBean item) {
        helper.setText(R.id.tv_cnt, String.valueOf(item.getGoodsCount()));
        helper.setText(R.id.tv_orderno, item.getOrderno());
        helper.setText(R.id.tv_kddh, item.getKddh());
        helper.setText(R.id.tv_freight, "运费：¥" + item.getFreight());
        helper.setText(R.id.tv_totalamount, String.valueOf(item.getRealpayamount()));
        helper.setText(R.id.tv_lxr, item.getLxr());
        helper.setText(R.id.tv_lxdh, item.getLxdh());
        // A null or empty remark falls back to the placeholder, so the field is never blank.
        String text = item.getRemark();
        if (TextUtils.isEmpty(text)) {
            text = "无";
        }
        helper.setText(R.id.tv_remark, text);
        helper.setText(R.id.tv_jtdz, item.getJtdz());
        // A new inner adapter is created on every bind, replacing whatever a recycled row held
        // before.
        NoReceivedOrderGoodsAdapter noReceivedOrderGoodsAdapter = new NoReceivedOrderGoodsAdapter(item.getGoodsList());
        RecyclerView recyclerView = helper.getView(R.id.rl_goods);
        recyclerView.setAdapter(noReceivedOrderGoodsAdapter);
        noReceivedOrderGoodsAdapter.setNewData(item.getGoodsList());
        helper.addOnClickListener(R.id.tv_fh);
        helper.addOnClickListener(R.id.tv_judan);
        // 15 * 60 * 1000 is 900000 ms, and paytimedate is compared as epoch milliseconds. An order
        // paid 10 minutes ago gives 600000, which is under the limit, so tv_judan stays visible.
        // After 16 minutes both views are set to GONE.
        if (System.currentTimeMillis() - item.paytimedate > 15 * 60 * 1000) {
            helper.setGone(R.id.tv_judan, false);
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.tv_judan, true);
            helper.setGone(R.id.line, true);
        }
    }
}
