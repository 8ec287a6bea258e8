// Stand-in for MobSDK ShareSDK's QZone platform (served only by Mob's own repository): its name,
// passed to ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
