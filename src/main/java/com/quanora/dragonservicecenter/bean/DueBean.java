package com.quanora.dragonservicecenter.bean;

/**
 * isFirstBuyFee is "Y"/"N" text. dueCount reads 0 when absent.
 */
public class DueBean {

    /**
     * isFirstBuyFee : N
     * dueCount : 2
     */

    public String isFirstBuyFee;  //是否缴纳服务费 Y N
    public int dueCount;
}
