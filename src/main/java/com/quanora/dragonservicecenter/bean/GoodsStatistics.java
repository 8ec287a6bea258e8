/*
 * Holds eight string counters in two groups of four, one prefixed good and one prefixed sku.
 */
package com.quanora.dragonservicecenter.bean;

public class GoodsStatistics {
    public String goodk;
    public String goodp;
    public String goods;
    public String goodz;
    public String skuk;
    public String skup;
    public String skus;
    public String skuz;
}
