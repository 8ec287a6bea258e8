/*
 * Shows a paged list in a RecyclerView with pull-to-refresh and load-more, fetched via Api's
 * CXGGLB call. onRefresh resets pageNo to 1 and empties the shared list. The load-more listener
 * increments pageNo and calls getShopList. getShopList posts the page request and, in onNext,
 * appends the results to the list that the adapter also holds. A row tap opens GLGGActivity with
 * that row's id.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CXGGLBBean;
import com.quanora.dragonservicecenter.bean.CXGGLBBeanSm;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.adapter.CXGGLBAdapter;
import com.quanora.dragonservicecenter.utils.SP;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

/**
查询广告列表
 */
public class CXGGLBActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;


    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    CXGGLBAdapter adapter;


    /**
     * One-based page index sent with each request; onRefresh resets it, load-more raises it, and
     * onError lowers it again so a retry asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Read from the launching Intent and only logged; getStringExtra gives null when the extra is
     * absent.
     */
    private String petid = "";



    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBarX.with(this).fitWindow(false).color(Color.GRAY).applyStatusBar();
        setContentView(R.layout.activity_cxgglb);
        petid = this.getIntent().getStringExtra("petid");
        Log.d("guanliriji", "onCreate: " + petid);
        // Binding must happen before mRefresh or rvGoods is touched, or both would still be null.
        ButterKnife.bind(this);
        mRefresh.setOnRefreshListener(this);
        initView();
        // Needs the adapter created in initView, so it has to run after that call to fetch page 1.
        onRefresh();
    }




    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this same list object, so later list.addAll or list.clear calls
        // plus notifyDataSetChanged are what update the screen.
        adapter = new CXGGLBAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getShopList();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CXGGLBActivity.this, GLGGActivity.class);
                // The position indexes the shared list directly; the row's id goes to GLGGActivity
                // under the "advid" key.
                intent.putExtra("advid", list.get(position).id);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                }
        });


        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        // Clearing first makes the previous rows disappear while page 1 loads.
        adapter.setNewData(list);
        getShopList();
    }
    /**
     * As a field initializer this runs before onCreate, so the list exists when initView passes it
     * to the adapter.
     */
    List<CXGGLBBeanSm> list = new ArrayList<>();

    private void getShopList() {
        if(mRefresh !=null&&!mRefresh.isRefreshing())
            mRefresh.setRefreshing(true);
        OpcNewInfo opcNewInfo = new OpcNewInfo();
        opcNewInfo.onlineSign= SP.getOnlingeSign();
        opcNewInfo.userid= SP.getUserId();
        opcNewInfo.pageNo=pageNo;
        // Page size of 10; onNext treats a shorter page as the last one.
        opcNewInfo.pageSize=10;
        compositeDisposable.add(Api.getInstance().getApiService().CXGGLB(opcNewInfo)
                .compose(new SimpleTransFormer<>(CXGGLBBean.class))
                .subscribeWith(new DisposableWrapper<CXGGLBBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(CXGGLBBean t) {
                            int i;
                            String log = new Gson().toJson(t);
                            // log the response in chunks of 1987 characters
                            for (i = 0; i <log.length() - 1987; i += 1987) {
                                Log.e("fengfenghuohuo",log.substring(i, 1987 + i));
                            }
                            Log.e("fengfenghuohuo",log.substring(i));
                            mRefresh.setRefreshing(false);
                            // A page-1 reply replaces everything, so rows added since the refresh
                            // started are dropped again.
                            if(pageNo==1){
                                list.clear();
                                adapter.setNewData(list);
                            }
                            // The spinner is stopped and the list is reset before this return, so
                            // a null page-1 reply leaves an empty list.
                            if (t == null) return;
                            if (t.list.size() > 0) {

                                list.addAll(t.list);
                                adapter.loadMoreComplete();
                                // A short page means no more data, so load-more is turned off
                                // after this batch.
                                if (t.list.size() < 10) {
                                    adapter.loadMoreEnd();
                                }

                            } else {

                                adapter.loadMoreEnd();

                            }
                            adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("guanliriji", "onError: " + e);
                        mRefresh.setRefreshing(false);
                        // Page 1 is never lowered, so pageNo stays at least 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Marks the load-more footer as failed.
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the spinner again on completion, whatever path onNext or onError
                        // took.
                        mRefresh.setRefreshing(false);
                    }
                }));
    }
}
