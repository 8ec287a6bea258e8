/*
 * One trade entry made of a code and a name; CW120tradeBean lists these.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class CW120TradeBeanSM {

    public String tradecode;
    public String tradename;
}
