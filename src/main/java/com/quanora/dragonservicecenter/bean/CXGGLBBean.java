/*
 * Wraps CXGGLBBeanSm entries under the field named list.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class CXGGLBBean {
    public List<CXGGLBBeanSm> list;

}
