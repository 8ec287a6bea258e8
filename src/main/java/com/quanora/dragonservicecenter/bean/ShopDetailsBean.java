/*
 * Holds four org strings and two RealHomeGoods lists, allList and buyedList, each null until
 * assigned.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class ShopDetailsBean {

    public String orgId;
    public String orgName;
    public String orgLogo;
    public String orgDpms;
    public List<RealHomeGoods> allList;
    public List<RealHomeGoods> buyedList;

}
