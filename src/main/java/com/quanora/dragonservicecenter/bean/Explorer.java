/*
 * Pairs a name with an employid string.
 */
package com.quanora.dragonservicecenter.bean;

public class Explorer {
    public String name;
    public String employid;
}
