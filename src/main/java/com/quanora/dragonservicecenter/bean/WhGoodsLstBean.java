package com.quanora.dragonservicecenter.bean;

/**
 * One goods row of a warehouse stock list (getWhGoodsLst). goodsCount is edited in the list and
 * sent back by saveWhGoodsLst.
 */
public class WhGoodsLstBean {
    private String id;
    private String goodsId;
    private String goodsName;
    private String goodsspec;
    private String goodsPicUrl;
    private String price;
    private String remark;
    private int goodsCount;

    public String getId() {
        return id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsspec() {
        return goodsspec;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
