package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * One page of busiDeptDetail: the per-organization rows of the investment statistics. The counts
 * and amounts have the same types as in BusiDeptSummaryBean.
 */
public class BusiDeptDetailBean {
    private List<OrgListBean> orgList;

    public List<OrgListBean> getOrgList() {
        return orgList;
    }

    public static class OrgListBean {
        private String orgName;
        //C 企业  P 个人
        private String supplierType;
        private int skuCnt;
        private int salesSkuCnt;
        private double salesAmt;
        private double platCommission;

        public String getOrgName() {
            return orgName;
        }

        public String getSupplierType() {
            return supplierType;
        }

        public int getSkuCnt() {
            return skuCnt;
        }

        public int getSalesSkuCnt() {
            return salesSkuCnt;
        }

        public double getSalesAmt() {
            return salesAmt;
        }

        public double getPlatCommission() {
            return platCommission;
        }
    }
}
