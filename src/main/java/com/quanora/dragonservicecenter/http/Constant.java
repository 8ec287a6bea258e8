/*
 * Holds the base server address and the request path names, which double as action keys when
 * results are routed back by name.
 */
package com.quanora.dragonservicecenter.http;

public class Constant {
	
	public static final String SERVER_URL = "http://www.kuaidi100.com/";  //服务器地址

	/**
	 * 接口名数据
	 */
	public static class UrlOrigin {
		public static final String get_post_info = "query";

	}


}
