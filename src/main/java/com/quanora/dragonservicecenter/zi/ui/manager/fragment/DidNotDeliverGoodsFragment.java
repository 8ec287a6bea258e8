/*
 * Fills in OrderStateTabFragment's hooks for the tab of orders waiting to be shipped. query adds
 * the state and, for the restaurant trade code only, the delivery type. Row buttons go either to
 * ship or to the base class's refuse confirmation. The trade code is read from the host activity's
 * intent on every call, so the host must carry the "tradecode" extra. Shipping through
 * TheDeliveryActivity comes back through onActivityResult with request code 999.
 */
package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.manager.TheDeliveryActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.DidNotDeliverGoodsAdapter;

import java.util.List;

/**
 * Back-office tab of paid orders waiting to be shipped (state "3"), 10 per page. Shipping works as
 * in AllOrderFragment2: restaurants ("100002") send a delivery person, other stores go through
 * TheDeliveryActivity. Refusing asks for confirmation. Every action reloads page 1.
 */
public class DidNotDeliverGoodsFragment extends OrderStateTabFragment {

    /**
     * Read afresh from the host intent on each call. A missing extra gives null, which is treated
     * like any non-restaurant store.
     */
    private String tradecode() {
        return getActivity().getIntent().getStringExtra("tradecode");
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_did_not_deliver_goods;
    }

    @Override
    protected BaseQuickAdapter<ZOrderManagementBean, BaseViewHolder> newAdapter(List<ZOrderManagementBean> list) {
        return new DidNotDeliverGoodsAdapter(list);
    }

    @Override
    protected void query(RequestBean bean) {
        bean.orderstate = "3";
        // Only "100002" narrows the list to delivery type "2"; every other store sees all state
        // "3" orders.
        if ("100002".equals(tradecode())) {
            bean.deliveryType = "2";
        }
    }

    @Override
    protected void onRowButton(View v, String orderid) {
        // Ids other than these two buttons are ignored.
        switch (v.getId()) {
            case R.id.tv_fh:
                ship(orderid);
                break;
            case R.id.tv_judan:
                refuse(orderid);
                break;
        }
    }

    private void ship(String orderid) {
        if ("100002".equals(tradecode())) {
            // The name and phone entered in the dialog become psy and psysj. act then shows the
            // success toast and reloads page 1.
            CustomDialog.showTakeMan(getContext(), (name, phone) -> {
                RequestBean bean = new RequestBean();
                bean.psy = name;
                bean.psysj = phone;
                bean.orderid = orderid;
                act(Api.getInstance().diningSendOrder(bean), "发货成功");
            });
        } else {
            // The request code 999 is the one matched in onActivityResult below.
            startActivityForResult(new Intent(getActivity(), TheDeliveryActivity.class)
                    .putExtra("tradecode", tradecode())
                    .putExtra("orderid", orderid), 999);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads for any result code, so even backing out of TheDeliveryActivity without
        // shipping refreshes page 1.
        if (requestCode == 999) {
            initData(1);
        }
    }
}
