/*
 * A value entry holding an id, the value text and an attributeId string.
 */
package com.quanora.dragonservicecenter.bean;

public class AttributeValueBean {
    public String id;
    public String value;
    public String attributeId;
}
