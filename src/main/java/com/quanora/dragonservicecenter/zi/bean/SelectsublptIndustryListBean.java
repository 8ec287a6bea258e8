/*
 * Holds one industry entry. profitRate and yearfee are text, so they must be parsed before
 * computing with them.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class SelectsublptIndustryListBean {

    public String profitRate;
    public String industryCode;
    public String yearfeeflag;
    public String yearfee;
    public String industryName;

}
