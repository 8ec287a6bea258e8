/*
 * Shows a product's reviews as a paged list filtered by rating tab, with a full-screen pager for a
 * review's pictures. initView reads goodsId from the intent and wires the tabs, pull-to-refresh,
 * photo pager and list adapter, then initData calls refresh. refresh resets page to 1, bumps
 * requestSeq, empties the shared commendList and calls getAllCommend; load-more advances page and
 * calls getAllCommend again, whose responses append to commendList and rewrite the tab counts.
 * requestSeq lets every callback drop results from requests started before the latest refresh.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.GoodsAllCommendAdapter;
import com.quanora.dragonservicecenter.adapter.PhotosPagerAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.GoodsAllCommend;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.PhotoViewPager;

import java.util.ArrayList;

/**
 * 首页-全部评论-页面
 */
public class RealHomeAllCommendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.m_photoViewPager)
    PhotoViewPager m_photoViewPager;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.rv_commend)
    RecyclerView rvCommend;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * photoList and commendList are the lists the pager and review adapters were built with, so
     * they are cleared and refilled in place and then the adapter is notified.
     */
    PhotosPagerAdapter photosPagerAdapter;
    ArrayList<String> photoList = new ArrayList<>();
    ArrayList<GoodsAllCommend.CommendBean> commendList = new ArrayList<>();
    GoodsAllCommendAdapter commendAdapter;

    private String goodsId;
    /**
     * One-based page number sent as pageNo; refresh resets it to 1 and load-more raises it before
     * each request.
     */
    private int page = 1;
    /**
     * Bumped by refresh(). Responses from requests started before the latest refresh are ignored.
     */
    private int requestSeq;
    private String apprType = "0";//0=全部，1=好评，2=中评，3=差评
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_home_all_commend);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        refresh();
    }

    private void initView() {
        // getStringExtra returns null when the extra is absent, and the value is put into every
        // request as is.
        goodsId = getIntent().getStringExtra("goodsId");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RealHomeAllCommendActivity.this.finish();
            }
        });
        // Tab positions 0 to 3 map to the apprType string with the same digit and start a fresh
        // load; reselecting the current tab does nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        apprType = "0";
                        onRefresh();
                        break;
                    case 1:
                        apprType = "1";
                        onRefresh();
                        break;
                    case 2:
                        apprType = "2";
                        onRefresh();
                        break;
                    case 3:
                        apprType = "3";
                        onRefresh();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        swipe_refresh.setOnRefreshListener(this);

        photosPagerAdapter = new PhotosPagerAdapter(photoList);
        m_photoViewPager.setAdapter(photosPagerAdapter);
        m_photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The indicator is one-based: selecting page index 1 out of 3 pictures shows
                // "2/3".
                tv_indicator.setText((i + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        commendAdapter = new GoodsAllCommendAdapter(commendList);
        commendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped thumbnail decides the start index. URLs are added in order url1,
                // url2, url3. For iv_1, url3 is only checked when url2 is non-empty. For iv_2 and
                // iv_3, the earlier URLs are added without a check.
                switch (view.getId()) {
                    case R.id.iv_1:
                        photoList.clear();
                        photoList.add(commendList.get(position).goodsapprpicurl1);
                        if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl2)) {
                            photoList.add(commendList.get(position).goodsapprpicurl2);
                            if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                                photoList.add(commendList.get(position).goodsapprpicurl3);
                            }
                        }
                        // The adapter is notified before setCurrentItem so the pager knows the new
                        // page count when it jumps to the tapped picture.
                        photosPagerAdapter.notifyDataSetChanged();
                        m_photoViewPager.setCurrentItem(0, false);
                        tv_indicator.setText(1 + "/" + photoList.size());
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;
                    case R.id.iv_2:
                        photoList.clear();
                        photoList.add(commendList.get(position).goodsapprpicurl1);
                        photoList.add(commendList.get(position).goodsapprpicurl2);
                        if (!TextUtils.isEmpty(commendList.get(position).goodsapprpicurl3)) {
                            photoList.add(commendList.get(position).goodsapprpicurl3);
                        }
                        photosPagerAdapter.notifyDataSetChanged();
                        m_photoViewPager.setCurrentItem(1, false);
                        tv_indicator.setText(2 + "/" + photoList.size());
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;
                    case R.id.iv_3:
                        photoList.clear();
                        photoList.add(commendList.get(position).goodsapprpicurl1);
                        photoList.add(commendList.get(position).goodsapprpicurl2);
                        photoList.add(commendList.get(position).goodsapprpicurl3);
                        photosPagerAdapter.notifyDataSetChanged();
                        m_photoViewPager.setCurrentItem(2, false);
                        tv_indicator.setText(3 + "/" + photoList.size());
                        m_photoViewPager.setVisibility(View.VISIBLE);
                        tv_indicator.setVisibility(View.VISIBLE);
                        break;
                }

                tv_indicator.setVisibility(View.VISIBLE);
            }
        });
        commendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request. If the request fails, onError lowers it again
                // so the same page is fetched on retry.
                page++;
                getAllCommend();
            }
        }, rvCommend);
        rvCommend.setLayoutManager(new LinearLayoutManager(this));
        rvCommend.setAdapter(commendAdapter);

    }

    private void getAllCommend() {
        RequestBean pageSizeBean = new RequestBean();
        pageSizeBean.goodsId = goodsId;
        pageSizeBean.pageNo = page;
        pageSizeBean.pageSize = 10;
        pageSizeBean.apprType = apprType;
        // Captures the sequence number in effect when this request starts, for comparison in the
        // callbacks.
        final int seq = requestSeq;

        compositeDisposable.add(Api.getInstance().getApiService().realHomeGoodsCommendList(pageSizeBean)
                .compose(new SimpleTransFormer<GoodsAllCommend>(GoodsAllCommend.class))
                .subscribeWith(new DisposableWrapper<GoodsAllCommend>() {
                    @Override
                    public void onNext(GoodsAllCommend goodsAllCommend) {
                        // Drops stale results. For example, the user scrolls to page 2 and then
                        // switches tabs. refresh moves requestSeq from 3 to 4. The page-2 response
                        // tagged 3 is ignored, so it is not appended to the new tab's emptied
                        // list.
                        if (goodsAllCommend == null || seq != requestSeq) {
                            return;
                        }
                        // The four counts come with every page, so the tab titles are rewritten on
                        // each response.
                        tabs.getTabAt(0).setText("全部 " + goodsAllCommend.apprCount);
                        tabs.getTabAt(1).setText("好评 " + goodsAllCommend.gApprCount);
                        tabs.getTabAt(2).setText("中评 " + goodsAllCommend.mApprCount);
                        tabs.getTabAt(3).setText("差评 " + goodsAllCommend.bApprCount);
                        if (goodsAllCommend.appraiseList != null && goodsAllCommend.appraiseList.size() > 0) {
                            commendList.addAll(goodsAllCommend.appraiseList);
                            commendAdapter.loadMoreComplete();
                            // A page with fewer than the 10 requested items is the last one, for
                            // example 7. If the last page holds exactly 10, the next request
                            // returns an empty list and the else branch ends loading instead.
                            if (goodsAllCommend.appraiseList.size() < 10) {
                                commendAdapter.loadMoreEnd();
                            }
                        } else {
                            commendAdapter.loadMoreEnd();
                        }
                        commendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ignoring stale errors keeps them from lowering page or showing a
                        // load-more failure for a newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        // The failed page is requested again on retry.
                        if (page > 1) {
                            page--;
                        }
                        commendAdapter.loadMoreFail();
                        commendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only the current request stops the spinner. A stale request finishing
                        // late would otherwise hide the spinner while a newer load is still
                        // running.
                        if (seq == requestSeq) {
                            swipe_refresh.setRefreshing(false);
                        }
                    }
                })
        );
    }

    @OnClick({R.id.tv_commend})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Called both by the pull gesture and by tab selection.
     */
    @Override
    public void onRefresh() {
        refresh();
    }

    private void refresh() {
        // The spinner is also turned on for the first load and for tab switches, which the swipe
        // layout does not start itself. The current request's onFinish turns it off.
        if (!swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(true);
        }
        page = 1;
        // The increment happens before getAllCommend so that the new request captures the new
        // value and all earlier ones become stale.
        requestSeq++;
        commendList.clear();
        // The emptied list is handed to the adapter before page 1 is fetched, so results from the
        // previous filter disappear at once.
        commendAdapter.setNewData(commendList);
        getAllCommend();

    }
}
