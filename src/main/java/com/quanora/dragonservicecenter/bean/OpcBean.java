/*
 * Public-field record of one entry, with orgLat and orgLon as double but distance as String.
 */
package com.quanora.dragonservicecenter.bean;

public class OpcBean {

    public String dplog;
    public String zbygflag;
    public String orgid;
    public String userid;
    public String zbflag;
    public String distance;
    public double orgLat;
    public String lxrsjh;
    public String dpmc;
    public double orgLon;
}
