/*
 * Holds a warehouse id and house name as private strings with plain accessors; both stay null
 * until set.
 */
package com.quanora.dragonservicecenter.bean;

public class WhLstBean {
	private String warehouseid;
	private String housename;

	public String getWarehouseid() {
		return warehouseid;
	}

	public void setWarehouseid(String warehouseid) {
		this.warehouseid = warehouseid;
	}

	public String getHousename() {
		return housename;
	}

	public void setHousename(String housename) {
		this.housename = housename;
	}

}
