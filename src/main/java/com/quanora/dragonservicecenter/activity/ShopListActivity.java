/*
 * Shows a two-column, paged grid of shops from the API, filtered by the search text, the selected
 * industry tab and the device's location. Every fresh load goes through onRefresh, which resets to
 * page one and empties the list. It then calls initLocation, which caches a location fix before
 * getShopList sends the request. Load-more raises pageNo and takes the same initLocation path.
 * Industry tabs come from a separate request; picking one sets industryCode and refreshes.
 * Failures step pageNo back so that a retry from the footer asks for the same page again.
 */
package com.quanora.dragonservicecenter.activity;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.ZiShopListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RealHomeShopList;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.view.ShopLoadMoreView;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.quanora.dragonservicecenter.zi.bean.SelectsublptIndustryListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.rv_shop)
    RecyclerView rvShop;


    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.tl_title)
    TabLayout tl_title;

    ZiShopListAdapter adapter;
    /**
     * This is the adapter's data list, given to it in initRecyclerView and again through
     * setNewData. The item click handler indexes it by adapter position, so it must stay in step
     * with what the grid shows.
     */
    List<RealHomeShopList.RealHomeShop> shopList = new ArrayList<>();

    /**
     * One-based page index. onRefresh resets it to 1, load-more raises it by one, and failures
     * past page one lower it again.
     */
    private int pageNo = 1;

    /**
     * While mLat stays 0, initLocation treats the location as not yet known and asks LocationUtil
     * for a fix.
     */
    private double mLat = 0;
    private double mLon = 0;
    /**
     * An empty value stands for every industry. It is sent to the server as tradecode.
     */
    private String industryCode="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        mSwipeRefresh.setOnRefreshListener(this);
        init();
        initRecyclerView();
        // The first shop load starts with an empty industryCode while the tab request runs
        // alongside it.
        onRefresh();
        selectsublptIndustryList();
    }
    private void init(){
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter key. The event is null
                // for plain IME actions, which is why it is null-checked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    onRefresh();

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        View view = getCurrentFocus();
                        if (view != null)
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Returning true consumes the action, so the editor skips its default
                    // handling.
                    return true;
                }
                return false;
            }
        });
    }


    private void selectsublptIndustryList() {
        // The "全部" tab is added before the request, so it always sits at position 0 and the API's
        // industries start at position 1.
        tl_title.addTab(tl_title.newTab().setText("全部"));
        RequestBean bean = new RequestBean();
        bean.retailertype="2";

        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getSelectsublptIndustryList(bean)
                .compose(new SimpleTransFormer<List<SelectsublptIndustryListBean>>(SelectsublptIndustryListBean.class))
                .subscribeWith(new DisposableWrapper<List<SelectsublptIndustryListBean>>() {
                    @Override
                    public void onNext(List<SelectsublptIndustryListBean> arrayList) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            tl_title.addTab(tl_title.newTab().setText(arrayList.get(i).industryName));
                        }

                        // The listener is registered only after every tab is added, so adding the
                        // tabs does not call onRefresh.
                        tl_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // The "全部" tab clears the filter. Any other tab maps back through
                                // the position offset: for example, the tab at position 3 reads
                                // arrayList.get(2).industryCode.
                                if("全部".equals(tab.getText().toString())){
                                    industryCode="";
                                }else{
                                    industryCode=arrayList.get(tab.getPosition()-1).industryCode;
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


    private void initRecyclerView() {
        adapter = new ZiShopListAdapter(shopList);
        adapter.setLoadMoreView(new ShopLoadMoreView());
        rvShop.setLayoutManager(new GridLayoutManager(this, 2));
        rvShop.setAdapter(adapter);
        rvShop.setNestedScrollingEnabled(false);
        // Load-more goes through initLocation so the cached coordinates are reused. For example,
        // after page 1 pageNo becomes 2 and the request asks for the next 10 shops.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            initLocation();
        }, rvShop);

        // Position indexes shopList directly. This relies on the adapter showing that same list.
        adapter.setOnItemClickListener(((adapter, view, position) -> {
            RealHomeShopList.RealHomeShop shop = shopList.get(position);
            ZMainActivity.start(this, shop.orgId, shop.tradecode);
        }));

    }

    private void getShopList() {
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }

        // The request is rebuilt on each call from the current search text, industry code, page
        // and cached coordinates.
        RequestBean bean = new RequestBean();
        bean.pageSize = 10;
        bean.pageNo = pageNo;
        bean.orgName=et_search.getText().toString();
        bean.tradecode=industryCode;
        bean.lon = mLon;
        bean.lat = mLat;

        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getShopList(bean)
                .compose(new SimpleTransFormer<RealHomeShopList>(RealHomeShopList.class))
                .subscribeWith(new DisposableWrapper<RealHomeShopList>() {
                    @Override
                    public void onNext(RealHomeShopList realHomeShopList) {
                        mSwipeRefresh.setRefreshing(false);
                        // On page one the list is emptied again before appending, so the response
                        // replaces the grid instead of extending it.
                        if (pageNo == 1) {
                            shopList.clear();
                            adapter.setNewData(shopList);
                        }
                        // A null result returns before notifyDataSetChanged and before any
                        // load-more state change.
                        if (realHomeShopList == null) return;

                        if (realHomeShopList.orgList.size() > 0) {
                            shopList.addAll(realHomeShopList.orgList);
                            adapter.loadMoreComplete();
                            // A page shorter than pageSize marks the end. For example, 7 results
                            // are appended, then loadMoreEnd stops the footer from asking for
                            // another page.
                            if (realHomeShopList.orgList.size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // An empty page also ends paging. The toast appears only when page one
                            // is empty, meaning no shop matched at all.
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(ShopListActivity.this, "目前没有店铺");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mSwipeRefresh.setRefreshing(false);
                        // Step back so a retry from the footer asks for the same page again.
                        if (pageNo > 1) pageNo--;
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the spinner whatever the outcome of the request.
                        mSwipeRefresh.setRefreshing(false);
                    }
                }));
    }

    private void initLocation() {
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
        }

        // With a cached fix the lookup is skipped and the list request goes straight out.
        if (this.mLat != 0) {
            getShopList();
            return;
        }

        // The application context is passed to LocationUtil instead of the activity.
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double lat, double lon, String province, String city, String district, String address) {
                ShopListActivity.this.mLon = lon;
                ShopListActivity.this.mLat = lat;
                getShopList();
            }

            @Override
            public void onFail() {
                ToastDialog.show(ShopListActivity.this, "定位失败");
                mSwipeRefresh.setRefreshing(false);
                // Mirrors onError: the page number steps back so the footer retry asks for the
                // page whose load failed.
                if (pageNo > 1) pageNo--;
                adapter.loadMoreFail();
            }
        });
    }


    @Override
    public boolean shouldLightStatusBar() {
        // Tells BaseActivity not to use the light status bar style on this screen.
        return false;
    }

    @Override
    public void onRefresh() {
        // Every refresh path (swipe, search, tab change, first start) resets to page one here
        // before any request is made.
        pageNo = 1;
        shopList.clear();
        adapter.setNewData(shopList);
        initLocation();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * One handler serves the back, search and order-search icons.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.iv_search_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_order:
                startActivity(new Intent(ShopListActivity.this,SearchPTOrderActivity.class));
                break;
            case R.id.iv_search:
                //搜索隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    View view1 = getCurrentFocus();
                    if (view1 != null)
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
                // The search icon behaves like the keyboard search action: hide the keyboard, then
                // reload from page one.
                onRefresh();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
