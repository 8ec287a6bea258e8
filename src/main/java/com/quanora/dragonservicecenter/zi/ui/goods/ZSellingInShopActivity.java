/*
 * Shows one shop's goods in a two-column grid, filtered by a top-level and a second-level category
 * tab and sorted by a spinner choice, with pages of 20 loaded as the user scrolls. The category
 * list is fetched once. Adding its tabs selects the first one, and that selection starts the first
 * load. Every load, whether pull-to-refresh, filter change or next page, goes through
 * initLocation, which gets the current coordinates and then calls getSellingColumnGoods with the
 * shared filter fields and pageNo. isCreaded stays false until the first goods answer, so sort and
 * flag callbacks that arrive earlier do not start an extra load.
 */
package com.quanora.dragonservicecenter.zi.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.RealHomeGoodsDetailsActivity;
import com.quanora.dragonservicecenter.activity.SellingSearchActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.LocationUtil;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.HomePageBean;
import com.quanora.dragonservicecenter.zi.ui.adapter.ZSellingGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZSellingInShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.m_spinner)
    Spinner mSpinner;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    ZSellingGoodsAdapter adapter;
    /**
     * The adapter is built on this same list object. Clearing or adding here and then calling
     * notifyDataSetChanged is how the grid is updated.
     */
    List<HomePageBean.GoodsListBean> list = new ArrayList<>();
    /**
     * One-based page number. It is incremented before a load-more request and decremented on
     * failure, so the next attempt asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Holds the latest goods subscription so a newer request can remove it from
     * compositeDisposable.
     */
    private DisposableWrapper<HomePageBean> goodsRequest;
    @BindView(R.id.tl_cs)
    TabLayout tlCSFlag;
    @BindView(R.id.tl_classify)
    TabLayout tlClassify;
    @BindView(R.id.tl_classify_second)
    TabLayout tlClassifySecond;
    /**
     * Index i matches tab i in tlClassify. Entry 0 is the placeholder added locally, and its
     * cateCode is never set.
     */
    ArrayList<Classification> classifyList = new ArrayList<>();
    /**
     * Holds the spinner position as a string, sent unchanged to getZIndex as the sort parameter.
     */
    private String orderby = "0";
    String firTypeCode;
    String secTypeCode;
    String orgName;
    String orgId;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private double mLat;
    private double mLon;
    /**
     * Set by any goods answer: success, error or finish.
     */
    private boolean isCreaded = false;
    /**
     * Filter code taken from the intent or from the flag tabs, mapped to tab positions in
     * initCSFlag.
     */
    private String csFlag = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_in_shop_z);
        ButterKnife.bind(this);
        tlCSFlag.setVisibility(View.GONE);
        orgId = getIntent().getStringExtra("orgId");
        orgName = getIntent().getStringExtra("qymc");
        csFlag = getIntent().getStringExtra("csFlag");
        // A null extra becomes "" because the string switch in initCSFlag would throw on null.
        if(TextUtils.isEmpty(csFlag)){
            csFlag="";
        }
        tvTitle.setText(orgName);
        mRefresh.setOnRefreshListener(this);
        // initRecyclerView must run before any load, since onRefresh and the goods callbacks use
        // adapter. Tabs are added later by the classification response and need the listener
        // registered in initTabLayout.
        initCSFlag();
        initRecyclerView();
        getClassification();
        initTabLayout();
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The background shows the chosen sort: position 0 is the default look, 1 is down
                // and 2 is up.
                switch (position) {
                    case 0:
                        mSpinner.setBackgroundResource(R.drawable.bg_spinner_sort);
                        break;
                    case 1:

                        mSpinner.setBackgroundResource(R.drawable.bg_spinner_sort_down);
                        break;
                    case 2:
                        mSpinner.setBackgroundResource(R.drawable.bg_spinner_sort_up);
                        break;

                }
                orderby = String.valueOf(position);
                // The spinner can report its initial selection before any data is loaded.
                // isCreaded blocks that case so the tab-driven first load is not duplicated.
                if (isCreaded) {
                    onRefresh();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initCSFlag() {
        tlCSFlag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // While categories are not loaded, including the select call made below during
                // setup, the tab change is ignored, so the csFlag from the intent is kept.
                if (classifyList.size() == 0) {
                    return;
                }

                // Tab positions map to codes 0→"", 1→"2", 2→"0", 3→"1", 4→"3". The switch below is
                // the reverse of this table.
                switch (tab.getPosition()) {

                    case 0:
                        csFlag = "";
                        break;
                    case 1:
                        csFlag = "2";
                        break;
                    case 2:
                        csFlag = "0";
                        break;
                    case 3:
                        csFlag = "1";
                        break;
                    case 4:
                        csFlag = "3";
                        break;
                }
                if (isCreaded) {
                    onRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (classifyList.size() == 0) {
                    return;
                }

                if (isCreaded) {
                    onRefresh();
                }
            }
        });
        // Reverse lookup from the incoming code to a tab position. Any other code leaves -1.
        int csFlag1=-1;
        switch (csFlag) {

            case "":
                csFlag1=0;
                break;
            case "2":
                csFlag1=1;

                break;
            case "0":
                csFlag1=2;

                break;
            case "1":
                csFlag1=3;

                break;
            case "3":
                csFlag1=4;

                break;

        }
        // Select the tab matching the incoming csFlag; unknown values fall back to the first tab
        switch (csFlag1) {

            case 1:
                tlCSFlag.getTabAt(1).select();
                break;
            case 2:
                tlCSFlag.getTabAt(2).select();

                break;
            case 3:
                tlCSFlag.getTabAt(3).select();

                break;
            case 4:
                tlCSFlag.getTabAt(4).select();

                break;
            case 0:
            default:

                tlCSFlag.getTabAt(0).select();
                break;

        }
    }

    private void initTabLayout() {
        tlClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored in posion so the second-level listener can index this
                // category's list.
                posion = tab.getPosition();
                firTypeCode = classifyList.get(posion).cateCode;
                // The first tab added to an empty TabLayout is selected automatically. That fires
                // the second-level listener, which sets secTypeCode to the empty "all" code and
                // hides the row.
                tlClassifySecond.removeAllTabs();
                // A new top category starts at its "all" entry.
                secTypeCode = "";
                for (Classification classification : classifyList.get(posion).secondCodeList) {
                    tlClassifySecond.addTab(tlClassifySecond.newTab().setText(classification.cateName));
                }
                // Posting runs after the tabs are added and after the second-level callback that
                // hides the row. The row is then shown again, scrolled to its start.
                tlClassifySecond.post(new Runnable() {
                    @Override
                    public void run() {
                        tlClassifySecond.scrollTo(0, 0);
                        tlClassifySecond.setVisibility(View.VISIBLE);
                    }
                });
                onRefresh();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the same category toggles the second row and reloads with the
                // current filters.
                posion = tab.getPosition();
                if (tlClassifySecond.getVisibility() == View.VISIBLE) {
                    tlClassifySecond.setVisibility(View.GONE);
                } else {
                    tlClassifySecond.setVisibility(View.VISIBLE);
                }
                onRefresh();

            }
        });
        tlClassifySecond.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Uses posion, the current top category. Position 0 is the inserted entry whose
                // cateCode is "", meaning no second-level filter.
                secTypeCode = classifyList.get(posion).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                secTypeCode = classifyList.get(posion).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                onRefresh();
            }
        });
    }

    /**
     * Index of the selected top category in classifyList, shared by both tab listeners.
     */
    private int posion = 0;

    private void getClassification() {

        RequestBean requestBean = new RequestBean();


        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getSublptGoodsCate(requestBean)
                .compose(new SimpleTransFormer<ArrayList<Classification>>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(dialog) {
                    @Override
                    public void onNext(ArrayList<Classification> classifications1) {
                        // On a null answer no tabs are added, so no first load starts from here.
                        if (classifications1 == null)
                            return;
                        classifyList.clear();
                        // Placeholder first category. Its cateCode stays unset, so selecting it
                        // sends no top-level code.
                        Classification classification0 = new Classification();
                        classification0.cateName = "全部";
                        classification0.secondCodeList = new ArrayList<>();
                        classifyList.add(classification0);
                        classifyList.addAll(classifications1);
                        // Example: the server returns 3 categories, giving 4 tabs. Each of the 4
                        // second lists, the placeholder's included, gets an entry with empty code
                        // at index 0. Adding the first tab selects it, and its listener starts the
                        // first load.
                        for (Classification classification : classifyList) {
                            Classification classification0s = new Classification();
                            classification0s.cateName = "全部";
                            classification0s.cateCode = "";
                            classification.secondCodeList.add(0, classification0s);
                            tlClassify.addTab(tlClassify.newTab().setText(classification.cateName));
                        }
                        // The first tab's listener has already set these values during the loop.
                        // They are assigned again here with the same values.
                        firTypeCode = classifyList.get(0).cateCode;
                        secTypeCode = "";

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }
                }));
    }

    private void initLocation() {
        LocationUtil.getCurtLocation(getApplicationContext(), new LocationUtil.LocationCallback() {
            @Override
            public void onSuccess(double latitude, double longitude, String province, String city, String distrct,
                                  String adress) {
                mLat = latitude;
                mLon = longitude;
                // The coordinates are stored first because getSellingColumnGoods reads mLat and
                // mLon.
                getSellingColumnGoods();
            }

            @Override
            public void onFail() {
                // On a failed location the refresh spinner stops. A page above 1 is rolled back
                // and load-more is marked failed, so scrolling retries it. On page 1 nothing is
                // rolled back.
                mRefresh.setRefreshing(false);
                if (pageNo > 1) {
                    pageNo--;
                    adapter.loadMoreFail();
                }
                ToastDialog.show(ZSellingInShopActivity.this, "定位失败");
            }
        });
    }

    private void getSellingColumnGoods() {
        // Shows the spinner for load-more and filter changes too, not only pull-to-refresh.
        if (!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);
        // A newer request replaces one still in flight, whose answer would belong to an older
        // category or page.
        if (goodsRequest != null) {
            compositeDisposable.remove(goodsRequest);
        }
        // Sends the shop id, page, the two category codes, the sort position and the coordinates.
        // The two "" arguments are fixed.
        goodsRequest = Api.getInstance().getZIndex(orgId, pageNo, pageSize, firTypeCode, secTypeCode, orderby, "", "", mLon, mLat)
                .compose(new SimpleTransFormer<HomePageBean>(HomePageBean.class))
                .subscribeWith(new DisposableWrapper<HomePageBean>() {
                    @Override
                    public void onNext(HomePageBean bean) {
                        isCreaded = true;
                        // Page 1 replaces the list and later pages append to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        mRefresh.setRefreshing(false);
                        // With pageSize 20: 20 items means more may follow, 13 items ends paging,
                        // and 0 items ends paging too, with a toast only on page 1.
                        if (bean.goodsList.size() > 0) {
                            adapter.loadMoreComplete();
                            list.addAll(bean.goodsList);
                            if (bean.goodsList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(ZSellingInShopActivity.this, "暂时没有商品");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isCreaded = true;
                        // Page 1 is kept, and a later page is rolled back so the next load-more
                        // retries it.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after the success or error handlers. It clears the refresh spinner
                        // in both cases.
                        isCreaded = true;
                        mRefresh.setRefreshing(false);

                    }
                });
        compositeDisposable.add(goodsRequest);
    }

    private void initRecyclerView() {
        // Two columns of goods.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ZSellingGoodsAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ZSellingInShopActivity.this, RealHomeGoodsDetailsActivity.class);
                // position indexes list, which is the adapter's data.
                intent.putExtra("goodsId", list.get(position).goodsid);
                intent.putExtra("orgId", orgId);
                intent.putExtra("csId", "");
                intent.putExtra("spTag", "");
                intent.putExtra("isZi", "1");
                startActivity(intent);
            }
        });
        // Each extra page fetches the location again before its request, through initLocation.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            initLocation();
        }, rvGoods);
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the second-level category row.
                tlClassifySecond.setVisibility(View.GONE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Back closes the screen. Search opens the search screen for this shop by passing orgId.
     */
    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(ZSellingInShopActivity.this, SellingSearchActivity.class);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;

        }

    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with the same list object, then loads through the location lookup
        // with the current filters.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }


}
