package com.quanora.dragonservicecenter.bean;

/**
 * Counts are Strings while amounts are doubles, so parse counts before arithmetic. Unset doubles
 * and longs read as 0.
 */
public class InvestmentPlatformBean {
    //投入平台的识星者
    public String realname;//姓名
    /**
     * audittime and createtime are longs, and both read 0 when unset.
     */
    public long audittime;//加入时间
    public String branchname;//企业
    public String  totalstarcnt;//识星者
    public String postname;//职业
    public double totalcommision;//投入佣金总计
    public String deptname;
    public String subdeptname;//上级
    public double totalseveiceamt;//投入服务费总计
    public double tstgamt;//投入推广总金额（帮扶中心）
    public String  tstgcnt;//被推广个数（帮扶中心）
    //个人帮扶中心
    public double paycommision;//  合作伙伴给予佣金
    public double salarycnt;//物业场所部分
    public double subsidy;//专项基金部分
    public double commision;//奖金总计
    public String selfcnt;          //自入驻个数
    public double selfserviceamt;    //自入驻金额
    public String agentcnt;          //推广个数（与企业活动相同）
    public double agenttgamt;        //推广金额
	  public String advisorcnt;        //顾问个数
	  public double advisoramt;        //顾问金额
    public String tscnt;             //投入平台个数
    public String totalsubcnt;          //下级个数
    
    //进入非个人帮扶中心（行业只有四个，§非企业商家）
    public long createtime;          //创建时间
    public String advisortgcnt;      //顾问推广个数
    public String agenttgcnt;        //推广投入个数

}
