/*
 * Shows a paged, two-column grid of goods for one selling column, chosen by the orgId and csFlag
 * intent extras, filtered by a two-level category tab bar and ordered by a spinner. onCreate wires
 * the views and requests the categories. When they arrive, "全部" entries are prepended, the
 * first-level tabs are built and onRefresh loads page 1. Spinner, second-level tab and swipe
 * changes all go through onRefresh, which resets paging, while the adapter's load-more callback
 * advances pageNo. A generation counter drops responses from superseded requests, and isCreaded
 * holds back spinner and tab reloads until a goods request has answered.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.quanora.dragonservicecenter.adapter.SellingGoodsAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.bean.SellingColumnBean;
import com.quanora.dragonservicecenter.bean.SellingHomeBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SellingColumnActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    SellingGoodsAdapter adapter;
    /**
     * Backs the grid and is shared with the adapter, so item clicks can index it directly by
     * adapter position.
     */
    List<SellingHomeBean.SellingGoodsBean> list = new ArrayList<>();
    @BindView(R.id.m_spinner)
    Spinner mSpinner;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * One-based page number, incremented by load-more and reset to 1 by onRefresh.
     */
    private int pageNo = 1;
    /**
     * Also the threshold for the end of data: a page shorter than this turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Holds the spinner position as a string, sent as the sort parameter.
     */
    private String orderby = "0";
    /**
     * Incremented by each onRefresh; every request captures the current value and ignores its own
     * response if the value has moved on.
     */
    private int loadGeneration = 0;
    String orgId;
    String csFlag;//0国际直购, 1跨境保税, 2精品专卖, 3清仓甩卖, 4拼单打折
    @BindView(R.id.tl_classify)
    TabLayout tlClassify;
    @BindView(R.id.tl_classify_second)
    TabLayout tlClassifySecond;
    /**
     * An empty string means no filter at that level, matching the "全部" entries added in
     * getClassification.
     */
    String firTypeCode = "";
    String secTypeCode = "";
    /**
     * Index i matches tab position i in tlClassify, and index 0 is the synthetic "全部" entry.
     */
    ArrayList<Classification> classifyList = new ArrayList<Classification>();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays false until the first goods response or finish, so selection events during setup do
     * not start extra requests.
     */
    private boolean isCreaded = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_column);
        ButterKnife.bind(this);
        orgId = getIntent().getStringExtra("orgId");
        csFlag = getIntent().getStringExtra("csFlag");
        // The csFlag extra must be present, since switching on a null String throws; values other
        // than "0" to "4" leave the layout's title text unchanged.
        switch (csFlag) {
            case "0":
                tvTitle.setText("国际直购");
                break;
            case "1":
                tvTitle.setText("跨境保税");
                break;
            case "2":
                tvTitle.setText("精品专卖");
                break;
            case "3":
                tvTitle.setText("清仓甩卖");
                break;
            case "4":
                tvTitle.setText("拼单打折");
                break;
        }
        mRefresh.setOnRefreshListener(this);
        initRecyclerView();
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is the sort code itself; for example, position 2 sends "2".
                orderby = String.valueOf(position);
                if (isCreaded) {
                    onRefresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        getClassification();
        initTabLayout();
    }

    private void initTabLayout() {
        tlClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes classifyList, which holds only because onNext adds the tabs
                // in classifyList order.
                firTypeCode = classifyList.get(tab.getPosition()).cateCode;
                // Rebuilds the second row from the chosen category, whose list always starts with
                // the "全部" entry.
                tlClassifySecond.removeAllTabs();
                for (Classification classification : classifyList.get(tab.getPosition()).secondCodeList) {
                    tlClassifySecond.addTab(tlClassifySecond.newTab().setText(classification.cateName));
                }
                // Posting defers the scroll reset and reveal until after the newly added tabs are
                // laid out.
                tlClassifySecond.post(new Runnable() {
                    @Override
                    public void run() {
                        tlClassifySecond.scrollTo(0, 0);
                        tlClassifySecond.setVisibility(View.VISIBLE);

                    }
                });
                // Clears the old second-level code so a code from the previous category is not
                // sent with the new firTypeCode.
                secTypeCode = "";

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected first-level tab toggles the second row instead of
                // reloading.
                if (tlClassifySecond.getVisibility() == View.VISIBLE) {
                    tlClassifySecond.setVisibility(View.GONE);
                } else {
                    tlClassifySecond.setVisibility(View.VISIBLE);
                }
            }
        });
        tlClassifySecond.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Looks up the code through the selected first-level position; for example, first
                // tab 2 and second tab 0 give the "全部" code "". The row is then hidden and page 1
                // reloaded.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                if (isCreaded) {
                    onRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the same second-level tab still reloads, so the user can refresh a
                // filter by tapping it again.
                secTypeCode = classifyList.get(tlClassify.getSelectedTabPosition()).secondCodeList.get(tab.getPosition()).cateCode;
                tlClassifySecond.setVisibility(View.GONE);
                if (isCreaded) {
                    onRefresh();
                }
            }
        });
    }

    private void getClassification() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(
                Api.getInstance().getGoodsClassification()
                        .compose(new SimpleTransFormer<ArrayList<Classification>>(Classification.class))
                        .subscribeWith(new DisposableWrapper<ArrayList<Classification>>(dialog) {
                            @Override
                            public void onNext(ArrayList<Classification> classificationArrayList) {
                                // On a null result no tabs are built and no goods request is made.
                                if (classificationArrayList == null) {
                                    return;
                                }
                                classifyList.clear();
                                // A synthetic first-level entry with an empty sub-list; its
                                // cateCode is left at the Classification default.
                                Classification all = new Classification();
                                all.cateName = "全部";
                                all.secondCodeList = new ArrayList<>();
                                classifyList.add(all);
                                classifyList.addAll(classificationArrayList);
                                // Every entry, the synthetic one included, gets a "全部" sub-entry
                                // with an empty code at index 0. For example, 3 categories from
                                // the server yield 4 first-level tabs, each with "全部" first in its
                                // second row. Each server entry's secondCodeList must therefore be
                                // non-null.
                                for (Classification classification : classifyList) {
                                    Classification secondAll = new Classification();
                                    secondAll.cateName = "全部";
                                    secondAll.cateCode = "";
                                    classification.secondCodeList.add(0, secondAll);
                                    tlClassify.addTab(tlClassify.newTab().setText(classification.cateName));
                                }
                                // Starts on the synthetic entry with no second-level filter, then
                                // loads page 1.
                                firTypeCode = classifyList.get(0).cateCode;
                                secTypeCode = "";
                                onRefresh();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        })
        );
    }

    private void getSellingColumnGoods() {
        // Shows the refresh indicator for load-more pages too, not only for pull-to-refresh.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // Captured for this request so that its callbacks can detect a later onRefresh.
        final int generation = loadGeneration;
        compositeDisposable.add(
                Api.getInstance().getSellingColumnGoods(orgId, csFlag, pageNo, pageSize, firTypeCode, secTypeCode, orderby)
                        .compose(new SimpleTransFormer<>(SellingColumnBean.class))
                        .subscribeWith(new DisposableWrapper<SellingColumnBean>() {
                            @Override
                            public void onNext(SellingColumnBean sellingColumnBean) {
                                // A newer refresh has started, so this page belongs to old filters
                                // and is dropped.
                                if (generation != loadGeneration) {
                                    return;
                                }
                                isCreaded = true;
                                mRefresh.setRefreshing(false);
                                // Page 1 replaces the list; later pages append to it.
                                if (pageNo == 1) {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // A full page keeps load-more open, while a short page closes it.
                                // With pageSize 20, 13 items are shown and then loadMoreEnd is
                                // called, and an empty page also ends paging.
                                if (sellingColumnBean.allList.size() > 0) {
                                    adapter.loadMoreComplete();
                                    list.addAll(sellingColumnBean.allList);
                                    if (sellingColumnBean.allList.size() < pageSize) {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    adapter.loadMoreEnd();
                                    if (pageNo != 1) {
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (generation != loadGeneration) {
                                    return;
                                }
                                // Rolls back the failed page so the next load-more asks for the
                                // same page again; for example, failing page 3 leaves pageNo at 2,
                                // and the retry increments it back to 3.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                adapter.loadMoreFail();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Runs without the generation check, so the indicator is cleared
                                // even for a superseded request.
                                isCreaded = true;
                                mRefresh.setRefreshing(false);
                            }
                        })
        );
    }

    private void initRecyclerView() {
        // Two goods per row.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SellingGoodsAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SellingColumnActivity.this, RealHomeGoodsDetailsActivity.class);
                // The position is used directly as an index into list, so the adapter must have no
                // rows ahead of the goods.
                SellingHomeBean.SellingGoodsBean sellingGoodsBean = list.get(position);
                intent.putExtra("goodsId", sellingGoodsBean.goodsId);
                intent.putExtra("orgId", orgId);
                // The goods' changshiid value is passed to the details screen under the key
                // "csId".
                intent.putExtra("csId", sellingGoodsBean.changshiid);

                intent.putExtra("spTag", sellingGoodsBean.spTag);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before the request reads pageNo; onError undoes this if the
                // request fails.
                pageNo++;
                getSellingColumnGoods();
            }
        }, rvGoods);
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.vv_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vv_layout:
                // A tap on this view hides the second-level row, much as choosing a second-level
                // tab does.
                tlClassifySecond.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(this, SellingSearchActivity.class);
                // The search screen gets only orgId, not the column flag or the current filters.
                intent.putExtra("orgId", orgId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Bumped before the new request so that any response still in flight for the old filters
        // is ignored.
        loadGeneration++;
        list.clear();
        // Hands the emptied list to the adapter so the grid clears at once, before page 1 arrives.
        adapter.setNewData(list);
        getSellingColumnGoods();
    }
}
