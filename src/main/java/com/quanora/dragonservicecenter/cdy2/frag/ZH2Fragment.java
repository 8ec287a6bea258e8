/*
 * Shows a paged, pull-to-refresh list of items fetched with getBussiByPage, plus an overlay video
 * player that starts when an item's oneImg22 child view is tapped. onCreateView binds the views
 * and builds the adapter, then onViewCreated triggers lazyLoadData, which goes through onRefresh,
 * initLocation and initData to request page 1. Load-more follows the same path after raising
 * pageNo. The refresh path, the load-more path and the response callbacks all share pageNo and
 * list. The video is stopped on close, paused in onPause and released in onDestroy.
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

public class ZH2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * The same list object is handed to ZSAdapter and to setNewData, so clear and addAll change
     * the adapter's data directly and must be followed by a notify call.
     */
    List<KBBean> list = new ArrayList<>();
    ZSAdapter adapter;
    Unbinder unbinder;

    /**
     * Pages start at 1: a refresh resets to 1, load-more adds one, and a failed load takes it back
     * down but never below 1.
     */
    private int pageNo = 1;
    /**
     * Compared with the size of each returned page to decide whether more pages exist; initData
     * sends its own literal 20 as the requested size.
     */
    private int pageSize = 20;
    private String mLon = "0", mLat = "0";
    private Context context;

    /**
     * Stops and releases the player before the fragment is destroyed, so video cannot keep playing
     * after the screen is gone.
     */
    @Override
    public void onDestroy() {
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    private String mContentText;
    private static final String ARG_SHOW_TEXT = "text";
    private RxPermissions rxPermissions;

    /**
     * The text goes into the arguments Bundle so it survives fragment recreation; onCreate reads
     * it back into mContentText.
     */
    public static ZH2Fragment newInstance(String text) {
        ZH2Fragment fragment = new ZH2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(bundle);
        Log.d("kbkbkb", "ZH2Fragment: " + text);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and mContentText
        // then stays null.
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "onCreate: " + mContentText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        // Binding must happen first, because every following line touches bound fields such as
        // mRefresh and rvGoods.
        unbinder = ButterKnife.bind(this, view);

        rxPermissions = new RxPermissions(this);

        Log.d("kbkbkb", "onCreateView: ");
        context = getActivity();
        mRefresh.setOnRefreshListener(this);

        ivitWebView();
        // initView must run before onViewCreated calls lazyLoadData, because onRefresh calls
        // adapter.setNewData and the adapter is only created here.
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "onViewCreated: ");
        lazyLoadData();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "ZH2Fragment ---lazyLoadData");
        // Sets the inherited lazyLoadOnlyOnce flag, then loads page 1 through the same path as a
        // manual pull-to-refresh.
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
        // Playback is paused whenever the fragment leaves the foreground, and onResume does not
        // restart it.
        wv_video.pause();
    }

    @OnClick({R.id.iv_clear,R.id.wv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close button stops and releases the player and hides the overlay; a tap on the
            // video itself reaches default and does nothing.
            case R.id.iv_clear:
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
            default:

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
                // pageNo is raised before the request; if it fails, onError lowers it again, so a
                // failed page 2 leaves pageNo at 1 and the next scroll asks for page 2 again.
                pageNo++;
                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");
            }
        }, rvGoods);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, since list is the adapter's backing data.
                String vidurl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址" + "webview将要加载的地址: " + vidurl);
                int i = view.getId();
                if (i == R.id.textFour) {

                } else if (i == R.id.oneImg22) {
                    // Play the item's video in the overlay player
                    if (vidurl != null) {
                        // The overlay becomes visible only when the item has a vidurl, which is
                        // appended to a fixed server prefix; a null vidurl makes the tap do
                        // nothing.
                        wv_video.setVideoPath("http://203.0.113.10:8080" + vidurl);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "LTXXFragment ---onRefresh");
        // The list is emptied and the adapter told before the request, so old items disappear at
        // once instead of when the response arrives.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        initLocation();
    }

    private void initData() {
        Log.d("kbkbkb", "LTXXFragment ---initData 走接口: ");
        // The spinner is also shown for load-more requests, not only for pull-to-refresh.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean kbBean = new KBBean();
        kbBean.pageNo = pageNo;
        kbBean.pageSize = 20;
        kbBean.bussicode = "305";
        compositeDisposable.add(Api.getInstance().getApiService().getBussiByPage(kbBean)
                .compose(new SimpleTransFormer<>(KBBean.class))
                .subscribeWith(new DisposableWrapper<List<KBBean>>() {
                    @Override
                    public void onNext(List<KBBean> goodsBeans) {
                        mRefresh.setRefreshing(false);
                        // A page-1 response clears the list again, so a refresh replaces the data
                        // rather than appending to it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null result only stops the spinner and leaves the load-more state
                        // untouched.
                        if (goodsBeans == null) {
                            return;
                        }
                        if (goodsBeans != null && goodsBeans.size() > 0) {
                            Log.d("kbkbkb", "initData onNext--- 加载数据: " + goodsBeans.size());
                            list.addAll(goodsBeans);
                            // With 20 returned items, loadMoreComplete allows another page; with
                            // 7, loadMoreEnd stops further load-more calls. An empty page also
                            // ends loading.
                            if (goodsBeans.size() < pageSize) {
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        // Undoes the increment made by load-more so the failed page is requested
                        // again next time.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The spinner is turned off here as well as in onNext and onError, so it
                        // is cleared however the request ends.
                        mRefresh.setRefreshing(false);
                    }
                })
        );
    }

    /**
     * Both onRefresh and load-more come through here, and it only makes sure the spinner is
     * showing before delegating to initData.
     */
    private void initLocation() {
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();
    }
}
