package com.quanora.dragonservicecenter.zi.ui.manager.fragment;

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
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.manager.adapter.NoReceivedOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Restaurant back-office tab of dine-in orders waiting to be consumed: state "3" with delivery
 * type "0", the same query as the customer's 待消费 tab, 10 per page.
 */
public class ForConsumptionFragment extends BaseFragment {

    private SwipeRefreshLayout srlLayout;
    private NoReceivedOrderAdapter adapter;
    private final List<ZOrderManagementBean> list = new ArrayList<>();
    private String orgId;
    private int page = 1;
    private final int size = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_for_consumption, container, false);
        orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        if (TextUtils.isEmpty(orgId)) {
            orgId = SP.getSubOrgId();
        }
        RecyclerView rlList = view.findViewById(R.id.rl_list);
        rlList.setLayoutManager(new LinearLayoutManager(getContext()));
        srlLayout = view.findViewById(R.id.srl_layout);
        adapter = new NoReceivedOrderAdapter(list);
        adapter.setOnLoadMoreListener(() -> initData(page + 1), rlList);
        rlList.setAdapter(adapter);
        srlLayout.setOnRefreshListener(() -> initData(1));
        initData(1);
        return view;
    }

    private void initData(int pageNo) {
        RequestBean bean = new RequestBean();
        bean.orderstate = "3";
        bean.deliveryType = "0";
        bean.pageNo = pageNo;
        bean.pageSize = size;
        bean.orgid = orgId;
        bean.onlineSign = "";
        bean.type = "1";
        bean.userid = null;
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
