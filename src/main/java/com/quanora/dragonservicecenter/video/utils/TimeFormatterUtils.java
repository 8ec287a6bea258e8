/*
 * Turns a millisecond duration into a clock string with two-digit minutes and seconds, adding
 * hours only when nonzero.
 */
package com.quanora.dragonservicecenter.video.utils;

public class TimeFormatterUtils {

    public static String formatTime(long time) {
        long mill = time / 1000; // 转成秒
        long second = mill % 60; // 秒
        long minute = mill / 60 % 60; // 分钟
        long hour = mill / 60 / 60; // 小时
        // Example: 3725000 ms gives 3725 s, so hour 1, minute 2, second 5, giving "01:02:05";
        // 62000 ms gives "01:02".
        String strHour = hour > 9 ? hour + ":" : (hour > 0 ? "0" + hour + ":" : "");
        String strMinute = minute > 9 ? minute + ":" : (minute > 0 ? "0" + minute + ":" : "00:");
        String strSecond = second > 9 ? second + "" : (second > 0 ? "0" + second : "00");
        return strHour + strMinute + strSecond;
    }
}
