/*
 * Carries a set of dashboard figures for a net shop: counts held as int, money sums as double, two
 * public strings dplog and dpms, and a list of authorization entries. Each field has a plain
 * getter and setter that store and return the value unchanged, with no checks, rounding or derived
 * values. No field has an initializer, so an int reads 0, a double 0.0 and a reference null until
 * its setter runs, and a real zero cannot be told apart from an unset value.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class NetShopIndexBean {
    /**
     * Count fields are int, whose largest value is 2147483647; a long passed in needs an explicit
     * cast, which keeps only its low 32 bits.
     */
    private int authOrgCnt;// 设备认证数
    private int netShopCnt;// 售卖终端
    private int subNetCnt;// 分销网点
    private int netUserCnt;// 网点人员数
    /**
     * Money sums are double, so a figure such as 0.1 is held as the nearest binary fraction and
     * adding many sums can show tiny rounding differences.
     */
    private double goodsSellSum;// 线下零售金额

    /**
     * Reads termSaleAmt, which is declared further down; Java lets methods use a field declared
     * anywhere in the class body.
     */
    public double getTermSaleAmt() {
        return termSaleAmt;
    }

    public void setTermSaleAmt(double termSaleAmt) {
        this.termSaleAmt = termSaleAmt;
    }

    private double termSaleAmt;//店铺零售金额
    private double termFeeBaseAmt;//服务费基数

    private int orderCloseCnt;// 关闭订单数
    private double webGoodsSellSum;// 电商销售金额
    private double webGoodsRebateSum;// 电商年返利额
    private double subnetGoodsSum;// 分销商品金额
    private double subnetGoodsRebateSum;//分销商品返利
    private double goodsRebateSum;// 线下商品年返利额

    public double getTermFeeBaseAmt() {
        return termFeeBaseAmt;
    }

    public void setTermFeeBaseAmt(double termFeeBaseAmt) {
        this.termFeeBaseAmt = termFeeBaseAmt;
    }



    private int orderRefoundCnt;
    /**
     * Unlike the neighbouring counts this is double, so a whole count set as 12 reads back as
     * 12.0.
     */
    private double accessTimes;//浏览数
    private int usersCnt;//待分配公招
    /**
     * Elements are NetIndexBean.AuthListBean, not the AuthListBean nested in this class.
     */
    private List<NetIndexBean.AuthListBean> authList;

    /**
     * Public and also wrapped by getDplog and setDplog, so direct field writes and setter calls
     * change the same value.
     */
    public String dplog;
    public String dpms;

    public String getDpms() {
        return dpms;
    }

    public void setDpms(String dpms) {
        this.dpms = dpms;
    }

    public String getDplog() {
        return dplog;
    }

    public void setDplog(String dplog) {
        this.dplog = dplog;
    }

    public int getAuthOrgCnt() {
        return authOrgCnt;
    }

    public void setAuthOrgCnt(int authOrgCnt) {
        this.authOrgCnt = authOrgCnt;
    }

    public int getNetShopCnt() {
        return netShopCnt;
    }

    public void setNetShopCnt(int netShopCnt) {
        this.netShopCnt = netShopCnt;
    }

    public int getSubNetCnt() {
        return subNetCnt;
    }

    public void setSubNetCnt(int subNetCnt) {
        this.subNetCnt = subNetCnt;
    }

    public int getNetUserCnt() {
        return netUserCnt;
    }

    public void setNetUserCnt(int netUserCnt) {
        this.netUserCnt = netUserCnt;
    }

    public double getGoodsSellSum() {
        return goodsSellSum;
    }

    public void setGoodsSellSum(double goodsSellSum) {
        this.goodsSellSum = goodsSellSum;
    }

    public int getOrderCloseCnt() {
        return orderCloseCnt;
    }

    public void setOrderCloseCnt(int orderCloseCnt) {
        this.orderCloseCnt = orderCloseCnt;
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

    public double getSubnetGoodsSum() {
        return subnetGoodsSum;
    }

    public void setSubnetGoodsSum(double subnetGoodsSum) {
        this.subnetGoodsSum = subnetGoodsSum;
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

    public int getOrderRefoundCnt() {
        return orderRefoundCnt;
    }

    public void setOrderRefoundCnt(int orderRefoundCnt) {
        this.orderRefoundCnt = orderRefoundCnt;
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

    public List<NetIndexBean.AuthListBean> getAuthList() {
        return authList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getAuthList; passing null makes getAuthList return null.
     */
    public void setAuthList(List<NetIndexBean.AuthListBean> authList) {
        this.authList = authList;
    }

    public static class AuthListBean {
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
