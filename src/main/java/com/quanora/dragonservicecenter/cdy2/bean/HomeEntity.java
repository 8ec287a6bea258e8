package com.quanora.dragonservicecenter.cdy2.bean;

/**
 * A row of the two-column shop/ad grid: HomeEntity2 with a span size. Type 1 holds a shop
 * (SeriesEntity, one column), type 2 an ad (PresaleEntity, two columns). The entities are the
 * elements of HomeBean's list and adverList.
 */
public class HomeEntity extends HomeEntity2 {
    public final int spanSize;

    public HomeEntity(int itemType, int spanSize) {
        super(itemType);
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }
}
