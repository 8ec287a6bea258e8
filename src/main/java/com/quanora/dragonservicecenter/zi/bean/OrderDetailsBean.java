package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

/**
 * Holds one order's details and its goods lines as public text fields. Amounts, times and counts
 * are all strings. Nothing here keeps totalcount in step with goodsList or sums the prices.
 */
public class OrderDetailsBean {

    public String ordername;
    public String orderno;
    public String dpyjdz;
    public String freight;
    public String pssj;
    public String orderstate;
    public String qymc;
    public String orderid;
    public String sqsj;
    public String takegoodstime;
    public String tktime;
    public String lxrsjh;
    public String totalamount;
    public String paytime;
    public String lxr;
    public String jtdz;
    public String mealpersons;
    public String totalcount;
    public String ordertel;
    public String lxdh;
    public String taxamount;
    public String industrycode;
    public String create_time;
    public String remark;
    public String goodsorgid;
    public String consumecode;
    public String lbamount;
    public String kddh;
    public String kdgs;
    public String psysj;
    public String psy;
    public String mealstimestart;
    public String useHours;

    /**
     * Null until assigned, so callers must check it before iterating.
     */
    public List<goodsListBean> goodsList;

    /**
     * This is a lower-case, non-static inner class, so each line needs an enclosing
     * OrderDetailsBean and is created as outer.new goodsListBean().
     */
    public class goodsListBean {

        public String attributeValues;
        public String goodsname;
        public String termTo;
        public String price;
        public String orgid;
        public String consumecode;
        public String industryName;
        public String termFrom;
        public String picurl;
        public String orderdetailid;
        public String count;
        public String goodsid;
    }


}
