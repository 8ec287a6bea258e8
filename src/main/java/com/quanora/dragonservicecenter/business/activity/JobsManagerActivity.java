/*
 * Shows the organisation's job postings from getJobListByOrg in a paged list with pull-to-refresh,
 * 20 per page. The field page is shared: onRefresh resets it to 1, load-more raises it, and a
 * failed request lowers it again. Tapping a job opens CVListActivity with its id, name and cvcnt.
 * The send button opens SendJobActivity with request code 13, and an OK result reloads the list
 * from page 1.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZhaoPinListBean;
import com.quanora.dragonservicecenter.business.adapter.JobManagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class JobsManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_jobs)
    RecyclerView rvJobs;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    JobManagerAdapter adapter;
    List<ZhaoPinListBean> jobList = new ArrayList<>();
    /**
     * A 1-based page number, sent as pageNo.
     */
    public int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_jobs_manager);
        ButterKnife.bind(this);
        initRecyclerView();
        // onRefresh also does the first load: it sets page to 1 and clears the list before
        // fetching.
        onRefresh();
    }

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);
        rvJobs.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JobManagerAdapter(jobList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; onError lowers it again, so the next
                // load-more asks for the same page.
                page++;
                initData();
            }
        }, rvJobs);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CVListActivity.start(JobsManagerActivity.this, jobList.get(position).jobid, jobList.get(position).jobname,
                        jobList.get(position).cvcnt);
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.layout_footer_view_82dp, null);
        rvJobs.setAdapter(adapter);
        adapter.addFooterView(view);
    }

    private void initData() {
        // The spinner also shows for load-more, not only for a pull; the check skips setting it
        // again while a pull is already spinning.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        RequestBean requestBean = new RequestBean();
        // This 20 must match the size check in onNext that detects the last page.
        requestBean.pageSize = 20;
        requestBean.pageNo = page;
        compositeDisposable.add(Api.getInstance().getApiService().getJobListByOrg(requestBean)
                .compose(new SimpleTransFormer<>(ZhaoPinListBean.class))
                .subscribeWith(new DisposableWrapper<List<ZhaoPinListBean>>() {
                    @Override
                    public void onNext(List<ZhaoPinListBean> zhaoPinListBeans) {
                        mRefresh.setRefreshing(false);
                        if (zhaoPinListBeans != null && zhaoPinListBeans.size() > 0) {
                            jobList.addAll(zhaoPinListBeans);
                            // A short page ends paging. For example, 45 jobs come back as pages of
                            // 20, 20 and 5, and the third reply calls loadMoreEnd. A full page of
                            // 20 leaves load-more on.
                            if (zhaoPinListBeans.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A null or empty reply also ends paging; on page 1 the list stays
                            // empty.
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        // For example, if page 3 fails, page goes back to 2 and the next load-more
                        // raises it to 3 again. Page 1 is never lowered to 0.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();

                    }
                }));
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                startActivityForResult(new Intent(this, SendJobActivity.class), 13);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13 matches the code used when opening SendJobActivity; a cancelled result leaves the
        // list unchanged.
        if (Activity.RESULT_OK == resultCode && requestCode == 13) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The list is cleared before it goes back to the adapter, so page 1 replaces the old rows
        // instead of adding to them.
        jobList.clear();
        adapter.setNewData(jobList);
        initData();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
