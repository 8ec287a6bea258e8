/*
 * Wraps one list of YHBeanSmall items; the list starts null, not empty.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class YHBeanBig {

	
	public List<YHBeanSmall> list;
}
