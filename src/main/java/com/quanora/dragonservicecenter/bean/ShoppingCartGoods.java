/*
 * Holds public fields for a goods entry: id and name strings, a double price, int weight,
 * goodscount and salesCount that default to 0, and returnCode and returnMsg strings.
 */
package com.quanora.dragonservicecenter.bean;

public class ShoppingCartGoods {
    public String orgid;
    public String orgname;
    public String goods_orgid;
    public String goodsid;
    public String goodsname;
    public double price;
    public String attributeValues;
    public String isplatform;
    public String iscross;
    public String goodspicurl;
    public String tag1;
    public int weight;
    public int goodscount;
    public String id;
    public int salesCount;
    public String returnCode;
    public String returnMsg;


}
