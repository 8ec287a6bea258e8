package com.quanora.dragonservicecenter.bean;

/**
 * Answer of printOrder: the addresses printed on a waybill. lxr/lxdh/jtdz are the receiver
 * (as in AddressListBean), jjr/jjdh/jjdz the sender.
 */
public class PrintOrderBean {
    private String orderNo;
    private String lxr;
    private String lxdh;
    private String jtdz;
    private String jjr;
    private String jjdh;
    private String jjdz;

    public String getOrderNo() {
        return orderNo;
    }

    public String getLxr() {
        return lxr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getJtdz() {
        return jtdz;
    }

    public String getJjr() {
        return jjr;
    }

    public String getJjdh() {
        return jjdh;
    }

    public String getJjdz() {
        return jjdz;
    }
}
