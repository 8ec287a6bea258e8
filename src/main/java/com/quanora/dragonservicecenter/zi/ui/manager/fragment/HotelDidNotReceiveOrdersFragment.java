/*
 * Fills in OrderStateTabFragment's hooks for the hotel's pending bookings. It queries state "2",
 * shows rows through HotelDidNotReceiveOrdersAdapter, and maps the two row buttons to takeOrder
 * and to the base class's refuse dialog.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.HotelDidNotReceiveOrdersAdapter;

import java.util.List;

/**
 * Hotel back-office tab of bookings not yet accepted (state "2"), 10 per page: accept (takeOrder)
 * or, after confirmation, refuse (refusedOrder). Every action reloads page 1.
 */
public class HotelDidNotReceiveOrdersFragment extends OrderStateTabFragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_hotel_did_not_receive_orders;
    }

    @Override
    protected BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> newAdapter(List<ZOrderManagementBean> list) {
        return new HotelDidNotReceiveOrdersAdapter(list);
    }

    @Override
    protected void query(RequestBean bean) {
        bean.orderstate = "2";
    }

    @Override
    protected void onRowButton(View v, String orderid) {
        // Only the accept and refuse buttons act; any other child click is ignored.
        switch (v.getId()) {
            case R.id.tv_jiedan:
                // takeOrder is sent only the order id. On success, act shows the toast and reloads
                // page 1 so the list reflects the new state.
                RequestBean take = new RequestBean();
                take.orderid = orderid;
                act(Api.getInstance().takeOrder(take), "接单成功");
                break;
            case R.id.tv_judan:
                refuse(orderid);
                break;
        }
    }
}
