package com.quanora.dragonservicecenter.video.upload.videoupload;

/**
 * What TXUGCPublish takes and hands back.
 */
public class TXUGCPublishTypeDef {

    /** A video to upload: the upload signature from the server, the file, and its name. */
    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String fileName;
    }

    /** retCode 0 with the video's id and address, or an error code with descMsg. */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    /** Any media file (e.g. an image) to upload. */
    public static class TXMediaPublishParam {
        public String signature;
        public String mediaPath;
        public String fileName;
    }

    /** retCode 0 with the media's id, or an error code with descMsg. */
    public static class TXMediaPublishResult {
        public int retCode;
        public String descMsg;
        public String mediaId;
    }

    public interface ITXMediaPublishListener {
        void onMediaPublishProgress(long uploadBytes, long totalBytes);

        void onMediaPublishComplete(TXMediaPublishResult result);
    }
}
