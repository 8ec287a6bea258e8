/*
 * Holds one order's data in an outer object with order-level fields and a list of per-line
 * DtOrderDetailsBean entries. Every method is a plain getter or setter that reads or writes one
 * field with no checks, conversion or side effects, so values come back exactly as they were
 * stored. Primitive fields start at 0 or 0.0 and reference fields at null until a setter runs, so
 * a never-set amount reads the same as a real zero. The two types share no state; an order reaches
 * its detail entries only through the list reference it holds.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists; every instance starts
 * empty and must be filled through the setters.
 */
public class OrderManagementBean {

    private String address;
    private String username;
    private String userid;
    private String goodsorgid;
    /**
     * Money values here (realpayamount, pointsamount, lbamount, cheapamount, freight, totalamount)
     * are binary doubles, so for example 0.1 + 0.2 gives 0.30000000000000004; sums and comparisons
     * on them need rounding rather than exact equality.
     */
    private double realpayamount;
    /**
     * State and flag values such as orderstate, isplatform, billstate, rewardflag and clienttype
     * are Strings, so they must be compared with equals, since == only tests whether two
     * references are the same object.
     */
    private String orderstate;
    /**
     * Typed as Object, like tktime, kddh, kdgs, pssj, thsqtime, receipttime, paytime and remark;
     * the getter returns whatever object was stored, so a caller must check or cast its runtime
     * type before use, and gets null if the setter never ran.
     */
    private Object mainorderid;

    /**
     * The sqzt accessors sit above the field they use; Java lets a method refer to a field
     * declared later in the class, so this order has no effect.
     */
    public String getSqzt() {
        return sqzt;
    }

    public void setSqzt(String sqzt) {
        this.sqzt = sqzt;
    }

    private String sqzt;
    private String orderid;
    private Object tktime;
    private Object kddh;
    private Object kdgs;
    private Object pssj;
    private int lbcount;
    private String warehouseId;
    /**
     * createTime and updateTime are raw long values with no unit handling or conversion in this
     * class, and both read 0 when never set.
     */
    private long createTime;
    private long updateTime;
    private String isplatform;
    private int points;
    private Object thsqtime;
    /**
     * takegoodstime is a primitive long while receipttime and paytime are Object, so an unset
     * takegoodstime reads back as 0 but an unset receipttime reads back as null.
     */
    private long takegoodstime;
    private Object receipttime;
    private double pointsamount;
    private String goodsorgname;
    private double lbamount;
    private String billstate;
    private String rewardflag;
    private String clienttype;
    private String reUser;
    private String rePhone;
    private int totalcount;
    private double cheapamount;
    private String orderno;
    private double freight;
    private Object paytime;
    private double totalamount;
    private Object remark;
    /**
     * Stays null until setDtOrderDetails runs, so code that walks the detail lines has to handle a
     * null list as well as an empty one.
     */
    private List<DtOrderDetailsBean> dtOrderDetails;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getGoodsorgid() {
        return goodsorgid;
    }

    public void setGoodsorgid(String goodsorgid) {
        this.goodsorgid = goodsorgid;
    }

    public double getRealpayamount() {
        return realpayamount;
    }

