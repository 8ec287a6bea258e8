// Stand-in for MobSDK ShareSDK's Wechat platform (served only by Mob's own repository): its name,
// passed to ShareSDK.getPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
