/*
 * A key and value pair of strings with no logic.
 */
package com.quanora.dragonservicecenter.bean;

public class TradeBean {

    public String value;
    public String key;
}
