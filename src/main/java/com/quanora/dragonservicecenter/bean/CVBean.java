/*
 * Public-field CV record with personal details, flags, expected salary, region and trade codes and
 * names, long timestamps and two double amounts. Most fields are strings, so values such as age,
 * height and weight need parsing before arithmetic.
 */
package com.quanora.dragonservicecenter.bean;

public class CVBean {

    public String name;
    public String weight;
    public String domicile;
    public String evaluation;
    public String height;
    public String phone;
    public String sex;
    public String age;
    public String address;

    /**
     * These flags are stored as plain strings.
     */
    public String concernflag;
    public String lookoverflag;
    public String paymentflag;
    public String cvid;
    public String orgid;
    /** 期望薪资 */
    public String expectsalary;

    /** 投递时间 */
    public long deliverdate;
    /** 工作经验 */
    public String workhis;

    /** Y/N 社保 */
    public String insurance;
    /**
     * 学历
     */
    public String educational;
    /**
     * 专业技能
     */
    public String professional;
    /**
     * 职称
     */
    public String techtitle;
    /**
     * 是否结婚
     */
    public String ismarriage;
    /**
     * 民族
     */
    public String nation;
    /**
     * 病史
     */
    public String medicalhis;

    /**
     * 省code
     */
    public String provcode;
    /**
     * 省名称
     */
    public String provname;
    /**
     * 市code
     */
    public String citycode;
    /**
     * 市名称
     */
    public String cityname;
    /**
     * 区县code
     */
    public String distcode;
    /**
     * 区县名称
     */
    public String distname;
    /**
     * 经营行业 code
     */
    public String tradeParentId;
    /**
     * 经营行业 名称
     */
    public String tradeName;

    /**
     * 经营行业子类 code
     */
    public String tradeId;
    /**
     * CV发布时间
     */
    public long createtime;
    /**
     * UP时间
     */
    public long updatetime;


    /**
     * amt and amtunit are the only double fields and default to 0.0.
     */
    public double amt;
    public double amtunit;

}
