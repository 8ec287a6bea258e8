/*
 * Holds an order result as two String fields and one double amount.
 */
package com.quanora.dragonservicecenter.bean;

public class PlaceOrderResultBean {
    public String payFlag;
    public String orderId;

    public double realPayAmount;
}
