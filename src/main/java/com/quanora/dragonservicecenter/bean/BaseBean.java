/*
 * An empty class with no fields or methods to inherit.
 */
package com.quanora.dragonservicecenter.bean;

public class BaseBean {
}
