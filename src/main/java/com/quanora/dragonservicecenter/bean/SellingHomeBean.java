/*
 * Groups three picture URL strings with three lists of SellingGoodsBean items, all as public
 * fields with no behaviour.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class SellingHomeBean {

    public String netShopPicurl;
    public String crossPicurl;
    public String clearStorePicurl;
    public List<SellingGoodsBean> allList;
    public List<SellingGoodsBean> supremeList;
    public List<SellingGoodsBean> spellList;

    /**
     * SellingGoodsBean is an inner, non-static class, so ordinary Java code can create one only
     * through an enclosing SellingHomeBean instance.
     */
    public class SellingGoodsBean {
        public String goodsId;
        public String goodsName;
        public double price;
        public double costprice;
        public String goodsPicurl;
        public String isPlatform;
        public String iscross;
        public String freightSingle;
        public String spTag;
        public String goodsspec;//规格
        public String supplierName;
        public String mfrs;
        public String changshiid;//产地
    }
}
