/*
 * Describes a member shop: ids, name, logo, picture, text content, three aptitude strings, call
 * number, video url and online flag. list holds further pictures as PhotoBean entries, each
 * carrying just a picurl string.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

public class MemBean {
    public String userid;
    public String qymc;
    public String orgid;
    public String dplog;  //	店铺logo
    public String picurl;
    public String content;
    public String productaptitude1;
    public String productaptitude2;
    public String productaptitude3;
    public String calltel;  //	内部呼叫号码
    public String suplertype;
    public String yyzz;
    public String vodurl;
    public String onlineSign;// 在线标识
    public String dpbh;//	入驻流水号（店铺编号）
    public String dpyjdz;//	店铺邮件地址
    public List<PhotoBean> list;

}
