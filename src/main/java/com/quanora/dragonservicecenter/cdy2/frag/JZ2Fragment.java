/*
 * Shows a paged, pull-to-refresh list of KBBean entries requested with business code "304", and
 * plays an entry's video in an overlay VideoView when that entry's oneImg22 child is tapped.
 * onCreateView binds the views and builds the adapter, and onViewCreated loads page 1 through
 * lazyLoadData and onRefresh. Scrolling to the end advances pageNo and fetches again through
 * initLocation and initData. Each request records its page, so replies for a superseded page are
 * ignored and a failed load-more rolls pageNo back. The video is paused in onPause, and it is
 * stopped and released when the close icon is tapped or the fragment is destroyed.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.cdy2.adapter.ZSAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class JZ2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    Unbinder unbinder;
    private Context context;
    private String mContentText;
    private static final String ARG_SHOW_TEXT = "text";

    private RxPermissions rxPermissions;
    ZSAdapter adapter;
    /**
     * Backing list shared by reference with the adapter. It is cleared on refresh and appended to
     * by each page, so changes are signalled with notifyDataSetChanged.
     */
    List<KBBean> list = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Threshold onNext uses to detect the last page. The request in initData sends the literal 20,
     * so the two values must change together.
     */
    private int pageSize = 20;

    // 定位相关
    private String mLat = "0";
    private String mLon = "0";

    @Override
    public void onDestroy() {
        // Releases the player before destruction, so playback does not outlive the fragment.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    // 工厂方法
    public static JZ2Fragment newInstance(String text) {
        JZ2Fragment fragment = new JZ2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("kbkbkb", "JZ2Fragment: " + text);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "onCreate: " + mContentText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        Log.d("kbkbkb", "onCreateView: ");

        context = getActivity();
        mRefresh.setOnRefreshListener(this);

        ivitWebView();
        // Must run before onViewCreated, whose refresh calls adapter.setNewData and needs the
        // adapter built here.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "onViewCreated: ");
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "JZ2Fragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the list in HDTGFragment, nothing is reloaded or restarted on resume.
        Log.d("shipin123", "ZSFragment onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        // pause keeps the playback position, unlike the stop-and-suspend used when the overlay is
        // closed.
        wv_video.pause();
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(linearLayoutManager);
        adapter = new ZSAdapter(list);
        // Fired by the adapter at the end of the list. pageNo is advanced first so initData
        // requests the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read for every child click, before the switch decides whether the URL is needed.
                String url = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址webview将要加载的地址: " + url);
                switch (view.getId()) {
                    case R.id.textFour:
                        break;
                    case R.id.oneImg22:
                        if (url != null) {
                            // vidurl is treated as a path appended to a fixed server base. A null
                            // url leaves the overlay hidden and nothing plays.
                            wv_video.setVideoPath("http://203.0.113.10:8080" + url);
                            wv_video.start();
                            rl_video.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    @OnClick({R.id.iv_clear, R.id.wv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Stops playback and releases the player, then hides the overlay. A later tap sets
                // a new path and starts again.
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
            case R.id.wv_video:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "LTXXFragment ---onRefresh");
        // Clears the list at once, so old rows vanish before the page-1 reply arrives.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initData() {
        Log.d("kbkbkb", "LTXXFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean requestBean = new KBBean();
        requestBean.pageNo = pageNo;
        // Captures the requested page so the callbacks can detect that a newer refresh or
        // load-more has changed pageNo.
        final int reqPage = pageNo;
        requestBean.pageSize = 20;
        // The same fixed code is sent with every page request, and it is the only field set
        // besides the paging values.
        requestBean.bussicode = "304";
        compositeDisposable.add(Api.getInstance().getApiService().getBussiByPage(requestBean)
                .compose(new SimpleTransFormer<>(KBBean.class))
                .subscribeWith(new DisposableWrapper<List<KBBean>>() {

                    @Override
                    public void onNext(List<KBBean> b) {
                        // Example: a page-2 load-more replies after a pull-to-refresh has reset
                        // pageNo to 1. The reply is discarded rather than appended to the new
                        // list.
                        if (reqPage != pageNo) {
                            return;
                        }

                        mRefresh.setRefreshing(false);
                        // Makes a second page-1 reply replace the first instead of duplicating its
                        // rows.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (b == null) return;
                        if (b != null && b.size() > 0) {
                            Log.d("kbkbkb", "initData onNext--- 加载数据: " + b.size());

                            list.addAll(b);
                            // Example with pageSize 20: 20 rows keep load-more enabled for the
                            // next page, while 13 rows mark the end.
                            if (b.size() < pageSize) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page ends paging, and no empty view is set, so page 1
                            // simply shows an empty list.
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Undoes the increment from onLoadMoreRequested so the next load-more
                        // retries the same page. Page 1 and stale requests keep pageNo unchanged.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    private void initLocation() {
        // Load-more requests begin without a swipe, so the spinner is turned on here.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {
    }
}
