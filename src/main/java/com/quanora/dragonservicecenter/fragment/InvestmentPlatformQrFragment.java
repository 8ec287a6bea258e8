/*
 * Shows a QR code for the logged-in user and lets them save and share it. Once the view exists,
 * the user id is sent to the API, and the returned string is drawn as a QR bitmap with the
 * launcher icon as its logo. Tapping share writes that bitmap as a JPEG under external storage and
 * inserts it into the MediaStore. It then resolves the new entry back to a file path, asks the
 * media scanner to scan it, and opens a bottom-sheet share dialog. Sharing needs two fields set in
 * order: bitmap, filled by the request, and imagePath, filled just before the dialog opens.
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

//投资平台推广
public class InvestmentPlatformQrFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView so the bound views are dropped with the
     * view.
     */
    protected Unbinder mUnbinder;
    @BindView(R.id.iv_qr)
    ImageView ivQR;
    /**
     * Null until the QR request's onNext has run; the share button does nothing while it is null.
     */
    private Bitmap bitmap;
    /**
     * Shown when the QR request starts and handed to the DisposableWrapper that observes it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Absolute path of the scanned image, set in updatePhotoMedia just before showShare; every
     * share method reads it.
     */
    private String imagePath;
    /**
     * Created lazily on the first share and reused after that, so its listeners are attached only
     * once.
     */
    BottomSheetDialog shareDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_qr, container, false);
        // Binding must follow inflation so that ivQR refers to the iv_qr view in this layout.
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //创建视图完成后加载数据
        lazyLoadData();
    }

    /**
     * Sets the inherited lazyLoadOnlyOnce flag and starts the QR request directly from
     * onViewCreated.
     */
    @Override
    protected void lazyLoadData() {
        lazyLoadOnlyOnce = true;
        getSpreadString();
    }

    @OnClick(R.id.tv_share)
    public void onClick() {
        // A tap before the request has delivered a bitmap is ignored.
        if (bitmap != null) {
            saveImage(bitmap);
        }
    }

    private void getSpreadString() {
        loadingDialog = LoadingDialog.show(getContext(), "");
        RequestBean data = new RequestBean();
        // The request carries only the stored user id, as employid.
        data.employid = SP.getUserId();
        // The subscription is added to the inherited compositeDisposable; SimpleTransFormer turns
        // the response into a String.
        compositeDisposable.add(Api.getInstance().getApiService().getUserQrcode4Zsorg(data)
                .compose(new SimpleTransFormer<>(String.class)
                ).subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                    @Override
                    public void onNext(String qrString) {
                        // The launcher icon is decoded on each response and drawn as the logo
                        // inside the QR code.
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);//logo图标
                        // Storing the bitmap in the field is what enables the share button.
                        bitmap = SpreadUtils.createQRImage(getContext(),qrString, icon);
                        ivQR.setImageBitmap(bitmap);
                    }

                    // Only delegates to the wrapper; it adds no handling of its own.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // Errors are left entirely to the wrapper, so bitmap stays null and sharing
                    // stays disabled.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /***
     * 将图片的bitmap保存为文件，然后通知媒体中心更新相册库
     * @param mbitmap
     */
    public void saveImage(Bitmap mbitmap) {
        File filePic;
        // The name is the current millisecond count, so a tap at 12345 ms writes 12345.jpg; two
        // taps in the same millisecond target the same file.
        String photoName = System.currentTimeMillis() + ".jpg";
        File path = new File(Environment.getExternalStorageDirectory(), "myQrcode");
        // Creates the myQrcode folder on first use; only one directory level is created.
        if (!path.exists()) {
            path.mkdir();
        }
        filePic = new File(path, photoName);

        // Writes at JPEG quality 100; try-with-resources closes the stream even if compress or
        // flush throws.
        try (FileOutputStream fos = new FileOutputStream(filePic)) {
            mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(getActivity(), "保存失败");
            return;
        }


        // A FileNotFoundException here is only printed, and the share dialog is not opened.
        try {
            savePhotoToMedia(BaseUtils.mContext, filePic, photoName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /***
     * 将图片的文件插入到媒体中心，并通知媒体库更新
     * @param ctx
     * @param photoFile
     * @param photoName
     * @throws FileNotFoundException
     */
    public void savePhotoToMedia(Context ctx, File photoFile, String photoName) throws FileNotFoundException {
        // Copies the file into the MediaStore, titled with photoName, and gets back a content URI
        // string, or null if the insert failed.
        String photoUrl = MediaStore.Images.Media.insertImage(ctx.getContentResolver(), photoFile.getAbsolutePath(), photoName, null);
        // Without a URI there is no path to scan, so the share dialog is never shown.
        if (photoUrl == null) {
            return;
        }
        // The MediaStore copy is a different file from photoFile, so its real path is looked up
        // and that file is scanned.
        updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(photoUrl), ctx)), ctx);
    }

    /***
     通过隐式意图来发广播更新媒体库
     * @param file
     * @param ctx
     */
    private void updatePhotoMedia(File file, Context ctx) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        ctx.sendBroadcast(intent);
        // Recording the path before showShare ensures every share button sends this image.
        imagePath = file.getAbsolutePath();
        showShare();
    }


    private void showShare(){
        if (shareDialog == null){
            initShareDialog();
        }
        // Avoids calling show on a dialog that is already open, for example after a second quick
        // tap.
        if (!shareDialog.isShowing()){
            shareDialog.show();
        }
    }

    private void initShareDialog(){
        shareDialog = new BottomSheetDialog(getContext());
        shareDialog.setContentView(R.layout.dialog_share);
        // Each button shares imagePath to its platform and then closes the sheet.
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
        // QQ receives only the image path.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.share(sp);
    }

    private void showShareQZONE() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // QZone is also given an empty text, the app name as the site and a fixed site URL.
        sp.setText("");
        sp.setImagePath(imagePath);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://share-site.example/");
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.share(sp);
    }

    private void showShareWeChat() {
        Platform.ShareParams sp = new Platform.ShareParams();

        // 设置图片路径
        sp.setImagePath(imagePath);
        // Marks the share as an image, so WeChat sends the picture itself.
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.share(sp);
    }

    private void showShareWeChatMoments() {
        Platform.ShareParams sp = new Platform.ShareParams();

        // 设置图片路径
        sp.setImagePath(imagePath);
        // Same image-only setup as the WeChat share, sent to Moments instead.
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform weChatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        weChatMoments.share(sp);
    }

    /**
     * Reads the DATA column from the first row of the content URI to turn a MediaStore URI into a
     * file path.
     */
    private static String getRealPathFromURI(Uri contentURI, Context ctx) {
        String result;
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = ctx.getContentResolver().query(contentURI, projection, null, null, null);
        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        cursor.moveToFirst();
        result = cursor.getString(idx);
        cursor.close();
        return result;
    }

    @Override
    public void onDestroyView() {
        // mUnbinder is null if onCreateView never ran, hence the check.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
