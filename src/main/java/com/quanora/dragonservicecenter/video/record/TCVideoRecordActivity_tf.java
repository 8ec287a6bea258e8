package com.quanora.dragonservicecenter.video.record;

import android.app.Activity;

/**
 * The recorder as started from the ad delivery pages (TFCQTFActivity, TFSCActivity); the path
 * comes back under request code 6.
 */
public class TCVideoRecordActivity_tf extends TCVideoRecordActivity {

    public static void startRecord(Activity activity, boolean isPrivate, int limitTime, boolean preview) {
        start(activity, TCVideoRecordActivity_tf.class, limitTime, 6);
    }
}
