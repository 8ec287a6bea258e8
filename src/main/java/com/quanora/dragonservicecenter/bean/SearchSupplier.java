/*
 * Plain holder of four string fields plus an int count named num.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 实体类：搜索供应商所需
 */
public class SearchSupplier {
	public String qymc;
	public String authuser;
	public String lxrsjh;
	public String suplertype;
	public int num;
}
