/*
 * Shows a paged list of CommDetail records in a swipe-to-refresh RecyclerView. onCreate wires the
 * adapter and loads page 1, and the adapter's load-more callback increments pageNo before calling
 * getCommDetail again. getCommDetail requests 20 items for the current pageNo and appends them to
 * the list the adapter displays. Pull-to-refresh clears that list and starts again at page 1. A
 * failed request rolls pageNo back so the next load-more asks for the same page.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.adapter.CommDetailAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CommDetail;
import com.quanora.dragonservicecenter.bean.CommDetailList;
import com.quanora.dragonservicecenter.bean.RequestBean;

import java.util.ArrayList;
import java.util.List;

public class CommDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list instance, so appending here and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    List<CommDetail> list =new ArrayList<>();
    CommDetailAdapter adapter;
    /**
     * One-based page index sent with each request; only load-more, refresh and the error rollback
     * change it.
     */
    int pageNo = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_details);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter =new CommDetailAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getCommDetail();
            }
        },mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage();
        getCommDetail();
    }

    private void getCommDetail() {
        // Refresh already shows the spinner when this is called from onRefresh; the check turns it
        // on for the first load and for load-more calls.
        if(!mRefresh.isRefreshing()){
            mRefresh.setRefreshing(true);
        }
        RequestBean bean =new RequestBean();
        bean.pageNo = pageNo;
        // Must stay in step with the 20 compared against in onNext, or paging would end early or
        // never end.
        bean.pageSize = 20;
        compositeDisposable.add(
                Api.getInstance().getApiService().getCommDetail(bean)
                        .compose(new SimpleTransFormer<>(CommDetailList.class))
                        .subscribeWith(new DisposableWrapper<CommDetailList>() {
                            @Override
                            public void onNext(CommDetailList commDetailList) {
                                if(mRefresh.isRefreshing()){
                                    mRefresh.setRefreshing(false);
                                }
                                // A null or empty page ends load-more; on page 1 it also shows a
                                // toast, since the list has nothing at all.
                                if(commDetailList!=null&&commDetailList.commDetailList!=null&&commDetailList.commDetailList.size()>0){
                                    list.addAll(commDetailList.commDetailList);
                                    // a short page means there is nothing more to load
                                    if(commDetailList.commDetailList.size()<20){
                                        adapter.loadMoreEnd();
                                    }else {
                                        adapter.loadMoreComplete();
                                    }
                                }else {
                                    if(pageNo==1){
                                        ToastDialog.show(CommDetailsActivity.this,"暂无数据");
                                    }
                                    adapter.loadMoreEnd();
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if(mRefresh.isRefreshing()){
                                    mRefresh.setRefreshing(false);
                                }
                                // Undoes the increment made in onLoadMoreRequested: a failed page
                                // 3 leaves pageNo at 2, so the retry after loadMoreFail asks for
                                // page 3 again. Page 1 is never decremented.
                                if(pageNo>1){
                                    pageNo--;
                                }
                                adapter.loadMoreFail();
                                adapter.notifyDataSetChanged();
                                super.onError(e);
                            }
                        })
        );
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_back) {
            finish();
        }

    }

    @Override
    public void onRefresh() {
        // The list is cleared and pageNo reset before the request, so the new first page replaces
        // the old rows rather than being appended after them.
        list.clear();
        pageNo=1;
        adapter.setNewData(list);
        getCommDetail();
    }
}
