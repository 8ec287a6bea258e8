package com.quanora.dragonservicecenter.bean;

/**
 * regFlag is "Y"/"N" text, so test it with equals, not as a boolean.
 */
public class CheckRegStarBean {

    /**
     *     regFlag N无注册权限，Y有注册权限
     *     orgid 所属机构id  ，
     *     orgname 所属机构名称
     *     remark 提示语
     *     cityorgid 所在城市的机构id ，返回 orgid或 orgname 为空时，传递此参数
     */

    public String regFlag;
    public String orgid;
    public String orgname;
    public String remark;
    public String cityorgid;
}
