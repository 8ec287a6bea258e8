// Stand-in for MobSDK ShareSDK's SinaWeibo platform (served only by Mob's own repository): its name,
// passed to ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
