/*
 * Shows a paged, pull-to-refresh list of KBBean items loaded from the server, with an overlay
 * video player that plays an item's video when one of its child views is tapped. onCreateView
 * binds the views and builds the adapter. onViewCreated then triggers lazyLoadData, which calls
 * onRefresh to reset to page 1 and request data. Load-more raises pageNo and requests the next
 * page through initLocation and initData, which append results into the list the adapter displays.
 * The page counter, that list and the refresh spinner are shared by these callbacks, and a failed
 * later page rolls pageNo back so the same page is asked for again.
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

public class ZM2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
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
    ZSAdapter adapter;
    private Context context;
    private RxPermissions rxPermissions;
    /**
     * The same instance is handed to the adapter in initView; refreshes clear and refill it in
     * place, so the adapter keeps displaying this list.
     */
    List<KBBean> list = new ArrayList<>();
    /**
     * 1-based page counter: reset to 1 on refresh, raised on load-more, and lowered again after a
     * failed page beyond the first.
     */
    private int pageNo = 1;
    /**
     * Used only to decide whether more pages exist; the request itself sends a literal 20.
     */
    private int pageSize = 20;
    private String mLat = "0";
    private String mLon = "0";
    private static final String ARG_SHOW_TEXT = "text";
    private String mContentText;


    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {

    }

    @Override
    public void onDestroy() {
        // Playback is stopped and its resources released before the fragment is torn down.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    /**
     * The text is stored in the arguments bundle, so onCreate can read it back even when the
     * system re-creates the fragment.
     */
    public static ZM2Fragment newInstance(String contentText) {
        ZM2Fragment fragment = new ZM2Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, contentText);
        fragment.setArguments(args);
        Log.d("kbkbkb", "ZM2Fragment: "+contentText);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "onCreate: "+mContentText);
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        // Binding must come first, since the annotated view fields stay null until ButterKnife
        // fills them.
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        Log.d("kbkbkb", "onCreateView: ");
        context=getActivity();
        mRefresh.setOnRefreshListener(this);
        ivitWebView();
        // initView must run before onViewCreated, because onRefresh calls adapter.setNewData and
        // the adapter is created there.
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
        Log.d("kbkbkb", "ZM2Fragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("shipin123", "ZSFragment onResume: " );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is only paused here; onResume does not restart it.
        wv_video.pause();
    }

    @OnClick({R.id.wv_video, R.id.iv_clear})
    public void onViewClicked(View view) {
        // Only the close icon acts, stopping the video and hiding the overlay; taps on the video
        // view itself do nothing.
        if (view.getId() == R.id.iv_clear) {
            wv_video.stopPlayback();
            wv_video.suspend();
            rl_video.setVisibility(View.GONE);
        }
    }
    /**
     * 初始化页面
     */
    private void initView() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZSAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request; if it fails, onError in initData steps it
                // back.
                pageNo++;
                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");
            }
        },rvGoods);
        //点击事件独立出来，根据ID进行判断
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list, which is the adapter's own data.
                String vidurl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址webview将要加载的地址: " + vidurl);
                switch (view.getId()){
                    case R.id.textFour:
                        break;
                    case R.id.oneImg22:
                        // Items without a video path are ignored; otherwise the relative path is
                        // appended to a fixed server base, playback starts and the overlay is
                        // shown.
                        if (vidurl != null) {
                            wv_video.setVideoPath("http://203.0.113.10:8080" + vidurl);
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

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "LTXXFragment ---onRefresh");
        // Example: after pages 1 to 3 are loaded, a pull-down sets pageNo to 1 and empties the
        // list, so nothing shows until page 1 returns.
        pageNo = 1;
        list.clear();//刷新数据
        adapter.setNewData(list);
        initLocation();
    }

    private void initLocation() {
        // The spinner is switched on only when it is off, so a swipe gesture that already shows it
        // is left alone.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();
    }


    /**
     * 网络请求
     */
    private void initData() {
        Log.d("kbkbkb", "LTXXFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // The request is a KBBean carrying the page number, a page size of 20 and a business code.
        // The response is turned into a list of KBBean.
        KBBean tm1 = new KBBean();
        tm1.pageNo = pageNo;
        tm1.pageSize = 20;
        tm1.bussicode = "303";
        compositeDisposable.add(Api.getInstance().getApiService().getBussiByPage(tm1).compose(new SimpleTransFormer<>(KBBean.class)).subscribeWith(new DisposableWrapper<List<KBBean>>() {
            @Override
            public void onNext(List<KBBean> tm1) {
                mRefresh.setRefreshing(false);
                // Page 1 replaces the current rows instead of appending to them.
                if (pageNo == 1) {
                    // 清空原来的数据
                    list.clear();
                    adapter.setNewData(list);
                }

                // A null result leaves both the rows and the load-more state unchanged.
                if (tm1 == null) {
                    return;
                }
                if (tm1 != null && tm1.size() > 0) {
                    Log.d("kbkbkb", "initData onNext--- 加载数据: " + tm1.size());
                    list.addAll(tm1);
                    // Example: with pageSize 20, a full page of 20 keeps load-more on, while a
                    // page of 13 or an empty page calls loadMoreEnd, so no further page is
                    // requested.
                    if (tm1.size() < pageSize) {
                        // 没有更多数据
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreEnd();
                }
                // Rows were added straight to the shared list, so the adapter must be told to
                // redraw.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefresh.setRefreshing(false);
                // Example: a load-more for page 4 fails, so pageNo returns to 3 and the next
                // load-more asks for page 4 again. A failed page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.loadMoreFail();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The spinner is cleared here as well as in onNext and onError.
                mRefresh.setRefreshing(false);
            }
        }));
    }
}
