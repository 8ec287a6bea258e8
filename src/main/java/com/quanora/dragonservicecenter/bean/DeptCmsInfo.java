/*
 * An all-string record; arg1 through arg5 are carried as they are named.
 */
package com.quanora.dragonservicecenter.bean;

public class DeptCmsInfo {

    public String starlevelname;
    public String tgrealname;
    public String orgname;
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
    public String surealname;
    public String buytime;
    public String starlevel;
    public String yearfee;
    public String deptid;
    public String deptname;
}
