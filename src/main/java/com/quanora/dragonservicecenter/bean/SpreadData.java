/*
 * Holds three counts as strings and a ShopData list; ShopData is non-static, so it needs an
 * enclosing SpreadData instance.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * @描述:推广数据实体类
 */

public class SpreadData {

    public class ShopData {
        public String orgName;
        public String orgId;
        public String area;
        public long onlineTime;
    }

    public String shopCnt;
    public String SShopCnt;
    public String userCnt;
    public List<ShopData> orgList;
}
