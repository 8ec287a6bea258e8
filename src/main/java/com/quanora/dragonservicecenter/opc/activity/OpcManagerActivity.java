/*
 * Shows a site's name with a QR code fetched from the server, and lets the user save that QR image
 * and share it to QQ, QZone, WeChat or WeChat Moments. onCreate reads the launch extras and starts
 * the QR request. The request's result is turned into the bitmap field. A tap on share runs a
 * chain: saveImage writes the bitmap as a JPEG, savePhotoToMedia inserts it into MediaStore,
 * getRealPathFromURI resolves its file path, and updatePhotoMedia stores that path in imagePath
 * and opens the share sheet. Each share method reads imagePath, so sharing is reachable only after
 * the whole save chain succeeds.
 */
package com.quanora.dragonservicecenter.opc.activity;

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
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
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

public class OpcManagerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr)
    ImageView ivQR;

    /**
     * Site id taken from the "opcId" extra; it is passed on to OpcDataManagerActivity.
     */
    String opcId;

    private LoadingDialog loadingDialog;
    /**
     * Null until the QR request delivers a result; onClick relies on this null to ignore early
     * taps.
     */
    private Bitmap bitmap;
    /**
     * Written only in updatePhotoMedia with the path MediaStore reports, and read by all four
     * share methods.
     */
    private String imagePath;

    /**
     * Built once by initShareDialog on first use and reused for later saves.
     */
    BottomSheetDialog shareDialog;

    /**
     * The extra keys here must match the ones onCreate reads, or the title and id arrive as null.
     */
    public static void start(Context context, String opcName, String opcId) {
        Intent starter = new Intent(context, OpcManagerActivity.class);
        starter.putExtra("opcName", opcName);
        starter.putExtra("opcId", opcId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opc_manager);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String opcName = intent.getStringExtra("opcName");
        opcId = intent.getStringExtra("opcId");

        tvTitle.setText(opcName);

        // The request is issued after ButterKnife.bind, so ivQR is already bound when onNext sets
        // the image.
        getSpreadString();
    }

    @OnClick(R.id.tv_share)
    public void onClick() {
        // 二维码尚未加载成功时无可保存的图片
        if (bitmap == null) {
            return;
        }
        saveImage(bitmap);
    }

    //标题栏返回按钮
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        back();
    }

    //打开该站的数据管理
    @OnClick(R.id.tv_shower_manager)
    public void toShowerManager() {
        OpcDataManagerActivity.start(this, opcId);
    }

    //获取二维码内容并生成二维码图片
    private void getSpreadString() {
        // The dialog is handed to the DisposableWrapper below, which receives it at construction.
        loadingDialog = LoadingDialog.show(this);
        RequestBean bean = new RequestBean();
        // Adding the subscription to the inherited compositeDisposable keeps it tracked alongside
        // the activity.
        compositeDisposable.add(Api.getInstance()
                .getApiService()
                .getOpcQr(bean)
                .compose(new SimpleTransFormer<>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String s) {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        // Each result replaces the bitmap field, and that bitmap is what a later
                        // share tap saves.
                        bitmap = SpreadUtils.createQRImage(OpcManagerActivity.this, s, logoBitmap);
                        ivQR.setImageBitmap(bitmap);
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

    /**
     * 保存图片到本地并更新相册,然后弹出分享
     */
    public void saveImage(Bitmap bitmap) {
        // A millisecond timestamp gives each save its own name, such as 12345.jpg, so earlier
        // files are not overwritten.
        String fileName = System.currentTimeMillis() + ".jpg";
        // The folder sits directly under the external storage root; mkdir creates only this last
        // level.
        File myDir = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        if (!myDir.exists()) {
            myDir.mkdir();
        }
        File file = new File(myDir, fileName);

        // Try-with-resources closes the stream on every path, and quality 100 is the highest JPEG
        // setting.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                // A false result from compress becomes an IOException, so an encoding failure
                // takes the same toast-and-stop path as a write error.
                throw new IOException("JPEG encoding failed");
            }
            fos.flush();
        } catch (IOException e) {
            // Write errors are logged and stop the save before the media step.
            e.printStackTrace();
            ToastDialog.show(this, "保存图片失败");
            // Returning here keeps a failed or partial file out of MediaStore and prevents the
            // share sheet from opening.
            return;
        }

        try {
            // The insert uses BaseUtils.mContext for its content resolver rather than this
            // activity. A FileNotFoundException is only printed, with no toast and no share sheet.
            savePhotoToMedia(BaseUtils.mContext, file, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void savePhotoToMedia(Context context, File path, String fileName) throws FileNotFoundException {
        // insertImage adds the file to the gallery and returns a content URI string. A null result
        // ends the flow silently.
        String uriString = MediaStore.Images.Media.insertImage(context.getContentResolver(), path.getAbsolutePath(), fileName, null);
        if (uriString == null) {
            return;
        }
        // The content URI is mapped back to a filesystem path so the scanner broadcast can use a
        // file URI.
        File jpgFile = new File(getRealPathFromURI(Uri.parse(uriString), context));
        updatePhotoMedia(jpgFile, context);
    }

    private static String getRealPathFromURI(Uri contentUri, Context context) {
        // Only the DATA column is requested; it holds the stored file's path.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Reads the first row; a URI for a single image is expected to match one row.
        cursor.moveToFirst();
        String res = cursor.getString(column_index);
        cursor.close();
        return res;
    }

    private void updatePhotoMedia(File file, Context context) {

        Intent intent = new Intent();
        // The broadcast asks the media scanner to index the file, so it shows up in gallery apps.
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        // The path is stored before showShare, because every share button reads imagePath when it
        // is tapped.
        imagePath = file.getAbsolutePath();
        showShare();
    }


    private void showShare() {
        if (shareDialog == null)
            initShareDialog();
        // The isShowing check stops a second save from showing the sheet twice.
        if (!shareDialog.isShowing())
            shareDialog.show();
    }

    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_share);

        // Each of the four buttons starts its share and then dismisses the sheet.
        shareDialog.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQQ();
                shareDialog.dismiss();
            }
        });

        shareDialog.findViewById(R.id.qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareQZONE();
                shareDialog.dismiss();
            }
        });

        shareDialog.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChat();
                shareDialog.dismiss();
            }
        });

        shareDialog.findViewById(R.id.wechat_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareWeChatMoments();
                shareDialog.dismiss();
            }
        });
    }

    /**
     * 分享到QQ
     */
    private void showShareQQ() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // QQ receives only the local image path.
        sp.setImagePath(imagePath);

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }

    /**
     * 分享到QQ空间图片
     */
    private void showShareQZONE() {
        String share = "";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(share);
        sp.setImagePath(imagePath);
        // QZone is also given the app name as the site, plus a site URL.
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://site.example/");

        Platform share2QZone = ShareSDK.getPlatform(QZone.NAME);
        share2QZone.share(sp);
    }

    /**
     * 分享微信好友/微信收藏
     */
    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        // 分享类型为图片
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform shareWx = ShareSDK.getPlatform(Wechat.NAME);
        shareWx.share(sp);
    }

    //分享微信朋友圈
    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        // Like plain WeChat, Moments is sent the image as an image share rather than as a link.
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform shareWxMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        shareWxMoments.share(sp);
    }

    private void back() {
        // Closing the activity is the whole back action; nothing is saved first.
        finish();
    }
}
