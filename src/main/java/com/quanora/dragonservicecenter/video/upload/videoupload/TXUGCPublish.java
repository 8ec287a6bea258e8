/*
 * publishVideo and publishMedia both wrap upload. upload streams the file as a multipart form,
 * with fileName and signature, through the app's Api fileUpload call, and takes the reply string
 * as the stored file's URL. Each entry point turns the shared Outcome callbacks into its own
 * result type and listener. The upload field holds the running subscription. Starting a new upload
 * disposes the previous one, and canclePublish or the final callback clears the field.
 */
package com.quanora.dragonservicecenter.video.upload.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.ResponseError;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;

import java.io.File;
import java.io.IOException;

import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a short video (or another media file) with the upload signature from the server, and
 * reports progress and the result to its listener on the main thread. The file goes to the app's
 * upload path, which answers the stored file's address; the last part of that address, without
 * its extension, is the video's id.
 */
public class TXUGCPublish {

    /** The file to upload is missing. */
    private static final int ERR_FILE_NOT_FOUND = 1001;
    /** The upload failed; descMsg tells why. */
    private static final int ERR_UPLOAD = 1002;

    /**
     * Main-looper handler. Progress reports and the missing-file result are posted through it
     * rather than called directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener videoListener;
    private TXUGCPublishTypeDef.ITXMediaPublishListener mediaListener;
    /**
     * The running upload's subscription, or null when idle. Queued progress posts check it so they
     * go quiet once it is cleared.
     */
    private Disposable upload;

    public TXUGCPublish(Context context, String customKey) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        videoListener = listener;
    }

    public void setListener(TXUGCPublishTypeDef.ITXMediaPublishListener listener) {
        mediaListener = listener;
    }

    public void publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        upload(param.signature, param.videoPath, param.fileName, new Outcome() {
            @Override
            public void progress(long uploadBytes, long totalBytes) {
                if (videoListener != null) {
                    videoListener.onPublishProgress(uploadBytes, totalBytes);
                }
            }

            @Override
            public void done(int retCode, String descMsg, String url) {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                result.retCode = retCode;
                result.descMsg = descMsg;
                result.videoURL = url;
                // On failure url is null, so idOf returns null and videoId is null too.
                result.videoId = idOf(url);
                if (videoListener != null) {
                    videoListener.onPublishComplete(result);
                }
            }
        });
    }

    public void publishMedia(TXUGCPublishTypeDef.TXMediaPublishParam param) {
        upload(param.signature, param.mediaPath, param.fileName, new Outcome() {
            @Override
            public void progress(long uploadBytes, long totalBytes) {
                if (mediaListener != null) {
                    mediaListener.onMediaPublishProgress(uploadBytes, totalBytes);
                }
            }

            @Override
            public void done(int retCode, String descMsg, String url) {
                TXUGCPublishTypeDef.TXMediaPublishResult result = new TXUGCPublishTypeDef.TXMediaPublishResult();
                result.retCode = retCode;
                result.descMsg = descMsg;
                // Only the id is kept; the media result has no URL field.
                result.mediaId = idOf(url);
                if (mediaListener != null) {
                    mediaListener.onMediaPublishComplete(result);
                }
            }
        });
    }

    /** Stops the running upload; it reports nothing more. */
    public void canclePublish() {
        if (upload != null) {
            upload.dispose();
            // Clearing the field also silences progress posts already queued on the handler, since
            // each one checks upload first.
            upload = null;
        }
    }

    private interface Outcome {
        void progress(long uploadBytes, long totalBytes);

        void done(int retCode, String descMsg, String url);
    }

    private void upload(String signature, String path, String fileName, final Outcome outcome) {
        // A null path, a missing file or a directory is reported as 1001 with the path in descMsg.
        // The report is posted, so the listener hears it after publishVideo or publishMedia has
        // returned.
        final File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            handler.post(() -> outcome.done(ERR_FILE_NOT_FOUND, "文件不存在: " + path, null));
            return;
        }
        // Read once. It is both the declared Content-Length and totalBytes in every progress
        // report.
        final long total = file.length();
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // A known length lets OkHttp send a Content-Length header instead of a chunked
                // body.
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    Buffer buffer = new Buffer();
                    // source.read moves up to 8192 bytes into buffer and returns how many, or -1
                    // at the end. sink.write then drains exactly that many.
                    for (long n; (n = source.read(buffer, 8192)) != -1; ) {
                        sink.write(buffer, n);
                        sent += n;
                        // Copied into a final local so each post carries the count at its own
                        // moment. A 20000-byte file read in full 8192-byte chunks reports 8192,
                        // 16384 and 20000.
                        final long uploaded = sent;
                        // writeTo runs on OkHttp's thread, so the report is posted to the main
                        // looper rather than called here.
                        handler.post(() -> {
                            if (upload != null) {
                                outcome.progress(uploaded, total);
                            }
                        });
                    }
                }
            }
        };
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("fileName", TextUtils.isEmpty(fileName) ? file.getName() : fileName)
                .addFormDataPart("signature", signature == null ? "" : signature)
                .build();
        // Any earlier upload is disposed before the new subscription is stored, so the earlier
        // upload's onNext and onError never reach its done.
        canclePublish();
        upload = Api.getInstance().getApiService().fileUpload(body)
                .compose(new SimpleTransFormer<String>(String.class))
                .subscribeWith(new DisposableSubscriber<String>() {
                    @Override
                    public void onNext(String url) {
                        // Cleared before done is called, so an upload started from inside done
                        // keeps its own subscription in the field.
                        upload = null;
                        outcome.done(0, "", url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        upload = null;
                        // A ResponseError carries the server's own message. Any other throwable,
                        // such as a network IOException, is described by toString, which includes
                        // its class name.
                        outcome.done(ERR_UPLOAD, e instanceof ResponseError ? e.getMessage() : e.toString(), null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** "http://host/upload/7.mp4" gives "7". */
    private static String idOf(String url) {
        // A null url means the upload failed, so there is no id.
        if (url == null) {
            return null;
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name whose only dot is its first character, such as ".mp4", whole.
        // "a.b.mp4" gives "a.b", and a name with no dot comes back as it is.
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
