/*
 * Pairs a tradeId with its tradeName, both plain strings for one selectable trade entry.
 */
package com.quanora.dragonservicecenter.bean;

public class JobSelector {
    //招聘信息:行业选择
    public String tradeId;
    public String tradeName;
}
