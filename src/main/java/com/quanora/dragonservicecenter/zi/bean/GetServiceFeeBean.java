/*
 * Holds only arg1 to arg6 and arg10, each as text and null until assigned.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class GetServiceFeeBean {

    public String arg5;
    public String arg6;
    public String arg10;
    public String arg3;
    public String arg4;
    public String arg1;
    public String arg2;

}
