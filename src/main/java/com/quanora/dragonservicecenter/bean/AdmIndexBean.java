/*
 * Index summary held behind getters and setters. It has int counts of organisations, net users,
 * shops, subnets and users, with monthly variants, and double totals for rebates and sales. It
 * also keeps a list of AuthListBean rows, each pairing an organisation name with a registration
 * date string. The accessors read and write the fields directly, with no checks or conversion.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class AdmIndexBean {
    /**
     * Int counts default to 0 when the source never sets them.
     */
    private int authOrgCnt;
    private int netUserCnt;
    private int netShopCnt;
    private int subNetCnt;
    private int usersCnt;
    /**
     * Kept as a double, unlike the int counts around it.
     */
    private double accessTimes;
    /**
     * Monthly counts are separate fields and are not derived from the totals above.
     */
    private int netUserMonthCnt;
    private int netShopMonthCnt;
    private int proFactMonthCnt;
    /**
     * The sums are doubles and default to 0.0; none is computed from the others here.
     */
    private double goodsRebateSum;
    private double subnetGoodsRebateSum;
    private double webGoodsRebateSum;
    private double goodsSellSum;
    private double webGoodsSellSum;
    private double subnetGoodsSum;


    /**
     * Stays null until setAuthList runs, so callers that iterate it must handle null.
     */
    private List<AuthListBean> authList;

    public double getSubnetGoodsSum() {
        return subnetGoodsSum;
    }

    public void setSubnetGoodsSum(double subnetGoodsSum) {
        this.subnetGoodsSum = subnetGoodsSum;
    }

    public double getWebGoodsSellSum() {
        return webGoodsSellSum;
    }

    public void setWebGoodsSellSum(double webGoodsSellSum) {
        this.webGoodsSellSum = webGoodsSellSum;
    }

    public double getGoodsSellSum() {
        return goodsSellSum;
    }

    public void setGoodsSellSum(double goodsSellSum) {
        this.goodsSellSum = goodsSellSum;
    }

    public double getWebGoodsRebateSum() {
        return webGoodsRebateSum;
    }

    public void setWebGoodsRebateSum(double webGoodsRebateSum) {
        this.webGoodsRebateSum = webGoodsRebateSum;
    }

    public double getSubnetGoodsRebateSum() {
        return subnetGoodsRebateSum;
    }

    public void setSubnetGoodsRebateSum(double subnetGoodsRebateSum) {
        this.subnetGoodsRebateSum = subnetGoodsRebateSum;
    }

    public double getGoodsRebateSum() {
        return goodsRebateSum;
    }

    public void setGoodsRebateSum(double goodsRebateSum) {
        this.goodsRebateSum = goodsRebateSum;
    }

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

    public int getAuthOrgCnt() {
        return authOrgCnt;
    }

    public void setAuthOrgCnt(int authOrgCnt) {
        this.authOrgCnt = authOrgCnt;
    }

    /**
     * Returns the stored reference itself, so changes made through it show in this bean.
     */
    public List<AuthListBean> getAuthList() {
        return authList;
    }

    /**
     * Keeps the given list object, not a copy, so later edits to that list are visible through
     * getAuthList.
     */
    public void setAuthList(List<AuthListBean> authList) {
        this.authList = authList;
    }

    /**
     * Static nested class, so it can be created without an enclosing AdmIndexBean.
     */
    public static class AuthListBean {
        private String orgName;
        /**
         * The date stays a plain string; nothing here parses or checks its format.
         */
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
