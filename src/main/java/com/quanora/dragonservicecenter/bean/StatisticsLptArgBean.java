/*
 * Private fields with one getter and one setter each, carrying platform-wide statistics: money
 * totals as doubles, and counts and levels as ints. Values are stored exactly as set, with no
 * validation and no derived fields. Any breakdown that should add up must be kept consistent by
 * whoever fills the object. Every field is a primitive, so an unset field reads as 0.
 */
package com.quanora.dragonservicecenter.bean;

public class StatisticsLptArgBean {
    /**
     * prizeAmount : 单个奖品总价
     * platTotalAmount : 平台总收入
     * supplierCount : 供应商总数
     * goodsCount : 产品在售SKU总数
     * goodsTotal: 平台产品总数（包括下架产品）
     * fullTimeSupplierCount : 总供应商中全职供应商数量
     * partTimeSupplierCount : 总供应商中兼职供应商数量
     * fullTimeNetshopCount : 总网店中全职网店数量
     * partTimeNetshopCount : 总网店中兼职网店数量
     * lptAcount : 龙品通总余额
     * maxShopLevel : 网店最高等级
     * netshopCount : 中间站管理的网店数量
     * onrunNetshopCount : 营业中的网店数量
     * unrunNetshopCount : 未营业的网店数量
     * longshopCount ：龙店总数量
     * longshopBCount ：个体龙店数量
     * longshopACCount ：集团龙店数量
     * longshopACount ：企业龙店数量
     * goodsSalesAmount : 销售总额
     * platGoodsSalseAmount : 自营商品交易总额
     * suppGoodsSalseAmount : 供应商商品交易总额
     * platGoodsIncomeAmount : 自营商品收益总额
     * platServiceFeeAmount : 平台服务费收益
     * netshopBalanceAmount : 网店收款总额
     */

    private double prizeAmount;
    /**
     * Money values in this class are doubles, so totals built from many sums can show binary
     * rounding; round them before display or comparison.
     */
    private double platTotalAmount;
    /**
     * supplierCount is the whole, and the full-time and part-time counts below are its two parts,
     * but nothing here checks that they add up.
     */
    private int supplierCount;
    /**
     * goodsCount covers SKUs on sale, while goodsTotal also counts delisted products, so
     * goodsCount should not exceed goodsTotal; the class does not enforce this.
     */
    private int goodsCount;
    private int goodsTotal;
    private int fullTimeSupplierCount;
    private int partTimeSupplierCount;
    /**
     * The full-time and part-time shop counts split the overall shop total in the same way the
     * supplier pair splits supplierCount.
     */
    private int fullTimeNetshopCount;
    private int partTimeNetshopCount;
    private double lptAcount;
    /**
     * maxShopLevel is a plain int and reads 0 if it is never set.
     */
    private int maxShopLevel;
    /**
     * onrun and unrun split netshopCount into open and not-open shops; for example, 10 shops with
     * 7 open leave 3 unrun when the data is filled consistently.
     */
    private int netshopCount;
    private int onrunNetshopCount;
    private int unrunNetshopCount;
    /**
     * longshopCount is the total of the three kind-specific counts that follow, for example 2 + 3
     * + 5 = 10, when the data is consistent.
     */
    private int longshopCount;
    private int longshopACCount;
    private int longshopACount;
    private int longshopBCount;
    /**
     * goodsSalesAmount is the overall sales figure, and the self-run and supplier amounts after it
     * are its two trade parts.
     */
    private double goodsSalesAmount;
    private double platGoodsSalseAmount;
    private double suppGoodsSalseAmount;
    /**
     * platGoodsIncomeAmount and platServiceFeeAmount hold earnings, which are kept separate from
     * the traded totals above.
     */
    private double platGoodsIncomeAmount;
    private double platServiceFeeAmount;
    private double netshopBalanceAmount;

