/*
 * Holds an int count and two double amounts, all zero until set.
 */
package com.quanora.dragonservicecenter.bean;

public class ShoppingCartNumber {

    public int goodsCount;
    public double totalAmount;
    public double subAmount;
}
