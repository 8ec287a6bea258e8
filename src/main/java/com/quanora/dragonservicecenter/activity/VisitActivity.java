/*
 * Shows a full-screen feed of videos that the user pages through vertically, with one player per
 * page and playback following whichever page is in view. loadPlayList fetches the list into
 * mTCLiveInfoList, repeats short lists, and calls initView, which wires the pager, its page
 * transformer and a MyPagerAdapter that creates a TXVodPlayer for each page. The transformer makes
 * the settled page's player the shared mTXVodPlayer, resumes it and pauses its neighbours.
 * onPlayEvent receives events from every page's player, but the cover, loop and seek-bar handling
 * that concerns the shown page checks against mTXVodPlayer. The activity also hosts navigation
 * buttons, a comment sheet, a share sheet, an admin login dialog, a version check with APK
 * download and install, and a promo banner hidden on a timer; onPause, onResume and onDestroy
 * pause, resume and stop the players.
 */
package com.quanora.dragonservicecenter.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.longshi.SetStarUserInfoActivity;
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.activity.longshi.StarSearchActivity;
import com.quanora.dragonservicecenter.adapter.VideoCommentAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FindAncBean;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.LoginForAdminOrgBean;
import com.quanora.dragonservicecenter.bean.PlayerInfo;
import com.quanora.dragonservicecenter.bean.QueryBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.bean.UserType;
import com.quanora.dragonservicecenter.bean.VersionBean;
import com.quanora.dragonservicecenter.bean.VideoComment;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.bean.ZCount;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.business.activity.BusinessHomeActivity;
import com.quanora.dragonservicecenter.cdy2.CW120Activity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.NewRegHYActivity;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.SQJDActivity;
import com.quanora.dragonservicecenter.cdy2.activity.GuanLiActivity;
import com.quanora.dragonservicecenter.cdy2.activity.HBTXGWActivity;
import com.quanora.dragonservicecenter.cdy2.activity.KBActivity;
import com.quanora.dragonservicecenter.cdy2.activity.LMoreActivity;
import com.quanora.dragonservicecenter.cdy2.activity.LGroupActivity2;
import com.quanora.dragonservicecenter.cdy2.activity.NewWMActivity2;
import com.quanora.dragonservicecenter.cdy2.activity.RedActivity;
import com.quanora.dragonservicecenter.cdy2.activity.TFDCQDActivity;
import com.quanora.dragonservicecenter.cdy2.activity.YCActivity;
import com.quanora.dragonservicecenter.cdy2.activity.ZXSCActivity;
import com.quanora.dragonservicecenter.cdy2.bean.Beanthree;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.opc.activity.JoinTgyActivity;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.utils.video.VideoDownloader;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.MsgListActivity;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;
import com.maning.updatelibrary.InstallUtils;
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
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 视频播放页面
 * <p>
 * 用户手势滑动上一个或者下一个视频
 * 提供暂停播放按钮
 * <p>
 * MyPagerAdapter中每个页面都存放一个播放器实例
 */
public class VisitActivity extends BaseActivity implements ITXVodPlayListener {

    /**
     * Log tag shared by the pager, transformer and player-event log calls in this class.
     */
    public static final String TAG = "LHomeActivity";

    float mCurPosX, mCurPosY, mPosX, mPosY;

    /**
     * Created on the thread that builds the activity and used only to post mRunnable after a
     * delay, so handleMessage adds nothing to the default behaviour.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * ButterKnife binds this field, but initView looks the pager up again before attaching the
     * adapter.
     */
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;

    /**
     * Click targets dispatched through onViewClicked; both open screens after the login gate.
     */
    @BindView(R.id.redRel2)
    RelativeLayout redRel2;
    @BindView(R.id.hbRel)
    RelativeLayout hbRel;
    /**
     * Hidden by shouldShowJoin when the server reports jmflag "0"; otherwise its layout visibility
     * is kept.
     */
    @BindView(R.id.tv_4)
    TextView tv_4;
    /**
     * Promo banner: findAnc shows it when a price is returned, and mRunnable hides it after `time`
     * milliseconds.
     */
    @BindView(R.id.xctgRel)
    RelativeLayout xctgRel;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;
    /**
     * Shows dkcount of the current video; onActivityResult parses this text as an int and adds one
     * when request 101 returns, so it must hold plain digits.
     */
    @BindView(R.id.countTxt)
    TextView countTxt;

    /**
     * Anchor view under which showPop drops its menu.
     */
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Rebuilt on every showPop call, so it holds only the most recent popup.
     */
    private PopupWindow mPopupWindow;


    /**
     * Both are looked up in initView and stay null until the first non-empty list arrives, which
     * is why onPlayEvent null-checks them; the seek bar is shared by all pages.
     */
    private SeekBar mSeekBar;
    private TextView mProgressTime;


    /**
     * Recreated by every initView call, that is, after each successful list load.
     */
    private MyPagerAdapter mPagerAdapter;
    /**
     * Player of the page currently settled on screen, assigned in transformPage; onPlayEvent
     * compares the event's player with it, so events from preloaded neighbour pages do not drive
     * the shared cover and seek bar.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Replaced in transformPage with the settled page's own view; onResume and onPause forward to
     * whichever view it holds.
     */
    private TXCloudVideoView mTXCloudVideoView;

    /**
     * Replaced in transformPage with the settled page's cover image, which is hidden once the
     * current player renders its first I-frame or begins playing.
     */
    private ImageView mIvCover;

    /**
     * True while the user drags the seek bar; progress events return early meanwhile so the thumb
     * is not pulled back to the playing position.
     */
    private boolean mStartSeek = false;
    /**
     * Time of the last applied progress update or of the last drag release; progress updates
     * arriving within 500 ms of it are dropped.
     */
    private long mTrackingTouchTS = 0;
    private int pos = 0;
    /**
     * Index of the selected page, set in onPageSelected; transformPage uses it to find the current
     * and neighbouring PlayerInfo, and the download button reads the video at this index.
     */
    private int mCurrentPosition;
    /**
     * Backing list for the pager, whose getCount returns its size. Padding and doubling append the
     * same TCVideoInfo objects again, so a change made to one entry, such as a praise count, is
     * seen at every index that repeats it.
     */
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList<>();

    /**
     * False between onPause and onResume; the play-end and prepared events then return early so a
     * backgrounded activity does not resume a player.
     */
    private boolean canPlay = true;

    /**
     * Shared with commentAdapter and refilled in place by showComment, so the adapter's reference
     * stays valid across reloads.
     */
    List<VideoComment> dialogList = new ArrayList<>();
    VideoCommentAdapter commentAdapter;
    /**
     * Bottom sheets: moreDialog and shareDialog are built lazily on first use, and
     * bottomSheetDialog is built once in onCreate by initCommentDialog.
     */
    BottomSheetDialog moreDialog;
    BottomSheetDialog bottomSheetDialog;
    BottomSheetDialog shareDialog;
    EditText et_comment;
    RecyclerView rvComments;
    /**
     * Video chosen by the last onShareClick that passed the censor check; the share methods and
     * the copy-link button read it, so they depend on that call having happened first.
     */
    TCVideoInfo video;
    TextView tv_comment_number;
    /**
     * Original top padding of the comment list, captured in initCommentDialog and re-applied to
     * top and bottom when more than eight comments load.
     */
    private int padding = 0;
    String url;
    Dialog updateDialog;

