/*
 * Lists complaints for the organization id from the "orgid" extra, ten per page, with
 * pull-to-refresh and load-more paging. Each fetch goes through initData, which shows a
 * LoadingDialog handed to DisposableWrapper and posts orgid, page and size to getHotelComplaint.
 * isLoadRe tells the response handlers whether a fetch came from a pull-to-refresh or from the
 * first load or a load-more. setData advances page after each successful response, replaces or
 * appends the rows, and then ends or completes load-more by comparing the row count with size.
 */
package com.quanora.dragonservicecenter.zi.ui.hotel;

import android.os.Bundle;
import android.view.View;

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
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.bean.GetHotelComplaintBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 投诉
 */
public class ComplaintsActivity extends BaseActivity {
    private String orgId = "";

    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    @BindView(R.id.rl_complaints)
    RecyclerView rl_complaints;

    /**
     * True only while a pull-to-refresh is in flight; the first load and each load-more run with
     * it false.
     */
    private boolean isLoadRe;
    private ComplaintsAdapter complaintsAdapter;
    private List<GetHotelComplaintBean> listBeanList = new ArrayList<>();
    /**
     * Next page to request. Only setData raises it, so after a failed request the same page is
     * asked for again.
     */
    private int page= 1;
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
        ButterKnife.bind(this);

        orgId = getIntent().getStringExtra("orgid");

        complaintsAdapter = new ComplaintsAdapter(listBeanList);
        rl_complaints.setAdapter(complaintsAdapter);

        // The first fetch runs with isLoadRe false and page 1, so onNext passes true to setData
        // and the rows replace the empty list.
        initData();

        complaintsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadRe = false;
                initData();
            }
        },rl_complaints);

        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadRe = true;
                // Paging restarts at 1; the old rows stay on screen until setData replaces them.
                page = 1;
                initData();
                complaintsAdapter.setEnableLoadMore(true);
            }
        });
    }

    private void initData() {
        LoadingDialog dialog =  LoadingDialog.show(this);

        RequestBean bean = new RequestBean();
        bean.orgid = orgId;
        bean.pageNo = page;
        bean.pageSize = size;
        compositeDisposable.add(Api.getInstance().getHotelComplaint(bean)
                .compose(new SimpleTransFormer<>(GetHotelComplaintBean.class))
                .subscribeWith(new DisposableWrapper<List<GetHotelComplaintBean>>(dialog) {
                    @Override
                    public void onNext(List<GetHotelComplaintBean> beans) {
                        if (isLoadRe) {
                            setData(true, beans);
                            complaintsAdapter.setEnableLoadMore(true);
                            srl_layout.setRefreshing(false);
                        } else {
                            // page is still 1 on the first load, which replaces the rows; later
                            // pages pass false and are appended.
                            setData(page == 1, beans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isLoadRe) {
                            // A failed refresh only stops the indicator, and page keeps its value.
                            srl_layout.setRefreshing(false);
                        } else {
                            complaintsAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setData(boolean isRefresh, List data) {
        // Raised before the rows are shown; after the first page of 10 arrives, page becomes 2.
        page++;
        // A null response counts as zero rows, which ends load-more below.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            complaintsAdapter.setNewData(data);
        } else {
            if (this.size > 0) complaintsAdapter.addData(data);
        }
        // With size 10, a reply of 7 rows ends paging, and passing isRefresh hides the end footer
        // after a refresh. A reply of 10 rows completes this load so another page can be
        // requested.
        if (size < this.size) {
            complaintsAdapter.loadMoreEnd(isRefresh);
        } else {
            complaintsAdapter.loadMoreComplete();
        }
    }
}
