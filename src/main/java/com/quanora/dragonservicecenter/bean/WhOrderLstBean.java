/*
 * Holds one getWhOrderLst order: its ids, its state code, the receiver's contact details, the
 * amounts, the total count and its goods lines. Only getters exist, so screens read each order as
 * it arrived.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * One order of a warehouse (getWhOrderLst) with its goods. The three amounts are numbers because
 * WareNewOrderAdapter adds them up.
 */
public class WhOrderLstBean {
    private String orderId;
    /**
     * orderId and orderNo are separate fields: one identifies the record, the other is the number
     * shown.
     */
    private String orderNo;
    //2 已付款待接单  3 接单待发货  4 已发货待收  5 已完成  7 拒绝接单
    private String orderState;
    /**
     * lxr, lxdh and jtdz are the receiver's name, phone and address, as in PrintOrderBean.
     */
    private String lxr;
    private String lxdh;
    private String jtdz;
    private String remark;
    private double totalamount;
    private double taxAmount;
    private double freight;
    /**
     * totalCount comes from the server. It is not recomputed here from the count of each goods
     * line.
     */
    private int totalCount;
    private List<GoodsListBean> goodsList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getLxr() {
        return lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getJtdz() {
        return jtdz;
    }

    public String getRemark() {
        return remark;
    }

    public double getTotalamount() {
        return totalamount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getFreight() {
        return freight;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * One goods line. The names differ from NetShopOrderLstBean's (goodsPicUrl, count), so the two
     * classes are not interchangeable.
     */
    public static class GoodsListBean {
        private String goodsName;
        private String goodsPicUrl;
        private String attributeValues;
        /**
         * goodsPrice stays a String even though the order amounts are doubles.
         */
        private String goodsPrice;
        private int count;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPicUrl() {
            return goodsPicUrl;
        }

        public String getAttributeValues() {
            return attributeValues;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public int getCount() {
            return count;
        }
    }
}
