/*
 * Wraps CWPLLBBeanSm comment entries under commentlist.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class CWPLLBBean {
    public List<CWPLLBBeanSm> commentlist;
}
