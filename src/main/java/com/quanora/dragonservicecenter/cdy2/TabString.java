/*
 * Holds one public, mutable name string, with no logic or default.
 */
package com.quanora.dragonservicecenter.cdy2;

public class TabString {
    public String whoName;
}
