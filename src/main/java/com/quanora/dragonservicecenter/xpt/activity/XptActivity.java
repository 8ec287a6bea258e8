/*
 * Shows one member's platform page: a vertical pager of that member's short videos played with
 * TXVodPlayer, a header with profile, intro and announcement data, and many shortcut buttons.
 * onCreate reads the intent extras and starts several requests. The member state from getHYZCXX
 * feeds getMemIntroduce, which in turn runs findAnc and getStarInfo. Separately, the video list
 * builds the pager through initView. The fields preuserid, mRoletype and mAuthstate are shared by
 * these requests and decide which user or org id each one sends, and the intro response overwrites
 * orgId. MyPagerAdapter creates one player per live page and records it in PlayerInfo entries
 * keyed by position; the page transformer, onPlayEvent and onActivityResult look players up there.
 * Sharing goes through ShareSDK and covers the current video, the member's page, or a saved QR
 * image.
 */
package com.quanora.dragonservicecenter.xpt.activity;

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
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.quanora.dragonservicecenter.MyApplication;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.CityManagerPlatformActivity;
import com.quanora.dragonservicecenter.activity.CityManagerProgressActivity;
import com.quanora.dragonservicecenter.activity.HDTGActivity;
import com.quanora.dragonservicecenter.activity.JoinCityManagerActivity;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.activity.MainActivity;
import com.quanora.dragonservicecenter.activity.PlatformBusinessActivity;
import com.quanora.dragonservicecenter.activity.PlatformManagement2Activity;
import com.quanora.dragonservicecenter.activity.PlatformSpreadActivity;
import com.quanora.dragonservicecenter.activity.RegLiveShopActivity;
import com.quanora.dragonservicecenter.activity.RegPushShowerShopActivity;
import com.quanora.dragonservicecenter.activity.RegSocShowerShopActivity;
import com.quanora.dragonservicecenter.activity.SetAlipayActivity;
import com.quanora.dragonservicecenter.activity.VisitActivity;
import com.quanora.dragonservicecenter.activity.longshi.SetStarUserInfoActivity;
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.activity.longshi.StarSearchActivity;
import com.quanora.dragonservicecenter.adapter.VideoCommentAdapter;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.FindAncBean;
import com.quanora.dragonservicecenter.bean.FriendsBean;
import com.quanora.dragonservicecenter.bean.LoginForAdminOrgBean;
import com.quanora.dragonservicecenter.bean.OpcReg;
import com.quanora.dragonservicecenter.bean.PlayerInfo;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.ShopState;
import com.quanora.dragonservicecenter.bean.StarInfo;
import com.quanora.dragonservicecenter.bean.StarLiveData;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.bean.VersionBean;
import com.quanora.dragonservicecenter.bean.VideoComment;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.bean.ZCount;
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.business.activity.BusinessHomeActivity;
import com.quanora.dragonservicecenter.cdy2.JoinOpcActivity2Cdy;
import com.quanora.dragonservicecenter.cdy2.NewRegHYActivity;
import com.quanora.dragonservicecenter.cdy2.OpcNewInfo;
import com.quanora.dragonservicecenter.cdy2.SQJDActivity;
import com.quanora.dragonservicecenter.cdy2.activity.HBTXGWActivity;
import com.quanora.dragonservicecenter.cdy2.activity.LGroupActivity2;
import com.quanora.dragonservicecenter.cdy2.activity.RedActivity;
import com.quanora.dragonservicecenter.cdy2.activity.SCActivity;
import com.quanora.dragonservicecenter.cdy2.activity.ZZActivity;
import com.quanora.dragonservicecenter.cdy2.bean.MemBean;
import com.quanora.dragonservicecenter.cdy2.bean.StringBean;
import com.quanora.dragonservicecenter.cdy2.dk.MainActivity4Xpt;
import com.quanora.dragonservicecenter.cdy2.image.Info;
import com.quanora.dragonservicecenter.cdy2.image.PhotoView;
import com.quanora.dragonservicecenter.cdy2.util.GsonCdy;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomActivity;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomListActivity;
import com.quanora.dragonservicecenter.lvb.ui.LiveVideoListActivity;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.opc.activity.OpcIntroduceActivity;
import com.quanora.dragonservicecenter.opc.activity.RegOpcHYShopActivity;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.PayUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.utils.video.VideoDownloader;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity_xpt;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.zi.ZMainActivity;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ITXVodPlayListener lets every player created by MyPagerAdapter report to
 * onPlayEvent and onNetStatus here, where onPlayEvent tells the players apart through
 * findPlayerInfo.
 */
public class XptActivity extends BaseActivity implements ITXVodPlayListener {
    /**
     * Log tag used by the pager, transformer and player-event traces in this class.
     */
    public static final String TAG = "LHomeActivity";

