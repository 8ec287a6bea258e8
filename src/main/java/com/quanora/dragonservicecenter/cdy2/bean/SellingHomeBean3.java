/*
 * Selling home payload: a goods list plus three banner picture urls. Its goods entries have the
 * same fields as SellingGoodsBean2, except goodfrom.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

public class SellingHomeBean3 {

    public List<SellingGoodsBean3> goodsList;
    public String clearStorePicurl;
    public String netShopPicurl;
    public String crossPicurl;

    /**
     * A non-static inner class, so plain new needs an enclosing SellingHomeBean3, as in home.new
     * SellingGoodsBean3().
     */
    public class SellingGoodsBean3 {
        public String goodsid;
        public String goodsname;
        public String qymc;
        public String goodsspec;
        public String mfrs;
        public double costprice;
        public double price;
        public String picurl;
        public String vediourl;
        public String freightSingle;
        public String avflag;  //是否有效
        public String goodsorgid;
    }
}
