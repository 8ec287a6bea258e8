/*
 * Seven string values, among them a member flag, ids, a url and goods amounts, with no logic.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class StringBean {
    public String haspremember;
    public String sjuserid;
    public String sjorgid;
    public String url;
    public String dtgoodsamt;
    public String selfgoodsamt;
    public String dtgoodscomm;
}
