/*
 * Holds three text flags, jdauth, isauth and upauth, each null until assigned.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class SFSQBean {

    public String jdauth;
    public String isauth;
    public String upauth;

}
