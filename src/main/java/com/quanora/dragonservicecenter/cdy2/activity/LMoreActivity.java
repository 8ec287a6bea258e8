/*
 * Plays a vertically swiped feed of short videos and wraps it in a hub of buttons that open other
 * screens. loadPlayList pages video records from the server into mTCLiveInfoList. MyPagerAdapter
 * builds a page and a TXVodPlayer for each item the pager keeps alive, and the page listener and
 * page transformer pick which player is current (mTXVodPlayer) and pause its neighbours. Every
 * player reports to onPlayEvent, which loops finished videos and hides the cover once frames
 * arrive; the lifecycle callbacks pause, resume and finally stop the players. Around the feed sit
 * the comment, share and more-actions sheets, a manager login dialog, an update check with APK
 * download and install, and a promotion banner that findAnc fills and a timer hides.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.CityManagerApplyActivity;
import com.quanora.dragonservicecenter.activity.CityManagerPlatformActivity;
import com.quanora.dragonservicecenter.activity.CityManagerProgressActivity;
import com.quanora.dragonservicecenter.activity.HDTGActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.MainActivity;
import com.quanora.dragonservicecenter.activity.PlatformBusinessActivity;
import com.quanora.dragonservicecenter.activity.PlatformManagement2Activity;
import com.quanora.dragonservicecenter.activity.PlatformSpreadActivity;
import com.quanora.dragonservicecenter.activity.PlatformWebActivity;
import com.quanora.dragonservicecenter.activity.ShopListActivity;
import com.quanora.dragonservicecenter.activity.VisitActivity;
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
import com.quanora.dragonservicecenter.cdy2.CWLTActivity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.opc.activity.JoinTgyActivity;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.utils.video.VideoDownloader;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity_lmore;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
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
import java.util.List;

/**
 * The activity is itself the vod listener for every player it creates, so all players share
 * onPlayEvent. That handler maps a callback back to its page with findPlayerInfo(player).
 */
@SuppressLint("NonConstantResourceId")
public class LMoreActivity extends BaseActivity implements ITXVodPlayListener {

