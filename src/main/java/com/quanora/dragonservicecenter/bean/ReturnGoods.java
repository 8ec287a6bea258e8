/*
 * Serializable holder for one order line chosen for return. It is built through a single
 * constructor that fills every field and starts the attribute list empty.
 */
package com.quanora.dragonservicecenter.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoods implements Serializable {

    public String ddmxid;
    public String ddid;
    public String dpspid;
    public String spmc;
    public double dj;
    public int sl;
    public int resl;
    public boolean isChecked;
    public List<SpmxsxListBean> spmxsxList;
    public String orgId;
    public String attributeValues;

    public ReturnGoods(String ddmxid, String ddid, String dpspid, String spmc, double dj, int sl, int resl, boolean isChecked,String orgId,String attributeValues) {
        this.ddmxid = ddmxid;
        this.ddid = ddid;
        this.dpspid = dpspid;
        this.spmc = spmc;
        this.dj = dj;
        this.sl = sl;
        this.resl = resl;
        this.isChecked = isChecked;
        // Starts empty rather than null, so callers can append attribute entries without a null
        // check; the constructor takes no list argument.
        this.spmxsxList = new ArrayList<>();
        this.orgId = orgId;
        this.attributeValues = attributeValues;
    }


    /**
     * Static nested and Serializable, so its instances can be serialized inside the outer object's
     * list.
     */
    public static class SpmxsxListBean implements Serializable {

        public String sxzmc;

        public SpmxsxListBean(String sxzmc) {
            this.sxzmc = sxzmc;
        }
    }
}
