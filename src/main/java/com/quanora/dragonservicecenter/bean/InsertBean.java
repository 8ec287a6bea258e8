/*
 * Holds the single string cbid as a public field, null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

public class InsertBean {
    public String cbid;//插入成功返回的记录ID
}
