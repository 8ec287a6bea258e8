/*
 * Public int counters for agents, suppliers, sub platforms and users, plus a double sales total.
 */
package com.quanora.dragonservicecenter.bean;

public class AgentAcmStatistic {
    public int agentFSum;
    public int netstarSum;
    public int agentPSum;
    public int agentSum;
    public int supSum;
    public int subPlatSum;
    public int userSum;
    public double salesSum;
}
