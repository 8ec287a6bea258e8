/*
 * An Android screen that loops a local video as a preview and uploads it with a server-issued
 * signature, then returns the upload's video id and the typed title and description to the caller.
 * onCreate reads the launch extras before initView, because initView hides panels based on the
 * "visit" extra; initData then creates the player and the uploader and starts fetching the
 * signature. A publish or share tap checks the title and, outside visit mode, the pledge checkbox,
 * then publishVideo checks the network, stops the preview, shows the progress dialog and calls
 * publish. The upload listener drives the progress bar and, on success, sets RESULT_OK and
 * finishes; on failure it shows a toast and restarts the preview. The dialog's stop button cancels
 * the upload and sets isCancelPublish, which makes later upload callbacks return early.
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
 * 视频预览与发布页面
 */
public class TCVideoPublishActivity_TF extends BaseActivity implements View.OnClickListener, ITXVodPlayListener {
    private final String TAG = "TCVideoPublishActivity";

    private ImageView mIvLeft;
    TextView mTvPublish;
    EditText mEtVideoDescribe;
    EditText mEtVideoTitle;
    private TXVodPlayer mTXVodPlayer;
    private TXVodPlayConfig mTXPlayConfig = null;
    TXCloudVideoView mTXCloudVideoView;
    private String mVideoPath;
    private ReportVideoInfoListener mReportVideoInfoListener;
    private TXUGCPublish mTXugcPublish;
    private PublishSigListener mPublishSiglistener;
    /**
     * Set from the launch extra in initData; when true the "mine" radio button is preselected.
     */
    private boolean isPrivate = false;
    /**
     * Overwritten in onCreate by getStringExtra, which gives null when the extra is absent, so
     * every comparison first checks for null.
     */
    private String visit = "";
    private String cbid = "";
    private String fee = "";
    private VideoWorkProgressFragment mWorkLoadingProgress;
    /**
     * Raised by the dialog's stop button and cleared on each new publish attempt; while it is
     * true, progress and completion callbacks skip their UI work.
     */
    private boolean isCancelPublish;
    String describe;
    String title;
    String cateid;
    String url;
    String catename;
    /**
     * Null until the getSignature request answers; publish refuses to upload while it is empty.
     */
    private String signature;
    private RadioGroup m_radio_group;
    /**
     * When true, updateVideoToLong sends publicType "3" whatever radio button is checked.
     */
    private boolean preview = false;
    LinearLayout dibuLin;
    RelativeLayout dibuRel;
    RelativeLayout chongshiRel;
    View lineView;
    private ImageView scImg2;
    private ImageView scImg;
    TextView tvVideoCate;
    private TextView tv_share;
    private TextView tv_cancel;

    /**
     * Launches this screen for a result with the video path and the two flags. Neither starter
     * puts "cbid" or "fee", so those fields read back null unless a caller adds the extras itself.
     */
    public static void startForResult(Activity context, String videoPath, boolean isPrivate, boolean preview, int requestCode) {
        Intent intent = new Intent(context, TCVideoPublishActivity_TF.class);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("isPrivate", isPrivate);
        intent.putExtra("preview", preview);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * Same as startForResult but also passes the "visit" extra; the value "visit" hides the bottom
     * panels and the pledge check.
     */
    public static void startForResultvis(Activity context, String videoPath, boolean isPrivate, boolean preview, int requestCode,String visit) {
        Intent intent = new Intent(context, TCVideoPublishActivity_TF.class);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("isPrivate", isPrivate);
        intent.putExtra("preview", preview);
        intent.putExtra("visit", visit);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("shipin123", "onCreate TCVideoPublishActivity: ");
        setContentView(R.layout.activity_video_publish_tf);
        visit =getIntent().getStringExtra("visit");
        cbid =getIntent().getStringExtra("cbid");
        fee =getIntent().getStringExtra("fee");
        Log.d("bufugo", " tcvp onCreate:visit "+visit);
        Log.d("taggo", " tcvp onCreate cbid:   "+cbid);
        initView();
        initData();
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
     * Applies the full player setup on every call because stopPlay detaches the listener; the
     * player loops the file at mVideoPath. It needs initData to have created mTXVodPlayer, which
     * onCreate does before onResume runs.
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


        // The path is read here and not in onCreate, so it is set before the first onResume starts
        // playback.
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        isPrivate = getIntent().getBooleanExtra("isPrivate", false);
        preview = getIntent().getBooleanExtra("preview", false);
        if (isPrivate) {
            m_radio_group.check(R.id.rb_mine);
        }


        mTXVodPlayer = new TXVodPlayer(this);
        mTXPlayConfig = new TXVodPlayConfig();


        // The uploader gets the application context, so it does not hold this activity.
        mTXugcPublish = new TXUGCPublish(getApplicationContext(), "customID");
        // Fetched right away so a signature is usually ready by the time the user taps publish;
        // publish fetches it again if it is still empty.
        getSignature();

        getStarDueCount();

    }

    private void getStarDueCount() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // The loading dialog goes to DisposableWrapper, and the subscription joins
        // compositeDisposable with the other requests.
        compositeDisposable.add(Api.getInstance().getApiService().getStarDueCount(new RequestBean())
                .compose(new SimpleTransFormer<DueBean>(DueBean.class))
                .subscribeWith(new DisposableWrapper<DueBean>(loadingDialog) {
                    @Override
                    public void onNext(DueBean bean) {
                        if (bean.dueCount > 0 && !preview) {
                        }
                    }
                }));
    }


