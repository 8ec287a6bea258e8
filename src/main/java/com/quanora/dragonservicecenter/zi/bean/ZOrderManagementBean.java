/*
 * Holds one managed order with its goods lines, mostly behind getter and setter pairs that store
 * and return values unchanged. Amounts are double and goodsCount is int, so unset ones read 0
 * rather than null. Three fields, paytimedate, calltel and thsqid, are public and have no
 * accessors, so code reaches them directly. Nothing here ties goodsCount to goodsList, paytime to
 * paytimedate, or the amount fields to each other; each setter changes only its own field.
 */
package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class ZOrderManagementBean {

    /**
     * Both this field and mealstimestart are marked as check-in time, yet they are stored apart
     * and no setter copies between them. Update both when code reads both.
     */
    private String checkindate;//入住时间
    private String create_time;
    /**
     * Kept as text, so compare it with "0", "1" or "2" using equals, not ==. An unset value is
     * null, so calling "0".equals(deliveryType) avoids a NullPointerException.
     */
    private String deliveryType;// 0物流配送 1 送货上门  2到店自提
    /**
     * The five amount fields are binary doubles: 0.1 + 0.2 gives 0.30000000000000004, so totals
     * built by adding them may need rounding before display or comparison.
     */
    private double freight;
    /**
     * Set on its own rather than derived from goodsList, so it can differ from goodsList.size().
     */
    private int goodsCount;
    /**
     * Null until setGoodsList is called. The getter returns this same list, so edits made through
     * it change this order.
     */
    private List<GoodsListBean> goodsList;
    private String goodsorgid;
    private String industrycode;
    private String jtdz;
    /**
     * kdcomcode, kddh and kdgs are separate text fields, and nothing here checks them against each
     * other or against deliveryType.
     */
    private String kdcomcode;
    private String kddh;
    private String kdgs;//快递公司
    private double lbamount;
    private String lxdh;
    private String lxr;
    /**
     * Marked as check-in time like checkindate, while mealstimeend marks checkout. Neither is
     * parsed or compared here, so an end earlier than the start is stored as given.
     */
    private String mealstimestart;//入住时间
    private String mealstimeend;//退房时间
    private String orderid;
    private String ordername;
    private String orderno;
    private String orderstate;
    private String ordertel;
    private String paytime;
    /**
     * Public with no accessors. It is a long kept apart from the text paytime, and no method here
     * converts between the two.
     */
    public long paytimedate;
    private String pssj;//配送时间
    private String qymc;
    private double realpayamount;
    private String remark;
    private String sqsj;
    private String takegoodstime;//下单时间
    private double taxamount;
    /**
     * calltel and thsqid are public with no accessors, unlike the private fields around them.
     */
    public String calltel;
    public String thsqid;
    private String tktime;//退货时间
    private double totalamount;
    private String useHours;

    /**
     * Text code; an unset value is null, so compare as "2".equals(sqzt) to get false rather than
     * an exception.
     */
    private String sqzt;          //0.新增 1审核中 2审核通过 3审核不通过 9超过审核时间

    private String username;

    public String getMealstimeend() {
        return mealstimeend;
    }

    public void setMealstimeend(String mealstimeend) {
        this.mealstimeend = mealstimeend;
    }

    public String getUseHours() {
        return useHours;
    }

    public void setUseHours(String useHours) {
        this.useHours = useHours;
    }

    public String getSqzt() {
        return sqzt;
    }

    public void setSqzt(String sqzt) {
        this.sqzt = sqzt;
    }

    public String getCheckindate() {
        return checkindate;
    }

    public void setCheckindate(String checkindate) {
        this.checkindate = checkindate;
    }

    public String getMealstimestart() {
        return mealstimestart;
    }

    public void setMealstimestart(String mealstimestart) {
        this.mealstimestart = mealstimestart;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getOrdertel() {
        return ordertel;
    }

    public void setOrdertel(String ordertel) {
        this.ordertel = ordertel;
    }

    public String getKdcomcode() {
        return kdcomcode;
    }

    public void setKdcomcode(String kdcomcode) {
        this.kdcomcode = kdcomcode;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getIndustrycode() {
        return industrycode;
    }

    public void setIndustrycode(String industrycode) {
        this.industrycode = industrycode;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    /**
     * Accepts any int, including negatives, and no check ties it to the goods list.
     */
    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getTakegoodstime() {
        return takegoodstime;
    }

    public void setTakegoodstime(String takegoodstime) {
        this.takegoodstime = takegoodstime;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getSqsj() {
        return sqsj;
    }

    public void setSqsj(String sqsj) {
        this.sqsj = sqsj;
    }

    public String getTktime() {
        return tktime;
    }

    public void setTktime(String tktime) {
        this.tktime = tktime;
    }

    public String getKddh() {
        return kddh;
    }

    public void setKddh(String kddh) {
        this.kddh = kddh;
    }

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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getJtdz() {
        return jtdz;
    }

    public void setJtdz(String jtdz) {
        this.jtdz = jtdz;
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

    public double getTotalamount() {
        return totalamount;
    }

    /**
     * Takes the value as given; nothing recomputes it from freight, taxamount, lbamount or the
     * goods prices.
     */
    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public double getLbamount() {
        return lbamount;
    }

    public void setLbamount(double lbamount) {
        this.lbamount = lbamount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(double taxamount) {
        this.taxamount = taxamount;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the given list itself, not a copy; passing null leaves goodsList null.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * This is a static nested class, so lines can be built without a ZOrderManagementBean
     * instance. Other classes reach its private fields through the accessors below.
     */
    public static class GoodsListBean {
        private String goodsid;
        private String goodsname;
        private String picurl;
        private String orgid;
        private String orderdetailid;

        private String termFrom;
        private String termTo;
        /**
         * Splitting this needs an escaped bar, as in split("\\|"), because split takes a regular
         * expression. With a bare "|", "red|L" splits into single characters, while the escaped
         * form yields "red" and "L".
         */
        private String attributeValues;         //属性值，用|分隔
        private String industryName;

        /**
         * Text code like the outer status fields; compare it with equals, since an unset value is
         * null.
         */
        private String zt; //服务状态：0待核销、1使用中、2已核销、3退货中、4到店自提、5配送中、6已收货、7确认收货、9已取消
        private String consumecode;

        /**
         * An int that defaults to 0 and is unchecked, so zero or negative counts are stored as
         * given.
         */
        private int count;

        /**
         * A double, so it shares the binary rounding of the outer amounts; it is 0.0 until set.
         */
        private double price;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getConsumecode() {
            return consumecode;
        }

        public void setConsumecode(String consumecode) {
            this.consumecode = consumecode;
        }

        public String getAttributeValues() {
            return attributeValues;
        }

        public void setAttributeValues(String attributeValues) {
            this.attributeValues = attributeValues;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getTermFrom() {
            return termFrom;
        }

        public void setTermFrom(String termFrom) {
            this.termFrom = termFrom;
        }

        public String getTermTo() {
            return termTo;
        }

        public void setTermTo(String termTo) {
            this.termTo = termTo;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getOrderdetailid() {
            return orderdetailid;
        }

        public void setOrderdetailid(String orderdetailid) {
            this.orderdetailid = orderdetailid;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

    }
}
