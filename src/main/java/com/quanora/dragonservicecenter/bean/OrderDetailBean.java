/*
 * Holds one order: header values such as amounts, states, contact and delivery text and several
 * timestamps, plus a list of DtOrderDetailsBean line records. Each private field has a plain
 * getter and setter that store and return the value as given, with no checks, rounding or derived
 * values; lxrsjh is public with no accessors, both on the order and on each line. Numbers read 0
 * and references null until set, so an unset amount or time cannot be told from a real zero.
 * Several header names reappear on each line, but no code copies or reconciles them.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class OrderDetailBean {

    /**
     * No method relates totalamount, cheapamount, freight, taxAmount and realpayamount, so a
     * totalamount of 100.0 with cheapamount 10.0 does not make realpayamount 90.0; each keeps
     * whatever was set.
     */
    private double totalamount;
    private String kdgs;
    /**
     * lbcount is an int and lbamount a double, set separately; neither is derived from the other.
     */
    private int lbcount;
    private double realpayamount;
    private String address;
    private String mainorderid;
    private double cheapamount;
    private double freight;
    /**
     * paytime, createTime, updateTime and takegoodstime are long, while tktime, thsqtime and pssj
     * are String and receipttime is Object, so time handling differs by field.
     */
    private long paytime;
    /**
     * State and flag fields are strings; == compares references, so two equal texts built
     * separately are not ==, while equals compares their content.
     */
    private String billstate;
    private String goodsorgid;
    private String goodsorgname;
    private double lbamount;
    private String rewardflag;
    private String isplatform;
    private String clienttype;
    /**
     * orderid, orderno and mainorderid are three independent strings; nothing here links an order
     * to a main order beyond storing mainorderid.
     */
    private String orderid;
    private String reUser;
    private String username;
    private String orderno;
    private String rePhone;
    private String tktime;
    private String pssj;
    /**
     * points is an int count while pointsamount is a separate double; no conversion between them
     * happens here.
     */
    private int points;
    private String thsqtime;
    private String warehouseId;
    private long takegoodstime;
    private int totalcount;
    private String remark;
    /**
     * The class fixes no unit or zone for this long, and 0 means either never set or the epoch
     * value itself.
     */
    private long createTime;
    /**
     * Typed Object, so its getter gives no type guarantee; a cast to the wrong class throws
     * ClassCastException, so check with instanceof first.
     */
    private Object receipttime;
    private long updateTime;
    private double pointsamount;
    private String userid;
    private String orderstate;
    /**
     * null until setDtOrderDetails runs, since the field has no initializer.
     */
    private List<DtOrderDetailsBean> dtOrderDetails;
    private double taxAmount;
    /**
     * Public with no getter or setter, unlike the other header fields, so callers read and write
     * it directly.
     */
    public String lxrsjh;

    /**
     * Order-level tax, stored separately; it is not summed from the taxAmount values of the lines.
     */
    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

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

    public String getGoodsorgid() {
        return goodsorgid;
    }

    public void setGoodsorgid(String goodsorgid) {
        this.goodsorgid = goodsorgid;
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

    /**
     * Accepts any int, including negative values; there is no range check here.
     */
    public void setPoints(int points) {
        this.points = points;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getMainorderid() {
        return mainorderid;
    }

    public void setMainorderid(String mainorderid) {
        this.mainorderid = mainorderid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getTktime() {
        return tktime;
    }

    public void setTktime(String tktime) {
        this.tktime = tktime;
    }

    /**
     * Reads kddh, declared after this accessor pair; field order does not matter to methods in
     * Java.
     */
    public String getKddh() {
        return kddh;
    }

    public void setKddh(String kddh) {
        this.kddh = kddh;
    }

    private String kddh;
    public String getKdgs() {
        return kdgs;
    }

    public void setKdgs(String kdgs) {
        this.kdgs = kdgs;
    }

    public String getPssj() {
        return pssj;
    }

    public void setPssj(String pssj) {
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

    public long getPaytime() {
        return paytime;
    }

    public void setPaytime(long paytime) {
        this.paytime = paytime;
    }

    public double getTotalamount() {
        return totalamount;
    }

    /**
     * Accepts any double, including negative values, NaN or infinity, with no check.
     */
    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public double getRealpayamount() {
        return realpayamount;
    }

    public void setRealpayamount(double realpayamount) {
        this.realpayamount = realpayamount;
    }

    public String getThsqtime() {
        return thsqtime;
    }

    public void setThsqtime(String thsqtime) {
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

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing lines changes
     * this order's lines; returns null if never set.
     */
    public List<DtOrderDetailsBean> getDtOrderDetails() {
        return dtOrderDetails;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list appear here,
     * and passing null clears the lines.
     */
    public void setDtOrderDetails(List<DtOrderDetailsBean> dtOrderDetails) {
        this.dtOrderDetails = dtOrderDetails;
    }

    /**
     * Static nested, so a line can be created without an OrderDetailBean instance and holds no
     * reference back to one; its orderid is just a stored string, set independently of any
     * enclosing order.
     */
    public static class DtOrderDetailsBean {

        /**
         * iscross is an int, unlike the string isplatform flag; both are stored as given.
         */
        private int iscross;
        /**
         * Nothing here multiplies count by price: with count 2 and price 9.5, amount stays
         * whatever was set rather than becoming 19.0, and payamount is not derived from amount and
         * cheapamount either.
         */
        private int count;
        private String goodsid;
        private double price;
        private String goodsname;
        private String goodsorgid;
        private double amount;
        private String isplatform;
        private String orderid;
        private String orgname;
        private double cheapamount;
        /**
         * refundamount, balancetime, refundtime and goodsstate are typed Object, so their getters
         * return Object and callers need an instanceof check before casting.
         */
        private Object refundamount;
        private String orderdetailid;
        private String orgid;
        private String goodspicurl;
        private Object balancetime;
        private Object refundtime;
        private double payamount;
        private Object goodsstate;
        /**
         * balancestate is a String while goodsstate is an Object, so the two states are read
         * differently.
         */
        private String balancestate;
        /**
         * The line's createTime and updateTime are separate from the order's fields of the same
         * name.
         */
        private long createTime;
        private long updateTime;
        private double taxAmount;
        /**
         * Held as one String; this class does not split or parse it into separate attributes.
         */
        private String attributeValues;

        public String getAttributeValues() {
            return attributeValues;
        }

        public void setAttributeValues(String attributeValues) {
            this.attributeValues = attributeValues;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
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

        /**
         * Any int is stored, including 0 or negative counts.
         */
        public void setCount(int count) {
            this.count = count;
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

        public String getIsplatform() {
            return isplatform;
        }

        public void setIsplatform(String isplatform) {
            this.isplatform = isplatform;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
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

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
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


        /**
         * Public like the order-level lxrsjh and set independently of it; nothing copies the
         * order's value to its lines.
         */
        public String lxrsjh;
    }
}
