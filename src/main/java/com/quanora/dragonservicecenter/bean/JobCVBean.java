/*
 * Wraps a cvList of CVBean entries, left null until a caller or parser assigns it.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class JobCVBean {
	public List<CVBean> cvList;// '简历清单',

}
