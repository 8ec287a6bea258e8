package com.quanora.dragonservicecenter.utils;

import android.content.Context;

/**
 * Holds the application context. MyApplication sets it in onCreate; code with no context of its
 * own reads it from here.
 */
public class BaseUtils {
    public static Context mContext;
}
