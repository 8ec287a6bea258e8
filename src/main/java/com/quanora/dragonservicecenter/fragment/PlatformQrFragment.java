/*
 * Fetches a QR string for the current employee, draws it as a bitmap with the launcher icon as its
 * logo, and lets the user save the image and share it. The view setup calls lazyLoadData, which
 * requests the string and stores the bitmap in a field. The tv_share click writes that bitmap to a
 * JPEG, inserts the JPEG into MediaStore and resolves the stored copy's path. It then triggers a
 * media scan, records the path in imagePath and opens a bottom-sheet share dialog. Each of the
 * four share actions reads imagePath, which is set just before the dialog is shown.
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

public class PlatformQrFragment extends BaseFragment {

    @BindView(R.id.iv_qr)
    ImageView ivQR;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    protected Unbinder mUnbinder;
    /**
     * Created with an empty message when the QR request starts, then handed to the subscriber
     * wrapper.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stays null until the QR request succeeds. The tv_share click does nothing while it is null.
     */
    private Bitmap bitmap;
    /**
     * Built on the first showShare call and reused afterwards, so the click listeners are attached
     * only once.
     */
    BottomSheetDialog shareDialog;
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
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {
        // 只加载一次
        lazyLoadOnlyOnce = true;
        getSpreadString();
    }


    @OnClick(R.id.tv_share)
    public void onClick() {
        if (bitmap != null) {
            saveImage(bitmap);
        }
    }

    private void getSpreadString() {
        loadingDialog = LoadingDialog.show(getContext(), "");
        RequestBean requestBean = new RequestBean();
        // The stored employee id decides whose QR string the server returns.
        requestBean.employid = SP.getEMPLOYID();
        compositeDisposable.add(
                Api.getInstance().getApiService()
                        .getSpreadQR(requestBean)
                        .compose(new SimpleTransFormer<>(String.class))
                        .subscribeWith(new DisposableWrapper<String>(loadingDialog) {
                            @Override
                            public void onNext(String s) {
                                // The logo is decoded again on each successful response and passed
                                // into the QR generator.
                                Bitmap logoBm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                // Kept in a field so the share click saves exactly the image being
                                // displayed.
                                bitmap = SpreadUtils.createQRImage(getContext(), s, logoBm);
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
                        })

        );
    }

    public void saveImage(Bitmap bmp) {
        // A millisecond timestamp gives a unique name per save, e.g. 1234567890123 gives
        // "1234567890123.jpg".
        String fileName = System.currentTimeMillis() + ".jpg";

        // Images go to a "myQrcode" folder at the external storage root. mkdir makes only that
        // last level, and its result is ignored; if it fails, the FileOutputStream below throws
        // and the save is reported as failed.
        File extBaseDir = Environment.getExternalStorageDirectory();
        File file = new File(extBaseDir, "myQrcode");
        if (!file.exists()) {
            file.mkdir();
        }

        File imageFile = new File(file, fileName);
        // try-with-resources closes the stream on both success and failure; quality 100 is the
        // highest JPEG setting.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here skips the MediaStore step, so no share dialog opens after a failed
            // write.
            ToastDialog.show(getActivity(), "保存失败");
            return;
        }
        // This runs only when the file was written.
        try {
            // Uses the context held in BaseUtils rather than the fragment's. A
            // FileNotFoundException from the insert is only logged, and the share dialog does not
            // open.
            savePhotoToMedia(BaseUtils.mContext, imageFile, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    public void savePhotoToMedia(Context mContext, File fil, String fileName) throws FileNotFoundException {
        // insertImage copies the file into MediaStore and returns the new content URI as a string,
        // or null if the insert fails. A null result stops here without opening the share dialog.
        String imageUri = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), fil.getAbsolutePath(), fileName, null);
        if (imageUri == null) {
            return;
        }
        // Resolves the DATA column of the inserted entry, so the path shared later is the
        // MediaStore copy, not the file in myQrcode.
        String path = getRealPathFromURI(Uri.parse(imageUri), mContext);
        File fil2 = new File(path);
        updatePhotoMedia(fil2, mContext);
    }

    private void updatePhotoMedia(File new_file, Context mContext) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new_file));
        mContext.sendBroadcast(intent);
        // imagePath must be set before showShare, because every share option reads it when tapped.
        imagePath = new_file.getAbsolutePath();
        showShare();
    }
    private String imagePath;

    private void showShare(){
        if (shareDialog==null){
            initShareDialog();
        }
        // Prevents calling show again on a sheet that is already visible.
        if (!shareDialog.isShowing())
            shareDialog.show();
    }

    private void initShareDialog(){
        shareDialog = new BottomSheetDialog(getContext());
        shareDialog.setContentView(R.layout.dialog_share);
        shareDialog.findViewById(R.id.qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareQQ();
                // Each option starts its share and then closes the sheet.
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
        // QQ receives only the local image path.
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // 执行图文分享
        qq.share(sp);

    }

    private void showShareQZONE() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        // QZone is also given empty text plus a site name and site URL alongside the image.
        sp.setText("");
        sp.setImagePath(imagePath);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://site.example/");
        Platform qz = ShareSDK.getPlatform (QZone.NAME);
        // 执行图文分享
        qz.share(sp);


    }

    private void showShareWeChat() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        // The share type is set explicitly to an image-only share for WeChat; Moments below does
        // the same.
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // 执行图文分享
        wechat.share(sp);

    }

    private void showShareWeChatMoments() {
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform pyq = ShareSDK.getPlatform(WechatMoments.NAME);
        // 执行图文分享
        pyq.share(sp);
    }

    private static String getRealPathFromURI(Uri contentURI, Context context) {
        // The projection asks only for the DATA column, which holds the file path of the media
        // entry.
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = context.getContentResolver().query(contentURI, projection, null, null, null);
        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(idx);
        // The cursor is closed before the path is returned.
        cursor.close();
        return result;
    }

    @Override
    public void onDestroyView() {
        // Guarded because onDestroyView can run without a successful bind having set mUnbinder.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
