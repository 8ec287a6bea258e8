/*
 * Holds a flat set of totals for one view: counts as int and amounts as double, all public with no
 * accessors or computed values, so every figure reads 0 until assigned.
 */
package com.quanora.dragonservicecenter.bean;

//OPC首页统计数据
public class OpcTotals {

    /**
     * Nothing here derives one field from others; for instance opcJoinSum is not computed from
     * opcJoinsqSum, opcJoinnfSum or opcJoinCommSum.
     */
    public double lptIncomeSum;
    public double opcOrderSum;
    public double opcOrderFeeSum;
    public double normalSublptOrderSum;
    public double normalSublptOrderFeeSum;
    public double vedioSublptOrderSum;
    public double vedioSublptOrderFeeSum;
    /**
     * vedioLiveCnt, normalLiveCnt, baseLiveCnt and demoLiveCnt sit beside liveCnt, and opcCnt
     * beside its group, enterprise and tribe counts, with no check that parts add up.
     */
    public int liveCnt;
    public int vedioLiveCnt;
    public int normalLiveCnt;
    public int opcCnt;
    public int groupOpcCnt;
    public int enterpriseOpcCnt;
    public int tribeOpcCnt;
    public int membercnt;
    public double memauthamtleft;
    public double tgcarmemamt;
    public double lptleftamt;
    public int downusercnt;
    public int allusercnt;
    public double awardleftamt;
    public double lbleftamt;
    public double blandfeeamt;
    public double tradeleft;
    public double cashamt;
    public double lptmemamt;
    public int regusercnt;
    public double bjSum;
    public double dateliSum;
    public double sublptSum;
    public int baseLiveCnt;
    public int demoLiveCnt;
    public double rLbsSum;
    public double lbsySum;
    public double capitalIncomeSum;
    public double recruitIncomSum;
    public double goodsSum;
    public double opcJoinSum;
    public double liveIncomSum;
    public double liveRewardCommSum;
    public double OpcLiveServiceCommSum;
    public double liveServiceSum;
    public double liveServiceLeftSum;
    public double opcJoinsqSum;
    public double opcJoinnfSum;
    public double opcJoinCommSum;
    public double opcJoinLeftSum;
    public double lptRewardLeftSum;
    public double userCommSum;
    public double sumacc4Amount;
    public double sumacc1Amount;
    public double tfjyamt;
    public double sublptMngFeeSum;
}
