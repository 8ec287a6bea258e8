/*
 * Public string fields for one record tied to an order: its state and content, contact numbers,
 * and the handling user, time and content. The times are strings as well.
 */
package com.quanora.dragonservicecenter.bean;

public class TouSuBean {

    public String orderno;
    public String cpltState;
    public String cpltContent;
    public String cpltTel;
    public String calltel;
    public String handleUser;
    public String userid;
    public String handleTime;
    public String handleContent;
    public String create_time;
    public String username;
    public String kddh;
    public String orderid;
}
