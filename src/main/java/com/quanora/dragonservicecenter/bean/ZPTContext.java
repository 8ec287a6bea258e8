package com.quanora.dragonservicecenter.bean;

/**
 * Four public text fields, each null until assigned.
 */
public class ZPTContext {
	 public String ptcontext;//平台责任
	 public String nbcontext;//伯乐内部信息责任
	 public String tscontext;//设备图索责任
	 public String jlcontext;//猫龙见证介入责任
}
