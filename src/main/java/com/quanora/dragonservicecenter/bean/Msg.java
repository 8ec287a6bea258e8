/*
 * Summarizes one conversation with nickname, userid, userhead, postname, the last text and its
 * long lasttime.
 */
package com.quanora.dragonservicecenter.bean;

public class Msg {
    public String lastcontxt;//最后一条数据
    public String nickname;
    public String userid;
    public String userhead;
    public String postname;
    public long lasttime;//最后一条数据时间
}
