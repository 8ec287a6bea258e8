/*
 * Fetches a QR payload string from the server and renders it as a QR bitmap, built by SpreadUtils
 * from the string and the app's launcher icon, into an ImageView. Tapping the share control writes
 * that bitmap as a JPEG under external storage and inserts it into the system media store. It then
 * asks the media scanner to index the media-store copy and opens a bottom sheet that shares that
 * copy through ShareSDK to QQ, QZone, WeChat or WeChat Moments. Two fields carry state between the
 * steps: the bitmap field is set only by a successful request, and imagePath is set only after the
 * media-store insert returns a URI.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.ApiConstant;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 我的二维码
 */
public class QrFragment extends BaseFragment {
    @BindView(R.id.iv_qr)
    ImageView ivQR;
    private LoadingDialog loadingDialog;
    /**
     * Last QR image built in onNext; onClick reads it, so nothing can be saved before the first
     * successful response.
     */
    private Bitmap bitmap;

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    protected Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls lazyLoadData directly, so the QR request starts as soon as the view exists.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        getSpreadString();
    }

    /**
     * 生成二维码
     */
    private void getSpreadString() {
        // Kept in a field so the same dialog can be handed to the subscriber below.
        loadingDialog = LoadingDialog.show(getContext());
        RequestBean bean = new RequestBean();
        bean.orgtype = ApiConstant.orgtype;
        // Only for org type "0" is the user id taken from the hosting activity's "goodsorgid"
        // intent extra; other org types send the request without a userid.
        if ("0".equals(ApiConstant.orgtype)) {
            bean.userid = getActivity().getIntent().getStringExtra("goodsorgid");
        }
        // The subscription is added to the inherited compositeDisposable, and the response is
        // converted to a plain String before reaching onNext.
        compositeDisposable.add(Api.getInstance().getApiService().getUserQrcode4Tgorg(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {

                    @Override
                    public void onNext(String code) {
                        // This local shadows the field: the decoded launcher icon is only an input
                        // to createQRImage, and the finished QR image is stored in the field
                        // through QrFragment.this.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        QrFragment.this.bitmap = SpreadUtils.createQRImage(getContext(), code, bitmap);
                        ivQR.setImageBitmap(QrFragment.this.bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }));
    }

    @OnClick(R.id.tv_share)
    public void onClick() {
        // Saves the bitmap kept by the last successful QR request. Until onNext has run, the field
        // is still unset and the tap does nothing.
        if (bitmap != null) {
            saveImage(bitmap);
        }
    }

    /**
     * 保存图片
     *
     * @param bitmap
     */
    public void saveImage(Bitmap bitmap) {
        // The name is the current time in milliseconds, so repeated saves create new files rather
        // than overwriting, unless two land in the same millisecond.
        String imageName = System.currentTimeMillis() + ".jpg";
        File sdCard = Environment.getExternalStorageDirectory();
        File appDirectory = new File(sdCard, "myQrcode");
        // mkdir creates only this last directory level and its result is not checked; if it fails,
        // opening the stream below throws FileNotFoundException and the failure toast is shown.
        if (!appDirectory.exists()) {
            appDirectory.mkdir();
        }
        File file = new File(appDirectory, imageName);
        // try-with-resources closes the stream on both success and failure; quality 100 is the
        // highest JPEG quality.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            // Either write failure shows the same toast and returns before the media store is
            // touched, so no share dialog appears.
            e.printStackTrace();
            ToastDialog.show(getActivity(), "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(getActivity(), "保存失败");
            return;
        }
        // A failure in the media-store step is only logged; unlike the write failures above, the
        // user sees no toast.
        try {
            savePhotoToMedia(BaseUtils.mContext, file, imageName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存到媒体库
     *
     * @param context
     * @param photo
     * @throws FileNotFoundException
     */
    public void savePhotoToMedia(Context context, File photo, String imageName) throws FileNotFoundException {

        // 将图片插入到系统相册，返回的是该图片的内容 URI
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), photo.getAbsolutePath(), imageName, null);
        // insertImage returns null when the insert fails; the method then stops, so no scan runs,
        // no dialog opens and imagePath keeps its previous value.
        if (url == null) {
            return;
        }
        // 获取插入到相册中的图片路径，然后获取这个图片来通知系统更新
        File realPhoto = new File(getRealPathFromURI(Uri.parse(url),
                context));
        // The path resolved from the content URI, not the file in myQrcode, is the one scanned and
        // later shared.
        updatePhotoMedia(realPhoto, context);
    }

    /**
     * 通知系统更新相册，并调出分享界面
     *
     * @param realPhoto
     * @param context
     */
    private void updatePhotoMedia(File realPhoto, Context context) {
        Intent intent1 = new Intent();
        intent1.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent1.setData(Uri.fromFile(realPhoto));
        context.sendBroadcast(intent1);
        // imagePath must be set before showShare, because the dialog's buttons read it only when
        // tapped.
        imagePath = realPhoto.getAbsolutePath();
        showShare();
    }

    /**
     * Absolute path of the media-store copy from the latest successful save; null until then.
     */
    private String imagePath;
    /**
     * Built lazily on the first share and reused afterwards.
     */
    BottomSheetDialog shareDialog;

    private void showShare() {
        // The dialog is created only on first use; the isShowing check skips calling show again
        // while it is already visible.
        if (shareDialog == null)
            initShareDialog();
        if (!shareDialog.isShowing())
            shareDialog.show();
    }

    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(getContext());
        shareDialog.setContentView(R.layout.dialog_share);
        // Views are looked up on the dialog after setContentView; each listener shares first and
        // then dismisses the sheet.
        shareDialog.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });
        shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
    }

    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // QZone gets an empty text, the app name as the site name and a fixed site URL, in
        // addition to the image path.
        sp.setText("");
        sp.setImagePath(imagePath);//确保SDcard下面存在此张图片
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://qrshare.example/");
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        // Both WeChat targets set SHARE_IMAGE explicitly, while QQ is given only the image path.
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(sp);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        moments.share(sp);
    }

    /**
     * Queries the DATA column for the content URI, reads it from the first row and closes the
     * cursor before returning the path.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj,
                null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        final String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

    @Override
    public void onDestroyView() {
        // Bindings are released before super.onDestroyView; the null check covers a view that was
        // never bound.
        if (mUnbinder != null)
            mUnbinder.unbind();
        super.onDestroyView();
    }
}
