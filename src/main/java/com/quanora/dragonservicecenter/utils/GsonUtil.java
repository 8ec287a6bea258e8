package com.quanora.dragonservicecenter.utils;

import com.google.gson.Gson;

/**
 * Writes a request map as a JSON body. Gson leaves out entries whose value is null.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object map) {
        return gson.toJson(map);
    }
}
