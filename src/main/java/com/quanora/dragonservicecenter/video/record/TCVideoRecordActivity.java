/*
 * Records through the system video-capture app rather than a camera screen of its own, once the
 * camera permission is granted. The static starters put only limitTime into the intent. Subclasses
 * call start with their own class and request code, so each caller gets results under its own
 * code. onCreate checks the permission, record launches ACTION_VIDEO_CAPTURE, and onActivityResult
 * turns the returned Uri into a file path and closes. A refusal, a missing capture app or a cancel
 * ends the screen without RESULT_OK.
 */
package com.quanora.dragonservicecenter.video.record;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.utils.FileUtils;

import java.io.File;

/**
 * Records a video with the device's camera, at most limitTime ms long, and hands its file path
 * back to the caller as the "path" extra with RESULT_OK. The request code tells the caller which
 * recording came back: 2 here (the caller then cuts or publishes the video).
 */
public class TCVideoRecordActivity extends BaseActivity {

    /**
     * Used both for the permission request and for the capture request. The two results arrive
     * through separate callbacks, so sharing the code doesn't mix them up.
     */
    private static final int REQUEST_CAPTURE = 1;

    public static void startRecord(Activity activity, boolean isPrivate, int limitTime, boolean preview) {
        start(activity, TCVideoRecordActivity.class, limitTime, 2);
    }

    /** The same recording for the preview page ("visit"), which publishes it itself. */
    public static void startRecord66(Activity activity, boolean isPrivate, int limitTime, boolean preview, String visit) {
        start(activity, TCVideoRecordActivity.class, limitTime, 2);
    }

    /**
     * Protected so the subclasses can launch themselves under their own class. limitTime is in
     * milliseconds.
     */
    protected static void start(Activity activity, Class<? extends TCVideoRecordActivity> screen, int limitTime, int requestCode) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("limitTime", limitTime);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created activity (for example, after rotation) already has a capture in progress or
        // a result pending, so starting again is skipped.
        if (savedInstanceState != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            record();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAPTURE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which Android sends when the request is interrupted, is treated
        // as a refusal and closes the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            record();
        } else {
            Toast.makeText(this, "需要相机权限才能录制视频", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void record() {
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The capture app takes seconds. 15000 ms becomes 15, and anything under 1000 ms is raised
        // to 1 rather than 0.
        int limitTime = getIntent().getIntExtra("limitTime", 0);
        if (limitTime > 0) {
            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, limitTime / 1000));
        }
        // Without this check, startActivityForResult would throw ActivityNotFoundException on a
        // device with no capture app.
        if (capture.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A capture app may return no Intent or no data Uri. That case ends like a cancel.
        Uri uri = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && uri != null) {
            // Turns the returned Uri into a File whose absolute path becomes the result.
            File file = FileUtils.getFile(this, uri);
            setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        }
        // Finishes on every outcome. When setResult wasn't called, the caller sees
        // RESULT_CANCELED.
        finish();
    }
}
