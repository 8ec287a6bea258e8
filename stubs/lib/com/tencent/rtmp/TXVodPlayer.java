// Stand-in for the LiteAV SDK's TXVodPlayer (the served LiteAV AAR needs native code that cannot
// load on a JVM, so it is not on the classpath). It decodes and shows nothing. It keeps the play
// state the callers drive and reports it to the listener, posted on the main thread: startPlay of
// a URL reports PLAY_EVT_VOD_PLAY_PREPARED, and when it plays (auto-play, or resume after a pause
// or after prepare) PLAY_EVT_PLAY_BEGIN. As no frame is ever decoded it never reports a first
// frame, progress or the end; the duration is 0.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private boolean autoPlay = true;
    private boolean loop;
    private int renderMode;
    private int renderRotation;
    private String url;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    /** Returns 0 when the URL is taken, -1 when there is none. */
    public int startPlay(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        url = playUrl;
        playing = false;
        report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) {
            playing = true;
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
    }

    public void seek(int seconds) {
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getDuration() {
        return 0f;
    }

    public float getBufferDuration() {
        return 0f;
    }

    private void report(final int event) {
        final String forUrl = url;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ITXVodPlayListener l = listener;
                // Events of a play that was stopped or replaced meanwhile are dropped.
                if (l != null && forUrl != null && forUrl.equals(url)) {
                    l.onPlayEvent(TXVodPlayer.this, event, new Bundle());
                }
            }
        });
    }
}
