/*
 * Shows a pull-to-refresh, paged list of items fetched from a remote API under business code
 * "302", plus an overlay video player. onCreateView binds the views and builds the adapter, and
 * onViewCreated then triggers lazyLoadData, which calls onRefresh to load page 1. Load-more
 * requests raise pageNo and fetch the next page through initLocation and then initData. Each
 * response is appended to the list that backs the adapter. Tapping an item's image plays its video
 * in the overlay, and the clear button stops playback and hides the overlay.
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

public class SW2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;

    private RxPermissions rxPermissions;
    private Context context;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    ZSAdapter adapter;

    /**
     * Backing list shared with the adapter: refreshes clear it in place and responses append to
     * it, so the adapter must be told via setNewData or notifyDataSetChanged after each change.
     */
    List<KBBean> list = new ArrayList<>();
    private String mLat = "0";
    private String mLon = "0";

    private static final String ARG_SHOW_TEXT = "text";
    private String mContentText;
    /**
     * One-based page counter; load-more raises it, onRefresh resets it to 1, and a failed request
     * for a later page lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    @Override
    public void onDestroy() {
        // Releases the player when the fragment is destroyed, since playback may still be running
        // if the overlay was never closed.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    public static SW2Fragment newInstance(String text) {

        SW2Fragment fra = new SW2Fragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_SHOW_TEXT, text);
        fra.setArguments(bundle);
        Log.d("kbkbkb", "SW2Fragment: "+text);
        return fra;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        Log.d("kbkbkb", "onCreateView: ");
        context = getActivity();
        mRefresh.setOnRefreshListener(this);

        ivitWebView();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "onViewCreated: ");
        // Runs each time the view is created, so a recreated view starts again from page 1.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "SW2Fragment ---lazyLoadData");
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
        // Pausing here keeps the video from playing while the fragment is not in the foreground.
        wv_video.pause();
    }

    @OnClick({R.id.wv_video, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wv_video:
                break;
            case R.id.iv_clear:
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
        }
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZSAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent; if that request fails, onError
                // rolls it back so the next load-more asks for the same page again.
                pageNo++;

                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");
            }
        }, rvGoods);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the shared list directly, so it relies on the list and the
                // adapter holding the same items.
                String vidurl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址"+"webview将要加载的地址: "+vidurl);


                switch (view.getId()) {
                    case R.id.textFour:
                        break;

                    case R.id.oneImg22:
                        if (vidurl != null) {
                            // The item's relative path is appended to a fixed server prefix; items
                            // without a path leave the overlay hidden.
                            wv_video.setVideoPath("http://203.0.113.10:8080"+vidurl);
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
        Log.d("kbkbkb", "LTXXFragment ---onRefresh");
        // Resets paging and empties the list before fetching, so the first response replaces all
        // content instead of appending to old pages.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
            // Shows the spinner for load-more requests too, not only for pull-to-refresh.
            if (!mRefresh.isRefreshing()) {
                mRefresh.setRefreshing(true);
            }
            initData();
    }

    private void initData() {
        Log.d("kbkbkb", "LTXXFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean bean = new KBBean();
        bean.pageNo = pageNo;
        // The page number is captured so late responses can be recognised. For example, if page 3
        // is in flight when a refresh resets pageNo to 1, the page-3 reply has reqPage 3, which is
        // not 1, and it is ignored.
        final int reqPage = pageNo;
        // This size must match the 20-item threshold used below to detect the last page.
        bean.pageSize = 20;
        bean.bussicode = "302";
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getBussiByPage(bean)
                .compose(new SimpleTransFormer<List<KBBean>>(KBBean.class))
                .subscribeWith(new DisposableWrapper<List<KBBean>>() {
                    @Override
                    public void onNext(List<KBBean> data) {
                        if (reqPage != pageNo) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // A first-page response clears the list again, covering a refresh whose
                        // earlier data arrived in between.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }

                        // A null payload stops here without changing the load-more state and
                        // without notifying the adapter.
                        if (data == null) {
                            return;
                        }

                        if (data != null && data.size() > 0) {
                            Log.d("kbkbkb", "initData onNext--- 加载数据: " + data.size());
                            list.addAll(data);
                            // A short page means no more data. For example, 13 items end loading,
                            // while exactly 20 items allow another request; if that next page is
                            // empty, the else branch ends loading.
                            if (data.size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            if (pageNo > 1) {
                            }
                            adapter.loadMoreEnd();
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // The rollback happens only for the request that is still current and only
                        // past page 1, so a failed page 2 returns pageNo to 1.
                        if (reqPage == pageNo && pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the spinner once the stream finishes, whatever the result.
                        mRefresh.setRefreshing(false);
                    }
                }));
    }


    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {
    }
}
