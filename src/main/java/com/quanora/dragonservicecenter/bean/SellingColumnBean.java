/*
 * Carries one public list of SellingHomeBean.SellingGoodsBean entries, null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class SellingColumnBean {
    public List<SellingHomeBean.SellingGoodsBean> allList;
}
