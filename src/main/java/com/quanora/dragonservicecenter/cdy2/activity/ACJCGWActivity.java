/*
 * Shows a paged, searchable feed of diary records (pet id, head image, name, content and owner
 * user id) and the actions on each record: a full-screen image preview, a comment sheet, a present
 * ("reward") sheet with a top-up and payment flow, and a share sheet. Every feed load goes through
 * onRefresh and getShopList, which share pageNo, refreshCount and the list that the adapter
 * displays. The comment, present, top-up and share sheets are bottom sheets. The comment sheet is
 * built once in onCreate and the others are built on first use. Each sheet then reloads its data
 * from the Api service before it is shown. Field values such as pettid, czid, lbs, realPayMoney,
 * payStely and the share fields are set by one click and read by a later request.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.adapter.LbPayAdapter;
import com.quanora.dragonservicecenter.adapter.PresentListAdapter;
import com.quanora.dragonservicecenter.adapter.VideoCommentAdapter2;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.CWPLLBBean;
import com.quanora.dragonservicecenter.bean.CWPLLBBeanSm;
import com.quanora.dragonservicecenter.bean.DA_chaxunZR;
import com.quanora.dragonservicecenter.bean.DSBean;
import com.quanora.dragonservicecenter.bean.LB;
import com.quanora.dragonservicecenter.bean.LBList;
import com.quanora.dragonservicecenter.bean.Present;
import com.quanora.dragonservicecenter.bean.PresentList;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.YHBeanBig;
import com.quanora.dragonservicecenter.bean.YHBeanSmall;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.adapter.ACONEAdapter;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Activity is also the swipe-refresh listener, so a pull, a search submit, onResume and a sent
 * comment all reset the feed through the same onRefresh path.
 */
