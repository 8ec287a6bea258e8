package com.quanora.dragonservicecenter.cdy2.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the two-column shop/ad grid: HomeEntity2 with a span size. Type 1 holds a shop
 * (SeriesEntity, one column), type 2 an ad (PresaleEntity, two columns). The entities are the
 * elements of HomeBean's list and adverList.
 */
public class HomeEntity implements MultiItemEntity {
    public final int itemType;
    public final int spanSize;
    public SeriesEntity seriesEntity;
    public PresaleEntity presaleEntity;

    public HomeEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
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

    /**
     * A shop: its org, owner, logo, name, position and distance (km) from the user. Empty
     * coordinates mean the shop has no position.
     */
    public static class SeriesEntity {
        public String orgid;
        public String userid;
        public String dplog;
        public String dpmc;
        public String orgLat;
        public String orgLon;
        public int distance;

        public String getOrgid() {
            return orgid;
        }

        public String getUserid() {
            return userid;
        }
    }

    /**
     * An ad: its id (opened with getLptAdverById), owner and first picture.
     */
    public static class PresaleEntity {
        public String id;
        public String userid;
        public String picurl1;

        public String getUserid() {
            return userid;
        }
    }
}
