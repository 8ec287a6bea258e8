/*
 * One trade category entry made of a code string and a name string.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class LLMTRADEBeanSM {
    public String tradecode;//	行业大类代码
    public String tradename;//	行业大类名称
}
