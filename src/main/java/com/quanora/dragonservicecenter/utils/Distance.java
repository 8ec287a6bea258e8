/*
 * Holds one public, mutable static distance value, initially 1.0.
 */
package com.quanora.dragonservicecenter.utils;

/**
 * @Explain
 * 静态变量
 * */
public class Distance {
    public static double distance=1.0;
}
