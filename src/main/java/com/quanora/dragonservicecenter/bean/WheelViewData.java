/*
 * Subclasses must supply getName, the only member of this abstract base.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * wheelview 数据 
 */
public abstract class WheelViewData {
    public abstract String getName();
}
