// Stand-in for MobSDK ShareSDK's QQ platform (served only by Mob's own repository): its name,
// passed to ShareSDK.getPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
