package com.quanora.dragonservicecenter.bean;

/**
 * Counts are kept as String while amounts are double. Counts must be parsed before any arithmetic.
 */
public class OrderStatistics {
    public String totalCount;// 订单总数量
    public double totalAmount;// 订单总金额
    public String dayCount;// 返佣笔数
    public double dayAmount;// 返佣支出
    public double profit;// 平台当前总盈利
    public double total;// 当前总金额

    public String count;// 预估笔数
    public double tkje;// 退货金额
    public double zAmount;// 返佣
    public String zCount;// 返佣笔数（拆单子后的）
}
