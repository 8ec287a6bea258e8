/*
 * Holds a returned code and message, both text and null until set.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class SaveRestaurantBean {

    public String returnCode;
    public String returnMsg;

}
