/*
 * Getter/setter summary of supplier and SKU counts, a sales amount and a platform commission.
 */
package com.quanora.dragonservicecenter.bean;

public class BusiDeptSummaryBean {
    private int supplierCnt;
    private int skuCnt;
    /**
     * Kept apart from skuCnt; neither value is derived from the other here.
     */
    private int salesSkuCnt;
    /**
     * The amounts are doubles that default to 0.0 when never set.
     */
    private double salesAmt;
    private double platCommission;

    public int getSupplierCnt() {
        return supplierCnt;
    }

    public void setSupplierCnt(int supplierCnt) {
        this.supplierCnt = supplierCnt;
    }

    public int getSkuCnt() {
        return skuCnt;
    }

    public void setSkuCnt(int skuCnt) {
        this.skuCnt = skuCnt;
    }

    public int getSalesSkuCnt() {
        return salesSkuCnt;
    }

    public void setSalesSkuCnt(int salesSkuCnt) {
        this.salesSkuCnt = salesSkuCnt;
    }

    public double getSalesAmt() {
        return salesAmt;
    }

    public void setSalesAmt(double salesAmt) {
        this.salesAmt = salesAmt;
    }

    public double getPlatCommission() {
        return platCommission;
    }

    public void setPlatCommission(double platCommission) {
        this.platCommission = platCommission;
    }
}
