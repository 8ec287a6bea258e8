/*
 * Shows the user's orders as a paged list that the tabs filter by order state, with
 * pull-to-refresh and load-more. Tab switches, pull-down and the "order_all" event reset page to
 * 1, clear the shared list and call initData, while load-more only advances page. initData
 * requests the given page for the current state, appends the result to list and hands list to the
 * adapter. A reply from a first-page request that a newer one has replaced is dropped by comparing
 * its captured generation with requestGeneration. Item clicks read the same list by position to
 * open the order details screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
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

/**
 * 订单管理页面
 */
public class OrderManagementActivity extends BaseActivity implements OnRefreshLoadmoreListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout; //订单状态选项卡
    @BindView(R.id.max_list)
    RecyclerView maxList; //列表
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout; //刷新控件

    private int page = 1; //当前页数
    private String  orderState = ""; // 订单状态，空字符串表示全部
    private int requestGeneration = 0; // 每次从第一页请求时递增，旧请求的结果不再写入列表
    /**
     * The adapter and the item click handler share this list, so positions reported by the adapter
     * index into it. It is cleared before each first-page request except the first load.
     */
    private List<OrderManagementBean> list = new ArrayList<>(); //订单列表
    OrderManagmentAdapter2 orderManagementAdapter; //订单列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_management);
        ButterKnife.bind(this);
        initView();
        //订单列表数据  刷新
        initData(page, orderState);
        // The registration lasts until onDestroy undoes it. While it holds, onEvent can start
        // reloads.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        //开启下拉刷新
        smartRefreshLayout.setEnableRefresh(true);
        //开启上拉加载
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        //设置选项卡的监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0 to 4 map to states "", "1", "3", "4" and "5". Any other position
                // leaves page, filter and list unchanged and sends no request.
                switch (tab.getPosition()) {
                    case 0:
                        page = 1;
                        orderState = "";
                        list.clear();
                        //请求数据 刷新
                        initData(page, orderState);
                        break;
                    case 1:
                        page = 1;
                        orderState = "1";
                        list.clear();
                        initData(page, orderState);
                        break;
                    case 2:
                        page = 1;
                        orderState = "3";
                        list.clear();
                        initData(page, orderState);
                        break;
                    case 3:
                        page = 1;
                        orderState = "4";
                        list.clear();
                        initData(page, orderState);
                        break;
                    case 4:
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
        //退出当前页面
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置管理
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        maxList.setLayoutManager(manager);
        orderManagementAdapter = new OrderManagmentAdapter2(this);
        maxList.setAdapter(orderManagementAdapter);
        orderManagementAdapter.setOnItemClickListener(new OrderManagmentAdapter2.OnItemClickListener() {
            @Override
            public void onClick(int postion) {
                //进入订单详情
                Intent intent =  new Intent(OrderManagementActivity.this, OrderDetailsActivity.class);
                // The position comes from the adapter, so it must still be valid in list. The
                // order id and state go to the details screen as extras.
                intent.putExtra("orderId",list.get(postion).getOrderid());
                intent.putExtra("orderState",list.get(postion).getOrderstate());
                startActivity(intent);
            }
        });
    }

    /**
     *获取订单列表并且处理
     * @param page 请求的页数
     * @param statu 订单状态，空字符串表示全部
     */
    private void initData(int page, String statu) {
        //加载窗
        LoadingDialog dialog = LoadingDialog.show(this);
        // Only first-page requests start a new generation, so load-more replies issued under the
        // same filter still append. Example: generation is 2 after opening and one tab switch.
        // Pulling to refresh makes it 3, and a late reply captured with 2 is then ignored.
        if (page == 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        compositeDisposable.add(Api
                .getInstance()
                .getUserOrder(statu, page, 10)
                .compose(new SimpleTransFormer<>(OrderManagementBean.class))
                .subscribeWith(new DisposableWrapper<List<OrderManagementBean>>(dialog) {
                    @Override
                    public void onNext(List<OrderManagementBean> datas) {
                        // A stale reply returns before touching list, so results of an earlier
                        // filter are never mixed into the current one.
                        if (generation != requestGeneration) {
                            return;
                        }
                        //有数据则追加，第一页无数据则清空列表
                        if (datas.size() != 0) {
                            list.addAll(datas);
                            orderManagementAdapter.setData(list,statu);
                        } else {
                            // For an empty first page, list ends empty and the adapter receives
                            // it. An empty later page changes nothing.
                            if (page == 1) {
                                list.clear();
                                list.addAll(datas);
                                orderManagementAdapter.setData(list,statu);
                            }
                        }
                    }

                    /**
                     *完成时停止刷新和加载
                     */
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped whichever gesture started the request,
                        // including requests started by tab switches or events.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }
                }));
    }

    /**
     * 当页数到底部时的加载
     * @param refreshLayout 刷新控件
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and the request keeps the current tab's orderState.
        page++;
        initData(page, orderState);
    }

    /**
     * 下拉刷新
     * @param refreshLayout 刷新控件
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first and resetting page to 1 makes initData start a new generation and rebuild
        // the list from the first page.
        list.clear();
        page = 1;
        //请求数据 刷新
        initData(page, orderState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取订单信息的刷新方法
     * 接收string
     * @param event 事件标识
     */
    @Subscribe
    public void onEvent(String event) {
        // Only "order_all" is handled. It reloads the first page under the current filter, and any
        // other string is ignored.
        switch (event) {
            case "order_all":
                list.clear();
                page = 1;
                //请求数据 刷新
                initData(page, orderState);
                break;
        }
    }
}
