/*
 * Shows a paged, pull-to-refresh list of business entries fetched from the API with business code
 * "304". Tapping an item's picture opens a zoomable full-size overlay, and tapping a video
 * thumbnail opens a video player. onViewCreated calls lazyLoadData, which calls onRefresh to reset
 * to page 1, while the adapter's load-more callback raises pageNo; both paths end in initData,
 * whose subscriber appends results to the list the adapter displays. The back key and close
 * buttons dismiss whichever overlay is visible, checking the picture first and then the video.
 * Closing the picture scrolls the list back to the position and offset saved by the scroll
 * listener. initView runs in onCreateView before onViewCreated triggers onRefresh, which needs the
 * adapter it creates.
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
public class JZ3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the text argument that onCreate reads back into
     * mContentText.
     */
    private static final String ARG_SHOW_TEXT = "text";
    private String mContentText;
    /**
     * Number dialled by callPhone; the item click handler sets it from the tapped entry just
     * before calling.
     */
    private String phone;

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    private Context context;
    Unbinder unbinder;
    /**
     * Fade-in and fade-out for the dim background mBg; onCreateView sets both durations, and the
     * fade-out listener hides mBg once it ends.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;

    private RxPermissions rxPermissions;

    @BindView(R.id.wv_video)
    VideoView wv_video;

    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    /**
     * Fires a direct call intent with a tel: URI built from phone; the item click handler catches
     * any exception and requests CALL_PHONE with request code 0x11, and no shown code repeats the
     * call afterwards.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Stops and suspends the video before teardown so the VideoView's player is not left
        // running once the fragment is gone.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    public JZ3Fragment() {
        // Required empty public constructor
    }

    public static JZ3Fragment newInstance(String text) {
        JZ3Fragment fragment = new JZ3Fragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(bundle);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen before any @BindView field is touched, since everything below uses
        // them.
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        unbinder = ButterKnife.bind(this, view);

        rxPermissions = new RxPermissions(this);

        //大图动画
        in.setDuration(200);
        out.setDuration(200);

        // Callers hide mParent at once, so only the background visibly fades; it becomes INVISIBLE
        // only after the 200 ms animation ends.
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
        //大图缩放
        mPhotoView.enable();
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Log.d("kbkbkb", "ZLFragment---onCreateView: ");
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        ivitWebView();
        initView();
        return view;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events, so this runs on every
        // resume; requireNonNull throws if the view is gone.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the back key's release is handled; the picture overlay is closed before the
            // video, true consumes the key, and false when neither is open lets the activity
            // handle back normally.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mParent.getVisibility() == View.VISIBLE) {
                    Log.d("tupiango", "onResume: ");
                    mBg.startAnimation(out);
                    mParent.setVisibility(View.GONE);
                    // Returns the list to where it was scrolled before the picture opened.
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
                    return false;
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
    protected void lazyLoadData() {//懒加载
        Log.d("kbkbkb", "ZLFragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;//已经加载过
        // The first load goes through the same path as a pull-to-refresh, starting at page 1.
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the fragment pauses; onResume does not restart it, so the video
        // stays paused until the user acts.
        wv_video.pause();
    }

    @OnClick({R.id.wv_video, R.id.iv_clear, R.id.img, R.id.guanbiImg})
    public void onViewClicked(View view) {
        // guanbiImg and img close the picture overlay identically, iv_clear closes the video, and
        // wv_video is bound for clicks but has no case, so tapping the video itself does nothing
        // here.
        switch (view.getId()) {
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
            case R.id.iv_clear:
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
        }
    }

    //定位
    private int mPosition;

    /**
     * Jumps to item n, then to the saved lastPosition and lastOffset, so the saved scroll state
     * wins; for example, lastPosition 5 with lastOffset -40 leaves item 5 with its top 40 px above
     * the list's top. An n of -1 leaves the list where it is.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        Log.d("tupiango", "MoveToPosition: " + n);
        if (n == -1) {
            //安全性判断
        } else {
            mRecyclerView.scrollToPosition(n);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    Info mInfo;
    LinearLayoutManager mLayoutManager;
    private int lastPosition = 0;       //定位最后显示位置
    private int lastOffset = 0;         //最后的偏移位置

    /**
     * Shared between the adapter and the request callbacks: onRefresh clears it, onNext appends to
     * it, and the adapter displays it.
     */
    List<KBBean> list = new ArrayList<>();
    ZSAdapter adapter;

    /**
     * One-based page counter: load-more increments it, refresh resets it to 1, and a failed later
     * page decrements it.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String mLat = "0";
    private String mLon = "0";

    /**
     * 初始化视图和适配器
     */
    private void initView() {
        mRefresh.setOnRefreshListener(this);

        // Kept in a field because the scroll listener reads the first visible child and its
        // position from it.
        mLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(mLayoutManager);
        adapter = new ZSAdapter(list);//适配器

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request is sent; onError steps it back if that
                // page fails.
                ++pageNo;
                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");

            }
        }, rvGoods);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Recorded for every child click so that closing the picture can scroll back here.
                mPosition = position;

                String videourl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址" +
                        "webview将要加载的地址: " + videourl);

                // All three picture URLs are read up front; which one is used depends on the
                // clicked child id below.
                String picurl1 = list.get(position).picurl1;
                String picurl2 = list.get(position).picurl2;
                String picurl3 = list.get(position).picurl3;

                // Each picture branch ignores a null URL, casts the clicked child to PhotoView,
                // loads the server-prefixed path into the overlay and fades the background in.
                if (view.getId() == R.id.oneImg) {
                    if (picurl1 != null) {
                        Log.d("tupiango", "onItemChildClick: " + picurl1);
                        PhotoView iv = (PhotoView) view;
                        mInfo = iv.getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl1).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.textFourfq || view.getId() == R.id.msgSrcfq) {
                    phone = list.get(position).phone;
                    try {
                        callPhone();
                    } catch (Exception e) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.CALL_PHONE
                                }, 0x11);
                    }
                } else if (view.getId() == R.id.twoImg) {
                    if (picurl2 != null) {
                        PhotoView iv = (PhotoView) view;
                        mInfo = iv.getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl2).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.threeImg) {
                    if (picurl3 != null) {
                        PhotoView iv = (PhotoView) view;
                        mInfo = iv.getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl3).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }

                } else if (view.getId() == R.id.oneImg22) {
                    if (videourl != null) {

                        wv_video.setVideoPath("http://203.0.113.10:8080" + videourl);

                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.twoImgbg) {
                    if (videourl != null) {

                        wv_video.setVideoPath("http://203.0.113.10:8080" + videourl);

                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.threeImgbg) {
                    if (videourl != null) {

                        wv_video.setVideoPath("http://203.0.113.10:8080" + videourl);

                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.textFour) {
                    Toast.makeText(getContext(), "开发中敬请期待...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {//滚动条
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no children there is nothing to measure, so the saved position stays as it
                // was; otherwise the first visible child's top, negative when partly scrolled off,
                // and its position are saved.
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


        // Attached after all listeners are set up, so the first bind already has them.
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh");
        // Resets to page 1 and empties the shared list immediately, so old rows disappear before
        // the new response arrives.
        pageNo = 1;

        list.clear();
        adapter.setNewData(list);

        Log.d("kbkbkb", "ZLFragment ---onRefresh上");
        initLocation();
    }

    private void initLocation() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh中");
        // Also shows the spinner for load-more requests, which do not start from a pull gesture.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();
    }

    private void initData() {
        Log.d("kbkbkb", "ZLFragment ---initData 走接口: ");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        // The request carries the current page, a fixed page size of 20 and business code "304".
        KBBean kbBean = new KBBean();
        kbBean.pageNo = pageNo;
        // The page number sent is captured so the callbacks can tell whether pageNo has moved on
        // while the request was in flight.
        final int reqPage = pageNo;
        kbBean.pageSize = 20;
        kbBean.bussicode = "304";
        compositeDisposable.add(Api.getInstance().getApiService().getBussiByPage(kbBean).compose(new SimpleTransFormer<>(KBBean.class)).subscribeWith(new DisposableWrapper<List<KBBean>>() {
            @Override
            public void onNext(List<KBBean> kbBeans) {
                // A stale response is dropped; for example, a page 2 reply arriving after a
                // refresh has reset pageNo to 1 is ignored.
                if (reqPage != pageNo) {
                    return;
                }
                mRefresh.setRefreshing(false);
                // Page 1 replaces the list contents instead of appending to them.
                if (pageNo == 1) {
                    list.clear();
                    adapter.setNewData(list);
                }
                // A null body returns early, leaving the load-more state and the display
                // untouched.
                if (kbBeans == null) {
                    return;
                }
                if (kbBeans != null && kbBeans.size() > 0) {
                    Log.d("kbkbkb", "ZLFragment--initData onNext--- 加载数据: " + kbBeans.size());
                    list.addAll(kbBeans);
                    // Fewer than 20 items marks the last page; for example, 13 items calls
                    // loadMoreEnd, while 20 calls loadMoreComplete and lets the next scroll
                    // request another page.
                    if (kbBeans.size() < 20) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // An empty first page shows the empty layout, and an empty later page only
                    // ends load-more.
                    if (pageNo == 1) {
                        adapter.setEmptyView(R.layout.zwnr_layout);
                    }
                    adapter.loadMoreEnd();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRefresh.setRefreshing(false);
                // Only a failure of the current page beyond 1 rolls back; for example, page 3
                // failing sets pageNo to 2, so the next load-more asks for page 3 again.
                if (reqPage == pageNo && pageNo > 1) {
                    pageNo--;
                }
                adapter.loadMoreFail();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Also stops the refresh indicator here, on top of the stops in onNext and
                // onError.
                mRefresh.setRefreshing(false);
            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {
    }
}
