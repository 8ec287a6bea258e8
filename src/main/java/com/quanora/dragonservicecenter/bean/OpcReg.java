/*
 * Holds registration and audit state, each member a public String that is null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

public class OpcReg {

    public String sbyy;
    public String yearfee;
    public String regFlag;
    public String authstate;
    public String remark;
    public String authuser;
    public String regtime;
    public String authtime;
    public String isbuyservicefee;
    public String buytype;
}
