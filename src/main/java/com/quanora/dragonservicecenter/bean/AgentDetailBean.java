/*
 * Getter/setter holder for one employ id, its total net shop count and a commission amount.
 */
package com.quanora.dragonservicecenter.bean;

public class AgentDetailBean {
    /**
     * Null until set.
     */
    private String employId;
    private int netShopTotalCnt;
    /**
     * A double that defaults to 0.0 when never set.
     */
    private double commission;

    public String getEmployId() {
        return employId;
    }

    public void setEmployId(String employId) {
        this.employId = employId;
    }

    public int getNetShopTotalCnt() {
        return netShopTotalCnt;
    }

    public void setNetShopTotalCnt(int netShopTotalCnt) {
        this.netShopTotalCnt = netShopTotalCnt;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }
}
