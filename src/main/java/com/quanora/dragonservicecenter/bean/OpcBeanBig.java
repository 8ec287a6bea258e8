/*
 * Pairs a totalrecord count with a list of OpcBean entries.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class OpcBeanBig {

    public int totalrecord;
    public List<OpcBean> list;




}
