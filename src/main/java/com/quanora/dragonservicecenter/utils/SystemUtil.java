/*
 * Resolves a picked item's Uri to a readable file path. Uri2Path first tries the path of a file:
 * URI, then a media store DATA lookup for document and content URIs. When no readable path turns
 * up, it copies the bytes into the cache directory.
 */
package com.quanora.dragonservicecenter.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Device and content helpers.
 */
public class SystemUtil {

    /**
     * The file path of a picked image: the path of a file: URI, the media store path of a content:
     * or document URI, and when the provider gives no path, a copy of the content in the cache
     * directory. Null when the content cannot be read.
     */
    public static String Uri2Path(Activity activity, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            // A document id has the form type:id, e.g. "image:42" splits into ["image", "42"].
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // Any type other than video or audio is looked up among images; "image:42"
                // resolves to the images content Uri with id 42 appended.
                Uri contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                path = dataColumn(activity, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = dataColumn(activity, uri);
        }
        // A path from any branch is used only if the file can be read there. Otherwise the content
        // is copied, as it also is for document authorities not handled above.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(activity, uri);
    }

    private static String dataColumn(Activity activity, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // Providers without a DATA column end up in the cache copy.
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    private static String copyToCache(Activity activity, Uri uri) {
        // The timestamp keeps successive picks from overwriting one another; the name always ends
        // in .jpg, whatever the content type.
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream means the resolver could not open the content, so no path is given.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any read or write failure returns null, which Uri2Path passes on to its caller.
            return null;
        }
    }
}
