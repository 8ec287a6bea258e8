package com.quanora.dragonservicecenter.bean;

/**
 * Body of getAuthProcessInfo. No screen reads any of its fields yet.
 */
public class AuthProcessInfoBean {
}
