/*
 * Holds a warehouse id and its counters as private fields behind getters and setters. The setters
 * store values without checks, and unset int and double fields read as 0.
 */
package com.quanora.dragonservicecenter.bean;

public class WhAdmIndexBean {
	private String warehouseid;
	private int deliveryToCnt;//待配送温馨验证码
	private int deliveredCnt;//已配送温馨验证码
	private int wGoodsCnt;//商品数量
	/**
	 * accessTimes is the only double here; all the other counts are int.
	 */
	private double accessTimes;// 当前商家访问次数
	private int usersCnt;// 当前商家用户数量
	
	/**
	 * getwGoodsCnt/setwGoodsCnt and getWGoodsCnt/setWGoodsCnt further down all use the same
	 * wGoodsCnt field, so a write through either pair shows up in both getters.
	 */
	public int getwGoodsCnt() {
		return wGoodsCnt;
	}
	public void setwGoodsCnt(int wGoodsCnt) {
		this.wGoodsCnt = wGoodsCnt;
	}
	public double getAccessTimes() {
		return accessTimes;
	}
	public void setAccessTimes(double accessTimes) {
		this.accessTimes = accessTimes;
	}
	public int getUsersCnt() {
		return usersCnt;
	}
	public void setUsersCnt(int usersCnt) {
		this.usersCnt = usersCnt;
	}
	public String getWarehouseid() {
		return warehouseid;
	}
	public void setWarehouseid(String warehouseid) {
		this.warehouseid = warehouseid;
	}
	public int getDeliveryToCnt() {
		return deliveryToCnt;
	}
	public void setDeliveryToCnt(int deliveryToCnt) {
		this.deliveryToCnt = deliveryToCnt;
	}
	public int getDeliveredCnt() {
		return deliveredCnt;
	}
	public void setDeliveredCnt(int deliveredCnt) {
		this.deliveredCnt = deliveredCnt;
	}
	public int getWGoodsCnt() {
		return wGoodsCnt;
	}
	public void setWGoodsCnt(int wGoodsCnt) {
		this.wGoodsCnt = wGoodsCnt;
	}
	
	

}
