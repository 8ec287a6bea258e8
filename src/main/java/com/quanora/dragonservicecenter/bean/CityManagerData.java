/*
 * Public-field city manager figures: double commission amounts, counts kept as strings, a long
 * audit time and employee and department text.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 城市经理
 */

public class CityManagerData {

    public double tccomm;
    public double kjcomm;
    /** 完成订单 佣金  */
    public double yjcomm;
    public double opcfee;
    /** 佣金合计 */
    public double commisiontot;
    public double bjcomm;
    /** 代理经理数 */
    public String nextagentcnt;
    /** 剩余客单数 */
    public String syopccnt;
    /** 参与任务数 */
    public String opccnt;

    /**
     * A long value that defaults to 0 when absent.
     */
    public long audittime;

    public String deptid;
    public String deptname;
    public String postname;
    public String zhifubao;
    public String idcardno;
    public String level;

    public String realname;

    public String employroletype;

    public double agentcomm;
}
