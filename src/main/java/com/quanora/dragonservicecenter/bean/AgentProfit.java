/*
 * Public-field agent profit summary with int counts, double commission sums and organisation
 * contact strings.
 */
package com.quanora.dragonservicecenter.bean;

public class AgentProfit {
    public int userCount;//入驻商家数

    public double userShoppingCommissionSum;   //用户商城佣金总数

    public double childPlatformServiceCommisionSum;//子平台服务费佣金总数

    public double childPlatformSalesCommisionSum;//子平台销售佣金总数

    public double agentBenefitsSum;//佣金总数

    public int supplierCount;// 供应商总数

    public int childPlatformCount;//子平台总数
    /**
     * An int count that defaults to 0, like the other counts here.
     */
    public int webRedCount;

    public double webRedServiceCommissionSum;
    /**
     * Text fields for the organisation, all null until set.
     */
    public String qymc;
    public String fddbrxm;
    public String lxrsjh;
    public String dpyjdz;
    public String orgid;
}
