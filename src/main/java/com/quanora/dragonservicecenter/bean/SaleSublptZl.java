/*
 * Recursive tree node: each entry may hold a childList of the same type.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

/**
 * 实体类：经售点小类资料
 */
public class SaleSublptZl {
	public String zlmc;
	public String zldm;//键
	public List<SaleSublptZl> childList;
}
