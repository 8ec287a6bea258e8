/*
 * Wraps a single public int, zcount, which reads 0 until assigned.
 */
package com.quanora.dragonservicecenter.bean;

public class ZCount {
    //"zcount", //最大值
    public int zcount;
}
