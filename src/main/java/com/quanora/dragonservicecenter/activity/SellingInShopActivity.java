/*
 * Shows one shop's goods in a two-column paged grid. The grid is filtered by a five-tab flag row,
 * a pair of first- and second-level category tab rows, and a sort spinner. The shop id, title and
 * starting flag come from the launching Intent, and categories are fetched once. Selecting the
 * first category tab starts the first goods load. Each filter change stores its value in a field
 * and calls onRefresh, which resets to page 1 and calls getSellingColumnGoods; that request sends
 * all current filter fields. isCreaded holds back flag and sort reloads until a goods response has
 * arrived.
 */
package com.quanora.dragonservicecenter.activity;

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
import com.quanora.dragonservicecenter.adapter.SellingGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.bean.SellingInShopBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SellingInShopActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shop id from the Intent; it is sent with every goods request and passed on to the detail and
     * search screens.
     */
    String orgId = null;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.m_spinner)
    Spinner mSpinner;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.tl_cs)
    TabLayout tlCSFlag;
    @BindView(R.id.tl_classify)
    TabLayout tlClassify;  //一级标题
    @BindView(R.id.tl_classify_second)
    TabLayout tlClassifySecond; //二级标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    List<SellingHomeBean.SellingGoodsBean> list = new ArrayList<>();
    SellingGoodsAdapter adapter;
    /**
     * Page to request next: onRefresh resets it to 1, load-more increments it, and a failed
     * request rolls it back.
     */
    private int pageNo = 1;
    /**
     * Also marks the last page: a response with fewer than 20 items ends load-more.
     */
    private int pageSize = 20;
    /**
     * The latest goods request, kept so the next request can dispose it before its response
     * reaches the list.
     */
    private DisposableWrapper<SellingInShopBean> goodsRequest;
    String orgName;
    /**
     * Category tree behind both tab rows; index i matches first-level tab i, and index 0 is a 全部
     * entry added locally.
     */
    ArrayList<Classification> classifyList = new ArrayList<>();
    /**
     * Category codes sent with the goods request; secTypeCode becomes an empty string whenever a
     * first-level tab is selected.
     */
    String firTypeCode ,secTypeCode;
    /**
     * Sort order sent to the server: the spinner position as a string, "0", "1" or "2".
     */
    private String orderby = "0";
    /**
     * Set once a goods response finishes, whether it succeeds or fails; before that, spinner and
     * flag-tab changes only update their fields.
     */
    private boolean isCreaded=false;
    /**
     * Flag filter sent with the goods request; it is empty when the Intent gives none or the first
     * flag tab is chosen.
     */
    private String csFlag="";
    /**
     * Position of the selected first-level tab; the second-level listeners use it to index into
     * classifyList.
     */
    private int posion=0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_in_shop);
        ButterKnife.bind(this);
        orgId = getIntent().getStringExtra("orgId");
        orgName = getIntent().getStringExtra("orgName");
        csFlag = getIntent().getStringExtra("csFlag");
        // Switching on a null String throws, so a missing extra becomes empty, which makes
        // initCSFlag select tab 0.
        if (TextUtils.isEmpty(csFlag)){
            csFlag="";
        }
        tvTitle.setText(orgName);
        mRefresh.setOnRefreshListener(this);

        // Runs before categories are loaded, so the tab it selects hits the listener's empty-list
        // guard and only the flag value is kept.
        initCSFlag();
        initRecyclerView();   // 初始化商品的列表显示


        // Asynchronous: goods load only after its response adds the first category tab.
        getClassification();

        initTabLayout();


        // 设置Spinner的监听
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each sort position gets its own arrow background; any other position keeps the
                // previous one.
                switch (i){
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
                orderby = String.valueOf(i);
                // This gate keeps a selection made before the first goods response from starting a
                // load.
                if (isCreaded){
                    onRefresh();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initCSFlag() {
        tlCSFlag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {

                // With no categories yet, firTypeCode is unset, so the selection is ignored; this
                // also covers the programmatic select at the end of this method.
                if (classifyList.size() == 0) {
                    return;
                }
                // Tab positions map to server flags out of order: tab 0 gives empty, 1 gives "2",
                // 2 gives "0", 3 gives "1", and 4 gives "3".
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
                if (isCreaded){
                    onRefresh();
                }

            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                if (classifyList.size() == 0) {
                    return;
                }

                if (isCreaded){
                    onRefresh();
                }


            }
        });

       // Reverse of the mapping above, choosing the tab for the Intent's flag: "1" selects tab 3,
       // and any unknown value selects tab 0. getTabAt expects the layout to already hold five
       // tabs.
       switch (csFlag){
            case "0":
                tlCSFlag.getTabAt(2).select();
                break;
           case "1":
               tlCSFlag.getTabAt(3).select();
               break;
           case "2":
               tlCSFlag.getTabAt(1).select();
               break;

           case "3":
               tlCSFlag.getTabAt(4).select();
               break;

           default:
               tlCSFlag.getTabAt(0).select();
               break;
       }
    }

    private void initTabLayout() {
        tlClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Rebuilds the second-level row from the chosen category, whose first entry is the
                // 全部 item with an empty code. Clearing secTypeCode makes the request cover the
                // whole first-level category.
                posion= tab.getPosition();
                firTypeCode = classifyList.get(posion).cateCode;
                tlClassifySecond.removeAllTabs();
                secTypeCode = "";
                for (Classification classification : classifyList.get(posion).secondCodeList) {
                    tlClassifySecond.addTab(tlClassifySecond.newTab().setText(classification.cateName));
                }
                tlClassifySecond.post(new Runnable() {
                    @Override
                    public void run() {
                        tlClassifySecond.scrollTo(0, 0);
                        tlClassifySecond.setVisibility(View.VISIBLE);
                    }
                });
                // Unlike the flag and sort controls, category changes reload without checking
                // isCreaded; this is what starts the very first load.
                onRefresh();



            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                posion= tab.getPosition();
                // Tapping the current category again toggles the second-level row and reloads with
                // the same codes.
                if (tlClassifySecond.getVisibility() == View.VISIBLE){
                    tlClassifySecond.setVisibility(View.GONE);
                }else{
                    tlClassifySecond.setVisibility(View.VISIBLE);
                }

                onRefresh();
            }
        });

        tlClassifySecond.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {

                // Tab positions line up with secondCodeList because the tabs were added in that
                // order; posion must still point at the category that filled this row.
                secTypeCode = classifyList.get(posion).secondCodeList.get(tab.getPosition()).cateCode;
                // Hidden after a choice, as it also is on any list scroll.
                tlClassifySecond.setVisibility(View.GONE);

                onRefresh();
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

                secTypeCode = classifyList.get(posion).secondCodeList.get(tab.getPosition()).cateCode;

                tlClassifySecond.setVisibility(View.GONE);
                onRefresh();
            }
        });

    }

    private void getClassification() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance()
                .getGoodsClassification()
                .compose(new SimpleTransFormer<>(Classification.class))
                .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(dialog) {
                    @Override
                    public void onNext(ArrayList<Classification> list) {
                        // A null response leaves both tab rows empty, so no goods load starts.
                        if (list == null) {
                            return;
                        }

                        classifyList.clear();

                        // 在list的最前面添加一个全部
                        Classification cc = new Classification();
                        // The cateCode of this prepended entry is never assigned here, and its
                        // sub-list starts empty.
                        cc.cateName = "全部";
                        cc.secondCodeList = new ArrayList<>();
                        classifyList.add(cc);

                        classifyList.addAll(list);

                        // Each category, including the prepended one, gets a 全部 sub-entry with an
                        // empty code at index 0, so every second-level row starts with it. Fetched
                        // entries need a non-null secondCodeList for this insert.
                        for (Classification classification : classifyList) {
                            Classification second = new Classification();

                            second.cateName = "全部";
                            second.cateCode = "" ;

                            classification.secondCodeList.add(0, second);
                            // Adding the first tab to an empty TabLayout selects it. That runs the
                            // first-level onTabSelected, which starts the first goods load; by
                            // then classifyList is filled and this entry's sub-list is ready.
                            tlClassify.addTab(tlClassify.newTab().setText(classification.cateName));
                        }

                        // Repeats the values the tab handler already set for position 0.
                        firTypeCode = classifyList.get(0).cateCode;

                        secTypeCode = "" ;

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }


    private void getSellingColumnGoods() {
        // Shows the pull indicator for loads started in code too, such as tab changes and
        // load-more.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        // Disposing the previous request stops an older, slower response from clearing or
        // appending to the list after a filter change.
        if (goodsRequest != null) {
            goodsRequest.dispose();
        }
        // All filter fields are read at call time, so callers must set them before calling.
        compositeDisposable.add(goodsRequest = Api.getInstance()
                .getSellingInShop(orgId, csFlag, pageNo, pageSize,firTypeCode, secTypeCode,orderby)
                .compose(new SimpleTransFormer<SellingInShopBean>(SellingInShopBean.class))
                .subscribeWith(new DisposableWrapper<SellingInShopBean>() {
                    @Override
                    public void onNext(SellingInShopBean bean) {
                        isCreaded = true;

                        // Page 1 replaces the list; later pages append.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        mRefresh.setRefreshing(false);

                        if (bean.allList.size()>0){
                            adapter.loadMoreComplete();
                            list.addAll(bean.allList);

                            // A short page ends paging. With pageSize 20, a response of 13 items
                            // is appended and load-more stops. Exactly 20 keeps it open, and the
                            // next empty page ends it.
                            if (bean.allList.size()<pageSize){
                                adapter.loadMoreEnd();
                            }
                        }
                         else {
                            //显示所有的数据已经加载完毕
                            adapter.loadMoreEnd();
                            // The empty-shop message appears only for page 1; an empty later page
                            // just ends paging.
                            if (pageNo == 1) {
                                ToastDialog.show(SellingInShopActivity.this, "暂时没有商品");
                            }
                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isCreaded = true;
                        // Undoes the increment from onLoadMoreRequested so a retry asks for the
                        // same page; page 1 stays 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // 加载数据失败
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isCreaded = true;

                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    private void initRecyclerView() {
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new SellingGoodsAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SellingInShopActivity.this, RealHomeGoodsDetailsActivity.class);
                // Looks up the item in the activity's list by adapter position.
                SellingHomeBean.SellingGoodsBean bean = list.get(position);
                intent.putExtra("goodsId", bean.goodsId);
                intent.putExtra("orgId", orgId);
                // The detail screen receives changshiid under the key csId.
                intent.putExtra("csId", bean.changshiid);
                intent.putExtra("spTag", bean.spTag);
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before the request is sent; onError rolls it back.
                pageNo++;

                getSellingColumnGoods();
            }
        }, rvGoods);

        rvGoods.setAdapter(adapter);

        rvGoods.setNestedScrollingEnabled(false);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, hides the second-level
                // row.
                tlClassifySecond.setVisibility(View.GONE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Only the shop id is passed; the current filters are not carried into search.
                Intent intent = new Intent(this, SellingSearchActivity.class);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Every reload comes through here: pull-to-refresh, category tabs, and, once isCreaded is
        // set, flag tabs and sort. The list is emptied before the request so old goods disappear
        // at once.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getSellingColumnGoods();
    }
}
