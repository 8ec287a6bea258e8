/*
 * Runs the screen where a user previews a recorded video, fills in its title, description,
 * category and visibility, and publishes it. At creation it reads the launch extras, starts a
 * looping preview with TXVodPlayer and asks the backend for an upload signature. Tapping publish
 * checks the form, stops the preview and shows a progress fragment. It then uploads through
 * TXUGCPublish, and a successful upload's video id is sent with the form data to
 * updateVideoToLong, which returns the URL and id to the caller and finishes. The signature, the
 * isCancelPublish flag and the two image tags are shared between the click handler, the upload
 * callbacks and the cancel button.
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
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoPublishActivity_lhome extends BaseActivity implements View.OnClickListener, ITXVodPlayListener {
    private final String TAG = "TCVideoPublishActivity";
    LinearLayout dibuLin;
    RelativeLayout chongshiRel, dibuRel;
    /**
     * Local path of the video, used both as the preview source and as the file handed to the
     * uploader.
     */
    private String mVideoPath;
    TXCloudVideoView mTXCloudVideoView;
    private ImageView mIvLeft;
    private ImageView scImg, scImg2;
    TextView tvVideoCate, mTvPublish;
    private TXVodPlayer mTXVodPlayer;
    private TXVodPlayConfig mTXPlayConfig = null;
    private VideoWorkProgressFragment mWorkLoadingProgress;
    private TXUGCPublish mTXugcPublish;
    /**
     * Set by the cancel button and by onDestroy so that upload callbacks arriving afterwards skip
     * updating the UI and reporting.
     */
    private boolean isCancelPublish;
    /**
     * Upload signature from getSignature; stays null until that request answers, and publish
     * refuses to upload while it is empty.
     */
    private String signature;
    private ReportVideoInfoListener mReportVideoInfoListener;
    private PublishSigListener mPublishSiglistener;
    private RadioGroup m_radio_group;
    private boolean isPrivate = false;
    /**
     * When it equals "visit", initView hides the bottom controls and shows only the publish
     * button, and onClick skips the personal-promise check.
     */
    private String visit = "";
    View lineView;
    EditText mEtVideoDescribe, mEtVideoTitle;
    private TextView tv_cancel, tv_share;

    /**
     * Starts this screen for a result; the caller gets back the "url" and "vid" extras that
     * updateVideoToLong sets on success.
     */
    public static void startForResult(Activity activity, String videoPath, boolean isPrivate, boolean preview, int requestCode) {
        Intent intent = new Intent(activity, TCVideoPublishActivity_lhome.class);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("isPrivate", isPrivate);
        intent.putExtra("preview", preview);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startForResult but also passes the "visit" extra that switches the screen into its
     * reduced layout.
     */
    public static void startForResultvis(Activity activity, String videoPath, boolean isPrivate, boolean preview, int requestCode, String visit) {
        Intent intent = new Intent(activity, TCVideoPublishActivity_lhome.class);
        intent.putExtra("key_video_editer_path", videoPath);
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
        // Must be read before initView, which decides from it which views to hide.
        visit = getIntent().getStringExtra("visit");
        Log.d("bufugo", " tcvp onCreate: " + visit);
        initView();
        // Runs after initView because it may check a radio button that initView looks up.
        initData();
    }

    @Override
    public boolean shouldLightStatusBar() {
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
     * The listener is set again on every start because stopPlay clears it; looping keeps the
     * preview running until the screen pauses or an upload begins.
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


    /**
     * Reads the launch extras and builds the player, player config and uploader, then starts the
     * signature request and the due-count request.
     */
    private void initData() {
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        isPrivate = getIntent().getBooleanExtra("isPrivate", false);
        preview = getIntent().getBooleanExtra("preview", false);
        // A private launch preselects the rb_mine button, which updateVideoToLong turns into
        // publicType "2".
        if (isPrivate) {
            m_radio_group.check(R.id.rb_mine);
        }
        mTXVodPlayer = new TXVodPlayer(this);
        mTXPlayConfig = new TXVodPlayConfig();
        mTXugcPublish = new TXUGCPublish(getApplicationContext(), "customID");
        // Asynchronous: if the user taps publish before this answers, publish asks again and shows
        // a retry message.
        getSignature();
        getStarDueCount();
    }

    private boolean preview;

    /**
     * Requests the due count with an empty request bean; the loading dialog is passed to the
     * wrapper alongside the subscription.
     */
    private void getStarDueCount() {
        final com.quanora.dragonservicecenter.view.LoadingDialog dialog1 = com.quanora.dragonservicecenter.view.LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getStarDueCount(bean).compose(new SimpleTransFormer<DueBean>(DueBean.class)).subscribeWith(new DisposableWrapper<DueBean>(dialog1) {

            @Override
            public void onNext(DueBean dueBean) {
                if (dueBean.dueCount > 0) {
                    if (preview) {

                    } else {

                    }
                }
            }
        }));
    }

    /**
     * Filled by onPublishComplete and returned to the caller as the "url" extra once the video
     * info is saved.
     */
    String url;

    private void initView() {
        chongshiRel = findViewById(R.id.chongshiRel);
        dibuRel = findViewById(R.id.dibuRel);
        lineView = findViewById(R.id.lineView);
        dibuLin = findViewById(R.id.dibuLin);
        mTvPublish = findViewById(R.id.tv_publish);
        // In visit mode the retry area, bottom bar, divider and bottom row are hidden and the
        // publish text is shown instead.
        if (visit != null && visit.equals("visit")) {
            chongshiRel.setVisibility(View.GONE);
            dibuRel.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            dibuLin.setVisibility(View.GONE);
            mTvPublish.setVisibility(View.VISIBLE);
        }
        mTXCloudVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        tvVideoCate = (TextView) findViewById(R.id.tv_video_cate);
        mTvPublish.setOnClickListener(this);
        tvVideoCate.setOnClickListener(this);
        mEtVideoDescribe = (EditText) findViewById(R.id.et_video_describe);
        mEtVideoTitle = (EditText) findViewById(R.id.et_video_title);
        m_radio_group = (RadioGroup) findViewById(R.id.m_radio_group);
        mTXCloudVideoView.disableLog(true);
        scImg2 = findViewById(R.id.scImg2);
        // Both toggles start with the same tag value; onClick flips each tag between two string
        // values, and the other methods compare tags rather than reading the image.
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

    /**
     * Set by the category picker in onActivityResult; stay null until the user picks a category.
     */
    String cateid,
            catename,//视频类别名称
            describe,//视频描述
            title;//视频标题

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Share and publish run the same checks: a title is required, then a category unless
            // scImg is toggled, then the promise toggle unless in visit mode.
            case R.id.tv_share:
            case R.id.tv_publish:
                describe = mEtVideoDescribe.getText().toString();
                title = mEtVideoTitle.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastDialog.show(this, "请输入视频标题");
                    return;
                } else {
                    // Picking a category is required only while scImg still has its starting tag;
                    // the other tag makes updateVideoToLong use a fixed category instead.
                    if (scImg.getTag().equals("2131558910")) {
                        if (TextUtils.isEmpty(cateid)) {
                            ToastDialog.show(this, "请选择视频类别");
                            return;
                        }
                    }
                }
                if (!(visit != null && visit.equals("visit"))) {
                    if (scImg2.getTag().equals("2131558910")) {
                        ToastDialog.show(this, "请勾选个人承诺！");
                        return;
                    }
                }
                publishVideo();
                break;
            case R.id.tv_video_cate:
                // Request code 10 is what onActivityResult matches to read the chosen category.
                startActivityForResult(new Intent(TCVideoPublishActivity_lhome.this, TradeActivity.class), 10);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.scImg2:
                ImageView t2 = (ImageView) view;
                Log.d("taggo", "onClick:   " + t2.getTag());
                // Each tap swaps both the image and the tag, so the tag always names the current
                // state; a tag with neither value leaves the view unchanged.
                if (t2.getTag().equals("2131558910")) {
                    scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                    scImg2.setTag("2131558785");
                } else if (t2.getTag().equals("2131558785")) {
                    scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                    scImg2.setTag("2131558910");
                }
                break;
            case R.id.scImg:
                ImageView t1 = (ImageView) view;
                Log.d("taggo", "onClick:   " + t1.getTag());
                if (t1.getTag().equals("2131558910")) {
                    scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                    scImg.setTag("2131558785");
                    // Switching scImg to its second state hides the category chooser, since a
                    // fixed category is then used.
                    tvVideoCate.setVisibility(View.GONE);
                } else if (t1.getTag().equals("2131558785")) {
                    scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                    scImg.setTag("2131558910");
                    tvVideoCate.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for an upload after the form checks; refuses to start without an active network
     * connection.
     */
    private void publishVideo() {
        Log.d("shipin123", "publishVideo:进来了 ");
        if (!isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络链接", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a signature nothing is shown or stopped: publish() fetches it again and asks the
        // user to retry.
        if (TextUtils.isEmpty(signature)) {
            publish();
            return;
        }
        // The preview stops before the dialog appears, and onResume does not restart it while the
        // dialog is added.
        stopPlay(false);
        if (mWorkLoadingProgress == null) {
            initWorkLoadingProgress();
        }
        mWorkLoadingProgress.setProgress(0);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");
        publish();
        // Cleared after publish() has set its listener and started. This means a cancel from an
        // earlier attempt no longer suppresses callbacks.
        isCancelPublish = false;
    }

    /**
     * The listener is removed before stopping so no play events reach this activity afterwards.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Starts one upload with the current signature, path and title; progress and completion come
     * back through the listener registered here.
     */
    private void publish() {
        Log.d("shipin123", "publish:进来了 ");
        if (TextUtils.isEmpty(signature)) {
            getSignature();
            ToastDialog.show(this, "请重试");
            return;
        }
        // A new listener replaces the previous one on every call, so only the latest attempt
        // updates the dialog.
        mTXugcPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                TXLog.d(TAG, "onPublishProgress [" + uploadBytes + "/" + totalBytes + "]");
                if (isCancelPublish) {
                    return;
                }
                // Percentage from the byte counts, e.g. 512 of 2048 bytes gives 512*100/2048 = 25.
                mWorkLoadingProgress.setProgress((int) (uploadBytes * 100 / totalBytes));
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                TXLog.d(TAG, "onPublishComplete [" + result.retCode + "/" + (result.retCode == 0 ? result.videoURL : result.descMsg) + "]");
                url = result.videoURL;
                Log.d("shipin123", "result.videoURL: " + url);
                // Dismissing allowing state loss lets the callback close the dialog even if it
                // arrives after the activity saved its state.
                if (mWorkLoadingProgress != null && mWorkLoadingProgress.isAdded()) {
                    mWorkLoadingProgress.dismissAllowingStateLoss();
                }
                // The dialog is closed first so a cancelled upload still removes it, but no toast
                // or report follows.
                if (isCancelPublish) {
                    return;
                }
                if (result.retCode == 0) {
                    Log.d("shipin123", "esult.retCode: " + result.retCode + "----0");
                    // Only a zero retCode counts as success, and the uploader's video id becomes
                    // the worksId sent to the backend.
                    updateVideoToLong(result.videoId);
                } else {
                    // Network failures are told apart from other errors only by searching the
                    // message text for these exception class names.
                    if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                        Toast.makeText(TCVideoPublishActivity_lhome.this, "网络连接断开，视频上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TCVideoPublishActivity_lhome.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }
                    // After a failed upload the preview resumes so the user can try again.
                    startPlay();
                }
            }
        });
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = this.signature;
        param.videoPath = mVideoPath;
        // The uploaded file is named after the title the user entered.
        param.fileName = title;
        mTXugcPublish.publishVideo(param);
    }

    /**
     * 上传视频成功后提交视频信息，并返回结果
     *
     * @param fileId
     */
    private void updateVideoToLong(String fileId) {
        Log.d("shipin123", "updateVideoToLong:进来了 ");
        // Saves the uploaded video's metadata on the backend; on success returns the video URL and
        // id to the caller and finishes.
        final com.quanora.dragonservicecenter.view.LoadingDialog dialog1 = com.quanora.dragonservicecenter.view.LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.worksType = "1";
        bean.fbsource = "1";
        bean.worksId = fileId;
        // With scImg in its second state the category id is the fixed value "216"; otherwise it is
        // whatever the picker returned, which the click checks required.
        if (scImg.getTag().equals("2131558785")) {
            bean.cateid = "216";
        } else {
            bean.cateid = cateid;
        }
        Log.d("taggo", "updateVideoToLong上传视频接口:   " + bean.cateid);
        bean.catename = catename;
        bean.description = describe;
        bean.title = title;
        // rb_public maps to "1" and any other checked button to "2".
        int checkId = m_radio_group.getCheckedRadioButtonId();
        if (checkId == R.id.rb_public) {
            bean.publicType = "1";
        } else {
            bean.publicType = "2";
        }
        // A preview launch overrides the visibility choice with "11".
        if (preview) {
            bean.publicType = "11";
        }
        compositeDisposable.add(Api.getInstance().getApiService().updateVideoTx(bean).compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog1) {
            @Override
            public void onNext(String state) {
                if (!preview) {
                    ToastDialog.show(TCVideoPublishActivity_lhome.this, "上传成功");
                } else {
                    Toast.makeText(TCVideoPublishActivity_lhome.this, "上传成功", Toast.LENGTH_SHORT).show();
                }
                Log.d("shipin", "onNext: " + url);
                // The result carries the URL saved in onPublishComplete and the id passed in here.
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.putExtra("vid", fileId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }));
    }

    /**
     * Fetches the upload signature and stores the returned string for publish to use.
     */
    private void getSignature() {
        final com.quanora.dragonservicecenter.view.LoadingDialog dialog1 = com.quanora.dragonservicecenter.view.LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getSignature(bean).compose(new SimpleTransFormer<String>(String.class)).subscribeWith(new DisposableWrapper<String>(dialog1) {

            @Override
            public void onNext(String state) {
                signature = state;
            }
        }));
    }

    /**
     * Creates the progress fragment once; later calls only reset its progress to zero.
     */
    private void initWorkLoadingProgress() {
        if (mWorkLoadingProgress == null) {
            mWorkLoadingProgress = VideoWorkProgressFragment.newInstance("发布中...");
            mWorkLoadingProgress.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mTXugcPublish != null) {
                        // Cancelling sets isCancelPublish so late callbacks are ignored, then
                        // closes the dialog and restarts the preview.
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
     * Cancels any upload in progress and marks it cancelled so callbacks arriving after
     * destruction do nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTXugcPublish != null) {
            isCancelPublish = true;
            mTXugcPublish.canclePublish();
        }
        // Clears the listeners on the VideoDataMgr singleton and the stop listener on the fragment
        // so neither keeps a listener set after this screen ends.
        VideoDataMgr.getInstance().setReportVideoInfoListener(null);
        VideoDataMgr.getInstance().setPublishSigListener(null);
        if (mWorkLoadingProgress != null) {
            mWorkLoadingProgress.setOnClickStopListener(null);
        }
    }

    /**
     * True only when an active network exists and reports both isConnected and the CONNECTED
     * state; a missing connectivity service gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Required by ITXVodPlayListener; play and network events are not used.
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
        // Only a successful result for request code 10 with data updates the category; a cancelled
        // pick keeps the earlier choice.
        if (requestCode == 10 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                cateid = data.getStringExtra("tradeCode");
                catename = data.getStringExtra("tradeName");
                tvVideoCate.setText(catename);
            }
        }
    }
}
