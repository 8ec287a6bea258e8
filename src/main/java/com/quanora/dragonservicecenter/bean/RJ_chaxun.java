/*
 * Wraps one public list of RJ_chaxunone entries, null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * 查询结果列表
 */
public class RJ_chaxun {
    public List<RJ_chaxunone> list;
}
