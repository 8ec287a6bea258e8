/*
 * Holds one hotel order's details as flat public strings, covering room features, dates and
 * amounts. Nothing here validates or converts them, so dates and totals arrive and stay as text.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class HotelOrderDetailsBean {

    public String checkoutdate;
    public String remark;
    public String goodsorgid;
    public String industrycode;
    public String ordername;
    public String dpmc;
    public String orderno;
    public String picurl;
    public String tv;
    public String orderstate;
    public String takegoodstime;
    public String pc;
    public String lxrsjh;
    public String wifi;
    public String checkindate;
    /**
     * The amounts here are text, so arithmetic needs parsing first, and an unset amount is null.
     */
    public String totalamount;
    public String ordertel;
    public String seatCnt;
    public String orgid;
    public String price;
    public String consumecode;
    public String area;
    public String goodsid;
    public String orderdetailid;
    public String goodsname;
    public String count;
    public String lbamount;
    public String label;
    public String receipttime;
    public String window;
    public String createtime;

}
