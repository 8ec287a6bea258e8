/*
 * Shows a paged, pull-to-refresh list of job postings from the job-list API and sends the header
 * buttons on to search, resume browsing, job management or posting. onCreate wires up the list and
 * then calls onRefresh, which sets page back to 1, empties jobList and calls initData. Scrolling
 * to the end raises page and calls initData again, so both paths change page and jobList. The
 * posting and management buttons first fetch the user's role, and a user whose isregorg is "0"
 * goes to company info instead. A posting screen that returns RESULT_OK for request 13 leads on to
 * job management.
 */
package com.quanora.dragonservicecenter.business.activity;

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
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.BusinessUserRole;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ZhaoPinListBean;
import com.quanora.dragonservicecenter.business.adapter.JobAdapter;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

//企业发布招聘
public class BusinessHomeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_jobs)
    RecyclerView rvJobs;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * The callbacks below add each fetched page to this same list and then call
     * notifyDataSetChanged. onRefresh empties it in place rather than replacing it.
     */
    List<ZhaoPinListBean> jobList = new ArrayList<>();
    JobAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_home);
        ButterKnife.bind(this);
        // initRecyclerView must run first, because onRefresh calls adapter.setNewData and adapter
        // is null until initRecyclerView creates it.
        initRecyclerView();
        onRefresh();
    }


    /**
     * The 1-based page number sent as pageNo. Load-more raises it before the request, a failed
     * request lowers it again, and onRefresh resets it.
     */
    public int page = 1;

    private void initRecyclerView() {
        mRefresh.setOnRefreshListener(this);

        rvJobs.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JobAdapter(jobList);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent; onError in initData lowers it if
                // the request fails, so the next load-more asks for the same page again.
                page++;
                initData();
            }
        }, rvJobs);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes jobList directly, and the tapped row's jobid opens the detail
                // screen.
                JobDetailsActivity.start(BusinessHomeActivity.this, jobList.get(position).jobid);

            }
        });

        // The footer is inflated with no parent and added only after setAdapter. It stays below
        // all loaded rows.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_footer_view_82dp, null);
        rvJobs.setAdapter(adapter);
        adapter.addFooterView(view);
    }

    private void initData() {
        // A load-more request also shows the refresh spinner. The guard skips setRefreshing when
        // the pull gesture has already turned it on.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        RequestBean requestBean = new RequestBean();
        // The page size of 20 must stay in step with the "< 20" check in onNext. A short page is
        // how the code detects the last page.
        requestBean.pageSize = 20;
        requestBean.pageNo = page;
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getJobList(requestBean)
                .compose(new SimpleTransFormer<List<ZhaoPinListBean>>(ZhaoPinListBean.class))
                .subscribeWith(new DisposableWrapper<List<ZhaoPinListBean>>() {
                    @Override
                    public void onNext(List<ZhaoPinListBean> beans) {
                        mRefresh.setRefreshing(false);
                        if (beans != null && beans.size() > 0) {
                            jobList.addAll(beans);
                            // A full page of 20 calls loadMoreComplete because more may follow. A
                            // page of 7, for example, calls loadMoreEnd, so no further page is
                            // requested.
                            if (beans.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty first page shows the "no data" toast. An empty later page
                            // only ends load-more without a toast.
                            if (page == 1) {
                                ToastDialog.show(BusinessHomeActivity.this, "暂无数据");
                            }
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // If page 3 fails, page goes back to 2, so the next load-more asks for 3
                        // again. Page 1 is never lowered below 1.
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();

                    }
                }));
    }


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    /**
     * iv_business_zhao_pin and tv_send both go through the same role check, and the toList flag
     * picks where the user goes next.
     */
    @OnClick({R.id.iv_search, R.id.iv_back, R.id.iv_business_zhao_pin, R.id.iv_business_dai_pin, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                BusinessSearchActivity.start(this, true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_business_zhao_pin:
                getLoginUserRole(true);

                break;
            case R.id.iv_business_dai_pin:
                CVListActivity.start(this, "","",0);
                break;
            case R.id.tv_send:
                getLoginUserRole(false);

                break;
            default:
                break;
        }
    }

    private void getLoginUserRole(boolean toList) {


        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getLoginUserRole(requestBean)
                .compose(new SimpleTransFormer<BusinessUserRole>(BusinessUserRole.class))
                .subscribeWith(new DisposableWrapper<BusinessUserRole>(loadingDialog) {
                    @Override
                    public void onNext(BusinessUserRole businessUserRole) {
                        // A user whose isregorg is "0" goes to company info whatever toList is. A
                        // null isregorg fails this equals check and falls through to the else
                        // branch.
                        if ("0".equals(businessUserRole.isregorg)) {
                            Intent intent = new Intent(BusinessHomeActivity.this, CompanyInfoActivity.class);
                            startActivity(intent);
                        }else {
                            if (toList){
                                Intent intent = new  Intent(BusinessHomeActivity.this, JobsManagerActivity.class);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(BusinessHomeActivity.this, SendJobActivity.class);
                                // Request code 13 must match the check in onActivityResult, which
                                // opens job management after a successful posting.
                                startActivityForResult(intent,13);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onRefresh() {
        // The reset must come before initData, so the first page replaces the old rows instead of
        // being added after them.
        page = 1;
        jobList.clear();
        adapter.setNewData(jobList);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK ==resultCode && requestCode==13){
            Intent intent = new  Intent(BusinessHomeActivity.this, JobsManagerActivity.class);
            startActivity(intent);
        }
    }
}
