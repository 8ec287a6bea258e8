/*
 * A category with code and name whose secondCodeList holds the same type, so nesting can go to any
 * depth.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class Classification {
    public String cateCode;
    public String cateName;
    public List<Classification> secondCodeList;

}
