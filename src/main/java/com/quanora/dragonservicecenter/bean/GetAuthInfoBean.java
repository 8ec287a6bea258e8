/*
 * Holds a parsed getNotAuthList answer: five supplier counts for the summary and one OrgListBean
 * per organization. There are only getters, so screens read what arrived and cannot change it.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * Answer of getNotAuthList: the organizations waiting for (or done with) an audit, plus the
 * supplier counts. The counts are shown as they come, so they are kept as Strings.
 */
public class GetAuthInfoBean {
    /**
     * The total count of suppliers.
     */
    private String supplierCnt;
    /**
     * Passed and not-passed counts, in line with auditFlag 3 and 2 below.
     */
    private String passSupplierCnt;
    private String notPassSupplierCnt;
    /**
     * The counts for the C and P values of supplierType. The getters keep the capital letter, so
     * they are getCSupplierCnt and getPSupplierCnt.
     */
    private String CSupplierCnt;
    private String PSupplierCnt;
    private List<OrgListBean> orgList;

    public String getSupplierCnt() {
        return supplierCnt;
    }

    public String getPassSupplierCnt() {
        return passSupplierCnt;
    }

    public String getNotPassSupplierCnt() {
        return notPassSupplierCnt;
    }

    public String getCSupplierCnt() {
        return CSupplierCnt;
    }

    public String getPSupplierCnt() {
        return PSupplierCnt;
    }

    public List<OrgListBean> getOrgList() {
        return orgList;
    }

    /**
     * One organization row, with its identity, its contact details and the state of its audit.
     */
    public static class OrgListBean {
        private String orgid;
        /**
         * orgType is kept separate from supplierType and stays an uninterpreted String here.
         */
        private String orgType;
        private String companyName;
        private String subNetName;
        private String netShopId;
        private String netShopName;
        private String phone;
        private String address;
        //C 企业  P 个人
        private String supplierType;
        //2 未通过  3 已通过
        private String auditFlag;
        private String auditor;
        /**
         * The times are Strings, shown as they come with no parsing, so their format is whatever
         * the server sends.
         */
        private String auditTime;
        private String submitTime;
        /**
         * The server's text is kept unchanged and nothing is derived from it.
         */
        private String failReason;

        public String getOrgid() {
            return orgid;
        }

        public String getOrgType() {
            return orgType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getSubNetName() {
            return subNetName;
        }

        public String getNetShopId() {
            return netShopId;
        }

        public String getNetShopName() {
            return netShopName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getSupplierType() {
            return supplierType;
        }

        public String getAuditFlag() {
            return auditFlag;
        }

        public String getAuditor() {
            return auditor;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public String getFailReason() {
            return failReason;
        }
    }
}
