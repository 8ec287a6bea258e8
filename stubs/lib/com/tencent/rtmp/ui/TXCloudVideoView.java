// Stand-in for the LiteAV SDK's TXCloudVideoView (the served LiteAV AAR needs native code that
// cannot load on a JVM, so it is not on the classpath): an empty view where the video would be
// drawn; it shows nothing.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void disableLog(boolean disable) {
    }
}
