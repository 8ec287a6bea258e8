// Stands in for MNUpdateAPK's InstallUtils (not served by any registry): downloads an APK on a
// worker thread, reporting start, progress, completion (with the file path) or failure on the main
// thread; checks and opens the "install unknown apps" permission; hands the APK to the installer
// or the URL to a browser. With the system property dragon.server set, the download goes to that
// server instead of the host in the URL (runs and tests use the local stand-in backend).
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InstallUtils {

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        /**
         * This stub never calls cancle(), because it offers no way to stop a running download;
         * MNUpdateAPK calls it when a download is cancelled.
         */
        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void startDownload() {
        final DownloadCallBack cb = callBack;
        final String url = apkUrl;
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File target = new File(dir, "update.apk");
        if (cb != null) {
            cb.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(redirect(url)).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    final long total = connection.getContentLength();
                    if (connection.getResponseCode() >= 400) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    long current = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long done = current;
                            if (total > 0 && cb != null) {
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        cb.onLoading(total, done);
                                    }
                                });
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onComplete(target.getAbsolutePath());
                            }
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onFail(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /** Points the URL at the dragon.server address when that property is set. */
    private static String redirect(String url) {
        String server = System.getProperty("dragon.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        Uri u = Uri.parse(url);
        String path = u.getEncodedPath() == null ? "" : u.getEncodedPath();
        String query = u.getEncodedQuery() == null ? "" : "?" + u.getEncodedQuery();
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return base + path + query;
    }

    public static void installAPK(Context context, String path, InstallCallBack callBack) {
        try {
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }

    public static void installAPKWithBrower(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
            // no browser on the device
        }
    }

    private static boolean canInstall(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }

    public static void checkInstallPermission(Context context, InstallPermissionCallBack callBack) {
        if (canInstall(context)) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /** Opens the system setting; the answer comes when the calling activity is back in front. */
    public static void openInstallPermissionSetting(final Context context, final InstallPermissionCallBack callBack) {
        if (canInstall(context)) {
            callBack.onGranted();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        final Activity caller = (Activity) context;
        final Application application = caller.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity != caller) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                checkInstallPermission(caller, callBack);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == caller) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        caller.startActivity(intent);
    }
}
