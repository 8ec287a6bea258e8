/*
 * Lazily created, process-wide holder of one Handler bound to the main looper, used to move work
 * from any thread onto the UI thread.
 */
package com.quanora.dragonservicecenter.utils.video;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class BackgroundTasks {

    private static BackgroundTasks instance;

    @NonNull
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private BackgroundTasks() {
    }

    /**
     * This always posts, even from the main thread, so r runs on a later pass of the loop rather
     * than at once.
     */
    public void runOnUiThread(Runnable r) {
        mHandler.post(r);
    }

    public boolean postDelayed(Runnable r, long delay) {
        return mHandler.postDelayed(r, delay);
    }

    @NonNull
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static BackgroundTasks getInstance() {
        if (null == instance) {
            synchronized (BackgroundTasks.class) {
                if (null == instance) {
                    instance = new BackgroundTasks();
                }
            }
        }

        return instance;
    }
}
