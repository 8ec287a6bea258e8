/*
 * Lets a user pick a video from the device, trim it to a time limit, fill in its details on a
 * publish screen and then confirm the upload to the server. Control runs from btn_next2 through a
 * login check and a limit request to the system picker (request 1), then to the cutter with the
 * returned limitTime, then to the publish screen (request 36) after a result with request code 2
 * brings back the clip path. Each step is driven by onActivityResult, and the fields it fills
 * (path, workId, cbId, fee, title, description) are shared state read by fbBtn and
 * updateVideoToLong.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quanora.dragonservicecenter.utils.GlideUtils;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_TF;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;

public class ZXSCActivity extends BaseActivity {
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;

    private String cbId ="";
    private String fee;
    /**
     * Both cbid and cbId start from the same "cbid" extra; cbid stays as launched and is forwarded
     * to the publish screen, while cbId is overwritten by the request 36 result and sent with the
     * upload.
     */
    private String cbid ="";
    private VodLimitBean vodLimit;
    private String workId = "";
    private String title = "";
    private String description = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The limits are not kept when the activity is recreated, so limitTime is restored here.
        if (savedInstanceState != null && savedInstanceState.containsKey("limitTime")) {
            vodLimit = new VodLimitBean();
            vodLimit.limitTime = savedInstanceState.getInt("limitTime");
        }
        setContentView(R.layout.activity_zxsc);
        ButterKnife.bind(this);
        Log.d("daomeidao", "onCreate: ");
        cbid = getIntent().getStringExtra("cbid");
        fee = getIntent().getStringExtra("fee");
        cbId = getIntent().getStringExtra("cbid");
        Log.d("daomeidao", "onCreate:fee: " + fee);
        // Shows the fee from the launching intent with a per-use suffix; the label is rewritten
        // with the same suffix when request 36 returns a new fee.
        tv_fee.setText(fee + "元/次 ");
    }


    // 2 marks a private upload
    private int privacyMode = 0;
    private String path="";

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.btn_next2, R.id.btn_cancel2, R.id.fbBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel2:
                // Clearing path puts the placeholder image back and locks fbBtn again, even though
                // workId keeps its old value, because the publish check needs both fields
                // non-empty.
                if (path!=null&&!path.equals("")){
                    Log.d("shipin123", "onViewshipin123shipin123Clicked: ");
                    GlideUtils.loadImageViewSimple(this, R.mipmap.bj,iv_business_license);
                    path="";
                }
                break;
            case R.id.btn_next2: {
                // When shouldLogin returns true the click ends here, so no limit request is sent
                // and no picker is opened.
                if (NetStarUtils.shouldLogin(this)) {
                    return;
                }
                jumpToRecorder();
            }
            break;
            case R.id.fbBtn: //发表
                // Publishing is only allowed once request 2 has stored a non-empty path and
                // request 36 has returned a workId for it.
                if (path!=null&&!path.equals("")&&workId!=null&&!workId.equals("")){
                    updateVideoToLong();
                }else {
                    ToastDialog.show(this,"请上传视频");
                }
                break;
            default:
                break;
        }
    }

    private void jumpToRecorder() {
        // The loading dialog is handed to the wrapper together with the subscription, which is
        // added to compositeDisposable.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean params = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(params)
                .compose(new SimpleTransFormer<>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(loadingDialog) {

                    @Override
                    public void onNext(VodLimitBean result) {
                        // A flag of 0 only shows the limit dialog with the user and star counts;
                        // any other value keeps the result, whose limitTime is later passed to the
                        // cutter, and opens the picker.
                        if (result.vodLimitFlag == 0) {
                            CustomDialog.showStarLimit(ZXSCActivity.this, result.userVodCount, result.userImageCount, result.starVodCount, result.starImageCount);
                        } else {
                            vodLimit = result;

                            Log.d("zouyizou", "onNext: ");
                            Log.d("shipin123", "onNext: 选择视频：");
                            // ACTION_GET_CONTENT with a video MIME type and CATEGORY_OPENABLE asks
                            // for a video that can be opened as a stream, and request code 1
                            // routes the answer to the first branch of onActivityResult.
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");//限制为视频类型
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            startActivityForResult(intent, 1);

                        }
                    }
                }));


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picker result can reach a recreated activity, and the request 1 branch reads
        // vodLimit.limitTime, so the value is stored whenever limits have been loaded.
        if (vodLimit != null) {
            outState.putInt("limitTime", vodLimit.limitTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("shipin123", "onActivityResult: requestCode:" + requestCode + "---resultCode:" + resultCode);
        // isPrivate is true only when privacyMode is 2, and it is forwarded to the publish screen
        // as the "isPrivate" extra.
        boolean isPrivate =  privacyMode == 2;

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // A picker result without a URI is ignored, so the cutter is never started for it.
            if (uri == null) return;
            File newFile = FileUtils.getFile(this, uri);
            Log.d("shipin123", "进入视频TCVideoCutActivity");
            // The same absolute path is passed as both path arguments, and limitTime from the
            // stored limits is passed as the last argument.
            TCVideoCutActivity.startVideoCropForResult(this, newFile.getAbsolutePath(),newFile.getAbsolutePath(), vodLimit.limitTime);

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Setting path here, together with the workId from request 36, is what unlocks fbBtn.
            path = data.getStringExtra("path");
            // A new clip makes any earlier workId stale, so it is cleared until request 36 returns
            // one, which keeps fbBtn locked in the meantime.
            workId = "";
            Glide.with(this).load(Uri.fromFile(new File(path))).into(iv_business_license);
            // CENTER_CROP fills the preview box with the loaded frame, cropping the edges instead
            // of letting it letterbox.
            iv_business_license.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Log.d("shipin123", "onActivityResult: requestCode2路径路径：" + path);
            Intent intent = new Intent(this, TCVideoPublishActivity_TF.class);
            intent.putExtra("cbid", cbid);
            intent.putExtra("fee", fee);
            intent.putExtra("key_video_editer_path", path);
            intent.putExtra("isPrivate", isPrivate);
            intent.putExtra("preview", false);

            startActivityForResult(intent,36);
        }else if(requestCode == 36 && resultCode == Activity.RESULT_OK){
            // The publish screen returns cbId, fee, workId, title and description; all of them
            // replace the current values and are sent later by updateVideoToLong.
            cbId = data.getStringExtra("cbId");
            fee = data.getStringExtra("fee");
            workId = data.getStringExtra("workId");
            title = data.getStringExtra("title");
            description = data.getStringExtra("description");
            tv_fee.setText(fee + "元/次 ");
            Log.d("daomeidao", "requestCode == 36:fee: " + fee);
            Log.d("shipin", "updateVideoToLong:cbId:" + cbId+"--workId--:"+workId+"--title--:"+title+"--description--:"+description);
        }
    }

    private void updateVideoToLong() {
        Log.d("shipin", "updateVideoToLong:cbId:" + cbId+"--workId--:"+workId+"--title--:"+title+"--description--:"+description);
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        bean.cbId = cbId;
        bean.workId = workId;
        // worksType, publicType and playscope are fixed string codes sent with every upload,
        // whatever the privacy setting was.
        bean.worksType = "1";
        bean.publicType = "3";
        bean.title = title;
        bean.description = description;
        bean.playscope = "2";
        compositeDisposable.add(Api.getInstance().getApiService().appUploadComplet(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {

                    @Override
                    public void onNext(String result) {
                        ToastDialog.show(ZXSCActivity.this, "视频发布成功");
                        // RESULT_OK lets the screen that started this one see that the video was
                        // published before the activity closes.
                        ZXSCActivity.this.setResult(RESULT_OK);
                        ZXSCActivity.this.finish();
                    }
                }));
    }
}
