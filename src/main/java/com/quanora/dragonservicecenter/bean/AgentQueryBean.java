/*
 * One row of an agent query result; only rownum is numeric, and the times, flags and fees are
 * strings.
 */
package com.quanora.dragonservicecenter.bean;

public class AgentQueryBean {
    public int rownum;
    public String authtime;
    public String phone;
    public String regtime;
    public String username;
    public String qymc;
    public String realname;
    public String lxrsjh;
    public String if_netstar;
    public String retailerServiceFee;//零售商服务费用
    public String netstarServiceFee;//网络经纪人服务费用
    public String type;
    public String if_retailer;
}
