/*
 * Serializable entry with no serialVersionUID declared, so the JVM derives one from the class
 * shape and any field change breaks reading older serialized copies.
 */
package com.quanora.dragonservicecenter.bean;

import java.io.Serializable;

public class CXGGLBBeanSm implements Serializable {
    public String id;
    public String title;
    public String picurl1;
    public String picurl2;
    public String picurl3;
    public String vodurl;
    public String startdate;
    public String enddate;
    /**
     * The item numbers and the day counts below are ints, not strings.
     */
    public int startitem;
    public int enditem;
    public int fbdays;
    public int sydays;
    public String ordertype;
    public String userid;
    public String orgid;
    public String context;
    public double totalamt;
    public double price;
    public String dpmc;
    public String lxrsjh;
    public String feetype;
    public String tradename;
}
