/*
 * Starts outgoing requests by building the Retrofit observable and handing it to the shared
 * HttpChannel, tagged with an action key. The constructor takes the Retrofit service from that
 * same channel.
 */
package com.quanora.dragonservicecenter.http;

import com.quanora.dragonservicecenter.bean.PostInfo;

import io.reactivex.Observable;

public class SendMessageManager {

	private static SendMessageManager manager;
	
	private RetrofitService retrofitService;
	private HttpChannel httpChannel;
	
	public static SendMessageManager getInstance() {
		if (manager == null) {
			manager = new SendMessageManager();
		}
		return manager;
	}
	
	private SendMessageManager() {
		// The channel must be obtained first, because the Retrofit service comes from it.
		httpChannel = HttpChannel.getInstance();
		retrofitService = httpChannel.getRetrofitService();
	}
	
	/**
	 * 获取信息
	 * @param com
	 * @param num
	 */
	public void getPostInfo(String com, String num) {
	    // com becomes the type query parameter and num becomes postid.
	    Observable<PostInfo> observable = retrofitService.getPostInfoRx(com, num);
		// The action key matches the case that ReceiveMessageManager.dispatchMessage switches on.
		httpChannel.sendMessage(observable, Constant.UrlOrigin.get_post_info);
	}

}
