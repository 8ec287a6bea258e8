/*
 * Pairs a tradename string with a list of GGJGLBBeanSm rows, null until set.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class GGJGLBBean {
    public String tradename;
    public List<GGJGLBBeanSm> list;

}
