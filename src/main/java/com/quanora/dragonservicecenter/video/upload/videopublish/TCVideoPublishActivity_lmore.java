/*
 * Shows a looping preview of an edited video, collects a title, description, category, visibility
 * choice and two check-box choices, then uploads the file with a server-issued signature and
 * registers the uploaded video with the backend. onCreate reads the "visit" extra before initView
 * so the layout can be trimmed, then initData reads the path and flags, builds the player and the
 * uploader, and fetches the signature in the background. Tapping publish validates the form, stops
 * the preview, shows a progress fragment and calls publish, whose listener either calls
 * updateVideoToLong or restarts the preview. Success returns "url" and "vid" to the caller with
 * RESULT_OK; the check-box images keep their state in their view tags.
 */
package com.quanora.dragonservicecenter.video.upload.videopublish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.activity.longshi.TradeActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.DueBean;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.video.upload.common.view.VideoWorkProgressFragment;
import com.quanora.dragonservicecenter.video.upload.videopublish.server.PublishSigListener;
import com.quanora.dragonservicecenter.video.upload.videopublish.server.ReportVideoInfoListener;
import com.quanora.dragonservicecenter.video.upload.videopublish.server.VideoDataMgr;
import com.quanora.dragonservicecenter.video.upload.videoupload.TXUGCPublish;
import com.quanora.dragonservicecenter.video.upload.videoupload.TXUGCPublishTypeDef;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 本页逻辑：
 * 1 加载预览页面和发布控制页面
 * 2 发布过程中，展示发布页 （完成时退出此Activity）
 * 3 发布页上可以取消发布
 */
public class TCVideoPublishActivity_lmore extends BaseActivity implements View.OnClickListener, ITXVodPlayListener {
    /**
     * Used as the tag for the TXLog lines written by the upload listener.
     */
    private final String TAG = "TCVideoPublishActivity";

    private ImageView mIvLeft;
    /**
     * These four areas are hidden when the activity is opened in "visit" mode.
     */
    RelativeLayout chongshiRel, dibuRel;
    View lineView;
    LinearLayout dibuLin;
    TextView mTvPublish;
    EditText mEtVideoDescribe;//视频描述
    EditText mEtVideoTitle;//视频标题
    TextView tvVideoCate;//视频分类
    /**
     * Surface the preview player draws into; startPlay attaches it again on every start.
     */
    TXCloudVideoView mTXCloudVideoView;

    private String mVideoPath;//视频路径
    private TXVodPlayer mTXVodPlayer;
    private TXVodPlayConfig mTXPlayConfig;

    private VideoWorkProgressFragment mWorkLoadingProgress;//视频上传进度条

    /**
     * Set to true by the stop button in the progress fragment, so the upload listener ignores
     * later progress and skips the result handling after a cancel.
     */
    private boolean isCancelPublish;

    private PublishSigListener mPublishSiglistener;
    private ReportVideoInfoListener mReportVideoInfoListener;

    /**
     * Filled asynchronously by getSignature; publish refuses to start while it is empty.
     */
    private String signature;
    private TXUGCPublish mTXugcPublish;

    private RadioGroup m_radio_group;//公开权限选择

    /**
     * Read from the intent; when true, initData preselects the rb_mine radio button.
     */
    private boolean isPrivate = false;//是否私有

    /**
     * cateid and catename come from the TradeActivity result, visit is compared with "visit", and
     * url holds the address returned by the upload.
     */
    private String  cateid, catename, describe, visit = "", title, url;

    /**
     * When true, updateVideoToLong sends publicType "11" whatever radio button is checked, and
     * success is shown with a plain Toast.
     */
    private boolean preview = false;
    private TextView tv_share;
    private TextView tv_cancel;
    /**
     * scImg2 is the personal pledge box and scImg the free-viewing box; onClick and
     * updateVideoToLong read their state from the view tags, not from the images.
     */
    private ImageView scImg2;
    private ImageView scImg;

