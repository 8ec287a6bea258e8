package com.quanora.dragonservicecenter.bean;

/**
 * One row of getOnSaleGoods. The names follow GoodsBean. flag is the row's check state in the
 * multi-select list; it is local and not sent by the server.
 */
public class OnSaleGoodsBean {
    private String goodsId;
    private String goodsName;
    private String goodsImg;
    private double price;
    private boolean flag;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public double getPrice() {
        return price;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
