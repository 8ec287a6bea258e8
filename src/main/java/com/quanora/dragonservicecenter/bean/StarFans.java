/*
 * Holds two totals as strings and a list of StarFansItem entries.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class StarFans {

    public String totcomm;
    public String fanscnt;
    public List<StarFansItem> fansList;
}
