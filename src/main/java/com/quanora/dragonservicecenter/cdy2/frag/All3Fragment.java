/*
 * Shows a paged, pull-to-refresh list of records fetched from the API, and lets the user open a
 * record's picture in a zoomable overlay, play its video in an inline player layer, call its phone
 * number or pass it to the hosting activity for sharing. The first load runs from onViewCreated
 * through lazyLoadData to onRefresh, which resets the page counter and the list. Load-more raises
 * pageNo, and both paths go through initLocation to initData, whose response handler appends to
 * the list the adapter displays. A scroll listener saves the first visible row and its offset so
 * that closing the picture overlay can restore the scroll spot, and the back key closes an open
 * overlay before the host gets it.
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
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.cdy2.activity.KBActivity;
import com.quanora.dragonservicecenter.cdy2.adapter.ZSAdapter;
import com.quanora.dragonservicecenter.cdy2.bean.KBBean;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.fragment.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds state shared by the lifecycle, list and network callbacks: the current page, the record
 * list, the last clicked position and the saved scroll point.
 */
@SuppressLint("NonConstantResourceId")
public class All3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.wv_video)
    VideoView wv_video;
    private RxPermissions rxPermissions;
    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    private String mContentText;
    /**
     * Bundle key under which newInstance stores the text and onCreate reads it back.
     */
    private static final String ARG_SHOW_TEXT = "text";
    Unbinder unbinder;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * in fades from 0 to 1 and out from 1 to 0; onCreateView sets both to 200 ms, and out's
     * listener hides mBg once its fade ends.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    @BindView(R.id.img)
    PhotoView mPhotoView;
    @BindView(R.id.bg)
    View mBg;
    /**
     * Container of the picture overlay; its visibility is what the back-key handler tests first.
     */
    @BindView(R.id.parent)
    View mParent;
    private Context context;
    Info mInfo;
    /**
     * Adapter position and top pixel offset of the first visible row, written by the scroll
     * listener on each scroll state change and 0 until the first one.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;
    /**
     * Position of the last clicked row, passed to MoveToPosition when the picture overlay closes.
     */
    private int mPosition;
    /**
     * Number copied from the clicked record just before callPhone reads it.
     */
    private String phone;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.guanbiImg)
    ImageView guanbiImg;

    /**
     * Stops and releases the player before the fragment goes, using the same stopPlayback then
     * suspend order as the close paths.
     */
    @Override
    public void onDestroy() {
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {
    }
    /**
     * Puts the text in the arguments bundle so it survives fragment recreation and reaches
     * onCreate.
     */
    public static All3Fragment newInstance(String text) {
        All3Fragment fragment = new All3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, text);
        fragment.setArguments(args);
        Log.d("kbkbkb", "All3Fragment: "+text);
        return fragment;
    }
    /**
     * Starts ACTION_CALL with a tel: URI, so phone "123" gives tel:123; without the CALL_PHONE
     * permission startActivity throws a SecurityException, which the item click handler catches to
     * request it.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);

        // Arguments are null when the fragment is built without newInstance, which leaves
        // mContentText null.
        if(getArguments()!=null){
            mContentText=getArguments().getString(ARG_SHOW_TEXT);
            Log.d("kbkbkb", "All3Fragment---onCreate: "+mContentText);
        }

    }
    /**
     * Views bound by ButterKnife are usable only after the bind call, and initView must run here
     * because onRefresh, started from onViewCreated, already uses the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        unbinder = ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(this);
        //渐变展示动画
        in.setDuration(200);
        //渐变隐藏动画
        out.setDuration(200);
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
        //启动图片缩放功能
        mPhotoView.enable();
        //设置显示比例类型
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Log.d("kbkbkb", "All3Fragment---onCreateView: ");
        // Activity kept for the Glide loads in the item click handler.
        context = getActivity();
        mRefresh.setOnRefreshListener(this);

        ivitWebView();

        initView();

        return view;
    }

    /**
     * The key listener is set on the root view on each resume, and the view is made focusable in
     * touch mode and given focus so it receives key events.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, event) -> {
            // Only a back-key release acts; the picture overlay is checked before the video layer,
            // so one press closes one layer, true consumes the press and false leaves it to the
            // activity.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mParent.getVisibility() == View.VISIBLE) {
                    Log.d("tupiango", "onResume: ");
                    mBg.startAnimation(out);
                    mParent.setVisibility(View.GONE);
                    MoveToPosition(new LinearLayoutManager(getContext()), rvGoods, mPosition);
                    return true;
                } else if (rl_video.getVisibility() == View.VISIBLE) {
                    Log.d("tupiango", "rl_video onResume: ");
                    wv_video.stopPlayback();
                    wv_video.suspend();
                    rl_video.setVisibility(View.GONE);
                    return true;
                }else{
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
        Log.d("kbkbkb", "All3Fragment---onViewCreated: ");
    // The first load runs once the views exist, since onRefresh and initData touch the adapter and
    // mRefresh.
    lazyLoadData();
    }
    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "All3Fragment ---lazyLoadData");
        lazyLoadOnlyOnce = true;
        onRefresh();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing so the video can continue after resume.
        wv_video.pause();
    }

    @OnClick({R.id.wv_video,R.id.iv_clear,R.id.img,R.id.guanbiImg})
    public void onViewClicked(View view) {
        // A picture tap and the close button close the overlay in the same way: fade out the
        // background, hide the container and restore the list position; a tap on the player itself
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.guanbiImg:
                //关闭图片浏览层
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                MoveToPosition(new LinearLayoutManager(getContext()), rvGoods, mPosition);
                break;
            case R.id.img:
                //关闭图片浏览层
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                MoveToPosition(new LinearLayoutManager(getContext()), rvGoods, mPosition);
                break;
            case R.id.iv_clear:
                //关闭视频播放层
                wv_video.stopPlayback();
                wv_video.suspend();
                rl_video.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * When n is not -1 it scrolls to n and then repositions through the RecyclerView's own layout
     * manager to the saved row and offset, so the final spot is the saved one; lastPosition 5 with
     * lastOffset -40 puts row 5 with its top 40 px above the list top.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        Log.d("tupiango", "MoveToPosition: " + n);
        if (n != -1) {
            mRecyclerView.scrollToPosition(n);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }

    }

    ZSAdapter adapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Shared by the adapter and the response handler; it is changed in place and the adapter is
     * then notified.
     */
    List<KBBean> list = new ArrayList<>();

    /**
     * pageNo counts from 1; pageSize is the row count below which a page counts as the last one.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String mLat = "0";
    private String mLon = "0";

    /**
     * Sets the layout manager, builds the adapter over list, adds the load-more, child-click and
     * scroll listeners, and attaches the adapter last.
     */
    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(mLayoutManager);
        adapter = new ZSAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; onError lowers it again on failure so the
                // next load-more retries the same page.
                pageNo++;
                Log.d("kbkbkb", "All3Fragment ---initView" + pageNo);
                initLocation();
            }
        }, rvGoods);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is kept first so any later overlay close can restore the scroll spot.
                mPosition = position;
                String url = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址webview将要加载的地址: " + url);
                String picurl1 = list.get(position).picurl1;
                String picurl2 = list.get(position).picurl2;
                String picurl3 = list.get(position).picurl3;
                // Each picture or video child loads the record's relative path after the fixed
                // server base, and a null or empty path does nothing; the call children dial the
                // phone, and the share child passes id, first picture and text to the hosting
                // KBActivity.
                if (view.getId() == R.id.oneImg) {
                    if (picurl1 != null) {
                        Log.d("tupiango", "onItemChildClick: " + picurl1);
                        PhotoView img = (PhotoView) view;
                        //提取Info
                        mInfo = img.getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl1).into(mPhotoView);

                        //显示动画启动
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        // Fade starts before the overlay is shown so the background animates in
                        // with it.
                        mParent.setVisibility(View.VISIBLE);
                    }

                } else if (view.getId() == R.id.textFourfq || view.getId() == R.id.msgSrcfq) {
                    phone = list.get(position).phone;
                    //拨打电话失败时动态请求拨号权限
                    try {
                        // On any exception the CALL_PHONE permission is requested with request
                        // code 17; the call is not retried here.
                        callPhone();
                    } catch (Exception e) {
                        String[] perms3 = {Manifest.permission.CALL_PHONE};
                        ActivityCompat.requestPermissions(getActivity(), perms3, 17);
                    }
                } else if (view.getId() == R.id.twoImg) {
                    if (picurl2 != null) {
                        PhotoView img = (PhotoView) view;
                        //提取Info
                        mInfo = img.getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl2).into(mPhotoView);

                        //显示动画启动
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }

                } else if (view.getId() == R.id.threeImg) {
                    if (picurl3 != null) {
                        PhotoView img = (PhotoView) view;
                        //提取Info
                        mInfo = img.getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl3).into(mPhotoView);

                        //显示动画启动
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }


                } else if (view.getId() == R.id.oneImg22) {
                    // 如果传来的网址为空则不加载
                    if (url != null && !url.equals("")) {
                        // Plays in the inline player and shows its layer; iv_clear or back closes
                        // it.
                        wv_video.setVideoPath("http://203.0.113.10:8080" + url);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.twoImgbg) {
                    Log.d("dianshenme", "onItemChildClick: " + url);
                    // 如果传来的网址为空则不加载
                    if (url != null && !url.equals("")) {
                        wv_video.setVideoPath("http://203.0.113.10:8080" + url);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.threeImgbg) {
                    // 如果传来的网址为空则不加载
                    if (url != null && !url.equals("")) {
                        wv_video.setVideoPath("http://203.0.113.10:8080" + url);
                        wv_video.start();
                        rl_video.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.textFour) {
                    //获取分享数据
                    ((KBActivity)getActivity()).showFX(list.get(position).id,list.get(position).picurl1,list.get(position).context);
                }
            }
        });
        // On each scroll state change the first child's top and adapter position are saved; with
        // no children the saved values stay as they were.
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (recyclerView.getChildCount() > 0) {
                    View firstVisiView = mLayoutManager.getChildAt(0);
                    // Zero or negative when the row is partly scrolled off the top.
                    lastOffset = firstVisiView.getTop();
                    //通过调用getPosition得到firstVisiView的position。
                    lastPosition = mLayoutManager.getPosition(firstVisiView);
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
        Log.d("kbkbkb", "All3Fragment ---onRefresh");
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        Log.d("kbkbkb", "All3Fragment ---onRefresh上");
        initLocation();
    }

    /**
     * Shows the refresh spinner if it is not already spinning, then requests the current page.
     */
    private void initLocation() {
        Log.d("kbkbkb", "All3Fragment ---onRefresh中");
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();
    }

    /**
     * Builds the request with the current page, a fixed size of 20 and an empty bussicode.
     */
    private void initData() {
        Log.d("kbkbkb", "All3Fragment ---initData 走接口: 当前页：" + pageNo);
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean bean = new KBBean();
        bean.pageNo = pageNo;
        // Copy of the page this request is for, compared with pageNo when the reply arrives.
        final int reqPage = pageNo;
        bean.pageSize = 20;
        bean.bussicode = "";
        // Added to the inherited compositeDisposable so the request is disposed with it.
        compositeDisposable.add(Api.getInstance().getApiService().getBussiByPage(bean)
                .compose(new SimpleTransFormer<>(KBBean.class))
                .subscribeWith(new DisposableWrapper<List<KBBean>>() {
                    @Override
                    public void onNext(List<KBBean> bean) {
                        // If a refresh or load-more changed pageNo while this request was in
                        // flight, the reply is dropped; a page 2 request followed by
                        // pull-to-refresh ignores the page 2 reply.
                        if (reqPage != pageNo) {
                            return;
                        }
                        mRefresh.setRefreshing(false);
                        String json = new Gson().toJson(bean);
                        // Logs the JSON in chunks of 1993 characters to keep each logcat entry
                        // short; 5000 characters log as 1993, 1993 and 1014.
                        while (json.length() > 1993) {
                            String logContent = json.substring(0, 1993);
                            Log.e("kanbango", logContent);
                            json = json.substring(1993);
                        }
                        Log.e("kanbango", json);
                        // A first page replaces whatever the list holds.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (bean == null) {
                            return;
                        }
                        if (bean != null && bean.size() > 0) {
                            Log.d("kbkbkb", "All3Fragment--initData onNext--- 加载数据: " + bean.size());
                            list.addAll(bean);
                            // Fewer than pageSize rows marks the last page and stops load-more; a
                            // full page of 20 allows another request, so a last page of exactly 20
                            // ends only after an empty reply.
                            if (bean.size() < pageSize) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                        } else {
                            if (pageNo == 1) {
                                // Only an empty first page shows the empty layout; an empty later
                                // page just ends load-more.
                                adapter.setEmptyView(R.layout.zwnr_layout);
                            }

                            adapter.loadMoreEnd();
                        }
                        // The list was changed in place, so the adapter must be told.
                        adapter.notifyDataSetChanged();
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRefresh.setRefreshing(false);
                        // Only a failed load-more for the current page is undone, so a failed page
                        // 3 returns to 2 and page 1 never drops below 1.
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
