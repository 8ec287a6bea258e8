/*
 * Previews an edited video in a looping player, collects a title, description, category and
 * visibility, uploads the file through TXUGCPublish, then registers the uploaded video with the
 * app's own API. onCreate reads the "visit" extra and builds the views, and initData creates the
 * player and uploader and requests an upload signature. A publish tap is validated in onClick,
 * then publishVideo checks the network, stops playback and shows the progress fragment, and
 * publish() starts the upload. On a successful upload result, updateVideoToLong posts the metadata
 * and finishes with RESULT_OK, returning "url" and "vid". The signature field, filled
 * asynchronously, and the isCancelPublish flag, shared by the stop button and the upload listener,
 * tie these steps together.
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

public class TCVideoPublishActivity2 extends BaseActivity implements View.OnClickListener, ITXVodPlayListener {
    private final String TAG = "TCVideoPublishActivity";

    private PublishSigListener mPublishSiglistener;
    private ReportVideoInfoListener mReportVideoInfoListener;

    /**
     * Set to true by the progress dialog's stop button; the upload listener then ignores progress
     * updates and returns early from the completion handling. publishVideo sets it back to false.
     */
    private boolean isCancelPublish;
    /**
     * Comes from the "key_video_editer_path" extra and serves both as the playback source and as
     * the file path handed to the uploader.
     */
    private String mVideoPath;
    private TXVodPlayer mTXVodPlayer;
    private TXVodPlayConfig mTXPlayConfig = null;
    TXCloudVideoView mTXCloudVideoView;
    private VideoWorkProgressFragment mWorkLoadingProgress;
    private TXUGCPublish mTXugcPublish;  //外部上传
    /**
     * cateid and catename are filled only by onActivityResult after TradeActivity returns, so they
     * stay null if no category is picked; cateid is replaced by "216" when scImg is toggled.
     */
    String cateid;
    String catename;
    private RadioGroup m_radio_group;
    /**
     * Only used in initData to preselect rb_mine; the visibility actually sent is read from the
     * radio group at upload time.
     */
    private boolean isPrivate = false;
    private ImageView mIvLeft;

    TextView tvVideoCate;
    EditText mEtVideoDescribe;
    EditText mEtVideoTitle;
    TextView mTvPublish;
    String describe;
    String title;
    /**
     * Holds the video URL from the upload result; it is handed back to the caller in the result
     * intent.
     */
    String url;
    /**
     * Empty until the getSignature response arrives; publish refuses to start an upload while it
     * is empty.
     */
    private String signature;
    private TextView tv_cancel,tv_share;
    private ImageView scImg,scImg2;
    RelativeLayout chongshiRel,dibuRel;
    LinearLayout dibuLin;
    View lineView;
    /**
     * Overwritten in onCreate from the extra, so it is null when the caller did not pass one;
     * every check therefore tests for null before comparing with "visit".
     */
    private String visit="";


    /**
     * 跳转到发布视频的界面
     *
     * @param activity
     * @param path
     * @param requestCode
     */
    public static void startForResult(Activity activity, String path,boolean isPrivate,boolean preview, int requestCode) {
        // The extra keys written here are the ones initData and onCreate read back; the result for
        // requestCode carries "url" and "vid" extras.
        Intent intent = new Intent(activity, TCVideoPublishActivity2.class);
        intent.putExtra("key_video_editer_path", path);
        intent.putExtra("isPrivate", isPrivate);
        intent.putExtra("preview", preview);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startForResult, with an extra "visit" value that switches the screen into the
     * reduced layout and skips the commitment check.
     */
    public static void startForResultvis(Activity activity, String path,boolean isPrivate,boolean preview, int requestCode,String visit) {
        Intent intent = new Intent(activity, TCVideoPublishActivity2.class);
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
        setContentView(R.layout.activity_video_publish3);
        // Must be read before initView, which uses it to decide which rows to hide.
        visit = getIntent().getStringExtra("visit");
        Log.d("bufugo", " tcvp onCreate: "+visit);
        // initView runs first because initData calls m_radio_group.check, which needs the view
        // already found.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();  //每次回来重新播放
        // The player is created in initData during onCreate, so it exists by the first onResume.
        // Playback restarts on every return because onPause stops it, except while the upload
        // dialog is showing.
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
     * When true, updateVideoToLong sends publicType "20" instead of the radio choice and shows a
     * plain Toast instead of ToastDialog.
     */
    private boolean preview;

    private void initData() {
        mVideoPath = getIntent().getStringExtra("key_video_editer_path");
        isPrivate = getIntent().getBooleanExtra("isPrivate", false);
        preview = getIntent().getBooleanExtra("preview", false);

        if(isPrivate) m_radio_group.check(R.id.rb_mine);
        mTXVodPlayer = new TXVodPlayer(this);
        mTXPlayConfig = new TXVodPlayConfig();
        // One uploader instance is created per screen and reused for every retry; publish replaces
        // its listener each time.
        mTXugcPublish = new TXUGCPublish(getApplicationContext(), "customID");  // 使用短视频上传
        // Requested up front so the signature is usually available by the time the user taps
        // publish.
        getSignature();
        getStarDueCount();
    }


    private void startPlay() {
        // All player settings are reapplied on each start because stopPlay clears the listener;
        // setVodListener(this) attaches it again.
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.enableHardwareDecode(false);
        mTXVodPlayer.setRenderRotation(0);
        mTXVodPlayer.setRenderMode(1);
        mTXVodPlayer.setConfig(mTXPlayConfig);
        mTXVodPlayer.setVodListener(this);
        // Looping keeps the preview running until stopPlay is called.
        mTXVodPlayer.setLoop(true);
        mTXVodPlayer.startPlay(mVideoPath);
    }

    private void getStarDueCount() {
        // The dialog is passed to DisposableWrapper together with the request; the subscription is
        // added to compositeDisposable like the other requests here.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getStarDueCount(bean)
                .compose(new SimpleTransFormer<>(DueBean.class))
                .subscribeWith(new DisposableWrapper<DueBean>(dialog) {
                    @Override
                    public void onNext(DueBean o) {
                    if(o.dueCount>0){
                        if(!preview){
                        }
                    }
                    }
                }));
    }


    private void initView(){
        chongshiRel = findViewById(R.id.chongshiRel);
        dibuRel = findViewById(R.id.dibuRel);
        lineView = findViewById(R.id.lineView);
        dibuLin = findViewById(R.id.dibuLin);
        mTvPublish = findViewById(R.id.tv_publish);
        // mTvPublish is looked up before this branch because visit mode makes it visible while
        // hiding the retry, bottom and divider views.
        if(visit!=null&&visit.equals("visit")){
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
        mTXCloudVideoView.disableLog(true);
        scImg2 = findViewById(R.id.scImg2);
        // Both toggle images start with the same tag string; onClick swaps between two tag values,
        // and the publish checks and updateVideoToLong compare against these strings to read each
        // toggle's state.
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
    public void onClick(View view) {
        // tv_share and tv_publish lead to the same publish path.
        int i = view.getId();
        if (i == R.id.iv_left) {
            finish();
        } else if (i == R.id.tv_share || i == R.id.tv_publish) {    //发布
            // Title and description are copied into fields here because the upload and the
            // metadata request run later and read the fields, not the EditTexts.
            describe = mEtVideoDescribe.getText().toString();
            title = mEtVideoTitle.getText().toString();
            if(TextUtils.isEmpty(title)
            ){
                ToastDialog.show(this, "请输入视频标题");
                return;
            }
            // The scImg2 commitment toggle must have been switched away from its initial tag,
            // except in visit mode where the check is skipped.
            if(visit==null||!visit.equals("visit")){
                if (scImg2.getTag().equals("2131558910")) {
                    ToastDialog.show(this, "请勾选个人承诺！");
                    return;
                }
            }

            publishVideo();
        } else if (i == R.id.tv_video_cate) {    //视频分类
            // Request code 10 is the one onActivityResult matches to read the chosen category.
            startActivityForResult(new Intent(TCVideoPublishActivity2.this, TradeActivity.class), 10);

        } else if (i == R.id.tv_cancel) {
            finish();
        }else if(i==R.id.scImg2){
            ImageView imageView = (ImageView)view;
            Log.d("taggo", "onClick:   "+imageView.getTag());

            // Clicking alternates the tag between the two values and swaps the drawable to match;
            // a tag matching neither value leaves the view unchanged.
            if(imageView.getTag().equals("2131558910")){
                scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                scImg2.setTag("2131558785");
            }else if(imageView.getTag().equals("2131558785")){
                scImg2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                scImg2.setTag("2131558910");
            }

        }else if(i==R.id.scImg){
            ImageView imageView = (ImageView)view;
            Log.d("taggo", "onClick:   "+imageView.getTag());

            if(imageView.getTag().equals("2131558910")){
                scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_net_star_check_p));
                scImg.setTag("2131558785");
                // While scImg holds the second tag value, the category picker is hidden and
                // updateVideoToLong sends cateid "216" in place of the picked category.
                tvVideoCate.setVisibility(View.GONE);
            }else if(imageView.getTag().equals("2131558785")){
                scImg.setImageDrawable(getResources().getDrawable(R.mipmap.ic_yes_stroke));
                scImg.setTag("2131558910");
                tvVideoCate.setVisibility(View.VISIBLE);
            }

        }
    }

    //发布
    private void publishVideo() {
        Log.d("shipin123", "publishVideo:进来了 ");
        if (!isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络链接", Toast.LENGTH_SHORT).show();
            return;
        }
        // Playback is stopped for the upload; onResume also does not restart it while the progress
        // fragment is added.
        stopPlay(false);
        // The progress fragment is built once and reused for later attempts.
        if (mWorkLoadingProgress == null) {
            initWorkLoadingProgress();
        }
        mWorkLoadingProgress.setProgress(0);
        mWorkLoadingProgress.show(getSupportFragmentManager(), "progress_dialog");
        publish();
        // Clears a cancel left over from a previous attempt.
        isCancelPublish = false;
    }

    // 外部上传
    private void publish() {
        Log.d("shipin123", "publish:进来了 ");
        // Without a signature no upload starts: the signature is requested again, the dialog
        // closed, playback resumed, and the user asked to retry.
        if (TextUtils.isEmpty(signature)) {
            getSignature();
            mWorkLoadingProgress.dismiss();
            startPlay();
            ToastDialog.show(this, "请重试");
            return;
        }
        //监听上传进度和上传结果
        mTXugcPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                TXLog.d(TAG, "onPublishProgress [" + uploadBytes + "/" + totalBytes + "]");
                if (isCancelPublish) {
                    return;
                }
                // Converts bytes to a percentage, e.g. 5,000,000 of 20,000,000 bytes gives
                // 5,000,000 * 100 / 20,000,000 = 25.
                mWorkLoadingProgress.setProgress((int) (uploadBytes * 100 / totalBytes));
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                TXLog.d(TAG, "onPublishComplete [" + result.retCode + "/" + (result.retCode == 0 ? result.videoURL : result.descMsg) + "]");
                url = result.videoURL;
                Log.d("shipin123", "result.videoURL: "+url);
                // dismissAllowingStateLoss does not throw if the activity's state has already been
                // saved; the isAdded check avoids dismissing a fragment that is not showing.
                if (mWorkLoadingProgress != null && mWorkLoadingProgress.isAdded()) {
                    mWorkLoadingProgress.dismissAllowingStateLoss();
                }
                // After a cancel the result is dropped; the stop button has already restarted
                // playback.
                if ( isCancelPublish) {
                    return;
                }
                if (result.retCode == 0) {
                    Log.d("shipin123", "esult.retCode: "+result.retCode+"----"+0);
                    updateVideoToLong(result.videoId);
                } else {
                    // Network failures are recognised by exception class names inside descMsg and
                    // get their own message; any other code shows retCode and descMsg.
                    if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                        Toast.makeText(TCVideoPublishActivity2.this, "网络连接断开，视频上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TCVideoPublishActivity2.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }
                    // Playback restarts after a failure so the user can try again from the same
                    // screen.
                    startPlay();
                }
            }
        });

        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = mVideoPath;
        //使用外部输入的标题
        param.fileName = title;
        mTXugcPublish.publishVideo(param);
    }

    //上传长视频到自己的服务器
    private void updateVideoToLong(String videoId) {
        Log.d("shipin123", "updateVideoToLong:进来了 ");
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // worksType "1" and fbsource "2" are fixed values sent with every upload from this screen.
        bean.worksType = "1";
        bean.worksId = videoId;
        if(scImg.getTag().equals("2131558785")){
            bean.cateid = "216";
        }else {
            bean.cateid = cateid;
        }
        Log.d("taggo", "updateVideoToLong上传视频接口:   "+bean.cateid);
        bean.catename = catename;
        bean.description = describe;
        bean.title = title;
        bean.fbsource ="2";
        // Any selection other than rb_public, including no selection at all, gives publicType "2".
        int radioButtonId = m_radio_group.getCheckedRadioButtonId();
        String publicType;
        if (radioButtonId == R.id.rb_public) {
            publicType = "1";
        } else {
            publicType = "2";
        }
        bean.publicType = publicType;
        // Preview mode overrides whatever the radio group gave.
        if(preview){
            bean.publicType = "20";
        }
        compositeDisposable.add(Api.getInstance().getApiService()
                .updateVideoTx(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String data) {
                        if(!preview) {
                            ToastDialog.show(TCVideoPublishActivity2.this, "上传成功");
                        }else{
                            Toast.makeText(TCVideoPublishActivity2.this,"上传成功",Toast.LENGTH_SHORT).show();
                        }

                        Log.d("shipin", "onNext: "+url);

                        //页面跳转回去

                        Intent intent = new Intent();
                        intent.putExtra("url",url);
                        intent.putExtra("vid",videoId);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }));

    }

    // 获取签名
    private void getSignature() {
        // The signature field is written only in onNext; if the request fails it keeps its
        // previous value, which publish checks for emptiness.
        LoadingDialog dialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService()
                .getSignature(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog) {
                    @Override
                    public void onNext(String sig) {
                        signature = sig;
                    }
                }));
    }

    //发布弹窗逻辑
    private void initWorkLoadingProgress() {
        // The stop listener is attached once, when the fragment is first created.
        if (mWorkLoadingProgress == null) {
            mWorkLoadingProgress = VideoWorkProgressFragment.newInstance("发布中...");
            mWorkLoadingProgress.setOnClickStopListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTXugcPublish != null) {
                        // Cancels the upload and raises the flag so the upload callbacks that
                        // follow are ignored, then closes the dialog and resumes the preview.
                        mTXugcPublish.canclePublish();
                        isCancelPublish = true;
                        mWorkLoadingProgress.setProgress(0);
                        mWorkLoadingProgress.dismiss();
                        startPlay();
                    }
                }
            });
        }
        // Reset on every call so a reused fragment does not show the last attempt's progress.
        mWorkLoadingProgress.setProgress(0);
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            // The listener is removed before stopping so no player events reach this activity
            // while stopped; startPlay reattaches it.
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both listeners held by the shared VideoDataMgr instance when this screen is
        // destroyed.
        VideoDataMgr.getInstance().setReportVideoInfoListener(null);
        VideoDataMgr.getInstance().setPublishSigListener(null);

        if (mWorkLoadingProgress != null) {
            // Drops the stop listener, whose anonymous class refers to this activity, from the
            // fragment that may outlive it.
            mWorkLoadingProgress.setOnClickStopListener(null);
        }
    }

    /**
     * Returns true only when a ConnectivityManager exists, an active network is present and
     * connected, and its state is CONNECTED; each other case returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        if (activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择的视频分类
        super.onActivityResult(requestCode, resultCode, data);
        // Only the category request (code 10) with RESULT_OK and data updates the category; a
        // cancelled pick keeps the previous one.
        if (requestCode == 10 && RESULT_OK == resultCode && null != data) {
            cateid = data.getStringExtra("tradeCode");
            catename = data.getStringExtra("tradeName");
            tvVideoCate.setText(catename);
        }
    }

    /**
     * Empty bodies satisfy ITXVodPlayListener; player events and network status are not used here.
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {

    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }


    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
