/*
 * Shows a QR image built from a string the server returns for the signed-in employee, and lets the
 * user save and share it. onCreate sets the user label and starts the request; onNext turns the
 * string into a bitmap kept in a field. Tapping share runs a chain: saveImage writes the bitmap as
 * a JPEG, savePhotoToMedia adds it to the system image store, and updatePhotoMedia broadcasts a
 * scan, records the path and opens the share sheet. The share actions read that recorded path, so
 * they only have a file once the chain has finished.
 */
package com.quanora.dragonservicecenter.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.WriterException;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ZhaoshangErweimaActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * QR bitmap set by onNext; it stays null until the server answer arrives, and saveImage does
     * nothing while it is null.
     */
    private Bitmap bitmap;
    private static FileOutputStream out;
    private LoadingDialog loadingDialog;
    BottomSheetDialog shareDialog;
    /**
     * Absolute path of the gallery copy, written by updatePhotoMedia just before the share sheet
     * opens and read by each share method.
     */
    private String imagePath;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_user)
    TextView tvUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaoshang_erweima);
        ButterKnife.bind(this);
        if (SP.getEmployrleType().equals("40")) {
            tvUser.setText(SP.getEmployName() + "|部长");
        } else {
            tvUser.setText(SP.getEmployName() + "|部员");
        }
        initData();
    }

    private void initData() {
        // A WriterException from the request setup is printed and otherwise ignored, so the screen
        // stays open without an image.
        try {
            getSpreadStrting();
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void getSpreadStrting() throws WriterException {
        loadingDialog = LoadingDialog.show(this, "");
        RequestBean requestBean = new RequestBean();
        requestBean.employid = SP.getEMPLOYID();
        compositeDisposable.add(Api.getInstance().getApiService().getSpreadQR(requestBean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        // The launcher icon is decoded and passed with the server string to
                        // SpreadUtils.createQRImage, whose result is both shown and kept for
                        // saving.
                        Bitmap btitmap = BitmapFactory.decodeResource(ZhaoshangErweimaActivity.this.getResources(), R.mipmap.ic_launcher);
                        bitmap = SpreadUtils.createQRImage(ZhaoshangErweimaActivity.this, s, btitmap);
                        ivQr.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    public void saveImage(Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        // The file name is the current time in milliseconds plus .jpg, so successive saves write
        // separate files.
        String path = System.currentTimeMillis() + ".jpg";
        File appDir = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        if (!appDir.exists()) {
            // If the folder still does not exist after this, opening the stream below throws
            // FileNotFoundException, which shows the failure toast.
            appDir.mkdir();
        }
        File file = new File(appDir, path);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 100, the highest setting; the stream is flushed and closed before
            // the gallery insert reads the file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            // Returning here means no gallery copy and no share sheet for this tap.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(this, "保存失败");
            return;
        }
        // This runs only when the file was written. The gallery insert then copies the file by
        // its absolute path.
        try {
            savePhotoToMedia(BaseUtils.mContext, file, path);
        } catch (FileNotFoundException e) {
            // If the gallery insert throws, the error is only printed and the share sheet does not
            // open.
            e.printStackTrace();
        }
    }


    /**
     * 把图片插入到系统图库
     */
    public void savePhotoToMedia(Context mContext, File file, String name) throws FileNotFoundException {
        //保存图片
        String url = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), name, null);
        // insertImage returns the new entry's content URI as a string, or null on failure; on null
        // the chain stops and the share sheet stays closed.
        if (url == null) {
            return;
        }
        //更新图库
        updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(url), mContext)), mContext);
    }

    /**
     * 最后通知图库更新
     */
    private void updatePhotoMedia(File file, Context mContext) {

        Intent intent = new Intent();
        // The scan broadcast asks the media scanner to index the file so it appears in the
        // gallery.
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        mContext.sendBroadcast(intent);
        // imagePath is set before showShare, so any option pressed in the sheet shares this file.
        imagePath = file.getAbsolutePath();
        showShare();
    }

    private void showShare() {
        // The dialog is built once and reused; later taps only show it again when it is hidden.
        if (shareDialog == null) {
            initShareDialog();
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_share);
        // Each of the four options shares imagePath through its platform and then dismisses the
        // sheet; the handlers differ only in the method they call.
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
        // The QZone share also sends empty text, the app name as the site and a fixed site address
        // along with the image.
        sp.setText("");
        sp.setImagePath(imagePath);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://shop.example/");
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);

    }

    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        // Both WeChat targets set SHARE_IMAGE so the file at imagePath is sent as an image.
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
     * 通过内容提供者，传一个uri参数进来，获取共享的图片的真实的路径
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        // Reads the DATA column, which holds the file path, from the first row the content URI
        // returns.
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(idx);
        cursor.close();
        return result;
    }

    @OnClick({R.id.tv_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_share:
                // Each tap starts the save chain again, so every share writes a new file and
                // gallery entry before the sheet opens.
                saveImage(bitmap);
                break;
        }
    }
}
