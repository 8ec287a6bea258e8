/*
 * Holds a list of records with a totalRecord count that is separate from list.size() and is not
 * checked against it.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class TfdcqdBeanBig {
    public List<TfdcqdBean> list;
    public int totalRecord;
}
