/*
 * Holds the single string jobid as a public field, null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

public class JobBean {
    public String jobid;//插入成功返回的记录ID
}
