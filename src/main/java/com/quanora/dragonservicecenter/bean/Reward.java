/*
 * Plain holder of several count values, all kept as strings.
 */
package com.quanora.dragonservicecenter.bean;

public class Reward {
	public String starlightcnt;//客户星光dian+现有打赏星光点
	public String lbcnt;
	public String starlightcntpks;//PKS
	public String starlightcntpkt;//PKT
}
