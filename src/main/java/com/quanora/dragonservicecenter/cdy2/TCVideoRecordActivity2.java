package com.quanora.dragonservicecenter.cdy2;

import android.app.Activity;

import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity;

/**
 * The recorder for the pages that upload the recording straight away (HDTGActivity, FBGGActivity,
 * FBKBActivity, FBXSActivity, GLGGActivity); the path comes back under request code 66.
 */
public class TCVideoRecordActivity2 extends TCVideoRecordActivity {

    public static void startRecord66(Activity activity, boolean isPrivate, int limitTime, boolean preview) {
        start(activity, TCVideoRecordActivity2.class, limitTime, 66);
    }
}
