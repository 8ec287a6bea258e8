/*
 * Stores an id and name through the only constructor; the other public fields start null and are
 * assigned directly.
 */
package com.quanora.dragonservicecenter.bean;

public class Param {
    public String ministername;
    public String deptid;
    public String deptname;
    public String postid;
    public String postname;

    public String name;
    public String id;

    public Param(String id,String name) {
        this.id = id;
        this.name = name;
    }
}
