/*
 * A top category whose secondCodeList holds flat Classificationtwo entries.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class ClassificationOne {
    public String cateCode;
    public String cateName;
    public List<Classificationtwo> secondCodeList;

}
