/*
 * Downloads a video's media URL into a fixed folder on external storage while a blocking progress
 * dialog is shown. If a file with the URL-derived name is already in that folder, nothing is
 * fetched. Otherwise the transfer goes to DownloadUtil, whose listener callbacks post dialog
 * updates and toasts to the main thread through BackgroundTasks. On success they also ask the
 * media scanner to index the new file.
 */
package com.quanora.dragonservicecenter.utils.video;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.mic.etoast2.EToastUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;

/**
 * Module:   视频下载类
 *
 * Function: 提供视频从服务器下载并保存到本地相册容器
 *
 */
public class VideoDownloader {
    private final static String TAG = "VideoDownloader";

    private float                 mDuration;
    private TXVideoInfoReader     mVideoInfoReader;
    private ProgressDialogUtil    mProgressDialogUtil;

    private Context               mContext;

    public VideoDownloader(Context context) {
        mContext = context;
        mProgressDialogUtil = new ProgressDialogUtil(mContext);
        mVideoInfoReader = TXVideoInfoReader.getInstance();
    }

    public void setDuration(float duration) {
        mDuration = duration;
    }

    public void downloadVideo(TCVideoInfo videoInfo)
    {
        // The dialog opens before any check, so the storage-missing exit, the already-present exit
        // and the success and failure callbacks each dismiss it.
        mProgressDialogUtil.showProgressDialog();
        File sdcardDir        = Environment.getExternalStorageDirectory();//external/sdcard
        if (sdcardDir == null) {
            TXCLog.e(TAG, "downloadVideo sdcardDir is null");
            mProgressDialogUtil.dismissProgressDialog();
            return;
        }
        File sdcardAppDir = new File(sdcardDir,"龙平台");
        sdcardAppDir.mkdirs();
        String name = DownloadUtil.getNameFromUrl(videoInfo.mediaurl);
        File savePath = new File(sdcardAppDir,name);
        // Any file already at this path counts as downloaded. Its size and completeness are not
        // checked, and no request is sent.
        if (savePath.exists()){
            mProgressDialogUtil.dismissProgressDialog();
            EToastUtils.show("已下载");
        }else{
            mProgressDialogUtil.setProgressDialogMessage("正在下载……");
            // The folder path, not the file path, is passed as the target. Each callback touches
            // the dialog or a toast, so it posts that work to the main looper instead of running
            // it in place.
            DownloadUtil.get(mContext).download(videoInfo.mediaurl,sdcardAppDir.getAbsolutePath(),new DownloadUtil.DownloadListener() {
                @Override
                public void onDownloadSuccess(final String path) {
                    BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String[] paths = new String[] { path };
                            // Scanning the saved path lets the media store, and so gallery apps,
                            // list the new video. The null MIME types and null callback leave type
                            // detection to the scanner and ignore its result.
                            MediaScannerConnection.scanFile(mContext.getApplicationContext(), paths, null,null);
                            mProgressDialogUtil.dismissProgressDialog();
                            EToastUtils.show("下载成功");
                        }
                    });
                }

                @Override
                public void onDownloading(final int progress) {
                    // For example, progress 42 yields the base downloading message followed by "
                    // 42%".
                    TXCLog.i(TAG, "downloadVideo, progress = " + progress);
                    BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialogUtil.setProgressDialogMessage("正在下载…… " + progress + "%");
                        }
                    });
                }

                @Override
                public void onDownloadFailed() {
                    BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialogUtil.dismissProgressDialog();
                            EToastUtils.show("下载失败");
                        }
                    });
                }
            });
    }
    }
}
