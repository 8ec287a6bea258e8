// Stand-in for the LiteAV SDK's VOD player callback (the served LiteAV AAR needs native code that
// cannot load on a JVM, so it is not on the classpath).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
