/*
 * Public-field record of one profile and its audit outcome, with no accessors or logic. Most
 * fields are String; audittime and createtime are long and read 0 when unset.
 */
package com.quanora.dragonservicecenter.bean;

public class OpcStarInfo {

    public String backimage;
    public String sex;
    public String phone;
    /**
     * areacode, citycode, provcode, dpqy, dpcs and dpsf each have a companion field with the _cn
     * suffix, and each pair is set independently.
     */
    public String areacode;
    public String areacode_cn;
    public String nickname;
    public String trade;
    public String citycode;
    public String citycode_cn;
    public String dpqy;
    public String dpcs;
    public String idcardurl2;
    public String zhifubao;
    public String dpqy_cn;
    public String idcardurl1;
    public String tradename;
    public String productaptitude1;
    public String address;
    public String realname;
    /**
     * Holds two coordinate pairs, orgLat/orgLon and lat/lon, all as String, so numeric use needs
     * parsing.
     */
    public String orgLat;
    public String lat;
    public String orgLon;
    public String lon;
    public String provcode_cn;
    public String startype;
    public String tradecode;
    public String auditor;
    public String auditremark;
    public String yyzz;
    public String goodsorgid;
    public String remark;
    public String idcardno;
    public String provcode;
    public String dpsf_cn;
    public String dpyjdz;
    public String dpsf;
    public String age;
    public String hzjdzbcnt;
    public String syjdzbcnt;
    public String starpro;
    public String profitrate;
    public String starproname;
    public long audittime;
    public String dpcs_cn;
    public String starhead;
    public String auditstate;
    public long createtime;
    public String qymc;
    public String jdzbcnt;
    public String zpttradecode;
}