    private void initView() {

        chongshiRel = (RelativeLayout) findViewById(R.id.chongshiRel);
        dibuRel = (RelativeLayout) findViewById(R.id.dibuRel);
        lineView = findViewById(R.id.lineView);
        dibuLin = (LinearLayout) findViewById(R.id.dibuLin);
        mTvPublish = findViewById(R.id.tv_publish);
        // In visit mode the retry row, bottom layouts and divider are hidden and only the publish
        // button stays visible.
        if (visit!=null && visit.equals("visit")){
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
        m_radio_group = (RadioGroup) findViewById(R.id.m_radio_group);
        mTXCloudVideoView.disableLog(true);

        // Each checkbox image uses its tag string as its state: the string set here marks the
        // unticked state, and onClick swaps it with a second string and changes the icon.
        scImg2 = findViewById(R.id.scImg2); // checkBox
        scImg2.setTag("2131558910");
        scImg = findViewById(R.id.scImg); // checkBox
        scImg.setTag("2131558910");
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_share = findViewById(R.id.tv_share);
        scImg2.setOnClickListener(this);
        scImg.setOnClickListener(this);
        tv_cancel .setOnClickListener(this);
        tv_share.setOnClickListener(this);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_share:
            case R.id.tv_publish:
                // Title and description are stored in fields because publish uses the title as the
                // upload file name and the completion handler puts the description in the result.
                describe = mEtVideoDescribe.getText().toString();
                title = mEtVideoTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastDialog.show(this, "请输入视频标题");
                } else {
                    // 非 visit 模式下必须勾选个人承诺
                    if (visit !=null&& visit.equals("visit")){

                    }else {
                        // Publishing is blocked while the pledge image still has its initial tag,
                        // meaning the user has not tapped it.
                        if (scImg2.getTag().equals("2131558910")){
                            ToastDialog.show(this, "请勾选个人承诺！");
                            return;
                        }
                    }

                    publishVideo();
                }
                break;
            case R.id.tv_video_cate:
                // Request code 10 is the one onActivityResult matches to read the chosen category.
                Intent intent2 = new Intent(TCVideoPublishActivity_TF.this, TradeActivity.class);
                startActivityForResult(intent2,10);

                break;
            case R.id.tv_cancel:
                finish();
                break;

            // Toggles the pledge checkbox between its two tag and icon states; any other tag value
            // leaves it unchanged.
            case R.id.scImg2:
                ImageView wxImg = (ImageView) v;
                Log.d("taggo", "onClick:   "+wxImg.getTag());
                if (wxImg.getTag().equals("2131558910")) {
                    scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                    scImg2.setTag("2131558785");
                } else if (wxImg.getTag().equals("2131558785")) {
                    scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                    scImg2.setTag("2131558910");
                }
                break;
            // The second checkbox toggles the same way and also hides the category picker while
            // ticked, showing it again when unticked.
            case R.id.scImg:
                ImageView wxImg2 = (ImageView) v;
                Log.d("taggo", "onClick:   "+wxImg2.getTag());
                if (wxImg2.getTag().equals("2131558910")) {
                    scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                    scImg.setTag("2131558785");
                    tvVideoCate.setVisibility(View.GONE);
                } else if (wxImg2.getTag().equals("2131558785")) {
                    scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                    scImg.setTag("2131558910");
                    tvVideoCate.setVisibility(View.VISIBLE);
                }
                break;

        }
    }


    private void publishVideo() {
        Log.d("shipin123", "publishVideo:进来了 ");

        // Checked before the preview stops or the dialog opens, so with no network the screen
        // keeps playing and only a toast appears.
        if (!isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络链接", Toast.LENGTH_SHORT).show();
            return;
        }

        stopPlay(false);

        // The dialog fragment is created once and reused for later attempts, with its progress
        // reset to 0 each time.
        if (mWorkLoadingProgress == null) {
            initWorkLoadingProgress();
        }
        mWorkLoadingProgress.setProgress(0);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");

        publish();
        // Cleared after publish() so a cancel from an earlier attempt does not hide this attempt's
        // callbacks.
        isCancelPublish = false;
    }

    private void publish() {
        Log.d("shipin123", "publish:进来了 ");
        // Without a signature no upload starts: a new fetch begins, the user is asked to retry,
        // the dialog closes and the preview resumes.
        if (TextUtils.isEmpty(signature)) {
            getSignature();
            ToastDialog.show(this, "请重试");
            mWorkLoadingProgress.dismiss();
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
                // Multiplying before dividing keeps integer precision; for example 512 of 2048
                // bytes gives 51200 / 2048 = 25 percent.
                mWorkLoadingProgress.setProgress((int) (uploadBytes * 100 / totalBytes));
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                TXLog.d(TAG, "onPublishComplete [" + result.retCode + "/" + (result.retCode == 0 ? result.videoURL : result.descMsg) + "]");
                url = result.videoURL;
                Log.d("shipin123", "result.videoURL: " + result.videoURL);
                // The dialog is closed before the cancel check, so it also goes away when a
                // cancelled upload still reports completion; the state-loss variant allows this
                // while the activity is not in the foreground.
                if (mWorkLoadingProgress != null && mWorkLoadingProgress.isAdded()) {
                    mWorkLoadingProgress.dismissAllowingStateLoss();
                }
                if (isCancelPublish) {
                    return;
                }

                if (result.retCode == 0) {
                    Log.d("shipin123", "esult.retCode: " + result.retCode + "----0");
                    Log.d("shipin", "onNext: " + url);
                    // The result carries cbId and fee as received from the launch intent, the
                    // uploaded video id, the current title text and the description captured at
                    // tap time.
                    Intent intent = new Intent();
                    intent.putExtra("cbId", cbid);
                    intent.putExtra("fee", fee);
                    intent.putExtra("workId", result.videoId);
                    intent.putExtra("title", mEtVideoTitle.getText().toString());
                    intent.putExtra("description", describe);
                    setResult(RESULT_OK, intent);
                    ToastDialog.show(TCVideoPublishActivity_TF.this, "上传成功");
                    finish();
                } else {
                    // Network failures are detected by looking for exception class names inside
                    // descMsg, so they get a different message from other error codes.
                    if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                        Toast.makeText(TCVideoPublishActivity_TF.this, "网络连接断开，视频上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TCVideoPublishActivity_TF.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }

                    // The preview restarts only on failure; on success the screen finishes.
                    startPlay();

                }
            }
        });


        // The upload is keyed by the fetched signature and the local file path, with the typed
        // title as the file name.
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        param.fileName = title;
        mTXugcPublish.publishVideo(param);
    }

    /**
     * Reports a finished upload to the backend with the stored title, category name and
     * description, then returns the url and video id as the result.
     */
    private void updateVideoToLong(String videoId) {
        Log.d("shipin123", "updateVideoToLong:进来了 ");
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.worksType = "1";
        requestBean.worksId = videoId;
        requestBean.cbId = cbid;
        requestBean.playscope = "2";
        requestBean.title = title;
        requestBean.catename = catename;
        requestBean.description = describe;
        // The visibility code is "1" when the public radio button is checked and "2" for any other
        // choice; preview mode overrides both with "3".
        requestBean.publicType = m_radio_group.getCheckedRadioButtonId() == R.id.rb_public ? "1" : "2";
        if (preview) {
            requestBean.publicType = "3";
        }
        compositeDisposable.add(Api.getInstance().getApiService().appUploadComplet(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String response) {
                        // Preview mode uses a plain toast instead of ToastDialog before finishing.
                        if (!preview) {
                            ToastDialog.show(TCVideoPublishActivity_TF.this, "上传成功");
                        } else {
                            Toast.makeText(TCVideoPublishActivity_TF.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }
                        Log.d("shipin", "onNext: " + url);
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("vid", videoId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }));
    }

    /**
     * Runs asynchronously, and only a successful response writes the signature; publish checks for
     * an empty value and starts this fetch again.
     */
    private void getSignature() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getSignature(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String sig) {
                        signature = sig;
                    }
                }));
    }

    /**
     * Builds the progress dialog on first use. Its stop button cancels the upload, raises
     * isCancelPublish so late callbacks are ignored, closes the dialog and resumes the preview.
     */
    private void initWorkLoadingProgress() {
        if (mWorkLoadingProgress == null) {
            mWorkLoadingProgress = VideoWorkProgressFragment.newInstance("发布中...");
            mWorkLoadingProgress.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does nothing if the uploader has not been created yet.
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
     * The listener is removed before stopping so no play events reach this activity afterwards;
     * onPause passes false, which keeps the last frame on screen.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listeners on the shared VideoDataMgr and the dialog's stop handler, so
        // neither keeps a callback into this destroyed activity.
        VideoDataMgr.getInstance().setReportVideoInfoListener(null);
        VideoDataMgr.getInstance().setPublishSigListener(null);
        if (mWorkLoadingProgress != null) {
            mWorkLoadingProgress.setOnClickStopListener(null);
        }

    }


    /**
     * Returns true only when there is an active network that reports it is connected and whose
     * state is CONNECTED; a missing ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()
                    && (networkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the category picker launched with code 10 is used; a null
        // data intent leaves the current category unchanged.
        if (requestCode == 10 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                // The code goes to cateid and the name goes to catename, which is also shown in
                // the picker text.
                cateid = data.getStringExtra("tradeCode");
                catename = data.getStringExtra("tradeName");
                tvVideoCate.setText(catename);
            }
        }
    }

    /**
     * Player events are not used; the player is set to loop, so playback keeps running without
     * handling here.
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {

    }

    /**
     * Network status reports from the player are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }
}
