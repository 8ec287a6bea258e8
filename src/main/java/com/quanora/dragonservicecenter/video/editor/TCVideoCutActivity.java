/*
 * Previews the chosen video in a looping TXVodPlayer and hands back the same path when the user
 * taps next. The two static launchers share start and differ only in request code. The intent
 * carries videoPath and an optional limitTime in milliseconds. onCreate builds the player,
 * onResume binds it to its view and starts playback, and onPause stops it, so playback starts
 * again each time the screen returns.
 */
package com.quanora.dragonservicecenter.video.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Shows the chosen video as a looping preview with its length limit; "next" hands the video back
 * to the caller as the "path" extra with RESULT_OK, under request code 2 (then published) or 22
 * (then uploaded). The video goes on as it is.
 */
public class TCVideoCutActivity extends BaseActivity {

    private TXVodPlayer mTXVodPlayer;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Read once in onCreate. The same string is both played and returned as the result.
     */
    private String mVideoPath;

    public static void startVideoCropForResult(Activity activity, String videoPath, String outputPath, long limitTime) {
        start(activity, videoPath, limitTime, 2);
    }

    public static void startVideoCropForResult22(Activity activity, String videoPath, String outputPath, long limitTime) {
        start(activity, videoPath, limitTime, 22);
    }

    /**
     * The request code is the only thing that tells the caller's onActivityResult which flow came
     * back.
     */
    private static void start(Activity activity, String videoPath, long limitTime, int requestCode) {
        Intent intent = new Intent(activity, TCVideoCutActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("limitTime", limitTime);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cut);
        mVideoPath = getIntent().getStringExtra("videoPath");
        // A missing extra gives 0, which leaves the layout's own limit text in place. 15000 ms
        // shows 15 seconds by integer division, and 15500 ms also shows 15.
        long limitTime = getIntent().getLongExtra("limitTime", 0);
        if (limitTime > 0) {
            ((TextView) findViewById(R.id.tv_cut_limit)).setText("视频最长" + limitTime / 1000 + "秒");
        }
        mTXCloudVideoView = findViewById(R.id.video_view);
        // Created here but bound to its view only in onResume.
        mTXVodPlayer = new TXVodPlayer(this);
        findViewById(R.id.iv_cut_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_cut_next).setOnClickListener(v -> {
            // The path goes back unchanged; this screen doesn't write a new file.
            setResult(RESULT_OK, new Intent().putExtra("path", mVideoPath));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bound on every resume, before startPlay, so playback always has its view.
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        mTXVodPlayer.setLoop(true);
        // With looping on, the video repeats until onPause stops it.
        mTXVodPlayer.startPlay(mVideoPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        mTXVodPlayer.stopPlay(false);
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }
}
