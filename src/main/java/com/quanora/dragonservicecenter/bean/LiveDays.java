/*
 * Holds t1 to t3, a type and two string flags, zbflag and isStream, which are read by their text
 * value.
 */
package com.quanora.dragonservicecenter.bean;

public class LiveDays {
    public String t1;
    public String t2;
    public String t3;
    public String type;
    public String zbflag;//1表示有直播
    public String isStream;//0表示正在直播 1.表示直播结束
}
