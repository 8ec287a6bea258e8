/*
 * Wraps a list of RealHomeShop entries; RealHomeShop is an inner, non-static class, so building
 * one in code needs an enclosing RealHomeShopList instance.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * 真品 app 主页店铺列表
 */
public class RealHomeShopList {
    public List<RealHomeShop> orgList;

    public class RealHomeShop {
        public String orgId;
        public String orgName;

        public String dpyjdz;
        public String dpms;
        public String hdmc;
        public String tradecode;

        public int salesCount;
        public String dplog;
        public String distance;
    }
}
