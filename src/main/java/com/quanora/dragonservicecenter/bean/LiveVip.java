package com.quanora.dragonservicecenter.bean;

/**
 * Holds only isvip, which uses the same String 0/1 code as LiveUser.
 */
public class LiveVip {
    public String isvip;//0不是 1是
}
