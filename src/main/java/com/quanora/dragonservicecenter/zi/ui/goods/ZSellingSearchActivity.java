/*
 * Searches one organization's goods by the typed keyword and shows them in a two-column grid. The
 * list refreshes from page one on pull-to-refresh, on the keyboard action or on a sort change, and
 * load-more appends further pages. Every request first asks LocationUtil for the current position,
 * and only its success callback stores the coordinates and calls search, which sends keyword, sort
 * order, page and coordinates to getZIndex. pageNo, orderby and list are shared by the refresh,
 * load-more, location and response handlers, and the adapter wraps that same list, so responses
 * change it in place. isCreaded keeps sort changes from searching until a first request has
 * finished.
 */
package com.quanora.dragonservicecenter.zi.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.zi.bean.HomePageBean;
import com.quanora.dragonservicecenter.zi.ui.adapter.ZSellingGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZSellingSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "orgId" extra; it is sent with every getZIndex call and passed on to the goods
     * detail screen.
     */
    String orgId;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;//展示的表格数据
    @BindView(R.id.m_spinner)
    Spinner mSpinner;//排序
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    ZSellingGoodsAdapter adapter;
    List<HomePageBean.GoodsListBean> list = new ArrayList<>();
    /**
     * One-based page to request: onRefresh sets it to 1, load-more raises it, and a failed
     * location fix or failed request lowers it again when it is above 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Holds the spinner position as a string and stays "0" until a selection arrives.
     */
    private String orderby = "0";//排序方式
    private boolean isCreaded = false;//标志创建，防止刷新
    private double mLat;//纬度
    private double mLon;//经度

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_search);
        ButterKnife.bind(this);

        orgId = getIntent().getStringExtra("orgId");
        mRefresh.setOnRefreshListener(this);
        initRecyclerView();

        //设置回车事件
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            onRefresh();//刷新
            //判断是否打开状态，打开的话即关闭输入法
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        });
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, picking the third spinner entry sends "2" as the sort order.
                orderby = String.valueOf(position);//选中项的位置即排序方式
                // Before the first search finishes, a selection only records the order, and the
                // next search uses it.
                if (isCreaded) {
                    onRefresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void search(String searchName) {
        // Pull-to-refresh has already started the indicator, so only searches from the keyboard,
        // sort or load-more turn it on here.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        // The coordinates are the ones the preceding location callback just stored in mLat and
        // mLon.
        compositeDisposable.add(Api.getInstance().getZIndex(orgId, pageNo, pageSize, "", "", orderby, searchName, "", mLon, mLat)
                .compose(new SimpleTransFormer<>(HomePageBean.class))
                .subscribeWith(new DisposableWrapper<HomePageBean>() {
                    @Override
                    public void onNext(HomePageBean homePageBean) {
                        mRefresh.setRefreshing(false);

                        // A first page replaces the current rows instead of adding to them.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }

                        if (homePageBean.goodsList.size() > 0) {
                            adapter.loadMoreComplete();//后续数据发生变化，需调用此方法重置加载更多状态
                            list.addAll(homePageBean.goodsList);

                            //分页加载，最后一页数据的大小小于初始化的页面大小，显示为无更多数据，避免再次重复加载
                            if (homePageBean.goodsList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            //服务器已经无数据可供加载更多，需调用此方法，显示“暂无数据”页面。
                            adapter.loadMoreEnd();
                            // An empty result is announced only for a new search, not when a later
                            // page comes back empty.
                            if (pageNo == 1) {
                                ToastDialog.show(ZSellingSearchActivity.this, "暂时没有商品");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // For example, if load-more raised pageNo to 3 and the request fails,
                        // pageNo drops back to 2, so the retry asks for page 3 again; page 1 is
                        // never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();//将设置加载更多状态为失败，显示“重新加载”界面
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // Clears the indicator after errors as well as after success. From now on
                        // a sort change searches again.
                        mRefresh.setRefreshing(false);
                        isCreaded = true;
                    }
                }));

    }


    /**
     * 初始化RecyclerView的相关配置
     */
    private void initRecyclerView() {
        // Two goods per row.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ZSellingGoodsAdapter(list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(ZSellingSearchActivity.this, ZRealHomeGoodsDetailsActivity.class);
            // The position indexes the same list the adapter displays, so the tapped item's
            // goodsid is sent.
            intent.putExtra("goodsId", list.get(position).goodsid);
            intent.putExtra("orgId", orgId);
            intent.putExtra("csId", "");
            intent.putExtra("spTag", "");
            intent.putExtra("isZi", "1");
            startActivity(intent);

        });

        // The page number advances before the location fix. If the fix fails, no request is made
        // and the page number steps back.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            initLocation();
        }, rvGoods);
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // The list is cleared and the view emptied before the location fix, so a failed fix leaves
        // an empty list.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    /**
     * search runs only from onSuccess, so no request is sent without a location. onFail stops the
     * spinner and fails a load-more.
     */
    private void initLocation() {
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String country, String province, String city, String district) {
                mLat = latitude;
                mLon = longitude;
                search(etSearch.getText().toString());
            }

            @Override
            public void onFail() {
                mRefresh.setRefreshing(false);
                // During a refresh pageNo is already 1, so only a load-more is rolled back and
                // marked failed.
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
                ToastDialog.show(ZSellingSearchActivity.this, "定位失败");
            }
        });
    }
}
