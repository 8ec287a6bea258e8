/*
 * Streams a URL into a file under saveDir through one shared OkHttp client that carries the app's
 * server interceptor. download builds the request on the caller's thread. OkHttp's enqueue then
 * moves the network read and the file write onto its own thread, and every listener call except
 * the malformed-URL failure happens there. Progress is reported after each chunk of up to 8 KB,
 * and only when the server states a length.
 */
package com.quanora.dragonservicecenter.utils.video;

import android.content.Context;

import com.quanora.dragonservicecenter.api.ApiConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder on a background thread and reports progress, success and failure
 * to the listener (on that thread).
 */
public class DownloadUtil {

    /**
     * The single instance, made on the first get. The Context passed to get is not kept or used.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get(Context context) {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        // With the system property dragon.server set, the download comes from that server.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(ApiConstant.TO_SERVER)
                .build();
    }

    /**
     * Saves url as saveDir/getNameFromUrl(url). A part already written is deleted on failure.
     */
    public void download(final String url, final String saveDir, final DownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL or one with
            // no http or https scheme. That failure is reported at once, on the caller's thread,
            // before any call is queued.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(saveDir, getNameFromUrl(url));
                // try-with-resources closes the body on every path, including the early return for
                // a bad status.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status such as 404 is a failure. Nothing is written and no file is
                    // created.
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // The result is ignored. A folder that can't be made shows up as an
                    // IOException from FileOutputStream, which goes to the catch.
                    new File(saveDir).mkdirs();
                    // contentLength is -1 when the server sends no length. The total > 0 check
                    // then suppresses every progress report.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // sum * 100 is done in long before the division, so large files
                                // don't overflow int. For example, 4096 of 8192 bytes gives 50.
                                // The same percentage can be reported several times in a row.
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                    }
                    // Runs only after both streams have closed, so the file is complete when its
                    // path is reported.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    // Removes whatever a failed read or write left behind.
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }

    /** The last path segment of the url, e.g. "a.mp4" for "http://host/v/a.mp4". */
    public static String getNameFromUrl(String url) {
        // lastIndexOf gives -1 when there is no slash, so the whole string is used. A URL ending
        // in "/" gives an empty name, and a query string stays part of the name.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public interface DownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
