package com.quanora.dragonservicecenter.cdy2.util;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Logs a bean as JSON under the given tag.
 */
public class GsonCdy {
    public static void gsonCdy(String tag, Object bean) {
        Log.d(tag, new Gson().toJson(bean));
    }
}
