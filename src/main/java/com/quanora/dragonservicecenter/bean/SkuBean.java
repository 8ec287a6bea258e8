/*
 * Holds public fields for a sku entry: price and costPrice as doubles, inventory as an int
 * defaulting to 0, and a list of SkuValueBean combinations.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class SkuBean {
    public String skuid;
    public String skuCode;
    public String skuName;
    public String picurl;
    public double price;
    public double costPrice;
    public int inventory;
    public String valueIds;
    public String valueNames;
    public String activityname;
    public String activityrate;
    public String actstartdate;
    public String actenddate;
    public String avflag;
    public String csid;//网店商品id
    public List<SkuValueBean> combines;

}
