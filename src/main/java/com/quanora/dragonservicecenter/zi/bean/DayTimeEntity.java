package com.quanora.dragonservicecenter.zi.bean;

/**
 * A day cell of the hotel calendar, and the check-in/check-out day it selects. monthPosition is
 * the index of the month section, dayPosition the cell index within it. A day of 0 marks a filler
 * cell before the first of the month; year 0 (check-in) and -1 (check-out) mean "not chosen".
 */
public class DayTimeEntity {
    private String roomNum;
    private int day;
    private int month;
    private int year;
    private int monthPosition;
    private int dayPosition;
    //0 周末  1 平日  3 月初空白
    private int dayType;

    public DayTimeEntity(int day, int month, int year, int monthPosition) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthPosition = monthPosition;
    }

    public DayTimeEntity(String roomNum, int day, int month, int year, int monthPosition, int dayType) {
        this(day, month, year, monthPosition);
        this.roomNum = roomNum;
        this.dayType = dayType;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthPosition() {
        return monthPosition;
    }

    public void setMonthPosition(int monthPosition) {
        this.monthPosition = monthPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }
}
