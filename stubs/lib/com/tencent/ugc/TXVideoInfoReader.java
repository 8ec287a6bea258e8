// Stand-in for the LiteAV SDK's TXVideoInfoReader (the served LiteAV AAR needs native code that
// cannot load on a JVM, so it is not on the classpath). The app only obtains the instance.
package com.tencent.ugc;

public class TXVideoInfoReader {
    private static final TXVideoInfoReader INSTANCE = new TXVideoInfoReader();

    private TXVideoInfoReader() {
    }

    public static TXVideoInfoReader getInstance() {
        return INSTANCE;
    }
}
