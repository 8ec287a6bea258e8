/*
 * Public-field announcement record. Every field, including price, dates, logo sizes and counts, is
 * a String, so numeric use needs parsing.
 */
package com.quanora.dragonservicecenter.bean;

public class AnclistBean {

    public String announceid;
    public String orgid;
    public String title;
    public String content;
    /**
     * The price is text here, not a number.
     */
    public String ancprice;
    public String startdate;
    public String enddate;
    public String validity;
    public String mnger;
    public String ucount;
    public String logopath;
    /**
     * Logo width and length are strings as well.
     */
    public String logowidth;
    public String logolength;
    public String logosecs;
    public String anstate;
    public String logostate;
    public String tanfang;
    public String chongshi;
    public String jiangchong;
    public String vipfangsong;
    public String vipfangsong1;
    public String userjijin;
    public String mngorgname;
    public String mngorgtel;
    public String joinstartdate;
    public String joinenddate;
}
