/*
 * Area record with a code, spelled name, Chinese name and a mark string.
 */
package com.quanora.dragonservicecenter.bean;

public class CaptchaArea {
    /**
     * 区域代码
     */
    public String areacode;
    /**
     * 区域拼写名称
     */
    public String enname;
    /**
     * 区域中文名称
     */
    public String zhname;
    public String mark;


}