    public void setRealpayamount(double realpayamount) {
        this.realpayamount = realpayamount;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public Object getMainorderid() {
        return mainorderid;
    }

    public void setMainorderid(Object mainorderid) {
        this.mainorderid = mainorderid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public Object getTktime() {
        return tktime;
    }

    public void setTktime(Object tktime) {
        this.tktime = tktime;
    }

    public Object getKddh() {
        return kddh;
    }

    public void setKddh(Object kddh) {
        this.kddh = kddh;
    }

    public Object getKdgs() {
        return kdgs;
    }

    public void setKdgs(Object kdgs) {
        this.kdgs = kdgs;
    }

    public Object getPssj() {
        return pssj;
    }

    public void setPssj(Object pssj) {
        this.pssj = pssj;
    }

    public int getLbcount() {
        return lbcount;
    }

    public void setLbcount(int lbcount) {
        this.lbcount = lbcount;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getIsplatform() {
        return isplatform;
    }

    public void setIsplatform(String isplatform) {
        this.isplatform = isplatform;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public Object getThsqtime() {
        return thsqtime;
    }

    public void setThsqtime(Object thsqtime) {
        this.thsqtime = thsqtime;
    }

    public long getTakegoodstime() {
        return takegoodstime;
    }

    public void setTakegoodstime(long takegoodstime) {
        this.takegoodstime = takegoodstime;
    }

    public Object getReceipttime() {
        return receipttime;
    }

    public void setReceipttime(Object receipttime) {
        this.receipttime = receipttime;
    }

    public double getPointsamount() {
        return pointsamount;
    }

    public void setPointsamount(double pointsamount) {
        this.pointsamount = pointsamount;
    }

    public String getGoodsorgname() {
        return goodsorgname;
    }

    public void setGoodsorgname(String goodsorgname) {
        this.goodsorgname = goodsorgname;
    }

    public double getLbamount() {
        return lbamount;
    }

    public void setLbamount(double lbamount) {
        this.lbamount = lbamount;
    }

    public String getBillstate() {
        return billstate;
    }

    public void setBillstate(String billstate) {
        this.billstate = billstate;
    }

    public String getRewardflag() {
        return rewardflag;
    }

    public void setRewardflag(String rewardflag) {
        this.rewardflag = rewardflag;
    }

    public String getClienttype() {
        return clienttype;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public String getReUser() {
        return reUser;
    }

    public void setReUser(String reUser) {
        this.reUser = reUser;
    }

    public String getRePhone() {
        return rePhone;
    }

    public void setRePhone(String rePhone) {
        this.rePhone = rePhone;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public double getCheapamount() {
        return cheapamount;
    }

    public void setCheapamount(double cheapamount) {
        this.cheapamount = cheapamount;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public Object getPaytime() {
        return paytime;
    }

    public void setPaytime(Object paytime) {
        this.paytime = paytime;
    }

    public double getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this order's details directly.
     */
    public List<DtOrderDetailsBean> getDtOrderDetails() {
        return dtOrderDetails;
    }

    /**
     * Keeps the caller's list reference as given: later changes the caller makes to that list show
     * up in this bean, and passing null clears the details.
     */
    public void setDtOrderDetails(List<DtOrderDetailsBean> dtOrderDetails) {
        this.dtOrderDetails = dtOrderDetails;
    }

    /**
     * A static nested class, so it can be created with new
     * OrderManagementBean.DtOrderDetailsBean() without an enclosing order; each instance is one
     * element of the outer dtOrderDetails list.
     */
    public static class DtOrderDetailsBean {
        private String csId;
        /**
         * amount, payamount, cheapamount and price are each set on their own; nothing here derives
         * one from another or checks that they agree, for example amount against price times
         * count.
         */
        private double amount;
        private String goodspicurl;
        private Object balancetime;
        /**
         * Separate from the outer bean's orderid, and goodsorgid likewise; nothing links the two,
         * so whoever fills a detail entry must set these to match the order themselves.
         */
        private String orderid;
        private long createTime;
        private long updateTime;
        private String isplatform;
        private Object refundtime;
        private double payamount;
        private Object goodsstate;
        private String balancestate;
        private String orgname;
        private double cheapamount;
        private Object refundamount;
        private String orderdetailid;
        private String orgid;
        private String goodsid;
        private double price;
        private String goodsname;
        private String goodsorgid;
        private int count;
        private String spTag;
        private int iscross;
        private String attributeValues;

        public String getCsId() {
            return csId;
        }

        /**
         * orgId (capital I) and orgid (lower case, used by getOrgid and setOrgid) are two
         * independent fields; setting one leaves the other unchanged, so a reader must use the
         * same accessor pair the writer used.
         */
        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        private String orgId;

        public void setCsId(String csId) {
            this.csId = csId;
        }

        public String getSpTag() {
            return spTag;
        }

        public void setSpTag(String spTag) {
            this.spTag = spTag;
        }

        public String getAttributeValues() {
            return attributeValues;
        }

        public void setAttributeValues(String attributeValues) {
            this.attributeValues = attributeValues;
        }

        public int getIscross() {
            return iscross;
        }

        public void setIscross(int iscross) {
            this.iscross = iscross;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getGoodsorgid() {
            return goodsorgid;
        }

        public void setGoodsorgid(String goodsorgid) {
            this.goodsorgid = goodsorgid;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getGoodspicurl() {
            return goodspicurl;
        }

        public void setGoodspicurl(String goodspicurl) {
            this.goodspicurl = goodspicurl;
        }

        public Object getBalancetime() {
            return balancetime;
        }

        public void setBalancetime(Object balancetime) {
            this.balancetime = balancetime;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsplatform() {
            return isplatform;
        }

        public void setIsplatform(String isplatform) {
            this.isplatform = isplatform;
        }

        public Object getRefundtime() {
            return refundtime;
        }

        public void setRefundtime(Object refundtime) {
            this.refundtime = refundtime;
        }

        public double getPayamount() {
            return payamount;
        }

        public void setPayamount(double payamount) {
            this.payamount = payamount;
        }

        public Object getGoodsstate() {
            return goodsstate;
        }

        public void setGoodsstate(Object goodsstate) {
            this.goodsstate = goodsstate;
        }

        public String getBalancestate() {
            return balancestate;
        }

        public void setBalancestate(String balancestate) {
            this.balancestate = balancestate;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public double getCheapamount() {
            return cheapamount;
        }

        public void setCheapamount(double cheapamount) {
            this.cheapamount = cheapamount;
        }

        public Object getRefundamount() {
            return refundamount;
        }

        public void setRefundamount(Object refundamount) {
            this.refundamount = refundamount;
        }

        public String getOrderdetailid() {
            return orderdetailid;
        }

        public void setOrderdetailid(String orderdetailid) {
            this.orderdetailid = orderdetailid;
        }
    }
}
