/*
 * Wraps CommDetail rows in commDetailList.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class CommDetailList {
    public List<CommDetail> commDetailList;

}
