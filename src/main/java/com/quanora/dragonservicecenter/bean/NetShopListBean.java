package com.quanora.dragonservicecenter.bean;

import java.util.Date;

/**
 * One row of getNetShopList. onlineTime is a Date, as in SpreadNetShopList.
 */
public class NetShopListBean {
    private String orgName;
    private String orgState;
    private Date onlineTime;

    public String getOrgName() {
        return orgName;
    }

    public String getOrgState() {
        return orgState;
    }

    public Date getOnlineTime() {
        return onlineTime;
    }
}
