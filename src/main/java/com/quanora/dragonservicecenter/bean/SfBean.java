/*
 * Pairs a public name string with a code string; both start as null.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * @描述:顺丰服务bean
 */

public class SfBean {
    public String name;
    public String code;
}
