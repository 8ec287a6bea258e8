/*
 * Wraps one userid text field, which is null until assigned.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class YWSQBean {

    public String userid;

}
