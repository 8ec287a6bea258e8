/*
 * Plain holder of a registration flag string and an accompanying remark.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 实体类：注册所需数据
 */
public class RetType {
    public String regFlag;
    public String remark;//注释信息
}
