/*
 * Shows a paged, pull-to-refresh list of OPC entries filtered by the search text, the selected
 * industry tab and the org id from the launching intent. Every load, whether from a swipe, a
 * search, a tab change or load-more, goes through initLocation. initLocation fetches the device
 * location once, caches it in mLat and mLon, then calls getShopList to post the query. pageNo,
 * shopList and the adapter are shared by these callbacks: onRefresh resets them to page one,
 * load-more advances pageNo, and failures roll it back. Industry tabs are built from a server list
 * after the first load has already started.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.SearchPTOrderActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcBean;
import com.quanora.dragonservicecenter.bean.OpcBeanBig;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.opc.adapter.OpcListAdapter;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.view.ShopLoadMoreView;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.util.ArrayList;
import java.util.List;

public class OpcListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    OpcListAdapter adapter;
    /**
     * Backing list for the adapter; the same list object is passed to setNewData on every reset,
     * and pages are appended to it in place.
     */
    List<OpcBean> shopList = new ArrayList<>();

    /**
     * 1-based page to request next; load-more increments it before the request, and the error
     * paths decrement it so a failed page is asked for again.
     */
    private int pageNo = 1;
    /**
     * Zero means no location yet; initLocation treats any nonzero latitude as a cached fix and
     * skips the location lookup.
     */
    private double mLat = 0.0;
    private double mLon = 0.0;
    /**
     * Empty means no industry filter; it is set from the selected tab and sent as tradecode.
     */
    private String industryCode = "";

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tl_title)
    TabLayout tl_title;
    /**
     * Both are read from the launching intent; orgid is sent with every list request, while
     * shoplevel is only stored here.
     */
    String orgid = "";
    String shoplevel = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opc_list);
        ButterKnife.bind(this);
        mSwipeRefresh.setOnRefreshListener(this);
        orgid = getIntent().getStringExtra("orgid");
        shoplevel = getIntent().getStringExtra("shoplevel");
        // initRecyclerView must run before onRefresh, because onRefresh calls setNewData on the
        // adapter it creates.
        init();
        initRecyclerView();
        onRefresh();
        // The tabs load after the list request has started, so the first page is fetched with no
        // industry filter.
        selectsublptIndustryList();

    }

    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; event can be
                // null for editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Reloads from page one with the current text, then hides the keyboard for
                    // whichever view has focus.
                    onRefresh();
                    InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    if (manager != null)
                        if (manager.isActive()) {
                            View localView = getCurrentFocus();
                            if (localView != null) {
                                manager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                            }
                        }
                    // Returning true consumes the action, so the EditText does not handle it
                    // further.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the industry tabs: a fixed first tab for no filter, then one per server entry, so tab
     * position n maps to result index n-1.
     */
    private void selectsublptIndustryList() {
        //添加Tab选项卡
        tl_title.addTab(tl_title.newTab().setText("全部"));
        RequestBean requestBean = new RequestBean();
        requestBean.retailertype = "2";
        compositeDisposable.add(Api.getInstance().getApiService().getSelectsublptIndustryList(requestBean)
                .compose(new SimpleTransFormer<>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> result) {
                        for (int i = 0; i < result.size(); i++) {
                            tl_title.addTab(tl_title.newTab().setText(result.get(i).industryName));
                        }
                        // The listener is attached only after all the tabs are added, so adding
                        // them does not fire a reload.
                        tl_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // The first tab is recognised by its label; any other tab reads
                                // result at its position minus one, e.g. tab 3 uses
                                // result.get(2).industryCode.
                                if ("全部".equals(tab.getText().toString())) {
                                    industryCode = "";
                                } else {
                                    industryCode = result.get(tab.getPosition() - 1).industryCode;
                                }
                                onRefresh();
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    }
                }));
    }


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }


    private void initRecyclerView() {
        adapter = new OpcListAdapter(shopList);
        adapter.setLoadMoreView(new ShopLoadMoreView());
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(adapter);
        rvShop.setNestedScrollingEnabled(false);
        // Load-more advances the page and goes through initLocation, which reuses the cached
        // location and then requests the next page.
        adapter.setOnLoadMoreListener(() -> {
            pageNo += 1;
            initLocation();
        }, rvShop);
        // position indexes shopList directly because the adapter shows that same list.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                OpcActivity.start(OpcListActivity.this, shopList.get(position).orgid));
    }


    @Override
    public void onRefresh() {
        // Resets paging and empties the visible list before reloading, so stale rows never mix
        // with page one.
        pageNo = 1;
        shopList.clear();
        adapter.setNewData(shopList);
        initLocation();
    }

    private void getShopList() {
        // Shows the spinner for load-more and searches too, not only for swipe refresh.
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        requestBean.pageSize = 10;
        requestBean.pageNo = pageNo;
        // The same search text is sent as both orgName and OPCname.
        requestBean.orgName = et_search.getText().toString();
        requestBean.OPCname = et_search.getText().toString();
        requestBean.tradecode = industryCode;
        requestBean.orgid = orgid;
        requestBean.lon = mLon;
        requestBean.lat = mLat;
        compositeDisposable.add(Api.getInstance().getApiService().getOpcList2(requestBean)
                .compose(new SimpleTransFormer<>(OpcBeanBig.class))
                .subscribeWith(new DisposableWrapper<OpcBeanBig>() {
                    @Override
                    public void onNext(OpcBeanBig result) {
                        mSwipeRefresh.setRefreshing(false);
                        // A first-page response replaces whatever the list holds instead of
                        // appending to it.
                        if (pageNo == 1) {
                            shopList.clear();
                            adapter.setNewData(shopList);
                        }
                        if (result==null){
                            return;
                        }
                        if (result.list.size() > 0) {
                            shopList.addAll(result.list);
                            adapter.loadMoreComplete();
                            // A page shorter than the pageSize of 10 is the last one: 7 items are
                            // added and load-more ends, while exactly 10 leaves load-more open.
                            if (result.list.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            //没有更多了
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(OpcListActivity.this, "目前没有OPC");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSwipeRefresh.setRefreshing(false);
                        // Undoes the load-more increment so the next scroll retries the same page,
                        // e.g. a failed page 3 leaves pageNo at 2, and the next load-more asks for
                        // 3 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner again when the wrapper reports that the request has
                        // finished.
                        mSwipeRefresh.setRefreshing(false);
                    }
                }));

    }

    /**
     * Looks up the location only while none is cached; a successful lookup always hands off to
     * getShopList.
     */
    private void initLocation() {
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }
        if (mLat != 0) {
            getShopList();
        } else {
            LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
                @Override
                public void onSuccess(double latitude, double longitude, String province, String city, String cityCode, String address) {
                    mLat = latitude;
                    mLon = longitude;
                    getShopList();
                }

                // On failure the notice is shown, the spinner stops and no list request is sent.
                @Override
                public void onFail() {
                    ToastDialog.show(OpcListActivity.this, "定位失败");
                    mSwipeRefresh.setRefreshing(false);
                    // Only a load-more failure is rolled back and marked failed; a page-one
                    // failure leaves the list empty.
                    if (pageNo > 1) {
                        pageNo--;
                        adapter.loadMoreFail();
                    }
                }
            });
        }
    }

    /**
     * iv_search runs the same reload as the keyboard search action, but hides the keyboard before
     * reloading instead of after.
     */
    @OnClick({R.id.iv_search_order, R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_order:
                startActivity(new Intent(this, SearchPTOrderActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                //隐藏软键盘
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    if (inputManager.isActive()) {
                        //强制隐藏
                        View v = getCurrentFocus();
                        if (v != null) {
                            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                onRefresh();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
