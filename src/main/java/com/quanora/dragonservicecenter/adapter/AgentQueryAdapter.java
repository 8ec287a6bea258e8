/*
 * Fills each agent query row with company name, contact phone, registration time, type, row number
 * and the two service fees, and shows two application flags. For if_retailer and if_netstar, only
 * the string "1" counts as applied: it picks the yes icon, the applied label and blue text. Any
 * other value, null included, picks the no icon, the not-applied label and grey text.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.AgentQueryBean;

import java.util.List;

public class AgentQueryAdapter extends BaseQuickAdapter<AgentQueryBean, BaseViewHolder> {

    public AgentQueryAdapter(@Nullable List<AgentQueryBean> data) {
        super(R.layout.item_agent_query, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentQueryBean item) {
        helper.setText(R.id.tv_name, item.qymc);
        helper.setText(R.id.tv_phone, item.lxrsjh);
        helper.setText(R.id.tv_date, item.regtime);
        helper.setText(R.id.tv_type, item.type);
        // rownum is wrapped in String.valueOf because an int argument to setText is taken as a
        // string resource id.
        helper.setText(R.id.tv_position, String.valueOf(item.rownum));

        // Putting the constant first means a null flag falls to the else branch instead of
        // throwing.
        if ("1".equals(item.if_retailer)) {
            helper.setImageResource(R.id.iv_if_retailer, R.mipmap.icon_ck_yes);
            helper.setText(R.id.tv_if_retailer, "子平台/已申请");
            helper.setTextColor(R.id.tv_if_retailer, mContext.getResources().getColor(R.color.blue));
        } else {
            helper.setImageResource(R.id.iv_if_retailer, R.mipmap.icon_ck_no);
            helper.setText(R.id.tv_if_retailer, "子平台/未申请");
            helper.setTextColor(R.id.tv_if_retailer, mContext.getResources().getColor(R.color.text_155));
        }
        if ("1".equals(item.if_netstar)) {
            helper.setImageResource(R.id.iv_if_netstar, R.mipmap.icon_ck_yes);
            helper.setText(R.id.tv_if_netstar, "星平台/已申请");
            helper.setTextColor(R.id.tv_if_netstar, mContext.getResources().getColor(R.color.blue));
        } else {
            helper.setImageResource(R.id.iv_if_netstar, R.mipmap.icon_ck_no);
            helper.setText(R.id.tv_if_netstar, "星平台/未申请");
            helper.setTextColor(R.id.tv_if_netstar, mContext.getResources().getColor(R.color.text_155));

        }
        helper.setText(R.id.tv_retailerServiceFee, item.retailerServiceFee);
        helper.setText(R.id.tv_netstarServiceFee, item.netstarServiceFee);

    }
}
