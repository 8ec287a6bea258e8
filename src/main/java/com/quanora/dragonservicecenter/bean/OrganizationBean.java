/*
 * Holds an organization's data as public String fields with no methods, so any code can read or
 * overwrite them directly; it implements Serializable for Java serialization.
 */
package com.quanora.dragonservicecenter.bean;

import java.io.Serializable;

public class OrganizationBean implements Serializable {
    public String authstate;// 授权状态
    public String authtime;
    public String authuser;
    public String orgid;
    public String suborgid;
    public String retailertype;
    public String sbyy;
    public String orgtype;
    public String tradecode;
    public String name;
    public String agenttype;
    public String suplertype;
    public String regtime;
    public String starpro;
}
