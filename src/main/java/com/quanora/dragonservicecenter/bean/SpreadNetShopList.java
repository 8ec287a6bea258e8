/*
 * Holds public shop strings and onlineTime as a java.util.Date, unlike SpreadData.ShopData, which
 * keeps it as a long.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.Date;

/**
 * @描述:我的推广网店列表实体类
 */

public class SpreadNetShopList {
    public String orgName;
    public String subjectiondept;
    public String orgId;
    public String area;
    public Date onlineTime;
    public String orgState;
    public String tgrName;
}
