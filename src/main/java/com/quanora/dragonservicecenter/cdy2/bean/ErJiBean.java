/*
 * Holds one second-level type as a pair of name and code strings.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class ErJiBean {
    public String sectypename;
    public String sectypecode;

}
