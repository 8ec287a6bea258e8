/*
 * Describes one shop: user and org ids, coordinates, internal call number, name, logo and distance
 * in km.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class CW120Bean {
    public String userid;
    public String orgid;
    public double orgLon;  //	经度
    public double orgLat;  //	纬度
    public String calltel;  //	内部呼叫号码
    public String dpmc;  //	店铺名称
    public String dplog;  //	店铺logo
    public double distance;  //	距离（km）
}
