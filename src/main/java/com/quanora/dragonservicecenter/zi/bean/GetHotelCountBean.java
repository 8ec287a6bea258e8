/*
 * Wraps a single text code field, which is null until assigned.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class GetHotelCountBean {

    public String code;

}
