/*
 * Holds one message with nr, a type flag, oherphoto, myphoto and a long create_time.
 */
package com.quanora.dragonservicecenter.bean;

public class MsgDetails {
    public String nr;
    public String type;//1:自己发的，不带头像;2.别人发的，带头像
    public String oherphoto;
    public String myphoto;
    public long create_time;
}
