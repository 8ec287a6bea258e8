package com.quanora.dragonservicecenter.cdy2.util;

/**
 * Same as GsonCdy: logs a bean as JSON under a tag.
 */
public class GsonCdy2 {

    public static void gsonCdy(String tag, Object bean) {
        GsonCdy.gsonCdy(tag, bean);
    }
}
