/*
 * Shows a paged, pull-to-refresh list of KBBean entries fetched with getBussiByPage, and lays a
 * full-screen image viewer or a video player over it when an item's picture or video child is
 * tapped. onCreateView binds the views and builds the adapter, and onViewCreated then starts the
 * first load. onRefresh resets to page 1 and load-more moves pageNo on by one; both go through
 * initLocation into initData, which drops replies for pages that are no longer current. pageNo,
 * list and the adapter are shared by these paths. The back key and the close buttons dismiss
 * whichever overlay is open and scroll the list back to where it was.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.cdy2.adapter.ZSAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class SW3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Dimmed backdrop behind the image viewer; it fades in with in and is hidden only once out has
     * finished.
     */
    @BindView(R.id.bg)
    View mBg;
    /**
     * Container of the image viewer; the back-key handler tests its visibility to decide whether
     * the viewer is open.
     */
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    /**
     * Video overlay; when it is visible and the image viewer is not, the back key closes it and
     * stops playback.
     */
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    Unbinder unbinder;
    ZSAdapter adapter;
    /**
     * Layout info of the tapped thumbnail, taken each time an image is opened.
     */
    Info mInfo;
    LinearLayoutManager mLayoutManager;

    /**
     * Fade-in and fade-out for mBg; onCreateView gives both a 200 ms duration.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    /**
     * Opens the dialer with phone filled in; ACTION_DIAL lets the user confirm rather than placing
     * the call. The item click handler must set phone before this runs.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Stops and releases the video before the fragment goes, so playback does not outlive the
     * screen.
     */
    @Override
    public void onDestroy() {
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    private final static String ARG_SHOW_TEXT = "text";
    private String mContentText;

    /**
     * Stores the text in the arguments bundle, which onCreate reads back into mContentText;
     * arguments survive the system recreating the fragment.
     */
    public static SW3Fragment newInstance(String text) {
        SW3Fragment fragment = new SW3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("kbkbkb", "ZLFragment: " + text);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "ZLFragment---onCreate: " + mContentText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_zl, container, false);
        // Binding must come before any view field is touched below.
        unbinder = ButterKnife.bind(this, root);
        rxPermissions = new RxPermissions(this);
        in.setDuration(200);
        out.setDuration(200);
        // mBg is hidden only in onAnimationEnd so the 200 ms fade can finish; hiding it at once
        // would cut the fade short.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mPhotoView.enable();
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Log.d("kbkbkb", "ZLFragment---onCreateView: ");
        // Glide uses context when an image is opened, so it must be set before any item can be
        // clicked.
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        ivitWebView();
        // initView creates the adapter that onRefresh needs; it runs here, before onViewCreated
        // starts the first load.
        initView();
        return root;
    }

    /**
     * The key listener sits on the root view, which is made focusable and given focus so that it
     * receives the back key at all.
     */
    @Override
    @SuppressLint("UseRequireInsteadOfGet")
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
                    // Only the key release is handled, so one back press acts once and not on both
                    // down and up.
                    if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // The image viewer is checked first, so if both overlays are visible one
                        // press closes only the viewer.
                        if (mParent.getVisibility() == View.VISIBLE) {
                            Log.d("tupiango", "onResume: ");
                            mBg.startAnimation(out);
                            mParent.setVisibility(View.GONE);
                            // mPosition is the row that was tapped; MoveToPosition returns the
                            // list to the scroll spot saved by the scroll listener.
                            MoveToPosition(new LinearLayoutManager(getContext()), rvGoods, mPosition);
                            return true;
                        } else if (rl_video.getVisibility() == View.VISIBLE) {
                            Log.d("tupiango", "rl_video onResume: ");
                            wv_video.stopPlayback();
                            wv_video.suspend();
                            rl_video.setVisibility(View.GONE);
                            return true;
                        } else {
                            Log.d("tupiango", "else onResume: ");
                        }
                    }
                    // Returning false lets the activity handle back as usual when no overlay is
                    // open.
                    return false;
                }
        );
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "ZLFragment---onViewCreated: ");
        // The first load starts here, once the view exists and the adapter is built.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "ZLFragment ---lazyLoadData");
        // Marks the data as loaded; the flag is a BaseFragment field.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the playback position, unlike the stopPlayback in onDestroy.
        wv_video.pause();
    }

    /**
     * One handler serves the viewer image, the video view, the close image and the clear icon; a
     * tap on wv_video matches no case and does nothing.
     */
    @OnClick({R.id.img, R.id.wv_video, R.id.guanbiImg, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
            // Tapping the close image or the enlarged image closes the viewer the same way the
            // back key does.
            case R.id.guanbiImg:
            case R.id.img:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                MoveToPosition(new LinearLayoutManager(getContext()), rvGoods, mPosition);
                break;
        }
    }


    /**
     * First visible row and its top edge in pixels. They are recorded on each scroll-state change
     * and used to restore the list after an overlay closes.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;

    /**
     * Does nothing when n is -1. Otherwise it requests row n and then lastPosition at lastOffset;
     * the later request replaces the earlier one. For example, lastPosition 7 with lastOffset -40
     * leaves row 7 with 40 px scrolled off the top.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        Log.d("tupiango", "MoveToPosition: " + n);
        if (n != -1) {
            mRecyclerView.scrollToPosition(n);
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * The adapter wraps the same list that onRefresh and initData fill, so their changes show once
     * the adapter is notified.
     */
    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(mLayoutManager);
        adapter = new ZSAdapter(list);
        // When the adapter asks for more, pageNo moves on by one before initData reads it; a
        // failed request steps it back in onError.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //更新数据的方法，获取下一页数据
                pageNo++;
                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so the list can be restored when the opened image is closed.
                mPosition = position;
                String vidurl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址webview将要加载的地址: " + vidurl);
                String picurl1 = list.get(position).picurl1;
                String picurl2 = list.get(position).picurl2;
                String picurl3 = list.get(position).picurl3;
                // Each image child opens the viewer only when its matching picture path is not
                // null; the path is appended to the server's base address.
                if (view.getId() == R.id.oneImg) {
                    if (picurl1 != null) {
                        Log.d("tupiango", "onItemChildClick: " + picurl1);
                        mInfo = ((PhotoView) view).getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl1).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.textFourfq
                        || view.getId() == R.id.msgSrcfq) {
                    phone = list.get(position).phone;
                    callPhone();

                } else if (view.getId() == R.id.twoImg) {
                    if (picurl2 != null) {
                        mInfo = ((PhotoView) view).getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl2).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.threeImg) {
                    if (picurl3 != null) {
                        mInfo = ((PhotoView) view).getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl3).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.oneImg22) {
                    if (vidurl != null) {
                        wv_video.setVideoPath("http://203.0.113.10:8080" + vidurl);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.twoImgbg) {
                    if (vidurl != null) {
                        wv_video.setVideoPath("http://203.0.113.10:8080" + vidurl);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.threeImgbg) {
                    if (vidurl != null) {
                        wv_video.setVideoPath("http://203.0.113.10:8080" + vidurl);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.textFour) {
                    Toast.makeText(getContext(), "开发中敬请期待...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Saves the first visible child's top and position whenever the scroll state changes, so
        // the spot where scrolling stopped is what gets restored.
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no children there is nothing to measure, so the values saved last time
                // stay.
                if (recyclerView.getChildCount() > 0) {
                    View firstVisibleItemView = mLayoutManager.getChildAt(0);
                    lastOffset = firstVisibleItemView.getTop();
                    lastPosition = mLayoutManager.getPosition(firstVisibleItemView);
                    Log.d("tupiango", "addOnScrollListener: " + lastOffset + "--" + lastPosition);
                } else {
                    Log.d("tupiango", "addOnScrollListener: <0");
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    /**
     * Rows shown by the adapter; cleared on refresh and appended to by each page.
     */
    List<KBBean> list = new ArrayList<>();
    /**
     * pageNo starts at 1. pageSize 20 is both sent to the server and used to detect the last page.
     */
    private int pageNo = 1;
    private int pageSize = 20;


    /**
     * Starts over at page 1, emptying the list and the adapter first so old rows vanish while the
     * spinner shows.
     */
    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh");
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        Log.d("kbkbkb", "ZLFragment ---onRefresh上");
        initLocation();
    }

    private String mLat = "0";
    private String mLon = "0";

    /**
     * Shows the refresh spinner unless pull-to-refresh already did, then requests the current
     * page.
     */
    private void initLocation() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh中");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();
    }

    /**
     * Requests page pageNo with a fixed bussicode and appends the reply to list.
     */
    private void initData() {
        Log.d("kbkbkb", "ZLFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean bean = new KBBean();
        bean.pageNo = pageNo;
        // The page this request is for; the callbacks compare it with pageNo to see whether a
        // refresh or another load-more has moved on since.
        final int reqPage = pageNo;
        bean.pageSize = pageSize;
        bean.bussicode = "302";

        compositeDisposable.add(Api.getInstance().getApiService().getBussiByPage(bean)
                .compose(new SimpleTransFormer<>(KBBean.class))
                .subscribeWith(new DisposableWrapper<List<KBBean>>() {
                    @Override
                    public void onNext(List<KBBean> bean) {
                        // A stale reply is dropped: for example, a page 2 request is still in
                        // flight when a pull-to-refresh resets pageNo to 1.
                        if (reqPage != pageNo) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // On the first page any rows added since the refresh are cleared, so page
                        // 1 always fills an empty list.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body leaves the load-more state as it is.
                        if (bean == null) {
                            return;
                        }
                        if (bean != null && bean.size() > 0) {
                            Log.d("kbkbkb", "ZLFragment--initData onNext--- 加载数据: " + bean.size());
                            list.addAll(bean);
                            // A short page ends paging: 12 rows against pageSize 20 calls
                            // loadMoreEnd, while exactly 20 rows allows another request.
                            if (bean.size() < pageSize) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page also ends paging.
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Only the current request steps back, and never below page 1, so the next
                        // load-more retries the same page. If page 3 fails, pageNo goes back to 2
                        // and the next request asks for 3 again.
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

    private RxPermissions rxPermissions;
    private Context context;
    private String phone;
    /**
     * Row of the last tapped child; set in the item click handler and used to restore the list.
     */
    private int mPosition;

    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {
    }


}
