/*
 * Holds an audit record entirely as public String fields, including values such as age, lon and
 * lat, so nothing is parsed or validated here.
 */
package com.quanora.dragonservicecenter.bean;

public class StarAuditInfo {
    public String deptid;
    public String realname;
    public String sex;
    public String age;
    public String zhifubao;
    public String starhead;
    public String nickname;
    public String startype;
    public String province;
    public String area;
    public String city;
    public String address;
    /**
     * lon and lat need parsing, for example with Double.parseDouble, before any arithmetic; a
     * blank or non-numeric value throws NumberFormatException.
     */
    public String lon;
    public String lat;
    public String idcardno;
    public String backimage;
    public String idcardurl1;
    public String idcardurl2;
    public String trade;
    public String tradecode;
    public String deptname;
    public String orgname;
    public String auditremark;
    public String auditstate;
    public String starpro;
    public String phone;
    public String provincename;
    public String areaname;
    public String cityname;
}
