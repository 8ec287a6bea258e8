/*
 * One long balance date paired with two double commission amounts.
 */
package com.quanora.dragonservicecenter.bean;

public class CommDetail {

    /**
     * balanceDate : 20180609
     * agentcomm : 0.0
     * agentbt : 0.0
     */

    public long balanceDate;
    public double agentcomm;
    public double agentbt;
}
