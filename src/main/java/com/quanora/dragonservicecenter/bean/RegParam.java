/*
 * Plain holder of three untyped string arguments, with public fields and no logic.
 */
package com.quanora.dragonservicecenter.bean;

public class RegParam {
    public String arg1;
    public String arg2;        //接收key
    public String arg3;        //接收key
}
