/*
 * Pairs an annjoinid with an isjoin string flag, compared as the text 0 or 1.
 */
package com.quanora.dragonservicecenter.bean;

public class HdxmmxBean {
	public String annjoinid;
	public String isjoin;//0没参与1参与
}
