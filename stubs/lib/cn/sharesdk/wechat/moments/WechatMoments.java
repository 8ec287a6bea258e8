// Stand-in for MobSDK ShareSDK's WechatMoments platform (served only by Mob's own repository): its name,
// passed to ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
