/*
 * Holder of four public strings, read and written directly with no accessors.
 */
package com.quanora.dragonservicecenter.bean;

public class UserType {

	public String starId;
	public String userType;
	public String opcid;
	public String jmflag;
}
