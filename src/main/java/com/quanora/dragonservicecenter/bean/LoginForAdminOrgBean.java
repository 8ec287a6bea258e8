/*
 * Stores four login strings, employroletype, employname, approles and employid, as private fields;
 * each getter and setter pair is declared ahead of the field it reads and writes.
 */
package com.quanora.dragonservicecenter.bean;

public class LoginForAdminOrgBean {
	/**
	 * 从登录接口取出该值存到本地，如果原先是网络管理者角色类型，
	 * 子网登录后修改该类型
	 */
	public String getEmployroletype() {
		return employroletype;
	}

	public void setEmployroletype(String employroletype) {
		this.employroletype = employroletype;
	}

	private String employroletype;

	public String getEmployname() {
		return employname;
	}

	public void setEmployname(String employname) {
		this.employname = employname;
	}

	private String employname;

	public String getApproles() {
		return approles;
	}

	public void setApproles(String approles) {
		this.approles = approles;
	}

	/**
	 * Because approles is a string, a value such as 00 keeps both zeros, which an int field would
	 * reduce to 0.
	 */
	private String approles;//00	服务中心

	public String getEmployid() {
		return employid;
	}

	public void setEmployid(String employid) {
		this.employid = employid;
	}

	private String employid;


}
