/*
 * Plain data holder describing a role-type record for an organization, with authorization,
 * registration and fee fields all kept as strings.
 */
package com.quanora.dragonservicecenter.bean;

public class RegRoleType {

    public String orgid;
    public String roletype;//坐席编码
    public String issy;//是否试用坐席
    public String starpro;//省编码 区域经售点坐席才有
    public String level;//市编码 区域经售点坐席才有
    public String   authuser;
    public String authtime;
    public String authstate;
    public String  regtime;
    public String buytype;//坐席所坐类型 个人会员经售点坐席才有
    public String   orgtype;
    public String  yearfee;
    public String sbyy;//拒绝接单原因
}
