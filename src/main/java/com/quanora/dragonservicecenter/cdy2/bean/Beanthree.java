/*
 * Holds six public String values, with no methods or logic.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class Beanthree {

    public String dijia;
    public String kucun;
    public String ss;
    public String index;
    public String imageurl;
    public String snums;
}
