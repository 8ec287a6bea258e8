/*
 * An attribute with an id, a name and its list of AttributeValueBean values.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class AttributeBean {

    public String id;
    public String attribute;
    public List<AttributeValueBean> valueList;
}
