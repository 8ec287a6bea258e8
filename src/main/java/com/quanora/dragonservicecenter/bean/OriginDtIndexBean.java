/*
 * Carries summary figures (accessTimes, usersCnt, goodsSellSum, goodsReSellSum) and a list of
 * NetGoodsListBean rows. All are reached through plain getters and setters that store and return
 * values unchanged.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class OriginDtIndexBean {
    /**
     * accessTimes is a double while usersCnt is an int, so this value may hold a fractional part
     * and needs rounding before it is shown as a whole number.
     */
    private double accessTimes;

    public double getAccessTimes() {
        return accessTimes;
    }

    public void setAccessTimes(double accessTimes) {
        this.accessTimes = accessTimes;
    }

    public int getUsersCnt() {
        return usersCnt;
    }

    public void setUsersCnt(int usersCnt) {
        this.usersCnt = usersCnt;
    }

    public double getGoodsSellSum() {
        return goodsSellSum;
    }

    public void setGoodsSellSum(double goodsSellSum) {
        this.goodsSellSum = goodsSellSum;
    }

    public double getGoodsReSellSum() {
        return goodsReSellSum;
    }

    public void setGoodsReSellSum(double goodsReSellSum) {
        this.goodsReSellSum = goodsReSellSum;
    }

    /**
     * Returns the stored list reference itself; it is null until setNetGoodsList runs, and changes
     * made through it affect this bean.
     */
    public List<NetGoodsListBean> getNetGoodsList() {
        return netGoodsList;
    }

    public void setNetGoodsList(List<NetGoodsListBean> netGoodsList) {
        this.netGoodsList = netGoodsList;
    }

    private int usersCnt;
    private double goodsSellSum;
    private double goodsReSellSum;
    private List<NetGoodsListBean> netGoodsList;

    public static class NetGoodsListBean {
        private String goodsName;

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        private String spec;
        private int sellCnt;
        private int wCount;
        /**
         * price is an int here, so assigning a double needs an explicit cast that drops the
         * fraction, for example (int) 12.9 gives 12.
         */
        private int price;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        private String picurl;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getSellCnt() {
            return sellCnt;
        }

        public void setSellCnt(int sellCnt) {
            this.sellCnt = sellCnt;
        }

        public int getWCount() {
            return wCount;
        }

        public void setWCount(int wCount) {
            this.wCount = wCount;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
