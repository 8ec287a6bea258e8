/*
 * Shows a paged, pull-to-refresh list of items fetched from the API, and lets the user open an
 * item's picture in a full-screen overlay, play its video in an overlay VideoView, or dial its
 * phone number. Refresh and load-more both go through initLocation to initData, whose response is
 * appended to the shared list that the adapter renders. pageNo is shared by refresh, load-more and
 * the response callbacks, and each request captures its page so that late answers are dropped. The
 * back key and the close views dismiss the picture overlay first and the video second. A scroll
 * listener records the first visible row and its offset so the list returns to that spot after a
 * picture is closed.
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
public class ZH3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to the host activity in onCreateView and used as the Glide context when a picture is
     * opened.
     */
    private Context context;
    /**
     * Bundle key that newInstance writes and onCreate reads back into mContentText.
     */
    private static final String ARG_SHOW_TEXT = "text";

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    Unbinder unbinder;

    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    /**
     * Reassigned from the tapped thumbnail each time a picture overlay is opened.
     */
    Info mInfo;

    @BindView(R.id.m_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.wv_video)
    VideoView wv_video;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    /**
     * Both fades get a 200 ms duration in onCreateView; the fade-out's listener hides mBg only
     * when the fade ends.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    private String mContentText;
    /**
     * Adapter position of the first visible row and its top edge in pixels, refreshed on every
     * scroll-state change and read back by MoveToPosition.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;
    /**
     * Adapter position of the last child view the user tapped.
     */
    private int mPosition;
    private RxPermissions rxPermissions;
    /**
     * Filled from the tapped item just before callPhone runs.
     */
    private String phone;

    /**
     * ACTION_CALL dials at once instead of opening the dialer, and it needs the CALL_PHONE
     * permission; the item click handler catches the failure and asks for that permission.
     */
    public void callPhone() {
        Intent intent = new Intent(Intent.ACTION_CALL); //直接播出电话
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Playback is stopped and the player released before the view goes away, so no video keeps
        // playing after the fragment is destroyed.
        wv_video.stopPlayback();
        wv_video.suspend();
        super.onDestroy();
    }

    /**
     * The string goes into the arguments bundle so that it is still there when the system
     * recreates the fragment; onCreate reads it back.
     */
    public static ZH3Fragment newInstance(String s) {
        ZH3Fragment fragment = new ZH3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SHOW_TEXT, s);
        fragment.setArguments(args);
        Log.d("kbkbkb", "ZLFragment: " + s);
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Unbinder returned by ButterKnife is kept in a field; the bound views are ready once
        // this line has run.
        View view = inflater.inflate(R.layout.fragment_zl, container, false);
        unbinder = ButterKnife.bind(this, view);

        rxPermissions = new RxPermissions(this);
        in.setDuration(200);
        out.setDuration(200);
        // Hiding mBg in onAnimationEnd, not at once, lets the 200 ms fade-out stay visible.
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
        context = getActivity();
        mRefresh.setOnRefreshListener(this);

        ivitWebView();
        // initView must run here because onViewCreated follows and calls lazyLoadData, then
        // onRefresh, which calls adapter.setNewData; without it the adapter would still be null.
        initView();
        return view;

    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onResume() {
        super.onResume();
        // The root view is made focusable and given focus on every resume, otherwise its key
        // listener would not receive the back key.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {   //只监听按键抬起事件，避免按键按下、抬起执行2次问题
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键，先关闭大图预览，其次关闭视频
                        // The picture overlay is closed first. Returning true consumes the back
                        // press so the activity does not also handle it.
                        if (mParent.getVisibility() == View.VISIBLE) {
                            Log.d("tupiango", "onResume: ");
                            mBg.startAnimation(out);
                            mParent.setVisibility(View.GONE);
                            MoveToPosition(new LinearLayoutManager(getContext()), rvGoods, mPosition);

                            return true;
                        }else if(rl_video.getVisibility() == View.VISIBLE){
                            Log.d("tupiango", "rl_video onResume: ");
                            wv_video.stopPlayback();
                            wv_video.suspend();
                            rl_video.setVisibility(View.GONE);
                            return true;
                        } else {
                            Log.d("tupiango", "else onResume: ");
                        }
                    }
                }
                // Returning false lets the back key go on to the activity when neither overlay is
                // open.
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("kbkbkb", "ZLFragment---onViewCreated: ");
        // Starts the first load as soon as the view exists, instead of waiting for visibility.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        Log.d("kbkbkb", "ZLFragment ---lazyLoadData");
        // Sets the inherited flag to true before the first refresh.
        lazyLoadOnlyOnce = true;
        onRefresh();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only pauses here; the player is released in onDestroy or when the video overlay is
        // closed.
        wv_video.pause();

    }

    @OnClick({R.id.wv_video, R.id.iv_clear, R.id.img, R.id.guanbiImg})
    public void onViewClicked(View view) {
        // The close icon and a tap on the large picture both close the overlay; a tap on wv_video
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.guanbiImg:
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

    //根据某个位置偏移位置，该位置是根据图片的点击才获得的已经是图片的绝对位置
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView recyclerView, int n) {
        Log.d("tupiango", "MoveToPosition: " + n);
        if (n != -1) {
            recyclerView.scrollToPosition(n);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    ZSAdapter adapter;
    LinearLayoutManager mLayoutManager;

    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(mLayoutManager);
        // The adapter wraps the same list object that onRefresh clears and onNext fills, so the
        // data is changed in place and then notifyDataSetChanged is called.
        adapter = new ZSAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is raised before the request; onError lowers it again when that page
                // fails, so the next load-more asks for the same page.
                pageNo++;
                initLocation();
                Log.d("kbkbkb", "ZLFragment ---initView");

            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Stored so that closing the picture overlay knows which position was tapped.
                mPosition = position;

                String vidurl = list.get(position).vidurl;
                Log.d("shipin123", "webview将要加载的地址" + "webview将要加载的地址" + ": " + vidurl);

                String picurl1 = list.get(position).picurl1;
                String picurl2 = list.get(position).picurl2;
                String picurl3 = list.get(position).picurl3;

                // Each of the three thumbnails opens its own picture URL, joined to the fixed
                // server base, in the overlay and fades the background in. A null URL leaves the
                // tap without effect.
                if (view.getId() == R.id.oneImg) {
                    if (picurl1 != null) {
                        Log.d("tupiango", "onItemChildClick: " + picurl1);
                        PhotoView photoView = (PhotoView) view;
                        mInfo = photoView.getInfo();

                        Glide.with(context).load("http://203.0.113.10:8080" + picurl1).into(mPhotoView);

                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);

                    }

                } else if(view.getId() == R.id.textFourfq || view.getId() == R.id.msgSrcfq){
                    // If starting the call throws, CALL_PHONE is requested with request code 17.
                    phone = list.get(position).phone;
                    try {
                        callPhone();
                    } catch (Exception e) {
                        //没有拨号权限时申请权限
                        ActivityCompat.requestPermissions(getActivity(),new String[]
                                {"android.permission.CALL_PHONE"},17);
                    }


                } else if (view.getId() == R.id.twoImg) {
                    if (picurl2 != null) {
                        PhotoView photoView = (PhotoView) view;
                        mInfo = photoView.getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl2).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);

                    }

                } else if (view.getId() == R.id.threeImg) {
                    if (picurl3 != null) {
                        PhotoView photoView = (PhotoView) view;
                        mInfo = photoView.getInfo();
                        Glide.with(context).load("http://203.0.113.10:8080" + picurl3).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);

                    }

                } else if (view.getId() == R.id.oneImg22) {
                    // All three video views play the same vidurl of the item, and a null vidurl
                    // does nothing.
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
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // topView.getTop() is negative when the first row is partly scrolled off, for
                // example -120 when 120 px of it are hidden. With no children the previous values
                // are kept.
                if (recyclerView.getChildCount() > 0) {

                    //获取可视的第一个view
                    View topView = mLayoutManager.getChildAt(0);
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
        // Resets to page 1 and empties the list before fetching, so old rows vanish at once
        // instead of mixing with the new first page.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        Log.d("kbkbkb", "ZLFragment ---onRefresh上");
        initLocation();
    }

    List<KBBean> list = new ArrayList<>();

    private int pageNo = 1;
    private int pageSize = 20;
    private String mLat = "0";
    private String mLon = "0";

    private void initLocation() {
        Log.d("kbkbkb", "ZLFragment ---onRefresh中");

        // The spinner is shown for load-more requests as well, not only for pull-to-refresh.
        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        initData();

    }

    //获取数据
    private void initData() {
        Log.d("kbkbkb", "ZLFragment ---initData 走接口: ");

        if (!mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        KBBean bean = new KBBean();
        bean.pageNo = pageNo;
        // reqPage holds the page this request asked for; if a refresh sets pageNo back to 1 while
        // page 3 is still loading, the late page-3 answer is dropped in onNext.
        final int reqPage = pageNo;
        bean.pageSize = pageSize;
        bean.bussicode = "305";
        compositeDisposable.add(Api.getInstance().getApiService().getBussiByPage(bean).compose(new SimpleTransFormer<>(KBBean.class)).subscribeWith(new DisposableWrapper<List<KBBean>>() {
            @Override
            public void onNext(List<KBBean> listDate) {
                if (reqPage != pageNo) {
                    return;
                }
                mRefresh.setRefreshing(false);
                // A first-page answer clears the list again, dropping any rows added between the
                // refresh and this response.
                if (pageNo == 1) {
                    list.clear();
                    adapter.setNewData(list);
                }
                // A null result returns before any load-more state is updated.
                if (listDate == null) {
                    return;
                }
                if (listDate != null && listDate.size() > 0) {
                    Log.d("kbkbkb", "ZLFragment--initData onNext--- 加载数据: " + listDate.size());
                    list.addAll(listDate);
                    // A short page ends paging. For example 13 rows with pageSize 20 calls
                    // loadMoreEnd, while exactly 20 rows call loadMoreComplete, so the next scroll
                    // to the bottom asks for the page after.
                    if (listDate.size() < pageSize) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    // The empty placeholder is set only when the very first page comes back empty;
                    // an empty later page just ends paging.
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
                // Marks load-more as failed; pageNo steps back so the retry asks for the same page.
                if (reqPage == pageNo && pageNo > 1) {
                    pageNo--;
                }
                adapter.loadMoreFail();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the spinner once the stream has finished.
                mRefresh.setRefreshing(false);
            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void ivitWebView() {
    }
}
