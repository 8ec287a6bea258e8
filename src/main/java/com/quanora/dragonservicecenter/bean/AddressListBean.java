/*
 * Serializable address entry with contact, address, user and latitude/longitude fields.
 */
package com.quanora.dragonservicecenter.bean;

import java.io.Serializable;

/**
 * 地址列表
 */

public class AddressListBean implements Serializable{

    /**
     * Changing this value makes copies serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1866395287890482640L;

    public Object createTime;
    public String jtdz;
    public String lxr;
    public String lxrcardid;
    public String lxdh;
    public String postcode;
    public int fi_mrdz;
    public String psdzid;
    public Object coor;
    public Object updateTime;
    public String userid;
    public String username;
    public String realname;
    public double org_lat;
    public double org_lon;
}
