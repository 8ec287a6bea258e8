/*
 * Holds four public String fields, arg1 to arg4, all null until set.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * @描述:服务费实体类
 */

public class ServiceFeeInfo {
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
}
