package com.quanora.dragonservicecenter.bean;

public class BusinessUserRole {

    /**
     * isregcv : F
     * isregorg : T
     */

    public String isregcv;
    /**
     * Flags are "T"/"F" Strings as in the sample above, so test them with equals rather than as
     * booleans.
     */
    public String isregorg;
}
