/*
 * Holds one thsq record with its line items in thmxs. Amounts such as freight, totalamount and
 * realpayamount are text and need parsing before arithmetic.
 */
package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class GetThsqListBean {

    public String sqsj;
    public String freight;
    public String totalamount;
    public String kddh;
    public String lxdh;
    public String jtdz;
    public String clms;
    public String ddid;
    public String sqzt;
    public String realpayamount;
    public String phone;
    public String lxr;
    public String ddbh;
    public String thyy;
    public String thsqid;
    public String images;
    public List<ThmxsBean> thmxs;

    /**
     * This is a non-static inner class, so each entry needs an enclosing GetThsqListBean. Its
     * thsqid field exists alongside the outer thsqid, and nothing here keeps the two equal.
     */
    public class ThmxsBean {

        public String picurl;
        public String spsl;
        public String thsqid;
        public String tkje;
        public String spdj;
        public String spmc;
    }

}
