/*
 * Carries merchant statistics as private int fields behind getter and setter pairs, plus a list of
 * AuthListBean entries that hold orgName and regDate strings. Each getter returns the stored value
 * unchanged and each setter overwrites it, so the class keeps no link between the counts and the
 * list, and authOrgCnt is not derived from the size of authList. All int fields start at 0 and the
 * list starts at null until set.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class MerchantsBean {
    /**
     * The sales and rebate sums in this class are ints, so a value of 12.5 has to be cast to 12
     * before a setter accepts it; NetIndexBean holds its two web sums as doubles.
     */
    private int goodsSellSum;
    /**
     * 服务中心当月新增商家数
     */
    private int proFactMonthCnt;
    /**
     * netShopMonthCnt sits between the merchant and subnet monthly counts and has its own getter
     * and setter just below.
     */
    private int netShopMonthCnt;
    /**
     * 服务中心当月新增子网个数
     */
    private int netUserMonthCnt;

    public int getProFactMonthCnt() {
        return proFactMonthCnt;
    }

    public void setProFactMonthCnt(int proFactMonthCnt) {
        this.proFactMonthCnt = proFactMonthCnt;
    }

    public int getNetShopMonthCnt() {
        return netShopMonthCnt;
    }

    public void setNetShopMonthCnt(int netShopMonthCnt) {
        this.netShopMonthCnt = netShopMonthCnt;
    }

    public int getNetUserMonthCnt() {
        return netUserMonthCnt;
    }

    public void setNetUserMonthCnt(int netUserMonthCnt) {
        this.netUserMonthCnt = netUserMonthCnt;
    }

    /**
     * 网络销售龙购产品总额
     */
    private int webGoodsSellSum;
    /**
     * 转发网络龙购销售包干总额
     */
    private int webGoodsRebateSum;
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

    public int getWebGoodsSellSum() {
        return webGoodsSellSum;
    }

    public void setWebGoodsSellSum(int webGoodsSellSum) {
        this.webGoodsSellSum = webGoodsSellSum;
    }

    public int getWebGoodsRebateSum() {
        return webGoodsRebateSum;
    }

    public void setWebGoodsRebateSum(int webGoodsRebateSum) {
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

    /**
     * subNetCnt and netUserCnt are separate fields with separate setters, so setting one leaves
     * the other at its previous value.
     */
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


    public int getSubNetCnt() {
        return subNetCnt;
    }

    public void setSubNetCnt(int subNetCnt) {
        this.subNetCnt = subNetCnt;
    }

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

    public List<AuthListBean> getAuthList() {
        return authList;
    }

    /**
     * setAuthList stores the given reference as is, so later changes to that list show through
     * getAuthList, and it also accepts null.
     */
    public void setAuthList(List<AuthListBean> authList) {
        this.authList = authList;
    }

    /**
     * AuthListBean is a static nested class, so it can be created without a MerchantsBean;
     * NetIndexBean declares its own AuthListBean with the same fields, and because the two are
     * distinct types a list of one cannot be assigned to the other.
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
}
