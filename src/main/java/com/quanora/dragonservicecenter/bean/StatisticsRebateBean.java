/*
 * Carries rebate and sales statistics with a per-organization breakdown in orgList, plus two visit
 * figures: a user count and an access count. All amounts are doubles, unlike the int sums of
 * StatisticsOriginDtBean, and every accessor only stores or returns a field. The nested
 * OrgListBean has the same fields as that class's row type, plus a separate offline rebate sum.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class StatisticsRebateBean {

    private double goodsRebateSum;
    /**
     * canRise is kept as a String, so any check on it is a string comparison.
     */
    private String canRise;
    /**
     * The offline and online sales and rebates split the overall figures, for example 400.5
     * offline plus 599.5 online for a total of 1000.0, but no method checks the sum.
     */
    private double subnetGoodsSum;
    private double subnetGoodsRebateSum;
    private double webGoodsSellSum;
    private double webGoodsRebateSum;
    private double goodsSellSum;
    private int usersCnt;  //会员(网店首页访问:访问人数)
    /**
     * accessTimes is a double even though it counts visits, so a whole count such as 12 reads back
     * as 12.0.
     */
    private double accessTimes; //访问次数

    /**
     * This list is null until set, and getOrgList returns the same list, so edits a caller makes
     * show here.
     */
    private List<OrgListBean> orgList;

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

    public double getGoodsSellSum() {
        return goodsSellSum;
    }

    public void setGoodsSellSum(double goodsSellSum) {
        this.goodsSellSum = goodsSellSum;
    }

    public String getCanRise() {
        return canRise;
    }

    public void setCanRise(String canRise) {
        this.canRise = canRise;
    }

    public List<OrgListBean> getOrgList() {
        return orgList;
    }

    public void setOrgList(List<OrgListBean> orgList) {
        this.orgList = orgList;
    }

    /**
     * One organization row that keeps subnetGoodsRebateCnt and subnetGoodsRebateSum as separate
     * doubles; whichever one the source fills decides which getter returns data.
     */
    public static class OrgListBean {
        private String orgName;
        private double subnetGoodsSum;
        private double subnetGoodsRebateCnt;
        private double subnetGoodsRebateSum;
        private double webGoodsSellSum;
        private double webGoodsRebateSum;

        public double getSubnetGoodsRebateSum() {
            return subnetGoodsRebateSum;
        }

        public void setSubnetGoodsRebateSum(double subnetGoodsRebateSum) {
            this.subnetGoodsRebateSum = subnetGoodsRebateSum;
        }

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

        public double getWebGoodsRebateSum() {
            return webGoodsRebateSum;
        }

        public void setWebGoodsRebateSum(double webGoodsRebateSum) {
            this.webGoodsRebateSum = webGoodsRebateSum;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public double getSubnetGoodsRebateCnt() {
            return subnetGoodsRebateCnt;
        }

        public void setSubnetGoodsRebateCnt(double subnetGoodsRebateCnt) {
            this.subnetGoodsRebateCnt = subnetGoodsRebateCnt;
        }
    }
}
