package com.quanora.dragonservicecenter.zi.bean;

/**
 * A month section of the hotel calendar.
 */
public class MonthTimeEntity {
    private int year;
    private int month;

    public MonthTimeEntity(int year, int month) {
        this.year = year;
        this.month = month;
    }
}
