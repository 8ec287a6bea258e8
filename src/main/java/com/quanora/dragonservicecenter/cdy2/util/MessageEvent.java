package com.quanora.dragonservicecenter.cdy2.util;

/**
 * An EventBus message carrying one String, e.g. "duoxuan" to toggle multi-select in SJFragment or
 * a WeChat id for HBTXActivity.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
