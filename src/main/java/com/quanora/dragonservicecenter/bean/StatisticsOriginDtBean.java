/*
 * Holds sales and rebate statistics as overall totals, an offline and online split of sales and
 * rebates, and a per-organization breakdown in netGoodsList built from the nested OrgListBean.
 * Everything is private with plain accessors and no computation. The totals and the
 * per-organization rows are therefore only as consistent as the data put in.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class StatisticsOriginDtBean {

    /**
     * The two overall sales totals are doubles, while the rebate and split figures are ints that
     * hold only whole amounts, so a fractional value needs an explicit cast or rounding before it
     * is set.
     */
    private double goodsReSellSum;     //销售总额
    private int goodsRebateSum;        //返利总额
    /**
     * The subnet and web figures split sales and rebates into offline and online parts; nothing
     * checks, for example, that 300 offline plus 700 online equals a total of 1000.
     */
    private int subnetGoodsSum;        //网下商品销售额
    private int subnetGoodsRebateSum;  //网下商品销售返利
    private int webGoodsSellSum;       //网上商品销售额
    private int webGoodsRebateSum;     //网上商品销售返利
    private double goodsSellSum;       //商品总销售额
    /**
     * This list is null until set, and each entry carries one organization's name with its own
     * offline and online figures.
     */
    private List<OrgListBean> netGoodsList;

    public double getGoodsReSellSum() {
        return goodsReSellSum;
    }

    public void setGoodsReSellSum(double goodsReSellSum) {
        this.goodsReSellSum = goodsReSellSum;
    }

    public int getGoodsRebateSum() {
        return goodsRebateSum;
    }

    public void setGoodsRebateSum(int goodsRebateSum) {
        this.goodsRebateSum = goodsRebateSum;
    }

    public int getSubnetGoodsRebateSum() {
        return subnetGoodsRebateSum;
    }

    public void setSubnetGoodsRebateSum(int subnetGoodsRebateSum) {
        this.subnetGoodsRebateSum = subnetGoodsRebateSum;
    }

    public int getSubnetGoodsSum() {
        return subnetGoodsSum;
    }

    public void setSubnetGoodsSum(int subnetGoodsSum) {
        this.subnetGoodsSum = subnetGoodsSum;
    }

    public int getWebGoodsRebateSum() {
        return webGoodsRebateSum;
    }

    public void setWebGoodsRebateSum(int webGoodsRebateSum) {
        this.webGoodsRebateSum = webGoodsRebateSum;
    }

    public int getWebGoodsSellSum() {
        return webGoodsSellSum;
    }

    public void setWebGoodsSellSum(int webGoodsSellSum) {
        this.webGoodsSellSum = webGoodsSellSum;
    }

    public double getGoodsSellSum() {
        return goodsSellSum;
    }

    public void setGoodsSellSum(double goodsSellSum) {
        this.goodsSellSum = goodsSellSum;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this object.
     */
    public List<OrgListBean> getNetGoodsList() {
        return netGoodsList;
    }

    public void setNetGoodsList(List<OrgListBean> netGoodsList) {
        this.netGoodsList = netGoodsList;
    }

    /**
     * Unlike the outer class, this row names its offline rebate subnetGoodsRebateCnt, so any
     * mapping code must use that name.
     */
    public static class OrgListBean {

        private String orgName;
        private int subnetGoodsSum;    //网下商品销售额
        private int webGoodsSellSum;   //网上商品销售额
        private int subnetGoodsRebateCnt;  //网下商品销售返利
        private int webGoodsRebateSum;   //网上商品销售返利

        public int getSubnetGoodsSum() {
            return subnetGoodsSum;
        }

        public void setSubnetGoodsSum(int subnetGoodsSum) {
            this.subnetGoodsSum = subnetGoodsSum;
        }

        public int getWebGoodsRebateSum() {
            return webGoodsRebateSum;
        }

        public void setWebGoodsRebateSum(int webGoodsRebateSum) {
            this.webGoodsRebateSum = webGoodsRebateSum;
        }

        public int getWebGoodsSellSum() {
            return webGoodsSellSum;
        }

        public void setWebGoodsSellSum(int webGoodsSellSum) {
            this.webGoodsSellSum = webGoodsSellSum;
        }

        public int getSubnetGoodsRebateCnt() {
            return subnetGoodsRebateCnt;
        }

        public void setSubnetGoodsRebateCnt(int subnetGoodsRebateCnt) {
            this.subnetGoodsRebateCnt = subnetGoodsRebateCnt;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
