/*
 * Holds three public strings, attributeId, valueId and valueName, all null until set.
 */
package com.quanora.dragonservicecenter.bean;

public class SkuValueBean {

    public String attributeId;
    public String valueId;
    public String valueName;
}
