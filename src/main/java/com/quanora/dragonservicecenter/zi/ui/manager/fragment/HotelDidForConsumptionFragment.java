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
 * Hotel back-office tab of stays the guest has marked consumed (state "10"), 10 per page. 完成
 * closes the order (state "5", as the 完成 tab of the order lists reads it) and reloads page 1.
 */
public class HotelDidForConsumptionFragment extends OrderStateTabFragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_hotel_did_for_consumption;
    }

    @Override
    protected BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> newAdapter(List<ZOrderManagementBean> list) {
        return new HotelDidNotReceiveOrdersAdapter(list);
    }

    @Override
    protected void query(RequestBean bean) {
        bean.orderstate = "10";
    }

    @Override
    protected void onRowButton(View v, String orderid) {
        if (v.getId() == R.id.tv_over) {
            act(Api.getInstance().ZupOrderState(orderid, "5"), "操作成功");
        }
    }
}
