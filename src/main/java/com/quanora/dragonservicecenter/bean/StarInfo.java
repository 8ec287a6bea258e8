/*
 * Plain data holder of public fields for one star profile: identity and contact strings, location
 * codes paired with display names, audit state, images and trade details. It has no logic, so
 * callers read and write the fields directly, and every field is a String except pktime.
 */
package com.quanora.dragonservicecenter.bean;

public class StarInfo {
    public String starlightcnt;
    public String starlightcnt1;
    public String tradename;
    public String cityname;
    public String qymc;
    public String dpcs;
    public String starhead;
    public String dpcs_cn;
    public String dpsf_cn;
    public String dpyjdz;
    public String domicile;
    public String province;
    public String area;
    public String auditstate;
    public String startype;
    public String tradecode;
    public String dpqy_cn;
    public String dpqy;
    public String pklevel;
    public String dpsf;
    public String coverurl;
    public String profitrate;
    public String zhifubao;
    public String productaptitude1;
    public String provincename;
    public String zpttradename;
    public String zpttradecode;
    public String idcardno;
    public String sex;
    public String areaname;
    /**
     * Coordinates are kept as text, so a caller must parse orgLon and orgLat before doing any
     * arithmetic with them.
     */
    public String orgLon;
    public String backimage;
    public String goodsorgid;
    public String fcount;
    public String nickname;
    public String city;
    public String phone;
    public String age;
    public String idcardurl2;
    /**
     * The only numeric field here, so it reads 0 rather than null when never assigned.
     */
    public int pktime;
    public String trade;
    public String createtime;
    public String starpro;
    public String orgLat;
    public String yyzz;
    public String address;
    public String audittime;
    public String idcardurl1;
    public String zbstate;
    public String realname;
}
