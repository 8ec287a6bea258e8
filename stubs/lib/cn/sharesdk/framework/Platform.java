// Stand-in for MobSDK ShareSDK's Platform (served only by Mob's own repository). It cannot reach
// any share service or client app, so nothing is shared: share() reports onCancel (the share did
// not happen, and no error of the app caused it) to the PlatformActionListener, on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_IMAGE = 1;
    public static final int SHARE_WEBPAGE = 2;
    public static final int SHARE_WXMINIPROGRAM = 3;

    /** The action code the listener is told about. */
    private static final int ACTION_SHARE = 1;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, ACTION_SHARE);
            }
        });
    }

    @Override
    public String toString() {
        return "Platform(" + name + ")";
    }

    /** What to share; the stand-in only keeps the values. */
    public static class ShareParams {
        String title;
        String titleUrl;
        String text;
        String imageUrl;
        String imagePath;
        String url;
        String site;
        String siteUrl;
        int shareType;
        String wxUserName;
        String wxPath;
        int wxMiniProgramType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }
    }
}
