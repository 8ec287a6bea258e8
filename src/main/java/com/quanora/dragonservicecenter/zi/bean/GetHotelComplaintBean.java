/*
 * Holds one complaint record as public strings. Every field, including the times, is plain text
 * and stays null until assigned.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class GetHotelComplaintBean {

    public String handleuser;
    public String cpltstate;
    public String handletime;
    public String cpltcontent;
    public String yh_tx;
    public String cplttel;
    public String updateTime;
    public String createTime;
    public String handlecontent;
    public String username;
    public String userid;
    public String orderid;
    public String type;

}
