/*
 * Holds one public double field, leftAcount, which reads 0.0 until set.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * @描述:服务费实体类
 */

public class ServiceFee {
    public double leftAcount;
}
