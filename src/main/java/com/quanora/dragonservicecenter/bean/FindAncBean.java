/*
 * Carries one record as public strings, including dates, counts and sizes, so any numeric or date
 * value must be parsed by the reader, and a field left unset stays null.
 */
package com.quanora.dragonservicecenter.bean;

public class FindAncBean {
    public String announceid;
    public String title;
    public String content;
    public String startdate;
    public String enddate;
    public String anstate;
    public String ancprice;
    public String logopath;
    public String orgid;
    public String mngorgname;
    public String mngorgtel;
    public String userjijin;
    public String chongshi;
    public String tanfang;
    public String jiangchong;
    public String logostate;
    /**
     * logosecs, logolength and logowidth are strings too, so a value such as 120 must be parsed
     * before any arithmetic.
     */
    public String logosecs;
    public String logolength;
    public String logowidth;
    public String vipfangsong;
    public String validity;
    public String vipfangsong1;
    public String joinstartdate; //参与开始时间
    public String joinenddate;   //参与结束时间
    public String ucnt;          //他人参与计数;
    public String mnger;          //管理者-公益计数;
}
