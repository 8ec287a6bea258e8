/*
 * Lets the user watch a looping preview of an edited video and fill in a title, description,
 * category and visibility. It then uploads the file with a server-issued signature, registers the
 * uploaded video id with the app's backend, and returns the url and id to the caller. Control runs
 * from onCreate (intent extras, views, player, uploader, signature request) to onClick, which
 * checks the form and calls publishVideo, then publish, whose completion callback calls
 * updateVideoToLong on success. The fields signature, cateid, catename, title and describe are
 * shared state: async callbacks or the form fill them, and the publish steps read them later.
 * Playback stops while the progress dialog shows, and restarts when an upload fails, is cancelled
 * or has no signature yet.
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

public class TCVideoPublishActivity_xpt extends BaseActivity implements View.OnClickListener, ITXVodPlayListener {

    private final String TAG = "TCVideoPublishActivity";
    private ImageView mIvLeft;
    private TextView mTvPublish;
    private TXCloudVideoView mTXCloudVideoView;
    private TextView tvVideoCate;
    private EditText mEtVideoDescribe, mEtVideoTitle;
    /**
     * Set to true by the progress dialog's stop button, so that progress and completion callbacks
     * arriving after a cancel are ignored.
     */
    private boolean isCancelPublish;
    private TXUGCPublish mTXugcPublish;

    private TXVodPlayer mTXVodPlayer;
    private String mVideoPath;
    private TXVodPlayConfig mTXPlayConfig = null;
    // Tag "2131558910" marks an unchecked box, "2131558785" a checked one
    private ImageView scImg, scImg2;
    /**
     * Filled asynchronously by getSignature; publish will not start an upload while it is empty
     * and requests a fresh one instead.
     */
    private String signature; //点播的上传签名
    private VideoWorkProgressFragment mWorkLoadingProgress;
    private PublishSigListener mPublishSiglistener;
    private ReportVideoInfoListener mReportVideoInfoListener;
    RelativeLayout chongshiRel, dibuRel;
    LinearLayout dibuLin;
    View lineView;
    private RadioGroup m_radio_group;
    /**
     * Read from the intent in initData; when true the radio group starts on rb_mine.
     */
    private boolean isPrivate = false;
    /**
     * Only the exact value "visit" switches on the reduced layout and skips the commitment check;
     * it is null when the screen is opened through startForResult.
     */
    private String visit = "";
    /**
     * When true, updateVideoToLong sends publicType "11" and shows a plain Toast on success.
     */
    private boolean preview = false;
    /**
     * cateid and catename come from the TradeActivity result, title and describe are captured on
     * the publish click, and url is taken from the upload result.
     */
    String cateid, catename, url, title, describe;


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }


    /**
     * Packs the path and flags into extras that onCreate and initData read back; on success the
     * activity finishes with RESULT_OK and the extras "url" and "vid".
     */
    public static void startForResult(Activity activity, String videoPathStr, boolean isPrivate, boolean preview, int requestCode) {
        Intent intent = new Intent(activity, TCVideoPublishActivity_xpt.class);
        intent.putExtra("key_video_editer_path", videoPathStr);
        intent.putExtra("isPrivate", isPrivate);
        intent.putExtra("preview", preview);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startForResult plus the "visit" extra, which initView and onClick check.
     */
    public static void startForResultvis(Activity activity, String videoPathStr, boolean isPrivate, boolean preview, int requestCode, String visit) {
        Intent intent = new Intent(activity, TCVideoPublishActivity_xpt.class);
        intent.putExtra("key_video_editer_path", videoPathStr);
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
        // Read before initView, because initView uses it to decide which layout sections to hide.
        visit = getIntent().getStringExtra("visit");
        Log.d("bufugo", " tcvp onCreate: " + visit);
        initView();
        // initView has to run first, because initData may check a radio button through
        // m_radio_group.
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Relies on mTXVodPlayer having been created in initData during onCreate, which always
        // runs before onResume. The preview stays stopped while the upload dialog is showing.
        if (mWorkLoadingProgress == null || !mWorkLoadingProgress.isAdded()) {
            startPlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing false keeps the last frame on screen; stopPlay also detaches the play listener.
        stopPlay(false);
    }

    /**
     * The listener is attached again on every start because stopPlay clears it. Software decoding,
     * rotation 0, render mode 1 and looping are reapplied each time, so the preview keeps
     * repeating until it is stopped.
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
        mTXVodPlayer = new TXVodPlayer(this);
        mTXPlayConfig = new TXVodPlayConfig();
        mTXugcPublish = new TXUGCPublish(this.getApplicationContext(), "customID");
        // Requested at start so the signature is usually ready before the user presses publish;
        // each request shows its own loading dialog.
        getSignature();
        getStarDueCount();

    }

    private void getStarDueCount() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        // The subscription is added to compositeDisposable together with the activity's other
        // requests.
        compositeDisposable.add(Api.getInstance().getApiService().getStarDueCount(new RequestBean())
                .compose(new SimpleTransFormer<DueBean>(DueBean.class))
                .subscribeWith(new DisposableWrapper<DueBean>(loadingDialog) {
                    @Override
                    public void onNext(DueBean bean) {
                        if (bean.dueCount > 0) {
                            boolean isPreview = preview;
                        }
                    }
                }));
    }

    private void initView() {
        chongshiRel = (RelativeLayout) findViewById(R.id.chongshiRel);
        dibuRel = (RelativeLayout) findViewById(R.id.dibuRel);
        lineView = (View) findViewById(R.id.lineView);
        dibuLin = (LinearLayout) findViewById(R.id.dibuLin);
        mTvPublish = findViewById(R.id.tv_publish);
        // In visit mode the bottom sections and divider are hidden and the publish text is shown;
        // mTvPublish is looked up above because it is used here.
        if (visit != null && visit.equals("visit")) {
            chongshiRel.setVisibility(View.GONE);
            dibuRel.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            dibuLin.setVisibility(View.GONE);
            mTvPublish.setVisibility(View.VISIBLE);
        }
        mTXCloudVideoView = findViewById(R.id.video_view);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        mIvLeft.setOnClickListener(this);
        tvVideoCate = (TextView) findViewById(R.id.tv_video_cate);
        mTvPublish.setOnClickListener(this);
        tvVideoCate.setOnClickListener(this);
        mEtVideoDescribe = (EditText) findViewById(R.id.et_video_describe);
        mEtVideoTitle = (EditText) findViewById(R.id.et_video_title);
        m_radio_group = (RadioGroup) findViewById(R.id.m_radio_group);
        mTXCloudVideoView.disableLog(true);
        scImg2 = (ImageView) findViewById(R.id.scImg2);
        // Both boxes start with the unchecked tag, and onClick compares tags with equals(), so the
        // tags must be set before any click can arrive.
        scImg2.setTag("2131558910");
        scImg = (ImageView) findViewById(R.id.scImg);
        scImg.setTag("2131558910");
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_share = (TextView) findViewById(R.id.tv_share);
        scImg2.setOnClickListener(this);
        scImg.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_share.setOnClickListener(this);


    }

    private TextView tv_cancel, tv_share;

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_share || id == R.id.tv_publish) {//发布
            // Kept in fields because publish and updateVideoToLong read them after the
            // asynchronous upload finishes.
            title = mEtVideoTitle.getText().toString();
            describe = mEtVideoDescribe.getText().toString();

            if (TextUtils.isEmpty(title)) {
                ToastDialog.show(this, "请输入视频标题");
                return;
            }
            // With scImg checked, a null cateid passes, because updateVideoToLong then sends its
            // own fixed category.
            if (scImg.getTag().equals("2131558910") && TextUtils.isEmpty(cateid)) {
                ToastDialog.show(this, "请选择视频类别");
                return;
            }
            if (visit != null && visit.equals("visit")) {

            } else {
                if (scImg2.getTag().equals("2131558910")) {
                    ToastDialog.show(this, "请勾选个人承诺！");
                    return;
                }
            }
            publishVideo();


        } else if (id == R.id.tv_video_cate) {//选择交易类别
            // Request code 10 is matched in onActivityResult to take the chosen category.
            startActivityForResult(new Intent(this, TradeActivity.class), 10);

        } else if (id == R.id.tv_cancel) {
            finish();

        } else if (id == R.id.scImg2) {
            ImageView im = (ImageView) view;
            //是否同意个人承诺
            Log.d("taggo", "onClick:   " + im.getTag());
            // Flips between the two tags and swaps the drawable to match; a tag equal to neither
            // value leaves the box unchanged.
            if (im.getTag().equals("2131558910")) {
                scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                scImg2.setTag("2131558785");
            } else if (im.getTag().equals("2131558785")) {
                scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                scImg2.setTag("2131558910");
            }

        } else  if (id == R.id.scImg) {
            ImageView im = (ImageView) view;
            Log.d("taggo", "onClick:   " + im.getTag());
            // Checking scImg hides the category picker; unchecking it shows the picker again, and
            // a category must then be chosen.
            if (im.getTag().equals("2131558910")) {
                scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                scImg.setTag("2131558785");
                tvVideoCate.setVisibility(View.GONE);
            } else if (im.getTag().equals("2131558785")) {
                scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                scImg.setTag("2131558910");
                tvVideoCate.setVisibility(View.VISIBLE);
            }
        }
    }

    private void publishVideo() {
        Log.d("shipin123", "publishVideo:进来了 ");
        // Returns before touching the player or dialog, so an offline attempt leaves the preview
        // playing.
        if (!isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络链接", Toast.LENGTH_SHORT).show();
            return;
        }
        stopPlay(false);
        // The dialog is built once and reused on later attempts; its progress is reset to 0 each
        // time.
        if (mWorkLoadingProgress == null)
            initWorkLoadingProgress();

        mWorkLoadingProgress.setProgress(0);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");
        // publish may dismiss the dialog again straight away if the signature has not arrived.
        publish();
        isCancelPublish = false;
    }

    private void publish() {
        Log.d("shipin123", "publish:进来了 ");
        // The signature is empty when the initial request has not finished or produced no result.
        // The dialog is undone, the preview resumes and a new request is sent, so a later click
        // can succeed.
        if (TextUtils.isEmpty(signature)) {
            mWorkLoadingProgress.dismiss();
            startPlay();
            getSignature();
            ToastDialog.show(TCVideoPublishActivity_xpt.this, "请重试");
            return;
        }
        // A new listener is set on each publish call, and it reads the activity's fields at
        // callback time.
        mTXugcPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                TXLog.d(TAG, "onPublishProgress [" + uploadBytes + "/" + totalBytes + "]");
                if (isCancelPublish) return;
                // Multiplying before dividing keeps integer precision, and long arithmetic keeps
                // uploadBytes*100 from overflowing on large files: 512 of 2048 bytes gives
                // 51200/2048 = 25.
                mWorkLoadingProgress.setProgress((int) (uploadBytes * 100 / totalBytes));
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                TXLog.d(TAG, "onPublishComplete [" + result.retCode + "/" + (result.retCode == 0 ? result.videoURL : result.descMsg) + "]");
                // Stored before checking retCode; only the success path passes it on in the result
                // intent.
                url = result.videoURL;
                Log.d("shipin123", "result.videoURL: " + url);
                // dismissAllowingStateLoss lets the dialog close even if the callback arrives
                // after the activity saved its state; the isAdded check skips a dialog that is no
                // longer shown, for example after a cancel.
                if (mWorkLoadingProgress != null && mWorkLoadingProgress.isAdded()) {
                    mWorkLoadingProgress.dismissAllowingStateLoss();
                }
                // After a cancel, the stop button has already closed the dialog and restarted the
                // preview.
                if (isCancelPublish) {
                    return;
                }
                if (result.retCode == 0) {
                    Log.d("shipin123", "esult.retCode: " + result.retCode + "----0");
                    updateVideoToLong(result.videoId);
                } else {
                    // Network failures are recognised only by these exception names appearing in
                    // descMsg; any other failure shows the code and message.
                    if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                        Toast.makeText(TCVideoPublishActivity_xpt.this, "网络连接断开，视频上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TCVideoPublishActivity_xpt.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }
                    // Restarting the preview returns the screen to its editable state so the user
                    // can retry.
                    startPlay();
                }
            }
        });
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        // The form title is used as the upload's file name.
        param.fileName = title;
        mTXugcPublish.publishVideo(param);
    }

    /**
     * Registers the uploaded video id with the backend, using fixed worksType "1" and fbsource
     * "4", and finishes the activity once the call returns a result.
     */
    private void updateVideoToLong(String vid) {
        Log.d("shipin123", "updateVideoToLong:进来了 ");
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.worksType = "1";
        requestBean.fbsource = "4";
        requestBean.worksId = vid;
        // A checked scImg replaces any picked category with the fixed id "216"; otherwise the
        // picked cateid is sent.
        if (scImg.getTag().equals("2131558785")) {
            requestBean.cateid = "216";
        } else {
            requestBean.cateid = cateid;
        }
        Log.d("taggo", "updateVideoToLong上传视频接口:   " + requestBean.cateid);
        requestBean.catename = catename;
        requestBean.title = title;
        requestBean.description = describe;
        // "1" only for rb_public; any other button, or none checked, gives "2". Preview mode then
        // overrides either value with "11".
        requestBean.publicType = m_radio_group.getCheckedRadioButtonId() == R.id.rb_public ? "1" : "2";
        if (preview) {
            requestBean.publicType = "11";
        }
        compositeDisposable.add(Api.getInstance().getApiService().updateVideoTx(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String result) {
                        // The non-preview path uses ToastDialog and the preview path uses a plain
                        // Toast; both are followed at once by finish().
                        if (!preview) {
                            ToastDialog.show(TCVideoPublishActivity_xpt.this, "上传成功");
                        } else {
                            Toast.makeText(TCVideoPublishActivity_xpt.this, "上传成功", Toast.LENGTH_SHORT).show();
                        }
                        Log.d("shipin", "onNext: " + url);
                        // The caller receives the upload url and the video id under "url" and
                        // "vid".
                        Intent intent = new Intent();
                        intent.putExtra("url", url);
                        intent.putExtra("vid", vid);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }));
    }

    /**
     * Stores the result in signature; if no result arrives, signature stays empty and publish
     * requests it again on the next attempt.
     */
    private void getSignature() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().
                getSignature(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String result) {
                        signature = result;
                    }
                }));
    }

    /**
     * The stop button cancels the upload, raises isCancelPublish so later uploader callbacks are
     * ignored, resets and closes the dialog, and restarts the preview.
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
     * The listener is cleared before stopping so no play events reach the activity afterwards; the
     * null check makes the call a no-op before the player is created.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    /**
     * Required by ITXVodPlayListener; play events are not handled.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both listeners from the shared VideoDataMgr instance when the activity goes
        // away.
        VideoDataMgr.getInstance().setReportVideoInfoListener(null);
        VideoDataMgr.getInstance().setPublishSigListener(null);
        if (mWorkLoadingProgress != null) {
            // The stop listener refers to this activity and its uploader, so it is removed from
            // the dialog.
            mWorkLoadingProgress.setOnClickStopListener(null);
        }
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true only when a connectivity manager exists, an active network is reported, it
        // is connected and its state is CONNECTED; any null along the way gives false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 10 with RESULT_OK and non-null data updates the category; a cancelled picker
        // keeps the previous choice and label.
        if (requestCode == 10 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                cateid = data.getStringExtra("tradeCode");
                catename = data.getStringExtra("tradeName");
                tvVideoCate.setText(catename);
            }
        }
    }
}
