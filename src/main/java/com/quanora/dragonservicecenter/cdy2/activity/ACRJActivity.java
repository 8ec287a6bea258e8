/*
 * Shows a paged list of records for the petid passed in the launching intent, fetched ten per page
 * through the CXRJ call, with pull-to-refresh and load-more paging. Tapping one of a row's three
 * pictures loads it into a full-screen zoomable PhotoView over a fading background, and a close or
 * image tap fades it out again. pageNo and list are shared by onRefresh, the load-more listener
 * and the response callbacks, and the adapter is built in initView, which has to run before the
 * first onRefresh.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RJ_chaxun;
import com.quanora.dragonservicecenter.bean.RJ_chaxunone;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.adapter.CXRJAdapter;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.utils.SP;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class ACRJActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;

    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;

    CXRJAdapter adapter;
    /**
     * Fade-in and fade-out for the picture overlay background; both get a 200 ms duration in
     * onCreate.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    Info mInfo;


    /**
     * 1-based page number sent with each request.
     */
    private int pageNo = 1;

    private String petid="";
    /**
     * The same instance is given to the adapter and to setNewData, and responses append to it
     * before notifyDataSetChanged.
     */
    List<RJ_chaxunone> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBarX.with(this)
                .fitWindow(false)
                .color(Color.GRAY)
                .applyStatusBar();
        setContentView(R.layout.activity_acrj);
        // Replaces the empty default with null when the intent carries no "petid" extra.
        petid=getIntent().getStringExtra("petid");
        ButterKnife.bind(this);

        in.setDuration(200);
        out.setDuration(200);
        // The background is hidden only when the fade-out ends, so it stays on screen while it
        // fades.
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
        mRefresh.setOnRefreshListener(this);

        initView();

        // Runs after initView because onRefresh calls setNewData on the adapter.
        onRefresh();
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CXRJAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before fetching; onError steps it back if that page
                // fails.
                pageNo++;
                getShopList();
                Log.d("cw120cw", "CYFragment ---initView");

            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared list, so each row's three picture paths are read
                // from the item under the tap.
                String url1=list.get(position).picurl1;
                String url2=list.get(position).picurl2;
                String url3=list.get(position).picurl3;
                int id = view.getId();
                //要缩放的时候
                if (R.id.srcxx== id) {
                        if(url1!=null) {
                        Log.d("tupiango", "onItemChildClick: "+url1);
                        PhotoView pht = (PhotoView) view;
                        mInfo = pht.getInfo();
                        Glide.with(ACRJActivity.this)
                                .load("http://203.0.113.10:8080"+url1)
                                .into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                }else if (R.id.srcxx2 == id) {
                    if(url2!=null) {
                        Log.d("tupiango", "onItemChildClick: "+url2);
                        PhotoView pht = (PhotoView) view;
                        mInfo = pht.getInfo();
                        Glide.with(ACRJActivity.this)
                                .load("http://203.0.113.10:8080"+url2)
                                .into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }

                }else if (R.id.srcxx3 == id) {
                    if(url3!=null) {
                        Log.d("tupiango", "onItemChildClick: "+url3);
                        PhotoView pht = (PhotoView) view;
                        mInfo = pht.getInfo();
                        Glide.with(ACRJActivity.this)
                                .load("http://203.0.113.10:8080"+url3)
                                .into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }

                }
            }
        });


        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and shows an empty list before fetching, so old rows vanish at
        // once.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getShopList();
    }


    private void getShopList() {
        // Load-more requests also turn the spinner on, since they go through this method too.
        if (mRefresh != null && !mRefresh.isRefreshing()){
            mRefresh.setRefreshing(true);
        }
        OpcNewInfo info = new OpcNewInfo();
        // Must match the 10 in the end-of-data check in onNext.
        info.pageSize = 10;
        info.pageNo = pageNo;
        info.petid=petid;
        info.onlineSign = SP.getOnlingeSign();

        compositeDisposable.add(
                Api.getInstance().getApiService()
                        .CXRJ(info)

                        .compose(new SimpleTransFormer<>(RJ_chaxun.class))
                        .subscribeWith(new DisposableWrapper<RJ_chaxun>() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onNext(RJ_chaxun homePageBean) {
                                String larger=new Gson().toJson(homePageBean);
                                // Logs the JSON in chunks of 1991 characters; a 4000-character
                                // string logs 1991, 1991, then 18.
                                for (;larger.length()>1991; larger=larger.substring(1991)) {
                                    Log.e("guanliriji",larger.substring(0,1991));
                                }
                                Log.e("guanliriji",larger);
                                mRefresh.setRefreshing(false);

                                // Clears again on page 1, dropping anything added between the
                                // refresh and this response.
                                if (pageNo == 1) {
                                    list.clear();
                                    adapter.setNewData(list);
                                }

                                // A null body returns after the spinner is off, with the load-more
                                // state left unchanged.
                                if (homePageBean == null){
                                    return;
                                }
                                if (homePageBean.list.size() > 0) {
                                    list.addAll(homePageBean.list);

                                    adapter.loadMoreComplete();

                                    // A short page is the last one: 10 items keep load-more on, 7
                                    // items end it.
                                    if (homePageBean.list.size() < 10) {
                                        /**
                                         * 数据加载完毕
                                         */
                                        adapter.loadMoreEnd();
                                    }

                                } else {
                                    adapter.loadMoreEnd();
                                    // Only an empty first page shows the no-content layout; an
                                    // empty later page just ends load-more.
                                    if (pageNo == 1) {
                                        adapter.setEmptyView(R.layout.zwnr_layout);
                                    }
                                }

                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.d("guanliriji", "onError: "+e);
                                mRefresh.setRefreshing(false);
                                // Shows the adapter's load-failure footer; a failed later page
                                // steps pageNo back so a retry asks for it again.
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                adapter.loadMoreFail();
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the spinner again here, whichever of onNext or onError
                                // ran.
                                mRefresh.setRefreshing(false);
                            }
                        })
        );
    }
    @OnClick({R.id.guanbiImg, R.id.img, R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.guanbiImg:
            case  R.id.img:
                // The overlay hides at once while the background fades, and the out listener sets
                // the background invisible at the end.
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                break;
            case R.id.iv_left:    //返回键
                finish();
                break;
        }
    }
}
