/*
 * Pairs a type value with a name; the constructor takes type before name, and both fields stay
 * public and mutable.
 */
package com.quanora.dragonservicecenter.bean;

public class UserTypeBean {
    public String name;
    public String type;
    public UserTypeBean(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
