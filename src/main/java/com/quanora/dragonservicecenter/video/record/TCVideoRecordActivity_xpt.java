package com.quanora.dragonservicecenter.video.record;

import android.app.Activity;

/**
 * The recorder as started from the anchor home (XptActivity); the path comes back under request
 * code 2.
 */
public class TCVideoRecordActivity_xpt extends TCVideoRecordActivity {

    public static void startRecord(Activity activity, boolean isPrivate, int limitTime, boolean preview) {
        start(activity, TCVideoRecordActivity_xpt.class, limitTime, 2);
    }
}
