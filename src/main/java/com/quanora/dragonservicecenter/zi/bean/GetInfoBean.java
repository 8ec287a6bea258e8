/*
 * Holds one info entry as four public text fields, each null until assigned.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class GetInfoBean {

    public String vtype;
    public String orgid;
    public String content;
    public String picurl;

}
