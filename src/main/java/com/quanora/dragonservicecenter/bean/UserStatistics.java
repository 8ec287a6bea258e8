package com.quanora.dragonservicecenter.bean;

public class UserStatistics {

	/**
	 * Every count is a string, so parse it before summing; a null means the value was never set.
	 * The Count and Sum fields are separate values.
	 */
	public String zombiesUserCount; // 僵尸用户数
	public String activeUserCount; // 活跃用户数
	public String serviceSum; // 服务用户总数量
	public String totalUserCount; // 用户总数
	public String managementSum; // 经作推广用户总数
	public String agentCount; // 合作推广用户总数量
	public String counselorCount; // 置业顾问推广用户总数量
	public String netstarCount; // 网点人员推广用户总数量
	public String retailerCount; // 快速化推广用户总数量
	public String pushCount; // 推送推广用户总数量
	public String agentPromoteUserCount; // 合作推广用户活跃数量
	public String counselorPromoteUserCount; // 置业顾问推广主用户活跃数量
	public String merchantsPromoteUserCount;// 商家推广用户活跃数量
	public String pushPromoteUserCount; // 推送推广用户活跃数量
	public String rewardSum; // 打赏数量

	/**合伙人推广活跃用户数量*/
	public String agentPromoteUserSum;
	/**服务人员推广活跃用户数量*/
	public String counselorPromoteUserSum;
	/**商家推广活跃用户数量*/
	public String merchantsPromoteUserSum;
	/**应付帮手推广活跃用户数量*/
	public String pushPromoteUserSum;
	
}
