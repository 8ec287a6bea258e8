/*
 * Shows a paged news list that loads more on scroll, reloads on pull-to-refresh and opens a detail
 * screen on tap. onCreate binds views, then init sets up the list and refresh views, and initData
 * creates the loading dialog, requests page 1 and attaches the adapter and its listeners. Every
 * fetch goes through xxIndex, which reads the shared pageNo, fills listBeen and tells the adapter
 * whether more pages remain. Load-more advances pageNo, refresh resets it to 1, and a failed page
 * rolls it back.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.NewsListAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.NewsListBean;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.news_list) RecyclerView newsList;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefresh;

    /**
     * Backing list the adapter is built from; xxIndex and onRefresh change it in place, then
     * notify the adapter.
     */
    List<NewsListBean> listBeen = new ArrayList<>();
    NewsListAdapter adapter;
    /**
     * One-based number of the page the next xxIndex call requests.
     */
    int pageNo = 1;
    private LoadingDialog loadingDialog;
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);

        // Must run before init and initData, since both use the bound RecyclerView and
        // SwipeRefreshLayout.
        ButterKnife.bind(this);

        init();
        initData();
    }


    protected void initData() {
        // Created before the first xxIndex call because every request passes this same dialog to
        // DisposableWrapper.
        loadingDialog = LoadingDialog.show(this);
        xxIndex();

        adapter = new NewsListAdapter(listBeen);
        newsList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before fetching so xxIndex asks for the next page; onError undoes it if
                // that page fails.
                pageNo++;
                xxIndex();
            }
        },newsList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listBeen directly, the list the adapter was given.
                NewsListBean newsListBean = listBeen.get(position);

                Intent intent = new Intent(MsgActivity.this, NewsDetailsActivity.class);
                // The whole bean goes under the key "NewsListBean", so it must stay storable as an
                // Intent extra.
                intent.putExtra("NewsListBean", newsListBean);
                startActivity(intent);
            }
        });

    }

    protected void init() {
        newsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newsList.setHasFixedSize(true);

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(this);
    }

    public void xxIndex() {
        // The "7" sent here is the same count onNext compares against to detect the last page.
        compositeDisposable.add(Api.getInstance().getApiService().xxIndex(String.valueOf(pageNo), "7", SP.getOnlingeSign())
                .compose(new SimpleTransFormer<>(new ArrayList<NewsListBean>()))
                .subscribeWith(new DisposableWrapper<List<NewsListBean>>(loadingDialog) {
                    @Override
                    public void onNext(List<NewsListBean> listList) {
                        // A first page replaces whatever the list held, so refreshed results never
                        // sit after stale items.
                        if (pageNo == 1) {
                            listBeen.clear();
                        }
                        if (listList != null && listList.size() > 0) {
                            listBeen.addAll(listList);
                            adapter.loadMoreComplete();
                            // A full page of 7 may have more behind it; a short page, e.g. 4
                            // items, is the last, so paging ends with the footer hidden.
                            if (listList.size() < 7) {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // A null or empty page also ends paging.
                            adapter.loadMoreEnd(true);
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the load-more increment, e.g. a failed page 3 sets pageNo back to
                        // 2 so the retry asks for page 3 again; pageNo never drops below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the pull-to-refresh spinner once the request ends.
                        swipeRefresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // Reset before fetching so onNext treats the reply as a fresh first page.
        pageNo = 1;
        listBeen.clear();
        adapter.setNewData(listBeen);
        xxIndex();
    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }
}
