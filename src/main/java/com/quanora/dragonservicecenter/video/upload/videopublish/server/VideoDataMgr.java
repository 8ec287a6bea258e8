/*
 * Keeps one lazily made instance, and each setter replaces the stored listener, so passing null
 * clears it.
 */
package com.quanora.dragonservicecenter.video.upload.videopublish.server;

/**
 * Holds the publish screens' signature and report listeners, one of each, app-wide.
 */
public class VideoDataMgr {

    private static VideoDataMgr instance;

    private PublishSigListener publishSigListener;
    private ReportVideoInfoListener reportVideoInfoListener;

    /**
     * Synchronized, so two threads making the first call still get the same instance.
     */
    public static synchronized VideoDataMgr getInstance() {
        if (instance == null) {
            instance = new VideoDataMgr();
        }
        return instance;
    }

    public void setPublishSigListener(PublishSigListener listener) {
        publishSigListener = listener;
    }

    public void setReportVideoInfoListener(ReportVideoInfoListener listener) {
        reportVideoInfoListener = listener;
    }
}
