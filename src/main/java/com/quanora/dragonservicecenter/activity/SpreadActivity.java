/*
 * Fetches a promotion string from the server with the stored online sign and renders it as a QR
 * code that also takes the launcher icon. Saving writes a JPEG to external storage, copies it into
 * MediaStore and broadcasts a media scan. It then stores the MediaStore file path in imagePath and
 * opens a bottom-sheet share dialog. The four share actions all read imagePath, so they have an
 * image only after a save. A failed fetch may clear the session and go to login, or open
 * SetAlipayActivity, whose OK result fetches the QR code again.
 */
package com.quanora.dragonservicecenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *  推广
 */
public class SpreadActivity extends BaseActivity  {

    private Unbinder unbinder;
    @BindView(R.id.erweima)
    ImageView ivPread;
    @BindView(R.id.save)
    TextView tvSave;
    /**
     * QR bitmap from the last successful fetch. It stays null until a response arrives, which is
     * why the save button checks it.
     */
    private Bitmap bitmap;
    private LoadingDialog loadingDialog;
    private static FileOutputStream out;
    /**
     * File path read back from MediaStore after a save. Every share method passes it as the image,
     * and it is null before the first save.
     */
    private String imagePath;
    /**
     * Built on the first showShare call and reused after that.
     */
    BottomSheetDialog shareDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread);
        unbinder=ButterKnife.bind(this);
        // Starts the asynchronous fetch and wires the save button, which may be tapped before the
        // fetch ends.
        initData();

    }

    @OnClick({R.id.tv_back})
    public  void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    protected void initData() {

        getSpreadStrting();
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fetch may still be running or may have failed, so bitmap can be null here.
                if(bitmap!=null) {
                    saveImage(bitmap);
                }else{
                    ToastDialog.show(SpreadActivity.this, "二维码图片为空");
                }
            }
        });
    }
    private void getSpreadStrting(){
        // The dialog is handed to DisposableWrapper along with the request subscription.
        loadingDialog = LoadingDialog.show(this, "");
        compositeDisposable.add(Api.getInstance().getApiService().getSpread(SP.getOnlingeSign())
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String response) {

                        // The launcher icon is decoded again on each response and passed with the
                        // response text to SpreadUtils.createQRImage.
                        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                     //创建二维码图片
                        bitmap= SpreadUtils.createQRImage(SpreadActivity.this,response,mBitmap);
                        ivPread.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A ResponseError with code "00" shows nothing. Code "02" wipes the online
                        // sign and all preferences, then goes to login. Any other code shows the
                        // server message if it is non-empty. If that message contains the keyword
                        // checked below, SetAlipayActivity opens with request code 9. Any other
                        // Throwable shows a generic network message.
                        if(e instanceof ResponseError) {
                            ResponseError responseError = (ResponseError) e;
                            if(!"00".equals(responseError.getErrorCode())){
                                if ("02".equals(responseError.getErrorCode())){
                                    //清空用户sp数据
                                    SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "");
                                    Log.d("OpenInstall", "clearPreference: sp");
                                    SharedPreferencesUtil.getInstance().clearPreference();
                                    AppManager.getAppManager().toLoginActivity();
                                    ToastDialog.show(SpreadActivity.this, "请重新登录");
                                }
                                else {
                                    String msg = responseError.getMessage();
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastDialog.show(SpreadActivity.this, msg);

                                        if (msg.contains("支付宝")){
                                            startActivityForResult(new Intent(SpreadActivity.this, SetAlipayActivity.class),9);
                                        }
                                    }
                                }
                            }
                        }else{
                            ToastDialog.show(SpreadActivity.this, "网络错误，请重试");
                        }
                        // super.onError is not called, so the wrapper's onFinish is invoked
                        // directly to end the request.
                        super.onFinish();
                    }
                }));
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to <external
     * storage>/myQrcode/<currentTimeMillis>.jpg, then copies it into MediaStore. Write errors are
     * printed and shown to the user, and the MediaStore step is skipped.
     */
    public  void saveImage(Bitmap bitmap) {

        // The millisecond timestamp gives a new name on each save, for example 12345 ms gives
        // "12345.jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        // The folder is created only when absent, and saves after that reuse it.
        if (!file.exists()) {
            file.mkdir();
        }
        //获得要保存到那个文件夹
        File file1 = new File(file,fileName);
        // On an IOException the method returns before the MediaStore step, as the doc comment
        // says.
        try {
            //获取文件输出流
            FileOutputStream outputStream=new FileOutputStream(file1);
            //压缩图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            //关闭输出流
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(SpreadActivity.this, "保存失败");
            return;
        }
        try {
            // The application context from BaseUtils is used here rather than the activity. A
            // FileNotFoundException is only printed, with no message to the user.
            savePhotoToMedia(BaseUtils.mContext, file1, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    /**
     * Inserts the saved file into the system gallery and, on success, resolves the new entry back
     * to a file path to scan and share.
     */
    public  void savePhotoToMedia(final Context context, final File photo, String name)
            throws FileNotFoundException
    {
        //把文件插入到系统图库
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                photo.getAbsolutePath(), name, null);
        if (url == null) {
            ToastDialog.show(SpreadActivity.this, "保存失败");
            return;
        }
        //保存图片后发送广播通知更新数据库
        updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(url), context)), context);


    }

    /**
     * Every successful save ends here, so each save opens the share sheet with the newly stored
     * path.
     */
    private void updatePhotoMedia(File photo, Context context)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(photo));
        context.sendBroadcast(intent);
        imagePath = photo.getAbsolutePath();
        // imagePath is set before showShare so that the share buttons use this save's image.
        showShare();
    }


    private void showShare(){
        // Lazy creation means the dialog is built once. A dialog that is already visible is not
        // shown again.
        if (shareDialog==null){
            initShareDialog();
        }
        if (!shareDialog.isShowing()){
            shareDialog.show();
        }
    }
    /**
     * Each of the four options shares imagePath on its platform and then dismisses the sheet.
     */
    private void initShareDialog(){
        shareDialog = new BottomSheetDialog(this);
        shareDialog.setContentView(R.layout.dialog_share);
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


    /**
     * QQ gets only the image path.
     */
    private void showShareQQ(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(sp);
    }
    /**
     * QZone also gets empty text, the app name as the site and a fixed site URL.
     */
    private void showShareQZONE(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("");
        sp.setImagePath(imagePath);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://share-site.example/");
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);

        qzone.share(sp);
    }
    private void showShareWeChat(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        // The WeChat targets set SHARE_IMAGE explicitly so that the share is sent as an image.
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wcs = ShareSDK.getPlatform(Wechat.NAME);
        wcs.share(sp);
    }
    private void showShareWeChatMoments(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wc = ShareSDK.getPlatform(WechatMoments.NAME);
        wc.share(sp);
    }
    /**
     * Queries only the DATA column for the URI's row, moves to the first row, reads the path and
     * closes the cursor.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String rell = cursor.getString(column_index);
        cursor.close();
        return rell;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SetAlipayActivity launch (request code 9) returning RESULT_OK fetches the QR
        // code again. All other results are ignored.
        if (Activity.RESULT_OK == resultCode&&9==requestCode){
            getSpreadStrting();
        }
    }
}
