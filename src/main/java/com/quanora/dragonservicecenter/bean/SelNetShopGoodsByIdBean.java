/*
 * Holds one goods record in private fields, each with a public getter and setter, plus two lists
 * of picture entries built from the nested GoodsPicListBean and GoodsDetailPicListBean classes.
 * The methods only store or return their field, so calls may come in any order and nothing is
 * checked. A getter returns what its setter last stored, or the Java default when no setter ran:
 * null for references and 0 for price, weight and createTime. The two nested classes declare the
 * same ten fields, in a different order.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class SelNetShopGoodsByIdBean {

    private String remark;
    private String goodsid;
    private String goodsname;
    /**
     * A double price is binary floating point, so for example 0.1 + 0.2 yields
     * 0.30000000000000004; sums of prices need rounding before they are shown or compared.
     */
    private double price;
    /**
     * Object-typed fields such as this one accept any value, and their getters return it uncast,
     * so callers must check the runtime type first or risk a ClassCastException on cast.
     */
    private Object isplatform;
    private Object goodsorgid;
    private Object profitrate;
    private String goodsspec;
    private Object sectypecode;
    private String sectypename;
    private String supplierphone;
    /**
     * As an int, weight holds only whole numbers, and an unset weight and a real weight of 0 both
     * read as 0.
     */
    private int weight;
    private Object auditstate;
    /**
     * issales is kept as raw text rather than a boolean, so the getter returns whatever string was
     * set and the caller interprets it.
     */
    private String issales;
    /**
     * createTime is a primitive long that reads 0 when unset, while updateTime is an Object that
     * reads null, so the two timestamps signal absence differently.
     */
    private long createTime;
    private Object updateTime;
    private String certificateurl;
    private String barcode;
    private String mfrs;
    private String brecode;
    private Object firtypecode;
    private String firtypename;
    private Object salesproperty;
    private Object salesscope;
    private Object operatorid;
    private String supplier;
    private Object wcount;
    /**
     * Nothing in this class creates an empty list for either picture list, so callers should check
     * for null before iterating.
     */
    private List<GoodsPicListBean> goodsPicList;
    private List<GoodsDetailPicListBean> goodsDetailPicList;

    public String getRemark() {
        return remark;
    }

    /**
     * Stores the argument exactly as given, null or an empty string included; every setter in this
     * class works this way, with no validation.
     */
    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * getPrice returns 0.0 until setPrice runs, which cannot be told apart from a real price of
     * zero.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Object getIsplatform() {
        return isplatform;
    }

    public void setIsplatform(Object isplatform) {
        this.isplatform = isplatform;
    }

    public Object getGoodsorgid() {
        return goodsorgid;
    }

    public void setGoodsorgid(Object goodsorgid) {
        this.goodsorgid = goodsorgid;
    }

    public Object getProfitrate() {
        return profitrate;
    }

    public void setProfitrate(Object profitrate) {
        this.profitrate = profitrate;
    }

    public String getGoodsspec() {
        return goodsspec;
    }

    public void setGoodsspec(String goodsspec) {
        this.goodsspec = goodsspec;
    }

    public Object getSectypecode() {
        return sectypecode;
    }

    public void setSectypecode(Object sectypecode) {
        this.sectypecode = sectypecode;
    }

    public String getSectypename() {
        return sectypename;
    }

    public void setSectypename(String sectypename) {
        this.sectypename = sectypename;
    }

    public String getSupplierphone() {
        return supplierphone;
    }

    public void setSupplierphone(String supplierphone) {
        this.supplierphone = supplierphone;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public Object getAuditstate() {
        return auditstate;
    }

    public void setAuditstate(Object auditstate) {
        this.auditstate = auditstate;
    }

    public String getIssales() {
        return issales;
    }

    public void setIssales(String issales) {
        this.issales = issales;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getCertificateurl() {
        return certificateurl;
    }

    public void setCertificateurl(String certificateurl) {
        this.certificateurl = certificateurl;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMfrs() {
        return mfrs;
    }

    public void setMfrs(String mfrs) {
        this.mfrs = mfrs;
    }

    public String getBrecode() {
        return brecode;
    }

    public void setBrecode(String brecode) {
        this.brecode = brecode;
    }

    public Object getFirtypecode() {
        return firtypecode;
    }

    public void setFirtypecode(Object firtypecode) {
        this.firtypecode = firtypecode;
    }

    public String getFirtypename() {
        return firtypename;
    }

    public void setFirtypename(String firtypename) {
        this.firtypename = firtypename;
    }

    public Object getSalesproperty() {
        return salesproperty;
    }

    public void setSalesproperty(Object salesproperty) {
        this.salesproperty = salesproperty;
    }

    public Object getSalesscope() {
        return salesscope;
    }

    public void setSalesscope(Object salesscope) {
        this.salesscope = salesscope;
    }

    public Object getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(Object operatorid) {
        this.operatorid = operatorid;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public Object getWcount() {
        return wcount;
    }

    public void setWcount(Object wcount) {
        this.wcount = wcount;
    }

    /**
     * Returns the stored list instance itself rather than a copy, so adding or removing items
     * through the result changes this bean's list.
     */
    public List<GoodsPicListBean> getGoodsPicList() {
        return goodsPicList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getGoodsPicList.
     */
    public void setGoodsPicList(List<GoodsPicListBean> goodsPicList) {
        this.goodsPicList = goodsPicList;
    }

    public List<GoodsDetailPicListBean> getGoodsDetailPicList() {
        return goodsDetailPicList;
    }

    public void setGoodsDetailPicList(List<GoodsDetailPicListBean> goodsDetailPicList) {
        this.goodsDetailPicList = goodsDetailPicList;
    }

    /**
     * Static nested class for one goodsPicList entry; it holds no reference to an enclosing bean
     * and can be created on its own.
     */
    public static class GoodsPicListBean {

        /**
         * goodspicurl is the only String field here; every other field except the int odno is an
         * Object and carries no type guarantee.
         */
        private String goodspicurl;
        /**
         * This goodsid is an Object while the outer bean's goodsid is a String, so moving a value
         * between them needs a cast or a conversion.
         */
        private Object goodsid;
        private Object goodsname;
        private Object createTime;
        private Object updateTime;
        private Object detailtype;
        private Object id;
        /**
         * odno is an int defaulting to 0; nothing in this class sorts by it or checks it, so two
         * entries may share the same value.
         */
        private int odno;
        private Object detailcommet;
        private Object detailname;

        public String getGoodspicurl() {
            return goodspicurl;
        }

        public void setGoodspicurl(String goodspicurl) {
            this.goodspicurl = goodspicurl;
        }

        public Object getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(Object goodsid) {
            this.goodsid = goodsid;
        }

        public Object getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(Object goodsname) {
            this.goodsname = goodsname;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDetailtype() {
            return detailtype;
        }

        public void setDetailtype(Object detailtype) {
            this.detailtype = detailtype;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public int getOdno() {
            return odno;
        }

        public void setOdno(int odno) {
            this.odno = odno;
        }

        public Object getDetailcommet() {
            return detailcommet;
        }

        public void setDetailcommet(Object detailcommet) {
            this.detailcommet = detailcommet;
        }

        public Object getDetailname() {
            return detailname;
        }

        public void setDetailname(Object detailname) {
            this.detailname = detailname;
        }
    }

    /**
     * Has the same fields and types as GoodsPicListBean but is a distinct type, so a list of one
     * cannot be assigned to the other's list field.
     */
    public static class GoodsDetailPicListBean {
        private String goodspicurl;

        private Object goodsid;
        private Object goodsname;
        private Object createTime;
        private Object updateTime;
        private Object detailtype;
        private int odno;
        private Object detailcommet;
        private Object detailname;
        /**
         * id is declared last here but earlier in GoodsPicListBean; declaration order does not
         * affect what the accessors store or return.
         */
        private Object id;

        public String getGoodspicurl() {
            return goodspicurl;
        }

        public void setGoodspicurl(String goodspicurl) {
            this.goodspicurl = goodspicurl;
        }

        public Object getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(Object goodsid) {
            this.goodsid = goodsid;
        }

        public Object getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(Object goodsname) {
            this.goodsname = goodsname;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDetailtype() {
            return detailtype;
        }

        public void setDetailtype(Object detailtype) {
            this.detailtype = detailtype;
        }

        public int getOdno() {
            return odno;
        }

        public void setOdno(int odno) {
            this.odno = odno;
        }

        public Object getDetailcommet() {
            return detailcommet;
        }

        public void setDetailcommet(Object detailcommet) {
            this.detailcommet = detailcommet;
        }

        public Object getDetailname() {
            return detailname;
        }

        public void setDetailname(Object detailname) {
            this.detailname = detailname;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }
    }
}
