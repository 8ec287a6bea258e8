/*
 * Shows a two-column grid of goods for the org id passed in the "goodsorgid" extra, filtered by
 * the search box text and sorted by the spinner position. A keyboard action, a pull to refresh, or
 * a spinner change after the first response all go through onRefresh, which empties the shared
 * list and fetches page 1. The adapter's load-more callback raises pageNo and fetches the next
 * page with the current search text. Each response is appended to list, the same list the adapter
 * displays, so the two must stay the same object. onCreate sends no request itself, so the grid
 * stays empty until the first search or refresh.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.zi.bean.HomePageBean;
import com.quanora.dragonservicecenter.zi.ui.adapter.ZSellingGoodsAdapter;
import com.quanora.dragonservicecenter.zi.ui.goods.ZRealHomeGoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SellingSearchActivitycdy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.m_spinner)
    Spinner mSpinner;

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Backing list shared with the adapter: responses are appended here and notifyDataSetChanged
     * then redraws.
     */
    List<HomePageBean.GoodsListBean> list = new ArrayList<>();
    ZSellingGoodsAdapter adapter;
    /**
     * 第几页
     */
    private int pageNo = 1;
    String orgId;
    /**
     * Page length sent to the server and also the threshold for detecting the last page: any page
     * shorter than this ends load-more.
     */
    private int pageSize = 20;
    /**
     * Spinner position as a string, sent as the sort order; it stays "0" until the first selection
     * event.
     */
    private String orderby = "0";
    /**
     * Set to true once any request settles (success, error or finish). Until then a spinner
     * selection only records orderby without fetching, so a selection event that arrives before
     * any request has settled, such as the initial one, triggers no request.
     */
    private boolean isCreaded = false;

    String goodsorgid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_search);
        ButterKnife.bind(this);
        goodsorgid = getIntent().getStringExtra("goodsorgid");
        Log.d("scsearch", "SellingSearchActivitycdy goodsorgid: " + goodsorgid);
        mRefresh.setOnRefreshListener(this);
        initRecyclerView();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, starts a fresh page-1 search with the
                // current text, then hides the soft keyboard; returning true consumes the action.
                onRefresh();
                InputMethodManager imm = (InputMethodManager) SellingSearchActivitycdy.this.getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(SellingSearchActivitycdy.this.getCurrentFocus()
                            .getWindowToken(), 0);
                }
                return true;
            }
        });
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position itself is the sort code, so the order of the spinner's items has to
                // match the orderby values the server accepts.
                orderby = String.valueOf(position);
                if (isCreaded) {
                    onRefresh();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void getSellingColumnGoods(String goodsname) {
        // Turns the spinner on only when it is not already showing, such as when the request comes
        // from load-more rather than a swipe.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // The empty strings and 0.0 values are sent as given; only the org, paging, order and
        // search text vary between calls.
        compositeDisposable.add(Api.getInstance().getZIndex(goodsorgid, pageNo, pageSize, "", "", orderby, goodsname
                , "", 0.0, 0.0)
                .compose(new SimpleTransFormer<HomePageBean>(HomePageBean.class))
                .subscribeWith(new DisposableWrapper<HomePageBean>() {
                    @Override
                    public void onNext(HomePageBean result) {

                        String toJson = new Gson().toJson(result);
                        // Logs the JSON in pieces of at most 1993 characters: a 5000-character
                        // string is logged as 1993, then 1993, then a final 1014.
                        while (toJson.length() > 1993) {
                            String str = toJson.substring(0, 1993);
                            toJson = toJson.substring(1993);
                            Log.e("scsearch", str);
                        }
                        Log.e("scsearch", toJson);

                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                        // Paging with pageSize 20: a full page of 20 is appended and load-more
                        // stays open. A page of 7 is appended and ends load-more. An empty page
                        // also ends it, and the toast appears only when page 1 is empty.
                        if (result.goodsList.size() > 0) {
                            adapter.loadMoreComplete();
                            list.addAll(result.goodsList);
                            if (result.goodsList.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(SellingSearchActivitycdy.this, "暂时没有商品");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("yidingxing", "onError: " + e);
                        super.onError(e);
                        isCreaded = true;
                        mRefresh.setRefreshing(false);
                        // Steps the page counter back so the next load-more asks for the failed
                        // page again; page 1 is never taken below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                        isCreaded = true;
                    }
                }));

    }


    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvGoods.setLayoutManager(layoutManager);
        adapter = new ZSellingGoodsAdapter(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly because the adapter is built on this same list.
                // The searched org (goodsorgid) is passed as orgId, with a fixed tradecode "100001".
                HomePageBean.GoodsListBean goodsListBean = list.get(position);
                Intent intent = new Intent(SellingSearchActivitycdy.this, ZRealHomeGoodsDetailsActivity.class);
                intent.putExtra("goodsId", goodsListBean.goodsid);
                intent.putExtra("orgId", goodsorgid);
                intent.putExtra("tradecode", "100001");
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request so getSellingColumnGoods reads the
                // new page; onError undoes this if the request fails.
                pageNo++;
                getSellingColumnGoods(etSearch.getText().toString());
            }
        }, rvGoods);
        rvGoods.setAdapter(adapter);
        rvGoods.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Order matters: pageNo is reset and the list emptied before the request, so page-1
        // results replace the old grid rather than being appended to it.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getSellingColumnGoods(etSearch.getText().toString());
    }
}
