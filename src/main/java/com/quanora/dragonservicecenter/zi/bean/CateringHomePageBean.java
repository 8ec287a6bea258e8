/*
 * Carries one catering shop's data as public text fields, with its goods in a list. Values such as
 * distance and deliveramount stay strings, so callers must parse them before doing any arithmetic.
 */
package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class CateringHomePageBean {

    public String lon;
    public String lat;
    public String users;
    public String qymc;
    public String starid;
    public String tradecode;
    public String distance;
    public String deliveramount;
    public String hasRegSublpt;
    public String username;
    public List<GoodsListBean> goodsList;

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * CateringHomePageBean and must be built as outer.new GoodsListBean().
     */
    public class GoodsListBean{

        public String certificateurl;

        public String goodsid;
        public String goodsname;
        public String goodsspec;
        public String price;
        public String picurl;
        public String vediourl;
        public String remark;
        public  String seatCnt;
    }
}
