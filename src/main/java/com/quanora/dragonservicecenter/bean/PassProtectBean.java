/*
 * Holds four public String fields, all null until assigned directly.
 */
package com.quanora.dragonservicecenter.bean;

public class PassProtectBean {
    public String mbid;
    public String mbwt;

    public String mbda;
    public String mbdnid;
}