    /**
     * ButterKnife binds the pager here, and initView looks it up again by the same id before
     * setting its adapter.
     */
    @BindView(R.id.vertical_view_pager)
    VerticalViewPager mVerticalViewPager;
    /**
     * Player of the page currently settled on screen. transformPage sets it when a page reaches
     * offset 0, onPageSelected rewinds and pauses it, the lifecycle methods pause and resume it,
     * and the video download reads its duration.
     */
    private TXVodPlayer mTXVodPlayer;
    /**
     * Starts as the activity-level view with this id (initView), then transformPage re-points it
     * to the video view inside the settled page; onDestroy destroys whichever one it holds last.
     */
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Cover image of the settled page; onPlayEvent hides it once the current player delivers its
     * first frame, so the still image gives way to video.
     */
    private ImageView mIvCover;
    private int mInitTCLiveInfoPosition;
    /**
     * Backing list for the pager. The same TCVideoInfo objects can sit at several positions
     * because of padding in loadPlayList and doubling in onPageSelected, so like and follow
     * changes made on one object show at every position that holds it.
     */
    private List<TCVideoInfo> mTCLiveInfoList = new ArrayList<>();
    /**
     * Null until the first video list arrives; everything that looks up PlayerInfo records goes
     * through it.
     */
    private MyPagerAdapter mPagerAdapter;
    /**
     * Video picked by the last onShareClick; the video share methods and the copy-link button read
     * its title, description, cover and id.
     */
    TCVideoInfo video;
    /**
     * Video share sheet, created on first use by initShareDialog and then reused.
     */
    BottomSheetDialog shareDialog;
    BottomSheetDialog moreDialog;
    /**
     * Comment sheet built once in initCommentDialog; showComment fills it and shows it if hidden.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Page/QR share sheet built once by initShareDialogCode; its copy-link button is hidden while
     * isShareQR is true.
     */
    BottomSheetDialog shareDialogCode;
    /**
     * QR dialog, created once with the bitmap current at that time and shown again on later taps.
     */
    Dialog qrDialog;
    /**
     * Update dialog, created once; the forceUpdate flag of its first creation is the one it keeps.
     */
    Dialog updateDialog;
    /**
     * Download address from the version check; downloadApk adds an http prefix when it lacks one.
     */
    String url;
    EditText et_comment;
    TextView tv_comment_number;
    VideoCommentAdapter commentAdapter;
    RecyclerView rvComments;
    /**
     * Visible only when the page shows the logged-in user's own starId (set in onCreate).
     */
    @BindView(R.id.iv_star_code)
    ImageView ivCode;
    /**
     * Both start as empty strings so the equals calls in getStarInfo, getMemIntroduce and findAnc
     * do not throw before the first getHYZCXX response. Role "1" together with state "3" is the
     * combination that switches those requests to the user's own ids.
     */
    private String mAuthstate = "";
    private String mRoletype = "";
    /**
     * Copy-link button of shareDialogCode; showShareCode hides it in QR mode because a saved image
     * has no link to copy.
     */
    private View copyUrlView;
    /**
     * Nickname and head image from getStarInfo; the page-share methods use them as title and
     * image.
     */
    private String userName;
    private String userHead;
    /**
     * zpttradecode, goodsorgid and auditstate come from getStarInfo. The tv_2 shop button needs
     * goodsorgid non-empty and auditstate "3" on another member's page before it opens the shop.
     */
    private String zpttradecode;
    private String goodsorgid;
    private String auditstate;
    /**
     * QR bitmap made by getSpreadString; once set, later taps on the code button skip the request
     * and show the dialog directly.
     */
    Bitmap bitmap;
    /**
     * Decoded download-QR resource, made on a worker thread in showDownload1 and cached for later
     * taps.
     */
    Bitmap bitmap1;
    /**
     * Kept from jumpToRecorder when recording is allowed; its limitTime caps the length passed to
     * the video cutter after a local video is picked.
     */
    private VodLimitBean vodLimitBean;
    /**
     * Popup that getUserAccount fills and shows; back(), its own tap and the share button hide it.
     */
    @BindView(R.id.container_pop)
    RelativeLayout container_pop;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_star_value)
    TextView tv_star_value;
    @BindView(R.id.iv_live_state)
    ImageView iv_live_state;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_funs_count)
    TextView tv_funs_count;
    @BindView(R.id.iv_user_head_1)
    ImageView iv_user_head_1;
    @BindView(R.id.tv_user_name_1)
    TextView tv_user_name_1;
    @BindView(R.id.v_has_msg)
    View v_has_msg;
    /**
     * redRelXpt and hbRel host the two looping Lottie animations added in onCreate.
     */
    @BindView(R.id.redRelXpt)
    RelativeLayout redRelXpt;
    @BindView(R.id.hbRel)
    RelativeLayout hbRel;
    /**
     * Announcement banner: findAnc shows it when a price is returned, and mRunnable hides it after
     * time milliseconds.
     */
    @BindView(R.id.xctgRel)
    RelativeLayout xctgRel;
    /**
     * Panel shown by the platform shortcuts and hidden by a tap on fl_content or after qlptImg
     * navigates.
     */
    @BindView(R.id.qlptRel)
    RelativeLayout qlptRel;

    /**
     * Full-screen zoomable preview that scImg2 fills with the dplog image.
     */
    @BindView(R.id.img)
    @SuppressLint("NonConstantResourceId")
    PhotoView mPhotoView;
    /**
     * Cleared when mHandler receives message 1.
     */
    private boolean canBack;

    /**
     * mBg is the preview backdrop that fades in and out; mParent holds the preview and is shown
     * and hidden directly.
     */
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.parent)
    View mParent;
    /**
     * Fade-in and fade-out for mBg, each given 200 ms in onCreate; the end of the fade-out makes
     * mBg invisible.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    /**
     * Position info of the tapped thumbnail, taken when the preview opens.
     */
    Info mInfo;
    /**
     * Gets the company name from the intro response with a suffix, in a 19sp text size.
     */
    @BindView(R.id.gysnameTxt)
    TextView gysnameTxt;
    /**
     * Thumbnail of the dplog image loaded by getMemIntroduce; tapping it opens the preview only
     * when newdplog is non-empty.
     */
    @BindView(R.id.scImg2)
    PhotoView scImg2;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;

    /**
     * Only read in onActivityResult, where publishStyle == 2 becomes the flag passed to the
     * publish screen; no shown code assigns it, so it stays 0.
     */
    private int publishStyle = 0;
    /**
     * Member whose videos and profile this page shows. It comes from the intent, falls back to the
     * logged-in user when missing or empty, and getHYZCXX can switch it to the logged-in user.
     */
    private String starId;
    /**
     * Relative path from the intro response, appended to the server base when the intro page
     * opens; stays "" until a non-empty value arrives.
     */
    private String newUrl = "";
    /**
     * Relative image path from the intro response; a non-empty value enables the scImg2 preview.
     */
    private String newdplog = "";
    /**
     * Three qualification images passed to the intro page; each is replaced only by a non-empty
     * value.
     */
    private String yyzzo1="";
    private String yyzzo2="";
    private String yyzzo3="";
    /**
     * When set, the mine button finishes this screen instead of opening the user's space. The
     * close button sets it to "fq" when it opens a parent member's page on top of this one.
     */
    private String fq;
    /**
     * Source tag from the intent. When preuserid is empty, the close button calls back() for
     * "zshy", "pthy", "gd" and "cw120"; any other non-empty value makes the button do nothing.
     */
    private String laizi = "";
    /**
     * When non-empty, it is sent as goodsorgid to SCActivity in place of the value from
     * getStarInfo.
     */
    private String shouquanid = "";
    /**
     * Non-empty when the page belongs to a parent member the user reached from elsewhere.
     * getStarInfo clears it once the user is role "1" with state "3", so later requests use the
     * user's own id.
     */
    private String preuserid;
    /**
     * Intro text and licence image from the intro response, passed to the intro page and
     * ZZActivity.
     */
    private String jieshao = "";
    private String zhengzhao = "";
    /**
     * False between onPause and onResume; onPlayEvent checks it before restarting a finished video
     * or resuming a prepared one, so nothing plays in the background.
     */
    private boolean canPlay = true;
    /**
     * True finishes the screen on back; false asks whether to exit the whole app.
     */
    private boolean onlyBack = false;
    /**
     * List shared with commentAdapter; showComment replaces its contents and then notifies the
     * adapter.
     */
    List<VideoComment> dialogList = new ArrayList<>();
    /**
     * Pager position set in onPageSelected before transformPage runs; the transformer and the
     * video download use it to find the current entry.
     */
    private int mCurrentPosition;
    /**
     * Original top padding of the comment list, captured once so showComment can restore it after
     * setting it to zero.
     */
    private int padding = 0;
    /**
     * Video whose comments are shown; sendComment posts to the same id, and the list is then
     * reloaded for it.
     */
    private String vid = "";

    /**
     * Payment dialog; its own listeners dismiss it through this field.
     */
    private Dialog dialog;
    /**
     * Fee as a string from the server, parsed with BigDecimal for display and for the order
     * amount, so it has to be numeric.
     */
    private String realPayMoney = "";
    /**
     * Chosen payment method, updated by the pay dialog: 0 starts Alipay, 2 starts WeChat Pay after
     * an install check, 1 sends the order but starts no payment. It defaults to 2.
     */
    private int payStely = 2;
    /**
     * Org type sent with the fee order: "10" by default and for the roletype-"10" flows, "2" or
     * "15" for shop payments depending on buytype.
     */
    String orgtype = "10";
    private String buytype;
    /**
     * Org id from the intent. The intro response and the pending-payment branches overwrite it,
     * and the close-button flow compares it with the stored org id.
     */
    String orgId = "";

    /**
     * True after a QR image is saved, which switches every page-share method to sharing that
     * image; the share button sets it back to false.
     */
    private boolean isShareQR = false;
    private EditText btn_name;
    private EditText tv_code_or_pwd;
    /**
     * Role string from the admin login; ShowLoginAdmin grants each entry by substring match on it.
     */
    private String type;
    /**
     * Loader kept for the download-QR flow so the worker thread's UI callback can dismiss it.
     */
    LoadingDialog loadingDialog1;
    /**
     * Gallery paths of the saved download QR and member QR images; these paths are what the image
     * shares send.
     */
    private String imagePath1;
    private String imagePath;
    private String tradecode = "";
    /**
     * Last request sent by getMemIntroduce.
     */
    private MemBean requestBean;
    /**
     * Announcement details from findAnc, passed to HDTGActivity when the banner is tapped.
     */
    private String chzzdw="";
    private String rs="";
    private String jsnr="";
    private String yhdh = "";
    private String bmf="";
    private String announceid="";
    private String yhmc ="";


    /**
     * Created on the main thread during field initialisation, so it runs on the main looper.
     * Besides message 1 it runs mRunnable after the banner delay.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1)
                canBack = false;
        }
    };
    //定时器毫秒
    private int time = 3500;
    /**
     * Hides the announcement banner; handlerPostDelayed schedules it and onDestroy removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            xctgRel.setVisibility(View.GONE);
        }
    };

    /**
     * Opens the page for the given member with onlyBack set, so back simply finishes instead of
     * offering to exit the app.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, XptActivity.class);
        starter.putExtra("starId", id);
        starter.putExtra("onlyBack", true);
        context.startActivity(starter);
    }

    /**
     * Only logs; the new intent's extras are not read, so the screen keeps showing the member it
     * was created for.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.d("denglugo", "XptActivity onNewIntent");
        super.onNewIntent(intent);
    }

    /**
     * 设置屏幕常亮
     */
    public void ScreenUtils(Window window) {
        if (window == null) {
            return;
        }
        //设置屏幕长亮
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Order matters: setContentView must come before ButterKnife.bind or the bound fields stay
     * null. The starId fallback must come before the requests that send it. getStarInfo runs here
     * before getHYZCXX answers, so it chooses its id from preuserid alone, and getMemIntroduce
     * calls it again later with the member state known.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        UltimateBarX.with(this)
                .fitWindow(false)
                .color(Color.TRANSPARENT)
                .applyStatusBar();
        //设置屏幕常亮
        ScreenUtils(getWindow());

        setContentView(R.layout.activity_xpt_home2);
        ButterKnife.bind(this);
        in.setDuration(200);
        out.setDuration(200);
        // The fade-out only animates the backdrop; this listener hides mBg when it ends, because
        // the animation leaves the view visible.
        out.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }
        });

        // Turns on zoom gestures for the preview and fits the image inside the view.
        mPhotoView.enable();
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        //红包雨
        LottieAnimationView animationView3 = new LottieAnimationView(this);
        // Each animation view is created in code, added to its container, then given an asset
        // image folder and a JSON file and looped forever.
        animationView3.useHardwareAcceleration(true);
        hbRel.addView(animationView3);
        animationView3.setImageAssetsFolder("ima");
        animationView3.loop(true);
        animationView3.setAnimation("coin.json");
        animationView3.playAnimation();
        //红包雨带边
        LottieAnimationView animationView4 = new LottieAnimationView(this);
        animationView4.useHardwareAcceleration(true);
        redRelXpt.addView(animationView4);
        animationView4.setImageAssetsFolder("ima2");
        animationView4.loop(true);
        animationView4.setAnimation("envelopes.json");
        animationView4.playAnimation();

        // All extras are optional; missing strings arrive as null, which is why later checks test
        // both null and "".
        fq = getIntent().getStringExtra("fq");
        laizi = getIntent().getStringExtra("laizi");
        //平台会员传递的授权码
        shouquanid = getIntent().getStringExtra("shouquanid");
        preuserid = getIntent().getStringExtra("preuserid");
        starId = getIntent().getStringExtra("starId");
        orgId = getIntent().getStringExtra("orgid");
        onlyBack = getIntent().getBooleanExtra("onlyBack", false);

        Log.d("yidingkei", "xpt获取到 onCreate: startId:" + starId + "--onlyBack" + onlyBack + "--orgId:" + orgId + "--preuserid:" + preuserid);

        // Without a starId the page shows the logged-in user's own videos; the QR code button
        // keeps its layout visibility in that case.
        if (starId == null || starId.equals("")) {
            Log.d("denglugo", "XptActivity starId==null");
            //没有传递starId时使用当前登录用户
            starId = SP.getUserId();
        } else {
            Log.d("soisyou", "onCreate: ");
            // The QR code button belongs only on the user's own page.
            if (starId.equals(SP.getUserId())) {
                ivCode.setVisibility(View.VISIBLE);
            } else {
                ivCode.setVisibility(View.GONE);
            }
        }
        Log.d("yidingkei", "XptActivity if后 onCreate:" + "shouquanid+" + shouquanid + " startId:" + starId + "--onlyBack" + onlyBack + "--orgId:" + orgId);

        //获取会员状态码
        getHYZCXX();
        //Dialog相关
        initCommentDialog();
        //检查更新
        update();
        // The video list and the header info load in parallel; initView runs only when the list
        // arrives.
        loadPlayList();
        getStarInfo();
    }

    /**
     * Fetches the logged-in user's member registration and stores role, state, phone and trade
     * code. On success it always continues with getMemIntroduce, even when authstate is null. On
     * error it stops, so intro, announcement and the second getStarInfo do not run.
     */
    public void getHYZCXX() {
        Log.d("zhongguo123", "getHYZCXXmAuthstate获取会员信息:");
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getRegMemberInfo(requestBean)
                .compose(new SimpleTransFormer<>(OpcNewInfo.class))
                .subscribeWith(new DisposableWrapper<OpcNewInfo>() {


                    @Override
                    public void onNext(OpcNewInfo opcNewInfo) {
                        GsonCdy.gsonCdy("wud123i", opcNewInfo);
                        // A null authstate means no registration record, and role and state keep
                        // their earlier values.
                        if (opcNewInfo.authstate != null) {
                            mRoletype = opcNewInfo.roletype;
                            mAuthstate = opcNewInfo.authstate;
                            yhdh = opcNewInfo.phone;
                            tradecode = opcNewInfo.tradecode;
                            // Example: preuserid "u9", role "1", state "3" means the user has just
                            // become a member, so starId switches to the user's own id and the
                            // following requests load the user's own page.
                            if (preuserid != null && !preuserid.equals("")
                                    && mRoletype.equals("1") && mAuthstate.equals("3")) {
                                Log.d("zhongguo123", "会员会员注册信息接口-preuserid不等null，说明刚注册完返回来 preuserid；" + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype
                                        + "--spuserid:" + SP.getUserId());
                                starId = SP.getUserId();
                            }
                            Log.d("zhongguo123", "onreume getHYZCXX中查看会员信息中的状态码mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype);
                        } else {
                            Log.d("zhongguo123", "onreume  getHYZCXX中查看会员信息中的状态码 authstate为Null 没有:" + "mRoletype:" + mRoletype);
                        }
                        getMemIntroduce();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        Log.d("denglugo", "onError getHYZCXX throwable：：" + throwable);
                        super.onError(throwable);
                    }
                }));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("denglugo", "xpt onRestart: ");
    }

    /**
     * Chooses whose profile to load in three cases. With preuserid set and the user role "1"/state
     * "3", it loads the user's own id and clears preuserid, so later calls use starId. With
     * preuserid set otherwise, it loads the parent member's id. Without preuserid, it loads
     * starId. The response fills the header labels and avatars and keeps the shop ids for the tv_2
     * button.
     */
    private void getStarInfo() {
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        if (preuserid != null && !preuserid.equals("") && mRoletype.equals("1") && mAuthstate.equals("3")) {
            Log.d("zhongguo123", "自己刚注册完会员 返回来了 变更为自己的信息" + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype);
            requestBean.userid = SP.getUserId();
            preuserid = "";
        } else if (preuserid != null && !preuserid.equals("")) {
            requestBean.userid = preuserid;
            Log.d("zhongguo123", "在父级会员平台 自己没注册呢" + preuserid);
        } else {
            requestBean.userid = starId;
            Log.d("zhongguo123", "自己注册了:" + starId);
        }

        compositeDisposable.add(Api.getInstance().getApiService().getStarInfo(requestBean)
                .compose(new SimpleTransFormer<>(StarInfo.class))
                .subscribeWith(new DisposableWrapper<StarInfo>(dialog) {
                    @Override
                    public void onError(Throwable throwable) {
                        Log.d("denglugo", "getStarInfo onError: " + throwable);
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(StarInfo info) {
                        //赋值审核状态码
                        zpttradecode = info.zpttradecode;
                        goodsorgid = info.goodsorgid;
                        Log.d("zhongguo123", "Xpt onNext:goodsorgid " + goodsorgid);
                        auditstate = info.auditstate;
                        userName = info.nickname;
                        userHead = info.starhead;
                        tv_user_name.setText(info.nickname);
                        tv_user_name_1.setText(info.realname);
                        tv_location.setText(info.cityname);
                        // Shows the age followed by the city name, with spacing.
                        tv_user_info.setText(info.age + "岁   " + info.cityname);
                        tv_funs_count.setText("粉丝数：" + info.fcount);
                        tv_star_value.setText(info.starlightcnt);
                        GlideUtils.loadCircleImageView(XptActivity.this, info.starhead, iv_user_head);
                        GlideUtils.loadCircleImageView(XptActivity.this, info.starhead, iv_user_head_1);
                        // Only an exact male value picks the male icon; any other value, null
                        // included, shows the female icon.
                        if ("男".equals(info.sex)) {
                            iv_sex.setImageResource(R.mipmap.ic_space_man);
                        } else {
                            iv_sex.setImageResource(R.mipmap.ic_space_woman);
                        }

                    }
                }));
    }

    /**
     * Loads starId's published videos (fbsource "4") in one page of up to 5000, then pads short
     * lists so the pager has room to swipe. Each call replaces the list and rebuilds the pager
     * through initView, which is how tv_0 refreshes it.
     */
    private void loadPlayList() {
        Log.d("XptActivity111", "loadPlayList: " + starId);
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.pageNo = 1;
        bean.pageSize = 5000;
        bean.fbsource = "4";
        bean.memberid = starId;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoListTx(bean)
                .compose(new SimpleTransFormer<>(TCVideoInfo.class))
                .subscribeWith(new DisposableWrapper<List<TCVideoInfo>>(loadingDialog) {
                    @Override
                    public void onNext(List<TCVideoInfo> tcVideoInfos) {
                        GsonCdy.gsonCdy("shipin12", tcVideoInfos);
                        mTCLiveInfoList.clear();
                        mTCLiveInfoList.addAll(tcVideoInfos);
                        int size = tcVideoInfos.size();
                        // An empty result only shows a toast; the pager is still built, with zero
                        // pages.
                        if (size == 0) {
                            ToastDialog.show(XptActivity.this, "暂无视频");
                        }
                        // Under ten videos, the list holds the result seven times: 3 videos become
                        // 3 + 6 × 3 = 21 pages in the order a b c a b c …, all sharing the same
                        // three objects.
                        if (size < 10) {
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                            mTCLiveInfoList.addAll(tcVideoInfos);
                        }
                        initView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }

    /**
     * Sets up the pager. onPageSelected records the position and pauses the old player,
     * transformPage then switches playback to the settled page, and the adapter's callbacks route
     * page buttons to activity methods.
     */
    private void initView() {
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.player_cloud_view);
        mIvCover = (ImageView) findViewById(R.id.player_iv_cover);
        mVerticalViewPager = (VerticalViewPager) findViewById(R.id.vertical_view_pager);
        // Two pages on each side stay alive, so up to five pages (and five players from
        // instantiateItem) exist at once.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                // Must be set before transformPage reaches offset 0, because the transformer looks
                // players up by this position.
                mCurrentPosition = position;

                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // Rewinding and pausing the outgoing player makes a page start from the beginning
                // when swiped back to.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // Reaching the second-to-last page appends the list to itself. Example: 21 entries
                // and position 19 selected gives 42 entries, so swiping can continue;
                // notifyDataSetChanged then rebuilds the live pages through the adapter's
                // mChildCount counter.
                if (position == mTCLiveInfoList.size() - 2) {
                    mTCLiveInfoList.addAll(mTCLiveInfoList);
                    if (mPagerAdapter != null) {
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Runs for every page on each scroll frame, but acts only on the page at exactly offset 0,
        // that is once a page is settled. It re-points the cover and video view fields to that
        // page, resumes its player as mTXVodPlayer, and pauses the players one position before and
        // after.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                if (position != 0)
                    return;
                ViewGroup viewGroup = (ViewGroup) page;
                mIvCover = viewGroup.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = viewGroup.findViewById(R.id.player_cloud_view);
                // A null result (no player recorded for that position) leaves mTXVodPlayer
                // pointing at the previous page's player.
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                }

                PlayerInfo lastPlayerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition - 1);
                PlayerInfo nextPlayerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition + 1);

                if (lastPlayerInfo != null) {
                    lastPlayerInfo.vodPlayer.pause();
                }

                if (nextPlayerInfo != null) {
                    nextPlayerInfo.vodPlayer.pause();
                }
            }
        });

        // Callback set used by each page; shouldLogin is called by the page listeners before the
        // other actions so those actions only run for a logged-in user with profile info.
        mPagerAdapter = new MyPagerAdapter(new OnItemBtnClick() {
            @Override
            public void onShareClick(int position) {
                // Videos still under review ("onCensor" or "check") or rejected ("fail") cannot be
                // shared; any other status opens the share sheet for this video.
                video = mTCLiveInfoList.get(position);
                if ("onCensor".equals(video.censorStatus) || "check".equals(video.censorStatus)) {
                    ToastDialog.show(XptActivity.this, "视频正在审核中，暂不支持分享");
                } else if ("fail".equals(video.censorStatus)) {
                    ToastDialog.show(XptActivity.this, "视频审核未通过，暂不支持分享");
                } else {
                    showShare();
                }
            }

            @Override
            public boolean shouldLogin() {
                if (TextUtils.isEmpty(SP.getOnlingeSign())) {
                    LoginActivity.startForBack(XptActivity.this);
                    return true;
                } else if (!SP.getHasVideoUserInfo()) {
                    startActivity(new Intent(XptActivity.this, SetStarUserInfoActivity.class));
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onZanClick(int position, String ispraise, String videoId) {
                RequestBean bean = new RequestBean();
                bean.worksId = videoId;
                bean.state = ispraise;
                Api.getInstance().getApiService().zWorks(bean)
                        .compose(new SimpleTransFormer<>(ZCount.class))
                        .subscribeWith(new DisposableWrapper<ZCount>() {
                            @Override
                            public void onNext(ZCount zCount) {
                            }
                        });
            }

            @Override
            public void onUserClick(int position, String starId) {
                Log.d("benkuigo", "onUserClick: " + starId);
                SpaceActivity.start(XptActivity.this, starId);
            }

            @Override
            public void onFollowClick(int position, String starId, String isconcern) {
                RequestBean bean = new RequestBean();
                bean.starid = starId;
                bean.state = isconcern;
                Api.getInstance().getApiService().concernUser(bean)
                        .compose(new SimpleTransFormer<>(FriendsBean.class))
                        .subscribeWith(new DisposableWrapper<FriendsBean>() {
                            @Override
                            public void onNext(FriendsBean friendsBean) {
                            }
                        });
            }

            @Override
            public void onCommentClick(int position) {
                vid = mTCLiveInfoList.get(position).videoId;
                showComment();
            }
        });
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Builds the comment sheet once, in onCreate; showComment and sendComment reuse these views.
     * The top padding is read here before showComment ever changes it.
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

        bottomSheetDialog.findViewById(R.id.iv_clear).setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });
        // Empty input only shows a hint; nothing is sent.
        bottomSheetDialog.findViewById(R.id.tv_send).setOnClickListener(view -> {
            String comment = et_comment.getText().toString();
            if (TextUtils.isEmpty(comment)) {
                ToastDialog.show(this, "请输入评论内容");
                return;
            }
            sendComment(comment);
        });
    }

    /**
     * Loads up to 300 comments of vid into the sheet. Over eight comments restores the saved top
     * padding and mirrors it at the bottom; eight or fewer removes both. The total count comes
     * from the first comment's count field, so an empty result leaves the previous number on
     * screen.
     */
    private void showComment() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.vid = vid;
        requestBean.pageNo = 1;
        requestBean.pageSize = 300;
        compositeDisposable.add(Api.getInstance().getApiService().getVideoComment(requestBean)
                .compose(new SimpleTransFormer<>(VideoComment.class))
                .subscribeWith(new DisposableWrapper<List<VideoComment>>(loadingDialog) {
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
                        // The sheet is shown only if hidden, so the reload after sending refreshes
                        // it in place.
                        if (!bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.show();
                        }
                    }
                }));
    }

    /**
     * Posts the text for vid. On success it clears the input and reloads the comments so the new
     * one appears; on failure the text stays for another try.
     */
    private void sendComment(String comment) {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.vid = vid;
        requestBean.content = comment;
        compositeDisposable.add(Api.getInstance().getApiService().sendComment(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        et_comment.setText("");
                        showComment();
                    }
                }));
    }

    /**
     * Single handler for every bound click. Several ids share one case, so two controls on the
     * layout can trigger the same action.
     */
    @OnClick({R.id.hbRel, R.id.tv_5, R.id.xctgRel, R.id.jianjieImg, R.id.redImg, R.id.redRelXpt, R.id.newssImg, R.id.fqImg, R.id.lptTxt, R.id.lbTxt, R.id.spTxt, R.id.gwtfImg, R.id.scImg, R.id.jsTxt, R.id.zshyTxt, R.id.zzTxt, R.id.scTxt, R.id.fqkzbImg, R.id.zbImg2, R.id.bgkzbImg, R.id.fwTxt, R.id.iv_lpt, R.id.tv_6, R.id.tv_7, R.id.scImg2,
            R.id.container_pop, R.id.iv_mine, R.id.iv_to_lpt, R.id.iv_x_controller, R.id.iv_create_live, R.id.iv_mine2, R.id.iv_msg2, R.id.iv_msg, R.id.iv_btn_more, R.id.iv_share, R.id.iv_share2, R.id.iv_back, R.id.iv_close, R.id.img, R.id.iv_star_code, R.id.iv_user_head_1, R.id.iv_user_head, R.id.iv_record, R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.backRel, R.id.fl_content, R.id.qlptImg, R.id.tv_share})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jsTxt:
            case R.id.jianjieImg:
                Log.d("denglugo", "XPTActivity.class: " + jieshao + "--newUrl:" + newUrl);
                // Opens the intro web page from the server base plus newUrl, together with intro
                // text and licence images; before the intro response these are still empty.
                MainActivity4Xpt.start(this, "http://203.0.113.10:8080" + newUrl, "会员简介", false, jieshao, zhengzhao,yyzzo1,yyzzo2,yyzzo3);
                break;
            case R.id.scTxt:
                Log.d("zenmebianle1", "onViewClicked: " + goodsorgid);
                Intent intent2 = new Intent(this, SCActivity.class);
                // The trade code is fixed; a non-empty shouquanid from the intent wins over the
                // shop org id from getStarInfo.
                intent2.putExtra("tradecode", "100001");
                //shouquanid 授权码不为null的时候组织码为传递进来的shouquanid
                if (shouquanid != null && !shouquanid.equals("")) {
                    intent2.putExtra("goodsorgid", shouquanid);
                } else {
                    intent2.putExtra("goodsorgid", goodsorgid);
                }
                startActivity(intent2);
                break;
            case R.id.zzTxt:
                Intent intent3 = new Intent(this, ZZActivity.class);
                intent3.putExtra("zhengzhao", zhengzhao);
                startActivity(intent3);
                break;
            case R.id.zshyTxt:
                Intent intent = new Intent(this, LGroupActivity2.class);
                Log.d("xptgo", "onViewClicked:orgid: " + orgId);
                Log.d("xptgo", "onViewClicked:goodsorgid: " + goodsorgid);
                // Passes the intent's or intro's orgId and the shop org id from getStarInfo.
                intent.putExtra("orgid", orgId);
                intent.putExtra("goodsorgid1", goodsorgid);
                startActivity(intent);
                break;
            case R.id.fqkzbImg:
            case R.id.iv_x_controller:
            case R.id.zbImg2:
            case R.id.bgkzbImg:
            case R.id.iv_create_live:
            // Going live needs the user's own page and role "1", and then depends on the state.
            // "6" says payment is pending, "2" opens SQJDActivity for result 1, "1" says under
            // review, "3" opens XControllerActivity, "5" says restricted. Null or empty only logs,
            // and other states do nothing. A different role offers registration with result 37,
            // and another member's page gets a not-a-member toast.
            case R.id.tv_4:
                //开直播
                Log.d("yidingxing", "开直播--roletype" + mRoletype + "--authstate:" + mAuthstate);
                //必须是自己的进入开直播页面
                if (starId.equals(SP.getUserId())) {
                    if ("1".equals(mRoletype)) {
                        if (mAuthstate == null || mAuthstate.equals("")) {
                            Log.d("xiaoshow", "mAuthstate.equals空");
                        } else if (mAuthstate.equals("6")) {
                            ToastDialog.show(this, "待支付");
                        } else if (mAuthstate.equals("2")) {
                            Intent intent1 = new Intent(this, SQJDActivity.class);
                            startActivityForResult(intent1, 1);
                        } else if (mAuthstate.equals("1")) {
                            ToastDialog.show(this, "审核中");
                        } else if (mAuthstate.equals("3")) {
                            startActivity(new Intent(this, XControllerActivity.class));
                        } else if (mAuthstate.equals("5")) {

                            ToastDialog.show(this, "您已被限制");
                        }
                    } else {
                        //提示注册会员
                        CustomDialog.showCdyDialog(this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(new Intent(XptActivity.this, NewRegHYActivity.class), 37);
                            }
                        });
                    }
                } else {
                    ToastDialog.show(this, "您还不是会员!");
                }
                break;

            case R.id.fqImg:
            case R.id.iv_lpt:
            case R.id.iv_to_lpt:
            case R.id.lptTxt:
                // The four platform shortcuts only open the panel; qlptImg inside it performs the
                // navigation.
                qlptRel.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_content:
                if (qlptRel.getVisibility() == View.VISIBLE) {
                    qlptRel.setVisibility(View.GONE);
                }
                break;
            case R.id.qlptImg:
                // Opens the platform home, passing preuserid and onlyBack false, then closes the
                // panel.
                Intent intent4 = new Intent(this, LHomeActivity.class);
                intent4.putExtra("preuserid", preuserid);
                intent4.putExtra("onlyBack", false);
                startActivity(intent4);
                qlptRel.setVisibility(View.GONE);
                break;
            case R.id.iv_mine2:
            case R.id.iv_mine:
                // Without fq the button opens the user's space; with fq this screen was opened
                // over another one, so it finishes instead.
                if (NetStarUtils.shouldLogin(this)) return;
                if (fq == null || fq.equals("")) {
                    SpaceActivity.start(this, SP.getUserId());
                } else {
                    finish();
                }
                break;
            case R.id.fwTxt:
                // The join screen gets "pre" when a parent member is involved or the page is
                // someone else's, and "huiyuan" only on the user's own page.
                if (preuserid != null && !preuserid.equals("")) {
                    Intent intent1 = new Intent(this, JoinOpcActivity2Cdy.class);
                    intent1.putExtra("fwlaizi", "pre");
                    startActivity(intent1);
                } else {
                    //判断starId是不是自己的
                    Log.d("whoyisi", "starId: " + starId);
                    Log.d("whoyisi", "getUserId: " + SP.getUserId());
                    if (starId.equals(SP.getUserId())) {
                        Log.d("whoyisi", "是自己页面: ");
                        Intent intent1 = new Intent(this, JoinOpcActivity2Cdy.class);
                        intent1.putExtra("fwlaizi", "huiyuan");

                        startActivity(intent1);

                    } else {
                        Log.d("whoyisi", "不是自己页面: ");

                        Intent intent1 = new Intent(this, JoinOpcActivity2Cdy.class);
                        intent1.putExtra("fwlaizi", "pre");

                        startActivity(intent1);

                    }
                }
                break;
            case R.id.scImg2:
                // With no dplog image the tap does nothing; otherwise the full-size image loads
                // from the server base plus newdplog into the preview, and the backdrop fades in.
                if (newdplog == null || newdplog.equals("")) {
                } else {
                    mInfo = ((PhotoView) view).getInfo();
                    Glide.with(this).load("http://203.0.113.10:8080" + newdplog).into(mPhotoView);
                    mBg.startAnimation(in);
                    mBg.setVisibility(View.VISIBLE);
                    mParent.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.hbRel:
                if (NetStarUtils.shouldLogin(this)) return;
                startActivity(new Intent(this, HBTXGWActivity.class));
                break;
            case R.id.xctgRel:
                // Passes the announcement details and the user's phone collected by findAnc and
                // getHYZCXX.
                Intent intentp = new Intent(this, HDTGActivity.class);
                intentp.putExtra("chzzdw", chzzdw);
                intentp.putExtra("rs", rs);
                intentp.putExtra("jsnr",jsnr);
                intentp.putExtra("yhdh",yhdh);
                intentp.putExtra("bmf",bmf);
                intentp.putExtra("announceid",announceid);
                startActivity(intentp);
                break;
            case R.id.redImg:
            case R.id.redRelXpt:
                if (NetStarUtils.shouldLogin(this)) return;
                startActivity(new Intent(this, RedActivity.class));
                break;
            case R.id.newssImg:
                if (NetStarUtils.shouldLogin(this)) return;
                startActivity(new Intent(this, StarSearchActivity.class));
                break;
            case R.id.spTxt:
            case R.id.tv_0:
                Log.d("xptgo", "onViewClicked: tv_0");
                // Reloads the list and rebuilds the pager, so playback restarts from the first
                // page.
                loadPlayList();
                break;
            case R.id.tv_5:
                startActivity(new Intent(this, BusinessHomeActivity.class));
                break;
            case R.id.tv_6:
                OpcActivity.start(this, goodsorgid);
                break;
            case R.id.tv_7:
                showDownload1();
                break;
            case R.id.gwtfImg:
                if (NetStarUtils.shouldLogin(this)) return;
                startActivity(new Intent(this, VisitActivity.class));
                break;
            case R.id.img:
                mBg.startAnimation(out);
                mParent.setVisibility(View.GONE);
                break;
            case R.id.iv_share2:

                Toast.makeText(this, "开发中敬请期待...", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_1:
            case R.id.lbTxt:
                if (NetStarUtils.shouldLogin(this)) return;
                startActivity(new Intent(this, LiveRoomListActivity.class));
                break;
            case R.id.tv_2:
                // On the user's own page the shop state decides the next screen. On another page
                // the shop opens only if that member has a shop org id with audit state "3".
                if (starId.equals(SP.getUserId())) {
                    getShopStateByUserId();
                    return;
                }
                if (TextUtils.isEmpty(goodsorgid) || !"3".equals(auditstate)) {
                    CustomDialog.showNoReg(this, "主播尚未开通商城");
                    return;
                }
                ZMainActivity.start(this, goodsorgid, zpttradecode);
                break;
            case R.id.tv_3:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.iv_share:
            case R.id.tv_share:
                // Resets share mode to the page link, so an earlier QR save no longer makes this
                // share an image share.
                isShareQR = false;
                container_pop.setVisibility(View.GONE);
                showShareCode();
                break;
            case R.id.iv_star_code:
                // The QR code is fetched once; later taps reuse the cached bitmap.
                if (bitmap == null) {
                    getSpreadString();
                } else {
                    showQrDialog();
                }
                break;
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_close:
            case R.id.backRel:
                Log.d("xptgogo", "onViewClicked: laizi:  " + laizi + "--preuserid:" + preuserid);
                // Close button. With no preuserid and no laizi it asks the server for the parent
                // member: "0" opens the platform home with onlyBack true. "1" compares the stored
                // org id with this page's orgId; on a match with a parent org it opens a new page
                // for the parent with fq set, and otherwise opens the platform home with onlyBack
                // false. With preuserid set it goes to the platform home with that id.
                if (preuserid == null || preuserid.equals("")) {
                    if (laizi == null || laizi.equals("")) {

                        RequestBean requestBean = new RequestBean();
                        compositeDisposable.add(Api.getInstance().getApiService().getPreMember(requestBean)
                                .compose(new SimpleTransFormer<>(StringBean.class))
                                .subscribeWith(new DisposableWrapper<StringBean>() {


                                    @Override
                                    public void onNext(StringBean stringBean) {

                                        if (stringBean != null) {
                                            String haspremember = stringBean.haspremember;
                                            String sjuserid = stringBean.sjuserid;
                                            String sjorgid = stringBean.sjorgid;
                                            Log.d("xptgogo", "onNext: " + haspremember + "--" + sjuserid + "--" + sjorgid);
                                            //没有上级会员
                                            if (haspremember.equals("0")) {
                                                Log.d("xptgogo", "onNext: 没有上级会员0prefString: " + SharedPreferencesUtil.getInstance().getPrefString(SP.ORG_ID, ""));
                                                Log.d("xptgogo", "onNext: orgId: " + orgId);
                                                Intent intent2 = new Intent(XptActivity.this, LHomeActivity.class);
                                                intent2.putExtra("preuserid", preuserid);
                                                intent2.putExtra("onlyBack", true);
                                                startActivity(intent2);
                                            } else if (haspremember.equals("1")) {
                                                //存在上级会员
                                                String prefString = SharedPreferencesUtil.getInstance().getPrefString(SP.ORG_ID, "");
                                                Log.d("xptgogo", "onNext: 有上级会员1prefString: " + prefString);
                                                Log.d("xptgogo", "onNext: orgId: " + orgId);
                                                Log.d("xptgogo", "onNext: preuserid: " + preuserid);
                                                // A match means this page is the user's own org
                                                // page, so the user is sent up to the parent's page;
                                                // an empty parent org id leaves the tap without
                                                // effect.
                                                if (prefString.equals(orgId)) {
                                                    //自己的页面跳转到上级的页面
                                                    if (sjorgid != null && !sjorgid.equals("")) {
                                                        Log.d("xptgogo", "是自己的页面跳转到上级: ");
                                                        Intent intent2 = new Intent(XptActivity.this, XptActivity.class);
                                                        intent2.putExtra("starId", sjuserid);
                                                        intent2.putExtra("orgid", sjorgid);
                                                        intent2.putExtra("onlyBack", true);
                                                        intent2.putExtra("fq", "fq");
                                                        startActivity(intent2);
                                                    }
                                                } else {
                                                    Log.d("xptgogo", "不是自己页面返回到示例应用: ");
                                                    Intent intent2 = new Intent(XptActivity.this, LHomeActivity.class);
                                                    intent2.putExtra("onlyBack", false);
                                                    startActivity(intent2);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                    }
                                }));
                    } else if (laizi.equals("zshy")) {
                        back();
                    } else if (laizi.equals("pthy")) {
                        back();
                    } else if (laizi.equals("gd")) {
                        back();
                    } else if (laizi.equals("cw120")) {
                        back();
                    }
                } else {
                    Intent intent1 = new Intent(this, LHomeActivity.class);
                    intent1.putExtra("preuserid", preuserid);
                    intent1.putExtra("onlyBack", false);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_btn_more:
                showMoreDialog();
                break;
            case R.id.iv_record:
            case R.id.scImg:
                // Recording needs login; jumpToRecorder then checks the upload limit.
                if (NetStarUtils.shouldLogin(this)) return;
                jumpToRecorder();
                break;
            case R.id.container_pop:
                container_pop.setVisibility(View.GONE);
                break;
            case R.id.iv_user_head_1:
            case R.id.tv_user_name_1:
                // The second header avatar opens starId's space directly, while the first opens
                // the account popup.
                SpaceActivity.start(this, starId);
                break;
            case R.id.iv_user_head:
            case R.id.tv_user_name:
                getUserAccount();
                break;
            case R.id.iv_msg2:
            case R.id.iv_msg:
                startActivity(new Intent(this, MsgListActivity.class));
                break;

        }
    }

    /**
     * Offers the app download QR for sharing. The first time, it decodes the resource and saves it
     * to the gallery on a worker thread, then returns to the UI thread to close the loader and
     * show the choice. Later calls show the choice right away. Choice "1" to "4" picks WeChat,
     * Moments, QQ or QZone; any other value picks Weibo.
     */
    private void showDownload1() {

        if (bitmap1 == null) {
            if (loadingDialog1 == null) {
                loadingDialog1 = LoadingDialog.show(this);
            }
            loadingDialog1.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_download);
                    saveImage1(bitmap1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog1.dismiss();
                            CustomDialog.showDownLoadShare(XptActivity.this, new CustomDialog.MyOnClickListener() {
                                @Override
                                public void onClick(String what) {
                                    switch (what) {
                                        case "1":
                                            showShareWeChatCode1();
                                            break;
                                        case "2":
                                            showShareWeChatMomentsCode1();
                                            break;
                                        case "3":
                                            showShareQQCode1();
                                            break;
                                        case "4":
                                            showShareQZONECode1();
                                            break;
                                        default:
                                            showShareWBCode1();
                                            break;
                                    }
                                }
                            });
                        }
                    });
                }
            }).start();
        } else {
            CustomDialog.showDownLoadShare(XptActivity.this, new CustomDialog.MyOnClickListener() {
                @Override
                public void onClick(String what) {
                    switch (what) {
                        case "1":
                            showShareWeChatCode1();
                            break;
                        case "2":
                            showShareWeChatMomentsCode1();
                            break;
                        case "3":
                            showShareQQCode1();
                            break;
                        case "4":
                            showShareQZONECode1();
                            break;
                        default:
                            showShareWBCode1();
                            break;
                    }
                }
            });
        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG named by the current millisecond into the app's
     * external files directory, then hands that file to the gallery. A write failure is only
     * printed, and the gallery step still runs on whatever file exists.
     */
    public void saveImage1(Bitmap bm) {
        // 首先保存图片

        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(getExternalFilesDir(null), fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            savePhotoToMedia1(BaseUtils.mContext, file, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * insertImage copies the file into the media store and returns a content URI string, or null
     * on failure. Null returns early, so imagePath1 keeps its earlier value (null the first time).
     */
    public void savePhotoToMedia1(Context context, File file, String name) throws FileNotFoundException {
        String str = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        if (str == null) {
            return;
        }

        // The content URI is turned back into a file path so the scan broadcast and the image
        // shares can use a real path.
        File file1 = new File(getRealPathFromURI1(Uri.parse(str), context));

        updatePhotoMedia1(file1, context);


    }

    /**
     * 更新图库
     */
    private void updatePhotoMedia1(File file, Context context) {

        // Asks the media scanner to index the file, then records its path for the download-QR
        // share methods.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        imagePath1 = file.getAbsolutePath();
    }

    /**
     * Reads the DATA column of the first row for the URI; this assumes the query returns a cursor
     * with at least one row.
     */
    private static String getRealPathFromURI1(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String file = cursor.getString(column_index);
        cursor.close();
        return file;
    }


    /**
     * Each of these sends the saved download QR image (imagePath1) to one platform. WeChat,
     * Moments and Weibo mark it as an image share; QZone also sets the site name and address.
     */
    private void showShareQQCode1() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(imagePath1);
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        plat.share(shareParams);
    }

    private void showShareQZONECode1() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText("");
        shareParams.setImagePath(imagePath1);
        shareParams.setSite(getString(R.string.app_name));
        shareParams.setSiteUrl("http://app.example/");
        Platform plat = ShareSDK.getPlatform(QZone.NAME);
        plat.share(shareParams);
    }

    private void showShareWeChatCode1() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(imagePath1);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.share(shareParams);
    }

    private void showShareWeChatMomentsCode1() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(imagePath1);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.share(shareParams);
    }

    private void showShareWBCode1() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setImagePath(imagePath1);
        shareParams.setShareType(Platform.SHARE_IMAGE);
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        plat.share(shareParams);
    }

    /**
     * Decides what the shop button does on the user's own page, from roletype, starpro and the
     * shop state. Role "99" covers two anchor kinds (starpro "2" and "1") with their own
     * registration screens, and starpro "6" is a base shop. Role "10" is an org shop. isregshop
     * "0" opens registration, and "1" dispatches on authstate as the inline code table says; a
     * state not listed does nothing.
     */
    private void getShopStateByUserId() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getShopStateByUserId(requestBean)
                .compose(new SimpleTransFormer<>(ShopState.class))
                .subscribeWith(new DisposableWrapper<ShopState>(loadingDialog) {
                    @Override
                    public void onNext(ShopState state) {
                        if ("99".equals(state.roletype)) {
                            if ("2".equals(state.starpro)) {
                                if ("0".equals(state.isregshop)) {
                                    RegPushShowerShopActivity.start(XptActivity.this);
                                } else if ("1".equals(state.isregshop)) {
                                    //状态码 1:审核中  2:审核失败  3:进入商城  4:已注销  5:已冻结  6:待缴费
                                    switch (state.authstate) {
                                        case "1":
                                            CustomDialog.showUnderReview(XptActivity.this, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegPushShowerShopActivity.startForRead(XptActivity.this);
                                                }
                                            });
                                            break;
                                        case "2":
                                            CustomDialog.showAuditFailure(XptActivity.this, state.sbyy, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegPushShowerShopActivity.startForRegAgain(XptActivity.this);
                                                }
                                            });
                                            break;
                                        case "3":
                                            ZMainActivity.start(XptActivity.this, goodsorgid, zpttradecode);
                                            break;
                                        case "4":
                                            ToastDialog.show(XptActivity.this, "已注销");
                                            break;
                                        case "5":
                                            ToastDialog.show(XptActivity.this, "已冻结");
                                            break;
                                        case "6":
                                            // Pending payment: the order uses org type "2" when
                                            // buytype is "2" and "15" otherwise. buytype "1" shows
                                            // the first-payment prompt; anything else shows a
                                            // repay prompt with the yearly fee, formatted by
                                            // BigDecimal so "1E+3" would show as "1000".
                                            buytype = state.buytype;
                                            realPayMoney = state.yearfee;
                                            orgId = state.orgid;
                                            if ("2".equals(state.buytype)) {
                                                orgtype = "2";
                                            } else {
                                                orgtype = "15";
                                            }
                                            if ("1".equals(state.buytype)) {
                                                CustomDialog.showToBePaid(XptActivity.this, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPayDialog();
                                                    }
                                                });
                                            } else {
                                                CustomDialog.showShouldRepay(XptActivity.this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPayDialog();
                                                    }
                                                });
                                            }
                                            break;
                                    }
                                }

                            } else if ("1".equals(state.starpro)) {
                                if ("0".equals(state.isregshop)) {
                                    RegSocShowerShopActivity.start(XptActivity.this);
                                } else if ("1".equals(state.isregshop)) {
                                    //状态码 1:审核中  2:审核失败  3:进入商城  4:已注销  5:已冻结  6:待缴费
                                    switch (state.authstate) {
                                        case "1":
                                            CustomDialog.showUnderReview(XptActivity.this, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegSocShowerShopActivity.startForRead(XptActivity.this);
                                                }
                                            });
                                            break;
                                        case "2":
                                            CustomDialog.showAuditFailure(XptActivity.this, state.sbyy, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    RegSocShowerShopActivity.startForRegAgain(XptActivity.this);
                                                }
                                            });
                                            break;
                                        case "3":
                                            ZMainActivity.start(XptActivity.this, goodsorgid, zpttradecode);
                                            break;
                                        case "4":
                                            ToastDialog.show(XptActivity.this, "已注销");
                                            break;
                                        case "5":
                                            ToastDialog.show(XptActivity.this, "已冻结");
                                            break;
                                        case "6":
                                            buytype = state.buytype;
                                            realPayMoney = state.yearfee;
                                            orgId = state.orgid;
                                            if ("2".equals(state.buytype)) {
                                                orgtype = "2";
                                            } else {
                                                orgtype = "15";
                                            }
                                            if ("1".equals(state.buytype)) {
                                                CustomDialog.showToBePaid(XptActivity.this, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPayDialog();
                                                    }
                                                });
                                            } else {
                                                CustomDialog.showShouldRepay(XptActivity.this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showPayDialog();
                                                    }
                                                });
                                            }
                                            break;
                                    }
                                }

                            } else if ("6".equals(state.starpro)) {
                                 // For starpro "6" only a registered shop opens its intro; any
                                 // other value shows the not-opened notice.
                                 if ("1".equals(state.isregshop)) {
                                    OpcIntroduceActivity.start(XptActivity.this, state.orgid);
                                } else {
                                    CustomDialog.showNoReg(XptActivity.this, "基地商城未正常开通");
                                }
                            }
                        } else if ("10".equals(state.roletype)) {
                            if ("0".equals(state.isregshop)) {
                                RegOpcHYShopActivity.start(XptActivity.this);
                            } else if ("1".equals(state.isregshop)) {
                                //状态码 1:审核中  2:审核失败  3:进入基地  4:已注销  5:已冻结  6:待缴费
                                switch (state.authstate) {
                                    case "1":
                                        CustomDialog.showUnderReview(XptActivity.this, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                RegOpcHYShopActivity.startForRead(XptActivity.this);
                                            }
                                        });
                                        break;
                                    case "2":
                                        CustomDialog.showAuditFailure(XptActivity.this, state.sbyy, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                RegOpcHYShopActivity.startForRegAgain(XptActivity.this);
                                            }
                                        });
                                        break;
                                    case "3":
                                        OpcIntroduceActivity.start(XptActivity.this, state.orgid);
                                        break;
                                    case "4":
                                        ToastDialog.show(XptActivity.this, "已注销");
                                        break;
                                    case "5":
                                        ToastDialog.show(XptActivity.this, "已冻结");
                                        break;
                                    case "6":
                                        // Org shops keep org type "10" and store the org id that
                                        // buyServiceFee sends.
                                        orgId = state.orgid;
                                        buytype = state.buytype;
                                        realPayMoney = state.yearfee;
                                        orgtype = "10";
                                        if ("1".equals(state.buytype)) {
                                            CustomDialog.showToBePaid(XptActivity.this, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showPayDialog();
                                                }
                                            });
                                        } else {
                                            CustomDialog.showShouldRepay(XptActivity.this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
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
     * Checks the user's live-shop registration. regFlag "0" shows the server's remark, "2"
     * dispatches on authstate, and any other flag opens registration again. Pending payment here
     * always uses the first-payment prompt with org type "10".
     */
    private void getIsOpcReg() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();
        requestBean.starpro = "1";
        compositeDisposable.add(Api.getInstance().getApiService().getIsOpcReg(requestBean)
                .compose(new SimpleTransFormer<>(OpcReg.class))
                .subscribeWith(new DisposableWrapper<OpcReg>(loadingDialog) {
                    @Override
                    public void onNext(OpcReg opcReg) {
                        if ("0".equals(opcReg.regFlag)) {
                            ToastDialog.show(XptActivity.this, opcReg.remark);
                        } else if ("2".equals(opcReg.regFlag)) {
                            //状态码 1:审核中  2:审核失败  4:已注销  5:已冻结  6:待缴费
                            switch (opcReg.authstate) {
                                case "1":
                                    CustomDialog.showUnderReview(XptActivity.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RegLiveShopActivity.startForRead(XptActivity.this);
                                        }
                                    });
                                    break;
                                case "2":
                                    CustomDialog.showAuditFailure(XptActivity.this, opcReg.sbyy, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RegLiveShopActivity.startForRegAgain(XptActivity.this);
                                        }
                                    });
                                    break;
                                case "3":
                                    ToastDialog.show(XptActivity.this, opcReg.remark);
                                    break;
                                case "4":
                                    ToastDialog.show(XptActivity.this, "已注销");
                                    break;
                                case "5":
                                    ToastDialog.show(XptActivity.this, "已冻结");
                                    break;
                                case "6":
                                    orgtype = "10";
                                    buytype = opcReg.buytype;
                                    realPayMoney = opcReg.yearfee;
                                    CustomDialog.showToBePaid(XptActivity.this, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showPayDialog();
                                        }
                                    });
                                    break;
                            }
                        } else {
                            RegLiveShopActivity.startForRegAgain(XptActivity.this);
                        }
                    }
                }));
    }


    /**
     * Shows the fee with three callbacks: cancel dismisses, the method selector stores payStely,
     * and confirm places the order. With WeChat Pay selected (2), confirm first checks that the
     * WeChat app is installed and stays open with a toast if it is not.
     */
    private void showPayDialog() {
        dialog = CustomDialog.PayDialog(this, new BigDecimal(realPayMoney).toPlainString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payStely == 2) {
                    boolean weixinAvilible = isWeixinAvilible(XptActivity.this);
                    //判断是否有微信
                    if (weixinAvilible) {
                        buyServiceFee();
                        dialog.dismiss();
                    } else {
                        ToastDialog.show(XptActivity.this, "当前设备没有安装微信客户端");
                    }
                } else {
                    buyServiceFee();
                    dialog.dismiss();
                }

            }
        }, new CustomDialog.PayOnClickListener() {
            @Override
            public void pay(int position) {
                payStely = position;
            }
        });
    }

    /**
     * Sends org, fee, org type, buy type and method, and receives a payment order string for the
     * client SDK. Method 0 starts Alipay and treats "9000" as success; 2 starts WeChat Pay and
     * treats "0" as success; 1 does nothing further. Only success shows a toast.
     */
    private void buyServiceFee() {
        LoadingDialog dialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().buyServiceFee(orgId, new BigDecimal(realPayMoney).doubleValue(), orgtype, buytype, payStely)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String s) {
                        switch (payStely) {
                            case 0:
                                PayUtils.aliPay(XptActivity.this, s, new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String StatusCode) {
                                        if (TextUtils.equals(StatusCode, "9000")) {
                                            ToastDialog.show(XptActivity.this, "缴费成功");
                                        }

                                    }
                                });
                                break;
                            case 1:
                                break;
                            case 2:
                                PayUtils.weixinPay(XptActivity.this, s, "", new PayUtils.PayResultListence() {
                                    @Override
                                    public void patResukt(String StatusCode) {
                                        if (TextUtils.equals(StatusCode, "0")) {
                                            ToastDialog.show(XptActivity.this, "缴费成功");
                                        }
                                    }
                                });
                                break;
                        }
                    }
                }));
    }

    /**
     * Scans installed packages for the WeChat package name and returns true on the first match; a
     * null list counts as not installed.
     */
    public boolean isWeixinAvilible(Context context) {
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
     * Closes the topmost layer first: popup, then image preview, then the screen itself. onlyBack
     * finishes right away; otherwise a dialog offers to exit the whole app. The result goes back
     * to onKeyDown as its handled flag: true only when the preview closes.
     */
    private boolean back() {
        if (container_pop.getVisibility() == View.VISIBLE) {
            container_pop.setVisibility(View.GONE);
            return false;
        } else if (mParent.getVisibility() == View.VISIBLE) {
            mBg.startAnimation(out);
            mParent.setVisibility(View.GONE);
            return true;
        }
        else if (onlyBack) {
            finish();
            return false;
        } else {
            ToastDialog.show(this, "您要退出程序么？", new ToastDialog.OnBtnClickListener() {
                @Override
                public void onOkClick() {
                    MyApplication.ExitApp();
                    finish();
                }

                @Override
                public void onCancelClick() {

                }
            });

            return false;

        }

    }

    /**
     * Loads starId's live account and shows it in the popup. Star light of 10000 or more shows as
     * tens of thousands with "W": 12345 becomes 1.2345W, while 9999 stays "9999". The live icon
     * opens the controller on the user's own page, the live room when the member is live (prostate
     * "1"), and the replay list otherwise.
     */
    private void getUserAccount() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userId = starId;
        requestBean.userid = starId;
        compositeDisposable.add(Api.getInstance().getApiService().getUserAccount(requestBean)
                .compose(new SimpleTransFormer<>(StarLiveData.class))
                .subscribeWith(new DisposableWrapper<StarLiveData>(loadingDialog) {
                    @Override
                    public void onNext(final StarLiveData s) {
                        if (Integer.valueOf(s.starlightcnt) >= 10000) {
                            double tempValue = Integer.valueOf(s.starlightcnt) / 10000.0;
                            String starLightText = tempValue + "W";
                            tv_star_value.setText(starLightText);
                        } else {
                            tv_star_value.setText(s.starlightcnt);
                        }

                        if (starId.equals(SP.getUserId())) {
                            iv_live_state.setImageResource(R.mipmap.img_live_mine);
                            iv_live_state.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(XptActivity.this, XControllerActivity.class));
                                    container_pop.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            if ("1".equals(s.prostate)) {
                                iv_live_state.setImageResource(R.mipmap.img_live_on);
                                iv_live_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LiveRoomActivity.start(XptActivity.this, starId, s.liveroom, s.programdesc, false);

                                        container_pop.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                iv_live_state.setImageResource(R.mipmap.img_live_off);
                                iv_live_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LiveVideoListActivity.start(XptActivity.this, starId);
                                        container_pop.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                        container_pop.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code "02" clears the stored sign and all preferences and sends the
                        // user to login; "00" is ignored; other server errors and network errors
                        // show a toast.
                        if (e instanceof ResponseError) {
                            ResponseError responseError = (ResponseError) e;
                            if ("00".equals(responseError.getErrorCode())) {

                            } else if ("02".equals(responseError.getErrorCode())) {
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                Log.d("OpenInstall", "clearPreference: xpt");
                                SharedPreferencesUtil.getInstance().clearPreference();
                                LoginActivity.startForBack(XptActivity.this);
                                ToastDialog.show(XptActivity.this, responseError.getMessage());

                            } else {
                                ToastDialog.show(XptActivity.this, responseError.getMessage());
                            }
                        } else {
                            ToastDialog.show(XptActivity.this, "网络错误，请重试");
                        }
                        super.onFinish();

                    }
                }));
    }

    /**
     * Builds the menu sheet once. Share and comment go through the adapter's callbacks for the
     * current pager item after the same login check the pages use, and search opens the star
     * search.
     */
    private void showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = new BottomSheetDialog(this);
            moreDialog.setContentView(R.layout.sheet_lhome_menu);
            moreDialog.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        return;
                    }
                    mPagerAdapter.getItemBtnClick().onShareClick(mVerticalViewPager.getCurrentItem());
                    moreDialog.dismiss();
                }
            });
            moreDialog.findViewById(R.id.tv_leave_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPagerAdapter.getItemBtnClick().shouldLogin()) {
                        return;
                    }
                    mPagerAdapter.getItemBtnClick().onCommentClick(mVerticalViewPager.getCurrentItem());
                    moreDialog.dismiss();
                }
            });

            moreDialog.findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent starSearch = new Intent(XptActivity.this, StarSearchActivity.class);
                    startActivity(starSearch);
                    moreDialog.dismiss();
                }
            });
        }
        moreDialog.show();
    }

    /**
     * Requests the logged-in user's QR content (by the user's id, not starId). The launcher icon
     * is passed as the head image to the QR generator, and the dialog opens once the bitmap
     * exists. An error whose message mentions Alipay also opens SetAlipayActivity for result 9.
     */
    private void getSpreadString() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.userid = SP.getUserId();

        compositeDisposable.add(Api.getInstance().getApiService().getStarQr(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        Bitmap headBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        bitmap = SpreadUtils.createQRImage(XptActivity.this, s, headBitmap);
                        showQrDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseError) {
                            ResponseError responseError = (ResponseError) e;
                            if ("00".equals(responseError.getErrorCode())) {

                            } else if ("02".equals(responseError.getErrorCode())) {
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                SharedPreferencesUtil.getInstance().clearPreference();
                                AppManager.getAppManager().toLoginActivity();
                                ToastDialog.show(XptActivity.this, "请重新登录");
                            } else {
                                String msg = responseError.getMessage();
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastDialog.show(XptActivity.this, msg);
                                    if (msg.contains("支付宝")) {
                                        startActivityForResult(new Intent(XptActivity.this, SetAlipayActivity.class), 9);
                                    }
                                }
                            }
                        } else {
                            ToastDialog.show(XptActivity.this, "网络错误，请重试");
                        }
                        super.onFinish();
                    }
                }));
    }

    /**
     * The dialog holds the bitmap it was created with; its save button stores that bitmap and then
     * opens the share sheet in image mode.
     */
    private void showQrDialog() {
        if (qrDialog == null) {
            qrDialog = CustomDialog.showStarQrDialog(this, bitmap, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveImage(bitmap);
                }
            });
        } else {
            if (qrDialog.isShowing()) {
                return;
            }
            qrDialog.show();
        }
    }

    /**
     * Saves the QR into a "myQrcode" folder at the top of external storage, named by the current
     * millisecond. A failed open or write shows a toast and stops before the gallery step.
     */
    public void saveImage(Bitmap bmap) {
        // 首先保存图片

        String fileName = System.currentTimeMillis() + ".jpg";
        File tempFile = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        if (!tempFile.exists()) {
            tempFile.mkdir();
        }
        File file = new File(tempFile, fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        }

        try {
            savePhotoToMedia(BaseUtils.mContext, file, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Like savePhotoToMedia1: a null media URI ends the flow, and then neither the share mode nor
     * the share sheet changes.
     */
    public void savePhotoToMedia(Context context, File file, String name) throws FileNotFoundException {
        String str = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        if (str == null) {
            return;
        }

        File file1 = new File(getRealPathFromURI(Uri.parse(str), context));

        updatePhotoMedia(file1, context);


    }

    /**
     * 更新图库
     */
    private void updatePhotoMedia(File file, Context context) {

        // After scanning, switches page sharing to image mode with this path and opens the share
        // sheet, so saving and sharing happen in one tap.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

        isShareQR = true;
        imagePath = file.getAbsolutePath();
        showShareCode();
    }

    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String file = cursor.getString(column_index);
        cursor.close();
        return file;
    }

    /**
     * The copy-link visibility is set on each show, because isShareQR can change between shows
     * while the sheet is reused.
     */
    private void showShareCode() {
        if (shareDialogCode == null) {
            initShareDialogCode();
        }
        if (!shareDialogCode.isShowing()) {
            if (isShareQR) {
                copyUrlView.setVisibility(View.INVISIBLE);
            } else {
                copyUrlView.setVisibility(View.VISIBLE);
            }
            shareDialogCode.show();
        }
    }

    /**
     * Builds the page/QR share sheet once. Each platform button shares and then dismisses. Copy
     * link puts starId's page link on the clipboard, except in QR mode. The video-download button
     * is hidden because this sheet shares a page, not a video.
     */
    private void initShareDialogCode() {
        shareDialogCode = new BottomSheetDialog(this);
        shareDialogCode.setContentView(R.layout.dialog_video_share);
        shareDialogCode.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChatCode();
                shareDialogCode.dismiss();
            }
        });
        shareDialogCode.findViewById(R.id.iv_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChatMomentsCode();
                shareDialogCode.dismiss();
            }
        });
        shareDialogCode.findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQQCode();
                shareDialogCode.dismiss();
            }
        });
        shareDialogCode.findViewById(R.id.iv_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQZONECode();
                shareDialogCode.dismiss();
            }
        });
        shareDialogCode.findViewById(R.id.iv_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWBCode();
                shareDialogCode.dismiss();
            }
        });
        copyUrlView = shareDialogCode.findViewById(R.id.iv_copy_url);
        copyUrlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShareQR) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String text = "http://app.example/webStore/son_platform/html/user_vid.html?userId=" + starId;
                ClipData mClipData = ClipData.newPlainText("Label", text);
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                    ToastDialog.show(XptActivity.this, "复制成功");
                }
                shareDialogCode.dismiss();
            }
        });
        shareDialogCode.findViewById(R.id.iv_download_video).setVisibility(View.INVISIBLE);
    }

    /**
     * In QR mode it shares the saved image; otherwise it shares a link card with the nickname, a
     * fixed tagline, starId's page link and the head image.
     */
    private void showShareQQCode() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (isShareQR) {
            shareParams.setImagePath(imagePath);
            Platform plat = ShareSDK.getPlatform(QQ.NAME);
            plat.share(shareParams);
        } else {
            shareParams.setTitle(userName);
            String shareWord = "示例应用官方认证主播";
            shareParams.setTitleUrl("http://app.example/webStore/son_platform/html/user_vid.html?userId=" + starId);
            shareParams.setText(shareWord);
            shareParams.setImageUrl(ApiConstant.getImageUrl(userHead));

            Platform plat = ShareSDK.getPlatform(QQ.NAME);
            plat.share(shareParams);
        }
    }

    /**
     * QZone needs the site name and address in both modes; the link card is sent as a webpage
     * share.
     */
    private void showShareQZONECode() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (isShareQR) {
            shareParams.setText("");
            shareParams.setImagePath(imagePath);
            shareParams.setSite(getString(R.string.app_name));
            shareParams.setSiteUrl("http://app.example/");
        } else {
            shareParams.setTitle(userName);
            String shareWord = "示例应用官方认证主播";
            shareParams.setText(shareWord);
            shareParams.setTitleUrl("http://app.example/webStore/son_platform/html/user_vid.html?userId=" + starId);
            shareParams.setImageUrl(userHead);
            shareParams.setSite(getString(R.string.app_name));
            shareParams.setSiteUrl("http://app.example/");
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        Platform plat = ShareSDK.getPlatform(QZone.NAME);
        plat.share(shareParams);
    }

    /**
     * In QR mode it sends the image; otherwise it sends a WeChat mini-program card whose path
     * carries starId as JSON in share_query, with the page link set as well.
     */
    private void showShareWeChatCode() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (isShareQR) {
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setTitle(userName);
            String shareWord = "示例应用官方认证主播";
            shareParams.setText(shareWord);
            shareParams.setUrl("http://app.example/webStore/son_platform/html/user_vid.html?userId=" + starId);
            shareParams.setImageUrl(ApiConstant.getImageUrl(userHead));
            shareParams.setWxPath("pages/zone/zone?share_query={\"share_scene\":\"app\",\"data\":{\"userId\":\"" + starId + "\"}}");
            shareParams.setWxUserName("YOUR_MINI_PROGRAM_USERNAME");
            shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
            shareParams.setWxMiniProgramType(0);

        }
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.share(shareParams);
    }

    /**
     * Moments gets the image in QR mode, otherwise a webpage card for starId's page.
     */
    private void showShareWeChatMomentsCode() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (isShareQR) {
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setTitle(userName);
            String shareWord = "示例应用官方认证主播";
            shareParams.setText(shareWord);
            shareParams.setUrl("http://app.example/webStore/son_platform/html/user_vid.html?userId=" + starId);
            shareParams.setImageUrl(ApiConstant.getImageUrl(userHead));
            shareParams.setShareType(Platform.SHARE_WEBPAGE);

        }
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.share(shareParams);
    }

    /**
     * Weibo takes the link inside the text: nickname, two spaces, then starId's page link.
     */
    private void showShareWBCode() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (isShareQR) {
            shareParams.setImagePath(imagePath);
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            String text = userName + "  http://app.example/webStore/son_platform/html/user_vid.html?userId=" + starId;
            shareParams.setText(text);
            shareParams.setImageUrl(ApiConstant.getImageUrl(userHead));
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        plat.share(shareParams);
    }

    /**
     * Asks the server whether the user may add more videos. Flag 0 shows the limit dialog with the
     * user's and the star's video and image counts. Otherwise the bean is kept and the user
     * chooses between recording (capped at limitTime) and picking a local video. The picked video
     * comes back with request 81 and goes to the cutter.
     */
    private void jumpToRecorder() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                .compose(new SimpleTransFormer<VodLimitBean>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {
                    @Override
                    public void onNext(VodLimitBean value) {
                        if (value.vodLimitFlag == 0) {
                            //限制录像
                            CustomDialog.showStarLimit(XptActivity.this, value.userVodCount, value.userImageCount, value.starVodCount, value.starImageCount);

                        } else {
                            vodLimitBean = value;
                            //去到添加视频页面
                            CustomDialog.showAddVideocdy(XptActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TCVideoRecordActivity_xpt.startRecord(XptActivity.this, false, value.limitTime, false);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //选择本地视频，结果在onActivityResult中进入裁剪
                                    Log.d("shipin123", "onNext: 选择视频：");
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("video/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE); //设置类别，只显示可打开的文件
                                    startActivityForResult(intent, 81);
                                }
                            });

                        }
                    }
                }));
    }

    /**
     * busiflag "1" means an application exists: audit state "3" opens the city manager platform
     * and any other state shows progress. Any other flag opens the join screen.
     */
    private void getCityMng() {
        RequestBean requestBean = new RequestBean();
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        compositeDisposable.add(Api.getInstance().getApiService().getCityMng(requestBean)
                .compose(new SimpleTransFormer<>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(loadingDialog) {
                    @Override
                    public void onNext(ZSInfo zsInfo) {
                        if ("1".equals(zsInfo.busiflag)) {
                            if ("3".equals(zsInfo.auditstate)) {
                                startActivity(new Intent(XptActivity.this, CityManagerPlatformActivity.class));
                            } else {
                                startActivity(new Intent(XptActivity.this, CityManagerProgressActivity.class));
                            }
                        } else {
                            startActivity(new Intent(XptActivity.this, JoinCityManagerActivity.class));
                        }
                    }
                }));
    }

    /**
     * The layout is inflated twice. The copy given to setView is replaced right after show() by
     * the one whose buttons and fields are wired here. Password is checked before name and sent as
     * an MD5 hash. Success stores the employee fields, keeps the role string and opens the admin
     * menu; error "04" is silent, and "02" also opens login.
     */
    public void ShowLoginDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);
        Button backButton = view.findViewById(R.id.bt_back);
        Button loginButton = view.findViewById(R.id.btn_login);
        btn_name = view.findViewById(R.id.tv_employName);
        tv_code_or_pwd = view.findViewById(R.id.tv_code_or_pwd);
        dialog.setView(getLayoutInflater().inflate(R.layout.dialog_view, null));
        dialog.show();
        dialog.getWindow().setContentView(view);
        backButton.setOnClickListener(v -> dialog.dismiss());
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_code_or_pwd.getText().toString().isEmpty()) {
                    ToastDialog.show(XptActivity.this, "请输入密码");
                } else if (btn_name.getText().toString().isEmpty()) {
                    ToastDialog.show(XptActivity.this, "请输入姓名");
                } else {
                    LoadingDialog loadingDialog = LoadingDialog.show(XptActivity.this);
                    compositeDisposable.add(Api.getInstance().loginForAdminOrg("",
                            SignUtil.makeMD5(tv_code_or_pwd.getText().toString()),
                            btn_name.getText().toString())
                            .compose(new SimpleTransFormer<>(LoginForAdminOrgBean.class))
                            .subscribeWith(new DisposableWrapper<LoginForAdminOrgBean>(loadingDialog) {
                                @Override
                                public void onNext(LoginForAdminOrgBean bean) {
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYRLE_TYPE, bean.getEmployroletype());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOY_NAME, bean.getEmployname());
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.EMPLOYID, bean.getEmployid());
                                    type = bean.getApproles();
                                    dialog.dismiss();
                                    ShowLoginAdmin();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onFinish();
                                    if (e instanceof ResponseError) {
                                        ResponseError responseError = (ResponseError) e;
                                        if ("04".equals(responseError.getErrorCode())) {
                                            return;
                                        }
                                        if ("02".equals(responseError.getErrorCode())) {
                                            LoginActivity.startForBack(XptActivity.this);
                                        }
                                        ToastDialog.show(XptActivity.this, e.getMessage());
                                    } else {
                                        ToastDialog.show(XptActivity.this, "网络错误，请重试");
                                    }
                                }
                            }));
                }
            }
        });
    }

    /**
     * Each menu entry checks the role string with contains, a substring test: "60" opens platform
     * management (dept "1"), "20"/"21" spread (dept "2"), "40"/"41" business type "0" (dept "3"),
     * "50"/"51" business type "1" (dept "4"). Otherwise a no-permission toast appears.
     */
    public void ShowLoginAdmin() {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog2_view, null);
        Dialog adminDialog = new AlertDialog.Builder(this).create();
        adminDialog.show();
        adminDialog.getWindow().setContentView(layout);
        adminDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg2);
        adminDialog.setCanceledOnTouchOutside(true);
        ImageView im_pingtai = layout.findViewById(R.id.im_pingtai);
        ImageView im_close = layout.findViewById(R.id.im_close);
        im_close.setOnClickListener(view1 -> adminDialog.dismiss());
        im_pingtai.setOnClickListener(view1 -> {
            if (type.contains("60")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "1");
                startActivity(new Intent(this, PlatformManagement2Activity.class));
            } else {
                ToastDialog.show(this, "您没有该权限");
            }
        });
        ImageView im_tuiguangbu = layout.findViewById(R.id.im_tuiguangbu);
        im_tuiguangbu.setOnClickListener(view1 -> {
            if (type.contains("20") | type.contains("21")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "2");
                startActivity(new Intent(this, PlatformSpreadActivity.class));
            } else {
                ToastDialog.show(this, "您没有该权限");
            }
        });
        ImageView im_putong = layout.findViewById(R.id.im_putong);
        im_putong.setOnClickListener(view1 -> {
            if (type.contains("40") | type.contains("41")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "3");
                PlatformBusinessActivity.start(this, "0");
            } else {
                ToastDialog.show(this, "您没有该权限");
            }
        });
        ImageView im_kuajing = layout.findViewById(R.id.im_kuajing);
        im_kuajing.setOnClickListener(view1 -> {
            if (type.contains("50") | type.contains("51")) {
                SharedPreferencesUtil.getInstance().setPrefString(SP.DEPT_CODE, "4");
                PlatformBusinessActivity.start(this, "1");
            } else {
                ToastDialog.show(this, "您没有该权限");
            }
        });
    }

    /**
     * Fetches the latest version record. A non-empty version with is_valid "0" is compared with
     * the installed one, and is_update "1" makes the update forced. The download address is stored
     * after the comparison; this still works because downloadApk only runs when the dialog is
     * clicked.
     */
    private void update() {
        compositeDisposable.add(Api.getInstance().getApiService().getLastVersion("0", "2")
                .compose(new SimpleTransFormer<>(VersionBean.class))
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

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResponseError) {
                            ResponseError responseError = (ResponseError) e;
                            if ("00".equals(responseError.getErrorCode())) {

                            } else if ("02".equals(responseError.getErrorCode())) {
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                SharedPreferencesUtil.getInstance().clearPreference();
                                LoginActivity.startForBack(XptActivity.this);
                                ToastDialog.show(XptActivity.this, responseError.getMessage());
                            } else {
                                ToastDialog.show(XptActivity.this, responseError.getMessage());
                            }
                        } else {
                            ToastDialog.show(XptActivity.this, "网络错误，请重试");
                        }
                        super.onFinish();
                    }
                }));
    }

    //版本号按点分段，逐段按整数比较
    private void contrastVersion(String version, boolean forceUpdate) {
        try {
            // Compares dot-separated parts as integers, padding the shorter side with zeros.
            // "1.2.9" against "1.3": parts 1=1, then 2<3, so the dialog opens. "1.3" against
            // "1.3.0" ends equal. A non-numeric part throws NumberFormatException, which is
            // caught, so no dialog appears.
            String[] localParts = getPackageManager().getPackageInfo(getPackageName(), 0).versionName.split("\\.");
            String[] remoteParts = version.split("\\.");
            for (int i = 0; i < Math.max(localParts.length, remoteParts.length); i++) {
                int a = i < localParts.length ? Integer.valueOf(localParts[i]) : 0;
                int b = i < remoteParts.length ? Integer.valueOf(remoteParts[i]) : 0;
                if (a != b) {
                    if (a < b) {
                        showUpdateDialog(forceUpdate);
                    }
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the first dialog so a repeated check does not stack dialogs; clicking it starts the
     * download and dismisses it.
     */
    private void showUpdateDialog(boolean forceUpdate) {
        if (updateDialog != null) {
            updateDialog.show();
            return;
        }
        updateDialog = CustomDialog.showUpdate(this, forceUpdate, view -> {
            downloadApk();
            updateDialog.dismiss();
        });
    }

    /**
     * Downloads the APK with a non-cancelable progress bar, then checks the install permission. If
     * permission is denied, a dialog leads to settings, and granting it there installs. A failed
     * download falls back to opening the address in a browser.
     */
    private void downloadApk() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        InstallUtils.with(this).setApkUrl(url).setCallBack(new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onComplete(String path) {
                progressDialog.dismiss();
                InstallUtils.checkInstallPermission(XptActivity.this, new InstallUtils.InstallPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        installApk(path);
                    }

                    @Override
                    public void onDenied() {
                        new AlertDialog.Builder(XptActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("必须授权才能安装APK，请设置允许安装")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        InstallUtils.openInstallPermissionSetting(XptActivity.this, new InstallUtils.InstallPermissionCallBack() {
                                            @Override
                                            public void onGranted() {
                                                installApk(path);
                                            }

                                            @Override
                                            public void onDenied() {
                                                ToastDialog.show(XptActivity.this, "无法安装，请允许安装权限");
                                            }
                                        });
                                    }
                                })
                                .create()
                                .show();
                    }
                });
            }

            @Override
            public void onLoading(long total, long current) {
                // Percent of bytes received: 500000 of 2000000 gives 25.
                progressDialog.setProgress((int) (current * 100 / total));
            }

            @Override
            public void onFail(Exception e) {
                progressDialog.cancel();
                InstallUtils.installAPKWithBrower(XptActivity.this, url);
            }

            @Override
            public void cancle() {
                progressDialog.cancel();
            }
        }).startDownload();
    }

    private void installApk(String path) {
        InstallUtils.installAPK(this, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                ToastDialog.show(XptActivity.this, "正在安装程序");
            }

            @Override
            public void onFail(Exception e) {
                ToastDialog.show(XptActivity.this, "安装失败");
            }
        });
    }

    /**
     * Only the back key is handled, through back(); every other key returns false without calling
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }
        return false;
    }

    /**
     * Builds the video share sheet on first use and shows it only if hidden; video must already be
     * set by onShareClick.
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
     * Platform buttons share video and dismiss. Copy link copies the video's share page link.
     * Download saves the entry at mCurrentPosition, passing the current player's duration to the
     * downloader.
     */
    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_video_share);
        shareDialog.findViewById(R.id.iv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWB();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String text = "http://app.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId;
                ClipData mClipData = ClipData.newPlainText("Label", text);
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                    ToastDialog.show(XptActivity.this, "复制成功");
                }
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.iv_download_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TCVideoInfo videoInfo = mTCLiveInfoList.get(mCurrentPosition);
                VideoDownloader downloader = new VideoDownloader(XptActivity.this);
                downloader.setDuration(mTXVodPlayer.getDuration());
                downloader.downloadVideo(videoInfo);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Each of these shares video (set by onShareClick) to one platform as a card with title,
     * description, cover and the video page link.
     */
    private void showShareQQ() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(video.title);
        shareParams.setTitleUrl("http://app.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        shareParams.setText(video.description);
        shareParams.setImageUrl(video.coverURL);
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        plat.share(shareParams);
    }

    private void showShareQZONE() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(video.title);
        shareParams.setText(video.description);
        shareParams.setTitleUrl("http://app.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        shareParams.setImageUrl(video.coverURL);
        shareParams.setSite(getString(R.string.app_name));
        shareParams.setSiteUrl("http://app.example/");
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform plat = ShareSDK.getPlatform(QZone.NAME);
        plat.share(shareParams);
    }

    private void showShareWeChat() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(video.title);
        shareParams.setText(video.description);
        shareParams.setUrl("http://app.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        shareParams.setImageUrl(video.coverURL);
        // The mini-program path carries the poster's id, the video id, fbsource "4" and this
        // page's starId as JSON.
        shareParams.setWxPath("pages/videos/videos?share_query={\"share_scene\":\"app\",\"data\":{\"userId\":\"" + video.userId
                + "\",\"vid\":\"" + video.videoId + "\",\"fbsource\":\"4\",\"memberid\":\"" + starId + "\"}}");
        shareParams.setWxUserName("YOUR_MINI_PROGRAM_USERNAME");
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        shareParams.setWxMiniProgramType(0);
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.share(shareParams);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(video.title);
        shareParams.setText(video.description);
        shareParams.setUrl("http://app.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId);
        shareParams.setImageUrl(video.coverURL);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        plat.share(shareParams);
    }

    /**
     * Weibo takes the link inside the text: title, two spaces, then the video page link.
     */
    private void showShareWB() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        String text = video.title + "  http://app.example/webStore/son_platform/html/video_sdk.html?vid=" + video.videoId;
        shareParams.setText(text);
        shareParams.setImageUrl(video.coverURL);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Platform plat = ShareSDK.getPlatform(SinaWeibo.NAME);
        plat.share(shareParams);
    }

    /**
     * Resumes mTXVodPlayer, the settled page's player, rather than the player that raised the
     * event.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    //isconcern:0未关注(显示关注按钮),1已关注    ispraise:0未赞(显示未赞图标),1已赞(显示赞后图标)
    class MyPagerAdapter extends PagerAdapter {

        /**
         * Receives every page button action; set by the public constructor.
         */
        private OnItemBtnClick mItemBtnClick;
        /**
         * Leaves the callback null, so pages built by an adapter made this way would fail on any
         * button.
         */
        private MyPagerAdapter() {
        }

        public MyPagerAdapter(OnItemBtnClick btnClick) {
            mItemBtnClick = btnClick;
        }

        public OnItemBtnClick getItemBtnClick() {
            return mItemBtnClick;
        }

        /**
         * One record per instantiated page, holding its player, views and position. Entries are
         * removed in destroyPlayerInfo and cleared in onDestroy.
         */
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Creates a paused player for one page and records it. It caches up to five items under a
         * txcache folder in the app's external files when that directory exists. autoPlay is off,
         * so startPlay only loads, and onPlayEvent resumes it once it is the current player. It
         * prefers the HLS address and falls back to mediaurl when that is empty.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + pos);

            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer player = new TXVodPlayer(XptActivity.this);
            player.setRenderRotation(0);
            player.setRenderMode(0);
            player.setVodListener(XptActivity.this);

            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = XptActivity.this.getExternalFilesDir(null);
            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            config.setMaxCacheItems(5);
            player.setConfig(config);
            player.setAutoPlay(false);

            TCVideoInfo item = mTCLiveInfoList.get(pos);
            playerInfo.playURL = TextUtils.isEmpty(item.hlsPlayUrl) ? item.mediaurl : item.hlsPlayUrl;
            Log.d("xptgo", "instantiatePlayerInfo: " + playerInfo.playURL + "\n--hlsPlayUrl:" + item.hlsPlayUrl);

            playerInfo.vodPlayer = player;
            playerInfo.pos = pos;

            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no record for the position remains, stopping each player and clearing its
         * last frame, so repeated entries for one position are all released.
         */
        protected void destroyPlayerInfo(int pos) {
            while (true) {
                PlayerInfo p = findPlayerInfo(pos);
                if (p == null)
                    break;
                p.vodPlayer.stopPlay(true);
                playerInfoList.remove(p);
                TXCLog.d(TAG, "destroyPlayerInfo " + pos);
            }
        }

        /**
         * Linear scan returning the first record at this position, or null when the page is not
         * instantiated.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo p = playerInfoList.get(i);
                if (p.pos == pos)
                    return p;
            }
            return null;
        }

        /**
         * Finds the record owning a given player by identity; onPlayEvent uses it to map an event
         * back to its page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo p = playerInfoList.get(i);
                if (p.vodPlayer == player)
                    return p;
            }
            return null;
        }

        /**
         * Stops every player, clearing its last frame, and forgets all records; the pages' views
         * are left to the activity.
         */
        public void onDestroy() {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo p = playerInfoList.get(i);
                p.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        /**
         * Includes padded and doubled entries, so the count grows each time onPageSelected
         * appends.
         */
        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        /**
         * Builds one page: cover, title, poster, follow and like state, and the button listeners.
         * Then it creates and starts loading the page's player, stores its views in the PlayerInfo
         * record, and makes a tap on the page toggle pause.
         */
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TCVideoInfo video = mTCLiveInfoList.get(position);
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position + "--userid:" + video.userId);
            View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content_xpt, null);
            // The page's view id is set to its position.
            contentView.setId(position);
            ImageView coverView = contentView.findViewById(R.id.player_iv_cover);
            GlideUtils.loadImageViewSimple(XptActivity.this, video.coverURL, coverView);

            ImageView iv_follow = contentView.findViewById(R.id.iv_follow);
            ImageView iv_user_icon = contentView.findViewById(R.id.iv_user_icon);

            ImageView iv_zan = contentView.findViewById(R.id.iv_zan);
            ImageView msgView = contentView.findViewById(R.id.iv_msg);
            ImageView mView = contentView.findViewById(R.id.iv_mine3);

            TextView titleView = contentView.findViewById(R.id.tv_title);
            TextView describeView = contentView.findViewById(R.id.tv_describe);
            TextView tv_userName = contentView.findViewById(R.id.tv_user_name);

            TextView tv_zan = contentView.findViewById(R.id.tv_zan);

            TextView tv_comment = contentView.findViewById(R.id.tv_share);
            titleView.setText(video.title);
            describeView.setText(video.description);
            tv_userName.setText(video.nickName);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetStarUtils.shouldLogin(XptActivity.this)) return;
                    SpaceActivity.start(XptActivity.this, video.userId);
                }
            });
            msgView.setOnClickListener(view -> {
                startActivity(new Intent(XptActivity.this, MsgListActivity.class));
            });
            //是否入网主播  0:不是 1:是
            if ("1".equals(video.ismember)) {
                // ismember "1" shows a badge after the poster's name; any other value clears the
                // badge.
                tv_userName.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(XptActivity.this,R.mipmap.ic_net_star),null);
            } else {
                tv_userName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            }
            GlideUtils.loadCircleImageView(XptActivity.this, video.starhead, iv_user_icon);
            // isconcern 0 shows the follow button; any other value hides it.
            if (video.isconcern == 0) {
                iv_follow.setVisibility(View.VISIBLE);
            } else {
                iv_follow.setVisibility(View.INVISIBLE);
            }
            if (video.ispraise == 1) {
                iv_zan.setImageResource(R.mipmap.ic_zan_over);
            } else {
                iv_zan.setImageResource(R.mipmap.ic_zan);
            }
            tv_zan.setText(String.valueOf(video.zcount));
            // Toggles the like on this entry's object and sends the new state. Example: 5 likes,
            // not liked, becomes liked with 6. The other pages holding the same object show the
            // new value when they are next built.
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;

                    if (video.ispraise == 1) {
                        video.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        video.zcount--;
                        tv_zan.setText(String.valueOf(video.zcount));
                    } else {
                        video.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        video.zcount++;
                        tv_zan.setText(String.valueOf(video.zcount));
                    }

                    mItemBtnClick.onZanClick(position, String.valueOf(video.ispraise), video.videoId);
                }
            });
            // Same toggle as the count label. It also updates the icon and count on every live
            // page whose entry has the same video id, so the repeated copies of a video agree on
            // screen.
            iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;

                    if (video.ispraise == 1) {
                        video.ispraise = 0;
                        iv_zan.setImageResource(R.mipmap.ic_zan);
                        video.zcount--;
                        tv_zan.setText(String.valueOf(video.zcount));
                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo info = mTCLiveInfoList.get(i);
                            if (info.videoId.equals(video.videoId)) {
                                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfo != null) {
                                    if (playerInfo.iv_zan != null) {
                                        playerInfo.iv_zan.setImageResource(R.mipmap.ic_zan);
                                    }
                                    if (playerInfo.tv_zan != null) {
                                        playerInfo.tv_zan.setText(String.valueOf(video.zcount));
                                    }
                                }
                            }
                        }
                    } else {
                        video.ispraise = 1;
                        iv_zan.setImageResource(R.mipmap.ic_zan_over);
                        video.zcount++;
                        tv_zan.setText(String.valueOf(video.zcount));

                        for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                            TCVideoInfo info = mTCLiveInfoList.get(i);
                            if (info.videoId.equals(video.videoId)) {
                                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                                if (playerInfo != null) {
                                    if (playerInfo.iv_zan != null) {
                                        playerInfo.iv_zan.setImageResource(R.mipmap.ic_zan_over);
                                    }
                                    if (playerInfo.tv_zan != null) {
                                        playerInfo.tv_zan.setText(String.valueOf(video.zcount));
                                    }
                                }
                            }
                        }
                    }
                    mItemBtnClick.onZanClick(position, String.valueOf(video.ispraise), video.videoId);
                }
            });

            // Despite the name, this view is the tv_share label and opens sharing, after the login
            // check.
            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;

                    mItemBtnClick.onShareClick(position);

                }
            });

            // Following is one-way here: it sets isconcern 1 on every entry by the same poster,
            // hides the follow button on each live page of theirs, and then sends "1".
            iv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;
                    video.isconcern = 1;
                    iv_follow.setVisibility(View.INVISIBLE);
                    for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                        TCVideoInfo info = mTCLiveInfoList.get(i);
                        if (info.userId.equals(video.userId)) {
                            info.isconcern = 1;
                            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(i);
                            if (playerInfo != null) {
                                View view = playerInfo.followView;
                                if (view != null) {
                                    view.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    mItemBtnClick.onFollowClick(position, video.userId, String.valueOf(video.isconcern));

                }
            });

            View iv_comment = contentView.findViewById(R.id.tv_comment);
            iv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemBtnClick.shouldLogin()) return;
                    mItemBtnClick.onCommentClick(position);
                }
            });

            // Avatar taps skip the login check that the other page buttons perform.
            iv_user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemBtnClick.onUserClick(position, video.userId);
                }
            });
            ImageView iv_job = contentView.findViewById(R.id.iv_job);
            iv_job.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(XptActivity.this, BusinessHomeActivity.class));
                }
            });

            ImageView iv_share = contentView.findViewById(R.id.iv_share);
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemBtnClick.onShareClick(position);
                }
            });
            TXCloudVideoView playerView = contentView.findViewById(R.id.player_cloud_view);
            // The record is created only when the page is, so findPlayerInfo returns null for
            // positions ViewPager has not built yet.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playerView;
            playerInfo.vodPlayer.setPlayerView(playerView);
            // With autoPlay off this prepares the stream; playback begins when onPlayEvent or
            // transformPage resumes the player.
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            playerInfo.followView = iv_follow;
            playerInfo.tv_zan = tv_zan;
            playerInfo.iv_zan = iv_zan;
            playerInfo.pauseView = contentView.findViewById(R.id.iv_play_pause);
            // A tap pauses or resumes both the view and the player and shows the pause icon while
            // paused.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playerInfo.vodPlayer.isPlaying()) {
                        playerView.onPause();
                        playerInfo.vodPlayer.pause();
                        playerInfo.pauseView.setVisibility(View.VISIBLE);
                    } else {
                        playerView.onResume();
                        playerInfo.vodPlayer.resume();
                        playerInfo.pauseView.setVisibility(View.GONE);
                    }
                }
            });
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            // Releases the page's player before removing its view, so destroyed pages leave no
            // players running.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        /**
         * Number of upcoming getItemPosition calls that must answer POSITION_NONE.
         * notifyDataSetChanged sets it to the new count, so ViewPager drops and rebuilds every
         * live page, for example after the list doubles from 21 to 42.
         */
        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Each call uses up one forced rebuild; when none are left, the default answer keeps
            // pages as they are.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Callbacks from page buttons to the activity; positions are pager positions, not video ids.
     */
    public interface OnItemBtnClick {
        void onCommentClick(int position);

        void onFollowClick(int position, String starId, String isconcern);

        void onShareClick(int position);

        void onUserClick(int position, String starId);

        void onZanClick(int position, String ispraise, String videoId);

        boolean shouldLogin();
    }

    /**
     * Tells the server the user left a live session; errors are swallowed without a message.
     */
    private void exitlive() {
        Log.d("duanle", "xpt onDestroy: exitlive");
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().exitlive(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>() {
                    @Override
                    public void onNext(String msgList) {
                        Log.d("duanle", "xpt onDestroy成功: exitlive");
                    }


                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }

    //停止播放
    protected void stopPlay(boolean clearLastScreen) {
        // A null current player, meaning no page has settled yet, makes this a no-op.
        if (mTXVodPlayer != null)
            mTXVodPlayer.stopPlay(clearLastScreen); // true 代表清除最后一帧画面


    }

    /**
     * Removes the pending banner-hide task first so it cannot run after the views are gone, then
     * destroys the current video view, stops every page player, and stops and drops the current
     * one.
     */
    @Override
    protected void onDestroy() {
        Log.d("duanle", "xpt123 onDestroy: ");
        mHandler.removeCallbacks(mRunnable);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.onDestroy();
        }
        stopPlay(true);
        mTXVodPlayer = null;
        super.onDestroy();
        Log.d("denglugo", "xpt onDestroy: ");
    }

    /**
     * Member state is fetched again on every resume, so returning from registration or payment
     * screens updates the live-start rules. Playback resumes only for the current page's player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //每次resume都重新获取会员状态
        Log.d("denglugo", "xpt onResume: ");
        new Thread() {
            @Override
            public void run() {
                Log.d("zhongguo123", "onResume preuserid= " + preuserid);
                getHYZCXX();
            }
        }.start();
        canPlay = true;
        if (mTXCloudVideoView != null)
            mTXCloudVideoView.onResume();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("denglugo", "xpt onPause: ");
        // Clearing canPlay before pausing keeps prepared or finished events from starting playback
        // again while the screen is hidden.
        canPlay = false;
        if (mTXCloudVideoView != null)
            mTXCloudVideoView.onPause();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            //播放结束后重新播放
            if (!canPlay)
                return;
            restartPlay();
            if (playerInfo != null) {
                playerInfo.pauseView.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            if (playerInfo != null) {
                playerInfo.isBegin = true;
                playerInfo.pauseView.setVisibility(View.GONE);
            }
            // Only the current page's first frame hides the shared cover field; neighbours
            // preparing off screen leave it alone.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {

            if (!canPlay)
                return;
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
                if (playerInfo != null) {
                    playerInfo.pauseView.setVisibility(View.GONE);
                }
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                playerInfo.pauseView.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
            }
        }
    }

    /**
     * Acts only on RESULT_OK. Request 81 takes the picked video to the cutter, with one path as
     * both source and output and the length limit from jumpToRecorder. Request 2 passes the
     * recorded path on to publishing with request 36. Every other request code syncs follow state
     * from the returned isconcern extra, defaulting to the current value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("shipin123", "onActivityResult: requestCode:" + requestCode + "---resultCode:" + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            //选择的本地视频进入裁剪
            if (requestCode == 81) {
                Uri originalUri = data.getData();
                if (null == originalUri) {
                    return;
                }
                File file = FileUtils.getFile(this, originalUri);
                Log.d("shipin123", "进入视频TCVideoCutActivity");
                TCVideoCutActivity.startVideoCropForResult(this, file.getAbsolutePath(),file.getAbsolutePath(),
                        vodLimitBean.limitTime);
            } else if (requestCode == 2) {
                //视频发布
                String videoPath = data.getStringExtra("path");
                Log.d("shipin123", "onActivityResult: 路径路径：" + videoPath);


                TCVideoPublishActivity_xpt.startForResult(this, videoPath, publishStyle == 2, false,36);

            } else {
                //同步关注状态
                if (mTCLiveInfoList.size() == 0) {
                    return;
                } else {
                    int pos = mVerticalViewPager.getCurrentItem();
                    TCVideoInfo videoInfo = mTCLiveInfoList.get(pos);

                    int isConcern = videoInfo.isconcern;
                    if (data != null) {
                        isConcern = data.getIntExtra("isconcern", videoInfo.isconcern);
                    }
                    videoInfo.isconcern = isConcern;

                    PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(pos);
                    View followView = playerInfo.followView;

                    if (videoInfo.isconcern == 0) {
                        followView.setVisibility(View.VISIBLE);
                    } else {
                        followView.setVisibility(View.GONE);
                    }

                    // Example: returning isconcern 1 for poster u1 hides the follow button on
                    // every live page whose entry belongs to u1 and stores 1 in each of those
                    // entries.
                    for (int i = 0; i < mTCLiveInfoList.size(); i++) {
                        TCVideoInfo v = mTCLiveInfoList.get(i);
                        if (v.userId.equals(videoInfo.userId)) {
                            v.isconcern = isConcern;
                            PlayerInfo playerInfo2 = mPagerAdapter.findPlayerInfo(i);
                            if (playerInfo2 != null) {
                                View view = playerInfo2.followView;
                                if (view != null) {
                                    if (isConcern == 0) {
                                        view.setVisibility(View.VISIBLE);
                                    } else {
                                        view.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses how to ask for the member intro. With an orgId it sends starId when preuserid is set
     * and the user is role "1"/state "3"; otherwise it sends the org id. Without an orgId it sends
     * the user's own id in that member case, preuserid when preuserid is set otherwise, and starId
     * when preuserid is empty. The response replaces orgId and then drives findAnc and a second
     * getStarInfo.
     */
    private void getMemIntroduce() {
        Log.d("zhongguo123", "XptActivity ---getMemIntroduce 走接口: ");
        requestBean = new MemBean();
        requestBean.onlineSign = SP.getOnlingeSign();
        if (orgId != null) {
            Log.d("denglugo", "orgId != null: " + orgId);
            if (preuserid != null && !preuserid.equals("")) {
                if (mRoletype.equals("1") && mAuthstate.equals("3")) {
                    Log.d("denglugo", "ifif orgId != null: " + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype);
                    requestBean.userid = starId;
                } else {
                    Log.d("denglugo", "elseelse orgId != null != null:  " + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype);
                    Log.d("denglugo", "orgId != null   SP.getUserId()  " + SP.getUserId() + "--starId:" + starId);
                    requestBean.orgid = orgId;
                }
            } else {
                requestBean.orgid = orgId;
            }
        } else {//没有orgid  使用userid

            if (preuserid != null && !preuserid.equals("")) {
                Log.d("denglugo", "preuserid != null: preuserid= " + preuserid);
                if (mRoletype.equals("1") && mAuthstate.equals("3")) {
                    Log.d("denglugo", "ifif preuserid != null: " + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype);
                    requestBean.userid = SP.getUserId();
                } else {
                    requestBean.userid = preuserid;
                    Log.d("denglugo", "elseelse preuserid != null:  " + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype);
                }
            } else {
                Log.d("denglugo", "orgId == null SP.getUserId()  " + SP.getUserId() + "--starId:" + starId);
                requestBean.userid = starId;
            }
        }
        Log.d("denglugo", "getMemIntroduce: userid:" + requestBean.userid + "--orgid:" + orgId);

        compositeDisposable.add(Api.getInstance().getApiService().getMemIntroduce(requestBean)
                .compose(new SimpleTransFormer<>(MemBean.class))
                .subscribeWith(new DisposableWrapper<MemBean>() {


                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(MemBean bean) {

                        if (bean != null) {

                            Log.d("gogoing", "onNext:         one     findAnc(); " + orgId);
                            // orgId is replaced before findAnc runs, so the announcement request
                            // uses the org from this response.
                            orgId = bean.orgid;
                            findAnc();
                            Log.d("zhongguo123", "preuserid: " + preuserid + "orgid:" + orgId);
                            // Only a user who just became a member stores this org id, which the
                            // close button later compares against.
                            if (preuserid != null && !preuserid.equals("")&&mRoletype.equals("1") && mAuthstate.equals("3")){
                                Log.d("zhongguo123","ifif preuserid != null: "+preuserid+"--mAuthstate:"+mAuthstate+"--mRoletype:"+mRoletype+" bean.userid:"+ bean.userid+"--spuserid:"+SP.getUserId());
                                SharedPreferencesUtil.getInstance().setPrefString(SP.ORG_ID, orgId);
                            }
                            getStarInfo();
                            String vodurl = bean.vodurl;
                            String dplog = bean.dplog;
                            String qymc = bean.qymc;
                            String yyzz = bean.yyzz;
                            if (bean.productaptitude1!=null&&!bean.productaptitude1.equals("")){
                                yyzzo1 = bean.productaptitude1;
                            }
                            if (bean.productaptitude2!=null&&!bean.productaptitude2.equals("")){
                                yyzzo2 = bean.productaptitude2;
                            }
                            if (bean.productaptitude3!=null&&!bean.productaptitude3.equals("")){
                                yyzzo3 = bean.productaptitude3;
                            }

                            String content = bean.content;
                            Log.d("denglugo", "onNext: 在这里获取orgId"+orgId+"--qymc"+qymc);

                            Log.d("denglugo", "onNext: vodurl:" + vodurl);
                            // Each intro field replaces the stored value only when non-empty, so
                            // an empty response keeps what an earlier load set.
                            if (vodurl == null || vodurl.equals("")) {
                            } else {
                                newUrl = vodurl;
                            }
                            if (dplog == null || dplog.equals("")) {
                            } else {
                                newdplog = dplog;
                                GlideUtils.loadImageView(XptActivity.this, newdplog, scImg2);
                            }
                            if (qymc == null || qymc.equals("")) {
                            } else {
                                gysnameTxt.setTextSize(19);
                                gysnameTxt.setText(qymc + "会员平台");
                            }
                            if (content == null || content.equals("")) {
                            } else {
                                jieshao = content;
                            }
                            if (yyzz == null || yyzz.equals("")) {
                            } else {
                                zhengzhao = yyzz;
                            }
                            //分段打印，避免日志被截断
                            String json = new Gson().toJson(bean);
                            // Logs the JSON in slices of 1993 characters: a 5000-character body
                            // prints as 1993, 1993 and 1014.
                            int maxLogSize = 1993;
                            while (json.length() > maxLogSize) {
                                Log.e("denglugo", json.substring(0, maxLogSize));
                                json = json.substring(maxLogSize);
                            }
                            Log.e("denglugo", json);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        Log.d("denglugo", "onError:getMemIntroduce " + throwable);
                        super.onError(throwable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    /**
     * Loads the announcement for an org (join source "4"). It sends preuserid as the org when a
     * non-member user is on a parent page, and orgId otherwise. A non-null price shows the banner;
     * each detail is copied only when present; logosecs sets how long the banner stays.
     */
    public void findAnc() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.annjoinsource = "4";
        if (preuserid != null && !preuserid.equals("")) {
            if (mRoletype.equals("1") && mAuthstate.equals("3")) {
                Log.d("denglugo", "会员放送orgId != null: " + preuserid + "--mAuthstate:" + mAuthstate + "--mRoletype:" + mRoletype);
                requestBean.orgid = orgId;
                Log.d("gogoing", "findAnc:1 " + starId);

            } else {
                requestBean.orgid = preuserid;
                Log.d("gogoing", "findAnc: 2" + preuserid);

            }
        } else {
            requestBean.orgid = orgId;
            Log.d("gogoing", "findAnc: 3orgId::" + orgId);
            Log.d("gogoing", "findAnc: 3starId::" + starId);
        }
        compositeDisposable.add(Api.getInstance().getApiService().get_GET_FINDANC(requestBean)
                .compose(new SimpleTransFormer<FindAncBean>(FindAncBean.class))
                .subscribeWith(new DisposableWrapper<FindAncBean>(loadingDialog) {
                    @Override
                    public void onNext(FindAncBean bean) {

                        GsonCdy.gsonCdy("FindAncBean", bean);
                        if (bean.ancprice!=null){
                            xctgRel.setVisibility(View.VISIBLE);
                            bmf = bean.ancprice;
                        }else {
                            xctgRel.setVisibility(View.GONE);
                        }
                        if (bean.announceid!=null){
                            announceid = bean.announceid;
                        }
                        if (bean.content!=null){
                            jsnr = bean.content;
                        }
                        if (bean.mngorgname!=null){
                            chzzdw = bean.mngorgname;
                        }
                        if (bean.ucnt!=null){
                            rs = bean.ucnt;
                        }
                        //计时
                        if (bean.logosecs!=null){
                            String logosecs = bean.logosecs;
                            // Seconds to milliseconds: "2.5" gives 2500, after which mRunnable
                            // hides the banner.
                            time = (int) (Double.parseDouble(logosecs) * 1000);
                            //启动定时执行
                            handlerPostDelayed();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        Log.d("FindAncBean", "onError123: " + e);
                    }
                }));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Removing the pending task first restarts the countdown, so a second announcement load does
     * not leave two hide tasks queued.
     */
    private void handlerPostDelayed() {
        Log.d("FindAncBean", "handlerPostDelayed: "+time);
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, time);
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }
}
