package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.SimpleResponse;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.manager.TheDeliveryActivity;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.DidNotDeliverGoodsAdapter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Back-office tab of paid orders waiting to be shipped (state "3"), 10 per page. Shipping works as
 * in AllOrderFragment2: restaurants ("100002") send a delivery person, other stores go through
 * TheDeliveryActivity. Refusing asks for confirmation. Every action reloads page 1.
 */
public class DidNotDeliverGoodsFragment extends BaseFragment {

    private SwipeRefreshLayout srlLayout;
    private DidNotDeliverGoodsAdapter adapter;
    private final List<ZOrderManagementBean> list = new ArrayList<>();
    private String orgId;
    private String tradecode;
    private int page = 1;
    private final int size = 10;
    private Dialog customDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_did_not_deliver_goods, container, false);
        tradecode = getActivity().getIntent().getStringExtra("tradecode");
        orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        if (TextUtils.isEmpty(orgId)) {
            orgId = SP.getSubOrgId();
        }
        RecyclerView rlList = view.findViewById(R.id.rl_list);
        rlList.setLayoutManager(new LinearLayoutManager(getContext()));
        srlLayout = view.findViewById(R.id.srl_layout);
        adapter = new DidNotDeliverGoodsAdapter(list);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            String orderid = adapter.getData().get(position).getOrderid();
            switch (v.getId()) {
                case R.id.tv_fh:
                    ship(orderid);
                    break;
                case R.id.tv_judan:
                    customDialog = CustomDialog.ShowThePromptMessage(getActivity(), "您确定要拒单吗?", "", v1 -> customDialog.dismiss(), v2 -> {
                        customDialog.dismiss();
                        RequestBean bean = new RequestBean();
                        bean.orderid = orderid;
                        act(Api.getInstance().refusedOrder(bean), "拒单成功");
                    });
                    customDialog.show();
                    break;
            }
        });
        adapter.setOnLoadMoreListener(() -> initData(page + 1), rlList);
        rlList.setAdapter(adapter);
        srlLayout.setOnRefreshListener(() -> initData(1));
        initData(1);
        return view;
    }

    private void ship(String orderid) {
        if ("100002".equals(tradecode)) {
            CustomDialog.showTakeMan(getContext(), (name, phone) -> {
                RequestBean bean = new RequestBean();
                bean.psy = name;
                bean.psysj = phone;
                bean.orderid = orderid;
                act(Api.getInstance().diningSendOrder(bean), "发货成功");
            });
        } else {
            startActivityForResult(new Intent(getActivity(), TheDeliveryActivity.class)
                    .putExtra("tradecode", tradecode)
                    .putExtra("orderid", orderid), 999);
        }
    }

    private void act(Flowable<SimpleResponse<String>> call, String okText) {
        LoadingDialog dialog = LoadingDialog.show(getActivity());
        compositeDisposable.add(call
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        ToastDialog.show(getActivity(), okText);
                        initData(1);
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            initData(1);
        }
    }

    private void initData(int pageNo) {
        RequestBean bean = new RequestBean();
        bean.orderstate = "3";
        bean.pageNo = pageNo;
        bean.pageSize = size;
        bean.orgid = orgId;
        bean.onlineSign = "";
        bean.type = "1";
        bean.userid = null;
        if ("100002".equals(tradecode)) {
            bean.deliveryType = "2";
        }
        compositeDisposable.add(Api.getInstance().getOrderList(bean)
                .compose(new SimpleTransFormer<>(ZOrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<ZOrderManagementBean>>() {
                    @Override
                    public void onNext(List<ZOrderManagementBean> orders) {
                        page = pageNo;
                        if (pageNo == 1) {
                            adapter.setNewData(orders);
                        } else if (orders != null) {
                            adapter.addData(orders);
                        }
                        if (orders == null || orders.size() < size) {
                            adapter.loadMoreEnd(pageNo == 1);
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srlLayout.setRefreshing(false);
                    }
                }));
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        initData(1);
    }
}
