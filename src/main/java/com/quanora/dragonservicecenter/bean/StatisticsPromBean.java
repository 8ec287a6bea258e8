/*
 * Holds counts of directly and indirectly managed shops and of direct users, plus a canRise
 * string, each behind a plain getter and setter.
 */
package com.quanora.dragonservicecenter.bean;

public class StatisticsPromBean {

    private int netShopCnt;   //	直属下级网店数量
    private int subNetCnt;    //	间接管理的网店数量
    private int netUserCnt;   //	直属下级业主数量
    /**
     * canRise is text rather than a boolean, so callers compare it against whatever flag value the
     * data uses.
     */
    private String canRise;      //	是否有权限进行邀请函转让

    public String getCanRise() {
        return canRise;
    }

    public void setCanRise(String canRise) {
        this.canRise = canRise;
    }

    public int getNetShopCnt() {
        return netShopCnt;
    }

    public void setNetShopCnt(int netShopCnt) {
        this.netShopCnt = netShopCnt;
    }

    public int getSubNetCnt() {
        return subNetCnt;
    }

    public void setSubNetCnt(int subNetCnt) {
        this.subNetCnt = subNetCnt;
    }

    public int getNetUserCnt() {
        return netUserCnt;
    }

    public void setNetUserCnt(int netUserCnt) {
        this.netUserCnt = netUserCnt;
    }
}