    /**
     * videoId of the video whose comments are open; onCommentClick sets it before showComment, and
     * sendComment posts to the same id.
     */
    private String vid = "";


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    /**
     * Adds FLAG_KEEP_SCREEN_ON so the display stays lit while videos play; a null window leaves
     * the flags as they are.
     */
    public void ScreenUtils(final Window window) {
        if (window == null) {//检验是不是空
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Window styling is applied before setContentView, and ButterKnife.bind must precede the calls
     * whose callbacks touch bound views (tv_4, countTxt). The network calls are asynchronous, so
     * their responses can arrive in any order; the pager is built only when the list response
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar without fitting the window, so the video content extends beneath
        // the status bar.
        UltimateBarX.with(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)
                .applyStatusBar();
        ScreenUtils(getWindow());
        // Runs before setContentView; it only shows a loading dialog and stores the phone number
        // for the banner intent, so it needs no bound views.
        getIsOpcReg();
        setContentView(R.layout.activity_visit);
        ButterKnife.bind(this);
        getHYZCXX();
        update();
        shouldShowJoin();
        initCommentDialog();
        loadPlayList();
    }

    /**
     * Skipped for users without an online sign. For signed-in users it asks the server for the
     * user type and hides tv_4 when jmflag is "0"; any other value leaves it visible.
     */
    private void shouldShowJoin() {
        if (TextUtils.isEmpty(SP.getOnlingeSign())) {
            return;
        }
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getIfStar(request)
                .compose(new SimpleTransFormer<>(UserType.class))
                .subscribeWith(new DisposableWrapper<UserType>(dialog) {
                    @Override
                    public void onNext(UserType data) {
                        if ("0".equals(data.jmflag)) {
                            tv_4.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * Requests page 1 with a page size of 5000, so the whole feed comes back in one response. On
     * success it replaces the list, sets countTxt from the first video, pads short lists and
     * rebuilds the pager; an empty result shows a toast and returns before initView, leaving any
     * existing pager and list state as they were.
     */
    private void loadPlayList() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.pageNo = 1;
        request.pageSize = 5000;
        compositeDisposable.add(Api.getInstance().getApiService()
                .starVodListForTB(request)
                .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(dialog) {
                    @Override
                    public void onNext(List<TCVideoInfo> data) {
                        // The list is cleared and refilled in place rather than replaced, because
                        // the adapter reads mTCLiveInfoList directly.
                        mTCLiveInfoList.clear();
                        mTCLiveInfoList.addAll(data);
                        GsonCdy.gsonCdy("dk123", data);


                        int size = data.size();
                        if (size == 0) {
                            ToastDialog.show(VisitActivity.this, "暂无视频");
                            return;
                        }
                        TCVideoInfo info = data.get(0);
                        // Counts of zero or below are displayed as "0"; the same rule is applied
                        // again in onPageSelected for each newly selected page.
                        if (info.dkcount > 0) {
                            countTxt.setText(String.valueOf(info.dkcount));
                        } else {
                            countTxt.setText("0");
                        }
                        // Lists shorter than ten get the data appended six more times, seven
                        // copies in all; for example 3 videos become 21 pages, and each repeat is
                        // the same object as the original.
                        if (size < 10) {
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                        }
                        // Every successful load creates a new adapter and new page listeners, and
                        // the current position restarts from the pager's state.
                        initView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }

    /**
     * Sends the given videoId to the dkForTB endpoint; the response is only logged. It is called
     * from the iv_btn_shicha case just before XptActivity opens for request 101, and countTxt is
     * then incremented locally in onActivityResult.
     */
    private void dkForTB(String videoId) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.worksId = videoId;

        compositeDisposable.add(Api.getInstance().getApiService()
                .dkForTB(request)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<Beanthree>(dialog) {
                    @Override
                    public void onNext(Beanthree data) {
                        Log.d("dk123", "onNext冲锋123: " + data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("dk123", ":onError" + e);

                    }
                }));
    }

    /**
     * Filtered variant fed by the request-401 result in onActivityResult. Unlike the default load,
     * it leaves countTxt untouched, and on an empty result it shows the toast but still calls
     * initView, which builds a pager with no pages since padding an empty list adds nothing.
     */
    private void loadPlayList(String tag, String sort, String province, String city) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.title = tag;
        request.cateid = sort;
        request.provcode = province;
        request.citycode = city;
        request.pageNo = 1;
        request.pageSize = 5000;
        compositeDisposable.add(Api.getInstance().getApiService()
                .starVodListForTB(request)
                .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(dialog) {
                    @Override
                    public void onNext(List<TCVideoInfo> data) {
                        mTCLiveInfoList.clear();
                        mTCLiveInfoList.addAll(data);

                        int size = data.size();
                        if (size == 0) {
                            ToastDialog.show(VisitActivity.this, "暂无视频");
                        }
                        if (size < 10) {
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                            mTCLiveInfoList.addAll(data);
                        }
                        initView();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));
    }




    /**
     * Looks up the seek bar and time label first, because instantiateItem, which runs once
     * setAdapter attaches the adapter, installs its listener on mSeekBar. It then attaches the
     * page listener, the transformer and a new adapter whose callbacks implement the per-page
     * buttons; setAdapter comes last.
     */
    private void initView() {


        mSeekBar = (SeekBar) findViewById(R.id.seekbar);
        mProgressTime = (TextView) findViewById(R.id.progress_time);
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.player_cloud_view);
        mIvCover = (ImageView) findViewById(R.id.player_iv_cover);

        mVerticalViewPager = (VerticalViewPager) findViewById(R.id.vertical_view_pager);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + i);
            }

            // Updates countTxt for the new item, records the position, and rewinds and pauses the
            // old player. mTXVodPlayer still refers to the previous page here, because
            // transformPage switches it only when the new page settles.
            @Override
            public void onPageSelected(int i) {

                int currentItem = mVerticalViewPager.getCurrentItem();

                TCVideoInfo videoInfo = mTCLiveInfoList.get(currentItem);
                if (videoInfo.dkcount > 0) {
                    countTxt.setText(String.valueOf(videoInfo.dkcount));
                } else {
                    countTxt.setText("0");
                }

                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + i);
                mCurrentPosition = i;
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                if (mTXVodPlayer != null) {
                    // Seeking to 0 before pausing means that returning to this page later plays
                    // the video from the start.
                    mTXVodPlayer.seek(0);
                    Log.d("seekseek", "onPageSelected: seek500" + mTXVodPlayer.getDuration() + "---" + mCurrentPosition);
                    mTXVodPlayer.pause();
                }

                // Reaching the second-to-last page appends the list to itself, doubling its length
                // (21 becomes 42), and notifies the adapter, so scrolling can continue.
                // ArrayList.addAll copies its argument before appending, so adding the list to
                // itself is well defined.
                if (i == mTCLiveInfoList.size() - 2) {
                    mTCLiveInfoList.addAll(mTCLiveInfoList);
                    if (mPagerAdapter != null) {
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Called for every attached page at each scroll step with its offset from the centre. Only
        // the page at offset 0, fully settled, is handled: its cover and video view become the
        // activity's current ones, its player is resumed and stored in mTXVodPlayer, and the
        // players at the two adjacent indices are paused.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                if (position != 0) {
                    return;
                }

                ViewGroup basePlayView = (ViewGroup) page;
                mIvCover = basePlayView.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = basePlayView.findViewById(R.id.player_cloud_view);
                // Looked up by mCurrentPosition rather than from the page view, so this relies on
                // onPageSelected having updated the index; on first display it is still 0, which
                // matches the first page.
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    Log.d("seekseek", "transformPage:  playerInfo.vodPlayer.resume()");

                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;



                }
                PlayerInfo playerInfo1 = mPagerAdapter.findPlayerInfo(mCurrentPosition - 1);
                PlayerInfo playerInfo2 = mPagerAdapter.findPlayerInfo(mCurrentPosition + 1);
                if (playerInfo1 != null) {
                    playerInfo1.vodPlayer.pause();
                }
                if (playerInfo2 != null) {
                    playerInfo2.vodPlayer.pause();
                }
            }
        });
        mPagerAdapter = new MyPagerAdapter(new OnItemBtnClick() {

            // censorStatus "onCensor" or "check" shows an under-review toast, "fail" shows a
            // rejection toast, and any other value opens the share sheet for this video.
            @Override
            public void onShareClick(int position) {
                video = mTCLiveInfoList.get(position);
                if ("onCensor".equals(video.censorStatus) || "check".equals(video.censorStatus)) {
                    ToastDialog.show(VisitActivity.this, "视频正在审核中，暂不支持分享");
                } else if ("fail".equals(video.censorStatus)) {
                    ToastDialog.show(VisitActivity.this, "视频审核未通过，暂不支持分享");
                } else {
                    showShare();
                }
            }


            // Sends the praise state already toggled by the page ("1" after praising, "0" after
            // withdrawing) for the video id; the response is ignored, so the local count is not
            // corrected from the server.
            @Override
            public void onZanClick(int position, String state, String id) {
                RequestBean request = new RequestBean();
                request.worksId = id;
                request.state = state;
                Api.getInstance().getApiService()
                        .zWorks(request)
                        .compose(new SimpleTransFormer<>(ZCount.class))
                        .subscribeWith(new DisposableWrapper<ZCount>() {
                            @Override
                            public void onNext(ZCount data) {
                            }
                        });
            }

            @Override
            public void onUserClick(int position, String id) {
                SpaceActivity.start(VisitActivity.this, id);
            }

            // Sends a follow or unfollow state for the given user id; the response is ignored.
            @Override
            public void onFollowClick(int position, String id, String state) {
                RequestBean request = new RequestBean();
                request.starid = id;
                request.state = state;
                Api.getInstance().getApiService()
                        .concernUser(request)
                        .compose(new SimpleTransFormer<>(FriendsBean.class))
                        .subscribeWith(new DisposableWrapper<FriendsBean>() {
                            @Override
                            public void onNext(FriendsBean data) {
                            }
                        });

            }

            // Stores the video id first because showComment reads vid, then loads its comments,
            // which opens the sheet.
            @Override
            public void onCommentClick(int position) {
                vid = mTCLiveInfoList.get(position).videoId;
                showComment();
            }

            // Returns true, meaning the caller must stop, after opening the login screen when
            // there is no online sign, or the profile setup screen when a signed-in user has no
            // video profile; false lets the action go ahead.
            @Override
            public boolean shouldLogin() {
                if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                    LoginActivity.startForBack(VisitActivity.this);
                    return true;
                } else {
                    if (!SP.getHasVideoUserInfo()) {
                        startActivity(new Intent(VisitActivity.this, SetStarUserInfoActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }


    /**
     * Built once from onCreate, with its views cached in fields; showComment refills the list and
     * shows the sheet, and the send button posts only non-empty text.
     */
    private void initCommentDialog() {
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_video_comments);
        tv_comment_number = bottomSheetDialog.findViewById(R.id.tv_number);
        rvComments = bottomSheetDialog.findViewById(R.id.rv_comment);
        et_comment = bottomSheetDialog.findViewById(R.id.et_comment);

        commentAdapter = new VideoCommentAdapter(dialogList);
        rvComments.setLayoutManager(new LinearLayoutManager(VisitActivity.this));
        rvComments.setAdapter(commentAdapter);
        // The list's top padding from the layout, saved before showComment starts overriding it.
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
                String comment = et_comment.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastDialog.show(VisitActivity.this, "请输入评论内容");
                    return;
                }
                sendComment(comment);
            }
        });
    }


    /**
     * Fetches up to 300 comments for vid. The count label takes the count field of the first
     * comment, or "0" when there are none. More than eight comments get top and bottom padding
     * equal to the saved value, otherwise none. The sheet is shown only if hidden, so a reload
     * after sending refreshes it in place.
     */
    private void showComment() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.vid = vid;
        request.pageNo = 1;
        request.pageSize = 300;
        compositeDisposable.add(Api.getInstance().getApiService()
                .getVideoComment(request)
                .compose(new SimpleTransFormer<>(VideoComment.class))
                .subscribeWith(new DisposableWrapper<List<VideoComment>>(dialog) {
                    @Override
                    public void onNext(List<VideoComment> data) {
                        if (data.size() > 8) {
                            rvComments.setPadding(0, padding, 0, padding);
                        } else {
                            rvComments.setPadding(0, 0, 0, 0);
                        }

                        if (data.size() > 0) {
                            tv_comment_number.setText(data.get(0).count);
                        } else {
                            tv_comment_number.setText("0");
                        }
                        dialogList.clear();
                        dialogList.addAll(data);
                        commentAdapter.notifyDataSetChanged();
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                    }
                }));
    }



    /**
     * Posts the text for vid; on success it clears the input and calls showComment so that both
     * the list and the count reflect the new comment.
     */
    private void sendComment(String comment) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.vid = vid;
        request.content = comment;
        compositeDisposable.add(Api.getInstance().getApiService()
                .sendComment(request)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String data) {
                        et_comment.setText("");
                        showComment();
                    }
                }));
    }

    /**
     * Built on first use. Share and leave-message reuse the adapter callbacks with the pager's
     * current item and keep the sheet open when login is required. mPagerAdapter is dereferenced
     * on click, so these items work only after a list has loaded.
     */
    private void showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = new BottomSheetDialog(this);
            moreDialog.setContentView(R.layout.sheet_lhome_menu);
            moreDialog.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        return;
                    }
                    mPagerAdapter.getItemBtnClick().onShareClick(mVerticalViewPager.getCurrentItem());
                    moreDialog.dismiss();
                }
            });
            moreDialog.findViewById(R.id.tv_leave_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        return;
                    }
                    mPagerAdapter.getItemBtnClick().onCommentClick(mVerticalViewPager.getCurrentItem());
                    moreDialog.dismiss();
                }
            });
            moreDialog.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VisitActivity.this, StarSearchActivity.class);
                    startActivity(intent);
                    moreDialog.dismiss();
                }
            });
        }
        moreDialog.show();
    }

    /**
     * ButterKnife routes every listed id here. Cases that call a NetStarUtils login check return
     * when it reports true; several cases call finish() after starting the next screen, so this
     * one leaves the back stack.
     */
    @OnClick({R.id.iv_more, R.id.iv_mine, R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_kb, R.id.tv_yc, R.id.tv_fw,
            R.id.tv_look, R.id.hbRel, R.id.redRel2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.iv_search, R.id.iv_btn_more, R.id.tv_opc,
            R.id.iv_left, R.id.iv_record77, R.id.lottieView, R.id.tv_job, R.id.iv_l_group, R.id.iv_btn_yaofang, R.id.iv_btn_shicha, R.id.kbTxt, R.id.cw120Txt,
            R.id.tc_yc77, R.id.tv_477, R.id.tv_lm, R.id.iv_l_search, R.id.xctgRel, R.id.llmTxt})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cw120Txt:
                // This case uses shouldLogin2 with the application context, unlike the other gated
                // cases, which use shouldLogin with the activity.
                if (NetStarUtils.shouldLogin2(getApplicationContext())) {
                    return;
                }
                startActivity(new Intent(this, CW120Activity.class));
                break;
            case R.id.tv_0:
                finish();
                break;
            case R.id.tv_1:
                startActivity(new Intent(this, LiveRoomListActivity.class));

                break;
            case R.id.tv_2:
                startActivity(new Intent(this, ShopListActivity.class));

                break;
            case R.id.tv_3:
                startActivity(new Intent(this, MainActivity.class));

                break;
            case R.id.tv_477:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                Intent intent = new Intent(this, JoinOpcActivity2Cdy.class);
                intent.putExtra("fwlaizi", "pingtai");
                startActivity(intent);


                break;
            case R.id.tv_5:
            case R.id.tv_job:
                startActivity(new Intent(this, BusinessHomeActivity.class));

                break;
            case R.id.kbTxt:
            case R.id.tv_kb:
                startActivity(new Intent(this, KBActivity.class));
                finish();
                break;
            case R.id.tv_4:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                startActivity(new Intent(this, JoinOpcActivity2Cdy.class));
                break;
            case R.id.tc_yc77:
                Intent intent2 = new Intent(VisitActivity.this, YCActivity.class);
                intent2.putExtra("tradecode", "100001");
                intent2.putExtra("goodsorgid", "1101000001");
                startActivity(intent2);
                break;

            case R.id.tv_fw:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                startActivity(new Intent(this, JoinOpcActivity2Cdy.class));
                break;
            case R.id.tv_yc:
                Intent intent3 = new Intent(VisitActivity.this, YCActivity.class);
                intent3.putExtra("tradecode", "100001");
                intent3.putExtra("goodsorgid", "1101000001");
                startActivity(intent3);
                break;
            case R.id.tv_look:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                startActivity(new Intent(VisitActivity.this, LMoreActivity.class));
                finish();
                break;
            case R.id.tv_lm:
                startActivity(new Intent(VisitActivity.this, LHomeActivity.class));
                finish();
                break;
            // Reloads the default feed, replacing any filtered results and rebuilding the pager.
            case R.id.tv_opc:
                loadPlayList();
                break;
            // Branches on mRoletype, mAuthstate and mTradeCode as stored by getHYZCXX; they stay
            // empty strings until that response arrives. Role "1" is handled inside and breaks
            // out; any other role, including empty, shows the dialog that leads to
            // NewRegHYActivity for result 37.
            case R.id.iv_record77:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                if ("1".equals(mRoletype)) {
                    if (mAuthstate.equals("6")) {
                        ToastDialog.show(VisitActivity.this, "待支付");
                    } else if (mAuthstate.equals("2")) {

                        startActivityForResult(new Intent(this, SQJDActivity.class), 1);
                    } else if (mAuthstate.equals("1")) {
                        ToastDialog.show(VisitActivity.this, "审核中");
                    } else if (mAuthstate.equals("5")) {
                        ToastDialog.show(VisitActivity.this, "您已被限制");
                    } else if (mAuthstate.equals("3")) {
                        // Auth state "3": one trade code shows a toast, another opens
                        // TFDCQDActivity, and all others ask the server whether an upload setting
                        // exists before choosing the next screen.
                        if (mTradeCode != null && mTradeCode.equals("100012fq")) {
                            Toast.makeText(this, "个人会员不能上传商品", Toast.LENGTH_SHORT).show();
                        } else if ("100019".equals(mTradeCode)) {
                            if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                                return;
                            }
                            Intent cdyIntent = new Intent(this, TFDCQDActivity.class);
                            startActivity(cdyIntent);
                        } else {
                            if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                                return;
                            }
                            RequestBean request = new RequestBean();
                            compositeDisposable.add(Api.getInstance().getApiService()
                                    .querySelfUpDiv(request)
                                    .compose(new SimpleTransFormer<>(QueryBean.class))
                                    .subscribeWith(new DisposableWrapper<QueryBean>() {
                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                            Log.d("kankanc", "onError: " + t);

                                        }

                                        @Override
                                        public void onNext(QueryBean data) {
                                            GsonCdy.gsonCdy("kankanc", data);

                                            // hasupload "0" opens TFCQHYActivity with the company
                                            // name, "1" opens ZXSCActivity with the cbId and fee;
                                            // any other value opens nothing.
                                            if (data.hasupload.equals("0")) {//0：无上传设置
                                                Intent intent = new Intent(VisitActivity.this, TFCQHYActivity.class);
                                                intent.putExtra("qymc", mQymc);
                                                startActivity(intent);
                                            } else if (data.hasupload.equals("1")) {
                                                Intent intent = new Intent(VisitActivity.this, ZXSCActivity.class);
                                                intent.putExtra("cbid", data.cbId);
                                                intent.putExtra("fee", data.amount + "");
                                                startActivity(intent);
                                            }
                                        }
                                    }));
                        }
                    }
                    // Reached for role "1" whichever auth state matched, so those users never see
                    // the registration dialog below.
                    break;
                }
                CustomDialog.showCdyDialog(this, v -> {
                    startActivityForResult(new Intent(VisitActivity.this, NewRegHYActivity.class), 37);
                });


                break;
            case R.id.iv_left:
                finish();
                break;
            // Both ids route through getIfStar, which picks between the personal space, the star
            // page and the OPC page.
            case R.id.iv_minetop:
            case R.id.iv_mine:
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                getIfStar();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, StarSearchActivity.class));
                break;
            case R.id.iv_l_search:

                // onActivityResult treats request code 401 with RESULT_OK as search filters and
                // reloads the list with them.
                ChoicePlayActivity.startForResult(this);
                break;
            case R.id.iv_l_group:
                startActivity(new Intent(this, LGroupActivity2.class));
                break;
            case R.id.iv_more:
                showPop();
                break;
            case R.id.redRel2:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                startActivity(new Intent(this, RedActivity.class));
                break;
            case R.id.hbRel:
            case R.id.lottieView:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                startActivity(new Intent(this, HBTXGWActivity.class));
                break;
            case R.id.llmTxt:
                startActivity(new Intent(this, NewWMActivity2.class));
                finish();
                break;
            // Passes the banner details collected by findAnc and the phone number from
            // getIsOpcReg; fields whose responses have not arrived are still empty strings.
            case R.id.xctgRel:
                Intent intent1 = new Intent(this, HDTGActivity.class);
                intent1.putExtra("chzzdw", chzzdw);
                intent1.putExtra("rs", rs);
                intent1.putExtra("jsnr", jsnr);
                intent1.putExtra("yhdh", yhdh);
                intent1.putExtra("bmf", bmf);
                intent1.putExtra("announceid", announceid);
                startActivity(intent1);

                break;

            case R.id.iv_btn_shicha:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                // Acts on the pager's current item. inviteuserrole "10" opens the OPC page for its
                // orgid. "99" reports the video and opens XptActivity for request 101, after which
                // onActivityResult increments countTxt. Other roles do nothing, and an empty list
                // shows a toast.
                int currentItem = mVerticalViewPager.getCurrentItem();
                if (mTCLiveInfoList.size() > 0) {
                    TCVideoInfo videoInfo = mTCLiveInfoList.get(currentItem);

                    if ("10".equals(videoInfo.inviteuserrole)) {
                        OpcActivity.start(VisitActivity.this, videoInfo.orgid);
                    } else if ("99".equals(videoInfo.inviteuserrole)) {
                        Log.d("dk123", "onViewClicked videoId: " + videoInfo.videoId);
                        dkForTB(videoInfo.videoId);
                        Intent intent4 = new Intent(VisitActivity.this, XptActivity.class);
                        intent4.putExtra("onlyBack", true);
                        intent4.putExtra("starId", videoInfo.inviteuserid);
                        intent4.putExtra("laizi", "gd");
                        startActivityForResult(intent4, 101);


                    }
                } else {
                    Toast.makeText(VisitActivity.this, "当前会员暂无视频！", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.iv_btn_more:
                showMoreDialog();
                break;


            case R.id.iv_btn_yaofang:
                if (NetStarUtils.shouldLogin(VisitActivity.this)) {
                    return;
                }
                // isOpcOrLive opens TFCQHYActivity for any successful response, whatever the
                // returned string.
                isOpcOrLive();

                break;
        }
    }


    /**
     * The response body is not inspected; reaching onNext is enough to open TFCQHYActivity, and an
     * error goes to the wrapper's default handling.
     */
    private void isOpcOrLive() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .isOpcOrLive(request)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String data) {
                        startActivity(new Intent(VisitActivity.this, TFCQHYActivity.class));
                    }
                }));
    }

    /**
     * Member registration details filled by getHYZCXX and read by the iv_record77 branch and by
     * getIfStar; they start as empty strings, not null.
     */
    private String mAuthstate = "";
    private String mRoletype = "";
    private String mTradeCode = "";
    private String mQymc = "";

    /**
     * Runs without a loading dialog. It copies trade code, role type and company name from any
     * non-null response, but replaces mAuthstate only with a non-empty value, so an earlier state
     * survives an empty one. Both branches of the inner state check do nothing.
     */
    public void getHYZCXX() {
        Log.d("zhongguo123", "getHYZCXXmAuthstate获取会员信息:");
        RequestBean request = new RequestBean();
        request.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegMemberInfo(request)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>() {
                    @Override
                    public void onNext(OpcNewInfo data) {
                        if (data != null) {
                            mTradeCode = data.tradecode;
                            mRoletype = data.roletype;
                            mQymc = data.qymc;
                            if (data.authstate != null && !data.authstate.equals("")) {
                                mAuthstate = data.authstate;
                                Log.d("tyui123", "getHYZCXXmAuthstate获取会员信息mAuthstate:" + mAuthstate + "-mRoletype-:" + mRoletype);
                                if (data.authstate.equals("6")) {//1审核中 5已限制  6待支付方式
                                } else {
                                }
                            }
                        } else {
                            Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.d("denglugo", "onError getHYZCXX throwable：：" + t);
                        super.onError(t);
                    }
                }));
    }

    /**
     * Routing for the mine button: userType "2" opens the user's own space. With a starId,
     * userType "1" opens XptActivity only when the member role is "1" and the auth state is "3";
     * any other combination opens the space. Without a starId, a non-empty opcid opens the OPC
     * page, else the space. For example, starId set, userType "1", role "1", state "1" leads to
     * the space.
     */
    private void getIfStar() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getIfStar(request)
                .compose(new SimpleTransFormer<>(UserType.class))
                .subscribeWith(new DisposableWrapper<UserType>(dialog) {
                    @Override
                    public void onNext(UserType data) {
                        GsonCdy.gsonCdy("hahahgo", data);
                        if ("2".equals(data.userType)) {
                            SpaceActivity.start(VisitActivity.this, SP.getUserId());
                            return;
                        }
                        if (!TextUtils.isEmpty(data.starId)) {
                            Log.d("xptgo", "starId不等于空跳转到XptActivity");
                            Log.d("denglugo", "starId不等于空跳转到XptActivity");

                            if (data.userType.equals("1")) {
                                if (mRoletype.equals("1") && mAuthstate.equals("3")) {
                                    XptActivity.start(VisitActivity.this, data.starId);
                                    return;
                                }
                                Log.d("xptgo", "onNext: 提交了不缴费 变为1 但不是会员 所以还是跳个人页面");
                                SpaceActivity.start(VisitActivity.this, SP.getUserId());
                                return;
                            } else if ("3".equals(data.userType)) {
                                SpaceActivity.start(VisitActivity.this, SP.getUserId());
                                return;
                            }
                            SpaceActivity.start(VisitActivity.this, SP.getUserId());
                        } else if (!TextUtils.isEmpty(data.opcid)) {
                            OpcActivity.start(VisitActivity.this, data.opcid);
                        } else {
                            SpaceActivity.start(VisitActivity.this, SP.getUserId());
                        }
                    }
                }));
    }


    /**
     * Asks the server for upload limits; vodLimitFlag 0 shows the limit dialog with the user's and
     * star's video and image counts, and any other flag opens the recorder with the returned
     * limitTime.
     */
    private void jumpToRecorder() {


        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .starVodLimit(request)
                .compose(new SimpleTransFormer<>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(dialog) {
                    @Override
                    public void onNext(VodLimitBean data) {
                        if (data.vodLimitFlag == 0) {
                            CustomDialog.showStarLimit(VisitActivity.this, data.userVodCount, data.userImageCount, data.starVodCount, data.starImageCount);
                        } else {
                            TCVideoRecordActivity.startRecord(VisitActivity.this, false, data.limitTime, false);
                        }
                    }
                }));
    }


    /**
     * Builds a new popup on each call. A transparent background together with focusable and
     * outside-touchable makes a tap outside dismiss it. Each menu item dismisses the popup before
     * acting, and the popup drops down from the more icon.
     */
    private void showPop() {
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.popup_home_lpt, null));

        TextView tv_login = mPopupWindow.getContentView().findViewById(R.id.home_popup_1);
        TextView tv_official_website = mPopupWindow.getContentView().findViewById(R.id.home_popup_3);
        TextView tv_platform = mPopupWindow.getContentView().findViewById(R.id.home_popup_6);
        TextView tv_recommended = mPopupWindow.getContentView().findViewById(R.id.home_popup_tgy);

        tv_recommended.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            startActivity(new Intent(this, JoinTgyActivity.class));

        });
        tv_platform.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            startActivity(new Intent(this, PlatformWebActivity.class));
        });

        tv_login.setOnClickListener(v -> {

            mPopupWindow.dismiss();
            ShowLoginDialog();
        });

        tv_official_website.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            Uri uri = Uri.parse("http://www.appsite.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(ivMore, 0, 0);
    }

    /**
     * busiflag "1" opens the manager platform when auditstate is "3" and the progress screen
     * otherwise; any other busiflag opens the application screen for result 1.
     */
    private void getCityMng() {
        RequestBean request = new RequestBean();
        request.userid = "";
        request.userId = "";
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService()
                .getCityMng(request)
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(dialog) {
                    @Override
                    public void onNext(ZSInfo data) {
                        if ("1".equals(data.busiflag)) {
                            if ("3".equals(data.auditstate)) {
                                startActivity(new Intent(VisitActivity.this, CityManagerPlatformActivity.class));
                            } else {
                                startActivity(new Intent(VisitActivity.this, CityManagerProgressActivity.class));
                            }
                        } else {
                            startActivityForResult(new Intent(VisitActivity.this, CityManagerApplyActivity.class), 1);
                        }
                    }
                }));
    }

    private EditText tv_code_or_pwd, btn_name;
    private String type;

    /**
     * Admin login dialog. The password is checked before the name, and only the MD5 of the
     * password is sent. On success the employee role, name and id go into shared preferences,
     * approles is kept in type for ShowLoginAdmin, and GuanLiActivity opens.
     */
    public void ShowLoginDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);
        Button bt_back = view.findViewById(R.id.bt_back);
        Button btn_login = view.findViewById(R.id.btn_login);
        btn_name = (EditText) view.findViewById(R.id.tv_employName);
        tv_code_or_pwd = (EditText) view.findViewById(R.id.tv_code_or_pwd);
        // The layout is inflated twice: this copy goes to setView, while the copy holding the
        // buttons and fields wired here becomes the window content after show().
        dialog.setView(getLayoutInflater().inflate(R.layout.dialog_view, null));
        dialog.show();
        // Set after show(), because AlertDialog installs its own content when it is first shown,
        // which would otherwise replace this view.
        dialog.getWindow().setContentView(view);

        bt_back.setOnClickListener(v -> dialog.dismiss());
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_code_or_pwd.getText().toString().isEmpty()) {
                    ToastDialog.show(VisitActivity.this, "请输入密码");
                } else if (btn_name.getText().toString().isEmpty()) {
                    ToastDialog.show(VisitActivity.this, "请输入姓名");
                } else {
                    LoadingDialog dialogs = LoadingDialog.show(VisitActivity.this);
                    compositeDisposable.add(Api.getInstance().loginForAdminOrg(
                            "", SignUtil.makeMD5(tv_code_or_pwd.getText().toString()), btn_name.getText().toString())
                            .compose(new SimpleTransFormer<>(LoginForAdminOrgBean.class))
                            .subscribeWith(new DisposableWrapper<LoginForAdminOrgBean>(dialogs) {
                                @Override
                                public void onNext(LoginForAdminOrgBean data) {
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYRLE_TYPE, data.getEmployroletype());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOY_NAME, data.getEmployname());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYID, data.getEmployid());
                                    type = data.getApproles();
                                    dialog.dismiss();
                                    VisitActivity.this.startActivity(new Intent(VisitActivity.this, GuanLiActivity.class));

                                }

                                // Error code "04" returns silently; "02" opens the login screen
                                // and still shows the message; other ResponseErrors show their
                                // message, and any other exception shows a generic network toast.
                                @Override
                                public void onError(Throwable t) {
                                    super.onFinish();
                                    if (t instanceof ResponseError) {
                                        ResponseError error = (ResponseError) t;
                                        if ("04".equals(error.getErrorCode())) {
                                            return;
                                        }
                                        if ("02".equals(error.getErrorCode())) {
                                            LoginActivity.startForBack(VisitActivity.this);
                                        }
                                        ToastDialog.show(VisitActivity.this, t.getMessage());
                                    } else {
                                        ToastDialog.show(VisitActivity.this, "网络错误，请重试");
                                    }

                                }
                            }));

                }
            }
        });
    }


    /**
     * Department chooser that reads type from a successful ShowLoginDialog. Each button tests type
     * for its role codes by substring, stores a department code from 1 to 4 and opens that screen,
     * or shows a no-permission toast. For example, type "20,41" allows the promotion and
     * ordinary-business buttons.
     */
    public void ShowLoginAdmin() {
        LayoutInflater factory = LayoutInflater.from(this);
        // 得到自定义对话框
        RelativeLayout updata_dialog = (RelativeLayout) factory.inflate(
                R.layout.dialog2_view, null);
        Dialog dialog = new AlertDialog.Builder(this)
                .create();
        dialog.show();
        dialog.getWindow().setContentView(updata_dialog);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        dialog.setCanceledOnTouchOutside(true);
        ImageView im_pingtai = updata_dialog.findViewById(R.id.im_pingtai);
        ImageView im_close = updata_dialog.findViewById(R.id.im_close);
        im_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        im_pingtai.setOnClickListener(v -> {
            if (type.contains("60")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "1");
                startActivity(new Intent(VisitActivity.this, PlatformManagement2Activity.class));
            }else{
                ToastDialog.show(this, "您没有该权限");
            }
        });
        ImageView im_tuiguangbu = updata_dialog.findViewById(R.id.im_tuiguangbu);
        im_tuiguangbu.setOnClickListener(v -> {
            if (type.contains("20")| type.contains("21")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "2");
                startActivity(new Intent(VisitActivity.this, PlatformSpreadActivity.class));
            }else{
                ToastDialog.show(this, "您没有该权限");
            }
        });

        ImageView im_putong = updata_dialog.findViewById(R.id.im_putong);
        im_putong.setOnClickListener(v -> {
            if (type.contains("40")| type.contains("41")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "3");
                PlatformBusinessActivity.start(VisitActivity.this, "0");
            }else{
                ToastDialog.show(this, "您没有该权限");
            }
        });
        ImageView im_kuajing = updata_dialog.findViewById(R.id.im_kuajing);
        im_kuajing.setOnClickListener(v -> {
            if (type.contains("50")| type.contains("51")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "4");
                PlatformBusinessActivity.start(VisitActivity.this, "1");
            }else{
                ToastDialog.show(this, "您没有该权限");
            }
        });

    }

    /**
     * Asks for the latest version. When the version is non-empty and is_valid is "0", it compares
     * versions, with is_update "1" passed as the forced flag, and stores the download URL; the
     * dialog only downloads on a click, so the URL is in place by then.
     */
    private void update() {
        compositeDisposable.add(Api.getInstance().getApiService()
                .getLastVersion("0", "2")
                .compose(new SimpleTransFormer<>(VersionBean.class))
                .subscribeWith(new DisposableWrapper<VersionBean>() {
                    @Override
                    public void onNext(VersionBean data) {
                        if (!TextUtils.isEmpty(data.version)) {
                            if ("0".equals(data.is_valid)) {
                                contrastVersion(data.version, data.is_update.equals("1"));
                                if (!TextUtils.isEmpty(data.download)) {
                                    url = data.download;
                                }
                            }
                        }
                    }

                    // Error code "02" clears the online sign and then all preferences before
                    // opening the login screen; every code other than "00" shows its message, and
                    // other exceptions show a generic network toast.
                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ResponseError) {
                            ResponseError error = (ResponseError) t;
                            if (!"00".equals(error.getErrorCode())) {
                                if ("02".equals(error.getErrorCode())) {
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                    Log.d("OpenInstall","clearPreference: " );
                                    SharedPreferencesUtil.getInstance().clearPreference();
                                    LoginActivity.startForBack(VisitActivity.this);
                                }
                                ToastDialog.show(VisitActivity.this, error.getMessage());
                            }
                        } else {
                            ToastDialog.show(VisitActivity.this, "网络错误，请重试");
                        }
                        super.onFinish();
                    }
                }));
    }

    /**
     * Splits the installed versionName and the server version on dots and shows the update dialog
     * only when the installed one is lower. A missing package or a numeric part too large for an
     * int is caught and only printed.
     */
    private void contrastVersion(String newV, boolean must) {
        try {
            String oldString = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String[] oldArray = oldString.split("\\.");
            String[] newArray = newV.split("\\.");
            if (compareVersionParts(oldArray, newArray) < 0) {
                showUpdateDialog(must);
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares part by part, treating a missing part as 0: "1.2" against "1.2.0" gives 0, "1.10"
     * against "1.9" gives 1 because 10 > 9, and "1.2" against "1.2.1" gives -1.
     */
    private static int compareVersionParts(String[] oldArray, String[] newArray) {
        int length = Math.max(oldArray.length, newArray.length);
        for (int i = 0; i < length; i++) {
            int oldPart = i < oldArray.length ? parseVersionPart(oldArray[i]) : 0;
            int newPart = i < newArray.length ? parseVersionPart(newArray[i]) : 0;
            if (oldPart != newPart) {
                return oldPart < newPart ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Reads only the leading digits of the trimmed part: "3-beta" gives 3, while "rc1" and "" give
     * 0. A digit run beyond int range throws NumberFormatException, which contrastVersion catches.
     */
    private static int parseVersionPart(String part) {
        String trimmed = part.trim();
        int end = 0;
        while (end < trimmed.length() && Character.isDigit(trimmed.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(trimmed.substring(0, end));
    }

    /**
     * Reuses the dialog once built, so a later call with a different forced flag shows the first
     * one again. Clicking starts the download and then dismisses.
     */
    private void showUpdateDialog(boolean must) {
        if (updateDialog != null) {
            updateDialog.show();
            return;
        }
        updateDialog = CustomDialog.showUpdate(this, must, view -> {
            downloadApk();
            updateDialog.dismiss();
        });
    }

    /**
     * Does nothing without a URL. A non-cancelable progress dialog from 0 to 100 tracks the
     * download. On completion it checks install permission and installs, or offers the settings
     * screen; on failure it hands the URL to the browser.
     */
    private void downloadApk() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("正在下载");
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setProgress(0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        InstallUtils.with(this)
                //必须-下载地址
                .setApkUrl(url)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        //下载开始
                        dialog.show();
                    }

                    @Override
                    public void onComplete(final String path) {
                        dialog.dismiss();
                        //下载完成-检查是否有安装权限
                        InstallUtils.checkInstallPermission(VisitActivity.this, new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                //去安装APK
                                installApk(path);
                            }

                            @Override
                            public void onDenied() {
                                //弹出弹框提醒用户
                                AlertDialog alertDialog = new AlertDialog.Builder(VisitActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //打开设置页面
                                                InstallUtils.openInstallPermissionSetting(VisitActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        //去安装APK
                                                        installApk(path);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        ToastDialog.show(VisitActivity.this, "无法安装，请允许安装权限");
                                                    }
                                                });
                                            }
                                        }).create();
                                alertDialog.show();
                            }
                        });
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        //下载中
                        dialog.setProgress((int) (current * 100 / total));
                    }

                    @Override
                    public void onFail(Exception e) {
                        dialog.cancel();
                        //下载异常，跳转浏览器下载
                        InstallUtils.installAPKWithBrower(VisitActivity.this, url);
                    }

                    @Override
                    public void cancle() {
                        dialog.cancel();
                    }
                })
                //开始下载
                .startDownload();
    }

    /**
     * Returns false when the archive cannot be read, carries no signatures, or declares another
     * package name. Otherwise it compares the archive's signature array, element by element and in
     * order, with the installed app's; a missing installed package also yields false.
     */
    private boolean isSignedAsThisApp(String path) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Refuses with the failure toast unless the downloaded APK matches this app's package and
     * signatures; only then is it handed to InstallUtils.
     */
    private void installApk(String path) {
        if (!isSignedAsThisApp(path)) {
            ToastDialog.show(VisitActivity.this, "安装失败");
            return;
        }
        InstallUtils.installAPK(VisitActivity.this, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                ToastDialog.show(VisitActivity.this, "正在安装程序");
            }

            @Override
            public void onFail(Exception e) {
                ToastDialog.show(VisitActivity.this, "安装失败");
            }
        });
    }

    /**
     * Builds the share sheet on first use and shows it if hidden; the targets read `video`, set by
     * onShareClick.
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
     * Every target dismisses the sheet after acting. Copy-link puts the web video page link with
     * the videoId on the clipboard, and confirms only when the clipboard service exists.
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
                ClipData mClipData = ClipData.newPlainText("Label", "http://appsite.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
                if (cmb != null) {
                    cmb.setPrimaryClip(mClipData);
                    ToastDialog.show(VisitActivity.this, "复制成功");
                }
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_download_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the video at mCurrentPosition, using the current player's duration,
                // which requires a page to have settled so that mTXVodPlayer is set.
                TCVideoInfo tcLiveInfo = mTCLiveInfoList.get(mCurrentPosition);
                VideoDownloader downloader = new VideoDownloader(VisitActivity.this);
                downloader.setDuration(mTXVodPlayer.getDuration());
                downloader.downloadVideo(tcLiveInfo);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * QQ share: title, description, cover and the web video page as the title link.
     */
    private void showShareQQ() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(video.title);
        params.setTitleUrl("http://appsite.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        params.setText(video.description);
        params.setImageUrl(video.coverURL);
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.share(params);
    }

    /**
     * QZone share as a web page, adding the app name and site address as the source.
     */
    private void showShareQZONE() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(video.title);
        params.setText(video.description);
        params.setTitleUrl("http://appsite.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        params.setImageUrl(video.coverURL);
        params.setSite(getString(R.string.app_name));
        params.setSiteUrl("http://appsite.example/");
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        platform.share(params);
    }

    /**
     * WeChat share as a mini-program card. The path carries a JSON query with the uploader's
     * userId, the videoId and fbsource "3", and the web page URL is also set.
     */
    private void showShareWeChat() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(video.title);
        params.setText(video.description);
        params.setUrl("http://appsite.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        params.setImageUrl(video.coverURL);
        params.setWxPath("pages/videos/videos?share_query={\"share_scene\":\"app\",\"data\":{\"userId\":\"" + video.userId + "\",\"vid\":\"" + video.videoId + "\",\"fbsource\":\"3\"}}");
        params.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        params.setShareType(Platform.SHARE_WXMINIPROGRAM);
        params.setWxMiniProgramType(0);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.share(params);
    }

    /**
     * WeChat Moments share as a plain web page with title, description and cover.
     */
    private void showShareWeChatMoments() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(video.title);
        params.setText(video.description);
        params.setUrl("http://appsite.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        params.setImageUrl(video.coverURL);
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        platform.share(params);
    }

    /**
     * Weibo share: the title and the web page link go into a single text, plus the cover image.
     */
    private void showShareWB() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(video.title + "  http://appsite.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        params.setImageUrl(video.coverURL);
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.share(params);
    }

    /**
     * Resumes the current player after a play-end event, only while canPlay holds.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * Sets canPlay before resuming so that player events arriving from then on may act again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        canPlay = true;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * Clears canPlay first, so end and prepared events raised while paused do not resume playback.
     */
    @Override
    protected void onPause() {
        super.onPause();

        canPlay = false;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Releases the current view, stops every player held by the adapter, then stops and detaches
     * the current player and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.onDestroy();
        }
        stopPlay(true);
        mTXVodPlayer = null;
    }


    /**
     * Detaches the listener before stopping, so no further events reach onPlayEvent from this
     * player.
     */
    protected void stopPlay(boolean clearLastState) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastState);
        }
    }

    /**
     * Every page's player reports here. playerInfo is found by player identity and may be null for
     * a player already removed. Cover hiding, the prepared resume and the progress display apply
     * only when the event comes from mTXVodPlayer.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // Skipped while paused in the background, so a video that ends during onPause does not
            // restart.
            if (!canPlay) {
                return;
            }
            // 播放结束后循环播放
            restartPlay();
            if (playerInfo != null) {
                playerInfo.pauseView.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // The first rendered frame marks the page as begun and hides its pause icon; the cover
            // is hidden only for the current player.
            if (playerInfo != null) {
                Log.d("shipin123", "第一针");
                playerInfo.isBegin = true;
                playerInfo.pauseView.setVisibility(View.GONE);
            }
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            if (!canPlay) {
                return;
            }
            // Players are created with autoplay off, so a prepared player waits; only the current
            // one is resumed here, while neighbours stay paused after preloading.
            if (mTXVodPlayer == player) {
                if (playerInfo != null) {
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // Hides the pause icon and cover only once the first I-frame has set isBegin; before
            // that the cover stays.
            if (playerInfo != null && playerInfo.isBegin) {
                playerInfo.pauseView.setVisibility(View.GONE);
                mIvCover.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            if (mStartSeek) {
                Log.d("seekseek", "onPlayEvent: " + mStartSeek);
                return;
            }
            if (mTXVodPlayer == player) {
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                String text = String.format(Locale.CHINA, "%02d:%02d/%02d:%02d", progress / 60, progress % 60, duration / 60, duration % 60);
                Log.d("shipin123", "onPlayEvent: " + text);
                long curTS = System.currentTimeMillis();
                // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
                if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                    return;
                }
                mTrackingTouchTS = curTS;
                if (mSeekBar != null) {

                    mSeekBar.setProgress(progress);
                }
                if (mProgressTime != null) {
                    mProgressTime.setText(text);
                }
                if (mSeekBar != null) {
                    mSeekBar.setMax(duration);
                }
            }
        }
    }

    /**
     * Required by ITXVodPlayListener; network status is not used.
     */
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    /**
     * Holds one PlayerInfo per live page in playerInfoList, found by page index or by player.
     * ViewPager attaches only the pages near the current one, so only those pages have players;
     * destroyItem stops and removes them as pages leave.
     */
    class MyPagerAdapter extends PagerAdapter {

        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
        /**
         * Number of getItemPosition calls still to answer POSITION_NONE after the last
         * notifyDataSetChanged.
         */
        private int mChildCount = 0;
        private OnItemBtnClick mItemBtnClick;

        public OnItemBtnClick getItemBtnClick() {
            return mItemBtnClick;
        }

        private MyPagerAdapter() {
        }

        public MyPagerAdapter(OnItemBtnClick itemBtnClick) {
            mItemBtnClick = itemBtnClick;
        }

        /**
         * Creates a portrait, fill-screen player reporting to the activity, caching up to five
         * items under txcache in app-specific external storage when that exists. Autoplay is off
         * so loading does not start playback, and the URL prefers hlsPlayUrl, falling back to
         * mediaurl.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + pos);
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(VisitActivity.this);
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            vodPlayer.setVodListener(VisitActivity.this);

            Log.d("succok", "instantiatePlayerInfo: " + vodPlayer.getBufferDuration());
            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);
            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            config.setMaxCacheItems(5);
            vodPlayer.setConfig(config);
            vodPlayer.setAutoPlay(false);

            TCVideoInfo tcLiveInfo = mTCLiveInfoList.get(pos);
            playerInfo.playURL = TextUtils.isEmpty(tcLiveInfo.hlsPlayUrl) ? tcLiveInfo.mediaurl : tcLiveInfo.hlsPlayUrl;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = pos;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry with this index remains, so every PlayerInfo registered for the
         * position is stopped and removed, not just the first.
         */
        protected void destroyPlayerInfo(int pos) {
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(pos);
                if (playerInfo == null) {
                    break;
                } else {
                    playerInfo.vodPlayer.stopPlay(true);
                    playerInfoList.remove(playerInfo);
                    TXCLog.d(TAG, "destroyPlayerInfo " + pos);
                }
            }
        }

        /**
         * Linear scan returning the first entry for the index, or null when that page is not live.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo info = playerInfoList.get(i);
                if (info.pos == pos) {
                    return info;
                }
            }
            return null;
        }

        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo info = playerInfoList.get(i);
                if (info.vodPlayer == player) {
                    return info;
                }
            }
            return null;
        }

        /**
         * Stops every remaining player with clearLastState and empties the list.
         */
        public void onDestroy() {
            for (PlayerInfo info : playerInfoList) {
                info.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        /**
         * Follows the shared list, so the count grows whenever onPageSelected doubles it.
         */
        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        /**
         * Builds one page: binds texts, the star badge and the praise state, wires the buttons to
         * the callbacks, creates the page's player and starts loading it, then installs the shared
         * seek-bar listener and the tap-to-pause handler. The root view gets the position as its
         * id and is returned as the page key.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position);

            final TCVideoInfo videoInfo = mTCLiveInfoList.get(position);
            Log.d("succok", "instantiateItem: " + position + "---" + videoInfo.duration + "---" + videoInfo.description + "---" + videoInfo.title + "---" + videoInfo.ispraise + "---" + videoInfo.mediaurl);
            View rootView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.view_player_content_visit, null);
            rootView.setId(position);

            ImageView coverImg = rootView.findViewById(R.id.player_iv_cover);
            GlideUtils.loadImageView(VisitActivity.this, videoInfo.coverURL, coverImg);
            ImageView iv_msg = rootView.findViewById(R.id.iv_msg);
            final ImageView iv_zan = rootView.findViewById(R.id.iv_zan);
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            TextView tv_describe = rootView.findViewById(R.id.tv_describe);
            TextView tv_user_name = rootView.findViewById(R.id.tv_user_name);
            final TextView tv_zan = rootView.findViewById(R.id.tv_zan);
            final ImageView iv_share = rootView.findViewById(R.id.tv_share);
            final ImageView pinglunImg = rootView.findViewById(R.id.pinglunImg);

            // Uses the pager's current item rather than this page's captured position.
            pinglunImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        return;
                    }
                    mPagerAdapter.getItemBtnClick().onCommentClick(mVerticalViewPager.getCurrentItem());

                }
            });
            tv_title.setText(videoInfo.title);
            tv_describe.setText(videoInfo.description);
            tv_user_name.setText(videoInfo.nickName);
            iv_msg.setOnClickListener(v -> {
                startActivity(new Intent(VisitActivity.this, MsgListActivity.class));
            });
            if ("2".equals(videoInfo.starType)) {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(VisitActivity.this, R.mipmap.ic_net_star), null);
            } else {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // ispraise 1 shows the filled praise icon; any other value shows the empty one.
            if (videoInfo.ispraise == 1) {
                iv_zan.setImageResource(R.mipmap.ic_zan_over);
            } else {
                iv_zan.setImageResource(R.mipmap.ic_zan);
            }
            tv_zan.setText(String.valueOf(videoInfo.zcount));

            // Toggles the praise locally before telling the server: zcount 10 with ispraise 0
            // becomes 11 with ispraise 1 and sends "1".
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    if (videoInfo.ispraise == 1) {
                        videoInfo.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        videoInfo.zcount--;
                        tv_zan.setText(String.valueOf(videoInfo.zcount));
                    } else {
                        videoInfo.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        videoInfo.zcount++;

                        tv_zan.setText(String.valueOf(videoInfo.zcount));
                    }
                    mItemBtnClick.onZanClick(position, String.valueOf(videoInfo.ispraise), videoInfo.videoId);
                }
            });
            // Same toggle as the count label, and it also refreshes the praise views of every
            // other live page showing the same videoId. Repeats made by padding and doubling share
            // this object, so pages built later read the updated count.
            iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    if (videoInfo.ispraise == 1) {
                        videoInfo.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        videoInfo.zcount--;
                        tv_zan.setText(String.valueOf(videoInfo.zcount));
                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo temp = mTCLiveInfoList.get(i);
                            if (temp.videoId.equals(videoInfo.videoId)) {
                                TCVideoInfo temp1 = videoInfo;
                                PlayerInfo playInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playInfo != null && playInfo.iv_zan != null) {
                                    playInfo.iv_zan.setImageResource(R.mipmap.ic_zan);
                                }
                                if (playInfo != null && playInfo.tv_zan != null) {
                                    playInfo.tv_zan.setText(String.valueOf(temp1.zcount));
                                }
                            }
                        }
                    } else {
                        videoInfo.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        videoInfo.zcount++;
                        tv_zan.setText(String.valueOf(videoInfo.zcount));

                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo temp = mTCLiveInfoList.get(i);
                            if (temp.videoId.equals(videoInfo.videoId)) {
                                TCVideoInfo temp1 = videoInfo;
                                PlayerInfo playInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playInfo != null && playInfo.iv_zan != null) {
                                    playInfo.iv_zan.setImageResource(R.mipmap.ic_zan_over);
                                }
                                if (playInfo != null && playInfo.tv_zan != null) {
                                    playInfo.tv_zan.setText(String.valueOf(temp1.zcount));
                                }
                            }
                        }
                    }
                    mItemBtnClick.onZanClick(position, String.valueOf(videoInfo.ispraise), videoInfo.videoId);
                }
            });
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onShareClick(position);
                }
            });
            TextView tv_comment = rootView.findViewById(R.id.tv_comment);
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) {
                        return;
                    }
                    mItemBtnClick.onCommentClick(position);
                }
            });
            ImageView tv_job = rootView.findViewById(R.id.iv_job);
            tv_job.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(VisitActivity.this, BusinessHomeActivity.class));
                }
            });

            final TXCloudVideoView playView = rootView.findViewById(R.id.player_cloud_view);
            // Registers the player under this position before startPlay so that events from it can
            // be matched to the page.
            final PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playView;

            playerInfo.vodPlayer.setPlayerView(playView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            playerInfo.tv_zan = tv_zan;
            playerInfo.iv_zan = iv_zan;

            playerInfo.pauseView = rootView.findViewById(R.id.iv_play_pause);
            // A single seek bar belongs to the activity, so each new page replaces its listener;
            // whichever listener is installed seeks mTXVodPlayer, not the page's own player.
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    if (mProgressTime != null) {
                        // Formats the drag position like the progress text, using the max that the
                        // last progress update set to the duration.
                        mProgressTime.setText(String.format(Locale.CHINA, "%02d:%02d/%02d:%02d", i / 60, i % 60, seekBar.getMax() / 60, seekBar.getMax() % 60));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mProgressTime.setVisibility(View.VISIBLE);
                    mStartSeek = true;

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mProgressTime.setVisibility(View.GONE);
                    if (mTXVodPlayer != null) {
                        mTXVodPlayer.seek(seekBar.getProgress());
                    }
                    // Records the release time so the progress updates of the next 500 ms do not
                    // jump the thumb back before the seek takes effect.
                    mTrackingTouchTS = System.currentTimeMillis();
                    mStartSeek = false;
                }
            });


            // Flips this page's own player between paused and playing, showing the pause icon
            // while paused; returning false lets the event continue to other handlers.
            playView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (playerInfo.vodPlayer.isPlaying()) {
                        playView.onPause();
                        playerInfo.vodPlayer.pause();
                        playerInfo.pauseView.setVisibility(View.VISIBLE);
                    } else {
                        playView.onResume();
                        playerInfo.vodPlayer.resume();
                        playerInfo.pauseView.setVisibility(View.GONE);
                    }

                    return false;
                }
            });

            container.addView(rootView);
            return rootView;
        }

        /**
         * Stops and forgets the page's player before removing its view, so no off-screen player
         * stays loaded.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        /**
         * Sets the countdown to the new item count before ViewPager queries positions during the
         * refresh.
         */
        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        /**
         * While the countdown is positive, each attached page is reported as POSITION_NONE, so
         * ViewPager destroys and recreates it, creating fresh players. For example, doubling from
         * 21 to 42 with three pages attached uses three of the 42, and the leftover stays until
         * the next notifyDataSetChanged resets it.
         */
        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        /**
         * instantiateItem returns the root view itself as the key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Request 101 increments countTxt whatever the result code. With RESULT_OK, request 401
     * reloads the list with the returned filters. Any other OK result syncs the follow state of
     * the current video's uploader.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("resultkkk", "onActivityResult:requestCode " + requestCode + "res:" + resultCode);
        if (requestCode == 101) {
            String str1 = countTxt.getText().toString();
            int ii = Integer.parseInt(str1);
            Log.d("resultkkk", "onA:::   " + ii);
            countTxt.setText(ii + 1 + "");
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 401) {
                if (data != null) {
                    String title = data.getStringExtra("title");//搜索数据
                    String sort = data.getStringExtra("cateid");//标签数据
                    String province = data.getStringExtra("provcode");
                    String city = data.getStringExtra("citycode");
                    loadPlayList(title, sort, province, city);
                }
                return;
            }
            if (mTCLiveInfoList.size() == 0) {
                return;
            }
            int currentItem = mVerticalViewPager.getCurrentItem();
            TCVideoInfo videoInfo = mTCLiveInfoList.get(currentItem);
            int isconcern = videoInfo.isconcern;
            // Takes isconcern from the returned extra, keeping the current value when it is
            // absent.
            if (data != null) {
                isconcern = data.getIntExtra("isconcern", videoInfo.isconcern);

            }
            videoInfo.isconcern = isconcern;
            View follow = mPagerAdapter.findPlayerInfo(currentItem).followView;
            if (follow != null) {
                if (videoInfo.isconcern == 0) {
                    follow.setVisibility(View.VISIBLE);
                } else {
                    follow.setVisibility(View.INVISIBLE);
                }
            }

            // Applies the follow state to every video from the same non-empty userId and updates
            // the follow view of each live page: 0 shows it, any other value hides it.
            for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                TCVideoInfo temp = mTCLiveInfoList.get(i);
                if (temp.userId != null && !temp.userId.equals("") && temp.userId.equals(videoInfo.userId)) {
                    temp.isconcern = isconcern;
                    PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                    if (playerInfo != null && playerInfo.followView != null) {
                        if (isconcern == 0) {
                            playerInfo.followView.setVisibility(View.VISIBLE);
                        } else {
                            playerInfo.followView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

        }
    }

    /**
     * Callbacks from the page buttons and the more sheet to the activity; shouldLogin gates each
     * action and returns true when the action must stop.
     */
    public interface OnItemBtnClick {
        void onShareClick(int position);

        void onZanClick(int position, String state, String id);

        void onUserClick(int position, String id);

        void onFollowClick(int position, String id, String state);

        void onCommentClick(int position);

        boolean shouldLogin();
    }

    /**
     * Banner display time in milliseconds, 3500 by default; findAnc replaces it with logosecs
     * times 1000.
     */
    private int time = 3500;
    /**
     * Banner details gathered by findAnc (and the phone number by getIsOpcReg), passed to
     * HDTGActivity as extras.
     */
    private String chzzdw = "";
    private String rs = "";
    private String yhdh = "";
    private String jsnr = "";
    private String bmf = "";
    private String announceid = "";

    /**
     * Fetches the banner with source "3". The banner is shown exactly when ancprice is non-null;
     * the other fields update only when present. When logosecs is present, hiding is scheduled
     * after that many seconds.
     */
    public void findAnc() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.annjoinsource = "3";

        compositeDisposable.add(Api.getInstance().getApiService()
                .get_GET_FINDANC(request)
                .compose(new SimpleTransFormer<>(FindAncBean.class))
                .subscribeWith(new DisposableWrapper<FindAncBean>(dialog) {
                    @Override
                    public void onNext(FindAncBean data) {
                        GsonCdy.gsonCdy("FindAncBean", data);

                        if (data.ancprice != null) {
                            xctgRel.setVisibility(View.VISIBLE);
                            bmf = data.ancprice;
                        } else {
                            xctgRel.setVisibility(View.GONE);
                        }
                        if (data.announceid != null) {
                            announceid = data.announceid;
                        }
                        if (data.content != null) {
                            jsnr = data.content;
                        }
                        if (data.mngorgname != null) {
                            chzzdw = data.mngorgname;
                        }
                        if (data.ucnt != null) {
                            rs = data.ucnt;
                        }
                        if (data.logosecs != null) {
                            // The cast truncates toward zero: "2.5" gives 2500, while "1.2345"
                            // gives 1234.5 and then 1234.
                            time = (int) (Double.parseDouble(data.logosecs) * 1000);
                            handlerPostDelayed();
                        }

                    }
                }));

    }

    /**
     * Runs whenever the activity becomes visible again, so the banner is refetched and a new hide
     * is scheduled each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        findAnc();
    }

    /**
     * Uses the same member-info endpoint as getHYZCXX but keeps only the phone number, which the
     * banner intent sends on.
     */
    private void getIsOpcReg() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean request = new RequestBean();
        request.userid = SP.getUserId();

        Log.d("xiaoshow", "走获取注册信息接口");
        compositeDisposable.add(Api.getInstance().getApiService()
                .getRegMemberInfo(request)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>(dialog) {
                    @Override
                    public void onNext(OpcNewInfo data) {
                        GsonCdy.gsonCdy("hahago", data);
                        if (data != null) {
                            yhdh = data.phone;
                        } else {
                            Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                }));
    }

    /**
     * Posts mRunnable on mHandler after `time` milliseconds; earlier pending posts are not
     * removed, so each runs in turn.
     */
    private void handlerPostDelayed() {
        Log.d("FindAncBean", "handlerPostDelayed: " + time);

        mHandler.postDelayed(mRunnable, time);
    }

    /**
     * Hides the promo banner when the delay posted by handlerPostDelayed expires.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            xctgRel.setVisibility(View.GONE);
        }
    };

}
