/*
 * Shows a city manager's title, name and QR code, and lets the user save that QR image and share
 * it. Once the view exists, two API requests run side by side: one fills the two text views, and
 * the other returns QR content that SpreadUtils turns into a bitmap with the launcher icon as its
 * logo. Tapping share writes that bitmap as a JPEG to external storage, inserts it into the media
 * store, resolves the stored row back to a file path and opens a bottom-sheet picker. Each picker
 * button hands that path to ShareSDK for one platform. The bitmap and imagePath fields carry state
 * between these steps, so sharing needs both the QR request and the save to succeed first.
 */
package com.quanora.dragonservicecenter.fragment;

import android.content.ContentResolver;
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
import android.widget.TextView;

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
import com.quanora.dragonservicecenter.bean.ZSInfo;
import com.quanora.dragonservicecenter.utils.BaseUtils;
import com.quanora.dragonservicecenter.utils.SpreadUtils;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 城市经理二维码分享页面
 */
public class CityManagerQrFragment extends BaseFragment {

    @BindView(R.id.iv_qr)
    ImageView ivQR;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_name)
    TextView tv_name;
    BottomSheetDialog shareDialog;//分享弹窗

    protected Unbinder mUnbinder;
    /**
     * Null until the QR request succeeds, so taps on share before then do nothing.
     */
    private Bitmap bitmap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts here, right after view creation, not only through the base class's
        // lazy-load path.
        lazyLoadData();
    }

    @Override
    protected void lazyLoadData() {

        lazyLoadOnlyOnce = true;

        getSpreadString();
    }

    @OnClick(R.id.tv_share)
    public void onClick() {
        if (bitmap != null) {
            // Saving is the first step of sharing; saveImage reaches the share sheet only if both
            // the file write and the media insert succeed.
            saveImage(bitmap);
        }
    }

    private void getSpreadString() {

        // One empty request bean serves both calls below.
        RequestBean bean = new RequestBean();

        LoadingDialog dialog = LoadingDialog.show(getContext());

        // Both subscriptions go into compositeDisposable, and each gets its own LoadingDialog,
        // because the two requests are not chained and may finish in either order.
        compositeDisposable.add(Api.getInstance().getApiService().getCityMng(bean)
                .compose(new SimpleTransFormer<ZSInfo>(ZSInfo.class))
                .subscribeWith(new DisposableWrapper<ZSInfo>(dialog) {
                    @Override
                    public void onNext(ZSInfo info) {
                        // postname fills the level view and realname fills the name view.
                        tv_level.setText(info.postname);
                        tv_name.setText(info.realname);

                    }
                }));

        LoadingDialog dialog2 = LoadingDialog.show(getContext());
        compositeDisposable.add(Api.getInstance().getApiService().getCityMngQrcode(bean)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableWrapper<String>(dialog2) {

                    @Override
                    public void onNext(String qrContent) {

                        // The launcher icon is decoded on each response and passed in as the logo
                        // drawn into the QR image.
                        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                        // Storing the result in the field is what enables the share button.
                        bitmap = SpreadUtils.createQRImage(getContext(), qrContent, logo);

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
     * 保存bitmap到本地并分享
     */
    public void saveImage(Bitmap bitmap) {
        // A millisecond timestamp names the file, so 12345 gives 12345.jpg, and repeated saves
        // create separate files instead of overwriting one.
        String fileName = System.currentTimeMillis() + ".jpg";
        String saveDir = Environment.getExternalStorageDirectory() + "/myQrcode";
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(saveDir, fileName);
        // Try-with-resources closes the stream on both success and failure.
        try (FileOutputStream os = new FileOutputStream(file)) {
            // JPEG at quality 100, the top of the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastDialog.show(getActivity(), "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastDialog.show(getActivity(), "保存失败");
            return;
        }
        // The media insert uses the app-wide context from BaseUtils instead of the fragment's own.
        try {
            // This runs only when the file was written.
            savePhotoToMedia(BaseUtils.mContext, file, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void savePhotoToMedia(Context context, File source, String photoName) throws FileNotFoundException {
        // insertImage copies the saved file into the system image store under photoName and
        // returns the new content URI as a string, or null when the insert fails.
        String newUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), source.getAbsolutePath(), photoName, null);
        if (newUrl == null) {
            // On null the flow stops quietly: no scan broadcast, no imagePath and no share sheet.
            return;
        }
        // The content URI is turned back into a file path, so the path shared later points at the
        // media store's copy, not the file under myQrcode.
        updatePhotoMedia(new File(getRealPathFromURI(Uri.parse(newUrl), context)), context);
    }

    private void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        // The scanner broadcast asks the system to index that file so it shows up in galleries.
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri localUri = Uri.fromFile(file);
        intent.setData(localUri);
        context.sendBroadcast(intent);
        // imagePath must be set before the sheet opens, because every share button reads it.
        imagePath = file.getAbsolutePath();
        showShare();
    }


    /**
     * Absolute path of the media-store copy; null until the first successful save and replaced by
     * each later one.
     */
    private String imagePath;

    private void showShare() {

        // The sheet is built once and reused for later shares.
        if (shareDialog == null) {
            initShareDialog();
        }
        // The check keeps a second tap from reshowing a sheet that is already visible.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    private void initShareDialog() {
        shareDialog = new BottomSheetDialog(getContext());
        shareDialog.setContentView(R.layout.dialog_share);
        // Each of the four buttons runs its share and then dismisses the sheet; the buttons are
        // looked up by id in dialog_share.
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
     * QQ分享
     */
    private void showShareQQ() {
        // This share sends only the local image path.
        Platform.ShareParams oks = new Platform.ShareParams();
        // QQ分享参数
        oks.setImagePath(imagePath);//分享本地图片，此参数必填。
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.share(oks);
    }

    /**
     * QQ空间分享
     */
    private void showShareQZONE() {
        // Unlike the other three targets, this one also gets text, a site name and a site URL.
        Platform.ShareParams oks = new Platform.ShareParams();
        // QQ 空间分享参数
        oks.setText("");//分享文字
        oks.setImagePath(imagePath);//分享本地图片，此参数必填
        oks.setSite(getString(R.string.app_name));//发起分享的应用名称，此参数必填
        oks.setSiteUrl("http://share-site.example/");//发起分享的网站地址，此参数必填
        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        qZone.share(oks);
    }

    /**
     * 微信分享
     */
    private void showShareWeChat() {
        // The same image path as the QQ share, plus an explicit share type.
        Platform.ShareParams oks = new Platform.ShareParams();
        // 微信好友分享参数
        oks.setImagePath(imagePath);//分享本地图片，此参数必填。
        oks.setShareType(Platform.SHARE_IMAGE);// 分享类型：图片
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.share(oks);
    }

    /**
     * 微信朋友圈分享
     */
    private void showShareWeChatMoments() {
        // The same as the chat-friend share except for the target platform.
        Platform.ShareParams oks = new Platform.ShareParams();
        // 微信朋友圈分享参数
        oks.setImagePath(imagePath);//分享本地图片，此参数必填。
        oks.setShareType(Platform.SHARE_IMAGE);// 分享类型：图片
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        moments.share(oks);
    }

    /**
     * Queries the DATA column, which holds the file-system path, for the row behind contentUri and
     * returns its value.
     */
    private static String getRealPathFromURI(Uri contentUri, Context context) {
        String result;
        String[] proj = {MediaStore.Images.Media.DATA};
        ContentResolver mContentResolver = context.getContentResolver();
        Cursor cursor = mContentResolver.query(contentUri, proj, null, null, null);
        // getColumnIndexOrThrow throws IllegalArgumentException if the column is not in the
        // projection.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // Only the first row is read; a single-image URI returned by insertImage maps to one row.
        cursor.moveToFirst();
        result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where the views were never bound.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        // The unbind runs first, then the base class's onDestroyView.
        super.onDestroyView();

    }
}
