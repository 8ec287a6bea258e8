/*
 * Public-field details of one agent: contact strings, double sums, user counts stored as strings,
 * and an agent type code.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 我的代理商管理-指定代理商 详情
 */

public class AgentDetails {

    public String qymc;
    public String fddbrxm;
    public String lxrsjh;
    public String dpyjdz;
    public double sumStar;
    public double sumSlpt;
    public double sumSlBuy;
    public double sumCmsBuy;
    public double sumCms;
    /**
     * The counts are strings, so callers must parse them before doing arithmetic.
     */
    public String userCnt;
    public String userCntSup;
    public String userCntAct;
    public String userCntSleep;
    public String agenttype;//0个人，1企业（子公司：二级服务商），其余三级分销商
    public String userCntSl;
    public String userCntStar;
}
