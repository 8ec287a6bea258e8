/*
 * Runs a full-screen vertical feed of short videos next to a collapsible list of entries. Both are
 * loaded from the same video-list API, and tapping a list row reloads the feed filtered by that
 * row's work id. onCreate binds the views, fetches membership info, wires the list and the comment
 * dialog, then calls loadPlayList. That call fills mTCLiveInfoList, and initView builds a new
 * MyPagerAdapter in which every instantiated page owns its own TXVodPlayer. The page transformer
 * decides which player is current (mTXVodPlayer), and the ITXVodPlayListener callbacks hide covers
 * and restart playback. Per-page buttons reach API calls and bottom-sheet dialogs through an
 * OnItemBtnClick callback, and lifecycle methods pause, resume or stop players through
 * mTXVodPlayer and the adapter.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.longshi.SetStarUserInfoActivity;
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.activity.longshi.StarSearchActivity;
import com.quanora.dragonservicecenter.adapter.VideoCommentAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.PlayerInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.bean.VideoComment;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.bean.ZCount;
import com.quanora.dragonservicecenter.business.activity.BusinessHomeActivity;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.SCJCFragment;
import com.quanora.dragonservicecenter.cdy2.SQJDActivity;
import com.quanora.dragonservicecenter.cdy2.bean.MemBean;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.opc.adapter.OpcListAdapter3;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.utils.video.VideoDownloader;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.MsgListActivity;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the event listener for every TXVodPlayer it creates and as the refresh listener of the
 * swipe layout around rvGoods, so the player callbacks and onRefresh below are entered from those
 * components rather than from this class.
 */
