/*
 * Groups one profile's text fields with a list of PicUrl wrappers, each holding a single picurl
 * string; list is null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class OpcIntroduce {

    public List<PicUrl> list;
    public String tradecode;
    public String userid;
    public String dpms;
    public String dplog;
    public String amount;
    public String shoplevel;
    public String istg;
    public String opclevel;
    public String orgid;
    public String vidurl;
    public String dpmc;
    public String tradename;
    public String tgorgid;


    public static class PicUrl {
        public String picurl;
    }
}
