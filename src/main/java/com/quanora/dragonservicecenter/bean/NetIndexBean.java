/*
 * Carries statistics as private fields behind getter and setter pairs: access and user counts,
 * sales and rebate sums, shop and subnet counts, and two lists, authList of the nested
 * AuthListBean and netGoodsList of NetGoodsListBean rows. Getters return stored values unchanged
 * and setters overwrite them, so nothing here is recomputed from the lists. The layout largely
 * mirrors MerchantsBean, but here webGoodsSellSum and webGoodsRebateSum are doubles while the
 * other sums stay ints.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class NetIndexBean {
    /**
     * accessTimes and usersCnt start at 0; usersCnt is declared further down, after its accessors,
     * which Java allows because field order does not affect member lookup.
     */
    private int accessTimes;
    private int goodsSellSum;

    public int getAccessTimes() {
        return accessTimes;
    }

    public void setAccessTimes(int accessTimes) {
        this.accessTimes = accessTimes;
    }

    public int getUsersCnt() {
        return usersCnt;
    }

    public void setUsersCnt(int usersCnt) {
        this.usersCnt = usersCnt;
    }

    private int usersCnt;
    /**
     * 网络销售龙购产品总额
     */
    private double webGoodsSellSum;
    /**
     * 转发网络龙购销售包干总额
     */
    private double webGoodsRebateSum;
    /**
     * 子网销售龙购产品总额
     */
    private int subnetGoodsSum;
    /**
     * 转发子网龙购销售包干总额
     */
    private int subnetGoodsRebateSum;
    /**
     * 转发商家龙购销售包干总额
     */
    private int goodsRebateSum;

    public int getSubNetCnt() {
        return subNetCnt;
    }

    public void setSubNetCnt(int subNetCnt) {
        this.subNetCnt = subNetCnt;
    }

    private int subNetCnt;
    /**
     * 商家个数
     */
    private int netShopCnt;
    /**
     * 网络子网个数
     */
    private int netUserCnt;
    /**
     * 合作加盟商家个数
     */
    private int authOrgCnt;
    /**
     * 合作加盟商家信息
     */
    private List<AuthListBean> authList;
    /**
     * netGoodsList stays null until setNetGoodsList is called, so code that iterates over it must
     * handle null when the list was never set.
     */
    private List<NetGoodsListBean> netGoodsList;

    public int getNetShopCnt() {
        return netShopCnt;
    }

    public void setNetShopCnt(int netShopCnt) {
        this.netShopCnt = netShopCnt;
    }

    public int getNetUserCnt() {
        return netUserCnt;
    }

    public void setNetUserCnt(int netUserCnt) {
        this.netUserCnt = netUserCnt;
    }

    public int getGoodsSellSum() {
        return goodsSellSum;
    }

    public void setGoodsSellSum(int goodsSellSum) {
        this.goodsSellSum = goodsSellSum;
    }

    public int getAuthOrgCnt() {
        return authOrgCnt;
    }

    public void setAuthOrgCnt(int authOrgCnt) {
        this.authOrgCnt = authOrgCnt;
    }

    public double getWebGoodsSellSum() {
        return webGoodsSellSum;
    }

    /**
     * The web sums take doubles, so a value like 12.5 is kept whole, while setSubnetGoodsSum and
     * setGoodsRebateSum take ints and cannot hold the fraction.
     */
    public void setWebGoodsSellSum(double webGoodsSellSum) {
        this.webGoodsSellSum = webGoodsSellSum;
    }

    public double getWebGoodsRebateSum() {
        return webGoodsRebateSum;
    }

    public void setWebGoodsRebateSum(double webGoodsRebateSum) {
        this.webGoodsRebateSum = webGoodsRebateSum;
    }

    public int getSubnetGoodsSum() {
        return subnetGoodsSum;
    }

    public void setSubnetGoodsSum(int subnetGoodsSum) {
        this.subnetGoodsSum = subnetGoodsSum;
    }

    public int getSubnetGoodsRebateSum() {
        return subnetGoodsRebateSum;
    }

    public void setSubnetGoodsRebateSum(int subnetGoodsRebateSum) {
        this.subnetGoodsRebateSum = subnetGoodsRebateSum;
    }

    public int getGoodsRebateSum() {
        return goodsRebateSum;
    }

    public void setGoodsRebateSum(int goodsRebateSum) {
        this.goodsRebateSum = goodsRebateSum;
    }

    public List<NetGoodsListBean> getNetGoodsList() {
        return netGoodsList;
    }

    /**
     * setNetGoodsList keeps the caller's list reference, so adding to that list later changes what
     * getNetGoodsList returns.
     */
    public void setNetGoodsList(List<NetGoodsListBean> netGoodsList) {
        this.netGoodsList = netGoodsList;
    }

    public List<AuthListBean> getAuthList() {
        return authList;
    }

    public void setAuthList(List<AuthListBean> authList) {
        this.authList = authList;
    }

    /**
     * This AuthListBean is a static nested type separate from MerchantsBean.AuthListBean despite
     * having identical fields, so a list of one cannot be passed where the other is expected.
     */
    public static class AuthListBean {
        /**
         * orgName : 0
         * regDate : 0
         */

        private String orgName;
        private String regDate;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }
    }

    /**
     * NetGoodsListBean describes one goods row with goodsName, sellCnt, wCount, picurl, price and
     * spec; its doc note lists only the first three, with sample values of 0.
     */
    public static class NetGoodsListBean {
        /**
         * goodsName : 0
         * sellCnt : 0
         * wCount : 0
         */

        private String goodsName;
        private int sellCnt;
        private int wCount;
        private String picurl;
        /**
         * price is an int, unlike GoodsBean's double goodsPrice, so a fraction such as the .9 in
         * 9.9 is lost if a caller casts before calling setPrice.
         */
        private int price;
        private String spec;

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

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

        /**
         * getWCount returns wCount, which is kept apart from sellCnt, so a row with sellCnt 3 and
         * wCount 10 reports both values independently.
         */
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
