/*
 * Public fields for one list record: contact, location and status strings, plus a fee.
 */
package com.quanora.dragonservicecenter.bean;

public class TfdcqdBean {
    public String deptname;
    public String regphone;
    public String playscope;
    public String userid;
    public String visitstate;
    public String visitname;
    public String cbid;
    public String address;
    public String title;
    public String provname;
    public String linkmanphome;
    public String cityname;
    public String areaname;
    public String linkman;
    public String inviteusername;
    public String dpmc;
    public String remark;
    public String cateid;
    /**
     * fee is a boxed Double, so it can be null, and unboxing it then throws a
     * NullPointerException.
     */
    public Double fee;


}