    /**
     * @param activity
     * @param path     视频路径
     */
    public static void startForResult(Activity activity, String path, boolean isPrivate, boolean preview, int requestCode) {
        // No "visit" extra is added here, so onCreate reads null and the full form is shown with
        // the pledge check enforced.
        Intent intent = new Intent(activity, TCVideoPublishActivity_lmore.class);
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("isPrivate", isPrivate);
        intent.putExtra("preview", preview);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startForResult but also passes visit; only the exact string "visit" switches to the
     * reduced layout.
     */
    public static void startForResultvis(Activity activity, String path, boolean isPrivate, boolean preview, int requestCode, String visit) {
        Intent intent = new Intent(activity, TCVideoPublishActivity_lmore.class);
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("isPrivate", isPrivate);
        intent.putExtra("preview", preview);
        intent.putExtra("visit", visit);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("shipin123", "onCreate TCVideoPublishActivity: ");
        setContentView(R.layout.activity_video_publish);
        // Must run before initView, which decides from this value which views to hide.
        visit = getIntent().getStringExtra("visit");
        Log.d("bufugo", " tcvp onCreate: " + visit);
        initView();
        // initData runs after initView because it checks m_radio_group, which initView looks up.
        initData();
    }
    @Override
    public boolean shouldLightStatusBar(){
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The preview stays stopped while the upload dialog is showing.
        if (mWorkLoadingProgress == null || !mWorkLoadingProgress.isAdded()) {
            startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopPlay(false);
    }

    /**
     * The listener, view and config are set again on every start because stopPlay detaches the
     * listener; called from onResume, after a failed or cancelled upload, and when the signature
     * is missing. Looping keeps the preview repeating until paused.
     */
    private void startPlay() {
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.enableHardwareDecode(false);
        mTXVodPlayer.setRenderRotation(0);
        mTXVodPlayer.setRenderMode(1);
        mTXVodPlayer.setConfig(mTXPlayConfig);
        mTXVodPlayer.setVodListener(this);
        mTXVodPlayer.setLoop(true);
        mTXVodPlayer.startPlay(mVideoPath);
    }

    private void initData() {
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        isPrivate = getIntent().getBooleanExtra("isPrivate", false);
        preview = getIntent().getBooleanExtra("preview", false);
        if (isPrivate) {
            m_radio_group.check(R.id.rb_mine);
        }
        // The player is created in onCreate, so it exists before the first onResume calls
        // startPlay.
        mTXVodPlayer = new TXVodPlayer(this);
        mTXPlayConfig = new TXVodPlayConfig();
        // The uploader is built with the application context rather than the activity.
        mTXugcPublish = new TXUGCPublish(this.getApplicationContext(), "customID");

        // Fetched at startup so the signature is usually ready when the user taps publish; each
        // request shows its own loading dialog until it finishes.
        getSignature();
        //判断是否是可以免费预览
        getStarDueCount();

    }

    private void getStarDueCount() {
        LoadingDialog loadingDialog = LoadingDialog.show(TCVideoPublishActivity_lmore.this);
        compositeDisposable.add(Api.getInstance().getApiService().getStarDueCount(new RequestBean())
                .compose(new SimpleTransFormer<>(DueBean.class))
                .subscribeWith(new DisposableWrapper<DueBean>(loadingDialog) {
                    @Override
                    public void onNext(DueBean dueBean) {

                        if (dueBean.dueCount > 0) {
                            if (preview) {
                            }
                        }
                    }
                }));
    }

    private void initView() {
        chongshiRel = findViewById(R.id.chongshiRel);
        dibuRel = findViewById(R.id.dibuRel);
        lineView = findViewById(R.id.lineView);
        dibuLin = findViewById(R.id.dibuLin);
        mTvPublish = findViewById(R.id.tv_publish);
        // A null visit keeps the full layout; only "visit" hides the retry and bottom areas and
        // shows tv_publish.
        if (visit != null)
            if (visit.equals("visit")) {
                chongshiRel.setVisibility(View.GONE);
                dibuRel.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                dibuLin.setVisibility(View.GONE);
                mTvPublish.setVisibility(View.VISIBLE);

            }
        mTXCloudVideoView = findViewById(R.id.video_view);
        mIvLeft = findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        tvVideoCate = findViewById(R.id.tv_video_cate);

        mTvPublish.setOnClickListener(this);
        tvVideoCate.setOnClickListener(this);
        mEtVideoDescribe = findViewById(R.id.et_video_describe);
        mEtVideoTitle = findViewById(R.id.et_video_title);
        m_radio_group = findViewById(R.id.m_radio_group);
        //关闭日志输出
        mTXCloudVideoView.disableLog(true);


        // "2131558910" 为未勾选，"2131558785" 为已勾选
        scImg2 = findViewById(R.id.scImg2);
        // Both boxes start with the unchecked tag; tags are compared as strings, so any other
        // value matches neither branch in onClick.
        scImg2.setTag("2131558910");
        scImg = findViewById(R.id.scImg);
        scImg.setTag("2131558910");
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_share = findViewById(R.id.tv_share);
        scImg2.setOnClickListener(this);
        scImg.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_share.setOnClickListener(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_video_cate) {
            startActivityForResult(new Intent(this, TradeActivity.class), 10);
        } else if (id == R.id.tv_share || id == R.id.tv_publish) {
            // Checks run in order: title, then category unless the free box is checked, then the
            // pledge unless in visit mode. For example, title "abc", free box checked, no category
            // and pledge checked reaches publishVideo.
            describe = mEtVideoDescribe.getText().toString();
            title = mEtVideoTitle.getText().toString();
            if (TextUtils.isEmpty(title)) {
                ToastDialog.show(this, "请输入视频标题");
                return;
            } else if (scImg.getTag().equals("2131558910") && TextUtils.isEmpty(cateid)) {
                ToastDialog.show(this, "请选择视频类别");
                return;
            }

            // The pledge is required unless the activity was opened in visit mode.
            if (visit == null || !visit.equals("visit")) {
                if (scImg2.getTag().equals("2131558910")) {
                    ToastDialog.show(this, "请勾选个人承诺！");
                    return;
                }
            }

            publishVideo();
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.scImg2) {
            //个人承诺
            ImageView scImg2 = (ImageView) v;
            Log.d("taggo", "onClick:   " + scImg2.getTag());
            // Toggles between the two tags and swaps the drawable to match.
            if (scImg2.getTag().equals("2131558910")) {
                //未选中
                this.scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                this.scImg2.setTag("2131558785");
            } else if (scImg2.getTag().equals("2131558785")) {
                this.scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                this.scImg2.setTag("2131558910");
            }
        } else if (id == R.id.scImg) {
            //选择免费
            ImageView scImg = (ImageView) v;
            Log.d("taggo", "onClick:   " + scImg.getTag());
            // Checking free hides the category picker because updateVideoToLong then sends a fixed
            // category; unchecking shows it again so a category must be picked.
            if (scImg.getTag().equals("2131558910")) {
                //未选中
                this.scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                this.scImg.setTag("2131558785");
                tvVideoCate.setVisibility(View.GONE);
            } else if (scImg.getTag().equals("2131558785")) {
                this.scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                this.scImg.setTag("2131558910");
                tvVideoCate.setVisibility(View.VISIBLE);
            }
        }
    }

    //发布视频
    private void publishVideo() {
        Log.d("shipin123", "publishVideo:进来了 ");
        // The network is checked before playback stops, so an offline tap leaves the preview
        // running.
        if (!isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络链接", Toast.LENGTH_SHORT).show();
            return;
        }

        // The preview stops before the progress dialog appears; onResume will not restart it while
        // the dialog is added.
        stopPlay(false);

        // The progress fragment is created once and reused for later attempts, with its progress
        // reset to 0 each time.
        if (mWorkLoadingProgress == null) {
            initWorkLoadingProgress();
        }
        mWorkLoadingProgress.setProgress(0);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");
        publish();
        isCancelPublish = false;

    }

    //视频上传
    private void publish() {
        Log.d("shipin123", "publish:进来了 ");
        // Without a signature another fetch is started, the dialog is closed and the preview
        // restarted; the user has to tap publish again.
        if (TextUtils.isEmpty(signature)) {
            getSignature();
            ToastDialog.show(this, "请重试");
            mWorkLoadingProgress.dismissAllowingStateLoss();
            startPlay();
            return;
        }
        mTXugcPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                TXLog.d(TAG, "onPublishProgress [" + uploadBytes + "/" + totalBytes + "]");
                if (isCancelPublish) {
                    return;
                }
                // Converts bytes to a percentage; 5,000,000 of 20,000,000 bytes gives 25.
                mWorkLoadingProgress.setProgress((int) (uploadBytes * 100 / totalBytes));
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                TXLog.d(TAG, "onPublishComplete [" + result.retCode + "/" + (result.retCode == 0 ? result.videoURL : result.descMsg) + "]");

                url = result.videoURL;
                Log.d("shipin123", "result.videoURL: " + url);
                // The dialog is closed even after a cancel; the isAdded check avoids dismissing a
                // fragment the stop button already removed.
                if (null != mWorkLoadingProgress && mWorkLoadingProgress.isAdded()) {
                    mWorkLoadingProgress.dismissAllowingStateLoss();
                }
                if (isCancelPublish) {
                    return;
                }
                // retCode 0 means the upload succeeded, and its videoId is then registered with
                // the backend.
                if (result.retCode == 0) {
                    Log.d("shipin123", "esult.retCode: " + result.retCode + "----0");
                    //上传到后台
                    updateVideoToLong(result.videoId);
                } else {
                    // Exception names found in descMsg select a network message; any other failure
                    // shows the code and message. Both paths restart the preview.
                    if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                        Toast.makeText(TCVideoPublishActivity_lmore.this, "网络连接断开，视频上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TCVideoPublishActivity_lmore.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }
                    startPlay();
                }
            }
        });
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        // The title is non-empty here because onClick rejects an empty one.
        param.fileName = title;//文件名使用视频标题
        mTXugcPublish.publishVideo(param);
    }

