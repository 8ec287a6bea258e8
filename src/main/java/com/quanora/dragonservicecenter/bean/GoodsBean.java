/*
 * Carries one goods item as public fields; goodsPrice and price are separate doubles and goodsNum
 * and wcount are separate int counts, so each must be set on its own.
 */
package com.quanora.dragonservicecenter.bean;

public class GoodsBean {
    public String goodsId;
    public String goodsName;
    public String goodsImg;
    public String mfrs; //制造厂家
    public String csId; //所属超市ID
    public String changshiid; //厂商编号
    public String skuId;

    public String goodsSpec;
    public double goodsPrice;
    public String isPlatform;//是否为大平台：0：非大平台  1：大平台
    public int goodsNum;//商品数量(广告页面，库存或广告区域数量)
    public int wcount;//商品剩余数量，用于商品基本信息列表显示(实际商品数量)
    public String remark;
    public String attributeValues;
    public String supplierName;
    public String goodsOrgId;
    public String priceArea;
    public double price;// 休闲卫士报价
    /**
     * issales is a string, so its codes are compared as text, for example "0", not as an int.
     */
    public String issales;// 0是促销商品,1是热点商品,2是非正常商品,3是正常商品.
    public int iscross;//ISCROSS 用于判断是否可跨页搜索
    public String spTag;//监管码（食品）
}
