/*
 * Routes parsed response objects to the event bus, choosing the event by the action key a request
 * was sent with. A single lazily created instance is shared, and dispatchMessage casts the
 * response to the type belonging to that key before posting it.
 */
package com.quanora.dragonservicecenter.http;

import com.quanora.dragonservicecenter.bean.BaseBean;
import com.quanora.dragonservicecenter.bean.PostInfo;

import org.greenrobot.eventbus.EventBus;

public class ReceiveMessageManager {

	private static ReceiveMessageManager manager;
	
	public static ReceiveMessageManager getInstance() {
		if (manager == null) {
			manager = new ReceiveMessageManager();
		}
		return manager;
	}
	
	private ReceiveMessageManager() {
		
	}
	
	/**
	 * 请求结果分发
	 * @param baseBean
	 * @param action
	 */
	public void dispatchMessage(BaseBean baseBean, String action) {
		// Switching on a null action throws NullPointerException, and an action with no matching
		// case is silently dropped.
		switch (action) {
		 
		case Constant.UrlOrigin.get_post_info:
			/* 获取信息 */
			PostInfo postInfo = (PostInfo) baseBean;
			// Posting to the default bus reaches whatever subscribers are registered for PostInfo.
			EventBus.getDefault().post(postInfo);
			break;
		 
		}
	}
}
