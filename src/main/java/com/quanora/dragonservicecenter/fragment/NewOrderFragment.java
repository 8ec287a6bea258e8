/*
 * Shows the user's orders as a paged list, filtered by an order-state code chosen from tabs. Tab
 * changes, pull-to-refresh, load-more and an EventBus "order_all" string all go through initData,
 * which requests 10 orders at a time and passes results to the adapter. The fields page,
 * orderState and list are shared by all of these paths: each reset path clears list and sets page
 * to 1 before fetching, while load-more appends. The EventBus registration made when the view is
 * created is undone when the view is destroyed.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.OrderDetailsActivity;
import com.quanora.dragonservicecenter.adapter.OrderManagmentAdapter2;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OrderManagementBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewOrderFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;//显示订单类型的选项卡
    @BindView(R.id.max_list)
    RecyclerView maxList;//订单的recyclerview
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;//刷新
    protected Unbinder mUnbinder;
    OrderManagmentAdapter2 orderManagementAdapter; //订单的adapter

    /**
     * One-based page number sent to the server; load-more raises it before the request, and a
     * failed request lowers it again.
     */
    private int page = 1;
    private Context context;
    private String orderState = ""; //默认全部
    /**
     * The one list that accumulates fetched orders. Item clicks index into it by adapter position,
     * so it must stay the list last given to the adapter.
     */
    private List<OrderManagementBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_order, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        context = this.getActivity();
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Cleared so the reload does not append to orders kept from an earlier load; page itself
        // is not reset here.
        list.clear();
        initData(page, orderState);
    }

    private void initView() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        //选项卡的选择
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every case does the same four steps with a different state code: reset page,
                // store the code, clear the list, fetch. A position outside 0 to 5 does nothing.
                switch (tab.getPosition()) {
                    case 0: //全部
                        page = 1;
                        orderState = "";
                        list.clear();
                        initData(page, orderState);
                        break;
                    case 1: //待付款
                        page = 1;
                        orderState = "1";
                        list.clear();
                        initData(page, orderState);
                        break;
                    case 2://已取消
                        page = 1;
                        orderState = "7";
                        list.clear();
                        initData(page, orderState);
                        break;
                    case 3://待评价
                        page = 1;
                        orderState = "3";
                        list.clear();
                        initData(page, orderState);
                        break;
                    case 4://已完成
                        page = 1;
                        orderState = "4";
                        list.clear();
                        initData(page, orderState);
                        break;
                    case 5://退款
                        page = 1;
                        orderState = "5";
                        list.clear();
                        initData(page, orderState);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        maxList.setLayoutManager(manager);
        orderManagementAdapter = new OrderManagmentAdapter2(context);
        maxList.setAdapter(orderManagementAdapter);
        //item的点击事件
        orderManagementAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            intent.putExtra("orderId", list.get(position).getOrderid());
            intent.putExtra("orderState", list.get(position).getOrderstate());
            startActivity(intent);
        });
    }

    //查询订单
    private void initData(int page, String orderState) {
        LoadingDialog dialog = LoadingDialog.show(context);
        // Requests page size 10 for the given state. The subscription is added to
        // compositeDisposable, and the loading dialog is passed to the wrapper.
        compositeDisposable.add(Api.getInstance().getUserOrder(orderState, page, 10)
                .compose(new SimpleTransFormer<>(OrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<OrderManagementBean>>(dialog) {
                    @Override
                    public void onNext(List<OrderManagementBean> obj) {
                        // Inside this callback, page and orderState are the method parameters
                        // captured at call time, not the fields. A non-empty result is appended:
                        // if page 2 returns 10 orders, list grows from 10 to 20.
                        if (obj.size() != 0) {
                            list.addAll(obj);
                            orderManagementAdapter.setData(list, orderState);
                        } else {
                            // An empty first page still pushes an empty list to the adapter, so a
                            // tab with no orders shows nothing. An empty later page leaves the
                            // list unchanged.
                            if (page == 1) {
                                list.clear();
                                list.addAll(obj);
                                orderManagementAdapter.setData(list, orderState);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The field is qualified because the parameter page hides it. Stepping
                        // back lets the next load-more retry the same page, for example a failed
                        // page 3 returns the field to 2; page 1 is never lowered.
                        if (NewOrderFragment.this.page > 1) {
                            NewOrderFragment.this.page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both are called because either a refresh or a load-more gesture may have
                        // started this request.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    //加载更多
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; onError rolls it back if the fetch fails.
        page++;
        initData(page, orderState);
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing comes before the fetch, so page 1 results replace the old orders instead of
        // being added to them.
        list.clear();
        page = 1;
        initData(page, orderState);
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(String event) {
        // Only the "order_all" string triggers a reload from page 1 with the current state filter;
        // any other posted string is ignored.
        switch (event) {
            case "order_all": //重新加载订单列表
                list.clear();
                page = 1;
                initData(page, orderState);
                break;
        }
    }
}
