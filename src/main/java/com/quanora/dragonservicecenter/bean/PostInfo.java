package com.quanora.dragonservicecenter.bean;

/**
 * Answer of the "query" call in RetrofitService, posted on the EventBus as it arrives.
 */
public class PostInfo extends BaseBean {
}
