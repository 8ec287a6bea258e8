/*
 * Holds a list of HomePageBean goods entries, which is null until assigned.
 */
package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class ZSellingColumnBean {

    public List<HomePageBean.GoodsListBean> allList;

}
