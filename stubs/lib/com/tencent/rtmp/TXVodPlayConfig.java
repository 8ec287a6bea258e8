// Stand-in for the LiteAV SDK's TXVodPlayConfig (the served LiteAV AAR needs native code that
// cannot load on a JVM, so it is not on the classpath): the player's cache settings, kept only.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;

    public void setCacheFolderPath(String path) {
        this.cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        this.maxCacheItems = count;
    }
}
