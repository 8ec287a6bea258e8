package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.NoReceivedOrderAdapter;

import java.util.List;

/**
 * Restaurant back-office tab of dine-in orders waiting to be consumed: state "3" with delivery
 * type "0", the same query as the customer's 待消费 tab, 10 per page.
 */
public class ForConsumptionFragment extends OrderStateTabFragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_for_consumption;
    }

    @Override
    protected BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> newAdapter(List<ZOrderManagementBean> list) {
        return new NoReceivedOrderAdapter(list);
    }

    @Override
    protected void query(RequestBean bean) {
        bean.orderstate = "3";
        bean.deliveryType = "0";
    }
}
