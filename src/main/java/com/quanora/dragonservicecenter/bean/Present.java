/*
 * Describes one present with public String fields only, price included, so numeric use of price
 * needs parsing first.
 */
package com.quanora.dragonservicecenter.bean;

public class Present {
    public String id;
    public String presenttype;//礼物类型
    public String presentname;//礼物名称
    public String groupid;
    public String price;
    public String picurl;
    public String filename;
    public String jsonname;
    public String groupname;
    public String state;
    public String userName;
    public String userHead;
    public String userId;
}
