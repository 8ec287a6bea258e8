/*
 * Holds user count figures as private strings behind getters and setters. The setters store text
 * as given and no getter converts it, so callers must parse a value before doing arithmetic. An
 * unset count is null, and Integer.parseInt throws NumberFormatException on null or non-numeric
 * text.
 */
package com.quanora.dragonservicecenter.bean;

public class UserInfoAssessBean {

	/**
	 * 普通用户总数
	 */
	private String userTotalCnt;
	/**
	 * 活跃用户数
	 */
	private String livelyUserCnt;
	/**
	 * 非活跃用户数量
	 */
	private String unLivelyUserCnt;
	/**
	 * 普通用户数
	 */
	private String normalUserCnt;
	/**
	 * 网点用户数
	 */
	private String netshopUserCnt;
	/**
	 * 超市用户数
	 */
	private String SShopUserCnt;
	/**
	 * aShop用户数
	 */
	private String AShopUserCnt;
	/**
	 * qShop用户数
	 */
	private String QShopUserCnt;
	
	
	public String getUserTotalCnt() {
		return userTotalCnt;
	}
	public void setUserTotalCnt(String userTotalCnt) {
		this.userTotalCnt = userTotalCnt;
	}
	public String getLivelyUserCnt() {
		return livelyUserCnt;
	}
	public void setLivelyUserCnt(String livelyUserCnt) {
		this.livelyUserCnt = livelyUserCnt;
	}
	public String getUnLivelyUserCnt() {
		return unLivelyUserCnt;
	}
	public void setUnLivelyUserCnt(String unLivelyUserCnt) {
		this.unLivelyUserCnt = unLivelyUserCnt;
	}
	public String getNormalUserCnt() {
		return normalUserCnt;
	}
	public void setNormalUserCnt(String normalUserCnt) {
		this.normalUserCnt = normalUserCnt;
	}
	public String getNetshopUserCnt() {
		return netshopUserCnt;
	}
	public void setNetshopUserCnt(String netshopUserCnt) {
		this.netshopUserCnt = netshopUserCnt;
	}
	public String getSShopUserCnt() {
		return SShopUserCnt;
	}
	/**
	 * The fields SShopUserCnt, AShopUserCnt and QShopUserCnt start with a capital letter, so these
	 * setters name the parameter in lower case and can assign without this, while the getters keep
	 * the capital after get.
	 */
	public void setSShopUserCnt(String sShopUserCnt) {
		SShopUserCnt = sShopUserCnt;
	}
	public String getAShopUserCnt() {
		return AShopUserCnt;
	}
	public void setAShopUserCnt(String aShopUserCnt) {
		AShopUserCnt = aShopUserCnt;
	}
	public String getQShopUserCnt() {
		return QShopUserCnt;
	}
	public void setQShopUserCnt(String qShopUserCnt) {
		QShopUserCnt = qShopUserCnt;
	}
	
	
	
	
		
}
