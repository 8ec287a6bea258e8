/*
 * Public-field record describing one organization and its owner, with no accessors or logic; every
 * field, including orgLat, orgLon and age, is a String that starts null.
 */
package com.quanora.dragonservicecenter.bean;

public class OpcInfo{

    /**
     * Coordinates are text here, so numeric use needs Double.parseDouble, which throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    public String orgLon;
    public String phone;
    public String country;
    public String authtime;
    public String sbyy;
    public String fddbrxm;
    public String dpqy;
    public String productaptitude1;
    public String sex;
    public String authuser;
    public String address;
    public String regtime;
    public String age;
    public String idcardno;
    public String dpqy_cn;
    public String issy;
    public String netshoptype;
    public String authstate;
    public String buyfeetime;
    public String dpcs;
    public String idcardurl2;
    public String zzjgdmz;
    public String realname;
    public String city_cn;
    public String area_cn;
    public String idcardurl1;
    public String tradename;
    public String isbuyservicefee;
    public String orgLat;
    public String orgid;
    public String dpsf;
    /**
     * Starts with capitals, unlike its neighbours; Java names are case-sensitive, so OPCLevel and
     * opcLevel would be different fields.
     */
    public String OPCLevel;
    public String zhifubao;
    public String dpcs_cn;
    public String city;
    public String fddbrgsd;
    public String dpsf_cn;
    public String area;
    public String dpyjdz;
    public String istg;
    public String province;
    public String province_cn;
    public String tradecode;
    public String yyzz;
    public String qymc;
    public String profitrate;
}
