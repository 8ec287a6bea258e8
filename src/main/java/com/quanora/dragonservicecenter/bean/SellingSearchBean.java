/*
 * Has the same public fields as SellingInShopBean, four org strings and a SellingGoodsBean list,
 * as a separate type.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class SellingSearchBean {

    public String orgId;
    public String orgName;
    public String orgLogo;
    public String orgDpms;
    public List<SellingHomeBean.SellingGoodsBean> allList;
}
