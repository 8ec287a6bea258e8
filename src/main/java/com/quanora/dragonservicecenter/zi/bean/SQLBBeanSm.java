/*
 * Holds one authorisation row, filled through its setters or public fields; only the two
 * permission flags have getters.
 */
package com.quanora.dragonservicecenter.zi.bean;

/**
 * One user authorisation of an org (getUserAuthOrgList). jdauth and upauth are the two permission
 * flags, "1" when granted.
 */
public class SQLBBeanSm {
    /**
     * The fields are public, so they can be read and written without the accessors.
     */
    public String userid;
    public String orgid;
    public String realname;
    public String phone;
    public String jdauth;
    public String upauth;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the raw flag string, or null if it was never set.
     */
    public String getJdauth() {
        return jdauth;
    }

    public void setJdauth(String jdauth) {
        this.jdauth = jdauth;
    }

    public String getUpauth() {
        return upauth;
    }

    public void setUpauth(String upauth) {
        this.upauth = upauth;
    }
}
