/*
 * Wraps a single BindBean under the field bind.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class InstallBean {
    public BindBean bind;
}
