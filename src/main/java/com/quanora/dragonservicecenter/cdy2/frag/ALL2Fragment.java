/*
 * Shows a paged, pull-to-refresh list of KBBean records fetched from the API service, and plays an
 * item's video in an overlay. onCreateView binds the views and builds the adapter over the shared
 * list field. onViewCreated then starts the first load through lazyLoadData and onRefresh. Refresh
 * and load-more both pass through initLocation into initData, which requests pageNo and pageSize
 * and appends the results to the list the adapter displays. pageNo is shared state: stale
 * responses are dropped, and failed pages are rolled back so the next load-more asks for them
 * again.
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
import com.quanora.dragonservicecenter.cdy2.adapter.All2Adapter;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class ALL2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    Unbinder unbinder;
    private int pageNo = 1;//这是默认第一页
    private int pageSize = 20;//数量
    private String mLat = "0"; //当前所在城市纬度
    private String mLon = "0"; //当前所在城市经度
    private Context context;
    /**
     * The adapter is built over this same list instance, so adding to or clearing it changes what
     * the RecyclerView shows once notified.
     */
    List<KBBean> list = new ArrayList<>();


    All2Adapter adapter;

    /**
     * Stops and releases the overlay video before the fragment is destroyed, so playback does not
     * outlive it.
     */
    @Override
    public void onDestroy() {
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    private static final String ARG_SHOW_TEXT = "text";
    private RxPermissions rxPermissions;

    private String mContentText;

    /**
     * Puts the text into the arguments bundle, where onCreate reads it back under the same key.
     */
    public static ALL2Fragment newInstance(String text) {
        ALL2Fragment fragment = new ALL2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(bundle);
        Log.d("kbkbkb", "ALL2Fragment: " + text);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "ALL2Fragment--onCreate: " + mContentText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all2, container, false);
        // Must run before anything touches the bound views; initView and onRefresh both use
        // mRefresh and rvGoods.
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        Log.d("kbkbkb", "All2Fragment---onCreateView: ");
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        ivitWebView();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "All2Fragment---onViewCreated: ");
        // Runs after onCreateView has created the adapter, which onRefresh needs for setNewData.
        lazyLoadData();

    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "All2Fragment---lazyLoadData");
        // Set before loading so the inherited flag records that the first load has been requested.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    @Override
    public void onResume() {

        super.onResume();
        Log.d("shipin123", "ZSFragment onResume: ");
    }

    @Override
    public void onPause() {

        super.onPause();
        // Pauses the overlay video while the fragment is not in the foreground.
        wv_video.pause();
    }

    @OnClick({R.id.wv_video, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wv_video:
                break;
            // Closing the overlay stops and releases playback and hides the whole video container,
            // not just the player.
            case R.id.iv_clear:
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
        }
    }


    private void initView() {
        //下拉刷新
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new All2Adapter(list);
        // Each load-more request moves to the next page before fetching, so initData sends the
        // incremented pageNo.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                initLocation();
                Log.d("kbkbkb", "ALL2Fragment ---initView");
            }
        }, rvGoods);

        //子条目点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The URL comes from the shared list at the clicked position, so it matches the
                // row the adapter is currently showing.
                final String vidurl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址webview将要加载的地址: " + vidurl);
                //播放视频
                switch (view.getId()) {
                    case R.id.textFour:

                        break;
                    case R.id.oneImg22://播放视频

                        // Rows without a video path are ignored, and the overlay stays hidden.
                        if (vidurl != null) {
                            // vidurl is appended to a fixed server prefix, so it is expected to be
                            // a path rather than a full URL.
                            wv_video.setVideoPath("http://203.0.113.10:8080" + vidurl);
                            wv_video.start();
                            rl_video.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "All2Fragment ---onRefresh");
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        Log.d("kbkbkb", "All2Fragment--initLocation上: ");
        initLocation();
    }

    private void initLocation() {
        Log.d("kbkbkb", "All2Fragment--initLocation中: ");

        // Shows the spinner for load-more requests too, since only a swipe sets it on its own.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();
    }

    private void initData() {

        Log.d("kbkbkb", "ALL2Fragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean kbBean = new KBBean();
        kbBean.pageNo = pageNo;
        // Captures the page this request is for, so the callbacks can tell whether pageNo has
        // moved on while the request was in flight.
        final int reqPage = pageNo;
        kbBean.pageSize = pageSize;
        kbBean.bussicode = "";

        compositeDisposable.add(Api.getInstance().getApiService()
                .getBussiByPage(kbBean)
                .compose(new SimpleTransFormer<List<KBBean>>(KBBean.class))
                .subscribeWith(new DisposableWrapper<List<KBBean>>() {
                    @Override
                    public void onNext(List<KBBean> list1) {
                        // Drops stale responses. For example, if load-more has raised pageNo to 3
                        // and the user then refreshes, pageNo becomes 1; the late page-3 reply
                        // sees 3 != 1 and is ignored.
                        if (reqPage != pageNo) {
                            return;
                        }

                        mRefresh.setRefreshing(false);
                        // For a first page, the list is cleared again here so that anything
                        // appended since the refresh cleared it is not kept twice.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);


                        }

                        // A null body stops the spinner but leaves the load-more state untouched.
                        if (list1 == null) {
                            return;
                        }

                        if (list1 != null && list1.size() > 0) {
                            Log.d("kbkbkb", "ALL2Fragment initData onNext--- 加载数据: " + list1.size());

                            list.addAll(list1);
                            // A short page marks the end. With pageSize 20, a reply of 12 items
                            // calls loadMoreEnd, while exactly 20 items calls loadMoreComplete so
                            // another page can be requested.
                            if (list1.size() < pageSize) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Rolls back a failed load-more so that retrying asks for the same page.
                        // For example, if page 2 fails, pageNo returns to 1, and the next
                        // load-more raises it to 2 again. Page 1 is never reduced, and stale
                        // failures do not change pageNo.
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

    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {


    }


}
