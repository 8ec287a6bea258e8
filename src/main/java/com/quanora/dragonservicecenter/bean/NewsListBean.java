/*
 * Serializable record of one news entry whose fields are all public with no accessors. The
 * Object-typed fields such as fjdz and endTime accept any value, but Java serialization throws
 * NotSerializableException if one of them holds a non-serializable object.
 */
package com.quanora.dragonservicecenter.bean;

import java.io.Serializable;

public class NewsListBean   implements Serializable {
    /**
     * Changing this number makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -3592838254127674042L;

    public String bt;
    public String nr;
    public int fbzt;
    public Object fjdz;
    public Object sj_xxid;
    public Object sj_username;
    public String xxid;
    public int xxlx;
    public Object perm_upload;
    public String qymc;
    public String jslx;
    public String js_qymc;
    public String js_dpbh;
    public long fbsj;
    public String js_orgid;
    public String js_userid;
    public String js_username;
    public String orgid;
    public String if_fj;
    public String perm_reply;
    public String userid;
    public String perm_update;
    public String nrurl;
    public String js_dpmc;
    public String username;
    public Object endTime;
    public Object beginTime;
    public String dpmc;
    public String dpbh;
    public long create_time;  //创建时间
    public long update_time;  //更新时间
}
