package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class SQLBBean {

    /**
     * This is the only field and stays null until assigned, so check it before iterating.
     */
    public List<SQLBBeanSm> list;//               0 待审核    1 审核通过  2 审核不通过    9 已取消

}