    /**
     * Log tag for the adapter's TXCLog calls and for onPlayEvent. Several TXLog calls in initView
     * pass the same literal directly rather than this constant.
     */
    public static final String TAG = "LHomeActivity";
    BottomSheetDialog bottomSheetDialog;
    private EditText btn_name;
    /**
     * Cleared by mHandler when it receives a message whose what is 1.
     */
    private boolean canBack;
    VideoCommentAdapter commentAdapter;
    private View contentViewGroup;
    EditText et_comment;
    @BindView(R.id.gdspLine)
    View gdspLineView;
    @BindView(R.id.gdspRel)
    RelativeLayout gengduoRel;
    @BindView(R.id.hbRel)
    RelativeLayout hbRel;
    @BindView(R.id.tv_12)
    TextView hyTxt;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_btn_more)
    ImageView iv_btn_more;
    @BindView(R.id.iv_minetop)
    ImageView iv_minetop;
    @BindView(R.id.ktxTxt)
    TextView ktxTxt;
    /**
     * Index last reported by onPageSelected. The page transformer resumes the player at this index
     * and pauses the ones at index minus and plus one, and the download button reads the video at
     * this index.
     */
    private int mCurrentPosition;
    private int mInitTCLiveInfoPosition;
    /**
     * Cover of the settled page. The transformer reassigns it, and onPlayEvent hides it once the
     * current player reports its first frame or play begin.
     */
    private ImageView mIvCover;
    private MyPagerAdapter mPagerAdapter;
    private PopupWindow mPopupWindow;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Player of the settled page. The transformer sets it. onPageSelected rewinds it, and
     * restartPlay, onResume, onPause and onDestroy act only on it.
     */
    private TXVodPlayer mTXVodPlayer;
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    BottomSheetDialog moreDialog;
    @BindView(R.id.redLine1)
    View redLine1View;
    @BindView(R.id.redLine2)
    View redLine2View;
    @BindView(R.id.redLine3)
    View redLine3View;
    @BindView(R.id.redLine4)
    View redLine4View;
    @BindView(R.id.redRelMore)
    RelativeLayout redRelMore;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.rel3)
    RelativeLayout rel3;
    @BindView(R.id.rel4)
    RelativeLayout rel4;
    RecyclerView rvComments;
    /**
     * Kept by jumpToRecorder only when recording is allowed. onActivityResult reads its limitTime
     * for request code 1, so a video pick has to follow a successful jumpToRecorder.
     */
    private VodLimitBean vodLimitBean;
    BottomSheetDialog shareDialog;
    @BindView(R.id.tv_opc)
    TextView tfTxt;
    @BindView(R.id.top2Rel)
    RelativeLayout top2Rel;
    @BindView(R.id.top2relbag)
    RelativeLayout top2relbag;
    @BindView(R.id.tv_4)
    TextView tv_4;
    private EditText tv_code_or_pwd;
    TextView tv_comment_number;
    /**
     * Role string from the manager login. ShowLoginAdmin checks it for code substrings before it
     * opens each department screen, so it must be set before those icons are tapped.
     */
    private String type;
    Dialog updateDialog;
    String url;
    /**
     * Video picked for sharing by onShareClick. Every share method and the copy-link button read
     * its title, description, cover and ids, so it must be set before the share sheet acts.
     */
    TCVideoInfo video;
    @BindView(R.id.xctgRel)
    RelativeLayout xctgRel;
    @BindView(R.id.zbImg)
    ImageView zbImg;
    /**
     * Data behind the pager: getCount returns its size. loadPlayList clears it for page 1 and
     * appends later pages, and every position used by the item handlers indexes into it.
     */
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList<>();
    /**
     * False from onPause until onResume. While it is false, onPlayEvent skips the restart when a
     * video ends and skips the resume on the prepared event, so a hidden activity does not start
     * playback.
     */
    private boolean canPlay = true;
    /**
     * Set to 216 by the first tab just before that tab reloads the list, and logged there.
     */
    String zhongleiStr = "216";
    /**
     * Paging state for getVideoListTx. pageNo starts at 1 and grows in onPageSelected; a value of
     * 1 makes loadPlayList replace the list instead of appending to it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to commentAdapter. showComment clears and refills it in
     * place so the adapter keeps seeing its data.
     */
    List<VideoComment> dialogList = new ArrayList<>();
    /**
     * Top padding of rvComments as laid out, captured in initCommentDialog. showComment puts it
     * back on both ends only when more than 8 comments arrive.
     */
    private int padding = 0;
    private String vid = "";
    private String mAuthstate = "";
    private String mRoletype = "";
    /**
     * Created on the thread that builds the activity, with its looper. It runs mRunnable to hide
     * the banner and clears canBack on message 1; onDestroy removes a pending mRunnable.
     */
    @SuppressLint({"HandlerLeak"})
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                LMoreActivity.this.canBack = false;
            }
        }
    };
    /**
     * Never reassigned in this class, so back() finishes the activity whenever it runs.
     */
    private boolean onlyBack = true;
    /**
     * onActivityResult passes p == 2 to the publish screen. p keeps its initial 0 here, so false
     * is passed.
     */
    private int p = 0;
    /**
     * Promotion fields forwarded as extras when the banner is tapped. findAnc fills chzzdw, rs,
     * jsnr, bmf and announceid, and getIsOpcReg fills yhdh; until those responses arrive they are
     * empty strings.
     */
    private String chzzdw = "";
    private String rs = "";
    private String jsnr = "";
    private String bmf = "";
    private String announceid = "";
    private String yhmc = "";
    private String yhdh = "";
    /**
     * How long the banner stays up, in milliseconds. It is 3500 until findAnc converts logosecs;
     * for example, 2.5 seconds becomes 2500.
     */
    private int time = 3500;
    /**
     * Hides the promotion banner. handlerPostDelayed schedules it.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            LMoreActivity.this.xctgRel.setVisibility(View.GONE);
        }
    };

    /**
     * Sets FLAG_KEEP_SCREEN_ON so the display stays awake while this window shows video. A null
     * window is ignored.
     */
    public void ScreenUtils(Window window) {
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Order matters here. ButterKnife.bind must follow setContentView so the bound views exist,
     * and initCommentDialog must run before any showComment. initView must create mPagerAdapter
     * before loadPlayList, because the page-1 branch of loadPlayList calls
     * mPagerAdapter.notifyDataSetChanged without a null check.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only issues a request, whose response stores the member phone in yhdh for the banner
        // extras, so it can run before the layout is set.
        getIsOpcReg();
        UltimateBarX.with(this).fitWindow(false).color(Color.TRANSPARENT).applyStatusBar();
        ScreenUtils(getWindow());
        setContentView(R.layout.activity_more_home);
        ButterKnife.bind(this);
        // Looping Lottie animation from envelopes.json, with its images in the ima2 assets folder,
        // placed inside redRelMore. Tapping redRelMore opens RedActivity through onViewClicked.
        LottieAnimationView view = new LottieAnimationView(this);
        view.useHardwareAcceleration(true);
        this.redRelMore.addView(view);
        view.setImageAssetsFolder("ima2");
        view.loop(true);
        view.setAnimation("envelopes.json");
        view.playAnimation();
        update();
        shouldShowJoin();
        initCommentDialog();
        initView();
        loadPlayList();
        // The first tab's underline starts visible, to match the list loaded just above.
        this.redLine1View.setVisibility(View.VISIBLE);
        Log.d("shasha", "onCreate: ");
        // Reloads with whatever pageNo the feed has reached; pageNo is not reset here. So the list
        // is cleared first only while pageNo is still 1, and otherwise the next request's page is
        // appended.
        this.rel1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMoreActivity activity = LMoreActivity.this;
                activity.zhongleiStr = "216";
                activity.loadPlayList();
                Log.d("king", "kaishiba: rel1:" + LMoreActivity.this.zhongleiStr);
                LMoreActivity.this.redLine1View.setVisibility(View.VISIBLE);
                LMoreActivity.this.gdspLineView.setVisibility(View.GONE);
                LMoreActivity.this.redLine2View.setVisibility(View.GONE);
                LMoreActivity.this.redLine3View.setVisibility(View.GONE);
                LMoreActivity.this.redLine4View.setVisibility(View.GONE);
            }
        });
        // Starts another instance of this same activity on top of the current one. The underline
        // change then applies to the instance left underneath.
        this.gengduoRel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LMoreActivity.this, LMoreActivity.class);
                LMoreActivity.this.startActivity(intent);
                LMoreActivity.this.gdspLineView.setVisibility(View.VISIBLE);
                LMoreActivity.this.redLine1View.setVisibility(View.GONE);
                LMoreActivity.this.redLine2View.setVisibility(View.GONE);
                LMoreActivity.this.redLine3View.setVisibility(View.GONE);
                LMoreActivity.this.redLine4View.setVisibility(View.GONE);
            }
        });
        // When shouldLogin2 returns true the click is dropped. Otherwise the click opens
        // CW120Activity and puts the underline back on the first tab of this screen.
        this.rel2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!NetStarUtils.shouldLogin2(LMoreActivity.this.getApplicationContext())) {
                    LMoreActivity.this.startActivity(new Intent(LMoreActivity.this, CW120Activity.class));
                    LMoreActivity.this.redLine1View.setVisibility(View.VISIBLE);
                    LMoreActivity.this.redLine2View.setVisibility(View.GONE);
                    LMoreActivity.this.redLine3View.setVisibility(View.GONE);
                    LMoreActivity.this.redLine4View.setVisibility(View.GONE);
                    LMoreActivity.this.gdspLineView.setVisibility(View.GONE);
                }
            }
        });
        this.rel3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMoreActivity.this.startActivity(new Intent(LMoreActivity.this, CWLTActivity.class));
                LMoreActivity.this.redLine1View.setVisibility(View.VISIBLE);
                LMoreActivity.this.redLine2View.setVisibility(View.GONE);
                LMoreActivity.this.redLine3View.setVisibility(View.GONE);
                LMoreActivity.this.redLine4View.setVisibility(View.GONE);
                LMoreActivity.this.gdspLineView.setVisibility(View.GONE);
            }
        });
        // Opens CWZXCdyActivity with the fixed tradecode and goodsorgid extras that the tc_yc
        // buttons also send, then resets the underline to the first tab.
        this.rel4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LMoreActivity.this, CWZXCdyActivity.class);
                intent.putExtra("tradecode", "100001");
                intent.putExtra("goodsorgid", "1101000001");
                LMoreActivity.this.startActivity(intent);
                LMoreActivity.this.redLine1View.setVisibility(View.VISIBLE);
                LMoreActivity.this.redLine2View.setVisibility(View.GONE);
                LMoreActivity.this.redLine3View.setVisibility(View.GONE);
                LMoreActivity.this.gdspLineView.setVisibility(View.GONE);
                LMoreActivity.this.redLine4View.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Acts only when an online sign is stored, so a logged-out user sends no getIfStar request.
     * The response's jmflag sets tv_4's visibility.
     */
    private void shouldShowJoin() {
        if (!TextUtils.isEmpty(SP.getOnlingeSign())) {
            LoadingDialog dialog = LoadingDialog.show(this);
            RequestBean requestBean = new RequestBean();
            this.compositeDisposable.add(Api.getInstance().getApiService().getIfStar(requestBean).compose(new SimpleTransFormer<>(UserType.class)).subscribeWith(new DisposableWrapper<UserType>(dialog) {
                public void onNext(UserType userType) {
                    if ("0".equals(userType.jmflag)) {
                        LMoreActivity.this.tv_4.setVisibility(View.GONE);
                    } else {
                        LMoreActivity.this.tv_4.setVisibility(View.GONE);
                    }
                }
            }));
        }
    }

    /**
     * Requests page pageNo of pageSize videos with fbsource 5. Page 1 replaces the feed and later
     * pages append; for example, pageNo 3 appends items 20 to 29 after the 20 already loaded.
     */
    private void loadPlayList() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.pageNo = this.pageNo;
        requestBean.pageSize = this.pageSize;
        requestBean.fbsource = "5";
        this.compositeDisposable.add(Api.getInstance().getApiService().getVideoListTx(requestBean).compose(new SimpleTransFormer<>(TCVideoInfo.class)).subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(dialog) {
            public void onNext(List<TCVideoInfo> list) {
                // Clearing and notifying before the null check keeps a page-1 reload from leaving
                // old pages on screen, even when the response carries no list.
                if (LMoreActivity.this.pageNo == 1) {
                    LMoreActivity.this.mTCLiveInfoList.clear();
                    LMoreActivity.this.mPagerAdapter.notifyDataSetChanged();
                }
                if (list == null) {
                    return;
                }
                // A non-empty page is appended. An empty first page shows a no-videos toast, and
                // an empty later page leaves the feed unchanged.
                if (list.size() > 0) {
                    LMoreActivity.this.mTCLiveInfoList.addAll(list);
                    int size = list.size();
                    int limit = LMoreActivity.this.pageSize;
                } else if (LMoreActivity.this.pageNo == 1) {
                    ToastDialog.show(LMoreActivity.this, "暂无视频");
                }

                // The adapter's notifyDataSetChanged also stores the new count in mChildCount,
                // which makes getItemPosition rebuild the existing pages against the new list.
                if (LMoreActivity.this.mPagerAdapter != null) {
                    LMoreActivity.this.mPagerAdapter.notifyDataSetChanged();
                }
            }

            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    /**
     * The page listener pauses the outgoing player and triggers paging. The transformer hands
     * playback to the page once it settles, and the adapter's OnItemBtnClick sends item buttons
     * back to this activity.
     */
    private void initView() {
        this.mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.player_cloud_view);
        this.mIvCover = (ImageView) findViewById(R.id.player_iv_cover);
        this.mVerticalViewPager = (VerticalViewPager) findViewById(R.id.vertical_view_pager);
        this.mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d("LHomeActivity", "mVerticalViewPager, onPageScrolled position = " + position);
            }

            // mTXVodPlayer still refers to the player being left when this runs. seek(0) and pause
            // therefore rewind and stop that video, so it starts from the beginning if the user
            // swipes back.
            public void onPageSelected(int i) {
                TXLog.d("LHomeActivity", "mVerticalViewPager, onPageSelected position = " + i);
                LMoreActivity.this.mCurrentPosition = i;
                TXLog.d("LHomeActivity", "滑动后，让之前的播放器暂停，mTXVodPlayer = " + LMoreActivity.this.mTXVodPlayer);
                if (LMoreActivity.this.mTXVodPlayer != null) {
                    LMoreActivity.this.mTXVodPlayer.seek(0);
                    LMoreActivity.this.mTXVodPlayer.pause();
                }
                // load the next page when the second-to-last item is reached
                if (i == LMoreActivity.this.mTCLiveInfoList.size() - 2) {
                    Log.d("zhedousha", "onPageSelected:还剩一条 快去刷新" + i + "--" + LMoreActivity.this.mTCLiveInfoList.size());
                    // With 10 items loaded, selecting index 8 raises pageNo to 2 and appends the
                    // next 10. The test is an exact match on size minus 2, so each batch triggers
                    // one request as it is reached.
                    LMoreActivity.this.pageNo++;
                    LMoreActivity.this.loadPlayList();
                    Log.d("zhedousha", "onPageSelected:page++ " + LMoreActivity.this.pageNo);
                }
            }
        });
        this.mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            public void transformPage(View view, float position) {
                TXLog.d("LHomeActivity", "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + LMoreActivity.this.mCurrentPosition);
                // Only a page whose offset is exactly 0, which is fully settled, takes over. Its
                // cover and video view become current, its player resumes and becomes
                // mTXVodPlayer, and the players on either side are paused so one video plays at a
                // time.
                if (position == 0.0f) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    LMoreActivity.this.mIvCover = (ImageView) viewGroup.findViewById(R.id.player_iv_cover);
                    LMoreActivity.this.mTXCloudVideoView = (TXCloudVideoView) viewGroup.findViewById(R.id.player_cloud_view);
                    // Null when no live page holds this position, for example before the adapter
                    // has built it. The resume is then skipped and mTXVodPlayer keeps its previous
                    // value.
                    PlayerInfo currentInfo = LMoreActivity.this.mPagerAdapter.findPlayerInfo(LMoreActivity.this.mCurrentPosition);
                    if (currentInfo != null) {
                        currentInfo.vodPlayer.resume();
                        LMoreActivity.this.mTXVodPlayer = currentInfo.vodPlayer;
                    }
                    PlayerInfo previousInfo = LMoreActivity.this.mPagerAdapter.findPlayerInfo(LMoreActivity.this.mCurrentPosition - 1);
                    PlayerInfo nextInfo = LMoreActivity.this.mPagerAdapter.findPlayerInfo(LMoreActivity.this.mCurrentPosition + 1);
                    if (previousInfo != null) {
                        previousInfo.vodPlayer.pause();
                    }
                    if (nextInfo != null) {
                        nextInfo.vodPlayer.pause();
                    }
                }
            }
        });
        this.mPagerAdapter = new MyPagerAdapter(new OnItemBtnClick() {
            // True means the caller must stop. With no stored sign it opens login for a result,
            // and without video user info it opens SetStarUserInfoActivity; only a signed-in user
            // who has that info gets false.
            public boolean shouldLogin() {
                if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                    LoginActivity.startForBack(LMoreActivity.this);
                    return true;
                } else if (SP.getHasVideoUserInfo()) {
                    return false;
                } else {
                    LMoreActivity.this.startActivity(new Intent(LMoreActivity.this, SetStarUserInfoActivity.class));
                    return true;
                }
            }

            // Sends the new like state for worksId. The adapter has already changed the icon and
            // count locally, and the returned ZCount is not used, so the screen shows the local
            // value whatever the server replies.
            public void onZanClick(int position, String state, String worksId) {
                RequestBean requestBean = new RequestBean();
                requestBean.worksId = worksId;
                requestBean.state = state;
                Api.getInstance().getApiService().zWorks(requestBean).compose(new SimpleTransFormer<>(ZCount.class)).subscribeWith(new DisposableWrapper<ZCount>() {
                    public void onNext(ZCount zCount) {
                    }
                });
            }

            public void onUserClick(int position, String userId) {
                SpaceActivity.start(LMoreActivity.this, userId);
            }

            // Sends the follow state for the author. The adapter hides the follow buttons before
            // calling this, and the returned FriendsBean is not used.
            public void onFollowClick(int position, String starId, String state) {
                RequestBean requestBean = new RequestBean();
                requestBean.starid = starId;
                requestBean.state = state;
                Api.getInstance().getApiService().concernUser(requestBean).compose(new SimpleTransFormer<>(FriendsBean.class)).subscribeWith(new DisposableWrapper<FriendsBean>() {
                    public void onNext(FriendsBean friendsBean) {
                    }
                });
            }

            // Stores the item in video before checking, so the share methods read this item.
            // censorStatus onCensor or check and fail each show a toast; any other status,
            // including null, opens the share sheet.
            public void onShareClick(int position) {
                LMoreActivity.this.video = LMoreActivity.this.mTCLiveInfoList.get(position);
                if ("onCensor".equals(LMoreActivity.this.video.censorStatus) || "check".equals(LMoreActivity.this.video.censorStatus)) {
                    ToastDialog.show(LMoreActivity.this, "视频正在审核中，暂不支持分享");
                } else if ("fail".equals(LMoreActivity.this.video.censorStatus)) {
                    ToastDialog.show(LMoreActivity.this, "视频审核未通过，暂不支持分享");
                } else {
                    Log.d("sharego", "onShareClick:点击了adapter的onitem分享事件 ");
                    LMoreActivity.this.showShare();
                }
            }

            // Stores the item's videoId in vid, which showComment and sendComment both send with
            // their requests.
            public void onCommentClick(int position) {
                LMoreActivity activity = LMoreActivity.this;
                activity.vid = activity.mTCLiveInfoList.get(position).videoId;
                LMoreActivity.this.showComment();
            }
        });
        this.mVerticalViewPager.setAdapter(this.mPagerAdapter);
    }

    /**
     * Built once in onCreate and reused. showComment fills and opens it, and its send button posts
     * through sendComment.
     */
    private void initCommentDialog() {
        this.bottomSheetDialog = new BottomSheetDialog(this);
        this.bottomSheetDialog.setContentView(R.layout.dialog_video_comments);
        this.tv_comment_number = (TextView) this.bottomSheetDialog.findViewById(R.id.tv_number);
        this.rvComments = (RecyclerView) this.bottomSheetDialog.findViewById(R.id.rv_comment);
        this.et_comment = (EditText) this.bottomSheetDialog.findViewById(R.id.et_comment);
        this.commentAdapter = new VideoCommentAdapter(this.dialogList);
        this.rvComments.setLayoutManager(new LinearLayoutManager(this));
        this.rvComments.setAdapter(this.commentAdapter);
        this.padding = this.rvComments.getPaddingTop();
        this.bottomSheetDialog.findViewById(R.id.iv_clear).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMoreActivity.this.bottomSheetDialog.dismiss();
            }
        });
        // Only empty text is rejected with a toast. The content is sent as typed, so text made
        // only of spaces is still posted.
        this.bottomSheetDialog.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String content = LMoreActivity.this.et_comment.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastDialog.show(LMoreActivity.this, "请输入评论内容");
                } else {
                    LMoreActivity.this.sendComment(content);
                }
            }
        });
    }

    /**
     * Loads up to 300 comments for vid in a single page. It replaces the shown list and opens the
     * sheet only if it is closed, so a reload after sending keeps the open sheet in place.
     */
    public void showComment() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.vid = this.vid;
        requestBean.pageNo = 1;
        requestBean.pageSize = 300;
        this.compositeDisposable.add(Api.getInstance().getApiService().getVideoComment(requestBean).compose(new SimpleTransFormer<>(VideoComment.class)).subscribeWith(new DisposableWrapper<List<VideoComment>>(dialog) {
            public void onNext(List<VideoComment> list) {
                // With more than 8 comments the list gets its original top padding at top and
                // bottom; with 8 or fewer it loses all padding. For example, 9 comments with a 40
                // px top padding give 40 px at each end.
                if (list.size() > 8) {
                    LMoreActivity.this.rvComments.setPadding(0, LMoreActivity.this.padding, 0, LMoreActivity.this.padding);
                } else {
                    LMoreActivity.this.rvComments.setPadding(0, 0, 0, 0);
                }
                // The number shown is the count field of the first comment, not the list size. An
                // empty result shows 0.
                if (list.size() > 0) {
                    LMoreActivity.this.tv_comment_number.setText(list.get(0).count);
                } else {
                    LMoreActivity.this.tv_comment_number.setText("0");
                }
                LMoreActivity.this.dialogList.clear();
                LMoreActivity.this.dialogList.addAll(list);
                LMoreActivity.this.commentAdapter.notifyDataSetChanged();
                if (!LMoreActivity.this.bottomSheetDialog.isShowing()) {
                    LMoreActivity.this.bottomSheetDialog.show();
                }
            }
        }));
    }

    /**
     * On success it clears the input and calls showComment, so the list and count reload with the
     * new comment included.
     */
    private void sendComment(String content) {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.vid = this.vid;
        requestBean.content = content;
        this.compositeDisposable.add(Api.getInstance().getApiService().sendComment(requestBean).compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog) {
            public void onNext(String result) {
                LMoreActivity.this.et_comment.setText("");
                LMoreActivity.this.showComment();
            }
        }));
    }

    /**
     * Built on first use and reused afterwards. The share and leave-message rows go through the
     * adapter's shouldLogin and act on the pager's current item; if login is needed they leave the
     * sheet open.
     */
    private void showMoreDialog() {
        if (this.moreDialog == null) {
            this.moreDialog = new BottomSheetDialog(this);
            this.moreDialog.setContentView(R.layout.sheet_lhome_menu);
            this.moreDialog.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!LMoreActivity.this.mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        LMoreActivity.this.mPagerAdapter.getItemBtnClick().onShareClick(LMoreActivity.this.mVerticalViewPager.getCurrentItem());
                        LMoreActivity.this.moreDialog.dismiss();
                    }
                }
            });
            this.moreDialog.findViewById(R.id.tv_leave_msg).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!LMoreActivity.this.mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        LMoreActivity.this.mPagerAdapter.getItemBtnClick().onCommentClick(LMoreActivity.this.mVerticalViewPager.getCurrentItem());
                        LMoreActivity.this.moreDialog.dismiss();
                    }
                }
            });
            this.moreDialog.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    LMoreActivity.this.startActivity(new Intent(LMoreActivity.this, StarSearchActivity.class));
                    LMoreActivity.this.moreDialog.dismiss();
                }
            });
        }
        this.moreDialog.show();
    }

    /**
     * ButterKnife sends every listed id here. A true result from NetStarUtils.shouldLogin or
     * shouldLogin2 stops the action. kbTxt, tv_kb, scjcTxt, scjcTxt2 and tv_opc also finish this
     * activity after starting the next screen.
     */
    @OnClick({R.id.cw120Txt, R.id.hbRel, R.id.hbtxImg, R.id.iv_btn_more, R.id.iv_left, R.id.iv_mine3, R.id.iv_minetop, R.id.iv_more, R.id.iv_record, R.id.iv_search, R.id.kbTxt, R.id.llmTxt, R.id.newssImg, R.id.redImg, R.id.redRelMore, R.id.scjcTxt, R.id.scjcTxt2, R.id.searchImg, R.id.tc_yc, R.id.tc_yc77, R.id.tv_0, R.id.tv_1, R.id.tv_12, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_477, R.id.tv_5, R.id.tv_job, R.id.tv_kb, R.id.tv_lm, R.id.tv_opc, R.id.xctgRel, R.id.zbImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cw120Txt:
                if (!NetStarUtils.shouldLogin2(getApplicationContext())) {
                    startActivity(new Intent(this, CW120Activity.class));
                    return;
                }
                return;
            case R.id.hbRel:
            case R.id.hbtxImg:
                if (!NetStarUtils.shouldLogin(this)) {
                    startActivity(new Intent(this, HBTXActivity.class));
                    return;
                }
                return;
            case R.id.iv_btn_more:
                showMoreDialog();
                return;
            case R.id.iv_left:
                finish();
                return;
            // getHYZCXX fetches the member state and then calls getIfStar, which decides which
            // profile screen opens.
            case R.id.iv_mine3:
            case R.id.iv_minetop:
                if (!NetStarUtils.shouldLogin(this)) {
                    Log.d("xptgo", "在龙平台页面点击了我的: ");
                    Log.d("denglugo", "在龙平台页面点击了我的: ");
                    getHYZCXX();
                    return;
                }
                return;
            case R.id.iv_more:
                showPop();
                return;
            // jumpToRecorder checks the upload limits before it offers recording or picking a
            // video.
            case R.id.iv_record:
                if (!NetStarUtils.shouldLogin(this)) {
                    jumpToRecorder();
                    return;
                }
                return;
            case R.id.iv_search:
                startActivity(new Intent(this, StarSearchActivity.class));
                return;
            case R.id.kbTxt:
            case R.id.tv_kb:
                startActivity(new Intent(this, KBActivity.class));
                finish();
                return;
            case R.id.llmTxt:
                startActivity(new Intent(this, NewWMActivity2.class));
                return;
            case R.id.newssImg:
                if (!NetStarUtils.shouldLogin(this)) {
                    Intent intent = new Intent(this, StarSearchActivity.class);
                    intent.putExtra("where", "more");
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.redImg:
            case R.id.redRelMore:
                if (!NetStarUtils.shouldLogin(this)) {
                    startActivity(new Intent(this, RedActivity.class));
                    return;
                }
                return;
            case R.id.scjcTxt:
                startActivity(new Intent(this, SCJC_GWActivity.class));
                finish();
                return;
            case R.id.scjcTxt2:
                startActivity(new Intent(this, ACJCGWActivity.class));
                finish();
                return;
            case R.id.searchImg:
                if (!NetStarUtils.shouldLogin(this)) {
                    startActivity(new Intent(this, StarSearchActivity.class));
                    return;
                }
                return;
            case R.id.tc_yc:
                Intent ycIntent = new Intent(this, YCActivity.class);
                ycIntent.putExtra("tradecode", "100001");
                ycIntent.putExtra("goodsorgid", "1101000001");
                startActivity(ycIntent);
                return;
            case R.id.tc_yc77:
                Intent yc77Intent = new Intent(this, YCActivity.class);
                yc77Intent.putExtra("tradecode", "100001");
                yc77Intent.putExtra("goodsorgid", "1101000001");
                startActivity(yc77Intent);
                return;
            // Reloads with the current pageNo, like the first tab does.
            case R.id.tv_0:
                loadPlayList();
                return;
            case R.id.tv_1:
            case R.id.zbImg:
                if (!NetStarUtils.shouldLogin(this)) {
                    startActivity(new Intent(this, LiveRoomListActivity.class));
                    return;
                }
                return;
            case R.id.tv_12:
                if (!NetStarUtils.shouldLogin(this)) {
                    startActivity(new Intent(this, LGroupActivity2.class));
                    return;
                }
                return;
            case R.id.tv_2:
                startActivity(new Intent(this, ShopListActivity.class));
                return;
            case R.id.tv_3:
                startActivity(new Intent(this, MainActivity.class));
                return;
            case R.id.tv_4:
                if (!NetStarUtils.shouldLogin(this)) {
                    startActivity(new Intent(this, JoinOpcActivity2Cdy.class));
                    return;
                }
                return;
            case R.id.tv_477:
                if (!NetStarUtils.shouldLogin(this)) {
                    Intent joinIntent = new Intent(this, JoinOpcActivity2Cdy.class);
                    joinIntent.putExtra("fwlaizi", "pingtai");
                    startActivity(joinIntent);
                    return;
                }
                return;
            case R.id.tv_5:
            case R.id.tv_job:
                startActivity(new Intent(this, BusinessHomeActivity.class));
                return;
            case R.id.tv_lm:
                startActivity(new Intent(this, LHomeActivity.class));
                return;
            case R.id.tv_opc:
                startActivity(new Intent(this, VisitActivity.class));
                finish();
                return;
            // Passes the promotion fields collected by findAnc and getIsOpcReg. Fields that have
            // not arrived yet go as empty strings.
            case R.id.xctgRel:
                Intent promotionIntent = new Intent(this, HDTGActivity.class);
                promotionIntent.putExtra("chzzdw", this.chzzdw);
                promotionIntent.putExtra("rs", this.rs);
                promotionIntent.putExtra("jsnr", this.jsnr);
                promotionIntent.putExtra("yhdh", this.yhdh);
                promotionIntent.putExtra("bmf", this.bmf);
                promotionIntent.putExtra("announceid", this.announceid);
                startActivity(promotionIntent);
                return;
            default:
                return;
        }
    }

    /**
     * Stores roletype and authstate only when authstate is present. Either way it then calls
     * getIfStar, which compares them; if authstate is missing, the earlier values are used, which
     * start as empty strings.
     */
    public void getHYZCXX() {
        Log.d("zhongguo123", "getHYZCXXmAuthstate获取会员信息:");
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        this.compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(requestBean).compose(new SimpleTransFormer<>(OpcNewInfo.class)).subscribeWith(new DisposableWrapper<OpcNewInfo>() {
            public void onNext(OpcNewInfo opcNewInfo) {
                if (opcNewInfo.authstate != null) {
                    LMoreActivity.this.mRoletype = opcNewInfo.roletype;
                    LMoreActivity.this.mAuthstate = opcNewInfo.authstate;
                    Log.d("xptgo", "onreume getHYZCXX中查看会员信息中的状态码mAuthstate:" + LMoreActivity.this.mAuthstate + "--mRoletype:" + LMoreActivity.this.mRoletype);
                } else {
                    Log.d("xptgo", "onreume  getHYZCXX中查看会员信息中的状态码 authstate为Null 没有:");
                }
                // Called after the fields are stored so that the routing in getIfStar sees this
                // response's role and auth state.
                LMoreActivity.this.getIfStar();
            }

            public void onError(Throwable throwable) {
                Log.d("denglugo", "onError getHYZCXX throwable：：" + throwable);
                super.onError(throwable);
            }
        }));

    }

    /**
     * Chooses the profile screen from the user type. Type 2 opens the user's own space. A
     * non-empty starId opens XptActivity only for type 1 with roletype 1 and authstate 3, and the
     * space otherwise. With no starId, a non-empty opcid opens OpcActivity; anything else opens
     * the space.
     */
    private void getIfStar() {
        Log.d("xptgo", "走接口getIfStar:是否为主播或主播推送用户 ");
        Log.d("denglugo", "走接口getIfStar:是否为主播或主播推送用户");
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        this.compositeDisposable.add(Api.getInstance().getApiService().getIfStar(requestBean).compose(new SimpleTransFormer<>(UserType.class)).subscribeWith(new DisposableWrapper<UserType>(dialog) {
            public void onNext(UserType userType) {
                Log.d("xptgo", "onNext: --b.userType：" + userType.userType + "--b.startId:" + userType.starId + "--b.opcid:" + userType.opcid);
                Log.d("denglugo", "onNext: --b.userType：" + userType.userType + "--b.startId:" + userType.starId + "--b.opcid:" + userType.opcid);
                if ("2".equals(userType.userType)) {
                    Log.d("denglugo", "userType==2 跳转到SpaceActivity带参数userId");
                    SpaceActivity.start(LMoreActivity.this, SP.getUserId());
                } else if (!TextUtils.isEmpty(userType.starId)) {
                    Log.d("xptgo", "starId不等于空跳转到XptActivity");
                    Log.d("denglugo", "starId不等于空跳转到XptActivity");
                    if (userType.userType.equals("1")) {
                        // Both values must match. For example, userType 1 with starId set,
                        // roletype 1 and authstate 2 opens the space, not XptActivity.
                        if (LMoreActivity.this.mRoletype.equals("1") && LMoreActivity.this.mAuthstate.equals("3")) {
                            XptActivity.start(LMoreActivity.this, userType.starId);
                            return;
                        } else {
                            Log.d("xptgo", "onNext: 提交了不缴费 变为1 但不是会员 所以还是跳个人页面");
                            SpaceActivity.start(LMoreActivity.this, SP.getUserId());
                            return;
                        }
                    } else if ("3".equals(userType.userType)) {
                        SpaceActivity.start(LMoreActivity.this, SP.getUserId());
                    } else {
                        SpaceActivity.start(LMoreActivity.this, SP.getUserId());
                    }
                } else if (!TextUtils.isEmpty(userType.opcid)) {
                    Log.d("denglugo", "带参数opcid跳转到OpcActivity");
                    OpcActivity.start(LMoreActivity.this, userType.opcid);
                } else {
                    Log.d("denglugo", "最后带参数getUserId跳转到SpaceActivity");
                    SpaceActivity.start(LMoreActivity.this, SP.getUserId());
                }
            }
        }));
    }

    /**
     * A vodLimitFlag of 0 shows the limit dialog with the user and star video and image counts,
     * and stops there. Otherwise the bean is kept for onActivityResult, and a dialog offers to
     * record with limitTime or to pick a video.
     */
    private void jumpToRecorder() {
        LoadingDialog dialog = LoadingDialog.show(this);
        this.compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean()).compose(new SimpleTransFormer<>(VodLimitBean.class)).subscribeWith(new DisposableWrapper<VodLimitBean>(dialog) {
            public void onNext(VodLimitBean vodLimitBean) {
                if (vodLimitBean.vodLimitFlag == 0) {
                    CustomDialog.showStarLimit(LMoreActivity.this, vodLimitBean.userVodCount, vodLimitBean.userImageCount, vodLimitBean.starVodCount, vodLimitBean.starImageCount);
                    return;
                }
                LMoreActivity.this.vodLimitBean = vodLimitBean;
                Log.d("kankan", "onNext: " + LMoreActivity.this.vodLimitBean.limitTime);
                CustomDialog.showAddVideocdy(LMoreActivity.this, new View.OnClickListener() {
                    public void onClick(View view) {
                        TCVideoRecordActivity_lmore.startRecord(LMoreActivity.this, false, vodLimitBean.limitTime, false);
                    }
                }, new View.OnClickListener() {
                    public void onClick(View view) {
                        Log.d("shipin123", "onNext: 选择视频：");
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("video/*");
                        intent.addCategory("android.intent.category.OPENABLE");
                        LMoreActivity.this.startActivityForResult(intent, 1);
                    }
                });
            }
        }));
    }

    /**
     * Builds a new PopupWindow on each tap. Being focusable and touchable outside, with a
     * transparent background drawable, lets a tap outside close it, and it drops down under
     * ivMore.
     */
    private void showPop() {
        this.mPopupWindow = new PopupWindow(this);
        this.mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.popup_home_lpt, (ViewGroup) null));
        TextView popupLogin = (TextView) this.mPopupWindow.getContentView().findViewById(R.id.home_popup_1);
        TextView popupWebsite = (TextView) this.mPopupWindow.getContentView().findViewById(R.id.home_popup_3);
        TextView popupPlatform = (TextView) this.mPopupWindow.getContentView().findViewById(R.id.home_popup_6);
        ((TextView) this.mPopupWindow.getContentView().findViewById(R.id.home_popup_tgy)).setOnClickListener(view -> {
            this.mPopupWindow.dismiss();
            startActivity(new Intent(this, JoinTgyActivity.class));
        });
        popupPlatform.setOnClickListener(view -> {
            this.mPopupWindow.dismiss();
            startActivity(new Intent(this, PlatformWebActivity.class));
        });
        // Each item closes the popup before it acts, so the popup is not left above the dialog or
        // the next screen.
        popupLogin.setOnClickListener(view -> {
            this.mPopupWindow.dismiss();
            ShowLoginDialog();
        });
        // Opens the site in whatever app handles ACTION_VIEW for that address.
        popupWebsite.setOnClickListener(view -> {
            this.mPopupWindow.dismiss();
            Uri uri = Uri.parse("http://www.videoportal.example");
            startActivity(new Intent("android.intent.action.VIEW", uri));
        });
        this.mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.mPopupWindow.setFocusable(true);
        this.mPopupWindow.setTouchable(true);
        this.mPopupWindow.setOutsideTouchable(true);
        this.mPopupWindow.showAsDropDown(this.ivMore, 0, 0);
    }

    /**
     * busiflag 1 with auditstate 3 opens the platform screen, and busiflag 1 with any other state
     * opens the progress screen. Any other busiflag opens the apply screen for a result with
     * request code 1.
     */
    private void getCityMng() {
        RequestBean requestBean = new RequestBean();
        requestBean.userid = "";
        requestBean.userId = "";
        LoadingDialog dialog = LoadingDialog.show(this);
        this.compositeDisposable.add(Api.getInstance().getApiService().getCityMng(requestBean).compose(new SimpleTransFormer<>(ZSInfo.class)).subscribeWith(new DisposableWrapper<ZSInfo>(dialog) {
            public void onNext(ZSInfo zsInfo) {
                if ("1".equals(zsInfo.busiflag)) {
                    if ("3".equals(zsInfo.auditstate)) {
                        LMoreActivity.this.startActivity(new Intent(LMoreActivity.this, CityManagerPlatformActivity.class));
                        return;
                    }
                    LMoreActivity.this.startActivity(new Intent(LMoreActivity.this, CityManagerProgressActivity.class));
                    return;
                }
                LMoreActivity.this.startActivityForResult(new Intent(LMoreActivity.this, CityManagerApplyActivity.class), 1);
            }
        }));
    }

    /**
     * show() comes before the window's content is replaced with dialogView. The buttons and both
     * input fields are taken from that same dialogView, so the fields read on login are the ones
     * on screen.
     */
    public void ShowLoginDialog() {
        AlertDialog loginDialog = new AlertDialog.Builder(this).create();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view, (ViewGroup) null);
        Button backButton = (Button) dialogView.findViewById(R.id.bt_back);
        Button loginButton = (Button) dialogView.findViewById(R.id.btn_login);
        this.btn_name = (EditText) dialogView.findViewById(R.id.tv_employName);
        this.tv_code_or_pwd = (EditText) dialogView.findViewById(R.id.tv_code_or_pwd);
        loginDialog.setView(getLayoutInflater().inflate(R.layout.dialog_view, (ViewGroup) null));
        loginDialog.show();
        loginDialog.getWindow().setContentView(dialogView);
        backButton.setOnClickListener(view -> {
            loginDialog.dismiss();
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The password is checked before the name, so with both empty only the password
                // toast appears.
                if (LMoreActivity.this.tv_code_or_pwd.getText().toString().isEmpty()) {
                    ToastDialog.show(LMoreActivity.this, "请输入密码");
                } else if (LMoreActivity.this.btn_name.getText().toString().isEmpty()) {
                    ToastDialog.show(LMoreActivity.this, "请输入姓名");
                } else {
                    LoadingDialog dialog = LoadingDialog.show(LMoreActivity.this);
                    // The password is sent as its MD5 from SignUtil.makeMD5 and the name as typed;
                    // the first argument is an empty string.
                    LMoreActivity.this.compositeDisposable.add(Api.getInstance().loginForAdminOrg("", SignUtil.makeMD5(LMoreActivity.this.tv_code_or_pwd.getText().toString()), LMoreActivity.this.btn_name.getText().toString()).compose(new SimpleTransFormer<>(LoginForAdminOrgBean.class)).subscribeWith(new DisposableWrapper<LoginForAdminOrgBean>(dialog) {
                        // Stores the employee role type, name and id in shared preferences, keeps
                        // approles in type for ShowLoginAdmin, and closes the dialog before
                        // opening GuanLiActivity.
                        public void onNext(LoginForAdminOrgBean loginForAdminOrgBean) {
                            SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYRLE_TYPE, loginForAdminOrgBean.getEmployroletype());
                            SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOY_NAME, loginForAdminOrgBean.getEmployname());
                            SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYID, loginForAdminOrgBean.getEmployid());
                            LMoreActivity.this.type = loginForAdminOrgBean.getApproles();
                            loginDialog.dismiss();
                            LMoreActivity.this.startActivity(new Intent(LMoreActivity.this, GuanLiActivity.class));
                        }

                        // Error code 04 is silent. Code 02 opens login and also shows the message,
                        // other server errors show their message, and errors that are not
                        // ResponseError show a network-error toast.
                        public void onError(Throwable throwable) {
                            super.onFinish();
                            if (throwable instanceof ResponseError) {
                                ResponseError responseError = (ResponseError) throwable;
                                if ("04".equals(responseError.getErrorCode())) {
                                    return;
                                }
                                if ("02".equals(responseError.getErrorCode())) {
                                    LoginActivity.startForBack(LMoreActivity.this);
                                }
                                ToastDialog.show(LMoreActivity.this, throwable.getMessage());
                                return;
                            }
                            ToastDialog.show(LMoreActivity.this, "网络错误，请重试");
                        }
                    }));
                }
            }
        });
    }

    /**
     * Each department icon checks type for role code substrings before it stores DEPT_CODE 1 to 4
     * and opens that department; otherwise it shows a no-permission toast. type must be non-null,
     * which takes a prior successful manager login.
     */
    public void ShowLoginAdmin() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog2_view, (ViewGroup) null);
        Dialog adminDialog = new AlertDialog.Builder(this).create();
        adminDialog.show();
        adminDialog.getWindow().setContentView(relativeLayout);
        adminDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        adminDialog.setCanceledOnTouchOutside(true);
        ImageView platformView = (ImageView) relativeLayout.findViewById(R.id.im_pingtai);
        ((ImageView) relativeLayout.findViewById(R.id.im_close)).setOnClickListener(view -> {
            adminDialog.dismiss();
        });
        platformView.setOnClickListener(view -> {
            if (this.type.contains("60")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "1");
                startActivity(new Intent(this, PlatformManagement2Activity.class));
                return;
            }
            ToastDialog.show(this, "您没有该权限");
        });
        ((ImageView) relativeLayout.findViewById(R.id.im_tuiguangbu)).setOnClickListener(view -> {
            // The single | evaluates both contains calls, but the result is the same as with ||.
            if (this.type.contains("20") | this.type.contains("21")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "2");
                startActivity(new Intent(this, PlatformSpreadActivity.class));
                return;
            }
            ToastDialog.show(this, "您没有该权限");
        });
        ((ImageView) relativeLayout.findViewById(R.id.im_putong)).setOnClickListener(view -> {
            if (this.type.contains("40") | this.type.contains("41")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "3");
                PlatformBusinessActivity.start(this, "0");
                return;
            }
            ToastDialog.show(this, "您没有该权限");
        });
        ((ImageView) relativeLayout.findViewById(R.id.im_kuajing)).setOnClickListener(view -> {
            if (this.type.contains("50") | this.type.contains("51")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "4");
                PlatformBusinessActivity.start(this, "1");
                return;
            }
            ToastDialog.show(this, "您没有该权限");
        });
    }

    /**
     * Only a non-empty version with is_valid 0 is compared, and is_update 1 makes the dialog
     * forced. The download address is stored after contrastVersion, which is enough because the
     * download starts only when the dialog button is tapped.
     */
    private void update() {
        this.compositeDisposable.add(Api.getInstance().getApiService().getLastVersion("0", "2").compose(new SimpleTransFormer<>(VersionBean.class)).subscribeWith(new DisposableWrapper<VersionBean>() {
            public void onNext(VersionBean versionBean) {
                if (!TextUtils.isEmpty(versionBean.version) && "0".equals(versionBean.is_valid)) {
                    LMoreActivity.this.contrastVersion(versionBean.version, versionBean.is_update.equals("1"));
                    if (!TextUtils.isEmpty(versionBean.download)) {
                        LMoreActivity.this.url = versionBean.download;
                    }
                }
            }

            // Server code 00 is ignored. Code 02 clears the stored sign and all preferences and
            // opens login, then shows the message as the other codes do.
            public void onError(Throwable throwable) {
                if (throwable instanceof ResponseError) {
                    ResponseError responseError = (ResponseError) throwable;
                    if (!"00".equals(responseError.getErrorCode())) {
                        if ("02".equals(responseError.getErrorCode())) {
                            SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                            Log.d("OpenInstall", "clearPreference:more ");
                            SharedPreferencesUtil.getInstance().clearPreference();
                            LoginActivity.startForBack(LMoreActivity.this);
                        }
                        ToastDialog.show(LMoreActivity.this, responseError.getMessage());
                    }
                } else {
                    ToastDialog.show(LMoreActivity.this, "网络错误，请重试");
                }
                super.onFinish();
            }
        }));
    }

    /**
     * Compares dotted versions part by part as integers, with a missing part counted as 0; the
     * first differing part decides, and only local below remote opens the dialog. For example,
     * 1.2.9 against 1.10 compares 2 with 10 and shows it, while 1.2 against 1.2.0 shows nothing.
     */
    private void contrastVersion(String version, boolean isUpdate) {
        try {
            String[] localParts = getPackageManager().getPackageInfo(getPackageName(), 0).versionName.split("\\.");
            String[] remoteParts = version.split("\\.");
            for (int i = 0; i < Math.max(localParts.length, remoteParts.length); i++) {
                int local = versionPart(localParts, i);
                int remote = versionPart(remoteParts, i);
                if (local != remote) {
                    if (local < remote) {
                        showUpdateDialog(isUpdate);
                    }
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips every non-digit, so "3-beta" gives 3, and a missing or digit-free part gives 0. A
     * part too large for int throws NumberFormatException, which contrastVersion catches.
     */
    private int versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * Reuses the dialog created on the first call. Its isUpdate is fixed then, so later calls show
     * that dialog with its original forced setting.
     */
    private void showUpdateDialog(boolean isUpdate) {
        Dialog dialog = this.updateDialog;
        if (dialog != null) {
            dialog.show();
        } else {
            // The lambda reads this.updateDialog only when tapped, by which time the assignment
            // has finished.
            this.updateDialog = CustomDialog.showUpdate(this, isUpdate, view -> {
                downloadApk();
                this.updateDialog.dismiss();
            });
        }
    }

    private void downloadApk() {
        if (TextUtils.isEmpty(this.url)) {
            return;
        }
        if (!this.url.startsWith("http")) {
            this.url = "http://" + this.url;
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        InstallUtils.with(this).setApkUrl(this.url).setCallBack(new InstallUtils.DownloadCallBack() {
            public void onLoading(long total, long current) {
                // Multiplying before dividing keeps the percentage exact in long arithmetic; for
                // example, 512 of 2048 bytes gives 25.
                progressDialog.setProgress((int) ((current * 100) / total));
            }

            // A failed download closes the progress dialog and hands the same address to the
            // browser.
            public void onFail(Exception e) {
                progressDialog.cancel();
                InstallUtils.installAPKWithBrower(LMoreActivity.this, LMoreActivity.this.url);
            }

            public void onStart() {
                progressDialog.show();
            }

            public void cancle() {
                progressDialog.cancel();
            }

            // Checks the install-unknown-apps permission before installing. If it is denied, a
            // dialog's settings button opens the permission screen, and a grant there installs the
            // same file.
            public void onComplete(final String path) {
                progressDialog.dismiss();
                InstallUtils.checkInstallPermission(LMoreActivity.this, new InstallUtils.InstallPermissionCallBack() {
                    public void onDenied() {
                        new AlertDialog.Builder(LMoreActivity.this).setTitle("温馨提示").setMessage("必须授权才能安装APK，请设置允许安装").setNegativeButton("取消", (DialogInterface.OnClickListener) null).setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                InstallUtils.openInstallPermissionSetting(LMoreActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                    public void onGranted() {
                                        LMoreActivity.this.installApk(path);
                                    }

                                    public void onDenied() {
                                        ToastDialog.show(LMoreActivity.this, "无法安装，请允许安装权限");
                                    }
                                });
                            }
                        }).create().show();
                    }

                    public void onGranted() {
                        LMoreActivity.this.installApk(path);
                    }
                });
            }
        }).startDownload();
    }

    /**
     * Shows a toast on success or failure; the installer itself takes over from there.
     */
    private void installApk(String path) {
        InstallUtils.installAPK(this, path, new InstallUtils.InstallCallBack() {
            public void onSuccess() {
                ToastDialog.show(LMoreActivity.this, "正在安装程序");
            }

            public void onFail(Exception e) {
                ToastDialog.show(LMoreActivity.this, "安装失败");
            }
        });
    }

    /**
     * Logs onlyBack, finishes when it is set, and returns false in both cases.
     */
    private boolean back() {
        Log.d("soisyou", "back: onlyBack" + this.onlyBack);
        if (!this.onlyBack) {
            return false;
        }
        finish();
        return false;
    }

    public boolean shouldLightStatusBar() {
        return false;
    }

    /**
     * Every key other than back returns false without calling super. Back is handed to back(),
     * which finishes this activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return back();
    }

    /**
     * The sheet is built on the first share and reused. video must already be set by onShareClick,
     * because its buttons read it.
     */
    private void showShare() {
        if (this.shareDialog == null) {
            Log.d("sharego", "shareDialog==null初始化分享页面 ");
            initShareDialog();
        }
        if (!this.shareDialog.isShowing()) {
            Log.d("sharego", "shareDialog!=null显示出来 ");
            this.shareDialog.show();
        }
    }

    private void initShareDialog() {
        Log.d("redgo", "initShareDialog: 分享页面");
        Log.d("sharego", "初始化分享页面 shareDialog");
        this.shareDialog = new BottomSheetDialog(this);
        this.shareDialog.setContentView(R.layout.dialog_video_share);
        this.shareDialog.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMoreActivity.this.showShareWeChat();
                LMoreActivity.this.shareDialog.dismiss();
            }
        });
        this.shareDialog.findViewById(R.id.iv_pyq).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMoreActivity.this.showShareWeChatMoments();
                LMoreActivity.this.shareDialog.dismiss();
            }
        });
        this.shareDialog.findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMoreActivity.this.showShareQQ();
                LMoreActivity.this.shareDialog.dismiss();
            }
        });
        this.shareDialog.findViewById(R.id.iv_qzone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMoreActivity.this.showShareQZONE();
                LMoreActivity.this.shareDialog.dismiss();
            }
        });
        this.shareDialog.findViewById(R.id.iv_wb).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LMoreActivity.this.showShareWB();
                LMoreActivity.this.shareDialog.dismiss();
            }
        });
        // Copies the web link for video.videoId. If there is no clipboard service nothing is
        // copied, but the sheet still closes.
        this.shareDialog.findViewById(R.id.iv_copy_url).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) LMoreActivity.this.getSystemService("clipboard");
                ClipData clipData = ClipData.newPlainText("Label", "http://videoportal.example/webStore/son_platform/html/video_sdk.html?vid=" + LMoreActivity.this.video.videoId);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    ToastDialog.show(LMoreActivity.this, "复制成功");
                }
                LMoreActivity.this.shareDialog.dismiss();
            }
        });
        // Downloads the item at mCurrentPosition, not video, and passes the current player's
        // duration. It needs mTXVodPlayer to be set, which the transformer does once a page
        // settles.
        this.shareDialog.findViewById(R.id.iv_download_video).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TCVideoInfo videoInfo = LMoreActivity.this.mTCLiveInfoList.get(LMoreActivity.this.mCurrentPosition);
                VideoDownloader downloader = new VideoDownloader(LMoreActivity.this);
                downloader.setDuration(LMoreActivity.this.mTXVodPlayer.getDuration());
                downloader.downloadVideo(videoInfo);
                LMoreActivity.this.shareDialog.dismiss();
            }
        });
    }

    /**
     * The title links to the web page for video.videoId, with the description as text and the
     * cover as image.
     */
    private void showShareQQ() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(this.video.title);
        params.setTitleUrl("http://videoportal.example/webStore/son_platform/html/video_sdk.html?vid=" + this.video.videoId);
        params.setText(this.video.description);
        params.setImageUrl(this.video.coverURL);
        ShareSDK.getPlatform(QQ.NAME).share(params);
    }

    /**
     * Same content as the QQ share, plus the app name as site name and a site address.
     */
    private void showShareQZONE() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(this.video.title);
        params.setText(this.video.description);
        params.setTitleUrl("http://videoportal.example/webStore/son_platform/html/video_sdk.html?vid=" + this.video.videoId);
        params.setImageUrl(this.video.coverURL);
        params.setSite(getString(R.string.app_name));
        params.setSiteUrl("http://videoportal.example/");
        params.setShareType(4);
        ShareSDK.getPlatform(QZone.NAME).share(params);
    }

    /**
     * Shares the video as a WeChat mini program. The path's share_query is JSON built by
     * concatenation and carries userId, vid and fbsource 5; the web address is also set on the
     * params.
     */
    private void showShareWeChat() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(this.video.title);
        params.setText(this.video.description);
        params.setUrl("http://videoportal.example/webStore/son_platform/html/video_sdk.html?vid=" + this.video.videoId);
        params.setImageUrl(this.video.coverURL);
        params.setWxPath("pages/videos/videos?share_query={\"share_scene\":\"app\",\"data\":{\"userId\":\"" + this.video.userId + "\",\"vid\":\"" + this.video.videoId + "\",\"fbsource\":\"5\"}}");
        params.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        // share as a WeChat mini program
        params.setShareType(11);
        params.setWxMiniProgramType(0);
        ShareSDK.getPlatform(Wechat.NAME).share(params);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(this.video.title);
        params.setText(this.video.description);
        params.setUrl("http://videoportal.example/webStore/son_platform/html/video_sdk.html?vid=" + this.video.videoId);
        params.setImageUrl(this.video.coverURL);
        params.setShareType(4);
        ShareSDK.getPlatform(WechatMoments.NAME).share(params);
    }

    /**
     * Puts the title and link into one text, joined by two spaces; no title or link field is set.
     */
    private void showShareWB() {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(this.video.title + "  http://videoportal.example/webStore/son_platform/html/video_sdk.html?vid=" + this.video.videoId);
        params.setImageUrl(this.video.coverURL);
        params.setShareType(4);
        ShareSDK.getPlatform(SinaWeibo.NAME).share(params);
    }

    /**
     * Keeps one PlayerInfo for each live page in playerInfoList, found by pos. Players start with
     * autoplay off, so a page plays only when the transformer or the prepared event resumes it.
     * mChildCount drives getItemPosition so that a data change rebuilds every page.
     */
    class MyPagerAdapter extends PagerAdapter {
        ArrayList<PlayerInfo> playerInfoList;
        /**
         * Number of upcoming getItemPosition calls that still answer POSITION_NONE.
         * notifyDataSetChanged sets it to the list size.
         */
        private int mChildCount;
        private OnItemBtnClick mItemBtnClick;

        public OnItemBtnClick getItemBtnClick() {
            return mItemBtnClick;
        }

        private MyPagerAdapter() {
            this.playerInfoList = new ArrayList<>();
            this.mChildCount = 0;
        }

        /**
         * Constructor the activity uses, keeping the callbacks that every page's buttons route
         * through.
         */
        public MyPagerAdapter(OnItemBtnClick onItemBtnClick) {
            this.playerInfoList = new ArrayList<>();
            this.mChildCount = 0;
            this.mItemBtnClick = onItemBtnClick;
        }

        /**
         * Creates a player for item i with portrait rotation, full-fill rendering, this activity
         * as listener, and a 5-item cache under the external files directory when one exists. It
         * prefers hlsPlayUrl and falls back to mediaurl when that is empty, then adds the entry so
         * findPlayerInfo(i) can find it.
         */
        protected PlayerInfo instantiatePlayerInfo(int i) {
            TXCLog.d(LMoreActivity.TAG, "instantiatePlayerInfo " + i);
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer player = new TXVodPlayer(LMoreActivity.this);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            player.setVodListener(LMoreActivity.this);
            TXVodPlayConfig config = new TXVodPlayConfig();
            File externalFilesDir = LMoreActivity.this.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                config.setCacheFolderPath(externalFilesDir.getAbsolutePath() + "/txcache");
            }
            config.setMaxCacheItems(5);
            player.setConfig(config);
            // With autoplay off, startPlay in instantiateItem only prepares the video. Playback
            // begins when the transformer or the prepared event calls resume.
            player.setAutoPlay(false);
            TCVideoInfo videoInfo = LMoreActivity.this.mTCLiveInfoList.get(i);
            playerInfo.playURL = TextUtils.isEmpty(videoInfo.hlsPlayUrl) ? videoInfo.mediaurl : videoInfo.hlsPlayUrl;
            playerInfo.vodPlayer = player;
            playerInfo.pos = i;
            this.playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Repeats until no entry with pos i remains, so every entry for that position is stopped
         * and removed. stopPlay(true) also clears the last frame.
         */
        protected void destroyPlayerInfo(int i) {
            while (true) {
                PlayerInfo playerInfo = findPlayerInfo(i);
                if (playerInfo != null) {
                    playerInfo.vodPlayer.stopPlay(true);
                    this.playerInfoList.remove(playerInfo);
                    TXCLog.d(LMoreActivity.TAG, "destroyPlayerInfo " + i);
                } else {
                    return;
                }
            }
        }

        /**
         * Linear search that returns the first match, or null when no live page holds i; -1 or an
         * index past the end both give null.
         */
        public PlayerInfo findPlayerInfo(int i) {
            for (int index = 0; index < this.playerInfoList.size(); index++) {
                PlayerInfo playerInfo = this.playerInfoList.get(index);
                if (playerInfo.pos == i) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by identity, which lets onPlayEvent map a callback's player back to its page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < this.playerInfoList.size(); i++) {
                PlayerInfo playerInfo = this.playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Called from the activity's onDestroy. It stops every page's player, clearing the last
         * frame, and empties the list.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : this.playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            this.playerInfoList.clear();
        }

        public int getCount() {
            return LMoreActivity.this.mTCLiveInfoList.size();
        }

        /**
         * Each page's key object is its own view, because instantiateItem returns itemView.
         */
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        /**
         * Inflates the page and binds its text, cover and avatar, wires its buttons, then creates
         * and starts this position's player. The handlers capture position, so they act on the
         * index the page was built for; the comment icon is the exception and reads the pager's
         * current item.
         */
        public Object instantiateItem(ViewGroup viewGroup, final int position) {
            TXCLog.i(LMoreActivity.TAG, "MyPagerAdapter instantiateItem, position = " + position);
            final TCVideoInfo videoInfo = LMoreActivity.this.mTCLiveInfoList.get(position);
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_player_content_more, null);
            itemView.setId(position);
            ImageView coverView = (ImageView) itemView.findViewById(R.id.player_iv_cover);
            GlideUtils.loadImageView(LMoreActivity.this, videoInfo.coverURL, coverView);
            final ImageView ivFollow = (ImageView) itemView.findViewById(R.id.iv_follow);
            ImageView ivMsg = (ImageView) itemView.findViewById(R.id.iv_msg);
            ImageView ivShop = (ImageView) itemView.findViewById(R.id.schaImg);
            ImageView ivUserIcon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            final ImageView ivZan = (ImageView) itemView.findViewById(R.id.iv_zan);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            TextView tvDescribe = (TextView) itemView.findViewById(R.id.tv_describe);
            TextView tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            final TextView tvZan = (TextView) itemView.findViewById(R.id.tv_zan);
            TextView tvShare = (TextView) itemView.findViewById(R.id.tv_share);
            ImageView ivShare2 = (ImageView) itemView.findViewById(R.id.tv_share2);
            ImageView ivComment = (ImageView) itemView.findViewById(R.id.pinglunImg);
            tvTitle.setText(videoInfo.title);
            tvDescribe.setText(videoInfo.description);
            tvUserName.setText(videoInfo.nickName);
            ivMsg.setOnClickListener(view -> {
                startActivity(new Intent(LMoreActivity.this, MsgListActivity.class));
            });
            // Members get the badge drawable at the end of the name, and others have it cleared,
            // because pages may reuse nothing but must not keep a stale drawable.
            if ("1".equals(videoInfo.ismember)) {
                tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(LMoreActivity.this, R.mipmap.ic_net_star), null);
            } else {
                tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            ivShop.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(LMoreActivity.this, SCActivity.class);
                    intent.putExtra("tradecode", "100001");
                    intent.putExtra("goodsorgid", videoInfo.orgid);
                    LMoreActivity.this.startActivity(intent);
                }
            });
            GlideUtils.loadCircleImageView(LMoreActivity.this, videoInfo.starhead, ivUserIcon);
            // isconcern 0 shows the follow button. INVISIBLE rather than GONE keeps the layout
            // from shifting.
            if (videoInfo.isconcern == 0) {
                ivFollow.setVisibility(View.VISIBLE);
            } else {
                ivFollow.setVisibility(View.INVISIBLE);
            }
            Log.d("shasha", "instantiateItem ");
            Log.d("shasha", "adapter item INVISIBLE: ");
            if (videoInfo.ispraise == 1) {
                ivZan.setImageResource(R.mipmap.ic_zan_over);
            } else {
                ivZan.setImageResource(R.mipmap.ic_zan);
            }
            // The shop button opens SCActivity with this video's orgid, and only members see it.
            if (videoInfo.ismember.equals("1")) {
                ivShop.setVisibility(View.VISIBLE);
            } else {
                ivShop.setVisibility(View.INVISIBLE);
            }
            tvZan.setText(String.valueOf(videoInfo.zcount));
            // Toggles the like locally and then reports it. For example, ispraise 1 with zcount 12
            // becomes 0 and 11, and onZanClick sends state "0". Unlike the icon's handler, it
            // updates only this page.
            tvZan.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!MyPagerAdapter.this.mItemBtnClick.shouldLogin()) {
                        if (videoInfo.ispraise == 1) {
                            videoInfo.ispraise = 0;
                            ivZan.setImageResource(R.mipmap.ic_zan);
                            videoInfo.zcount--;
                            tvZan.setText(String.valueOf(videoInfo.zcount));
                        } else {
                            videoInfo.ispraise = 1;
                            ivZan.setImageResource(R.mipmap.ic_zan_over);
                            videoInfo.zcount++;
                            tvZan.setText(String.valueOf(videoInfo.zcount));
                        }
                        MyPagerAdapter.this.mItemBtnClick.onZanClick(position, String.valueOf(videoInfo.ispraise), videoInfo.videoId);
                    }
                }
            });
            // Same toggle as the count label. It then copies the icon and count to every live page
            // whose item has the same videoId, since the list can hold one video at several
            // positions.
            ivZan.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!MyPagerAdapter.this.mItemBtnClick.shouldLogin()) {
                        if (videoInfo.ispraise == 1) {
                            videoInfo.ispraise = 0;
                            ivZan.setImageResource(R.mipmap.ic_zan);
                            videoInfo.zcount--;
                            tvZan.setText(String.valueOf(videoInfo.zcount));
                            // sync every page showing the same video
                            for (int i = 0; i < LMoreActivity.this.mTCLiveInfoList.size(); i++) {
                                if (LMoreActivity.this.mTCLiveInfoList.get(i).videoId.equals(videoInfo.videoId)) {
                                    PlayerInfo playerInfo = LMoreActivity.this.mPagerAdapter.findPlayerInfo(i);
                                    if (playerInfo != null) {
                                        if (playerInfo.iv_zan != null) {
                                            playerInfo.iv_zan.setImageResource(R.mipmap.ic_zan);
                                        }
                                        if (playerInfo.tv_zan != null) {
                                            playerInfo.tv_zan.setText(String.valueOf(videoInfo.zcount));
                                        }
                                    }
                                }
                            }
                        } else {
                            videoInfo.ispraise = 1;
                            ivZan.setImageResource(R.mipmap.ic_zan_over);
                            videoInfo.zcount++;
                            tvZan.setText(String.valueOf(videoInfo.zcount));
                            for (int i = 0; i < LMoreActivity.this.mTCLiveInfoList.size(); i++) {
                                if (LMoreActivity.this.mTCLiveInfoList.get(i).videoId.equals(videoInfo.videoId)) {
                                    PlayerInfo playerInfo = LMoreActivity.this.mPagerAdapter.findPlayerInfo(i);
                                    if (playerInfo != null) {
                                        if (playerInfo.iv_zan != null) {
                                            playerInfo.iv_zan.setImageResource(R.mipmap.ic_zan_over);
                                        }
                                        if (playerInfo.tv_zan != null) {
                                            playerInfo.tv_zan.setText(String.valueOf(videoInfo.zcount));
                                        }
                                    }
                                }
                            }
                        }
                        MyPagerAdapter.this.mItemBtnClick.onZanClick(position, String.valueOf(videoInfo.ispraise), videoInfo.videoId);
                    }
                }
            });
            tvShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!MyPagerAdapter.this.mItemBtnClick.shouldLogin()) {
                        MyPagerAdapter.this.mItemBtnClick.onShareClick(position);
                    }
                }
            });
            ivShare2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!MyPagerAdapter.this.mItemBtnClick.shouldLogin()) {
                        MyPagerAdapter.this.mItemBtnClick.onShareClick(position);
                    }
                }
            });
            ivComment.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!LMoreActivity.this.mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        LMoreActivity.this.mPagerAdapter.getItemBtnClick().onCommentClick(LMoreActivity.this.mVerticalViewPager.getCurrentItem());
                    }
                }
            });
            // Only ever sets isconcern to 1; this button offers no unfollow. Items of the same
            // user that have no live page get the new flag in the list, so their follow button
            // stays hidden when they are built.
            ivFollow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!MyPagerAdapter.this.mItemBtnClick.shouldLogin()) {
                        videoInfo.isconcern = 1;
                        ivFollow.setVisibility(View.INVISIBLE);
                        // mark every video of the same user as followed
                        for (int i = 0; i < LMoreActivity.this.mTCLiveInfoList.size(); i++) {
                            TCVideoInfo item = LMoreActivity.this.mTCLiveInfoList.get(i);
                            if (item.userId.equals(videoInfo.userId)) {
                                item.isconcern = 1;
                                PlayerInfo playerInfo = LMoreActivity.this.mPagerAdapter.findPlayerInfo(i);
                                if (!(playerInfo == null || playerInfo.followView == null)) {
                                    playerInfo.followView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                        MyPagerAdapter.this.mItemBtnClick.onFollowClick(position, videoInfo.userId, String.valueOf(videoInfo.isconcern));
                    }
                }
            });
            ((TextView) itemView.findViewById(R.id.tv_comment)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!MyPagerAdapter.this.mItemBtnClick.shouldLogin()) {
                        MyPagerAdapter.this.mItemBtnClick.onCommentClick(position);
                    }
                }
            });
            // Opens the author's space without a login check.
            ivUserIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MyPagerAdapter.this.mItemBtnClick.onUserClick(position, videoInfo.userId);
                }
            });
            ((ImageView) itemView.findViewById(R.id.iv_job)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    LMoreActivity.this.startActivity(new Intent(LMoreActivity.this, BusinessHomeActivity.class));
                }
            });
            final TXCloudVideoView playView = (TXCloudVideoView) itemView.findViewById(R.id.player_cloud_view);
            // The player is created after the view so that it renders into this page's
            // TXCloudVideoView. The follow, like and pause views are stored in PlayerInfo for
            // cross-page updates and for onPlayEvent.
            final PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playView;
            playerInfo.vodPlayer.setPlayerView(playView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            playerInfo.followView = ivFollow;
            playerInfo.tv_zan = tvZan;
            playerInfo.iv_zan = ivZan;
            playerInfo.pauseView = itemView.findViewById(R.id.iv_play_pause);
            // A tap on the page toggles between pause and resume, keeping the video view and the
            // pause icon in step with the player.
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (playerInfo.vodPlayer.isPlaying()) {
                        playView.onPause();
                        playerInfo.vodPlayer.pause();
                        playerInfo.pauseView.setVisibility(View.VISIBLE);
                        return;
                    }
                    playView.onResume();
                    playerInfo.vodPlayer.resume();
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
            });
            viewGroup.addView(itemView);
            return itemView;
        }

        /**
         * Stops and removes the page's player before removing its view, so only pages the pager
         * keeps alive hold a player.
         */
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            TXCLog.i(LMoreActivity.TAG, "MyPagerAdapter destroyItem, position = " + i);
            destroyPlayerInfo(i);
            viewGroup.removeView((View) obj);
        }

        /**
         * Records the count before notifying, which lets getItemPosition answer POSITION_NONE once
         * for each current item.
         */
        public void notifyDataSetChanged() {
            this.mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        /**
         * After a notify with 10 items, the next 10 calls return POSITION_NONE, so every existing
         * page is destroyed and built again from the list; after that the default answer applies.
         */
        public int getItemPosition(Object obj) {
            int count = this.mChildCount;
            if (count > 0) {
                this.mChildCount = count - 1;
                // the pager then rebuilds its pages after a data change
                return POSITION_NONE;
            }
            return super.getItemPosition(obj);
        }
    }

    /**
     * Actions the adapter hands to the activity. shouldLogin returns true when the action must
     * stop.
     */
    public interface OnItemBtnClick {
        void onCommentClick(int position);

        void onFollowClick(int position, String starId, String state);

        void onShareClick(int position);

        void onUserClick(int position, String userId);

        void onZanClick(int position, String state, String worksId);

        boolean shouldLogin();
    }

    /**
     * Shared by all players. playerInfo is null when the reporting player's page has already been
     * destroyed.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        PlayerInfo playerInfo = this.mPagerAdapter.findPlayerInfo(player);
        if (event == 2009) {
            // resolution changed
            bundle.getInt("EVT_PARAM1");
            bundle.getInt("EVT_PARAM2");
        } else if (event == 2006) {
            // playback ended: play again
            if (this.canPlay) {
                restartPlay();
                if (playerInfo != null) {
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
            } else {
                return;
            }
        } else if (event == 2003) {
            // This event, logged as the I-frame event, marks the page as begun. The shared cover
            // is hidden only when the reporting player is the current one.
            if (playerInfo != null) {
                playerInfo.isBegin = true;
                playerInfo.pauseView.setVisibility(View.GONE);
            }
            if (this.mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                this.mIvCover.setVisibility(View.GONE);
            }
        } else if (event == 2013) {
            // This event is logged as prepared. While the activity is visible the current player
            // resumes here, which starts a page's first playback because autoplay is off.
            if (!this.canPlay) {
                return;
            }
            if (this.mTXVodPlayer == player) {
                if (playerInfo != null) {
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                this.mTXVodPlayer.resume();
            }
        } else if (event == 2004) {
            // This event is logged as play begin. It hides the cover and pause icon only after the
            // I-frame event has set isBegin.
            if (playerInfo != null && playerInfo.isBegin) {
                playerInfo.pauseView.setVisibility(View.GONE);
                this.mIvCover.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0 && this.mTXVodPlayer == player) {
            TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
        }
    }

    /**
     * Resumes the current player if there is one; because it resumes rather than seeking, the
     * position the player reached decides where playback continues.
     */
    private void restartPlay() {
        TXVodPlayer player = this.mTXVodPlayer;
        if (player != null) {
            player.resume();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {
    }

    /**
     * Re-enables playback in onPlayEvent, then resumes the current video view and player.
     */
    protected void onResume() {
        super.onResume();
        this.canPlay = true;
        TXCloudVideoView cloudVideoView = this.mTXCloudVideoView;
        if (cloudVideoView != null) {
            cloudVideoView.onResume();
        }
        TXVodPlayer player = this.mTXVodPlayer;
        if (player != null) {
            player.resume();
        }
    }

    /**
     * Blocks the restart and resume in onPlayEvent, then pauses the current view and player so
     * nothing plays in the background.
     */
    protected void onPause() {
        super.onPause();
        this.canPlay = false;
        TXCloudVideoView cloudVideoView = this.mTXCloudVideoView;
        if (cloudVideoView != null) {
            cloudVideoView.onPause();
        }
        TXVodPlayer player = this.mTXVodPlayer;
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Removes the pending banner hide first, then destroys the video view and stops every page's
     * player through the adapter. Finally it stops and drops mTXVodPlayer, which is usually one of
     * those same players.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.mHandler.removeCallbacks(this.mRunnable);
        TXCloudVideoView cloudVideoView = this.mTXCloudVideoView;
        if (cloudVideoView != null) {
            cloudVideoView.onDestroy();
            this.mTXCloudVideoView = null;
        }
        MyPagerAdapter adapter = this.mPagerAdapter;
        if (adapter != null) {
            adapter.onDestroy();
        }
        stopPlay(true);
        this.mTXVodPlayer = null;
    }

    protected void stopPlay(boolean clearLastFrame) {
        TXVodPlayer player = this.mTXVodPlayer;
        if (player != null) {
            player.stopPlay(clearLastFrame);
        }
    }

    /**
     * Request 1 is a picked video, whose file path goes to TCVideoCutActivity as both source and
     * output with the limit from jumpToRecorder. Request 2 brings a path to publish. Any other OK
     * result updates the follow state of the current item and of all items by the same user.
     */
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("shipin123", "onActivityResult: requestCode:" + requestCode + "---resultCode:" + resultCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri != null) {
                    File file = FileUtils.getFile(this, uri);
                    Log.d("shipin123", "进入视频TCVideoCutActivity");
                    TCVideoCutActivity.startVideoCropForResult(this, file.getAbsolutePath(), file.getAbsolutePath(), vodLimitBean.limitTime);
                }
            } else if (requestCode == 2) {
                String path = data.getStringExtra("path");
                Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + path);
                TCVideoPublishActivity_xpt.startForResult(this, path, this.p == 2, false, 36);
            } else {
                // Runs only with a non-empty list, and the current page must have a live
                // PlayerInfo, because its followView is read directly.
                if (this.mTCLiveInfoList.size() != 0) {
                    int currentItem = this.mVerticalViewPager.getCurrentItem();
                    TCVideoInfo info = this.mTCLiveInfoList.get(currentItem);
                    int isconcern = info.isconcern;
                    // Without data, or without the extra, the item keeps its own isconcern.
                    if (data != null) {
                        isconcern = data.getIntExtra("isconcern", info.isconcern);
                    }
                    info.isconcern = isconcern;
                    View followView = this.mPagerAdapter.findPlayerInfo(currentItem).followView;
                    if (info.isconcern == 0) {
                        followView.setVisibility(View.VISIBLE);
                    } else {
                        followView.setVisibility(View.INVISIBLE);
                    }
                    for (int i = 0; i < this.mTCLiveInfoList.size(); i++) {
                        TCVideoInfo item = this.mTCLiveInfoList.get(i);
                        if (item.userId.equals(info.userId)) {
                            item.isconcern = isconcern;
                            PlayerInfo playerInfo = this.mPagerAdapter.findPlayerInfo(i);
                            if (!(playerInfo == null || playerInfo.followView == null)) {
                                if (isconcern == 0) {
                                    playerInfo.followView.setVisibility(View.VISIBLE);
                                } else {
                                    playerInfo.followView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * On Lollipop and later it clears translucent status, sets the decor flags and draws a
     * transparent status bar; on KitKat it uses the translucent-status flag.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void setHalfTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Caches the first child of the content frame on first use, then sets whether it fits system
     * windows.
     */
    protected void setFitSystemWindow(boolean fitSystemWindow) {
        if (this.contentViewGroup == null) {
            this.contentViewGroup = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        this.contentViewGroup.setFitsSystemWindows(fitSystemWindow);
    }

    /**
     * Runs on every onStart. The banner shows only when ancprice is present. The other fields
     * overwrite stored values only when present, so a field missing from a later response keeps
     * its earlier value.
     */
    public void findAnc() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.annjoinsource = "5";
        this.compositeDisposable.add(Api.getInstance().getApiService().get_GET_FINDANC(requestBean).compose(new SimpleTransFormer<>(FindAncBean.class)).subscribeWith(new DisposableWrapper<FindAncBean>(dialog) {
            public void onNext(FindAncBean findAncBean) {
                GsonCdy.gsonCdy("FindAncBean", findAncBean);
                if (findAncBean.ancprice != null) {
                    LMoreActivity.this.xctgRel.setVisibility(View.VISIBLE);
                    LMoreActivity.this.bmf = findAncBean.ancprice;
                } else {
                    LMoreActivity.this.xctgRel.setVisibility(View.GONE);
                }
                if (findAncBean.announceid != null) {
                    LMoreActivity.this.announceid = findAncBean.announceid;
                }
                if (findAncBean.content != null) {
                    LMoreActivity.this.jsnr = findAncBean.content;
                }
                if (findAncBean.mngorgname != null) {
                    LMoreActivity.this.chzzdw = findAncBean.mngorgname;
                }
                if (findAncBean.ucnt != null) {
                    LMoreActivity.this.rs = findAncBean.ucnt;
                }
                if (findAncBean.logosecs != null) {
                    // logosecs is seconds and may be fractional; for example, 1.5 becomes 1500 ms,
                    // and the hide countdown restarts.
                    LMoreActivity.this.time = (int) (Double.parseDouble(findAncBean.logosecs) * 1000);
                    LMoreActivity.this.handlerPostDelayed();
                }
            }
        }));
    }

    /**
     * Fetching the banner here instead of in onCreate refreshes it each time the activity becomes
     * visible again.
     */
    protected void onStart() {
        super.onStart();
        findAnc();
    }

    /**
     * Stores the member phone in yhdh, which the banner tap forwards; a null response leaves yhdh
     * as it was.
     */
    private void getIsOpcReg() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        Log.d("xiaoshow", "走获取注册信息接口");
        this.compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(requestBean).compose(new SimpleTransFormer<>(OpcNewInfo.class)).subscribeWith(new DisposableWrapper<OpcNewInfo>(dialog) {
            public void onNext(OpcNewInfo opcNewInfo) {
                GsonCdy.gsonCdy("hahago", opcNewInfo);
                if (opcNewInfo != null) {
                    LMoreActivity.this.yhdh = opcNewInfo.phone;
                } else {
                    Log.d("xiaoshow", "CWZXCdyFragment onNext b=null :" + opcNewInfo);
                }
            }

            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    /**
     * Removing first keeps at most one hide pending, so another findAnc restarts the countdown
     * instead of scheduling a second one.
     */
    private void handlerPostDelayed() {
        Log.d("FindAncBean", "handlerPostDelayed: " + this.time);
        this.mHandler.removeCallbacks(this.mRunnable);
        this.mHandler.postDelayed(this.mRunnable, (long) this.time);
    }
}
