/*
 * Bundles two lists, anclist of AnclistBean and anclistsum of AnclstSumBean, both null until set.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class HdxmmxBeanBig {
	public List<AnclistBean> anclist;
	public List<AnclstSumBean> anclistsum;
}
