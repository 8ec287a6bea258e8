package com.quanora.dragonservicecenter.bean;

/**
 * Answer of getOpcLevel: the OPC level parameters, as in DeptCmsInfo and ServiceFeeInfo. Several
 * args are comma-separated lists (level code first, fee third) that the registration screens split.
 */
public class OpcLevel {
    public String arg1;
    public String arg2;
    public String arg3;
    public String arg4;
    public String arg5;
    public String arg6;
    public String arg7;
    public String arg8;
}
