/*
 * One SKU row: goods id, price, name and picture, plus cart and sales flags kept as strings.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class GLSmallBean {
    public String goodsid;
    public String csprice;
    public String skuName;
    public String skuPicurl;
    public String isoncart;
    public String skuId;
    public String issales;
}
