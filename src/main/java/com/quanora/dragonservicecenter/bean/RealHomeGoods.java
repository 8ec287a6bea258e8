/*
 * Holds one listed goods item as public fields; iscross and isPlatform are Strings here, while
 * other beans keep iscross as an int.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 真品 app 主页商品列表
 */
public class RealHomeGoods {
    public String id;
    public String goodsOrgId;
    public String goodsId;

    public int salesCount;

    public int weight;
    public String salesproperty;//商品特色
    public double price;

    public String goodsPicurl;
    public String goodsName;
    public String goodsspec;
    public int goodsCount;
    public String iscross;// 是否跨境
    public String isPlatform;// 是否平台
}
