/*
 * Groups income, expense and commission totals as public double fields with no methods, so callers
 * read and write them directly and every field starts at 0.0 until assigned.
 */
package com.quanora.dragonservicecenter.bean;

public class FinancialData {
    //今天累计
    public double inCumulative;//总收入
    public double outCumulative;//总支出
    //总包干总金额,E龙版无
    public double mainBusinessSum;//收入（E龙部分）
    public double unMainBusinessSum;//收入（其他收入部分）
    public double inTariffsSum;//中间商包干（转发网络包干给我的金额）
    public double outTariffsSum;//龙包干（网络转发我的包干给龙的金额）
    public double inLogisticsSum;//中间商物流（转发网络物流给我的金额）
    public double outLogisticsSum;//龙物流（网络转发的物流给龙的金额）
    public double inShoppingSum;//龙购物
    public double outShoppingSum;//rsl购物
    public double outGoodsSum;

    public double inChildPlatformSalesSum;//下级平台销售总金额
    public double outChildPlatformSalesCommissionSum;//销售佣金总金额
    public double inChildPlatformServiceSum;//下级平台服务费总金额
    public double outChildPlatformServiceCommissionSum;//服务费佣金总金额
    public double comprehensiveSum;//综合服务费总金额
    public double refundSum;//退款费用总金额
    public double inWebRedServiceSum;//网络以上(出,入)匹配业务的红牌服务费
    public double outWebRedCommissionSum;//转发网络的红牌服务费
    //服务中心官网龙购(入)
    public double inCusinessSum;

    //服务中心官网龙购(出),龙购销售额(利用购物字段)
    public double outAgentShoppingSum;
    //合并递交明细
    public double totalA1;
    /**
     * The four total fields have no setters or derived logic, so any relationship between totalA1,
     * totalA2, totalB1 and totalB2 is kept only by whatever code fills them.
     */
    public double totalA2;
    public double totalB1;
    public double totalB2;
}
