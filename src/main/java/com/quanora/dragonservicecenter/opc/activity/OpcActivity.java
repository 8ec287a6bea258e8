/*
 * Shows a full-screen vertical feed of short videos for one shop, named by the opcId extra. Around
 * the feed it offers likes, follows, comments, sharing, routing by shop state, service-fee
 * payment, admin login and an app update check. onCreate builds the comment sheet, then starts the
 * version check, the video list request and the shop introduction request; the list response calls
 * initView, which wires the pager and creates MyPagerAdapter. Each page owns a TXVodPlayer held in
 * a PlayerInfo; the page transformer makes the centered page's player mTXVodPlayer, and the
 * lifecycle callbacks and onPlayEvent drive it. Fields such as video, vid, orgid and the payment
 * values are set in one callback and read in a later one, so the order of clicks decides what they
 * hold.
 */
package com.quanora.dragonservicecenter.opc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.MyApplication;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.CityManagerPlatformActivity;
import com.quanora.dragonservicecenter.activity.CityManagerProgressActivity;
import com.quanora.dragonservicecenter.activity.JoinCityManagerActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.PlatformBusinessActivity;
import com.quanora.dragonservicecenter.activity.PlatformManagement2Activity;
import com.quanora.dragonservicecenter.activity.PlatformSpreadActivity;
import com.quanora.dragonservicecenter.activity.RegPushShowerShopActivity;
import com.quanora.dragonservicecenter.activity.RegSocShowerShopActivity;
import com.quanora.dragonservicecenter.activity.longshi.SetStarUserInfoActivity;
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.activity.longshi.StarSearchActivity;
import com.quanora.dragonservicecenter.adapter.VideoCommentAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.LoginForAdminOrgBean;
import com.quanora.dragonservicecenter.bean.OpcIntroduce;
import com.quanora.dragonservicecenter.bean.PlayerInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ShopState;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.bean.VersionBean;
import com.quanora.dragonservicecenter.bean.VideoComment;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.bean.ZCount;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.business.activity.BusinessHomeActivity;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.utils.GlideApp;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.utils.video.VideoDownloader;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.xpt.activity.MsgListActivity;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
import com.maning.updatelibrary.InstallUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The activity is the play listener of every page player, so onPlayEvent gets events from all of
 * them and maps each one back to its PlayerInfo before acting.
 */