    //视频上传到后台
    private void updateVideoToLong(String vid) {
        Log.d("shipin123", "updateVideoToLong:进来了 ");
        LoadingDialog loadingDialog = LoadingDialog.show(TCVideoPublishActivity_lmore.this);
        RequestBean req = new RequestBean();
        //视频上传接口
        req.worksType = "1";
        req.fbsource = "5";
        req.worksId = vid;
        // With the free box checked the category is fixed to "216" and no catename is sent;
        // otherwise the picked cateid and catename are sent.
        if (this.scImg.getTag().equals("2131558785")) {
            //免费观看
            //免费分类
            req.cateid = "216";
        } else {
            req.cateid = cateid;//分类标签 ,除了免费，其他都是自己选
            req.catename = catename;//分类名称
        }
        Log.d("taggo", "updateVideoToLong上传视频接口:   " + req.cateid);
        req.description = describe;//描述
        req.title = title;//标题
        // "1" when rb_public is checked, otherwise "2"; preview mode overrides both with "11".
        req.publicType = (m_radio_group.getCheckedRadioButtonId() == R.id.rb_public ? "1" : "2");//公开权限
        if (preview) {
            req.publicType = "11";
        }

        compositeDisposable.add(Api.getInstance().getApiService().updateVideoTx(req)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // On success the upload url and video id go back to the caller before the
                        // activity closes.
                        if (!preview) {
                            ToastDialog.show(TCVideoPublishActivity_lmore.this, "上传成功");
                        } else {
                            Toast.makeText(TCVideoPublishActivity_lmore.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }
                        Log.d("shipin", "onNext: " + url);
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("vid", vid);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }));
    }

    //获取视频签名
    private void getSignature() {
        LoadingDialog loadingDialog = LoadingDialog.show(TCVideoPublishActivity_lmore.this);
        RequestBean req = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getSignature(req)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String sign) {
                        // Replaces any earlier signature; the next publish call uses this value.
                        signature = sign;
                    }
                }));
    }

    /**
     * The stop listener cancels the upload, sets the cancel flag, closes the dialog and restarts
     * the preview, but only when the uploader exists.
     */
    private void initWorkLoadingProgress() {
        if (mWorkLoadingProgress == null) {
            mWorkLoadingProgress = VideoWorkProgressFragment.newInstance("发布中...");
            mWorkLoadingProgress.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTXugcPublish != null) {
                        mTXugcPublish.canclePublish();
                        isCancelPublish = true;
                        mWorkLoadingProgress.setProgress(0);
                        mWorkLoadingProgress.dismiss();
                        startPlay();
                    }
                }
            });
        }
        mWorkLoadingProgress.setProgress(0);
    }

    /**
     * The listener is cleared before stopping so no more player events reach this activity; false
     * keeps the last frame on screen.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listeners on the VideoDataMgr singleton and the stop button so they keep no
        // callbacks into this activity after it is destroyed.
        VideoDataMgr.getInstance().setReportVideoInfoListener(null);
        VideoDataMgr.getInstance().setPublishSigListener(null);
        if (null != mWorkLoadingProgress) {
            mWorkLoadingProgress.setOnClickStopListener(null);
        }
    }

    /**
     * 检查网络是否可用
     *
     * @param context Context
     * @return 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists, reports connected and has state
        // CONNECTED; a null manager or no active network gives false.
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                return (activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED);
            }
        }
        return false;
    }

    /**
     * Player events are not handled; the method exists because the activity registers itself as
     * the player listener.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches the TradeActivity launch in onClick, and a cancelled pick
        // keeps the previous category.
        if (requestCode == 10) {
            // Only an OK result with data changes the category; the "tradeCode" and "tradeName"
            // extras become cateid and catename, and the label shows the name.
            if (Activity.RESULT_OK == resultCode && null != data) {
                cateid = data.getStringExtra("tradeCode");
                catename = data.getStringExtra("tradeName");
                tvVideoCate.setText(catename);
            }
        }
    }
}
