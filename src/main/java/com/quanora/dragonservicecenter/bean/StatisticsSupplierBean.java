/*
 * Holds a supplier's totals: two money sums as doubles and three counts as ints, each behind a
 * getter and setter that store values unchanged.
 */
package com.quanora.dragonservicecenter.bean;

public class StatisticsSupplierBean {
    /**
     * freightSum : 附加服务收益总额
     * salesCount : 销售收益总额
     * unsalesCount : 待销售收益总额
     * skuCount : 商品在售总数量
     * goodsReSellSum : 商品加权总售价
     */

    private double freightSum;
    /**
     * salesCount and unsalesCount are ints, so any fractional earnings must be rounded or cast
     * before setting, and an unset value reads 0.
     */
    private int salesCount;
    private int unsalesCount;
    private int skuCount;
    /**
     * goodsReSellSum is a weighted total and stays a double.
     */
    private double goodsReSellSum;

    public double getFreightSum() {
        return freightSum;
    }

    public void setFreightSum(double freightSum) {
        this.freightSum = freightSum;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getUnsalesCount() {
        return unsalesCount;
    }

    public void setUnsalesCount(int unsalesCount) {
        this.unsalesCount = unsalesCount;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public double getGoodsReSellSum() {
        return goodsReSellSum;
    }

    public void setGoodsReSellSum(double goodsReSellSum) {
        this.goodsReSellSum = goodsReSellSum;
    }
}
