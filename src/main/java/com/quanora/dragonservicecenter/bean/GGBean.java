/*
 * Wraps a list of GGBeansmall entries; the list stays null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class GGBean {
    public List<GGBeansmall> list;
}
