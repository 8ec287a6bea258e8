/*
 * Pairs a memberid with a userid; InstallBean wraps it as bind.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class BindBean {
    public String memberid;
    public String userid;
}
