/*
 * Holds a year, a month and a list of per-day counts, all as text.
 */
package com.quanora.dragonservicecenter.zi.bean;

import java.util.List;

public class GetHotelCountByMonthBean {

    public String year;
    public String month;
    public List<InfosBean> infos;

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show here.
     */
    public void setInfos(List<InfosBean> infos) {
        this.infos = infos;
    }

    public class InfosBean {

        public String day;
        public String count;
    }
}
