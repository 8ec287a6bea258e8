/*
 * Plain data holder for the cart's subtotal, total amount and goods count as returned.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 购物车金额和数量返回实体
 */
public class RealHomeShoppingCartNumberInfo {
    public double subAmount;
    public int goodsCount;
    public double totalAmount;
}
