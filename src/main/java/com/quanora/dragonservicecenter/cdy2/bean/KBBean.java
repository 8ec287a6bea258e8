/*
 * Carries one record of shop, identity, contact and authorisation data. ZSAdapter reads picurl1 to
 * picurl3, vidurl, context, lxr and phone to fill a row, treating null and empty strings alike as
 * absent. Every field is a String, int or double, so implementing Serializable lets the whole
 * object travel as one Intent or Bundle extra.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import java.io.Serializable;

public class KBBean implements Serializable {
    public String dpqy;
    public String dgzh;
    public String bussiname;
    public String bussicode;
    public String phone;
    public String lxr;
    public String isbuyservicefee;
    public String zhifubao;
    public String lon;
    public String lat;
    public String authtime;
    public String authstate;
    public String authuser;
    public String yyzz;
    public int pageNo;
    public String country;
    public String regtime;
    public int age;
    public String id;
    public String orgid;
    public String realname;
    public String dpyjdz;
    public double orgLon;  //	店铺地址经度
    public double orgLat;  //	店铺地址纬度
    public String sex;
    public String context;
    public String dpsf_cn;
    public String dpcs;
    public String dpsf;
    public String dpcs_cn;
    public String roletype;
    public String qymc;
    public String suplertype;
    public String nickname;
    public String sbyy;    //	失败原因
    public String idcardno;
    public String dpqy_cn;
    public String onlineSign;// 在线标识
    public int pageSize;
    /**
     * ZSAdapter loads this as an image: into the first empty slot among picurl2 and picurl3, or
     * into a separate row when both are filled.
     */
    public String vidurl;
    public String picurl1;
    public String picurl2;
    public String picurl3;
    public String validity;
    public String tradename;
    public String tradecode;

}
