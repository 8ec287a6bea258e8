/*
 * Plain data holder whose rate, level and name fields are kept as strings, plus four lists of
 * Param entries for sub-departments, posts, post cities and departments.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class RegZSData {
    public String postid;
    public String postname;
    public String firlevrate;
    public String seclevrate;
    public String opctgopcrate;
    public String profitrate;
    public String gwrate  ;
    public String level;
    /**
     * All four lists share the Param element type and have no initializer, so each is null until
     * assigned.
     */
    public List<Param> subdeptList;
    public List<Param> postList;
    public List<Param> postCityList;
    public List<Param> deptList ;
    public String username ;
    public String ismanager ;
    public String agentrate ;
    public String tsrate ;
    public String subsidyrate;
    public String subdeptname;
    public String branchname;
    public String ministername;
    public String prename;
    public String accessstarcnt;
    public String accesscnt;
}
