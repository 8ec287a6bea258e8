/*
 * Holds one shop with its goods. ZSellingColumnBean reuses the nested goods type for its list, so
 * changes to that type affect both classes.
 */
package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class HomePageBean {

    public String dplog;
    public String lon;
    public String lat;
    public String users;
    public String qymc;
    public String starid;
    public String tradecode;
    public String distance;
    public String hasRegSublpt;
    public String username;
    public List<GoodsListBean> goodsList;

    /**
     * This is a non-static inner class, so instances need an enclosing HomePageBean and are built
     * as outer.new GoodsListBean(). termFrom, termTo and the prices are plain text.
     */
    public class GoodsListBean {

        public String goodsid;
        public String goodsname;
        public String costprice;
        public String goodsspec;
        public String price;
        public String picurl;
        public String vediourl;
        public String mfrs;
        public String termFrom;
        public String termTo;
        public String freightSingle;
        public String qymc;
        public String avflag;
    }
}
