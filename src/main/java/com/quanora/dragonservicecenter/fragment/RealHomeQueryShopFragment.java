/*
 * Shows shop search results inside SearchShopActivity and re-queries the server whenever the name,
 * sort order, location or refresh state changes. On attach it registers itself as the activity's
 * search listener, so successShop from the activity resets the list and runs a query for the new
 * name. The three tabs set the orderby code, a location fix from LocationUtil adds latitude and
 * longitude, and swipe-to-refresh reruns the current query. pageNo is only ever set to 1, so each
 * response replaces the shared list instead of appending to it. Tapping a row opens
 * SellingInShopActivity with that shop's orgId and orgName.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.SearchShopActivity;
import com.quanora.dragonservicecenter.activity.SellingInShopActivity;
import com.quanora.dragonservicecenter.adapter.RealHomeShopAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RealHomeShopList;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.LinearDividerItemDecoration;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class RealHomeQueryShopFragment extends CBaseFragment implements SearchShopActivity.SerachListence, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current search text: first taken from the "value" argument, then replaced by each
     * successShop call.
     */
    private String value;
    @BindView(R.id.shop_recycler_view)
    RecyclerView shopRecyclerView;
    private RealHomeShopAdapter shopAdapter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private LoadingDialog loadingDialog;
    /**
     * This single list instance backs the adapter, is cleared and refilled by every query, and is
     * indexed directly by row clicks.
     */
    List<RealHomeShopList.RealHomeShop> shopBeenList = new ArrayList<>();
    /**
     * Coordinates are kept as strings and parsed back in shopSearch; onSuccess sets both together,
     * so while mLat is null no location is sent.
     */
    private String mLat;
    private String mLon;
    /**
     * "0" matches the first tab, which is selected when the tabs are set up.
     */
    String orderBy = "0";

    int pageNo = 1;

    /**
     * Arguments must come from here, because init reads the "value" argument without a null check.
     */
    public static RealHomeQueryShopFragment newInstance(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        RealHomeQueryShopFragment personFragment = new RealHomeQueryShopFragment();
        personFragment.setArguments(bundle);
        return personFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((SearchShopActivity) getActivity()).setSerachListence(this);
    }


    @Override
    protected void initData() {
        checkLocationPermissions();
        // The adapter is created with shopBeenList, so later clear and addAll calls on that list
        // change what it shows.
        shopAdapter = new RealHomeShopAdapter(shopBeenList);
        shopRecyclerView.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes shopBeenList directly, which stays in step with the adapter
                // because both refer to the same list.
                RealHomeShopList.RealHomeShop realHomeShop = shopBeenList.get(position);
                Intent intent = new Intent(getActivity(), SellingInShopActivity.class);
                intent.putExtra("orgId", realHomeShop.orgId);
                intent.putExtra("orgName", realHomeShop.orgName);
                startActivity(intent);
            }
        });
    }

    public void shopSearch(String shopName) {
        // A dialog is created only when the field is null; tab changes, location success and
        // successShop null it first, while onRefresh does not.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(context, "");
        }
        RequestBean requestBean = new RequestBean();
        requestBean.shopName = shopName;
        requestBean.orderby = orderBy;
        // Location is added only after a fix; for example a latitude of 31.2 is stored as "31.2"
        // and parsed back to 31.2 here.
        if (mLat != null) {
            requestBean.lat = Double.parseDouble(mLat);
            requestBean.lon = Double.parseDouble(mLon);
        }
        compositeDisposable.add(Api.getInstance().getApiService().realHomeShopQuery(requestBean).compose(new SimpleTransFormer<>(RealHomeShopList.class)).
                subscribeWith(new DisposableWrapper<RealHomeShopList>(loadingDialog) {
                    @Override
                    public void onNext(RealHomeShopList holder) {
                        // pageNo is always 1 at this point, so every response replaces the earlier
                        // results.
                        if (pageNo == 1) {
                            shopBeenList.clear();
                        }
                        // A null body or null orgList shows the "no shops" toast and redraws the
                        // list, which is empty by this point.
                        if (holder == null || holder.orgList == null) {
                            ToastDialog.show(getActivity(), "没有店铺");
                            shopAdapter.notifyDataSetChanged();
                        } else {
                            shopBeenList.addAll(holder.orgList);
                            shopAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the swipe spinner once the request finishes.
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        value = getArguments().getString("value");

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(this);

        shopRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        shopRecyclerView.addItemDecoration(new LinearDividerItemDecoration(context, 1));
        shopRecyclerView.setHasFixedSize(true);

        // Each tab's label is also its tag, and findClassScoreTypeRankList switches on that tag
        // text.
        addTag("综合排序");
        addTag("距离优先");
        addTag("销量优先");

        // The listener is attached after the tabs are added, so selecting the first tab during
        // setup runs no search.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                shopRecyclerView.scrollToPosition(0);
                String text = (String) tab.getTag();
                findClassScoreTypeRankList(text);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getData();
    }

    public void getData() {

    }

    public void addTag(String text) {
        TabLayout.Tab tab = tabLayout.newTab().setText(text);
        tab.setTag(text);
        if (tabLayout.getChildCount() == 0) {
            tab.select();
        }
        tabLayout.addTab(tab);
    }

    public void findClassScoreTypeRankList(String text) {
        // Tab order and codes differ: "距离优先" sends "2" and "销量优先" sends "1"; text matching no case
        // leaves orderBy unchanged.
        switch (text) {
            case "综合排序":
                orderBy = "0";
                break;
            case "距离优先":
                orderBy = "2";
                break;
            case "销量优先":
                orderBy = "1";
                break;
        }
        // Nulling the dialog makes shopSearch show a new one for this sort change.
        loadingDialog = null;
        pageNo = 1;
        shopBeenList.clear();
        // setNewData receives the same list instance that was just cleared, so the adapter keeps
        // sharing it with the click handler.
        shopAdapter.setNewData(shopBeenList);
        shopSearch(value);
    }

    @Override
    protected void successLocation() {
        super.successLocation();
        // On a fix the coordinates are stored and the current search runs again; onFail leaves
        // them unset, so queries go out without location.
        LocationUtil.getCurtLocation(context.getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String country, String province, String city, String district) {
                mLat = String.valueOf(latitude);
                mLon = String.valueOf(longitude);
                loadingDialog = null;
                shopSearch(value);
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_shop;
    }


    /**
     * Called by SearchShopActivity through the registered listener; it replaces the search text
     * and starts over from an empty list.
     */
    @Override
    public void successShop(String name) {
        value = name;
        pageNo = 1;
        shopBeenList.clear();
        shopAdapter.setNewData(shopBeenList);
        loadingDialog = null;
        shopSearch(value);
    }

    @Override
    public void successGoods(String orgId, String stockId) {

    }

    @Override
    public void onRefresh() {
        // Reruns the current name and sort order from page 1, reusing the existing loading dialog
        // if one is held.
        pageNo = 1;
        shopBeenList.clear();
        shopAdapter.setNewData(shopBeenList);
        shopSearch(value);
    }
}
