// Stand-in for the OpenInstall SDK (no registry serves the SDK). There is no link service: an
// app started by a plain launch has no wake-up data (the wake-up callback is not called), and the
// install lookup answers with empty data (null channel and data). A test may give the data a
// link would have carried with setTestWakeUpData / setTestInstallData. Answers come on the main
// thread.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static volatile AppData testWakeUpData;
    private static volatile AppData testInstallData;

    private OpenInstall() {
    }

    /** For tests: the data of the wake-up link the app is started with; null for none. */
    public static void setTestWakeUpData(AppData data) {
        testWakeUpData = data;
    }

    /** For tests: the data of the link the app was installed from; null for none. */
    public static void setTestInstallData(AppData data) {
        testInstallData = data;
    }

    public static void init(Context context) {
    }

    public static void getWakeUp(Intent intent, final AppWakeUpAdapter adapter) {
        final AppData data = testWakeUpData;
        if (data == null || adapter == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onWakeUp(data);
            }
        });
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        if (adapter == null) {
            return;
        }
        AppData given = testInstallData;
        final AppData data = given != null ? given : new AppData(null, null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(data);
            }
        });
    }
}
