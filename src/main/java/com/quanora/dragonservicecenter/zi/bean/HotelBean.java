/*
 * Holds one hotel's data, with intro entries in introList. Numeric values such as distance and
 * deliveramount stay text.
 */
package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class HotelBean {

    public String dplog;
    public String lon;
    public String lat;
    public String users;
    public String qymc;
    public String starid;
    public String tradecode;
    public String distance;
    public String hasRegSublpt;
    public String username;
    public String deliveramount;
    public List<introListBean> introList;

    /**
     * This is a static nested class, so entries can be built without a HotelBean instance. px is
     * text, so any ordering by it as a string puts "10" before "9".
     */
    public static class introListBean {

        public String id;
        public String orgid;
        public String content;
        public String picurl;
        public String vtype;
        public String createTime;
        public String updateTime;
        public String px;
    }

}
