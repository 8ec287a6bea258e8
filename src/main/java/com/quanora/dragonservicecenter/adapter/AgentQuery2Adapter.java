/*
 * Fills each agent query row with the user name, phone, authorisation time, real name and row
 * number.
 */
package com.quanora.dragonservicecenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.AgentQueryBean;

import java.util.List;

public class AgentQuery2Adapter extends BaseQuickAdapter<AgentQueryBean, BaseViewHolder> {
    public AgentQuery2Adapter(@Nullable List<AgentQueryBean> data) {
        super(R.layout.item_agent_query2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentQueryBean item) {

        helper.setText(R.id.tv_username, item.username);
        helper.setText(R.id.tv_phone, item.phone);
        helper.setText(R.id.tv_date, item.authtime);
        helper.setText(R.id.tv_realname, item.realname);
        // rownum is converted to a String because passing a bare int to setText would be treated
        // as a string resource id.
        helper.setText(R.id.tv_position, String.valueOf(item.rownum));

    }
}
