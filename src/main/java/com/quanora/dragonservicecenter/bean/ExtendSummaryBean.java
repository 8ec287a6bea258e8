/*
 * Net shop counts stored as strings, each paired with a Q-suffixed counterpart.
 */
package com.quanora.dragonservicecenter.bean;

public class ExtendSummaryBean {

    public String netShopCntQ;
    public String netShopCnt;
    public String netShopWTCnt;
    public String netShopWTCntQ;
    public String netShopDTCnt;
    public String netShopDTCntQ;
    public String netShopRTCnt;
    public String netShopRTCntQ;

}
