/*
 * Runs a screen that gets a video from the user and publishes it with a fee shown from the
 * launching intent. Tapping the image first checks login, then asks the server for video limits,
 * and then offers recording or picking a file. A picked file goes to the cutter under request 1. A
 * result under request 2 or 6 gives a final path, shows it as a thumbnail and opens the publish
 * screen under request 36. That result supplies the work id and text, which the publish button
 * sends in an upload-complete request before the screen closes with RESULT_OK.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity_tf;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_TF;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;

public class TFSCActivity extends BaseActivity {
    /**
     * Both cbId and cbid start from the "cbid" extra. cbid is only forwarded to the publish
     * screen, while cbId can be replaced by the request 36 result and is what the upload sends.
     */
    private String cbId = "";
    private String cbid = "";
    private String workId = "";
    private String title = "";
    private String description = "";
    private String path = "";
    /**
     * Set only when the server allows uploads, or rebuilt in onCreate with just limitTime; its
     * limitTime caps recording and cutting.
     */
    private VodLimitBean vodLimit;
    private String fee;
    /**
     * Nothing in this class assigns it, so the publish screen always receives isPrivate as false.
     */
    private int privacyType = 0;

    @BindView(R.id.tv_fee)  TextView tv_fee;
    @BindView(R.id.iv_business_license) ImageView iv_business_license;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The limits are not kept when the activity is recreated, so limitTime is restored here.
        if (savedInstanceState != null && savedInstanceState.containsKey("limitTime")) {
            // The rebuilt bean carries only limitTime, and its other fields stay at their
            // defaults.
            vodLimit = new VodLimitBean();
            vodLimit.limitTime = savedInstanceState.getInt("limitTime");
        }
        setContentView(R.layout.activity_tfsc);
        ButterKnife.bind(this);
        cbid = getIntent().getStringExtra("cbid");
        fee = getIntent().getStringExtra("fee");
        cbId = getIntent().getStringExtra("cbid");
        // The fee from the intent is shown with a unit suffix; a request 36 result refreshes the
        // same label later.
        tv_fee.setText(fee + "元/次 ");
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_business_license, R.id.iv_back, R.id.fbBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_license:
                // When shouldLogin returns true, the flow stops before any limit request or
                // dialog.
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                jumpToRecorder();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fbBtn:
                // A path is set only by a result for request 2 or 6, and workId only by request 36.
                // Until both are set, publishing just shows the toast.
                if (path == null || path.equals("") || workId == null || workId.equals("")) {
                    Toast.makeText(this, "请上传视频！", Toast.LENGTH_SHORT).show();
                } else {
                    updateVideoToLong();
                }
                break;
        }
    }


    //跳转到录制
    private void jumpToRecorder() {
        LoadingDialog d = LoadingDialog.show(this);
        // The loading dialog is handed to the wrapper, and the subscription goes into
        // compositeDisposable, which holds the activity's requests.
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean()).compose(new SimpleTransFormer<>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(d) {
                    @Override
                    public void onNext(VodLimitBean vodLimitBean) {
                        // A flag of 0 only shows the four counts from the server; vodLimit keeps
                        // its previous value and no capture options are offered.
                        if (vodLimitBean.vodLimitFlag == 0) {
                            CustomDialog.showStarLimit(TFSCActivity.this, vodLimitBean.userVodCount, vodLimitBean.userImageCount, vodLimitBean.starVodCount, vodLimitBean.starImageCount);
                        } else {
                            // Kept so that a later request 1 result and onSaveInstanceState can
                            // read limitTime.
                            vodLimit = vodLimitBean;
                            Log.d("zouyizou", "onNext: ");
                            CustomDialog.showAddVideocdy(TFSCActivity.this, new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            //跳转到拍摄页面拍摄视频
                                            TCVideoRecordActivity_tf.startRecord(TFSCActivity.this, false, vodLimitBean.limitTime, false);
                                        }
                                    }, new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            //打开文件选择器
                                            Log.d("shipin123", "onNext: 选择视频：");
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("video/*");
                                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                                            // The chosen video returns through onActivityResult
                                            // under request code 1.
                                            startActivityForResult(intent, 1);


                                        }
                                    });
                        }
                    }
                }));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (vodLimit != null) {
            outState.putInt("limitTime", vodLimit.limitTime);
        }
    }

    //视频选择、录制与发布回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("shipin123", "onActivityResult: requestCode:" + requestCode + "---resultCode:" + resultCode);
        // Results other than RESULT_OK are ignored, so cancelling any step leaves path, workId and
        // the thumbnail as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                // The content Uri is turned into a File so its absolute path can serve as both the
                // cutter's source and its output path.
                final File file = FileUtils.getFile(this, uri);
                String videoPath = file.getAbsolutePath();
                Log.d("shipin123", "进入视频TCVideoCutActivity");
                //跳转视频裁剪
                TCVideoCutActivity.startVideoCropForResult(TFSCActivity.this, videoPath, videoPath, vodLimit.limitTime);
            } else if (requestCode == 2) {
                path = data.getStringExtra("path");
                // The old workId is cleared so a new video cannot be published with the previous
                // id until request 36 returns.
                workId = "";
                Glide.with(TFSCActivity.this).load(Uri.fromFile(new File(path))).into(iv_business_license);
                iv_business_license.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + path);
                //跳转到视频发布页面
                Intent vidoePublish = new Intent(TFSCActivity.this, TCVideoPublishActivity_TF.class);
                vidoePublish.putExtra("cbid", cbid);
                vidoePublish.putExtra("fee", fee);
                vidoePublish.putExtra("key_video_editer_path", path);
                vidoePublish.putExtra("isPrivate", privacyType == 2);
                vidoePublish.putExtra("preview", false);
                // The publish screen gets the final path and the current fee and cbid, and its
                // result arrives under request 36.
                startActivityForResult(vidoePublish, 36);

            } else if (requestCode == 6) {
                // Same handling as request 2: store the path, clear workId, show the thumbnail and
                // open the publish screen.
                path = data.getStringExtra("path");
                workId = "";
                Glide.with(TFSCActivity.this).load(Uri.fromFile(new File(path))).into(iv_business_license);
                iv_business_license.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Log.d("shipin123", "onActivityResult: requestCode6 路径路径：" + path);
                //跳转到视频发布页面
                Intent vidoePublish = new Intent(TFSCActivity.this, TCVideoPublishActivity_TF.class);
                vidoePublish.putExtra("cbid", cbid);
                vidoePublish.putExtra("fee", fee);
                vidoePublish.putExtra("key_video_editer_path", path);
                vidoePublish.putExtra("isPrivate", privacyType == 2);
                vidoePublish.putExtra("preview", false);
                startActivityForResult(vidoePublish, 36);
            } else if (requestCode == 36) {
                // The key read here is "cbId", not the "cbid" extra from onCreate. These values
                // replace the ones updateVideoToLong sends.
                cbId = data.getStringExtra("cbId");
                fee = data.getStringExtra("fee");
                workId = data.getStringExtra("workId");
                title = data.getStringExtra("title");
                description = data.getStringExtra("description");
                tv_fee.setText(fee + "元/次 ");
                Log.d("shipin", "updateVideoToLong:cbId:" + cbId + "--workId--:" + workId + "--title--:" + title + "--description--:" + description);

            }
        }
    }

    /**
     * Builds the upload-complete request from the values stored by the request 36 result. The
     * fixed worksType, publicType and playscope strings go with them. Success is the only path
     * that closes this screen.
     */
    private void updateVideoToLong() {
        Log.d("shipin", "updateVideoToLong:cbId:" + cbId + "--workId--:" + workId + "--title--:" + title + "--description--:" + description);

        LoadingDialog d = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        requestBean.cbId = cbId;
        requestBean.workId = workId;
        // These three fixed codes are sent with every publish from this screen, regardless of
        // privacyType.
        requestBean.worksType = "1";
        requestBean.publicType = "3";
        requestBean.title = title;
        requestBean.description = description;
        requestBean.playscope = "2";
        compositeDisposable.add(Api.getInstance().getApiService().appUploadComplet(requestBean).compose(new SimpleTransFormer<>(String.class)).subscribeWith(new DisposableWrapper<String>(d) {

            @Override
            public void onError(Throwable e) {
                // After the wrapper's own error handling, the screen stays open with path and
                // workId kept, so the publish button can be pressed again.
                super.onError(e);
                Log.d("updateVideoToLong", "onError: " + e);

            }

            @Override
            public void onNext(String s) {
                ToastDialog.show(TFSCActivity.this, "视频发布成功");
                // RESULT_OK tells the launching screen that the video was published before this
                // one finishes.
                setResult(RESULT_OK);
                finish();
            }

        }));

    }
}
