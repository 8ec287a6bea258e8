// Stand-in for MobSDK ShareSDK's entry point (served only by Mob's own repository): hands out a
// stand-in Platform for a platform name.
package cn.sharesdk.framework;

public class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
