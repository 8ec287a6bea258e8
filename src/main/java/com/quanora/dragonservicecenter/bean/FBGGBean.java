/*
 * Holds an advert id and the amount payable, both as strings.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 发布广告详情
 */

public class FBGGBean {

    public String adverid;
    public String totalamt;  //应付款
}
