package com.quanora.dragonservicecenter.bean;

/**
 * iscon is a String, so compare it with "1" or "2" as text.
 */
public class FollowInfo {
	//关注信息
	public String iscon; //1,是关注（也可以是好友） 2.否
}
