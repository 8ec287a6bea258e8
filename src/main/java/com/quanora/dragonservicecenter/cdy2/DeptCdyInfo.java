/*
 * Plain data holder with three public String fields and no behavior.
 */
package com.quanora.dragonservicecenter.cdy2;

public class DeptCdyInfo {

    public String orgid;
    public String orgtype;
    public String yearfee;
}
