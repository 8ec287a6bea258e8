/*
 * A child row under ClassificationLevel1 that carries its own code and name plus its parent's code
 * and name.
 */
package com.quanora.dragonservicecenter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClassificationLevelObject implements MultiItemEntity{
    public String zldm;
    public String zlmc;
    public String sjzlmc;
    public String sjzldm;
    public ClassificationLevelObject(String zldm, String zlmc, String sjzldm, String sjzlmc){
        this.zldm = zldm;
        this.zlmc = zlmc;
        this.sjzlmc = sjzlmc;
        this.sjzldm = sjzldm;
    }

    @Override
    public int getItemType() {
        // Must differ from the parent's type 1 so the adapter can tell child rows apart.
        return 9;
    }



}
