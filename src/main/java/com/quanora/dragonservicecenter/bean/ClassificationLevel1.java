/*
 * First-level expandable row for a multi-type list adapter, holding ClassificationLevelObject
 * children.
 */
package com.quanora.dragonservicecenter.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClassificationLevel1 extends AbstractExpandableItem<ClassificationLevelObject> implements MultiItemEntity {
    public String zldm;
    public String zlmc;
    public String sjzldm;
    public String sjzlmc;
    public ClassificationLevel1(String zldm, String zlmc, String sjzldm, String sjzlmc){
        this.zldm = zldm;
        this.zlmc = zlmc;
        this.sjzldm = sjzldm;
        this.sjzlmc = sjzlmc;
    }

    @Override
    public int getItemType() {
        // Type 1 separates these rows from child rows, which report 9.
        return 1;
    }

    @Override
    public int getLevel() {
        // Marks this row as the first expansion level.
        return 1;
    }
}
