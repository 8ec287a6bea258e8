/*
 * Screen that shows the current user's space cover and replaces it with a picked image. On start,
 * initData fetches the user's data and shows its background image, or a bundled placeholder when
 * none is set. The button opens an UploadImagePopupWindow, which reports back through the
 * OnImageSelectListener callbacks once onActivityResult hands it the picker result. The chosen
 * file is then compressed, sent by fileUpload, and the returned path is saved by editStarHead, so
 * the three network steps run strictly in that order. The container overlay is shown while the
 * popup is open and hidden again on every callback path.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.StarHeadBean;
import com.quanora.dragonservicecenter.bean.StarSpaceBean;
import com.quanora.dragonservicecenter.utils.GlideApp;
import com.quanora.dragonservicecenter.utils.PermissionUtil;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;
import com.quanora.dragonservicecenter.view.UploadImagePopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SetCoverActivity extends BaseActivity implements UploadImagePopupWindow.OnImageSelectListener {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Created lazily on the first button click and reused afterwards, so the listener is only
     * registered once.
     */
    private UploadImagePopupWindow uploadImagePopupWindow;
    /**
     * Assigned in the compressor's onStart and later handed to the upload subscriber in
     * fileUpload, so the same dialog spans both compression and upload.
     */
    LoadingDialog uploadDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_cover);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }


    private void initData() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // Both spellings of the user id field are filled with the same value.
        bean.userId = SP.getUserId();
        bean.userid = SP.getUserId();
        compositeDisposable.add(Api.getInstance().getApiService().getVodListByUser(bean)
                .compose(new SimpleTransFormer<StarSpaceBean>(StarSpaceBean.class))
                .subscribeWith(new DisposableWrapper<StarSpaceBean>(loadingDialog) {
                    @Override
                    public void onNext(StarSpaceBean bean) {
                        // An empty or null backimage falls back to the bundled placeholder rather
                        // than requesting an empty URL.
                        if (!TextUtils.isEmpty(bean.backimage)) {
                            GlideApp.with(SetCoverActivity.this)
                                    .asBitmap()
                                    .fitCenter()
                                    .load(ApiConstant.getImageUrl(bean.backimage))
                                    .into(ivCover);
                        } else {
                            GlideApp.with(SetCoverActivity.this)
                                    .asBitmap()
                                    .fitCenter()
                                    .load(R.mipmap.img_space_cover)
                                    .into(ivCover);
                        }
                    }
                }));

    }

    @OnClick({R.id.iv_back, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_btn:
                // Any click after the first skips this block and shows the same popup instance
                // again.
                if (uploadImagePopupWindow == null) {
                    uploadImagePopupWindow = new UploadImagePopupWindow(this);
                    uploadImagePopupWindow.setImageSelectListener(this);
                }

                // Both storage and camera permissions must already be granted; otherwise only a
                // toast is shown and the popup stays closed.
                if (PermissionUtil.checkSDCardPermission(this)
                        && PermissionUtil.checkCameraPermission(this)) {
                    container.setVisibility(View.VISIBLE);
                    uploadImagePopupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                } else {
                    ToastDialog.show(this, "请赋予权限");
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The popup turns the picker or camera result into one of the listener callbacks below;
        // before the first button click it is null and the result is ignored.
        if (uploadImagePopupWindow != null) {
            uploadImagePopupWindow.onResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Hidden here as well as in the callbacks, so the overlay clears even when the popup
        // reports nothing.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSDCardNotFound() {
        container.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(File bitmap) {
        container.setVisibility(View.GONE);
        String targetDir = getCacheDir().getAbsolutePath();
        // Luban leaves files under 100 KB uncompressed and writes its output to the app cache
        // directory. The filter excludes GIFs and empty paths from compression.
        Luban.with(this)
                .load(bitmap)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        uploadDialog = LoadingDialog.show(SetCoverActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(File file) {
                        fileUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When compression fails, the original file is decoded with RGB_565 (two
                        // bytes per pixel), which needs less memory than the default ARGB_8888.
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        Bitmap img = BitmapFactory.decodeFile(bitmap.getPath(), options);
                        if (img != null) {
                            try {
                                // The picked file is overwritten in place with a JPEG at quality
                                // 75, so the upload below sends the re-encoded bytes. If decoding
                                // returns null, the file is left as it was.
                                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(bitmap));
                                img.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                                bos.flush();
                                bos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            img.recycle();
                        }

                        // Runs whether or not the re-encode succeeded, so a failed compression
                        // still leads to an upload.
                        fileUpload(bitmap);
                    }
                }).launch();

    }


    //文件上传
    private void fileUpload(File bitmap) {


        // The whole file becomes the body of the "file" part, named after the local file.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bitmap);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addPart(MultipartBody.Part.createFormData("file", bitmap.getName(), requestBody));
        // The user id is sent as the orgid form field.
        builder.addFormDataPart("orgid", SP.getUserId());
        builder.addFormDataPart("fileName", "");
        container.setVisibility(View.GONE);
        // The string emitted by the server is used as the image path for editStarHead.
        compositeDisposable.add(Api.getInstance().fileUpload(builder.build())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(uploadDialog) {
                    @Override
                    public void onNext(String file) {
                        editStarHead(file);
                    }
                }));


    }


    @Override
    public void cancel() {
        container.setVisibility(View.GONE);
    }

    //将上传后的图片设为封面
    private void editStarHead(String imageurl) {
        // A new dialog is shown for this second request, because the upload dialog was handed to
        // the previous subscriber.
        LoadingDialog loadingDialog = LoadingDialog.show(this, "上传中");
        RequestBean bean = new RequestBean();
        bean.imageurl = imageurl;
        // Sent as image type "2" together with the uploaded path.
        bean.imagetype = "2";
        compositeDisposable.add(Api.getInstance().getApiService().editStarHead(bean)
                .compose(new SimpleTransFormer<StarHeadBean>(StarHeadBean.class))
                .subscribeWith(new DisposableWrapper<StarHeadBean>(loadingDialog) {
                    @Override
                    public void onNext(StarHeadBean bean) {
                        Glide.with(SetCoverActivity.this)
                                .load(ApiConstant.getImageUrl(bean.imageurl))
                                .into(ivCover);
                        // Set only after the server confirms the change, so the calling screen
                        // sees RESULT_OK only for a saved cover.
                        setResult(Activity.RESULT_OK);
                    }
                }));
    }

}
