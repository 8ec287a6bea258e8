/*
 * Home payload holding ad entries and shop entries as HomeEntity nested types, plus two integer
 * counts.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

public class HomeBean {

    public List<HomeEntity.PresaleEntity> adverList;
    public List<HomeEntity.SeriesEntity> list;
    public int longmembercnt;
    public int totalrecord;
}
