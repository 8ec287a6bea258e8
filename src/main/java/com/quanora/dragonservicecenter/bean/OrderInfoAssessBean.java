package com.quanora.dragonservicecenter.bean;

/**
 * Order totals of the platform management screen, kept as the Strings they are shown as, like
 * FinanceInfoAssessBean.
 */
public class OrderInfoAssessBean {
    //订单总数
    private String orderCnt;
    //订单总额
    private String orderAmt;
    //当日订单数
    private String theDayOrderCnt;
    //当日订单额
    private String theDayOrderAmt;

    public String getOrderCnt() {
        return orderCnt;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public String getTheDayOrderCnt() {
        return theDayOrderCnt;
    }

    public String getTheDayOrderAmt() {
        return theDayOrderAmt;
    }
}
