// Stand-in for the LiteAV SDK's TXLiveConstants (the served LiteAV AAR needs native code that
// cannot load on a JVM, so it is not on the classpath): the event codes, event bundle keys and
// render settings the app uses. Events are positive; a negative event is an error.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 1;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2;
    public static final int PLAY_EVT_PLAY_END = 3;
    public static final int PLAY_EVT_CHANGE_RESOLUTION = 4;
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 5;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 6;

    public static final String EVT_PARAM1 = "EVT_PARAM1";
    public static final String EVT_PARAM2 = "EVT_PARAM2";
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    public static final int RENDER_ROTATION_PORTRAIT = 0;

    private TXLiveConstants() {
    }
}