public class SCJC_GWActivity extends BaseActivity implements ITXVodPlayListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag used by every TXLog and TXCLog call in this activity and in its pager adapter.
     */
    public static final String TAG = "LHomeActivity";

    /**
     * Per-page button contract keyed by pager position; a caller checks shouldLogin first and
     * drops the click when it returns true.
     */
    public interface OnItemBtnClick {

        void onShareClick(int position);

        void onZanClick(int position, String ispraise, String videoid);

        void onUserClick(int position, String starid);

        void onFollowClick(int position, String starid, String isconcern);

        void onCommentClick(int position);

        boolean shouldLogin();
    }

    private static final String ARG_SHOW_TEXT = "text";
    private View rootView;
    @BindView(R.id.rv_shop)
    RecyclerView rvGoods;
    @BindView(R.id.m_swipe_refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R.id.img)
    @SuppressLint("NonConstantResourceId")
    PhotoView mPhotoView;

    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);

    @BindView(R.id.hbRel)
    RelativeLayout hbRel;


    @BindView(R.id.recyRel)
    RelativeLayout recyRel;


    @BindView(R.id.bg)
    View mBg;


    @BindView(R.id.v_has_msg)
    View v_has_msg;


    /**
     * Filled by getIsOpcReg from the membership response; they start as "" so the scImg branch can
     * call equals on authstate before any response has arrived.
     */
    String dpbh = "";

    String qymc = "";
    String orgid = "";
    String tradecode = "";
    /**
     * roletype and authstate choose the scImg branch; authstate is only overwritten with a
     * non-empty value, so it is never null, while roletype and tradecode may become null if the
     * response leaves them out.
     */
    String roletype = "";
    String authstate = "";
    private String preuserid;
    /**
     * preuserid is read in getHYZCXX; starId is set there when that check passes.
     */
    private MemBean requestBean;
    private String fq;
    private String goodsorgid;
    private String zpttradecode;
    private String starId;
    private String auditstate;
    Info mInfo;

    @BindView(R.id.parent)
    View mParent;

    @BindView(R.id.container_pop)
    RelativeLayout container_pop;


    /**
     * Backing list of the vertical pager: getCount returns its size and a page's position is its
     * index. After the padding in loadPlayList and the doubling in onPageSelected, the same
     * TCVideoInfo object appears at several indexes, so a like or follow written into one entry is
     * seen by all of its copies.
     */
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList<>();

    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;

    Unbinder unbinder;

    /**
     * Views inside the comment bottom sheet, looked up once in initCommentDialog and reused by
     * showComment and sendComment.
     */
    TextView tv_comment_number;
    RecyclerView rvComments;

    /**
     * Created lazily by showShare on the first share click and reused afterwards.
     */
    BottomSheetDialog shareDialog;

    /**
     * Holds the last starVodLimit response whose vodLimitFlag was non-zero.
     */
    private VodLimitBean vodLimit;

    /**
     * Cover image of the page that last settled at offset 0, taken in transformPage; onPlayEvent
     * hides it once the current player has rendered its first frame.
     */
    private ImageView mIvCover;
    /**
     * Set in onPageSelected and reset to 0 when a new adapter is set; transformPage and the
     * download action read it.
     */
    private int mCurrentPosition;
    /**
     * Video view of the settled page, taken in transformPage; onPause, onResume and onDestroy
     * forward the lifecycle to it.
     */
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * The settled page's player, set in transformPage. It is null before the first page settles,
     * from a new adapter until its first page settles, and after onDestroy.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Replaced by initView on every successful loadPlayList, so it always belongs to the latest
     * feed.
     */
    private MyPagerAdapter mPagerAdapter;
    private int mInitTCLiveInfoPosition;

    private String laizi = "";
    private String jieshao = "";

    private String mAuthstate = "";
    private String mRoletype = "";
    private String zhengzhao = "";


    /**
     * False from onPause until onResume, so end-of-play and prepared events that arrive while the
     * screen is paused do not start playback again.
     */
    private boolean canPlay = true;
    private boolean onlyBack = false;


    /**
     * Page number for getShopList: onRefresh resets it to 1, load-more raises it before the
     * request, and a failed request lowers it again.
     */
    private int pageNo = 1;


    private double mLat = 0;

    private double mLon = 0;


    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.tv_user_info)
    TextView tv_user_info;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.iv_live_state)
    ImageView iv_live_state;
    @BindView(R.id.iv_user_head_1)
    ImageView iv_user_head_1;

    @BindView(R.id.tv_user_name_1)
    TextView tv_user_name_1;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;

    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.gysnameTxt)
    TextView gysnameTxt;
    @BindView(R.id.tv_star_value)
    TextView tv_star_value;
    @BindView(R.id.tv_funs_count)
    TextView tv_funs_count;
    @BindView(R.id.iv_star_code)
    ImageView ivCode;
    @BindView(R.id.scImg2)
    PhotoView scImg2;



    /**
     * Single ButterKnife click handler for the header and side buttons. Branches that call
     * NetStarUtils.shouldLogin or shouldLogin2 return as soon as that call reports true, so the
     * action only runs for a user who passes the check.
     */
    @OnClick({R.id.iv_left, R.id.sdgImg, R.id.iv_mine2
            , R.id.shouqiTxt, R.id.tv_477, R.id.scImg,
            R.id.cw120Txt, R.id.llmTxt, R.id.tc_yc77, R.id.newssImg, R.id.scjcTxt2, R.id.scjcTxt3, R.id.tv_lm
    })
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            // Reloads the list from page 1 and then toggles the list panel; the reload also runs
            // when this tap hides the panel.
            case R.id.sdgImg:
                Log.d("dahua", "onViewClicked: "+rvGoods.getVisibility());
                onRefresh();

                if (recyRel.getVisibility() == View.GONE) {
                    recyRel.setVisibility(View.VISIBLE);
                } else {
                    recyRel.setVisibility(View.GONE);
                }
                break;

            case R.id.cw120Txt:
                if (NetStarUtils.shouldLogin2(this)) {
                    return;
                }
                startActivity(new Intent(this, CW120Activity.class));
                break;

            case R.id.llmTxt:
                startActivity(new Intent(this,
                        NewWMActivity2.class));
                break;

            // Toggles the list panel only, without reloading it.
            case R.id.shouqiTxt:
                if (recyRel.getVisibility() == View.GONE) {
                    recyRel.setVisibility(View.VISIBLE);
                } else {
                    recyRel.setVisibility(View.GONE);
                }
                break;
            // Opens YCActivity with a fixed tradecode and goodsorgid instead of values from the
            // membership fields.
            case R.id.tc_yc77:
                Intent intent1 = new Intent(this, YCActivity.class);
                intent1.putExtra("tradecode", "100001");
                intent1.putExtra("goodsorgid", "1101000001");
                startActivity(intent1);


                break;
            case R.id.tv_477:
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }

                Intent intent = new Intent(SCJC_GWActivity.this, JoinOpcActivity2Cdy.class);
                intent.putExtra("fwlaizi", "pingtai");
                startActivity(intent);
                break;
            // Finishing right after starting LHomeActivity means Back from there does not return
            // to this screen; scjcTxt2 and scjcTxt3 below work the same way.
            case R.id.tv_lm:
                startActivity(new Intent(SCJC_GWActivity.this, LHomeActivity.class));
                finish();
                break;
            // Any roletype other than "1", including the initial "" before getIsOpcReg answers,
            // goes straight to jumpToRecorder2. For roletype "1": authstate "2" opens SQJDActivity
            // for result with request code 1, "1" and "5" show a toast, "3" checks tradecode, and
            // "6" or any other value does nothing.
            case R.id.scImg: {
                if ("1".equals(roletype)) {
                    if (authstate.equals("6")) {
                    } else if (authstate.equals("2")) {
                        startActivityForResult(new Intent(SCJC_GWActivity.this,
                                SQJDActivity.class), 1);

                    } else if (authstate.equals("1")) {
                        ToastDialog.show(this, "审核中");

                    } else if (authstate.equals("5")) {
                        ToastDialog.show(this, "您已被限制");

                    } else if (authstate.equals("3")) {

                        // The null check guards the equals call, since getIsOpcReg copies
                        // tradecode from the response as is. "100012fq" only shows a toast,
                        // "100019" gets the two-choice dialog from jumpToRecorder, and every other
                        // code gets the one-choice dialog from jumpToRecorder2.
                        if (tradecode != null && tradecode.equals("100012fq")) {
                            Toast.makeText(SCJC_GWActivity.this, "个人会员不能上传商品", Toast
                                    .LENGTH_SHORT).show();
                        } else {
                            if ("100019".equals(tradecode)) {
                                jumpToRecorder();
                            } else {
                                jumpToRecorder2();
                            }

                        }
                    }
                } else {
                    jumpToRecorder2();
                }

            }
            break;
            // With fq null or empty (null unless something assigns it), this opens the current
            // user's space from SP.getUserId; otherwise it only closes this screen.
            case R.id.iv_mine2: {
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }

                if (fq == null || fq.equals("")) {
                    SpaceActivity.start(this, SP.getUserId());
                } else {
                    finish();
                }

            }

            break;

            // Opens the search screen with where=more once the login check passes.
            case R.id.newssImg: {
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                Intent intent2 = new Intent(SCJC_GWActivity.this, StarSearchActivity.class);
                intent2.putExtra("where", "more");
                startActivity(intent2);

            }
            break;

            case R.id.scjcTxt2:
                startActivity(new Intent(this,
                        ACJCGWActivity.class));
                finish();
                break;
            case R.id.scjcTxt3:
                startActivity(new Intent(this,
                        LMoreActivity.class));
                finish();
                break;

        }

    }

    /**
     * Resets paging and clears the rows before fetching, so old rows vanish at once and the
     * response is treated as page 1. Called by the swipe gesture and by the sdgImg button.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getShopList();
    }

    /**
     * Row list shared with the list adapter: OpcListAdapter3 is built with this same list and
     * setNewData gets it back, so mutating it and calling notifyDataSetChanged is enough to
     * redraw.
     */
    List<TCVideoInfo> list = new ArrayList<>();

    /**
     * Fetches page pageNo of the video list filtered by mWorkidStr, with pageSize 5000, through
     * the same endpoint loadPlayList uses. Page 1 replaces the rows and later pages are appended.
     * A response with fewer than 10 items ends load-more: 7 items are appended and then
     * loadMoreEnd is called, while 12 items leave load-more open so reaching the bottom requests
     * pageNo 2.
     */
    private void getShopList() {
        // Only turns the spinner on when it is not already showing, since a swipe gesture has
        // started it already.
        if (mRefresh != null && !mRefresh.isRefreshing()) {
            mRefresh.setRefreshing(true);
        }
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.pageNo = pageNo;
        bean.pageSize = 5000;

        bean.workid = mWorkidStr;

        compositeDisposable.add(Api.getInstance().getApiService()
                .getVideoListTxPet(bean)
                .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(loadingDialog) {

                    @Override
                    public void onNext(@NonNull List<TCVideoInfo> b) {
                        mRefresh.setRefreshing(false);
                        GsonCdy.gsonCdy("wudifenghuo", b);
                        Log.d("youyicun", "onNext: " + pageNo + "--" + list.size() + "--" + b.size());
                        // Page 1 clears the rows here, before the null and size checks, so an
                        // empty first page leaves the list empty and shows the toast below.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setNewData(list);
                        }
                        if (b == null) {
                            return;
                        }
                        if (b.size() > 0) {
                            list.addAll(b);
                            adapter.loadMoreComplete();
                            if (b.size() < 10) adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreEnd();
                            if (pageNo == 1) ToastDialog.show(SCJC_GWActivity.this, "目前没有会员");
                        }
                        adapter.notifyDataSetChanged();

                    }

                    // Lowers pageNo back so the next load-more asks for the same page again: if
                    // page 3 fails, pageNo drops to 2 and the retry raises it to 3. A failed page
                    // 1 stays at 1.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRefresh.setRefreshing(false);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                        adapter.notifyDataSetChanged();

                    }

                    // Stops the spinner whether the stream completed or failed.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefresh.setRefreshing(false);
                    }
                }));

    }


    OpcListAdapter3 adapter;

    /**
     * Must run after ButterKnife.bind because it uses mRefresh and rvGoods. It sets up the list
     * adapter, its load-more paging and its row clicks.
     */
    private void initViewRe() {
        mRefresh.setOnRefreshListener(this);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OpcListAdapter3(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is bumped before fetching, so the next page is requested and onNext
                // appends it.
                pageNo++;
                getShopList();
                Log.d("cw120cw", "CYFragment ---initView");
            }
        }, rvGoods);
        // Tapping cnRel in a row uses that row's videoId as the work filter and reloads the feed;
        // loadPlayList then builds a new pager adapter, so the feed starts again at its first
        // page.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (R.id.cnRel == view.getId() ) {
                    String worksid = list.get(position).videoId;
                    mWorkidStr = worksid;
                    loadPlayList();
                }
            }
        });
        rvGoods.setAdapter(adapter);
    }

    /**
     * Keeps the display on while this window is visible by setting FLAG_KEEP_SCREEN_ON; a null
     * window is ignored.
     */
    public void ScreenUtils(Window window) {
        //防止锁屏
        if (window == null) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager
                .LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Order matters: status bar styling and the keep-screen-on flag come before setContentView,
     * and ButterKnife.bind must run before initViewRe and initCommentDialog touch the bound views.
     * The list is not fetched here; it stays empty until a swipe refresh or the sdgImg button.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UltimateBarX.with(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)       // 状态栏颜色
                .applyStatusBar();                  // 当前操作生效位置：状态栏

        ScreenUtils(this.getWindow());
        setContentView(R.layout.fragment_scjcgw);

        ButterKnife.bind(this);

        // getIsOpcReg and getHYZCXX both call getRegMemberInfo for the same user id; the first
        // fills the fields scImg reads, the second fills mRoletype and mAuthstate.
        getIsOpcReg();

        initViewRe();
        getHYZCXX();

        // The comment dialog is built before any page exists, so onCommentClick can call
        // showComment without checking for it.
        initCommentDialog();
        loadPlayList();

    }

    /**
     * Work id sent as workid by both loadPlayList and getShopList; it starts as "" and is replaced
     * when a list row is tapped.
     */
    private String mWorkidStr="";
    /**
     * 获取小视频直播列表-pet
     */
    private void loadPlayList() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.pageNo = 1;
        bean.pageSize = 5000;
        bean.workid = mWorkidStr;
        compositeDisposable.add(
                Api.getInstance().getApiService()
                        .getVideoListTxPet(bean)
                        .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                        .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(loadingDialog) {
                            @Override
                            public void onNext(List<TCVideoInfo> list) {
                               // Replaces the feed with the response. When fewer than 10 videos
                               // come back, the same list is appended six more times, so n videos
                               // become 7n pages: 3 videos give 21 pages, while 0 videos give 0
                               // pages plus the toast.
                               mTCLiveInfoList.clear();
                               mTCLiveInfoList.addAll(list);
                                int size = list.size();
                               if (size == 0){
                                   ToastDialog.show(SCJC_GWActivity.this, "暂无视频");
                               }
                                if(size < 10){
                                    mTCLiveInfoList.addAll(list);
                                    mTCLiveInfoList.addAll(list);
                                    mTCLiveInfoList.addAll(list);
                                    mTCLiveInfoList.addAll(list);
                                    mTCLiveInfoList.addAll(list);
                                    mTCLiveInfoList.addAll(list);
                                }
                                // Runs even for an empty result, so the pager gets a new adapter
                                // with no pages.
                                initView();
                            }

                            // On failure initView is not called, so the previous adapter and its
                            // players stay in place.
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                        })
        );
    }


    /**
     * Resumes the current page's player, not necessarily the one that raised the event;
     * onPlayEvent calls this after PLAY_EVT_PLAY_END.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * Sets up the pager and attaches a new adapter. Each call replaces the page-change listener
     * and the transformer, so repeated feed loads do not stack listeners.
     */
    private void initView() {
        // Keeps two pages on each side of the current one instantiated, so up to five pages and
        // five TXVodPlayer instances exist at once.
        mVerticalViewPager.setOffscreenPageLimit(2);

        mVerticalViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + i);
                // Any scroll of the feed hides the list panel.
                if (recyRel.getVisibility() == View.VISIBLE) {
                    recyRel.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                mCurrentPosition = position;

                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }

                // Reaching the second-to-last page appends the list to itself, doubling the page
                // count: with 21 pages, selecting index 19 gives 42. The adapter's
                // notifyDataSetChanged then makes the pager rebuild its live pages.
                if(position == mTCLiveInfoList.size()-2){
                    mTCLiveInfoList.addAll(mTCLiveInfoList);
                    if(mPagerAdapter != null){
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Called for every page on every scroll frame, but only acts on the page whose offset is
        // exactly 0, i.e. the settled page. It takes that page's cover and video view, resumes the
        // player at mCurrentPosition and makes it mTXVodPlayer, then pauses the players directly
        // above and below.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" +
                        mCurrentPosition);
                if (position != 0) {
                    return;
                }

                ViewGroup pagerLayout = (ViewGroup) page;

                mIvCover = pagerLayout.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = pagerLayout.findViewById(R.id.player_cloud_view);

                // Returns null when the page at that position has not been instantiated yet, in
                // which case the current player is left as it was.
                PlayerInfo info = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (info != null) {
                    info.vodPlayer.resume();
                    mTXVodPlayer = info.vodPlayer;
                }

                info = mPagerAdapter.findPlayerInfo(mCurrentPosition - 1);
                PlayerInfo info2 = mPagerAdapter.findPlayerInfo(mCurrentPosition + 1);
                if (info != null) {
                    info.vodPlayer.pause();
                }
                if (info2 != null) {
                    info2.vodPlayer.pause();
                }
            }
        });

        // Implements the per-page button callback; MyPagerAdapter's click handlers call it after
        // updating their own views.
        mPagerAdapter = new MyPagerAdapter(new SCJCFragment.OnItemBtnClick() {
            @Override
            public void onShareClick(int position) {
                // Stored in the video field because the share dialog buttons, created once, read
                // the shared item from there later.
                video = mTCLiveInfoList.get(position);
                // Sharing is refused while censorStatus is "onCensor" or "check" and when it is
                // "fail"; any other value, including null, opens the share dialog.
                if ("onCensor".equals(video.censorStatus) || "check".equals(video.censorStatus)) {
                    ToastDialog.show(SCJC_GWActivity.this, "视频正在审核中，暂不支持分享");
                } else if ("fail".equals(video.censorStatus)) {
                    ToastDialog.show(SCJC_GWActivity.this, "视频审核未通过，暂不支持分享");
                } else {
                    showShare();
                }
            }

            @Override
            public void onZanClick(int position, String ispraise, String videoid) {

                // The page handler has already toggled ispraise and the count, so state carries
                // the new value: "1" after a like, "0" after an unlike. The response body is not
                // used.
                RequestBean bean = new RequestBean();
                bean.worksId = videoid;
                bean.state = ispraise;
                Api.getInstance().getApiService().zWorks(bean)
                        .compose(new SimpleTransFormer<>(ZCount.class))
                        .subscribeWith(new DisposableWrapper<ZCount>() {
                            @Override
                            public void onNext(@NonNull ZCount bean) {
                            }
                        });


            }

            @Override
            public void onUserClick(int position, String starid) {
                Log.d("benkuigo", "onUserClick: " + starid);
                SpaceActivity.start(SCJC_GWActivity.this, starid);

            }

            // starid carries the video owner's userId and state the new isconcern value, which the
            // follow button in this file always sets to 1.
            @Override
            public void onFollowClick(int position, String starid, String isconcern) {
                RequestBean bean = new RequestBean();
                bean.starid = starid;
                bean.state = isconcern;
                Api.getInstance().getApiService().concernUser(bean).compose(new SimpleTransFormer<>(FriendsBean.class))
                        .subscribeWith(new DisposableWrapper<FriendsBean>() {
                            @Override
                            public void onNext(@NonNull FriendsBean bean) {
                            }
                        });

            }

            // Remembers the video id in vid so sendComment posts to the same video, then loads its
            // comments; showComment opens the dialog once they arrive.
            @Override
            public void onCommentClick(int position) {
                vid = mTCLiveInfoList.get(position).videoId;
                showComment();
            }

            // Returns true, after starting the needed screen, when there is no online sign (login)
            // or no video user info (profile setup); every caller stops its action on true.
            @Override
            public boolean shouldLogin() {
                if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                    LoginActivity.startForBack(SCJC_GWActivity.this);
                    return true;
                } else {
                    if (!SP.getHasVideoUserInfo()) {
                        startActivity(new Intent(SCJC_GWActivity.this, SetStarUserInfoActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });
        // Both are cleared before the new adapter is attached, so onPageSelected does not pause a
        // player of the previous adapter and transformPage starts the new feed from position 0.
        mCurrentPosition = 0;
        mTXVodPlayer = null;
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Builds the dialog on first use and avoids calling show on one that is already visible.
     */
    private void showShare() {
        if (shareDialog == null) {
            initShareDialog();
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    /**
     * Item picked by the last onShareClick; every share action and the copy-link button read it.
     */
    TCVideoInfo video;

    /**
     * Each platform button runs its share method and then dismisses the sheet. The copy-link
     * button builds the link from video.videoId and shows its toast only when a clipboard service
     * is available.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_video_share);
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
        shareDialog.findViewById(R.id.iv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label",
                        "http://videoshare.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
                if (cmb != null) {
                    cmb.setPrimaryClip(mClipData);
                    ToastDialog.show(SCJC_GWActivity.this, "复制成功");
                }
                shareDialog.dismiss();
            }
        });
        // Download reads the item at mCurrentPosition and the duration of mTXVodPlayer rather than
        // the video field; the two match when the sheet was opened from the page on screen.
        shareDialog.findViewById(R.id.iv_download_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCVideoInfo video = mTCLiveInfoList.get(mCurrentPosition);
                VideoDownloader downloader = new VideoDownloader(SCJC_GWActivity.this);
                downloader.setDuration(mTXVodPlayer.getDuration());
                downloader.downloadVideo(video);
                shareDialog.dismiss();
            }
        });
    }


    /**
     * QQ share: the video's title, description and cover, with the title linked to the video's web
     * page.
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setTitleUrl("http://videoshare.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setText(video.description);
        sp.setImageUrl(video.coverURL);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * QZone webpage share, with the app name as site name and the video's web page as the title
     * link.
     */
    private void showShareQZONE() {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setTitleUrl("http://videoshare.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://videoshare.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform weibo = ShareSDK.getPlatform(QZone.NAME);
        weibo.share(sp);
    }

    /**
     * WeChat mini-program share. The path embeds a JSON query built by concatenation: userId u1
     * and videoId v9 produce
     * share_query={"share_scene":"app","data":{"userId":"u1","vid":"v9","fbsource":"2"}}.
     */
    private void showShareWeChat() {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setUrl("http://videoshare.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);

        sp.setWxPath("pages/videos/videos?share_query={\"share_scene\":\"app\",\"data\":{\"userId\":\"" +
                video.userId + "\",\"vid\":\"" + video.videoId + "\",\"fbsource\":\"2\"}}");
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");

        // 11: 微信小程序分享
        sp.setShareType(11);
        sp.setWxMiniProgramType(0);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    /**
     * WeChat Moments webpage share with the same title, description, link and cover as the chat
     * share.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);
        sp.setText(video.description);
        sp.setUrl("http://videoshare.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatmoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatmoments.share(sp);
    }

    /**
     * Weibo share carries only a text of title plus link, and the cover image.
     */
    private void showShareWB() {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(video.title + "  http://videoshare.example/webStore/son_platform/html/video_sdk.html?vid="
                + video.videoId);
        sp.setImageUrl(video.coverURL);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.share(sp);
    }


    /**
     * Receives events from every page's player, so each branch checks whether txVodPlayer is the
     * current one. playerInfo is null for a player the adapter no longer tracks.
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(txVodPlayer);
        // The resolution values are read but not used.
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            bundle.getInt(TXLiveConstants.EVT_PARAM1);
            bundle.getInt(TXLiveConstants.EVT_PARAM2);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // While paused (canPlay false) a finished video is left stopped; otherwise restartPlay
            // resumes the current player and the pause icon of the finished page is hidden.
            if (!canPlay) {
                return;
            }
            // 播放结束后重新播放
            restartPlay();
            if (playerInfo != null) {
                playerInfo.pauseView.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // isBegin records that this page has rendered a frame; the PLAY_BEGIN branch below
            // relies on it.
            if (playerInfo != null) {
                playerInfo.isBegin = true;
                playerInfo.pauseView.setVisibility(View.GONE);
            }
            if (mTXVodPlayer == txVodPlayer) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + txVodPlayer);
                mIvCover.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Players are created with autoPlay off, so a prepared player stays paused unless it
            // is the current one and the screen is not paused; neighbours wait for transformPage
            // to resume them.
            if (!canPlay) {
                return;
            }
            if (mTXVodPlayer == txVodPlayer) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + txVodPlayer);
                mTXVodPlayer.resume();
                if (playerInfo != null) {
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // The cover is only removed on PLAY_BEGIN after the first frame has arrived, so a page
            // whose first frame has not been rendered keeps its cover.
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                playerInfo.pauseView.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            // Negative events are errors; they are only logged, and only for the current player.
            if (mTXVodPlayer == txVodPlayer) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + txVodPlayer);
            }
        }


    }
    /**
     * Network status updates are not used.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }



    /**
     * Loads the member record for SP.getUserId and copies its fields for the scImg button.
     * authstate is only replaced when the response has a non-empty value, so it keeps "" until
     * then; a null response only logs.
     */
    private void getIsOpcReg() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();
        // 获取会员信息
        Log.d("xiaoshow", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegMemberInfo(bean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(loadingDialog) {
                    @Override
                    public void onNext(@NonNull OpcNewInfo b) {
                        GsonCdy.gsonCdy("hahago", b);
                        if (b != null) {

                            dpbh = b.dpbh;
                            qymc = b.qymc;
                            orgid = b.orgid;
                            tradecode = b.tradecode;
                            roletype = b.roletype;

                            if (b.authstate != null && !b.authstate.equals("")) {
                                authstate = b.authstate;
                                if (b.authstate.equals("6")) {


                                }
                            }
                        } else {
                            Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + b);
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                }));


    }


    /**
     * Comment bottom sheet and its adapter, created once in initCommentDialog and reused for every
     * video.
     */
    BottomSheetDialog bottomSheetDialog;
    VideoCommentAdapter commentAdapter;
    EditText et_comment;

    /**
     * Builds the comment sheet once. The original top padding of rvComments is saved in padding so
     * showComment can apply it or remove it later. The send button refuses empty text before
     * posting.
     */
    private void initCommentDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_video_comments);

        tv_comment_number = bottomSheetDialog.findViewById(R.id.tv_number);
        rvComments = bottomSheetDialog.findViewById(R.id.rv_comment);
        et_comment = bottomSheetDialog.findViewById(R.id.et_comment);

        commentAdapter = new VideoCommentAdapter(dialogList);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(commentAdapter);
        padding = rvComments.getPaddingTop();
        bottomSheetDialog.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_comment.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastDialog.show(SCJC_GWActivity.this, "请输入评论内容");
                } else {
                    sendComment(content);
                }
            }
        });
    }

    /**
     * Loads up to 300 comments of vid as page 1. More than 8 comments give the list top and bottom
     * padding equal to the saved top padding, otherwise none: 9 comments are padded, 8 are not.
     * The count text comes from the first comment's count field, so an empty result keeps the
     * previous number on screen.
     */
    private void showComment() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.vid = vid;
        bean.pageNo = 1;
        bean.pageSize = 300;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoComment(bean).compose(new
                SimpleTransFormer<>(VideoComment.class)).subscribeWith(new DisposableWrapper<List<VideoComment>>
                (loadingDialog) {
            @Override
            public void onNext(List<VideoComment> b) {
                if (b.size() > 8) {
                    rvComments.setPadding(0, padding, 0, padding);
                } else {
                    rvComments.setPadding(0, 0, 0, 0);
                }
                if (b.size() > 0) tv_comment_number.setText(b.get(0).count);
                // Replaces the contents of dialogList in place because commentAdapter holds that
                // same list.
                dialogList.clear();
                dialogList.addAll(b);
                commentAdapter.notifyDataSetChanged();
                if (!bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.show();
                }
            }
        }));
    }

    /**
     * Posts the text for vid; on success the input is cleared and showComment reloads the list so
     * the new comment appears.
     */
    private void sendComment(String content) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.vid = vid;
        bean.content = content;
        compositeDisposable.add(Api.getInstance().getApiService().sendComment(bean).compose(new
                SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(loadingDialog) {
            @Override
            public void onNext(String s) {
                et_comment.setText("");
                showComment();
            }
        }));
    }

    /**
     * Comment rows shared with commentAdapter; showComment swaps its contents.
     */
    List<VideoComment> dialogList = new ArrayList<>();
    /**
     * Top padding of rvComments captured in initCommentDialog.
     */
    private int padding = 0;
    /**
     * Video id whose comments the sheet shows, set by onCommentClick.
     */
    private String vid = "";


    /**
     * Stops only the current page's player; the other pages' players are stopped by the adapter.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("denglugo", "xpt onPause: ");
        // canPlay is cleared first so player events delivered during the pause do not resume
        // playback. Only the current player needs pausing, since transformPage has already paused
        // its neighbours.
        canPlay = false;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("denglugo", "xpt onResume: ");
        // Resumes only the current page; neighbours stay paused until they settle in
        // transformPage.
        canPlay = true;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("denglugo", "xpt onDestroy: ");
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        // Stops every player the adapter still tracks and empties its list; stopPlay below then
        // stops the current player again and the reference is dropped.
        if (mPagerAdapter != null) {
            mPagerAdapter.onDestroy();
        }
        stopPlay(true);
        mTXVodPlayer = null;
    }

    /**
     * 小视频直播播放器切换到正在直播的播放器界面的类
     */
    class MyPagerAdapter extends PagerAdapter {

        /**
         * The pager adapter gives one page per entry in mTCLiveInfoList. Each instantiated page
         * gets a PlayerInfo holding its own TXVodPlayer and views, kept in playerInfoList, so
         * lookups by position or by player link events and clicks to the right page. mItemBtnClick
         * receives the page button actions.
         */
        private SCJCFragment.OnItemBtnClick mItemBtnClick;
        /**
         * Number of upcoming getItemPosition calls that will return POSITION_NONE; set in
         * notifyDataSetChanged.
         */
        private int mChildCount = 0;

        private MyPagerAdapter() {
        }

        public MyPagerAdapter(SCJCFragment.OnItemBtnClick listener) {
            mItemBtnClick = listener;
        }

        public SCJCFragment.OnItemBtnClick getItemBtnClick() {
            return mItemBtnClick;
        }

        /**
         * Players of the pages that currently exist; filled in instantiateItem and emptied in
         * destroyItem and onDestroy.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<PlayerInfo>();

        /**
         * Creates a portrait, full-screen player reporting to this activity. When external storage
         * is available it caches up to 5 items in a txcache folder there. Auto play is off, so
         * startPlay only loads the video until someone calls resume. The PlayerInfo is registered
         * in playerInfoList before being returned.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + pos);
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(SCJC_GWActivity.this);
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);//视频画面方向竖屏
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);//视频画面充满屏幕
            vodPlayer.setVodListener(SCJC_GWActivity.this);
            TXVodPlayConfig playConfig = new TXVodPlayConfig();
            File externalCacheDir = getExternalFilesDir(null);
            if (externalCacheDir != null) {
                playConfig.setCacheFolderPath(externalCacheDir.getAbsolutePath() + "/txcache");
            }
            playConfig.setMaxCacheItems(5);
            vodPlayer.setConfig(playConfig);
            vodPlayer.setAutoPlay(false);
            TCVideoInfo info = mTCLiveInfoList.get(pos);

            // Prefers the HLS address and falls back to mediaurl when hlsPlayUrl is null or empty.
            playerInfo.playURL = TextUtils.isEmpty(info.hlsPlayUrl) ? info.mediaurl : info.hlsPlayUrl;
            Log.d("xptgo", "instantiatePlayerInfo: "+playerInfo.playURL+"\n--hlsPlayUrl:"+info.hlsPlayUrl);
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = pos;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }


        /**
         * Keeps looking up the position until no entry remains, so every player registered for
         * that position is stopped and removed, not just the first.
         */
        protected void destroyPlayerInfo(int pos) {
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(pos);
                if (playerInfo == null) {
                    break;
                }

                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);

                TXCLog.d(TAG, "destroyPlayerInfo " + pos);
            }
        }

        /**
         * Returns the first entry with that position, or null when no page at that position
         * exists.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); i++) // 用循环， 防止因为配置了多个预加载导致有多个
            {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by object identity, which is how onPlayEvent finds the page that raised an
         * event.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer vodPlayer) {
            for (int i = 0; i < playerInfoList.size(); i++) // 用循环， 防止因为配置了多个预加载导致有多个
            {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == vodPlayer) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Stops every tracked player and forgets them; called from the activity's onDestroy.
         */
        public void onDestroy() {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                playerInfo.vodPlayer.stopPlay(true);
            }

            playerInfoList.clear();
        }

        //在 MyPagerAdapter 的 getCount 方法中把视频列表数量传过去，决定 ViewPager 有多少页
        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        //在 MyPagerAdapter 的 instantiateItem
        // 方法中开启视频播放。
        // instantiateItem 会在页面即将被显示时调用。
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position);

            // Builds one page: it inflates the layout, fills title, description, nickname, avatar,
            // follow and like state from the item, wires every button, then creates the page's
            // player and starts loading its URL. The views other pages must update are stored in
            // the PlayerInfo.
            TCVideoInfo info = mTCLiveInfoList.get(position);

            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content3, null);

            // The page view's id is its position; transformPage does not use it and relies on
            // mCurrentPosition instead.
            itemView.setId(position);

            ImageView coverView = itemView.findViewById(R.id.player_iv_cover);
            GlideUtils.loadImageView(SCJC_GWActivity.this, info.coverURL, coverView);

            ImageView iv_follow = itemView.findViewById(R.id.iv_follow);

            ImageView iv_msg = itemView.findViewById(R.id.iv_msg);

            ImageView iv_user_icon = itemView.findViewById(R.id.iv_user_icon);
            ImageView iv_zan = itemView.findViewById(R.id.iv_zan);
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            TextView tv_describe = itemView.findViewById(R.id.tv_describe);
            TextView tv_user_name = itemView.findViewById(R.id.tv_user_name);
            TextView tv_zan = itemView.findViewById(R.id.tv_zan);
            TextView tv_share = itemView.findViewById(R.id.tv_share);
            ImageView tv_share2 = itemView.findViewById(R.id.tv_share2);
            ImageView pinglunImg = itemView.findViewById(R.id.pinglunImg);

            tv_title.setText(info.title);//标题
            tv_describe.setText(info.description);//描述
            tv_user_name.setText(info.nickName);//昵称
            iv_msg.setOnClickListener(v -> {//信箱
                startActivity(new Intent(SCJC_GWActivity.this, MsgListActivity.class));
            });

            // Items with ismember "1" get a star icon after the nickname.
            if ("1".equals(info.ismember)) {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(SCJC_GWActivity.this, R.mipmap.ic_net_star), null);
            } else {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            GlideUtils.loadCircleImageView(SCJC_GWActivity.this, info.starhead, iv_user_icon);//头像

            // The follow button only shows while isconcern is 0.
            if (info.isconcern == 0) {
                iv_follow.setVisibility(View.VISIBLE);
            } else {
                iv_follow.setVisibility(View.INVISIBLE);
            }
            Log.d("shasha", "instantiateItem ");
            if (info.ispraise == 1) {
                iv_zan.setImageResource(R.mipmap.ic_zan_over);
            } else {
                iv_zan.setImageResource(R.mipmap.ic_zan);
            }

            tv_zan.setText(String.valueOf(info.zcount));

            // 关注、点赞、分享先在本地更新界面
            tv_zan.setOnClickListener(new OnClickListener() {//点赞
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }

                    // Toggles the like locally before calling the server: an unliked item with
                    // zcount 10 becomes liked with 11 and sends "1". Unlike the heart icon below,
                    // this path does not refresh other pages showing the same video.
                    if (info.ispraise == 1) {
                        info.ispraise = 0;
                            iv_zan.setImageResource(R.mipmap.ic_zan);
                        info.zcount--;
                        tv_zan.setText(String.valueOf(info.zcount));

                    } else {
                        info.ispraise = 1;
                            iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        info.zcount++;
                        tv_zan.setText(String.valueOf(info.zcount));
                    }
                    mItemBtnClick.onZanClick(position, String.valueOf(info.ispraise), info.videoId);
                }
            });
            // Same toggle as the count text, then every list entry with the same videoId gets its
            // live page's heart and count refreshed. The padded and doubled feed can put the same
            // video on several instantiated pages, and those entries usually share this object, so
            // only their views need updating.
            iv_zan.setOnClickListener(new OnClickListener() {//点赞
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }

                    if (info.ispraise == 1) {
                        info.ispraise = 0;
                            iv_zan.setImageResource(R.mipmap.ic_zan);

                            info.zcount--;
                            tv_zan.setText(String.valueOf(info.zcount));
                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo d = mTCLiveInfoList.get(i);
                            if (d.videoId.equals(info.videoId)) {
                                TCVideoInfo b = info;

                                PlayerInfo playerInfoBlue = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfoBlue != null) {
                                    if (playerInfoBlue.iv_zan != null) {
                                        playerInfoBlue.iv_zan.setImageResource(R.mipmap.ic_zan);
                                    }
                                    if (playerInfoBlue.tv_zan != null) {
                                        playerInfoBlue.tv_zan.setText(String.valueOf(info.zcount));
                                    }
                                }
                            }
                        }
                    } else {
                        info.ispraise = 1;
                            iv_zan.setImageResource(R.mipmap.ic_zan_over);
                            info.zcount++;
                            tv_zan.setText(String.valueOf(info.zcount));
                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo d = mTCLiveInfoList.get(i);
                            if (d.videoId.equals(info.videoId)) {
                                TCVideoInfo b = info;

                                PlayerInfo playerInfoBlue = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfoBlue != null) {
                                    if (playerInfoBlue.iv_zan != null) {
                                        playerInfoBlue.iv_zan.setImageResource(R.mipmap.ic_zan_over);

                                    }
                                    if (playerInfoBlue.tv_zan != null) {
                                        playerInfoBlue.tv_zan.setText(String.valueOf(info.zcount));
                                    }
                                }

                            }
                        }

                    }

                    mItemBtnClick.onZanClick(position, String.valueOf(info.ispraise), info.videoId);

                }
            });

            // Both share controls run the login check and then open the share sheet for this
            // page's position.
            tv_share.setOnClickListener(new OnClickListener() {//分享
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onShareClick(position);//分享弹窗

                }
            });



            tv_share2.setOnClickListener(new OnClickListener() {//分享
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onShareClick(position);//分享弹窗

                }
            });

            // Uses the pager's current item rather than this page's position; when the button is
            // tapped on the visible page both are the same.
            pinglunImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        return;
                    }
                    mPagerAdapter.getItemBtnClick().onCommentClick(mVerticalViewPager.getCurrentItem());
                }
            });

            iv_follow.setOnClickListener(new OnClickListener() {//关注
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }

                    // Following is one-way here: the flag is set to 1 and the button hidden, and
                    // no path clears it.
                    info.isconcern = 1;

                    iv_follow.setVisibility(View.INVISIBLE);

                    // Marks every item by the same userId as followed and hides the follow button
                    // on their live pages, so the author's other videos agree.
                    for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                        TCVideoInfo d = mTCLiveInfoList.get(i);
                        if (d.userId.equals(info.userId)) {
                            d.isconcern = 1;

                            PlayerInfo playerInfoBlue = mPagerAdapter.findPlayerInfo(i);
                            if (playerInfoBlue != null) {
                                if (playerInfoBlue.followView != null) {
                                    playerInfoBlue.followView.setVisibility(View.INVISIBLE);
                                }
                            }

                        }
                    }
                    mItemBtnClick.onFollowClick(position, info.userId, String.valueOf(info.isconcern));
                }
            });

            TextView pinglunTxt = itemView.findViewById(R.id.tv_comment);//评论
            pinglunTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onCommentClick(position);
                }
            });
            // Opening the author's space has no login check, unlike the other buttons.
            iv_user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemBtnClick.onUserClick(position, info.userId);//进入他人首页
                }
            });
            // Opens BusinessHomeActivity without a login check.
            ImageView job2 = itemView.findViewById(R.id.iv_job);
            job2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SCJC_GWActivity.this, BusinessHomeActivity.class));
                }
            });
            TXCloudVideoView videoView = itemView.findViewById(R.id.player_cloud_view);

            // The new player is registered before its view is attached; with auto play off,
            // startPlay only prepares it, and transformPage resumes it when the page settles.
            PlayerInfo playInfo = instantiatePlayerInfo(position);

            playInfo.playerView = videoView;

            playInfo.vodPlayer.setPlayerView(videoView);

            playInfo.vodPlayer.startPlay(playInfo.playURL);
            playInfo.followView = iv_follow;
            playInfo.tv_zan = tv_zan;
            playInfo.iv_zan = iv_zan;
            playInfo.pauseView = itemView.findViewById(R.id.iv_play_pause);
            // Tapping the page toggles its own player between paused and playing and shows or
            // hides the pause icon to match.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(playInfo.vodPlayer.isPlaying()){
                        videoView.onPause();
                        playInfo.vodPlayer.pause();
                        playInfo.pauseView.setVisibility(View.VISIBLE);
                    }else{
                        videoView.onResume();
                        playInfo.vodPlayer.resume();
                        playInfo.pauseView.setVisibility(View.GONE);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        //在 destroyItem 方法中关闭离开页的视频播放，防止OOM。destroyItem会在页面即将销毁时调用。
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Stops and forgets the players of the page leaving the window before its view is
            // removed, so at most the offscreen-limited pages keep players.
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object view1) {
            return (view == view1);
        }

        //销毁视频页时要保证mChildCount也被重置
        @Override
        public void notifyDataSetChanged() {
            // Setting mChildCount to the page count makes the next getItemPosition calls return
            // POSITION_NONE, which forces the pager to destroy and rebuild each existing page.
            // After doubling to 42 pages only the five or so live pages use up the counter; the
            // remainder is overwritten on the next notify.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // While the counter is positive each call uses one count and reports the page as gone;
            // after that the default answer is returned.
            if (mChildCount > 0) {
                mChildCount--; //当页面被销毁时mChildCount > 0,强制返回POSITION_NONE来更新页面
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

    }

    /**
     * Second member-info request, run from onCreate. When the response has an authstate, roletype
     * and authstate go into mRoletype and mAuthstate. starId becomes the current user id only when
     * preuserid is non-empty, mRoletype is "1" and mAuthstate is "3".
     */
    public void getHYZCXX() {
        Log.d("zhongguo123", "getHYZCXXmAuthstate获取会员信息:");
        RequestBean bean = new RequestBean();
        bean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegMemberInfo(bean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>() {


                    @Override
                    public void onNext(@NonNull OpcNewInfo b) {

                        if (b.authstate != null) {
                            mRoletype = b.roletype;
                            mAuthstate = b.authstate;
                            if (preuserid != null && !preuserid.equals("")
                                    && mRoletype.equals("1") && mAuthstate.equals("3")) {
                                Log.d("zhongguo123", "会员会员注册信息接口-preuserid不等null，说明刚注册完返回来 preuserid；"
                                        + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype
                                        + "--spuserid:" + SP.getUserId());
                                starId = SP.getUserId();
                            }
                            Log.d("zhongguo123", "onreume getHYZCXX中查看会员信息中的状态码mAuthstate:"
                                    + mAuthstate + "--mRoletype:" + mRoletype);

                        } else {
                            Log.d("zhongguo123", "onreume  getHYZCXX中查看会员信息中的状态码 authstate为Null 没有:mRoletype:" + mRoletype);

                        }


                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.d("denglugo", "onError getHYZCXX throwable：：" + t);
                        super.onError(t);

                    }
                }));


    }

    @BindView(R.id.redRelXpt)
    RelativeLayout redRelXpt;

    /**
     * Checks the posting limits first. A vodLimitFlag of 0 shows the limit dialog with the user
     * and star video and image counts; any other value stores the response and offers two actions,
     * FBWZXXActivity or FBSPActivity.
     */
    private void jumpToRecorder() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(bean)
                .compose(new SimpleTransFormer<>(VodLimitBean.class))
        .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {
            @Override
            public void onNext(@NonNull VodLimitBean b) {
                if (b.vodLimitFlag == 0) {
                    CustomDialog.showStarLimit(SCJC_GWActivity.this, b.userVodCount,
                            b.userImageCount, b.starVodCount, b.starImageCount);
                } else {
                    vodLimit = b;

                    CustomDialog.showAddVideocdy2(SCJC_GWActivity.this, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SCJC_GWActivity.this, FBWZXXActivity
                                    .class));
                        }
                    }, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SCJC_GWActivity.this, FBSPActivity
                                    .class));

                        }
                    });

                }
            }
        }));

    }

    /**
     * Same limit check as jumpToRecorder, but the dialog offers only the FBWZXXActivity action.
     */
    private void jumpToRecorder2() {
        LoadingDialog loadingDialog = LoadingDialog.show(SCJC_GWActivity.this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(bean)
                .compose(new SimpleTransFormer<>(VodLimitBean.class))
        .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {
            @Override
            public void onNext(@NonNull VodLimitBean b) {
                if (b.vodLimitFlag == 0) {
                    CustomDialog.showStarLimit(SCJC_GWActivity.this, b.userVodCount,
                            b.userImageCount, b.starVodCount, b.starImageCount);
                } else {
                    vodLimit = b;
                    CustomDialog.showAddVideocdy22(SCJC_GWActivity.this, new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(SCJC_GWActivity.this,
                                    FBWZXXActivity.class));
                        }
                    });
                }
            }
        }));

    }


}
