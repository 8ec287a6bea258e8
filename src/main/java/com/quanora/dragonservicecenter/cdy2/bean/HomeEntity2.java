/*
 * A list item for a multi-type BaseQuickAdapter. getItemType returns the type fixed at
 * construction, TYPE_SERIES (1) or TYPE_PESALE (2), so the adapter can pick a layout per item. The
 * payload is set afterwards through setSeriesEntity or setPresaleEntity. Nothing ties the type to
 * the payload that gets filled, so callers must set the matching one; the other stays null.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeEntity2 implements MultiItemEntity {
    public static final int TYPE_SERIES = 1;
    public static final int TYPE_PESALE = 2;
    /**
     * Final, so an item's type cannot change after construction; a row of another type needs a new
     * object.
     */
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
        /** A shop's org, logo, name, position and distance (km) from the user; empty coordinates: no position. */
        public String orgid;
        public String dplog;
        public String dpmc;
        public String orgLat;
        public String orgLon;
        public int distance;

        public String getOrgid() {
            return orgid;
        }

        /**
         * userid can be set only here or through setUserid, while the shop fields are public and
         * assigned directly.
         */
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
        /** An ad: its id (opened with getLptAdverById) and first picture. */
        public String id;
        public String picurl1;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * As with SeriesEntity, userid comes through the constructor, while id and picurl1 are
         * assigned directly.
         */
        public PresaleEntity(String userid) {
            this.userid = userid;
        }
    }
}
