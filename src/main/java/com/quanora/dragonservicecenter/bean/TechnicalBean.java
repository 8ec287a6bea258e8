/*
 * Holds a single name string with no logic.
 */
package com.quanora.dragonservicecenter.bean;

public class TechnicalBean {

    public String name;
}
