/*
 * Mutable holder for a user's role, organization, shop and supplier data. Every private field has
 * a getter/setter pair, while orgid, preuserid and rolesource are public with no accessors, so
 * they are read and written directly. Nothing is validated or converted: each setter stores its
 * argument as given, nulls included, and each getter returns the stored value.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 用户信息
 * 
 */
public class UserBean {

	/**
	 * Role and organization type codes are kept as strings, not ints, so callers compare them as
	 * text.
	 */
	private String roleType; // 1,2,3,4,5 自然人,网点,超市,配送站,物流站,客服
	private String orgType; // 1,2,3,4,5
	private String yhTx; // 用户头像
	private String userName;
	private String userId;
	private String supplierName;
	private String netShopName;
	private String supplierstate;// 网点日志记录标志位
	private String netShopState;

    /**
     * Flags here hold string values such as "0" or "1", so test them with equals rather than ==;
     * an unset flag is null, so put the literal first, as in "1".equals(getDpms()).
     */
    private String dpms; // 代配送员标志,0:不是 1:是
    private String onlineSign; // 在线标志 0:不在线 1:在线
    private String dplog;//代配送员日志
    /**
     * This is a separate field from the private orgId below: getOrgId and setOrgId never read or
     * write it, so code must use whichever of the two was filled in.
     */
    public String orgid;//超市机构id
    private String netShopType;//网点类型
    public String preuserid;
    public String rolesource;
    /**
     * This field is reached only through getOrgId/setOrgId, and setting it leaves the public orgid
     * unchanged.
     */
    private String orgId; // 机构id
    private String suppliertype;//针对网点的供应商标志
    private String userflag;//用户标志，2：合伙人用户
    private String subOrgid;//子机构id
    private String starId;
    private String tradecode;//交易密码
   
    public String getTradecode() {
    	return tradecode;
    }
    
    public void setTradecode(String tradecode) {
    	this.tradecode = tradecode;
    }
	/**
	 * @return the starId
	 */
	public String getStarId() {
		return starId;
	}

	/**
	 * @param starId the starId to set
	 */
	public void setStarId(String starId) {
		this.starId = starId;
	}
	
	
	public String getSubOrgid() {
		return subOrgid;
	}

	public void setSubOrgid(String subOrgid) {
		this.subOrgid = subOrgid;
	}

	public String getDplog() {
		return dplog;
	}

	public void setDplog(String dplog) {
		this.dplog = dplog;
	}
	public String getUserflag() {
		return userflag;
	}

	public void setUserflag(String userflag) {
		this.userflag = userflag;
	}
	public String getDpms() {
		return dpms;
	}

	public void setDpms(String dpms) {
		this.dpms = dpms;
	}

	public String getOnlineSign() {
		return onlineSign;
	}

	public void setOnlineSign(String onlineSign) {
		this.onlineSign = onlineSign;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String getOrgType() {
		return orgType;
	}

	public void setOrgType(String orgType) {
		this.orgType = orgType;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}


	public String getNetShopName() {
		return netShopName;
	}

	public void setNetShopName(String netShopName) {
		this.netShopName = netShopName;
	}


	public String getSupplierName() {
		return supplierName;
	}


	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getNetShopType() {
		return netShopType;
	}

	public void setNetShopType(String netShopType) {
		this.netShopType = netShopType;
	}

	public String getSuppliertype() {
		return suppliertype;
	}

	public void setSuppliertype(String suppliertype) {
		this.suppliertype = suppliertype;
	}

	public String getSupplierstate() {
		return supplierstate;
	}

	public void setSupplierstate(String supplierstate) {
		this.supplierstate = supplierstate;
	}

	public String getNetShopState() {
		return netShopState;
	}

	public void setNetShopState(String netShopState) {
		this.netShopState = netShopState;
	}

	public String getYhTx() {
		return yhTx;
	}

	public void setYhTx(String yhTx) {
		this.yhTx = yhTx;
	}

}
