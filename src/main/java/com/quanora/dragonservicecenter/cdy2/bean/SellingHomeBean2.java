/*
 * Selling home payload: a list of all goods plus three banner picture urls. Each goods entry holds
 * names, spec, maker, cost and sale prices as doubles, picture and video urls, freight and
 * validity strings.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

public class SellingHomeBean2 {

    public List<SellingGoodsBean2> allList;
    public String crossPicurl;
    public String netShopPicurl;
    public String clearStorePicurl;

    /**
     * A non-static inner class, so creating one with new needs an enclosing instance, as in
     * home.new SellingGoodsBean2().
     */
    public class SellingGoodsBean2 {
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
        public String goodfrom;
    }
}
