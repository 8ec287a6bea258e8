/*
 * Four counts for a supplier's goods and pending orders, all kept as strings that callers parse.
 */
package com.quanora.dragonservicecenter.bean;

public class SupplierManagerBean {

    public String orderCount;        //待处理订单数
    public String skuCount;          //商品在售总数量
    public String onCount;           //商品上架数
    public String offCount;          //商品下架数
}
