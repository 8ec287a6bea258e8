/*
 * Wraps a list of EmployBean rows, each with an employ id, a name and net shop counts as strings.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class ExtendDetailsBean {

    public List<EmployBean> employList;

    /**
     * An inner, non-static class, so creating one needs an ExtendDetailsBean instance.
     */
    public class EmployBean {
            public String employId;
            public String netShopCntQ;
            public String employName;
            public String netShopTotalCnt;
            public String netShopcnt;

    }
}
