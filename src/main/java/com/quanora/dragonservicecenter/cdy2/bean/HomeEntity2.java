package com.quanora.dragonservicecenter.cdy2.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeEntity2 implements MultiItemEntity {
    public static final int TYPE_SERIES = 1;
    public static final int TYPE_PESALE = 2;
    public final int itemType;
   public SeriesEntity seriesEntity;
    public PresaleEntity presaleEntity;

    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeEntity2(int itemType) {
        this.itemType = itemType;
    }

    public SeriesEntity getSeriesEntity() {
        return seriesEntity;
    }

    public void setSeriesEntity(SeriesEntity seriesEntity) {
        this.seriesEntity = seriesEntity;
    }

    public PresaleEntity getPresaleEntity() {
        return presaleEntity;
    }

    public void setPresaleEntity(PresaleEntity presaleEntity) {
        this.presaleEntity = presaleEntity;
    }


    public static class SeriesEntity {


        private String userid;

        public SeriesEntity(String userid) {
            this.userid = userid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }

    public static class PresaleEntity {


        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public PresaleEntity(String userid) {
            this.userid = userid;
        }
    }
}
