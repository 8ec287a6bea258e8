/*
 * Lets a logged-in user start a video post. Tapping the image asks the server for the user's video
 * limits, then either shows a limit dialog or offers a choice between recording and picking a
 * video from the gallery. The fetched VodLimitBean is kept in a field so that its limitTime can
 * cap both the recording and the later crop. Results come back through onActivityResult: request
 * code 1 is a gallery pick that goes on to the cropper, and request code 2 carries a "path" extra
 * that is handed to the publish screen.
 */
package com.quanora.dragonservicecenter.cdy2.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.VodLimitBean;
import com.quanora.dragonservicecenter.utils.FileUtils;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;
import com.quanora.dragonservicecenter.video.editor.TCVideoCutActivity;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity_cwlt;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity2;
import com.quanora.dragonservicecenter.view.CustomDialog;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;

public class FBSPActivity extends BaseActivity {

    @BindView(R.id.fbImg)
    ImageView fbImg;
    /**
     * Compared with 2 when the publish screen is opened; nothing in this class assigns it, so it
     * stays 0 here.
     */
    private  int publishType = 0;
    /**
     * Cached limits from the last response with a nonzero vodLimitFlag. It is null until then and
     * again after the activity is recreated, which onActivityResult handles by fetching them
     * again.
     */
    private VodLimitBean vodLimit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f_b_s_p);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.btn_next, R.id.fbImg,R.id.iv_back})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // When shouldLogin reports true, the tap ends here; for btn_next this check is the
                // only action.
                if (NetStarUtils.shouldLogin(this))
                    return;
                break;
            case R.id.fbImg:
                if (NetStarUtils.shouldLogin(this))
                    return;
                // 访问摄像头
                jumpToRecorder();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void jumpToRecorder() {
        LoadingDialog dialog = LoadingDialog.show(this);
        // The subscription goes into compositeDisposable with the activity's other requests, and
        // SimpleTransFormer maps the response to VodLimitBean.
        compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                .compose(new SimpleTransFormer<>(VodLimitBean.class))
                .subscribeWith(new DisposableWrapper<VodLimitBean>(dialog) {
                    @Override
                    public void onNext(final VodLimitBean limit) {
                        // A flag of 0 stops here: only the limit dialog with the user's and star's
                        // video and image counts is shown, and neither recording nor picking is
                        // offered.
                        if (limit.vodLimitFlag == 0) {
                            CustomDialog.showStarLimit(FBSPActivity.this, limit.userVodCount, limit.userImageCount,
                                    limit.starVodCount, limit.starImageCount);
                        } else {
                            // Stored before the choice dialog so that onActivityResult can reuse
                            // limitTime for the cropper without another request.
                            vodLimit = limit;
                            Log.d("zouyizou", "onNext: ");
                            CustomDialog.showAddVideocdy(FBSPActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 拍摄
                                    TCVideoRecordActivity_cwlt.startRecord( FBSPActivity.this, false, limit.limitTime, false);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //相册
                                    Log.d("shipin123", "onNext: 选择视频：");
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("video/*");
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    startActivityForResult(intent, 1);
                                }
                            });
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("shipin123", "onActivityResult: requestCode:"+requestCode+"---resultCode:"+resultCode);
        int path = resultCode;
        // Results other than RESULT_OK fall through with no action for either request code.
        if (path == RESULT_OK) {
            if (requestCode == 1) {
                final Uri uri = data.getData();// 视频路径
                if (uri == null) {
                    return;
                }
                // FileUtils turns the content Uri into a File, whose absolute path goes to the
                // cropper as both of its path arguments.
                File file = FileUtils.getFile(this,uri);
                Log.d("shipin123","进入视频TCVideoCutActivity");
                if (vodLimit == null) {
                    // The limits are not kept when the activity is recreated, so fetch them again.
                    final String filePath = file.getAbsolutePath();
                    compositeDisposable.add(Api.getInstance().getApiService().starVodLimit(new RequestBean())
                            .compose(new SimpleTransFormer<>(VodLimitBean.class))
                            .subscribeWith(new DisposableWrapper<VodLimitBean>(LoadingDialog.show(this)) {
                                @Override
                                public void onNext(final VodLimitBean limit) {
                                    // Same check as in jumpToRecorder: a zero flag shows the limit
                                    // dialog, and the picked file is not cropped.
                                    if (limit.vodLimitFlag == 0) {
                                        CustomDialog.showStarLimit(FBSPActivity.this, limit.userVodCount, limit.userImageCount,
                                                limit.starVodCount, limit.starImageCount);
                                    } else {
                                        vodLimit = limit;
                                        TCVideoCutActivity.startVideoCropForResult(FBSPActivity.this, filePath, filePath, limit.limitTime);
                                    }
                                }
                            }));
                    // Returns so the crop below is not started before the refetch finishes; the
                    // refetch callback starts it itself.
                    return;
                }
                TCVideoCutActivity.startVideoCropForResult(this, file.getAbsolutePath(), file.getAbsolutePath(), vodLimit.limitTime);
            } else if (requestCode == 2) {
                // Request code 2 is expected to carry the finished video's path in the "path"
                // extra.
                String path1 = data.getStringExtra("path");
                Log.d("shipin123", "onActivityResult: requestCode2路径路径："+path1);
                // The publishType == 2 comparison becomes the boolean argument, and 36 is passed
                // as given.
                TCVideoPublishActivity2.startForResult(this, path1,publishType == 2, false, 36);
            }
        }
    }
}
