/*
 * Holds the state of a star-type application: audit status and remark, a submit time as a long,
 * and fee counters.
 */
package com.quanora.dragonservicecenter.bean;

public class StarTypeState {
    public String startype;
    /**申请的达人/主播状态*/
    public String auditstate;
    /**审核意见*/
    public String auditremark;
    /**提交时间*/
    public long createtime;
    /**未交费次数 */
    public int dueCount;
    /**是否第一次交费开通*/
    public String isFirstBuyFee;
    public String userflag;
}
