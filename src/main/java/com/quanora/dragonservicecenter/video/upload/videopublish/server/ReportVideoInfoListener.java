package com.quanora.dragonservicecenter.video.upload.videopublish.server;

/**
 * Listener for the uploaded-video report kept by VideoDataMgr. The publish screens send the
 * report themselves (vod/tx/uploadCompletEvent) and only clear this listener when they close.
 */
public interface ReportVideoInfoListener {
}
