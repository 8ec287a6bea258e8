/*
 * Pairs a lbcnt string with a list of Present entries.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class PresentList {
    public String lbcnt;
    public List<Present> prsentList;
}
