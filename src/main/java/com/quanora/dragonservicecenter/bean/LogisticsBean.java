package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * Answer of orderLogistics: the tracking steps of a parcel, one DataBean per step.
 */
public class LogisticsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        //物流信息
        private String context;
        //时间
        private String ftime;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
