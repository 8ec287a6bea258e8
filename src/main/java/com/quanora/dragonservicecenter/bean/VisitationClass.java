/*
 * Holds one category as a key string and a value string.
 */
package com.quanora.dragonservicecenter.bean;

public class VisitationClass {

	/**
	 * id
	 */
	public String key;
	/**
	 * 类别名称
	 */
	public String value;
}