public class ACJCGWActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * The two fades are configured in onCreate to 200 ms. The fade-out hides the dark backdrop
     * only when it ends, so the backdrop stays visible for the whole fade.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    LinearLayoutManager mLayoutManager;
    ACONEAdapter adapter;
    Info mInfo;
    List<YHBeanSmall> list = new ArrayList<>();
    BottomSheetDialog bottomSheetDialog;
    EditText et_comment;
    RecyclerView rvComments;
    TextView tv_comment_number;
    VideoCommentAdapter2 commentAdapter;
    /**
     * This is the petid of the record whose comment sheet was opened last. It is read both when
     * loading comments and when posting one, so a comment is always sent to the record that was
     * last opened.
     */
    String pettid = "";
    /**
     * This is the adapter position of the last child view clicked. It is kept so that returning
     * from the request-99 screen can call MoveToPosition.
     */
    private int mPosition;
    ConstraintLayout conBig;
    /**
     * This is the owner user id of the record whose reward button was pressed last. reward() sends
     * it as the receiving user, so it must be set before a present is picked.
     */
    String czid="";
    private int lastPosition = 0;// 用来初始化列表第一个可见条目的位置
    private int lastOffset = 0;// 用来初始化列表的偏移位置
    /**
     * This is the 1-based page requested next. onRefresh resets it to 1, load-more increments it,
     * and a failed page load steps it back.
     */
    private int pageNo = 1;
    /**
     * This is a generation counter bumped by every onRefresh. Each request captures its value so
     * that responses from an older generation can be dropped.
     */
    private int refreshCount = 0;

    @Override
    protected void onResume() {
        // The feed is reloaded from page 1 every time the screen comes to the foreground,
        // including the first time after onCreate. By then initView has created the adapter that
        // onRefresh uses.
        onRefresh();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acjcgw);
        ButterKnife.bind(this);
        in.setDuration(200);
        out.setDuration(200);
        // Only onAnimationEnd acts. It makes the backdrop INVISIBLE after the fade-out, because
        // startAnimation alone would leave the view visible at full alpha once the animation
        // finished.
        out.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        // This prepares the full-screen PhotoView used by the image preview. The preview image is
        // scaled to fit inside the view with no cropping.
        mPhotoView.enable();
        //设置图片填充ScaleType,这里设置为FitCenter
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mRefresh.setOnRefreshListener(this);

        // The order matters. The comment sheet and the search listener are wired first, and
        // initView creates the adapter that onRefresh (called from onResume) needs.
        initCommentDialog();
        init();
        initView();
    }

    private void init() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard search action or a hardware Enter key both start a fresh search. The
                // condition sent to the server is read from et_search inside getShopList.
                // Returning true consumes the event, so the editor does not also handle it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onRefresh();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        View v2 = getCurrentFocus();
                        if (v2 != null) {
                            imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * This restores the scroll state recorded by the scroll listener. It first jumps to item n and
     * then places item lastPosition with its top at lastOffset pixels. For example, with
     * lastPosition 5 and lastOffset -120, item 5 sits with 120 px scrolled above the list top. A
     * value of -1 for n skips the restore.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        Log.d("tupiango", "MoveToPosition: "+n);
        if (n != -1) {
            mRecyclerView.scrollToPosition(n);
            ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 is the one used when opening the record detail screen from acImg. Any
        // result code brings the list back to where it was.
        if(requestCode==99){
            MoveToPosition(new LinearLayoutManager(this), rvGoods,mPosition);
        }
    }

    /**
     * This sets up the feed list. The adapter wraps the same list object that getShopList fills,
     * so adapter positions index directly into list in every click handler.
     */
    private void initView() {
        mRefresh.setOnRefreshListener(this);
        mLayoutManager=new LinearLayoutManager(this);
        rvGoods.setLayoutManager(mLayoutManager);
        adapter = new ACONEAdapter(list);

        // Load-more asks for the next page of 10. If the request fails, onError decrements pageNo
        // so the next attempt asks for the same page again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getShopList();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);

        // A tap on the item body opens the comment sheet for that record, the same as the fyTxt
        // child button.
        adapter.setOnClickListener(new ACONEAdapter.onAClickListener() {
            @Override
            public void itemOnClick(int position) {
                Log.d("dianji", "itemOnClick: ");
                pettid=list.get(position).petid;
                showComment();
            }
        });

        // A single handler routes all child-view clicks by view id. mPosition is recorded first,
        // so it always holds the last clicked row whichever button was hit.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition=position;
                if (R.id.acImg==view.getId()){
                    String petid=list.get(position).petid;
                    Intent intent=new Intent(ACJCGWActivity.this, ACRJActivity.class);
                    intent.putExtra("petid",petid);
                    startActivityForResult(intent,99);
                } else if (R.id.srcxx==view.getId()){
                    // The preview opens only when the record has a head image path. The path is
                    // relative and is prefixed with the fixed server host before Glide loads it.
                    if (list.get(position).pethead!=null){
                        Log.d("tupiango", "onItemChildClick: "+list.get(position).pethead);
                        // The clicked view is assumed to be a PhotoView, so the srcxx view in the
                        // item layout must be one or this cast throws ClassCastException.
                        PhotoView v = (PhotoView) view;
                        mInfo = v.getInfo();
                        Glide.with(ACJCGWActivity.this).load("http://203.0.113.10:8080"+list.get(position).pethead).into(mPhotoView);
                        mBg.startAnimation(in);
                        mBg.setVisibility(View.VISIBLE);
                        mParent.setVisibility(View.VISIBLE);
                    }
                }else if (R.id.fyTxt==view.getId()){
                    pettid=list.get(position).petid;
                    showComment();
                }else if (R.id.dsTxt==view.getId()){
                    // The owner id is stored before the sheet opens, because the present sheet's
                    // item click reads czid later, in reward().
                    czid=list.get(position).userid;
                    showPresentDialog();
                }else if (R.id.fxTxt==view.getId()){
                    // This passes the petid, head path, content and name. showFX turns them into
                    // the share page address, image address, text and title.
                    showFX(list.get(position).petid,list.get(position).pethead,list.get(position).petcontext,list.get(position).petname);
                }else if (R.id.grCenTxt==view.getId()){
                    SpaceActivity.start(ACJCGWActivity.this, list.get(position).userid);
                }
            }
        });

        // Each scroll state change stores the first visible child's adapter position and its top.
        // The top is negative when the item is partly scrolled off, for example -40 means 40 px
        // are hidden.
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no children, such as an empty list after a refresh, the previously saved
                // position and offset are left unchanged.
                if (recyclerView.getChildCount() > 0) {
                    View firstVisibleItemView = mLayoutManager.getChildAt(0);
                    lastOffset = firstVisibleItemView.getTop();
                    lastPosition = mLayoutManager.getPosition(firstVisibleItemView);
                    Log.d("tupiango", "addOnScrollListener: "+lastOffset+"--"+lastPosition);
                }else {
                    Log.d("tupiango", "addOnScrollListener: <0");
                }
            }
        });

        rvGoods.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        refreshCount++;
        list.clear();
        adapter.setNewData(list);
        getShopList();
    }

    /**
     * This requests page pageNo of 10 records that match the search text. It appends the results
     * to list, or replaces list when pageNo is 1, and drives the adapter's load-more state.
     */
    private void getShopList() {
        // The spinner is shown for load-more pages too, not just pulls. It is turned off in
        // onNext, onError and onFinish.
        if (mRefresh!=null){
            if (!mRefresh.isRefreshing()){
                mRefresh.setRefreshing(true);
            }
        }
        final OpcNewInfo opcNewRequest = new OpcNewInfo();
        opcNewRequest.onlineSign= SP.getOnlingeSign();
        // An empty search box sends an empty condition.
        opcNewRequest.condition=et_search.getText().toString();
        opcNewRequest.pageSize=10;
        opcNewRequest.pageNo=pageNo;
        // This captures the generation at request time. For example, if a page-3 request starts
        // with the value 2 and the user then pulls to refresh (making it 3), the page-3 response
        // and error are both dropped.
        final int requestRefresh = refreshCount;
        compositeDisposable.add(Api.getInstance().getApiService().CXDA_YH(opcNewRequest).compose(new SimpleTransFormer<YHBeanBig>(YHBeanBig.class)).subscribeWith(new DisposableWrapper<YHBeanBig>() {


            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(YHBeanBig response) {
                // A stale response is discarded before touching the list, so it cannot append old
                // results onto a newer search.
                if (requestRefresh != refreshCount) {
                    return;
                }

                // The response is logged as JSON in 1994-character pieces. i stays 0 while json is
                // cut down after each piece, so a 5000-character string logs as 1994, 1994 and
                // then 1012 characters.
                String json = new Gson().toJson(response);
                for(int i=0; i<json.length();){
                    if(json.length()>i+1994){
                        Log.e("cxda007",json.substring(i,i+1994));
                        json=json.substring(i+1994);
                    }else{
                        Log.e("cxda007",json);
                        break;
                    }
                }
                // This stops the spinner.
                mRefresh.setRefreshing(false);
                // The first page replaces whatever is shown, even though onRefresh already cleared
                // it.
                if (pageNo==1){
                    list.clear();
                    adapter.setNewData(list);
                }
                if (response==null){
                    return;
                }else {
                    // A non-empty page is appended. A page shorter than the page size of 10 is
                    // treated as the last one. For example, 23 records arrive as 10, 10 and 3, and
                    // the third page ends load-more.
                    if (response.list.size()>0){
                        list.addAll(response.list);
                        adapter.loadMoreComplete();
                        if (response.list.size()<10){
                            adapter.loadMoreEnd();
                        }
                    }else {
                        // An empty page ends load-more. The "no more diaries" toast is shown only
                        // when the very first page is empty, meaning the search matched nothing.
                        adapter.loadMoreEnd();
                        if (pageNo==1){
                            ToastDialog.show(ACJCGWActivity.this, "目前没有更多日记");
                        }
                    }
                }
                // A single full notify is issued after any list change, because addAll modifies
                // the list behind the adapter's back.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.d("denglugo9211", "onError: "+t);
                if (requestRefresh != refreshCount) {
                    return;
                }
                // A failed load-more page is rolled back so a retry asks for the same page. Page 1
                // is never decremented below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                mRefresh.setRefreshing(false);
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

    /**
     * One handler serves all the fixed buttons on the screen. The cases for scjcTxt, scjcTxt3 and
     * tv_lm call finish() after starting the next screen, so this screen leaves the back stack.
     * The other navigations keep it.
     */
    @OnClick({R.id.cw120Txt,R.id.scjcTxt,R.id.iv_left,R.id.llmTxt,R.id.gwfbImg,R.id.tc_yc77,R.id.tv_477,R.id.guanbiImg,R.id.img,R.id.scjcTxt3,R.id.tv_lm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tc_yc77:
                // This opens YCActivity with fixed tradecode and goodsorgid extras.
                Intent intent1 = new Intent(this,YCActivity.class);
                intent1.putExtra("tradecode", "100001");
                intent1.putExtra("goodsorgid", "1101000001");

                startActivity(intent1);
                break;
            // Before publishing, the server is asked whether the user already has a record. A
            // response with no petid sends the user to WSXXActivity with cishu set to "diyi".
            // Otherwise the user goes straight to FBRJActivity.
            case R.id.gwfbImg: //发布
                OpcNewInfo opcNewRequest = new OpcNewInfo();
                opcNewRequest.onlineSign = SP.getOnlingeSign();

                compositeDisposable.add(Api.getInstance().getApiService().CXDA_ZR(opcNewRequest).compose(new SimpleTransFormer<DA_chaxunZR>(DA_chaxunZR.class)).subscribeWith(new DisposableWrapper<DA_chaxunZR>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(DA_chaxunZR response) {
                        String json = new Gson().toJson(response);
                        for(int i=0; i<json.length();){
                            if(json.length()>i+1994){
                                Log.e("cxda007",json.substring(i,i+1994));
                                json=json.substring(i+1994);
                            }else{
                                Log.e("cxda007",json);
                                break;
                            }
                        }
                        if (response.petid==null){
                            Intent actintent=new Intent(ACJCGWActivity.this, WSXXActivity.class);
                            actintent.putExtra("cishu","diyi");
                            startActivity(actintent);
                        }else {
                            Intent actintent=new Intent(ACJCGWActivity.this, FBRJActivity.class);
                            startActivity(actintent);
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("cxda007", "onError: "+t);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));


                break;
            // The close button and a tap on the preview image both fade the backdrop out. The
            // preview container is hidden at once, while the backdrop is hidden by the fade-out
            // listener.
            case R.id.guanbiImg:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                break;
            case R.id.img:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                break;
            case R.id.tv_lm:
                startActivity(new Intent(this, LHomeActivity.class));
                finish();
                break;
            case R.id.scjcTxt:
                startActivity(new Intent(ACJCGWActivity.this, SCJC_GWActivity.class));
                finish();
                break;
            case R.id.scjcTxt3:
                startActivity(new Intent(ACJCGWActivity.this, LMoreActivity.class));
                finish();
                break;
            case R.id.llmTxt:
                startActivity(new Intent(ACJCGWActivity.this, NewWMActivity2.class));
                break;
            case R.id.cw120Txt:
                // shouldLogin2 returning true stops the navigation. tv_477 does the same with
                // shouldLogin.
                if  (NetStarUtils.shouldLogin2(this))return;
                startActivity(new Intent(ACJCGWActivity.this, CW120Activity.class));

                break;
            case R.id.tv_477:
                if  (NetStarUtils.shouldLogin(this))return;
                // This opens the join screen with fwlaizi set to "pingtai".
                Intent i = new Intent(this, JoinOpcActivity2Cdy.class);
                i.putExtra("fwlaizi","pingtai");
                startActivity(i);
                break;
            default:
                break;
        }
    }


    /**
     * This builds the comment sheet once. The views are looked up in its layout, and the adapter
     * is bound to dialogList, which showComment refills in place.
     */
    private void initCommentDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_video_comments);

        tv_comment_number = bottomSheetDialog.findViewById(R.id.tv_number);
        rvComments = bottomSheetDialog.findViewById(R.id.rv_comment);
        et_comment = bottomSheetDialog.findViewById(R.id.et_comment);
        conBig=bottomSheetDialog.findViewById(R.id.conBig);

        commentAdapter = new VideoCommentAdapter2(dialogList);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(commentAdapter);

        // This keeps the layout's original top padding so showComment can toggle it on and off.
        padding = rvComments.getPaddingTop();

        bottomSheetDialog.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // Blank input only shows a prompt. Non-empty text is sent for the current pettid.
        bottomSheetDialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = et_comment.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastDialog.show(ACJCGWActivity.this, "请输入评论内容");

                } else {
                    sendComment(comment);
                }
            }
        });
    }

    /**
     * This is the comment list shared with commentAdapter. It is refilled in place so the adapter
     * always sees the same list object.
     */
    List<CWPLLBBeanSm> dialogList = new ArrayList<>();
    private int padding = 0;

    /**
     * This loads page 1 of up to 300 comments for pettid and then shows the sheet. The loading
     * dialog is passed to the wrapper, which handles it around the request.
     */
    private void showComment() {
        final LoadingDialog loadingDialog = LoadingDialog.show(ACJCGWActivity.this);
        OpcNewInfo opcNewRequest = new OpcNewInfo();
        opcNewRequest.onlineSign = SP.getOnlingeSign();
        opcNewRequest.petid=pettid;
        opcNewRequest.pageNo = 1;
        opcNewRequest.pageSize = 300;
        Log.d("cwpl", " showComment"+pettid);


        compositeDisposable.add(Api.getInstance().getApiService().CWPLLB(opcNewRequest).compose(new SimpleTransFormer<CWPLLBBean>(CWPLLBBean.class)).subscribeWith(new DisposableWrapper<CWPLLBBean>(loadingDialog) {
            @Override
            public void onNext(CWPLLBBean cwCLMXbean) {
                GsonCdy.gsonCdy("cwpl", cwCLMXbean);
                // The count label is the number of comments returned, so it reads at most 300.
                tv_comment_number.setText(cwCLMXbean.commentlist.size() + "");
                // More than 8 comments gets the original padding applied at both top and bottom.
                // For example, 9 comments are padded and 8 are not.
                if (cwCLMXbean.commentlist.size() > 8) {
                    rvComments.setPadding(0, padding, 0, padding);
                } else {
                    rvComments.setPadding(0, 0, 0, 0);
                }
                dialogList.clear();
                dialogList.addAll(cwCLMXbean.commentlist);
                commentAdapter.notifyDataSetChanged();
                // The sheet is shown only if it is not already open. This lets sendComment call
                // showComment again without reopening the sheet.
                if (!bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.show();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.d("cwpl", "onError: "+t);
            }
        }));
    }


    /**
     * This posts the comment for pettid. On success it clears the input, reloads the comment list
     * into the open sheet, and refreshes the feed from page 1.
     */
    private void sendComment(String comment) {
        final LoadingDialog loadingDialog = LoadingDialog.show(ACJCGWActivity.this);
        OpcNewInfo opcNewRequest = new OpcNewInfo();
        opcNewRequest.petid=pettid;
        opcNewRequest.onlineSign = SP.getOnlingeSign();
        opcNewRequest.commcontext=comment;

        compositeDisposable.add(Api.getInstance().getApiService().TJPL(opcNewRequest).compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(loadingDialog) {
            @Override
            public void onNext(String o) {
                Log.d("cwpl", "onNext: 评论成功");
                et_comment.setText("");
                showComment();
                onRefresh();

            }
        }));
    }

    /**
     * This is created lazily by showPresentDialog and reused afterwards.
     */
    BottomSheetDialog presentDialog;

    /**
     * The sheet's views and adapter are built only on first call. Every call then reloads the
     * present list, and getPresentList shows the sheet when the data arrives.
     */
    private void showPresentDialog() {
        if (presentDialog == null) {
            presentDialog = new BottomSheetDialog(this);
            presentDialog.setContentView(R.layout.sheet_present);
            //添加下面的代码实现底部弹出框背景透明
            Window window = presentDialog.getWindow();
            if (window != null) {
                window.setDimAmount(0);
                View view = window.findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent);
                }
            }
            rvPresent = presentDialog.findViewById(R.id.rv_present);
            tv_last_money = presentDialog.findViewById(R.id.tv_last_money);
            // The pay button switches to the top-up sheet and closes this one.
            presentDialog.findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLBDialog();
                    presentDialog.dismiss();
                }
            });
            // A horizontal grid with 2 rows means presents fill top-to-bottom, then left-to-right.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
            rvPresent.setLayoutManager(gridLayoutManager);

            presentListAdapter = new PresentListAdapter(presentList);
            presentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking a present sends it immediately. There is no confirmation step, and
                    // the present's price string is sent as the amount.
                    Present present = presentList.get(position);
                    Log.d("meihugo", "presentListAdapter onItemClick: ");
                    reward(present.id, present.price);
                }
            });
            rvPresent.setAdapter(presentListAdapter);
        }
        getPresentList();


    }


    /**
     * This sends the present to czid with its price as starlightcnt. On success the balance
     * returned by the server replaces the one shown in the present sheet.
     */
    private void reward(String pesentId, String price) {
        LoadingDialog loadingDialog = LoadingDialog.show(ACJCGWActivity.this);//加载框的
        final RequestBean requestBean = new RequestBean();
        requestBean.petuserid= czid;
        requestBean.presentid = pesentId;
        requestBean.starlightcnt = price;
        compositeDisposable.add(Api.getInstance().getApiService().DSCW(requestBean).compose(new SimpleTransFormer<DSBean>(DSBean.class)).subscribeWith(new DisposableWrapper<DSBean>(loadingDialog) {
            @Override
            public void onNext(DSBean dsBean) {
                Log.d("dashang", "reward打赏onNext:" + dsBean);
                tv_last_money.setText(dsBean.lbcnt);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.d("dashang", "reward打赏onError" + t);
            }
        }));

    }

    RecyclerView rvPresent;
    PresentListAdapter presentListAdapter;
    List<Present> presentList = new ArrayList<>();
    TextView tv_last_money;



    /**
     * The list is emptied and notified before the request, so stale presents never show during
     * loading. onNext then appends, updates the balance label and shows the sheet, so the sheet
     * opens only after a successful load.
     */
    private void getPresentList() {
        presentList.clear();
        presentListAdapter.notifyDataSetChanged();
        LoadingDialog loadingDialog = LoadingDialog.show(ACJCGWActivity.this);//加载框的
        final RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getPresentList(requestBean).compose(new SimpleTransFormer<PresentList>(PresentList.class)).subscribeWith(new DisposableWrapper<PresentList>(loadingDialog) {
            @Override
            public void onNext(PresentList presentList) {
                // This refers to the outer field by qualified name, because the callback parameter
                // presentList shadows it.
                ACJCGWActivity.this.presentList.addAll(presentList.prsentList);
                presentListAdapter.notifyDataSetChanged();
                tv_last_money.setText(presentList.lbcnt);
                presentDialog.show();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }));

    }


    /**
     * This is created lazily by showLBDialog and reused afterwards.
     */
    BottomSheetDialog lbDialog;
    RecyclerView rvLb;
    /**
     * This is the top-up item count chosen in the top-up sheet. It is read later by rechargeLb,
     * together with realPayMoney and payStely.
     */
    private String lbs;
    LbPayAdapter lbListAdapter;
    List<LB> lbList = new ArrayList<>();
    TextView tv_last_lb;

    /**
     * This builds the top-up sheet on first use, then reloads its items on every call.
     * selectLbGoods shows the sheet once they arrive.
     */
    private void showLBDialog() {
        if (lbDialog == null) {
            lbDialog = new BottomSheetDialog(this);
            lbDialog.setContentView(R.layout.sheet_lb_pay);
            lbDialog.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lbDialog.dismiss();
                }
            });
            Window window = lbDialog.getWindow();
            if (window != null) {
                View view = window.findViewById(R.id.design_bottom_sheet);
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent);
                }
            }
            rvLb = lbDialog.findViewById(R.id.rv_lb);
            tv_last_lb = lbDialog.findViewById(R.id.tv_last_money);

            rvLb.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
            lbListAdapter = new LbPayAdapter(lbList);
            lbListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The choice is stored for rechargeLb. The price string is parsed as a double,
                    // so a non-numeric price throws NumberFormatException here.
                    lbs = lbList.get(position).lbcnt;
                    realPayMoney = Double.parseDouble(lbList.get(position).price);
                    lbDialog.dismiss();
                    showPayDialog();
                }
            });
            rvLb.setAdapter(lbListAdapter);
        }

        // The sheet is shown from selectLbGoods' onNext, not here.
        selectLbGoods();
    }


    /**
     * This holds the current pay dialog, so both of its buttons can dismiss it.
     */
    private Dialog payDialog;
    private double realPayMoney = 0;//实际付款

    private int payStely = 2;//0  支付宝
    private String murl = "";//地址
    private String imgUrl="";
    private String msTxt="";
    private String mtitle="";

    /**
     * This opens the pay dialog for the amount chosen in the top-up sheet, formatted with two
     * decimals. For example, 6 shows as "6.00" and 12.5 as "12.50". The method-picker callback
     * only records the chosen type in payStely.
     */
    private void showPayDialog() {
        payDialog = CustomDialog.PayDialog(ACJCGWActivity.this, new DecimalFormat("0.00").format(realPayMoney), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 2 the order is started only when the required client package is
                // installed, and otherwise only a toast is shown. Any other type starts the order
                // directly.
                if (payStely == 2) {
                    if (isWeixinAvilible()) {
                        rechargeLb();
                        payDialog.dismiss();
                    } else {
                        ToastDialog.show(ACJCGWActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    rechargeLb();
                    payDialog.dismiss();
                }

            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int type) {
                payStely = type;
            }
        });

    }


    /**
     * This works like getPresentList. It clears the items first, reloads them, updates the balance
     * label and shows the top-up sheet on success.
     */
    private void selectLbGoods() {
        lbList.clear();
        lbListAdapter.notifyDataSetChanged();
        LoadingDialog loadingDialog = LoadingDialog.show(ACJCGWActivity.this);//加载框的
        final RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().selectLbGoods(requestBean).compose(new SimpleTransFormer<LBList>(LBList.class)).subscribeWith(new DisposableWrapper<LBList>(loadingDialog) {
            @Override
            public void onNext(LBList lbList) {
                // This refers to the outer field by qualified name, because the callback parameter
                // lbList shadows it.
                ACJCGWActivity.this.lbList.addAll(lbList.Lblist);
                lbListAdapter.notifyDataSetChanged();
                tv_last_lb.setText(lbList.lbcnt);
                lbDialog.show();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }));

    }

    /**
     * This scans all installed packages for the exact package name com.tencent.mm and returns true
     * on the first match. It returns false when the list is null or has no match.
     */
    public boolean isWeixinAvilible() {
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This creates a top-up order from lbs, realPayMoney and payStely, with osFlag "1". The
     * returned string is handed to the payment helper that matches payStely.
     */
    private void rechargeLb() {
        LoadingDialog loadingDialog = LoadingDialog.show(ACJCGWActivity.this);//加载框的
        final RequestBean requestBean = new RequestBean();
        requestBean.lbs = lbs;
        requestBean.amount = realPayMoney;
        requestBean.payType = payStely;
        requestBean.osFlag = "1";
        compositeDisposable.add(Api.getInstance().getApiService().rechargeLb(requestBean).compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(loadingDialog) {
            @Override
            public void onNext(String s) {
                // Only types 0 and 2 have a payment path. For any other value the order is created
                // but no payment starts.
                switch (payStely) {
                    case 0:
                        PayUtils.aliPay(ACJCGWActivity.this, s, new PayUtils.PayResultListence() {
                            @Override
                            public void patResukt(String resultStatus) {
                                // A success toast is shown only for this exact result status. Any
                                // other status is ignored silently.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastDialog.show(ACJCGWActivity.this, "支付成功");
                                }
                            }
                        });
                        break;
                    case 2:
                        PayUtils.weixinPay(ACJCGWActivity.this, s, "", new PayUtils.PayResultListence() {
                            @Override
                            public void patResukt(String resultStatus) {
                                // This path treats status "0" as success. The toast is the only
                                // feedback, and the feed is not refreshed here.
                                if (TextUtils.equals(resultStatus, "0")) {
                                    ToastDialog.show(ACJCGWActivity.this, "支付成功");
                                }
                            }
                        });
                        break;
                }
            }
        }));

    }




    /**
     * 分享
     */
    public void showFX(String furl,String weburl,String titika,String biaoti){
        // This stores the share fields read by every share button and by copy-link. The first
        // argument is the record's petid, appended to the fixed share page address, and the second
        // is its head path, prefixed with the image host.
        murl="http://petdiary.example/webStore/html/petDiary.html?petid="+furl;
        imgUrl="http://203.0.113.10:8080"+weburl;
        msTxt=titika;
        mtitle=biaoti;
        showShare();
    }

    /**
     * This builds the share sheet on first use and shows it only if it is not already visible. The
     * fields set in showFX are read when a button is pressed, not now.
     */
    public void showShare() {
        if (shareDialog==null){
            Log.d("sharego", "shareDialog==null初始化分享页面 ");
            initShareDialog();
        }
        if (!shareDialog.isShowing()){
            Log.d("sharego", "shareDialog!=null显示出来 ");
            shareDialog.show();
        }

    }
    BottomSheetDialog shareDialog;
    /**
     * This builds the share sheet. Each platform button shares using the current murl, imgUrl,
     * msTxt and mtitle and then closes the sheet.
     */
    private void initShareDialog() {
        Log.d("redgo", "initShareDialog: 分享页面");
        Log.d("sharego", "初始化分享页面 shareDialog");
        shareDialog=new BottomSheetDialog(ACJCGWActivity.this);
        shareDialog.setContentView(R.layout.dialog_video_sharered);
        shareDialog.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWB();
                shareDialog.dismiss();
            }
        });
        // The page address is copied as plain text. The success toast needs a clipboard manager,
        // but the sheet closes either way.
        shareDialog.findViewById(R.id.iv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", murl);
                // 将ClipData内容放到系统剪贴板里。
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                    ToastDialog.show(ACJCGWActivity.this,"复制成功");
                }
                shareDialog.dismiss();
            }
        });
    }

    /**
     * QZone gets the link as a title URL plus site name and site URL, and share type 4.
     */
    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mtitle);
        sp.setText(msTxt);
        sp.setTitleUrl(murl);
        sp.setImageUrl(imgUrl);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://petdiary.example/");
        sp.setShareType(4);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    /**
     * QQ takes the link as a title URL and sets no share type.
     */
    private void showShareQQ() {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mtitle);
        sp.setTitleUrl(murl);
        sp.setText(msTxt);
        sp.setImageUrl(imgUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * Weibo, WeChat Moments and WeChat take the link through setUrl with share type 4.
     */
    private void showShareWB() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mtitle);
        sp.setUrl(murl);
        sp.setText(msTxt);
        sp.setImageUrl(imgUrl);
        sp.setShareType(4);
        Platform wxMoments = ShareSDK.getPlatform(SinaWeibo.NAME);
        wxMoments.share(sp);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mtitle);
        sp.setUrl(murl);
        sp.setText(msTxt);
        sp.setImageUrl(imgUrl);
        sp.setShareType(4);
        Platform wxMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wxMoments.share(sp);
    }

    /**
     * This is the only share path with a result listener. The listener only logs completion, error
     * or cancel and gives the user no feedback.
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mtitle);
        sp.setUrl(murl);
        sp.setText(msTxt);
        sp.setImageUrl(imgUrl);
        sp.setShareType(4);
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        Log.d("sharego", " 分享事件回调");
        PlatformActionListener ff=new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("sharego", "onComplete ----> " + " 分享成功");
                Log.e("sharego", "onComplete ----> " + " 分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("sharego", "onError ----> " + " 分享失败"+throwable.getStackTrace().toString());
                Log.d("sharego", "onError ----> " + " 分享失败"+throwable.getMessage());
                Log.e("sharego", "onError ----> " + " 分享失败"+throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("sharego", "onCancel ----> " + " 分享取消");
                Log.e("sharego", "onCancel ----> " + " 分享取消");
            }
        };
        weChat.setPlatformActionListener(ff);
        weChat.share(sp);
    }
}
