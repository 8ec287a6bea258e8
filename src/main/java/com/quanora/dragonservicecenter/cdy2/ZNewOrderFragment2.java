/*
 * Shows a paged, tab-filtered order list for one organization, with pull-to-refresh and load-more.
 * The tabs offered depend on the trade code in the host activity's intent. Selecting a tab maps
 * its label to an order-state code, resets paging and refetches. Each fetch appends its page to a
 * shared list that is handed whole to the adapter, so every reset path clears that list and sets
 * page back to 1 first. An EventBus string "order_all" triggers the same reset and reload.
 */
package com.quanora.dragonservicecenter.cdy2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.ZNewOrderActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.ZOrderManagementBean;
import com.quanora.dragonservicecenter.zi.ui.order.ZOrderManagmentAdapter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZNewOrderFragment2 extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.max_list)
    RecyclerView maxList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    ZOrderManagmentAdapter2 orderManagementAdapter;
    private Context context;
    /**
     * One-based page number sent as pageNo; load-more increments it and every reset sets it back
     * to 1.
     */
    private int page = 1;
    /**
     * Order-state code for the selected tab; the empty string is what the "全部" tab sends.
     */
    private String orderState = "";
    /**
     * Every page fetched so far for the current filter, passed in full to the adapter on each
     * update.
     */
    private List<ZOrderManagementBean> list = new ArrayList<>();
    private String orgId = "";
    /**
     * Label of the last selected tab; it stays empty until a tab is selected, so initData sets no
     * deliveryType before then.
     */
    private String orderName = "";
    private String tradecode;
    protected Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_order_z2, container, false);
        // Binding must happen before initView, which configures the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        // Paired with the unregister in onDestroyView so the event subscription follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page only when hosted by ZNewOrderActivity.
        if (getActivity() != null && getActivity() instanceof ZNewOrderActivity) {
            list.clear();
            page = 1;
            initData(page, orderState);
        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        list.clear();
        page = 1;
        initData(page, orderState);
    }

    private void initView() {
        // Reads the host activity's intent, so the fragment must already be attached when this
        // runs.
        tradecode = getActivity().getIntent().getStringExtra("tradecode");
        orgId = getActivity().getIntent().getStringExtra("goodsorgid");
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待付款"));
        mTabLayout.addTab(mTabLayout.newTab().setText("拒单"));
        // Example: trade code "100006" yields the tabs 全部, 待付款, 拒单, 已付款, 待消费, 完成, 投诉; "100002"
        // yields 全部, 待付款, 拒单, 待发货, 在途, 待消费, 完成, 投诉.
        if ("100006".equals(tradecode)) {
            mTabLayout.addTab(mTabLayout.newTab().setText("已付款"));
        } else {
            mTabLayout.addTab(mTabLayout.newTab().setText("待发货"));
            mTabLayout.addTab(mTabLayout.newTab().setText("在途"));
        }
        if ("100006".equals(tradecode) || "100002".equals(tradecode)) {
            mTabLayout.addTab(mTabLayout.newTab().setText("待消费"));
        }
        mTabLayout.addTab(mTabLayout.newTab().setText("完成"));
        mTabLayout.addTab(mTabLayout.newTab().setText("投诉"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                list.clear();
                // Tabs are matched by their label text, so changing a label here requires changing
                // the matching addTab call and the label checks in initData. A label with no match
                // keeps the previous orderState.
                if ("全部".equals(tab.getText().toString())) {
                    orderState = "";
                } else if ("待付款".equals(tab.getText().toString())) {
                    orderState = "1";
                } else if ("已付款".equals(tab.getText().toString())) {
                    orderState = "2";
                } else if ("待发货".equals(tab.getText().toString())) {
                    orderState = "3";
                } else if ("在途".equals(tab.getText().toString())) {
                    orderState = "4";
                } else if ("拒单".equals(tab.getText().toString())) {
                    orderState = "7";
                } else if ("完成".equals(tab.getText().toString())) {
                    orderState = "5";
                } else if ("待消费".equals(tab.getText().toString())) {
                    // "待消费" sends the same state code as "待发货"; for trade code "100002", initData
                    // tells the two apart by deliveryType.
                    orderState = "3";
                } else if ("投诉".equals(tab.getText().toString())) {
                    orderState = "99";
                }
                orderName = tab.getText().toString();
                initData(page, orderState);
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
        orderManagementAdapter = new ZOrderManagmentAdapter2(context);
        maxList.setAdapter(orderManagementAdapter);
    }

    /**
     * Builds a request for one page of 10 orders for orgId and the given state, then subscribes
     * through compositeDisposable. The dialog is handed to DisposableWrapper.
     */
    private void initData(final int page, final String orderState) {
        final LoadingDialog dialog = LoadingDialog.show(context);
        RequestBean bean = new RequestBean();
        // deliveryType is set only for trade code "100002" when the "待消费" or "待发货" tab is the last
        // one selected; otherwise it is left unset.
        if ("100002".equals(tradecode) && "待消费".equals(orderName)) {
            bean.deliveryType = "0";
        } else if ("100002".equals(tradecode) && "待发货".equals(orderName)) {
            bean.deliveryType = "2";
        }
        bean.orderstate = orderState;
        bean.pageNo = page;
        bean.pageSize = 10;
        bean.orgid = orgId;
        compositeDisposable.add(Api.getInstance()
                .getOrderList(bean)
                .compose(new SimpleTransFormer<List<ZOrderManagementBean>>(ZOrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<ZOrderManagementBean>>(dialog) {
                    @Override
                    public void onNext(List<ZOrderManagementBean> orderManagementBean) {
                        // A non-empty page is appended to what was loaded before. Example: after
                        // page 1 returns 10 orders and page 2 returns 4, the adapter holds 14.
                        if (orderManagementBean.size() != 0) {
                            list.addAll(orderManagementBean);
                            orderManagementAdapter.setData(list, orderState);
                        } else {
                            // An empty first page clears the list and pushes it to the adapter, so
                            // the previous filter's rows disappear. An empty later page leaves the
                            // shown list unchanged.
                            if (page == 1) {
                                list.clear();
                                list.addAll(orderManagementBean);
                                orderManagementAdapter.setData(list, orderState);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped because the same completion handler serves
                        // initial loads, refreshes and load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, so the next fetch asks for the page after the
        // last one requested.
        page++;
        initData(page, orderState);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is cleared before refetching page 1, so reloaded orders are not appended after
        // the old ones.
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

    @Subscribe()
    public void onEvent(String event) {
        // Only "order_all" is handled: it reloads page 1 for the current tab's state. Any other
        // string is ignored.
        switch (event) {
            case "order_all":
                list.clear();
                page = 1;
                initData(page, orderState);
                break;
        }
    }
}
