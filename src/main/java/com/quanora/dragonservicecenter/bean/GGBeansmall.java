package com.quanora.dragonservicecenter.bean;

/**
 * An ad as getLptAdverById returns it: the same record as CXGGLBBeanSm (CXGGBYID and CXGGBYID2 call
 * the same path), with the accessors CKGGActivity uses. It travels to CKGGActivity as a
 * Serializable extra.
 */
public class GGBeansmall extends CXGGLBBeanSm {

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getLxrsjh() {
        return lxrsjh;
    }

    public String getPicurl1() {
        return picurl1;
    }

    public void setPicurl1(String picurl1) {
        this.picurl1 = picurl1;
    }

    public String getPicurl2() {
        return picurl2;
    }

    public String getPicurl3() {
        return picurl3;
    }
}
