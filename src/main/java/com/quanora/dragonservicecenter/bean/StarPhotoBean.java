/*
 * Public fields for one photo, plus a selected flag that starts false.
 */
package com.quanora.dragonservicecenter.bean;

public class StarPhotoBean {
    public String imageURL;
    public String userId;
    public String censorStatus;
    public String imageId;

    public boolean selected = false;
}
