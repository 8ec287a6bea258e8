/*
 * Holds one result entry as public Strings; picurl1 to picurl5 are five separate fields rather
 * than a list.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 查询结果条目
 */
public class RJ_chaxunone {
    public String id;
    public String petid;

    public String validity;
    public String context;
    public String picurl1;
    public String picurl2;
    public String picurl3;
    public String picurl4;
    public String picurl5;
    public String fbdate;
    public String weather;
    public String weekday;
}