    /**
     * Every getter returns the stored value unchanged and every setter overwrites it without
     * checks, so negative or inconsistent values pass through.
     */
    public double getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(double prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public double getPlatTotalAmount() {
        return platTotalAmount;
    }

    public void setPlatTotalAmount(double platTotalAmount) {
        this.platTotalAmount = platTotalAmount;
    }

    public int getSupplierCount() {
        return supplierCount;
    }

    public void setSupplierCount(int supplierCount) {
        this.supplierCount = supplierCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public int getFullTimeSupplierCount() {
        return fullTimeSupplierCount;
    }

    public void setFullTimeSupplierCount(int fullTimeSupplierCount) {
        this.fullTimeSupplierCount = fullTimeSupplierCount;
    }

    public int getPartTimeSupplierCount() {
        return partTimeSupplierCount;
    }

    public void setPartTimeSupplierCount(int partTimeSupplierCount) {
        this.partTimeSupplierCount = partTimeSupplierCount;
    }

    public int getFullTimeNetshopCount() {
        return fullTimeNetshopCount;
    }

    public void setFullTimeNetshopCount(int fullTimeNetshopCount) {
        this.fullTimeNetshopCount = fullTimeNetshopCount;
    }

    public int getPartTimeNetshopCount() {
        return partTimeNetshopCount;
    }

    public void setPartTimeNetshopCount(int partTimeNetshopCount) {
        this.partTimeNetshopCount = partTimeNetshopCount;
    }

    public double getLptAcount() {
        return lptAcount;
    }

    public void setLptAcount(double lptAcount) {
        this.lptAcount = lptAcount;
    }

    public int getMaxShopLevel() {
        return maxShopLevel;
    }

    public void setMaxShopLevel(int maxShopLevel) {
        this.maxShopLevel = maxShopLevel;
    }

    public int getNetshopCount() {
        return netshopCount;
    }

    public void setNetshopCount(int netshopCount) {
        this.netshopCount = netshopCount;
    }

    public int getOnrunNetshopCount() {
        return onrunNetshopCount;
    }

    public void setOnrunNetshopCount(int onrunNetshopCount) {
        this.onrunNetshopCount = onrunNetshopCount;
    }

    public int getUnrunNetshopCount() {
        return unrunNetshopCount;
    }

    public void setUnrunNetshopCount(int unrunNetshopCount) {
        this.unrunNetshopCount = unrunNetshopCount;
    }

    public int getLongshopCount() {
        return longshopCount;
    }

    public void setLongshopCount(int longshopCount) {
        this.longshopCount = longshopCount;
    }

    /**
     * The longshop accessors come in A, B, AC order rather than field order; each still maps to
     * its same-named field.
     */
    public int getLongshopACount() {
        return longshopACount;
    }

    public void setLongshopACount(int longshopACount) {
        this.longshopACount = longshopACount;
    }

    public int getLongshopBCount() {
        return longshopBCount;
    }

    public void setLongshopBCount(int longshopBCount) {
        this.longshopBCount = longshopBCount;
    }

    public int getLongshopACCount() {
        return longshopACCount;
    }

    public void setLongshopACCount(int longshopACCount) {
        this.longshopACCount = longshopACCount;
    }

    public double getGoodsSalesAmount() {
        return goodsSalesAmount;
    }

    public void setGoodsSalesAmount(double goodsSalesAmount) {
        this.goodsSalesAmount = goodsSalesAmount;
    }

    public double getPlatGoodsSalseAmount() {
        return platGoodsSalseAmount;
    }

    public void setPlatGoodsSalseAmount(double platGoodsSalseAmount) {
        this.platGoodsSalseAmount = platGoodsSalseAmount;
    }

    public double getSuppGoodsSalseAmount() {
        return suppGoodsSalseAmount;
    }

    public void setSuppGoodsSalseAmount(double suppGoodsSalseAmount) {
        this.suppGoodsSalseAmount = suppGoodsSalseAmount;
    }

    public double getPlatGoodsIncomeAmount() {
        return platGoodsIncomeAmount;
    }

    public void setPlatGoodsIncomeAmount(double platGoodsIncomeAmount) {
        this.platGoodsIncomeAmount = platGoodsIncomeAmount;
    }

    public double getPlatServiceFeeAmount() {
        return platServiceFeeAmount;
    }

    public void setPlatServiceFeeAmount(double platServiceFeeAmount) {
        this.platServiceFeeAmount = platServiceFeeAmount;
    }

    public double getNetshopBalanceAmount() {
        return netshopBalanceAmount;
    }

    public void setNetshopBalanceAmount(double netshopBalanceAmount) {
        this.netshopBalanceAmount = netshopBalanceAmount;
    }
}
