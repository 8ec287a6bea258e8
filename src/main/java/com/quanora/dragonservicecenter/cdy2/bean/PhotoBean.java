/*
 * Holds a single picture url; MemBean keeps a list of these.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class PhotoBean {
    public String picurl;
}
