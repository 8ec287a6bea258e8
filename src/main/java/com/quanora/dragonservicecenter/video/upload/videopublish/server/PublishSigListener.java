package com.quanora.dragonservicecenter.video.upload.videopublish.server;

/**
 * Listener for the upload signature kept by VideoDataMgr. The publish screens fetch the signature
 * themselves (vod/tx/getSignature) and only clear this listener when they close.
 */
public interface PublishSigListener {
}
