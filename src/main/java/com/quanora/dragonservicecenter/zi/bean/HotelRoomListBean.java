/*
 * Wraps the list of room goods; the list field is null until assigned.
 */
package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class HotelRoomListBean {

    public List<GoodsListBean> goodsList;

    /**
     * This is a static nested class, so rooms can be created without a HotelRoomListBean instance.
     * Every attribute, including area and price, is text.
     */
    public static class GoodsListBean {

        public String goodsid;
        public String goodsname;
        public String price;
        public String picurl;
        public String vediourl;
        public String remark;
        public String goodsspec;
        public String mfrs;
        public String window;
        public String wifi;
        public String tv;
        public String pc;
        public String area;
        public String seatCnt;
        public String device;
        public String pricetype;
    }
}
