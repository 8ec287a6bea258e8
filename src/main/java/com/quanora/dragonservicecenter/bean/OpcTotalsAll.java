/*
 * Wraps a package-private list of OpcTotals with no accessors.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

//OPC首页统计数据列表
public class OpcTotalsAll {
    List<OpcTotals> list;
}
