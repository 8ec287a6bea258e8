/*
 * Shows a paged, pull-to-refresh list of KBBean records requested with business code "301", with a
 * full-screen image preview and a video overlay opened from item taps, and phone calls from an
 * item's number. Loading runs onViewCreated → lazyLoadData → onRefresh (resets pageNo to 1 and
 * clears list) → initLocation (shows the spinner) → initData (sends the request); load-more
 * increments pageNo and re-enters initLocation. pageNo, list and the adapter are shared between
 * these methods and the asynchronous response callbacks, which drop out-of-date pages by comparing
 * pageNo with the page each request sent. The scroll listener records the top item and its offset,
 * and MoveToPosition uses them to restore the list after the preview closes. In onResume, the back
 * key closes the preview first, then the video overlay, and otherwise passes the key on.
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
public class ZSFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    Unbinder unbinder;
    private String mContentText;
    /**
     * Key under which newInstance stores the text argument that onCreate reads back into
     * mContentText.
     */
    private static final String ARG_SHOW_TEXT = "text";
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    Info mInfo;
    /**
     * Both fades last 200 ms once onCreateView sets them; only out has a listener, so code that
     * starts in must set mBg visible itself.
     */
    AlphaAnimation in = new AlphaAnimation(0f, 1f);
    AlphaAnimation out = new AlphaAnimation(1f, 0f);
    private Context context;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Adapter position of the top visible row and its top edge in pixels, updated by the scroll
     * listener and read by MoveToPosition.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    List<KBBean> list = new ArrayList<>();
    /**
     * Page of the latest request: onRefresh resets it to 1, load-more adds 1, and onError
     * subtracts 1 when a later page fails.
     */
    private int pageNo = 1;
    /**
     * A response shorter than this marks the last page; initData sends 20 directly, so the two
     * only agree while this stays 20.
     */
    private int pageSize = 20;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    private String mLat = "0";
    private String mLon = "0";
    /**
     * Set from the tapped item just before callPhone builds the tel: URI from it.
     */
    private String phone;
    private RxPermissions rxPermissions;

    ZSAdapter adapter;
    /**
     * Position of the last tapped item; when it is not -1, closing the preview makes
     * MoveToPosition restore the saved scroll position.
     */
    private int mPosition;

    public ZSFragment() {
    }

    /**
     * Keeping the text in the arguments Bundle lets a recreated fragment read it back in onCreate.
     */
    public static ZSFragment newInstance(String text) {
        ZSFragment fragment = new ZSFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("kbkbkb", "ZLFragment: "+ text);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentText = getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "ZLFragment---onCreate: "+ mContentText);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        // Binding must happen before anything below touches the @BindView fields, otherwise they
        // are still null.
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        in.setDuration(200);
        out.setDuration(200);
        // mBg is hidden only when the fade-out ends, so the background fades instead of vanishing
        // at once.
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
        // Cached for the Glide loads in the item-click handler.
        context = getActivity();
        mRefresh.setOnRefreshListener(this);
        ivitWebView();
        // initView creates the adapter that onRefresh uses; lazyLoadData only runs from
        // onViewCreated, which comes after this method returns.
        initView();
        return view;
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events; requireNonNull throws
        // if there is no view yet.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one back press acts once; returning true consumes the
            // key, false lets the activity handle it.
            if (event.getAction() == KeyEvent.ACTION_UP)  {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back closes the image preview or the video player first
                        if (mParent.getVisibility() == View.VISIBLE) {
                            Log.d("tupiango", "onResume: ");
                            mBg.startAnimation(out);
                            mParent.setVisibility(View.GONE);
                            MoveToPosition(new LinearLayoutManager(getContext()),rvGoods,mPosition);
                            return true;
                        } else if (rl_video.getVisibility() == View.VISIBLE) {
                            Log.d("tupiango", "rl_video onResume: ");
                            // Playback is stopped and the player suspended before the overlay is
                            // hidden, so audio does not keep playing behind the list.
                            wv_video.stopPlayback();
                            wv_video.suspend();
                            rl_video.setVisibility(View.GONE);
                            return true;
                        } else {
                            Log.d("tupiango", "else onResume: ");
                            return false;
                        }
                }
            }
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {

    }
    /**
     * ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
     * throws, and the item-click handler catches that and requests the permission with request
     * code 17.
     */
    public void callPhone(){
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "ZLFragment---onViewCreated: ");
        // Starts the first load as soon as the view hierarchy exists.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "ZLFragment ---lazyLoadData");
        // Sets the inherited lazyLoadOnlyOnce flag, then starts a full first-page refresh.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        wv_video.pause();//暂停视频播放
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player before the fragment goes away.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    @OnClick({R.id.wv_video, R.id.guanbiImg, R.id.img,R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon and the preview image itself close the preview the same way the back
            // key does.
            case R.id.guanbiImg:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                MoveToPosition(new LinearLayoutManager(getContext()),rvGoods,mPosition);
                break;
            case R.id.img:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                MoveToPosition(new LinearLayoutManager(getContext()),rvGoods,mPosition);
                break;
            case R.id.iv_clear:
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * When n is not -1, it first jumps to n and then to the saved lastPosition and lastOffset, so
     * the final position is the one the scroll listener recorded; for example, lastPosition 5 and
     * lastOffset -40 puts row 5 with 40 px above the top edge.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        Log.d("tupiango", "MoveToPosition: "+n);
        if (n != -1) {
            mRecyclerView.scrollToPosition(n);
            ((LinearLayoutManager)mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }

    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(mLayoutManager);
        adapter = new ZSAdapter(list);
        // Load-more bumps pageNo first, so initData requests the next page; onError undoes the
        // bump if that page fails.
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
                // Stored so closing the preview can call MoveToPosition with this position.
                mPosition = position;
                String vidurl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址webview将要加载的地址: "+vidurl);
                String picurl1 = list.get(position).picurl1;
                String picurl2 = list.get(position).picurl2;
                String picurl3 = list.get(position).picurl3;

                // Each image slot loads its own URL into the shared full-screen mPhotoView; a null
                // URL makes the tap do nothing, and the cast assumes the tapped child is a
                // PhotoView.
                if (view.getId() == R.id.oneImg) {
                    if (picurl1!= null) {
                        Log.d("tupiango", "onItemChildClick: "+picurl1);
                        PhotoView imageView = ((PhotoView) view);
                        mInfo = imageView.getInfo();
                        // The item holds a relative path, which is appended to the fixed server
                        // base.
                        Glide.with(context)
                                .load("http://203.0.113.10:8080"+picurl1)

                                .into(mPhotoView);
                        // Fade-in runs and the layers are shown; the previous fade-out left mBg
                        // INVISIBLE.
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.textFourfq || view.getId() == R.id.msgSrcfq) {
                    phone = list.get(position).phone;
                    // Any exception from the direct call, such as the one thrown when CALL_PHONE
                    // is not granted, leads to a permission request instead of a crash.
                    try{
                        callPhone();
                    }catch (Exception e){
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},17);
                    }

                } else if (view.getId() == R.id.twoImg) {
                    if (picurl2 != null) {
                        PhotoView imageView = ((PhotoView) view);
                        mInfo = imageView.getInfo();
                        Glide.with(context)
                                .load("http://203.0.113.10:8080"+picurl2)

                                .into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.threeImg) {
                    if (picurl3 != null) {
                        PhotoView imageView = ((PhotoView) view);
                        mInfo = imageView.getInfo();
                        Glide.with(context)
                                .load("http://203.0.113.10:8080"+picurl3)

                                .into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.oneImg22) {
                    // All three video slots play the item's single vidurl and skip the tap when it
                    // is null.
                    if (vidurl != null) {
                        wv_video.setVideoPath("http://203.0.113.10:8080"+vidurl);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.twoImgbg) {
                    if (vidurl != null) {
                        wv_video.setVideoPath("http://203.0.113.10:8080"+vidurl);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.threeImgbg) {
                    if (vidurl != null) {
                        wv_video.setVideoPath("http://203.0.113.10:8080"+vidurl);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.textFour) {
                    // This child only shows a placeholder toast.
                    Toast.makeText(getContext(), "开发中敬请期待...", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll-state change, the first attached child is taken as the top row;
                // its getTop is zero or negative when it is partly scrolled off.
                if (recyclerView.getChildCount() > 0) {
                    View topView = mLayoutManager.getChildAt(0);
//                    顶部的item的 view item 距离 顶部 高度
                    lastOffset = topView.getTop();
//                    顶部的item的 position
                    lastPosition = mLayoutManager.getPosition(topView);
                    Log.d("tupiango", "addOnScrollListener: "+lastOffset+"--"+lastPosition);
                } else
                    Log.d("tupiango", "addOnScrollListener: <0");

            }
        });
        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh");
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        Log.d("kbkbkb", "ZLFragment ---onRefresh上");
        initLocation();
    }

    /**
     * Shared entry for refresh and load-more: the spinner is switched on only if it is not already
     * running, then the request is sent.
     */
    private void initLocation() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh中");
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
        KBBean noBean = new KBBean();
        noBean.pageNo = pageNo;
        // reqPage fixes the page this request asked for; if load-more sent page 3 and a refresh
        // then set pageNo to 1, the late page-3 response sees 3 != 1 and is dropped rather than
        // appended to the new list.
        final int reqPage = pageNo;
        noBean.pageSize = 20;
        noBean.bussicode ="301";
        // The subscription goes into the inherited compositeDisposable; the composed stream
        // delivers a List<KBBean> to onNext.
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getBussiByPage(noBean)
                .compose(new SimpleTransFormer<>(KBBean.class))
                .subscribeWith(new DisposableWrapper<List<KBBean>>() {

                    @Override
                    public void onNext(List<KBBean> bean) {
                        if (reqPage != pageNo) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        // A first-page response replaces the list instead of appending to it.
                        if (pageNo == 1){
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null body returns with the spinner already stopped and without calling
                        // any load-more method.
                        if (bean == null) return;
                        if (bean != null && bean.size() > 0){
                            Log.d("kbkbkb", "ZLFragment--initData onNext--- 加载数据: "+bean.size());
                            list.addAll(bean);
                            // A full page of 20 leaves load-more open, while 13 rows end it; if
                            // the last page is exactly full, the next request returns no rows and
                            // reaches the else branch.
                            if (bean.size()<pageSize){
                                adapter.loadMoreEnd();
                            }else {
                                adapter.loadMoreComplete();
                            }
                        }else {
                            // The empty view is set only when the first page is empty; an empty
                            // later page just ends load-more.
                            if (pageNo == 1)
                                adapter.setEmptyView(R.layout.zwnr_layout);
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        // Undoes the load-more bump so the next scroll requests the same page
                        // again, for example a failed page 4 sets pageNo back to 3; page 1 and
                        // responses to older requests leave pageNo unchanged.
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
}
