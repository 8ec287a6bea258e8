package com.quanora.dragonservicecenter.bean;

/**
 * All three totals are Strings; parse them before adding or comparing.
 */
public class AnclstSumBean {

    /**
     * ancSum: 总金额
     * ancpSum: 打赏得积分
     * ucountSum: 点赞数量
     */

    public String ancSum;
    public String ancpSum;
    public String ucountSum;
}
