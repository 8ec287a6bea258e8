package com.quanora.dragonservicecenter.bean;

/**
 * Reply of captchaN (the SMS code request). The caller only waits for it and reads nothing.
 */
public class CaptchaBean {
}