public class OpcActivity extends BaseActivity implements ITXVodPlayListener {
    public static final String TAG = "LHomeActivity";
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_inner_opc)
    TextView tv_inner_opc;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_x_controller)
    ImageView iv_x_controller;

    @BindView(R.id.v_has_msg)
    View v_has_msg;

    private MyPagerAdapter mPagerAdapter;
    private boolean canBack;
    /**
     * The handler runs on the thread that creates the activity and reacts only to messages with
     * what == 1, which reset canBack; all other messages get the default handling.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            //返回标志清零
            if (msg.what == 1) {
                canBack = false;
            }
        }
    };

    /**
     * Index into mTCLiveInfoList of the page last reported by onPageSelected. transformPage, the
     * download button and the neighbor lookups all read it, so it changes only when a swipe
     * selects a new page.
     */
    private int mCurrentPosition;
    /**
     * Player of the centered page, assigned in transformPage when a page rests at offset 0.
     * Lifecycle calls, onPlayEvent, restartPlay and the download duration all act on it, and it
     * stays null until transformPage first sees a page at offset 0.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Cover image of the current page. initView first looks it up in the activity layout,
     * transformPage then swaps in the centered page's cover, and onPlayEvent hides it once frames
     * arrive.
     */
    private ImageView mIvCover;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Backing list of the pager: getCount returns its size and page positions index it directly.
     * loadPlayList and onPageSelected append the list to itself, so it can hold the same
     * TCVideoInfo object many times, and a change made through one entry shows on every copy.
     */
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList<>();
    private int mInitTCLiveInfoPosition;

    /**
     * False between onPause and onResume. onPlayEvent checks it before resuming on end or prepared
     * events, so a player that finishes or prepares while the activity is in the background is not
     * restarted.
     */
    private boolean canPlay = true;
    /**
     * Shop id read from the launching intent. It is sent as orgid when loading the introduction
     * and passed on to the manager screen, the live list, the inner shop list, the tv_2
     * introduction and the mini program share path.
     */
    private String opcId;
    private String opcName;

    /**
     * True only when the activity was opened through start; in that case the back key just
     * finishes instead of asking whether to exit the app.
     */
    private boolean onlyBack = false;
    /**
     * Passed as the shoplevel extra to the live list and the inner shop list; nothing in this
     * class assigns it after initialisation.
     */
    String shoplevel = "";

    /**
     * Always puts onlyBack = true next to the shop id, so a screen opened this way closes on back.
     * The given context starts the activity.
     */
    public static void start(Context context, String opcId) {
        Intent intent = new Intent(context, OpcActivity.class);
        intent.putExtra("opcId", opcId);
        intent.putExtra("onlyBack", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before content is set, which is why it comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while videos play, and ORs the translucent status bar flag
        // straight into the current window attributes so the layout can draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        setContentView(R.layout.activity_opc_home);
        // Binding must follow setContentView so the annotated views exist; the extras are read
        // after it because the requests below depend on opcId.
        ButterKnife.bind(this);
        opcId = getIntent().getStringExtra("opcId");
        onlyBack = getIntent().getBooleanExtra("onlyBack", false);
        //加载底部评论弹窗
        initCommentDialog();
        // The version check, the video list and the shop introduction are started one after
        // another, and each answers in its own callback. Nothing orders their results, so
        // getOpcIntroduce may finish before or after the pager exists. The comment sheet is built
        // first because the pager callbacks may open it as soon as the list arrives.
        update();
        loadPlayList();
        getOpcIntroduce();
    }

    /**
     * Both are filled from the introduction response. An empty orgid makes the tv_2 button show a
     * not-opened dialog instead of opening OpcIntroduceActivity.
     */
    String tgorgid = "";
    String orgid = "";

    /**
     * Loads this shop's introduction with a loading dialog handed to DisposableWrapper. On success
     * it stores orgid, tgorgid, opcName and zpttradecode, and loads the logo with 6 px rounded
     * corners and no margin. When the logged-in user id equals the response userid, it shows the
     * controller icon and hides tv_3; the visible controller later sends tv_2 to the owner's
     * shop-state flow.
     */
    private void getOpcIntroduce() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.orgid = opcId;
        compositeDisposable.add(Api.getInstance().getApiService().getOpcIntroduce(requestBean)
                .compose(new SimpleTransFormer<OpcIntroduce>(OpcIntroduce.class))
                .subscribeWith(new DisposableWrapper<OpcIntroduce>(dialog) {
                    @Override
                    public void onNext(OpcIntroduce opcIntroduce) {
                        orgid = opcIntroduce.orgid;
                        tgorgid = opcIntroduce.tgorgid;
                        // The stored user id is tested for emptiness first, so a logged-out
                        // visitor never matches; equals is then called on the response userid.
                        if (!TextUtils.isEmpty(SP.getUserId()) && opcIntroduce.userid.equals(SP.getUserId())) {
                            iv_x_controller.setVisibility(View.VISIBLE);
                            tv_3.setVisibility(View.GONE);
                        }
                        opcName = opcIntroduce.dpmc;
                        zpttradecode = opcIntroduce.tradecode;
                        GlideApp.with(iv_user_head)
                                .asBitmap()
                                .transform(new RoundedCornersTransformation(6, 0))
                                .load(ApiConstant.getImageUrl(opcIntroduce.dplog))
                                .into(iv_user_head);
                    }
                }));
    }

    /**
     * Requests page 1 with up to 5000 videos, replaces the list contents in place and then
     * rebuilds the pager through initView. tv_0 calls this again, which builds a fresh adapter and
     * listeners over the same list object.
     */
    private void loadPlayList() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = 1;
        requestBean.pageSize = 5000;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoListTx(requestBean)
                .compose(new SimpleTransFormer<List<TCVideoInfo>>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(dialog) {
                    @Override
                    public void onNext(List<TCVideoInfo> tcVideoInfos) {
                        mTCLiveInfoList.clear();
                        mTCLiveInfoList.addAll(tcVideoInfos);
                        // When fewer than 10 videos arrive, five more copies of the response are
                        // appended, giving six in all: 3 videos become 18 pages. An empty response
                        // shows the toast and still builds an empty pager.
                        int videoSize = tcVideoInfos.size();
                        if (videoSize == 0) {
                            ToastDialog.show(OpcActivity.this, "暂无视频");
                        }
                        if (videoSize < 10) {
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                        }
                        initView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * Wires the vertical pager and creates the adapter. Because it runs after every successful
     * list load, the page listener, the transformer and the adapter are all replaced each time.
     */
    private void initView() {
        //封面
        mTXCloudVideoView = findViewById(R.id.player_cloud_view);
        mIvCover = findViewById(R.id.player_iv_cover);
        //垂直滑动实现
        mVerticalViewPager = findViewById(R.id.vertical_view_pager);

        // Keeps two pages alive on each side of the current one, so up to five pages, and so five
        // TXVodPlayer instances, exist at once. The neighbors are created early and left paused.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                // The new index is recorded first, because transformPage reads it to find which
                // players to resume and which to pause.
                mCurrentPosition = position;

                //滑动,之前的播放器暂停
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + String.valueOf(mTXVodPlayer));
                // Rewinds and pauses the player that was current before the swipe, so returning to
                // that page starts it from the beginning.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }

                //无限滚动
                if (position == mTCLiveInfoList.size() - 2) {
                    mTCLiveInfoList.addAll(mTCLiveInfoList);
                    if (mPagerAdapter != null) {
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The transformer runs on every scroll frame for every attached page, but the early return
        // limits the work to a page resting exactly at offset 0, which happens once a swipe
        // settles.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                //确保滑动后只会调用一次resume,如果手动暂停了，在滑动后自动恢复。
                if (position != 0) {
                    return;
                }
                // The centered page's own cover and video view replace the activity-level fields,
                // so later player events and lifecycle calls target this page.
                ViewGroup rootView = (ViewGroup) page;
                mIvCover = rootView.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = rootView.findViewById(R.id.player_cloud_view);
                PlayerInfo curInfo = null;
                PlayerInfo leftInfo = null;
                PlayerInfo rightInfo = null;

                // Entries in playerInfoList are keyed by pager index, so the neighbors are just
                // the current index minus and plus one. On the first page, index -1 finds nothing
                // and that side is skipped.
                curInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);

                if (curInfo != null) {
                    // Resumes even if the user tapped pause before swiping away, and makes this
                    // page's player the one the activity controls.
                    curInfo.vodPlayer.resume();
                    mTXVodPlayer = curInfo.vodPlayer;
                }

                leftInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition - 1);
                rightInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition + 1);

                //滑动后，让其他的播放器暂停，但是此操作不影响自身播放状态，即还能继续响应滑动暂停的操作
                if (leftInfo != null) {
                    leftInfo.vodPlayer.pause();
                }
                if (rightInfo != null) {
                    rightInfo.vodPlayer.pause();
                }
            }
        });

        // These callbacks are the only link from pages back to the activity, and the more-menu
        // reuses them through getItemBtnClick.
        mPagerAdapter = new MyPagerAdapter(new OnItemBtnClick() {
            @Override
            public void onShareClick(int position) {
                // Stores the chosen video in the video field, which every share method and the
                // copy-link button read later. A censorStatus of onCensor or check shows the
                // in-review toast and fail shows the rejected toast; any other value, null
                // included, opens the share sheet.
                video = mTCLiveInfoList.get(position);
                if ("onCensor".equals(video.censorStatus) || "check".equals(video.censorStatus)) {
                    ToastDialog.show(OpcActivity.this, "视频正在审核中，暂不支持分享");
                } else if ("fail".equals(video.censorStatus)) {
                    ToastDialog.show(OpcActivity.this, "视频审核未通过，暂不支持分享");
                } else {
                    showShare();
                }
            }

            @Override
            public void onZanClick(int position, String ispraise, String vid) {
                // Sends the new praise state after the page has already changed its count and
                // icon. The response is ignored, so a failed request leaves the local count as the
                // page set it.
                RequestBean bean = new RequestBean();
                bean.worksId = vid;
                bean.state = ispraise;
                Api.getInstance().getApiService().zWorks(bean)
                        .compose(new SimpleTransFormer<ZCount>(ZCount.class))
                        .subscribeWith(new DisposableWrapper<ZCount>() {
                            @Override
                            public void onNext(ZCount zCount) {

                            }
                        });
            }

            @Override
            public void onUserClick(int position, String userId) {
                // Opens the profile space of the video's user; the page calls this without the
                // login gate.
                SpaceActivity.start(OpcActivity.this, userId);
            }

            @Override
            public void onFollowClick(int position, String starId, String concern) {
                // Reports a follow with the state the page already applied to every entry of that
                // user; the response body is ignored.
                RequestBean bean = new RequestBean();
                bean.starid = starId;
                bean.state = concern;
                Api.getInstance().getApiService().concernUser(bean)
                        .compose(new SimpleTransFormer<FriendsBean>(FriendsBean.class))
                        .subscribeWith(new DisposableWrapper<FriendsBean>() {
                            @Override
                            public void onNext(FriendsBean friendsBean) {

                            }
                        });
            }

            @Override
            public void onCommentClick(int position) {
                // Stores the video id in vid so that showComment and a later sendComment both
                // target this video, then loads and shows the comments.
                vid = mTCLiveInfoList.get(position).videoId;
                showComment();
            }

            @Override
            public boolean shouldLogin() {
                if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                    LoginActivity.startForBack(OpcActivity.this);
                    return true;
                } else if (!SP.getHasVideoUserInfo()) {
                    startActivity(new Intent(OpcActivity.this, SetStarUserInfoActivity.class));
                    return true;
                }
                return false;
            }
        });
        // The adapter is set last, so the page listener and the transformer are already in place
        // when the first pages are created.
        mVerticalViewPager.setAdapter(mPagerAdapter);

    }


    /**
     * Comment sheet state, built once in onCreate and reused for every video; dialogList is the
     * list the adapter holds, so it is changed in place rather than replaced.
     */
    BottomSheetDialog bottomSheetDialog;
    VideoCommentAdapter commentAdapter;
    RecyclerView rvComments;
    EditText et_comment;
    TextView tv_comment_number;
    TCVideoInfo video;
    List<VideoComment> dialogList = new ArrayList<>();
    /**
     * Top padding the comment list had in its layout, saved once before any change so showComment
     * can put it back on both edges.
     */
    private int padding = 0;
    /**
     * Id of the video the comment sheet currently belongs to; onCommentClick sets it, and
     * showComment and sendComment read it.
     */
    private String vid = "";

    /**
     * Builds the comment bottom sheet and keeps its views in fields. The close icon only dismisses
     * it. The send button refuses empty text with a toast and otherwise posts the text for the
     * current vid.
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
                String comment = et_comment.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastDialog.show(OpcActivity.this, "请输入评论内容");
                    return;
                }
                sendComment(comment);
            }
        });
    }

    /**
     * Loads up to 300 comments (page 1) for vid. More than 8 comments get the saved padding at top
     * and bottom, otherwise the padding is zero. The count label takes the count field of the
     * first comment, so with no comments it keeps its old text. The sheet is shown only if hidden,
     * so the refresh after sending keeps it open.
     */
    private void showComment() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.vid = vid;
        requestBean.pageNo = 1;
        requestBean.pageSize = 300;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoComment(requestBean)
                .compose(new SimpleTransFormer<List<VideoComment>>(VideoComment.class))
                .subscribeWith(new DisposableWrapper<List<VideoComment>>(dialog) {
                    @Override
                    public void onNext(List<VideoComment> videoComments) {
                        if (videoComments.size() > 8) {
                            rvComments.setPadding(0, padding, 0, padding);
                        } else {
                            rvComments.setPadding(0, 0, 0, 0);
                        }
                        if (videoComments.size() > 0) {
                            tv_comment_number.setText(videoComments.get(0).count);

                        }
                        dialogList.clear();
                        dialogList.addAll(videoComments);
                        commentAdapter.notifyDataSetChanged();
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                    }
                }));
    }

    /**
     * Posts the text for vid. On success it clears the input and reloads through showComment,
     * which also updates the count; on failure the text stays in the box.
     */
    private void sendComment(String comment) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.vid = vid;
        bean.content = comment;
        compositeDisposable.add(Api.getInstance().getApiService().sendComment(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        et_comment.setText("");
                        //刷新
                        showComment();
                    }
                }));
    }


    /**
     * One handler for the fixed buttons of the activity layout. Record, mine and tv_3 first
     * require NetStarUtils.shouldLogin to return false; the other entries navigate or load
     * directly.
     */
    @OnClick({R.id.iv_btn_more, R.id.iv_lpt, R.id.iv_x_controller, R.id.iv_mine, R.id.iv_msg, R.id.iv_record, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.iv_to_lpt, R.id.tv_4, R.id.tv_inner_opc, R.id.tv_0, R.id.tv_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lpt:
            case R.id.iv_to_lpt:
                Intent intentLpt = new Intent(OpcActivity.this, LHomeActivity.class);
                startActivity(intentLpt);
                break;
            case R.id.iv_x_controller:
            case R.id.tv_4:
                // Both the owner-only controller icon and tv_4 open the manager screen with
                // opcName, which stays null until getOpcIntroduce succeeds.
                OpcManagerActivity.start(OpcActivity.this, opcName, opcId);
                break;
            case R.id.iv_msg:
                startActivity(new Intent(OpcActivity.this, MsgListActivity.class));
                break;
            case R.id.iv_record:
                if (NetStarUtils.shouldLogin(this)) return;
                jumpToRecorder();
                break;
            //我的
            case R.id.iv_mine:
                if (NetStarUtils.shouldLogin(OpcActivity.this)) return;
                SpaceActivity.start(this, SP.getUserId());
                break;
            case R.id.tv_1:
                //跳转直播
                Intent intent = new Intent(this, OpcLiveListActivity.class);
                intent.putExtra("opcId", opcId);
                intent.putExtra("shoplevel", shoplevel);
                startActivity(intent);
                break;
            case R.id.tv_0:
                // Reloads the whole feed, which also rebuilds the pager and the adapter.
                loadPlayList();
                break;
            case R.id.tv_2:
                // The controller icon is visible only when the shop belongs to the logged-in user
                // (set in getOpcIntroduce). So the owner is routed by shop state, while visitors
                // go to this shop's introduction if it has an orgid.
                if (iv_x_controller.getVisibility() == View.VISIBLE) {
                    //显示我的商铺
                    getShopStateByUserId();
                    return;
                }
                if (TextUtils.isEmpty(orgid)) {
                    CustomDialog.showNoReg(OpcActivity.this, "尚未开通商城");
                    return;
                }
                // 跳转到商城
                OpcIntroduceActivity.start(this, opcId);
                break;
            case R.id.tv_3:
                if (NetStarUtils.shouldLogin(OpcActivity.this)) return;
                Intent intent2 = new Intent(this, JoinOpcShowerActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_5:
                Intent intent3 = new Intent(this, BusinessHomeActivity.class);
                startActivity(intent3);
                break;
            case R.id.iv_btn_more:
                showMoreDialog();
                break;
            case R.id.tv_inner_opc:
                //内部商城
                Intent intent1 = new Intent(this, OpcListActivity.class);
                intent1.putExtra("orgid", opcId);
                intent1.putExtra("shoplevel", shoplevel);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Asks for the logged-in user's shop state with an empty request and routes on it. roletype 99
     * splits by starpro 2, 1 or 6, and roletype 10 has its own branch. Any other roletype or
     * starpro, and any authstate outside 1 to 6, does nothing. In each branch isregshop 0 opens
     * the registration screen and 1 switches on authstate.
     */
    private void getShopStateByUserId() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getShopStateByUserId(bean)
                .compose(new SimpleTransFormer<ShopState>(ShopState.class))
                .subscribeWith(new DisposableWrapper<ShopState>(dialog) {
                    @Override
                    public void onNext(ShopState shopState) {
                        if ("99".equals(shopState.roletype)) {
                            if ("2".equals(shopState.starpro)) {
                                if ("0".equals(shopState.isregshop)) {
                                    RegPushShowerShopActivity.start(OpcActivity.this);
                                } else if ("1".equals(shopState.isregshop)) {
                                    // authstate 1 shows an under-review dialog that opens the
                                    // registration read-only; 3 opens the shop home with orgid and
                                    // tradecode; 4 and 5 only toast; 2 shows the failure reason
                                    // sbyy with a re-register action; 6 prepares a payment.
                                    switch (shopState.authstate) {
                                        case "1":
                                            CustomDialog.showUnderReview(OpcActivity.this, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegPushShowerShopActivity.startForRead(OpcActivity.this);
                                                }
                                            });
                                            break;
                                        case "3":
                                            ZMainActivity.start(OpcActivity.this, shopState.orgid, shopState.tradecode);
                                            break;
                                        case "4":
                                            ToastDialog.show(OpcActivity.this, "已注销");
                                            break;
                                        case "5":
                                            ToastDialog.show(OpcActivity.this, "已冻结");
                                            break;
                                        case "2":
                                            CustomDialog.showAuditFailure(OpcActivity.this, shopState.sbyy, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegPushShowerShopActivity.startForRegAgain(OpcActivity.this);
                                                }
                                            });
                                            break;
                                        case "6":
                                            // Case 6 copies the payment inputs into fields that
                                            // showPayDialog and buyServiceFee read later. buytype
                                            // 2 gives orgtype 2 and anything else 15. buytype 1
                                            // shows the to-be-paid prompt, and other values show
                                            // the renewal prompt with yearfee printed by
                                            // BigDecimal.toPlainString, so 1.5E+2 is shown as 150.
                                            buytype = shopState.buytype;
                                            realPayMoney = shopState.yearfee;
                                            orgId = shopState.orgid;
                                            if ("2".equals(shopState.buytype)) {
                                                orgtype = "2";
                                            } else {
                                                orgtype = "15";
                                            }
                                            if ("1".equals(shopState.buytype)) {
                                                CustomDialog.showToBePaid(OpcActivity.this, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPayDialog();
                                                    }
                                                });
                                            } else {
                                                CustomDialog.showShouldRepay(OpcActivity.this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPayDialog();
                                                    }
                                                });
                                            }
                                            break;
                                    }
                                }
                            } else if ("1".equals(shopState.starpro)) {
                                // Same flow as starpro 2, but registration, read-only and
                                // re-register go through the RegSocShowerShopActivity screens.
                                if ("0".equals(shopState.isregshop)) {
                                    RegSocShowerShopActivity.start(OpcActivity.this);
                                } else if ("1".equals(shopState.isregshop)) {
                                    switch (shopState.authstate) {
                                        case "1":
                                            CustomDialog.showUnderReview(OpcActivity.this, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegSocShowerShopActivity.startForRead(OpcActivity.this);
                                                }
                                            });
                                            break;
                                        case "3":
                                            ZMainActivity.start(OpcActivity.this, shopState.orgid, shopState.tradecode);
                                            break;
                                        case "4":
                                            ToastDialog.show(OpcActivity.this, "已注销");
                                            break;
                                        case "5":
                                            ToastDialog.show(OpcActivity.this, "已冻结");
                                            break;
                                        case "2":
                                            CustomDialog.showAuditFailure(OpcActivity.this, shopState.sbyy, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegSocShowerShopActivity.startForRegAgain(OpcActivity.this);
                                                }
                                            });
                                            break;
                                        case "6":
                                            buytype = shopState.buytype;
                                            realPayMoney = shopState.yearfee;
                                            orgId = shopState.orgid;
                                            if ("2".equals(shopState.buytype)) {
                                                orgtype = "2";
                                            } else {
                                                orgtype = "15";
                                            }
                                            if ("1".equals(shopState.buytype)) {
                                                CustomDialog.showToBePaid(OpcActivity.this, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPayDialog();
                                                    }
                                                });
                                            } else {
                                                CustomDialog.showShouldRepay(OpcActivity.this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPayDialog();
                                                    }
                                                });
                                            }
                                            break;
                                    }
                                }
                            } else if ("6".equals(shopState.starpro)) {
                                //0 未入驻 1 入驻
                                if ("1".equals(shopState.isregshop)) {
                                    OpcIntroduceActivity.start(OpcActivity.this, shopState.orgid);
                                } else {
                                    CustomDialog.showNoReg(OpcActivity.this, "基地商城未正常开通");
                                }
                            }
                        } else if ("10".equals(shopState.roletype)) {
                            // Unlike the roletype 99 branches, authstate 3 opens the introduction
                            // rather than the shop home, and in case 6 buytype 1 gives orgtype 15
                            // while any other buytype gives 10.
                            if ("0".equals(shopState.isregshop)) {
                                RegOpcHYShopActivity.start(OpcActivity.this);
                            } else if ("1".equals(shopState.isregshop)) {
                                switch (shopState.authstate) {
                                    case "1":
                                        CustomDialog.showUnderReview(OpcActivity.this, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                RegOpcHYShopActivity.startForRead(OpcActivity.this);
                                            }
                                        });
                                        break;
                                    case "3":
                                        OpcIntroduceActivity.start(OpcActivity.this, shopState.orgid);
                                        break;
                                    case "4":
                                        ToastDialog.show(OpcActivity.this, "已注销");
                                        break;
                                    case "5":
                                        ToastDialog.show(OpcActivity.this, "已冻结");
                                        break;
                                    case "2":
                                        CustomDialog.showAuditFailure(OpcActivity.this, shopState.sbyy, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                RegOpcHYShopActivity.startForRegAgain(OpcActivity.this);
                                            }
                                        });
                                        break;
                                    case "6":
                                        buytype = shopState.buytype;
                                        realPayMoney = shopState.yearfee;
                                        orgId = shopState.orgid;
                                        if ("1".equals(shopState.buytype)) {
                                            orgtype = "15";
                                            CustomDialog.showToBePaid(OpcActivity.this, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showPayDialog();
                                                }
                                            });
                                        } else {
                                            orgtype = "10";
                                            CustomDialog.showShouldRepay(OpcActivity.this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showPayDialog();
                                                }
                                            });
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Payment state shared by getShopStateByUserId, showPayDialog and buyServiceFee. realPayMoney
     * is parsed with new BigDecimal each time it is used.
     */
    private Dialog dialog;
    private String buytype;
    private String realPayMoney = "";
    /**
     * Chosen payment method: buyServiceFee runs a PayUtils flow for 0 and for 2 and nothing for 1.
     * It starts at 2 and keeps the last choice across dialogs.
     */
    private int payStely = 2;
    private String orgId = "";
    /**
     * Starts at 10 and is overwritten by every authstate 6 branch before any payment dialog can
     * open.
     */
    String orgtype = "10";

    /**
     * Shows the amount with three listeners: cancel, confirm and method change. The dialog field
     * is assigned from the return value and read inside the listeners, which only run after it is
     * set. With method 2, confirm first checks that the required app is installed; if it is not,
     * it toasts and keeps the dialog open.
     */
    private void showPayDialog() {
        dialog = CustomDialog.PayDialog(OpcActivity.this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是微信支付，判断是否安装客户端
                if (payStely == 2) {
                    if (isWeixinAvilible(OpcActivity.this)) {
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(OpcActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }
            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int pay) {
                payStely = pay;
            }
        });
    }

    /**
     * Sends orgId, the amount as a double, orgtype, buytype and the method. The server answers
     * with payment info as a string, which goes to the matching PayUtils call. payStely is read
     * again in onNext, when the response arrives.
     */
    private void buyServiceFee() {
        LoadingDialog dialog1 = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, new BigDecimal(realPayMoney).doubleValue(), orgtype, buytype, payStely)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog1) {
                    @Override
                    public void onNext(String str) {
                        //取得支付信息
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(OpcActivity.this, str, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultCode) {
                                        // Only the result code 9000 shows the success toast; any
                                        // other code gives no feedback here.
                                        if (TextUtils.equals(resultCode, "9000")) {
                                            ToastDialog.show(OpcActivity.this, "缴费成功");
                                        }
                                    }
                                });
                                break;
                            case 1:
                                break;
                            case 2:
                                PayUtils.weixinPay(OpcActivity.this, str, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String resultCode) {
                                        // The second flow treats only the code 0 as success.
                                        if (TextUtils.equals(resultCode, "0")) {
                                            ToastDialog.show(OpcActivity.this, "缴费成功");
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

    //遍历手机，判断是否安装微信客户端
    public boolean isWeixinAvilible(Context context) {
        // Walks every installed package and returns true on the first exact match of the package
        // name; a null list or no match returns false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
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
     * Built on first use and reused afterwards, so its listeners are set once.
     */
    BottomSheetDialog moreDialog;

    /**
     * Share and leave-message reuse the adapter callbacks for the pager's current item after the
     * same login gate as the page buttons, and the sheet stays open when the gate returns true.
     * Search needs no login.
     */
    private void showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = new BottomSheetDialog(this);
            moreDialog.setContentView(R.layout.sheet_lhome_menu);

            //分享
            moreDialog.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) return;
                    mPagerAdapter.getItemBtnClick().onShareClick(mVerticalViewPager.getCurrentItem());
                    moreDialog.dismiss();
                }
            });
            //留言
            moreDialog.findViewById(R.id.tv_leave_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) return;
                    mPagerAdapter.getItemBtnClick().onCommentClick(mVerticalViewPager.getCurrentItem());
                    moreDialog.dismiss();
                }
            });
            //查找
            moreDialog.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OpcActivity.this, StarSearchActivity.class);
                    startActivity(intent);
                    moreDialog.dismiss();
                }
            });
        }
        moreDialog.show();
    }

    //拍摄
    private void jumpToRecorder() {
        // Checks the publishing limit before recording: vodLimitFlag 0 shows the used and allowed
        // video and image counts, and any other value opens the recorder with the server's
        // limitTime.
        final LoadingDialog dialog = LoadingDialog.show(OpcActivity.this);
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                .compose(new SimpleTransFormer<VodLimitBean>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(dialog) {
                    @Override
                    public void onNext(VodLimitBean vodLimitBean) {
                        if (vodLimitBean.vodLimitFlag == 0) {
                            CustomDialog.showStarLimit(OpcActivity.this, vodLimitBean.userVodCount, vodLimitBean.userImageCount, vodLimitBean.starVodCount, vodLimitBean.starImageCount);
                        } else {
                            TCVideoRecordActivity.startRecord(OpcActivity.this, false, vodLimitBean.limitTime, false);
                        }
                    }
                }));
    }

    /**
     * Routes by the city manager record: busiflag 1 with auditstate 3 opens the platform, busiflag
     * 1 with any other auditstate opens the progress screen, and any other busiflag opens the join
     * screen.
     */
    private void getCityMng() {
        RequestBean bean = new RequestBean();
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getCityMng(bean)
                .compose(new SimpleTransFormer<ZSInfo>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(dialog) {
                    @Override
                    public void onNext(ZSInfo s) {
                        if ("1".equals(s.busiflag)) {
                            if ("3".equals(s.auditstate)) {
                                startActivity(new Intent(OpcActivity.this, CityManagerPlatformActivity.class));
                            } else {
                                startActivity(new Intent(OpcActivity.this, CityManagerProgressActivity.class));
                            }
                        } else {
                            startActivity(new Intent(OpcActivity.this, JoinCityManagerActivity.class));
                        }
                    }
                }));
    }

    /**
     * Inputs of the admin login dialog, kept as fields so the click listener reads their text at
     * click time.
     */
    private EditText btn_name, tv_code_or_pwd;
    /**
     * Trade code from the shop introduction, assigned in getOpcIntroduce.
     */
    private String zpttradecode;

    /**
     * Builds the admin login dialog. The view given to setView is a separate inflation; after
     * show() the window content is replaced by root, whose buttons and fields are the ones wired
     * here. The password is checked before the name, and both must be non-empty.
     */
    public void ShowLoginDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);
        Button btn_back = root.findViewById(R.id.bt_back);
        Button chang = root.findViewById(R.id.btn_login);
        btn_name = root.findViewById(R.id.tv_employName);
        tv_code_or_pwd = root.findViewById(R.id.tv_code_or_pwd);

        alertDialog.setView(getLayoutInflater().inflate(R.layout.dialog_view, null));
        alertDialog.show();
        alertDialog.getWindow().setContentView(root);
        btn_back.setOnClickListener(view -> alertDialog.dismiss());
        chang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_code_or_pwd.getText().toString().isEmpty()) {
                    ToastDialog.show(OpcActivity.this, "请输入密码");
                } else {
                    if (btn_name.getText().toString().isEmpty()) {
                        ToastDialog.show(OpcActivity.this, "请输入姓名");
                    } else {
                        LoadingDialog dialog = LoadingDialog.show(OpcActivity.this);

                        // The password text goes through SignUtil.makeMD5 before sending, with an
                        // empty first argument. On success the employee role type, name and id are
                        // saved to preferences, approles is kept in type, and the admin entry
                        // dialog opens.
                        compositeDisposable.add(
                                Api.getInstance()
                                .loginForAdminOrg("", SignUtil.makeMD5(tv_code_or_pwd.getText().toString()), btn_name.getText().toString())
                                .compose(new SimpleTransFormer<LoginForAdminOrgBean>(LoginForAdminOrgBean.class))
                                .subscribeWith(new DisposableWrapper<LoginForAdminOrgBean>(dialog) {
                                    @Override
                                    public void onNext(LoginForAdminOrgBean loginForAdminOrgBean) {
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYRLE_TYPE, loginForAdminOrgBean.getEmployroletype());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOY_NAME, loginForAdminOrgBean.getEmployname());
                                        SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYID, loginForAdminOrgBean.getEmployid());
                                        type = loginForAdminOrgBean.getApproles();

                                        alertDialog.dismiss();
                                        ShowLoginAdmin();
                                    }

                                    // Error code 04 returns without a message. Code 02 opens login
                                    // and still shows the message. Other server errors toast their
                                    // own message, and anything else gets a generic network toast.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onFinish();
                                        if (e instanceof ResponseError) {
                                            ResponseError error = (ResponseError) e;
                                            if ("04".equals(error.getErrorCode())) {
                                                return;
                                            }
                                            if ("02".equals(error.getErrorCode())) {
                                                //退回登陆页面重新登陆
                                                LoginActivity.startForBack(OpcActivity.this);
                                            }
                                            ToastDialog.show(OpcActivity.this, e.getMessage());
                                        } else {
                                            ToastDialog.show(OpcActivity.this, "网络错误，请重试");
                                        }
                                    }
                                }));
                    }

                }

            }
        });
    }

    /**
     * Role codes from the admin login, matched by substring in ShowLoginAdmin; only a successful
     * login sets it.
     */
    private String type;

    /**
     * Each of the four entry icons tests type for role substrings and stores a DEPT_CODE before
     * navigating. 60 gives code 1 and platform management; 20 or 21 give 2 and the spread screen;
     * 40 or 41 give 3 and business mode 0; 50 or 51 give 4 and business mode 1. Because the match
     * is by substring, a type of 120 also contains 20.
     */
    public void ShowLoginAdmin() {
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog2_view, null);
        Dialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.show();
        // The content and background are applied to the window after show(), so this layout
        // replaces the dialog's own content.
        alertDialog.getWindow().setContentView(root);
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);

        alertDialog.setCanceledOnTouchOutside(true);
        ImageView btn2 = root.findViewById(R.id.im_pingtai);
        ImageView imageView = root.findViewById(R.id.im_close);
        imageView.setOnClickListener(view -> alertDialog.dismiss());
        btn2.setOnClickListener(view -> {
            if (type.contains("60")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "1");
                startActivity(new Intent(OpcActivity.this, PlatformManagement2Activity.class));
            } else {
                ToastDialog.show(OpcActivity.this, "您没有该权限");
            }

        });
        root.findViewById(R.id.im_tuiguangbu).setOnClickListener(view -> {
            // The single | evaluates both contains calls; on booleans the result is the same as
            // with ||.
            if (type.contains("20") | type.contains("21")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "2");
                startActivity(new Intent(OpcActivity.this, PlatformSpreadActivity.class));
            } else {
                ToastDialog.show(OpcActivity.this, "您没有该权限");
            }

        });
        root.findViewById(R.id.im_putong).setOnClickListener(view -> {
            if (type.contains("40") | type.contains("41")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "3");
                PlatformBusinessActivity.start(this, "0");
            } else {
                ToastDialog.show(OpcActivity.this, "您没有该权限");
            }

        });
        root.findViewById(R.id.im_kuajing).setOnClickListener(view -> {
            if (type.contains("50") | type.contains("51")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "4");
                PlatformBusinessActivity.start(this, "1");
            } else {
                ToastDialog.show(OpcActivity.this, "您没有该权限");
            }

        });


    }


    /**
     * Fetches the latest version record. A non-empty version with is_valid 0 is compared with the
     * installed one, and is_update 1 is passed as the forced flag. The download url is stored
     * after the comparison, which still works because it is read only when the user taps the
     * dialog.
     */
    private void update() {
        compositeDisposable.add(Api.getInstance().getApiService().getLastVersion("0", "2")
                .compose(new SimpleTransFormer<VersionBean>(VersionBean.class))
                .subscribeWith(new DisposableWrapper<VersionBean>() {
                    @Override
                    public void onNext(VersionBean versionBean) {
                        if (!TextUtils.isEmpty(versionBean.version) && "0".equals(versionBean.is_valid)) {
                            contrastVersion(versionBean.version, versionBean.is_update.equals("1"));
                            if (!TextUtils.isEmpty(versionBean.download)) {
                                url = versionBean.download;
                            }
                        }
                    }

                    // Code 00 is silent. Code 02 clears the online sign, clears all preferences
                    // and opens login, then toasts; other server codes only toast, and any other
                    // error shows a generic network toast.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseError) {
                            ResponseError error = (ResponseError) e;
                            if (!"00".equals(error.getErrorCode())) {
                                if ("02".equals(error.getErrorCode())) {
                                    //退回登陆页面重新登陆
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");

                                    Log.d("OpenInstall", "opc---------------- ");
                                    SharedPreferencesUtil.getInstance().clearPreference();
                                    LoginActivity.startForBack(OpcActivity.this);
                                }
                                ToastDialog.show(OpcActivity.this, error.getMessage());
                            }
                        } else {
                            ToastDialog.show(OpcActivity.this, "网络错误，请重试");
                        }
                        super.onFinish();
                    }
                }));
    }

    /**
     * Compares dotted versions part by part as integers, treating missing parts as 0, and stops at
     * the first difference. Installed 1.2 against 1.2.1 gives 0 < 1 at the third part and shows
     * the dialog; 1.10 against 1.9 stops at 10 > 9 with no dialog. A non-numeric part throws,
     * which is only logged.
     */
    private void contrastVersion(String version, boolean is_update) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            String oldVersion = info.versionName;
            String[] oldV = oldVersion.split("\\.");
            String[] newV = version.split("\\.");
            for (int i = 0; i < Math.max(oldV.length, newV.length); i++) {
                int a = i < oldV.length ? Integer.valueOf(oldV[i]) : 0;
                int b = i < newV.length ? Integer.valueOf(newV[i]) : 0;
                if (a != b) {
                    if (a < b) {
                        showUpdateDialog(is_update);
                    }
                    break;
                }
            }

        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The update dialog is kept so later calls can reshow it; url holds the download address from
     * the version record.
     */
    Dialog updateDialog;
    String url;

    /**
     * Creates the dialog only once; later calls reshow it, so the forced flag of the first call
     * stays. Its confirm action starts the download and then dismisses.
     */
    private void showUpdateDialog(boolean is_update) {
        if (updateDialog != null) {
            updateDialog.show();
            return;
        }
        updateDialog = CustomDialog.showUpdate(this, is_update, view -> {
            downloadApk();
            updateDialog.dismiss();
        });

    }

    private void downloadApk() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        ProgressDialog progressDialog = new ProgressDialog(this);  //进度条，在下载的时候实时更新进度，提高用户友好度
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        InstallUtils.with(OpcActivity.this)
                //必须-下载地址
                .setApkUrl(url)
                //非必须-下载回调接口
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {

                        //开始下载...
                        progressDialog.show();

                    }

                    @Override
                    public void onComplete(String path) {
                        progressDialog.dismiss();
                        //下载完成
                        InstallUtils.checkInstallPermission(OpcActivity.this, new InstallUtils.InstallPermissionCallBack() {
                            @Override
                            public void onGranted() {
                                //去安装应用...
                                installApk(path);

                            }

                            @Override
                            public void onDenied() {
                                new AlertDialog.Builder(OpcActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage("必须授权才能安装APK，请设置允许安装")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                InstallUtils.openInstallPermissionSetting(OpcActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                                    @Override
                                                    public void onGranted() {
                                                        //去安装应用...
                                                        installApk(path);
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        ToastDialog.show(OpcActivity.this, "无法安装，请允许安装权限");
                                                    }
                                                });
                                            }
                                        })
                                        .create().show();
                            }
                        });
                    }

                    // The percentage is computed in long before the cast to int: 512 of 2048 bytes
                    // gives 51200 / 2048 = 25, which fits the max of 100.
                    @Override
                    public void onLoading(long total, long current) {
                        //下载中
                        progressDialog.setProgress((int) (current * 100 / total));
                    }

                    // A failed download falls back to InstallUtils.installAPKWithBrower with the
                    // same url.
                    @Override
                    public void onFail(Exception e) {
                        //下载失败
                        progressDialog.cancel();
                        InstallUtils.installAPKWithBrower(OpcActivity.this, url);
                    }

                    @Override
                    public void cancle() {
                        progressDialog.cancel();
                    }
                })
                //开始下载
                .startDownload();
    }

    /**
     * Hands the file path to InstallUtils and reports the start or the failure of installation
     * with a toast.
     */
    private void installApk(String path) {
        InstallUtils.installAPK(OpcActivity.this, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                ToastDialog.show(OpcActivity.this, "正在安装程序");
            }

            @Override
            public void onFail(Exception e) {
                ToastDialog.show(OpcActivity.this, "安装失败");
            }
        });
    }

    /**
     * Only the back key is handled, and every key returns false without calling super. With
     * onlyBack the activity finishes; otherwise a confirmation appears, and OK exits through
     * MyApplication.ExitApp and finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //回退键盘事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onlyBack) {
                finish();
                return false;
            } else {
                ToastDialog.show(OpcActivity.this, "您要退出程序么？", new ToastDialog.OnBtnClickListener() {
                    @Override
                    public void onOkClick() {
                        MyApplication.ExitApp();
                        finish();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
            }
        }
        return false;
    }

    //==================================================分享视频begin=================================================

    BottomSheetDialog shareDialog;

    /**
     * Builds the share sheet on first use and shows it unless it is already visible; the platforms
     * share whatever video the last onShareClick stored.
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
     * Each platform button calls its share method and then dismisses the sheet; all of these
     * methods read the video field.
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

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies a share link built from the stored video's id; the success toast appears
                // only when the clipboard service is available.
                ClipData clipData = ClipData.newPlainText("Label", "http://share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    ToastDialog.show(OpcActivity.this, "复制成功");
                }
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_download_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download takes the item at mCurrentPosition and the duration of the current
                // player, not the stored video field.
                TCVideoInfo video = mTCLiveInfoList.get(mCurrentPosition);
                VideoDownloader downloader = new VideoDownloader(OpcActivity.this);
                downloader.setDuration(mTXVodPlayer.getDuration());
                downloader.downloadVideo(video);
                shareDialog.dismiss();
            }
        });
    }

    private void showShareQQ() {
        // The title links to the share page for the video, with the cover as the image.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);//标题
        sp.setTitleUrl("http://share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);// 标题的超链接
        sp.setText(video.description);//文本
        sp.setImageUrl(video.coverURL);//网络图片rul
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    private void showShareQZONE() {
        // Shared as a webpage with the app name as site, next to the title link and cover.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);//标题
        sp.setText(video.description);//文本
        sp.setTitleUrl("http://share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);// 标题的超链接
        sp.setImageUrl(video.coverURL);//网络图片rul
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://share.example/");
        sp.setShareType(Platform.SHARE_WEBPAGE);// 设置该分享的内容类型是网页或视频
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    private void showShareWeChat() {
        // Shared as a mini program card: the path carries a share_query JSON with the scene, opcId
        // and the video's user and video ids, and the web url is set alongside.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);//标题
        sp.setText(video.description);//文本
        sp.setUrl("http://share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);// 标题的超链接
        sp.setImageUrl(video.coverURL);//网络图片rul
        String wxPath = "pages/videos/videos?share_query={\"share_scene\":\"app\",\"opcid\":\"" + opcId + "\",\"data\":{\"userId\":\"" + video.userId + "\",\"vid\":\"" + video.videoId + "\"}}";
        sp.setWxPath(wxPath);
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    private void showShareWeChatMoments() {
        // Shared as a webpage card built from the title, description, url and cover.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(video.title);//标题
        sp.setText(video.description);//文本
        sp.setUrl("http://share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);// 标题的超链接
        sp.setImageUrl(video.coverURL);//网络图片rul
        sp.setShareType(Platform.SHARE_WEBPAGE);// 设置该分享的内容类型是网页或视频
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.share(sp);
    }

    private void showShareWB() {
        // The link is appended to the title in the text, since no separate url or title is set for
        // this platform.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(video.title + "  http://share.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        sp.setImageUrl(video.coverURL);//网络图片rul
        sp.setShareType(Platform.SHARE_WEBPAGE);// 设置该分享的内容类型是网页或视频
        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
        sina.share(sp);
    }

    //==================================================分享视频end=================================================

    class MyPagerAdapter extends PagerAdapter {
        /**
         * One PlayerInfo per created page, linked to its pager position through pos. Lookups are
         * linear searches that return the first match.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();
        private OnItemBtnClick mItemBtnClick;
        /**
         * Countdown set by notifyDataSetChanged and used up by getItemPosition, so existing pages
         * are forced to rebuild.
         */
        private int mChildCount = 0;

        private MyPagerAdapter() {
        }

        public MyPagerAdapter(OnItemBtnClick itemBtnClick) {
            this.mItemBtnClick = itemBtnClick;
        }

        public OnItemBtnClick getItemBtnClick() {
            return mItemBtnClick;
        }

        /**
         * Creates one player per page, with the activity as listener. Autoplay is off, so
         * startPlay in instantiateItem only loads, and playback starts when transformPage or the
         * prepared event resumes it. The cache goes to a txcache folder under the app's external
         * files directory, skipped if that is unavailable, and holds at most 5 items. The HLS url
         * is preferred, and an empty one falls back to mediaurl.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + position);

            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(OpcActivity.this);
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            vodPlayer.setVodListener(OpcActivity.this);
            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);
            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            config.setMaxCacheItems(5);
            vodPlayer.setConfig(config);
            vodPlayer.setAutoPlay(false);

            TCVideoInfo info = mTCLiveInfoList.get(position);
            playerInfo.playURL = TextUtils.isEmpty(info.hlsPlayUrl) ? info.mediaurl : info.hlsPlayUrl;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = position;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry with this position remains, so duplicates left by a rebuild are all
         * stopped and removed; stopPlay(true) also clears the last frame.
         */
        protected void destroyPlayerInfo(int position) {
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(position);
                if (playerInfo != null) {
                    playerInfo.vodPlayer.stopPlay(true);
                    playerInfoList.remove(playerInfo);
                    TXCLog.d(TAG, "destroyPlayerInfo " + position);
                } else {
                    return;
                }
            }
        }

        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == pos) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by player identity; onPlayEvent uses it to find the page that sent an event.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Stops every page player and empties the list; the activity calls it from onDestroy.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        /**
         * The page count follows the shared list, so it grows whenever onPageSelected doubles the
         * list.
         */
        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        /**
         * Inflates one page, binds its text, avatar, praise and follow state from the shared
         * TCVideoInfo, and wires its buttons to mItemBtnClick. It then creates the page's player
         * and starts loading it. The item view is returned as the key, which isViewFromObject
         * compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position);
            TCVideoInfo info = mTCLiveInfoList.get(position);
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content_xpt, null);
            // The view id is the position, so it is unique among live pages, which all have
            // different positions.
            itemView.setId(position);
            ImageView playerImageView = itemView.findViewById(R.id.player_iv_cover);
            GlideUtils.loadImageViewSimple(OpcActivity.this, info.coverURL, playerImageView);
            //关注
            ImageView iv_follow = itemView.findViewById(R.id.iv_follow);
            //头像
            ImageView iv_user_icon = itemView.findViewById(R.id.iv_user_icon);
            //点赞
            ImageView iv_zan = itemView.findViewById(R.id.iv_zan);
            //消息
            ImageView iv_msg = itemView.findViewById(R.id.iv_msg);
            //标题
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            //描述
            TextView tv_describe = itemView.findViewById(R.id.tv_describe);
            //用户名
            TextView tv_user_name = itemView.findViewById(R.id.tv_user_name);

            //点赞
            TextView tv_zan = itemView.findViewById(R.id.tv_zan);
            //分享
            TextView tv_share = itemView.findViewById(R.id.tv_share);
            // The title, description and nickname come from the list entry at this position, read
            // once when the page is built.
            tv_title.setText(info.title);
            tv_describe.setText(info.description);
            tv_user_name.setText(info.nickName);
            iv_msg.setOnClickListener(v -> {
                startActivity(new Intent(OpcActivity.this, MsgListActivity.class));
            });
            //网红标识
            if ("2".equals(info.starType)) {
                // starType 2 puts the badge drawable to the right of the name; any other value
                // shows no drawable.
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(OpcActivity.this, R.mipmap.ic_net_star), null);
            } else {
                tv_user_name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            //加载圆形头像
            GlideUtils.loadCircleImageView(OpcActivity.this, info.starhead, iv_user_icon);
            //设置是否关注
            if (info.isconcern == 0) {
                // The follow icon shows only for isconcern 0; a follow click or an activity result
                // may change it later through followView.
                iv_follow.setVisibility(View.VISIBLE);
            } else {
                iv_follow.setVisibility(View.GONE);
            }
            // The praise icon reflects ispraise 1 as already praised; any other value shows the
            // plain icon.
            if (info.ispraise == 1) {
                //已经点赞
                iv_zan.setImageResource(R.mipmap.ic_zan_over);
            } else {
                iv_zan.setImageResource(R.mipmap.ic_zan);
            }

            tv_zan.setText(String.valueOf(info.zcount));
            // The count text toggles praise on the shared info object but redraws only this page;
            // other copies of the same object pick up the state when next built. With zcount 7 and
            // not praised, a tap makes it 8 and sends state 1.
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;

                    if (info.ispraise == 1) {
                        //已经点赞，取消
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
            // Same toggle as the count text, but it also redraws every live page with the same
            // videoId through their stored iv_zan and tv_zan, so all visible copies agree at once.
            iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;

                    if (info.ispraise == 1) {
                        //已经点赞，取消
                        info.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        info.zcount--;
                        tv_zan.setText(String.valueOf(info.zcount));
                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            if (mTCLiveInfoList.get(i).videoId.equals(info.videoId)) {
                                TCVideoInfo curInfo = info;
                                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfo != null && playerInfo.iv_zan != null) {
                                    playerInfo.iv_zan.setImageResource(R.mipmap.ic_zan);
                                }
                                if (playerInfo != null && playerInfo.tv_zan != null) {
                                    playerInfo.tv_zan.setText(String.valueOf(info.zcount));
                                }
                            }
                        }

                    } else {
                        info.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        info.zcount++;
                        tv_zan.setText(String.valueOf(info.zcount));
                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            if (mTCLiveInfoList.get(i).videoId.equals(info.videoId)) {
                                TCVideoInfo curInfo = info;
                                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfo != null && playerInfo.iv_zan != null) {
                                    playerInfo.iv_zan.setImageResource(R.mipmap.ic_zan_over);
                                }
                                if (playerInfo != null && playerInfo.tv_zan != null) {
                                    playerInfo.tv_zan.setText(String.valueOf(info.zcount));
                                }
                            }
                        }
                    }
                    mItemBtnClick.onZanClick(position, String.valueOf(info.ispraise), info.videoId);
                }
            });

            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;
                    mItemBtnClick.onShareClick(position);
                }
            });


            // Following works in one direction only: it sets isconcern to 1 on every entry with
            // the same userId, hides the follow icon on each of their live pages, and reports
            // state 1.
            iv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;
                    info.isconcern = 1;
                    iv_follow.setVisibility(View.GONE);
                    for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                        TCVideoInfo curInfo = mTCLiveInfoList.get(i);
                        //同一个用户
                        if (curInfo.userId.equals(info.userId)) {
                            curInfo.isconcern = 1;
                            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                            if (playerInfo != null && playerInfo.followView != null) {
                                playerInfo.followView.setVisibility(View.GONE);
                            }
                        }
                    }
                    mItemBtnClick.onFollowClick(position, info.userId, String.valueOf(info.isconcern));
                }
            });
            TextView tv_comment = itemView.findViewById(R.id.tv_comment);
            // The comment text opens the comment sheet for this page's video after the login gate.
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;
                    mItemBtnClick.onCommentClick(position);
                }
            });

            iv_user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemBtnClick.onUserClick(position, info.userId);
                }
            });
            // The job icon opens the business home with no login gate.
            itemView.findViewById(R.id.iv_job).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OpcActivity.this, BusinessHomeActivity.class);
                    startActivity(intent);
                }
            });
            // This share icon calls onShareClick directly, without shouldLogin.
            itemView.findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemBtnClick.onShareClick(position);
                }
            });

            TXCloudVideoView playerView = itemView.findViewById(R.id.player_cloud_view);
            // The PlayerInfo keeps this page's follow, praise and pause views, so other pages,
            // activity results and onPlayEvent can update them later.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playerView;
            TXVodPlayer vodPlayer = playerInfo.vodPlayer;
            vodPlayer.setPlayerView(playerView);
            // With autoplay off, startPlay prepares the stream without playing it.
            vodPlayer.startPlay(playerInfo.playURL);
            playerInfo.followView = iv_follow;
            playerInfo.tv_zan = tv_zan;
            playerInfo.iv_zan = iv_zan;
            //暂停view
            playerInfo.pauseView = itemView.findViewById(R.id.iv_play_pause);
            // Tapping the page toggles between playing and paused, and shows the pause icon while
            // paused.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerInfo.vodPlayer.isPlaying()) {
                        playerView.onPause();
                        vodPlayer.pause();
                        playerInfo.pauseView.setVisibility(View.VISIBLE);
                    } else {
                        playerView.onResume();
                        vodPlayer.resume();
                        playerInfo.pauseView.setVisibility(View.GONE);
                    }
                }
            });

            // The page is added to the container before it is returned, as ViewPager expects from
            // instantiateItem.
            container.addView(itemView);
            return itemView;
        }

        /**
         * Stops and removes the page's player before removing its view.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        /**
         * Arms the countdown with the current count, so the following getItemPosition calls return
         * POSITION_NONE. With five live pages and a new count of 36, all five are destroyed and
         * rebuilt with fresh players, and the countdown still holds 31 for later calls.
         */
        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Each call uses up one unit; at zero the default position from PagerAdapter is
            // returned.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    //直播与点播生命周期管理
    @Override
    protected void onResume() {
        // Turns the playback gate back on and resumes the current view and player; both are null
        // until the first page settles.
        super.onResume();
        canPlay = true;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }

    }

    @Override
    protected void onPause() {
        // canPlay goes false before the pause, so a prepared or end event that arrives afterwards
        // does not resume playback.
        super.onPause();
        canPlay = false;
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }

        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the current video view, stops every page player through the adapter, then stops
        // the current player again; it is one of those page players.
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.onDestroy();
        }

        stopPlay(true);

        if (null != mTXVodPlayer) {
            mTXVodPlayer = null;
        }
    }

    /**
     * 停止播放
     *
     * @param clearLastFrame 是否清除最后一帧画面
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (null != mTXVodPlayer) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Resumes whichever player is current, not necessarily the one that raised the event.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {

    }

    /**
     * Shared by all page players, so the sender is first matched to its PlayerInfo, which is null
     * for a player already removed. Only events from mTXVodPlayer hide the cover or resume on
     * prepared.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // At play end the current player is resumed; when the player that ended is the current
            // one, this makes the video loop.
            if (!canPlay) {
                return;
            }
            //播放结束后重新播放
            restartPlay();
            if (playerInfo != null) {
                playerInfo.pauseView.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // The first I-frame marks the page as begun and hides its pause icon; the cover is
            // removed only when the sender is the current player.
            if (playerInfo != null) {
                playerInfo.isBegin = true;
                playerInfo.pauseView.setVisibility(View.GONE);
            }

            //收到第一帧i帧，说明视频开始播放了，把封面去掉
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + String.valueOf(player));
                mIvCover.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            if (!canPlay) {
                return;
            }
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + String.valueOf(player));
                mTXVodPlayer.resume();
                if (playerInfo != null) {
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // A begin event removes the cover only after the first I-frame has marked the page as
            // begun.
            if (playerInfo != null && playerInfo.isBegin) {
                //开始播放, 把封面remove
                mIvCover.setVisibility(View.GONE);
                playerInfo.pauseView.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + String.valueOf(player));
            }
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;//任何时候都使用深色信号栏
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than OK is ignored. Request 2 passes the recorded path on to the
        // publish screen with request code 36. Any other request is treated as returning a follow
        // state for the current item.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2) {//视频发布
            TCVideoPublishActivity_xpt.startForResult(this, data.getStringExtra("path"), false, false, 36);
            return;
        }
        if (mTCLiveInfoList.size() == 0) {
            return;
        }
        // The pager's current item indexes the list directly. The isconcern extra, defaulting to
        // the current value, is applied to every entry and live page with the same userId.
        final int tabLayoutPosition = mVerticalViewPager.getCurrentItem();
        TCVideoInfo currentLiveInfo = mTCLiveInfoList.get(tabLayoutPosition);
        int isConcern = currentLiveInfo.isconcern;
        if (data != null) {
            isConcern = data.getIntExtra("isconcern", currentLiveInfo.isconcern);
        }
        currentLiveInfo.isconcern = isConcern;
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(tabLayoutPosition);
        View followView = playerInfo.followView;
        if (currentLiveInfo.isconcern == 0) {
            followView.setVisibility(View.VISIBLE);
        } else {
            followView.setVisibility(View.GONE);
        }
        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
            TCVideoInfo curInfo = mTCLiveInfoList.get(i);
            //同一个用户
            if (curInfo.userId.equals(currentLiveInfo.userId)) {
                curInfo.isconcern = isConcern;
                PlayerInfo curPlayerInfo = mPagerAdapter.findPlayerInfo(i);
                if (curPlayerInfo != null && curPlayerInfo.followView != null) {
                    if (isConcern == 0) {
                        curPlayerInfo.followView.setVisibility(View.VISIBLE);
                    } else {
                        curPlayerInfo.followView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Callbacks from pager pages to the activity; position is the pager index, and shouldLogin
     * returns true when the caller must stop because a login or profile screen was opened.
     */
    public interface OnItemBtnClick {
        void onShareClick(int position);

        void onZanClick(int position, String isPraise, String workId);

        void onUserClick(int position, String orgUserId);

        void onFollowClick(int position, String orgUserId, String isConcern);

        void onCommentClick(int position);

        boolean shouldLogin();
    }

}
