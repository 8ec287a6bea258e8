/*
 * Declares an empty class with no fields or methods.
 */
package com.quanora.dragonservicecenter.bean;

public class PkInfo {
}
