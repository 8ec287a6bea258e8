/*
 * Wraps a list of CW120Bean entries with a total record count and three int counters.
 */
package com.quanora.dragonservicecenter.bean;

import com.quanora.dragonservicecenter.cdy2.bean.CW120Bean;

import java.util.List;

public class CYBeanBig {
    public int totalrecord;//列表总数
    public int petcnt;
    public int longmembercnt;
    public int limitcnt;
    public List<CW120Bean> list;
}
