/*
 * Plain data holder for one record with its location, user and shop text fields and a list of
 * goods items. Every field, numeric-looking ones included, is kept as a String, and
 * ZSellingGoodsAdapter reads the picture, name, price and video fields of each GoodsListBean.
 */
package com.quanora.dragonservicecenter.cdy;

import java.util.List;

public class HomePageBean2 {

    public String tradecode;
    public String users;
    public String lat;
    public String lon;
    public String distance;
    public String isoncart;
    public String hasRegSublpt;
    public String username;
    public String qymc;
    public String starid;
    public String dplog;

    public List<GoodsListBean> goodsList;

    /**
     * Non-static inner class, so each instance is tied to an enclosing HomePageBean2 instance.
     */
    public class GoodsListBean {
        public String goodsid;
        public String goodsname;
        public String goodsspec;
        public String price;
        public String termTo;
        public String termFrom;
        public String costprice;
        public String picurl;
        public String mfrs;
        public String freightSingle;
        public String qymc;
        public String vediourl;
    }
}
