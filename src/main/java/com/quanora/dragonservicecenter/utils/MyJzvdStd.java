package com.quanora.dragonservicecenter.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player view for goods and introduction videos: the standard player with its
 * title, controls and full-screen button.
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
