/*
 * A code and name pair of strings with no logic.
 */
package com.quanora.dragonservicecenter.bean;

public class StateBean {

    public String code;

    public String name;
}
