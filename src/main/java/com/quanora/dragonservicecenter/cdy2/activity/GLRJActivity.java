/*
 * Lists the records that belong to the petid passed in the starting Intent, ten per page, with
 * pull-to-refresh and load-more through getShopList. Two buttons on each row send XGRJ with
 * validity "1" or "0", and a successful reply reloads everything from page 1. Tapping one of the
 * three pictures on a row opens a full-screen overlay: mBg fades in through the in animation and
 * mParent becomes visible. Closing hides mParent at once while mBg fades out, and the out
 * animation's listener hides mBg when the fade ends. The value pageNo is shared by refresh,
 * load-more and error handling.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import com.quanora.dragonservicecenter.api.ApiConstant;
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
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RJ_chaxun;
import com.quanora.dragonservicecenter.bean.RJ_chaxunone;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.adapter.GLRJAdapter;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.utils.SP;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

public class GLRJActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    GLRJAdapter adapter;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Fade-in and fade-out animations for the overlay background. onCreate sets each to 200 ms,
     * and every open and close reuses them.
     */
    AlphaAnimation in=new AlphaAnimation(0.0f,1.0f);
    AlphaAnimation out=new AlphaAnimation(1.0f,0.0f);
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    /**
     * This is overwritten with the info of the tapped thumbnail each time a picture opens in the
     * overlay.
     */
    Info mInfo;

    private int pageNo = 1;
    /**
     * onCreate replaces this with the "petid" extra, which is null if the Intent lacks it. The
     * value is sent with every page request.
     */
    private String petid ="";

    List<RJ_chaxunone> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is configured before setContentView inflates the layout.
        UltimateBarX.with(this)
                .fitWindow(false) //内容不适应窗口大小
                .color(Color.GRAY) //状态栏颜色
                .applyStatusBar();
        setContentView(R.layout.activity_glrj);
        // petid is read before onRefresh at the end of onCreate, so the first request already
        // carries it.
        petid =getIntent().getStringExtra("petid");
        Log.d("guanliriji", "onCreate: "+petid);
        ButterKnife.bind(this);
        in.setDuration(200);
        out.setDuration(200);
        // When an AlphaAnimation ends, the view's alpha goes back to full. Setting INVISIBLE at
        // the end keeps the background hidden after it fades out.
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
        // The adapter must already exist from initView, because onRefresh calls
        // adapter.setNewData.
        onRefresh();
    }

    private void initView() {
        mRefresh.setOnRefreshListener(this);

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GLRJAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number goes up before the fetch. In getShopList, onError lowers it
                // again so a retry asks for the same page.
                pageNo++;
                getShopList();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            @SuppressLint("CheckResult")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All three picture paths are read on every click, but only the srcxx branches use
                // them.
                String shopPic1= list.get(position).picurl1;
                String shopPic2= list.get(position).picurl2;
                String shopPic3= list.get(position).picurl3;
                // fbTxt sends validity "1" and tfTxt sends validity "0" for the same record id.
                // Either reply reloads the list from page 1.
                if (R.id.fbTxt == view.getId()) {
                    OpcNewInfo opcNewInfo=new OpcNewInfo();
                    opcNewInfo.id=list.get(position).id;
                    opcNewInfo.validity="1";
                    opcNewInfo.onlineSign= SP.getOnlingeSign();
                    compositeDisposable.add(Api.getInstance().getApiService().XGRJ(opcNewInfo)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(){
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onNext(String order_chaxun) {
                                    onRefresh();

                                }

                                @Override
                                public void onError(Throwable e) {

                                    super.onError(e);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            })
                    );
                }
                else if (R.id.tfTxt == view.getId()) {
                    OpcNewInfo opcNewInfo=new OpcNewInfo();
                    opcNewInfo.id=list.get(position).id;
                    opcNewInfo.validity="0";
                    opcNewInfo.onlineSign= SP.getOnlingeSign();
                    compositeDisposable.add(Api.getInstance().getApiService().XGRJ(opcNewInfo)
                            .compose(new SimpleTransFormer<>(String.class))
                            .subscribeWith(new DisposableWrapper<String>(){
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onNext(String order_chaxun) {
                                    onRefresh();

                                }

                                @Override
                                public void onError(Throwable e) {

                                    super.onError(e);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                }
                            })
                    );
                }
                else if (R.id.srcxx == view.getId()) {
                    // A row without a first picture ignores the tap, and the overlay stays closed.
                    if(shopPic1!=null){
                        Log.d("tupiango", "onItemChildClick: "+shopPic1);
                        // The clicked child view must really be a PhotoView. If it is not, this
                        // cast throws ClassCastException.
                        PhotoView photo= (PhotoView) view;
                        mInfo=photo.getInfo();
                        // The stored path is appended to ApiConstant.IMAGE_PATH, and the result is
                        // loaded into the overlay's PhotoView rather than the thumbnail.
                        Glide.with(GLRJActivity.this).load(ApiConstant.IMAGE_PATH + shopPic1).into(mPhotoView);
                        // The background fades in while the overlay container appears at once.
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                }
                else if (R.id.srcxx2 == view.getId()) {
                    if(shopPic2!=null){
                        Log.d("tupiango", "onItemChildClick: "+shopPic2);
                        PhotoView photo= (PhotoView) view;
                        mInfo=photo.getInfo();
                        Glide.with(GLRJActivity.this).load(ApiConstant.IMAGE_PATH +shopPic2).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                }
                else if (R.id.srcxx3 == view.getId()) {
                    if(shopPic3!=null){
                        Log.d("tupiango", "onItemChildClick: "+shopPic3);
                        PhotoView photo= (PhotoView) view;
                        mInfo=photo.getInfo();
                        Glide.with(GLRJActivity.this).load(ApiConstant.IMAGE_PATH + shopPic3).into(mPhotoView);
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
        // Every refresh restarts from page 1 with an empty list, and setNewData resets the
        // adapter's load-more footer.
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getShopList();
    }
    @SuppressLint("CheckResult")
    private void getShopList() {
        // The spinner is turned on for load-more fetches as well as for refreshes.
        if (mRefresh != null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }

        OpcNewInfo opcNewInfo=new OpcNewInfo();
        // Ten per page. onNext compares each reply with 10 to detect the last page.
        opcNewInfo.pageSize=10;
        opcNewInfo.pageNo=pageNo;
        opcNewInfo.petid=petid;
        opcNewInfo.onlineSign=SP.getOnlingeSign();
        compositeDisposable.add(Api.getInstance().getApiService().CXRJ(opcNewInfo)
                .compose(new SimpleTransFormer<>(RJ_chaxun.class))
                .subscribeWith(new DisposableWrapper<RJ_chaxun>(){
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(RJ_chaxun order_chaxun) {
                        // 分段打印，避免单条日志过长被截断
                        String json = new Gson().toJson(order_chaxun);
                        // The JSON is logged in pieces of 1991 characters. For example, 4500
                        // characters come out as 1991, then 1991, then the remaining 518 in the
                        // final Log.e.
                        while (json.length() > 1991) {
                            String sha = json.substring(0, 1991);
                            Log.e("guanliriji", sha);
                            json = json.substring(1991);
                        }
                        Log.e("guanliriji", json);
                        mRefresh.setRefreshing(false);
                        // A page 1 reply clears the list again, so it replaces anything appended
                        // since onRefresh cleared it.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        // A null reply returns without touching the footer, leaving the list empty
                        // when this was page 1.
                        if (order_chaxun == null) {
                            return;
                        }
                        // For example, a full page of 10 marks the load complete so more can be
                        // requested. A page of 6 is appended, marked complete and then ended, so
                        // no further page is asked for.
                        if (order_chaxun.list.size() > 0) {
                            list.addAll(order_chaxun.list);
                            adapter.loadMoreComplete();
                            if(order_chaxun.list.size()<10){
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // An empty page ends load-more. Only on page 1 does the toast also
                            // tell the user there is nothing to show.
                            adapter.loadMoreEnd();
                            if (pageNo == 1) {
                                ToastDialog.show(GLRJActivity.this, "目前没有会员");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                        Log.d("guanliriji", "onError: "+e);
                        mRefresh.setRefreshing(false);
                        // The footer offers a retry. pageNo steps back so the retry asks for the
                        // same page again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // The footer goes into its failed state even on page 1, where pageNo stays
                        // at 1.
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                })
        );
    }


    /**
     * guanbiImg and the enlarged image both close the overlay, and iv_left closes the screen.
     */
    @OnClick({R.id.guanbiImg,R.id.img,R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guanbiImg:
                // mParent disappears immediately. mBg plays the fade-out and is hidden by the out
                // listener once the fade ends.
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                break;
            case R.id.img:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
