/*
 * Shows a pull-to-refresh, paged list of KBBean records fetched from the API with business code
 * "303" and 20 items per page. Refresh and load-more both end in initData, which reads the shared
 * pageNo, appends results to the list the adapter holds, and drops any response whose page no
 * longer matches pageNo. Tapping an item's child view opens a full-screen photo overlay, plays the
 * item's video in an overlay VideoView, or dials the item's phone number. Back or a close tap
 * hides the open overlay, and the list then returns to the scroll position the scroll listener
 * last recorded. initView must create the adapter in onCreateView before onViewCreated starts the
 * first load.
 */
package com.quanora.dragonservicecenter.cdy2.frag;

import android.Manifest;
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
import androidx.core.app.ActivityCompat;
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
public class ZM3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the text that onCreate reads back.
     */
    private static final String ARG_SHOW_TEXT = "text";
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    /**
     * Fade-in for the dark background mBg when a photo opens; both durations are set to 200 ms in
     * onCreateView.
     */
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    /**
     * Fade-out for mBg; its listener hides mBg when it ends, because the animation only changes
     * how it is drawn.
     */
    AlphaAnimation out = new AlphaAnimation(1f, 0f);
    /**
     * Geometry of the tapped thumbnail, taken from the clicked PhotoView each time a photo overlay
     * opens.
     */
    Info mInfo;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    LinearLayoutManager mLayoutManager;
    /**
     * Backing list handed to the adapter; it is changed in place with clear and addAll, and then
     * the adapter is notified.
     */
    List<KBBean> list = new ArrayList<>();
    ZSAdapter adapter;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    private Context context;
    Unbinder unbinder;
    private String mContentText;
    /**
     * 1-based page number. onRefresh resets it, load-more increments it, and a failed load of a
     * page above 1 decrements it.
     */
    private int pageNo = 1;
    /**
     * Page size sent with each request; onNext compares the response size against the literal 20,
     * not this field.
     */
    private int pageSize = 20;
    /**
     * Number to dial, set from the tapped item just before callPhone runs.
     */
    private String phone;
    private String mLat = "0";
    private String mLon = "0";

    /**
     * ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
     * throws, and the item click handler catches that.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private RxPermissions rxPermissions;

    /**
     * 停止视频播放
     */
    @Override
    public void onDestroy() {
        // Stop and release the player before the fragment is torn down.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    /**
     * Puts the argument in the fragment's Bundle so it survives recreation; onCreate reads it back
     * under the same key.
     */
    public static ZM3Fragment newInstance(String param2) {
        ZM3Fragment fragment = new ZM3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, param2);
        fragment.setArguments(args);
        Log.d("kbkbkb", "ZLFragment: " + param2);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "ZLFragment---onCreate: " + mContentText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binding must come before any use of the @BindView fields, and every step
        // below uses them.
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        in.setDuration(200);
        out.setDuration(200);

        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        // The overlay's large image is fitted and centred inside the overlay.
        mPhotoView.enable();
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Log.d("kbkbkb", "ZLFragment---onCreateView: ");
        // Kept so the Glide calls in the item click handler have a context.
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        ivitWebView();
        // Builds the adapter now, because onViewCreated calls onRefresh, which uses the adapter
        // right away.
        initView();
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus to get key events. Doing
        // this in onResume applies it again each time the fragment returns.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Handles only ACTION_UP, so one press acts once. The photo overlay is checked before
            // the video overlay. Returning true consumes the back key; returning false lets the
            // activity handle it.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mParent.getVisibility() == View.VISIBLE) {
                    Log.d("tupiango", "onResume: ");
                    mBg.startAnimation(out);
                    mParent.setVisibility(View.GONE);
                    // Puts the list back where the user left it before the photo opened.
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
            return false;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "ZLFragment---onViewCreated: ");
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "ZLFragment ---lazyLoadData");
        // Sets BaseFragment's lazyLoadOnlyOnce flag, then loads page 1 through onRefresh.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video while the fragment is in the background; onResume does not start it
        // again.
        wv_video.pause();
    }


    /**
     * Adapter position of the last tapped item, passed to MoveToPosition when an overlay closes.
     */
    private int mPosition;

    /**
     * guanbiImg and img both close the photo overlay the same way the back key does.
     */
    @OnClick({R.id.guanbiImg, R.id.img, R.id.iv_clear, R.id.wv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
            case R.id.guanbiImg:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                MoveToPosition(new LinearLayoutManager(getContext()), rvGoods, mPosition);
                break;
            case R.id.img:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                MoveToPosition(new LinearLayoutManager(getContext()), rvGoods, mPosition);
                break;
            case R.id.wv_video:

                break;
            default:
                break;
        }
    }

    /**
     * Adapter position and top pixel offset of the first visible row, updated by the scroll
     * listener.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;

    //在回退的时候，进行定位用
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int n) {
        Log.d("tupiango", "MoveToPosition: " + n);
        if (n != -1) {
            recyclerView.scrollToPosition(n);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);

        }
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(mLayoutManager);
        adapter = new ZSAdapter(list);
//        初始化loadMore相关的方法
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before fetching; if that fetch fails, onError rolls
                // pageNo back.
                pageNo = pageNo + 1;
                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");
            }
        }, rvGoods);
        //        item子控件点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remember the row so the list can return to it after an overlay closes.
                mPosition = position;
                String vidurl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址" + "webview将要加载的地址: " + vidurl);
                String picurl1 = list.get(position).picurl1;
                String picurl2 = list.get(position).picurl2;
                String picurl3 = list.get(position).picurl3;
                // Each image child opens the overlay only if its URL is non-null. The relative
                // path is joined to the fixed server base address and loaded into mPhotoView.
                if (view.getId() == R.id.oneImg) {
                    if (picurl1 != null) {
                        Log.d("tupiango", "onItemChildClick: " + picurl1);
                        // Assumes the image child views in the item layout are PhotoViews.
                        PhotoView photoView = (PhotoView) view;
                        mInfo = photoView.getInfo();
                        Glide.with(context)
                                .load("http://203.0.113.10:8080" + picurl1)
                                .into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else
                    if (view.getId() == R.id.textFourfq || view.getId() == R.id.msgSrcfq) {
                    phone = list.get(position).phone;
                    try {
                        callPhone();
                    } catch (Exception e) { //捕获异常
                        //向用户申请授权
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 17);
                    }
                } else
                    if (view.getId() == R.id.twoImg) {
                    if (picurl2 != null) {
                        PhotoView photoView = (PhotoView) view;
                        mInfo = photoView.getInfo();
                        Glide.with(context)
                                .load("http://203.0.113.10:8080" + picurl2)
                                .into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else
                    if (view.getId() == R.id.threeImg) {
                    if (picurl3 != null) {
                        PhotoView photoView = (PhotoView) view;
                        mInfo = photoView.getInfo();
                        Glide.with(context)
                                .load("http://203.0.113.10:8080" + picurl3)
                                .into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.oneImg22) {
                    // All three video children play the same item-level vidurl, joined to the same
                    // server base.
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

        // On each scroll-state change, saves the first visible row and its offset. The child-count
        // check matters because getChildAt(0) has no row to return when the list is empty.
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getChildCount() > 0) {
                    //获取可视的第一个view
                    View topView = mLayoutManager.getChildAt(0);
                    //获取与该view的顶部的偏移量
                    lastOffset = topView.getTop();
                    //得到该View的数组位置
                    lastPosition = mLayoutManager.getPosition(topView);
                    Log.d("tupiango", "addOnScrollListener: " + lastOffset + "--" + lastPosition);
                } else {
                    Log.d("tupiango", "addOnScrollListener: <0");
                }
            }
        });

        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh");

        // Go back to page 1 and empty the list before fetching, so old rows disappear at once.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        Log.d("kbkbkb", "ZLFragment ---onRefresh上");
        initLocation();
    }

    private void initLocation() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh中");
        // Shows the spinner for load-more fetches too; the callbacks below hide it again.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        this.initData();
    }

    private void initData() {
        Log.d("kbkbkb", "ZLFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean bean = new KBBean();
        bean.pageNo = pageNo;
        // Saved so the callbacks can tell whether pageNo changed while this request was in flight.
        final int reqPage = pageNo;
        bean.pageSize = pageSize;
        bean.bussicode = "303";

        // The subscription goes into BaseFragment's compositeDisposable along with the fragment's
        // other subscriptions.
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getBussiByPage(bean)
                .compose(new SimpleTransFormer<List<KBBean>>(KBBean.class))
                .subscribeWith(
                        new DisposableWrapper<List<KBBean>>() {
                            @Override
                            public void onNext(List<KBBean> kbTypeList) {
                                // Drops stale results. For example, if page 2 is in flight and the
                                // user refreshes, pageNo becomes 1 and the page 2 response is
                                // ignored.
                                if (reqPage != pageNo) {
                                    return;
                                }
                                mRefresh.setRefreshing(false);
                                // Clears again on page 1, so two refresh responses arriving in a
                                // row do not stack their rows.
                                if (pageNo == 1) {
                                    list.clear();
                                    adapter.setNewData(list);
                                }
                                // A null list returns early, without notifying the adapter or
                                // changing the load-more state.
                                if (kbTypeList == null) {
                                    return;
                                } else if (kbTypeList != null && kbTypeList.size() > 0) {
                                    Log.d("kbkbkb", "ZLFragment--initData onNext--- 加载数据: " + kbTypeList.size());
                                    list.addAll(kbTypeList);
                                    // A short page marks the end. With 13 items, loadMoreEnd stops
                                    // paging; with 20, loadMoreComplete allows another request. A
                                    // last page of exactly 20 leads to one more request, which
                                    // comes back empty and ends paging in the else branch.
                                    if (kbTypeList.size() < 20) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                } else {
//                    如果是加载的第一页数据，并且数据为空，那么就显示空布局
                                    if (pageNo == 1) {
                                        adapter.setEmptyView(R.layout.zwnr_layout);
                                    }
                                    adapter.loadMoreEnd();//显示没有更多数据
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mRefresh.setRefreshing(false);
                                // Rolls back the failed page so the next load-more asks for it
                                // again. For example, if page 3 fails, pageNo goes back to 2 and
                                // the next attempt requests 3. Page 1 is never decremented, and a
                                // stale failure leaves pageNo alone.
                                if (reqPage == pageNo && pageNo > 1) {
                                    pageNo--;
                                }
                                adapter.loadMoreFail();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Hides the spinner once more whenever the wrapper reports the
                                // request finished.
                                mRefresh.setRefreshing(false);
                            }
                        }));
    }
}
