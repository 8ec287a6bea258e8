package com.quanora.dragonservicecenter.video.utils.bitmap;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.List;

/**
 * @describe 　更新媒体库 connection   MediaScannerConnection.scanFile 刷新媒体库
 */

public class MediaScannerConnectionUtils {

    /**
     * 更新媒体库
     *
     * @param context
     * @param path
     */
    public static void refresh(final Context context, String... path) {
        // Null MIME types and a null callback: the scanner infers the type and no result is
        // reported. The application context is passed so the scan does not hold on to the caller's
        // context.
        MediaScannerConnection.scanFile(context.getApplicationContext(), path, null, null);
    }

    /**
     * 更新媒体库
     *
     * @param context
     * @param file
     */
    public static void refresh(final Context context, File... file) {
        // Each file is scanned through its own scanFile call, by its absolute path.
        for (File f : file) {
            refresh(context, f.getAbsolutePath());
        }
    }

    /**
     * 更新媒体库
     *
     * @param context
     * @param list
     */
    public static void refresh(final Context context, List<String> list) {
        for (String path : list) {
            refresh(context, path);
        }
    }
}
