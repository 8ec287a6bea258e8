/*
 * Pairs a kdcomcode with a kdcomname through plain getters and setters.
 */
package com.quanora.dragonservicecenter.bean;

public class AllkdBean {
    /**
     * Null until set, like kdcomname.
     */
    private String kdcomcode;
    private String kdcomname;

    public String getKdcomcode() {
        return kdcomcode;
    }

    public void setKdcomcode(String kdcomcode) {
        this.kdcomcode = kdcomcode;
    }

    public String getKdcomname() {
        return kdcomname;
    }

    public void setKdcomname(String kdcomname) {
        this.kdcomname = kdcomname;
    }
}
