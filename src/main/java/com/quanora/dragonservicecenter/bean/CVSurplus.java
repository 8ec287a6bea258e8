/*
 * Holds one int surplusCnt, which is 0 when absent.
 */
package com.quanora.dragonservicecenter.bean;

public class CVSurplus {
    public int surplusCnt;
}
