/*
 * Holds a single public imageurl string, null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

public class StarHeadBean {

    public String imageurl;
}
