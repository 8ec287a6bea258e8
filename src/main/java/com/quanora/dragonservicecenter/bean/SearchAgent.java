/*
 * Plain holder of four string fields describing one search hit.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 实体类：搜索经售点所需
 */
public class SearchAgent {
	public String orgid;
	public String qymc;
	public String lxrsjh;
	public String dpyjdz;
}
