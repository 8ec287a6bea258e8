/*
 * Pairs an lbcnt string with a list of LB entries, held in a field whose name starts with a
 * capital L.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class LBList {
    public String lbcnt; //引流卡折扣礼包个数
    public List<LB> Lblist;
}
