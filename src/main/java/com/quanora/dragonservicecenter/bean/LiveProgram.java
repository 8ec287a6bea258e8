/*
 * Describes one live program using strings for ids, cover, host, room, times and state flags, with
 * audiencecnt as its only int field.
 */
package com.quanora.dragonservicecenter.bean;

public class LiveProgram {
    public String id;
    public String userid;
    public String coverurl;
    public String nikename;
    public String headurl;//主播头像
    public String liveroom;
    public int audiencecnt;//人数
    public String livestate;
    public String starttime;
    public String programdesc;
    public String state;//1:预告;2：直播
    public String lbflag;//0:有礼包
}
