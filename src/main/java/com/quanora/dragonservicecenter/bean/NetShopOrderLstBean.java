/*
 * Holds one getNetShopOrderLst order, with its number, state, receive time, price total and goods
 * list. Each GoodsListBean carries one goods line's name, picture, attributes, quantity and unit
 * price.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * One order of a net shop (getNetShopOrderLst), with its goods.
 */
public class NetShopOrderLstBean {
    private String orderNo;
    //5 已完成, otherwise refunded
    private String orderState;
    /**
     * receiveTime is a String and is not parsed here.
     */
    private String receiveTime;
    /**
     * The total is a String, so it is shown as sent, not summed from goodsList.
     */
    private String goodsPriceSum;
    private List<GoodsListBean> goodsList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getGoodsPriceSum() {
        return goodsPriceSum;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * One goods line of the order.
     */
    public static class GoodsListBean {
        private String goodsName;
        private String goodsImg;
        private String attributeValues;
        /**
         * goodsNum is an int and goodsPrice a String, so a line total needs goodsPrice to be
         * parsed first.
         */
        private int goodsNum;
        private String goodsPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getAttributeValues() {
            return attributeValues;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }
}
