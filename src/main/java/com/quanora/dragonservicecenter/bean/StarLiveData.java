/*
 * Public string fields for one live-room entry; even its counts are kept as text that callers
 * parse.
 */
package com.quanora.dragonservicecenter.bean;

public class StarLiveData {
    public String starlightcnt;
    public String liveroom;
    public String userid;
    public String prostate;
    public String programdesc;
    public String lbcnt;
}
