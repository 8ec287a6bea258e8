/*
 * Holds a single lbcnt value kept as a string.
 */
package com.quanora.dragonservicecenter.bean;

public class DSBean {

    public String lbcnt;
}
