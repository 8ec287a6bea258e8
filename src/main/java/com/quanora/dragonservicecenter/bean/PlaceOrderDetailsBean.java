/*
 * Carries an order-placement summary as public fields: totals for the whole submission plus an
 * orderList of OrderBean entries, each with its own goods list, amounts, rates, freight and
 * contact fields.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class PlaceOrderDetailsBean {
    /**
     * Null until assigned; the outer totals such as totalAmount, totalCount and totFreight are
     * stored separately and are never computed from this list.
     */
    public List<OrderBean> orderList;

    public String industryCode;
    public double totalAmount;
    public int totalCount;
    public double totFreight;
    public int lbCount;

    public int lbRate;
    public String jtdz;
    public String lxr;
    public String lxdh;

    public double goodsAmount;
    public int orgGoodsCount;

    public double totTax;
    public int points;
    public int pointsRate;

    public int iscross;// 是否跨境
    public String psdzid;


    // --------------------------------------------------子数据

    public class OrderBean {
        /**
         * OrderBean is an inner, non-static class, so creating one in code needs an enclosing
         * instance, as in details.new OrderBean(); fields it shares with the outer class, such as
         * goodsAmount, lbCount and psdzid, are not kept in step with it.
         */
        public String goodsOrgId;
        public String goodsOrgName;
        public double goodsAmount;
        public int orgGoodsCount;
        public List<ShoppingCartGoods> goodsList;

        public int lbCount;
        public int lbRate;

        public double taxPrice;
        public int points;
        public int pointsRate;
        public String psdzid;
        public String iswm;
        public String jtdz;
        public String lxr;
        public String lxdh;

        public String distance;

        public String dpTel;
        public String dpAddr;
        public String orglat;
        public String orglon;
        public String totalWeight;


        public String freightSubMsg;
        public double freight;


    }
}
