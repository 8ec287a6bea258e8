/*
 * Holds income figures: counts as String, commission and sales amounts as double, so the sample
 * opccnt 1 is held as text.
 */
package com.quanora.dragonservicecenter.bean;

public class OpcIncome {


    /**
     * usercnt : 5
     * opccnt : 1
     * jdzbcnt : 0
     * totalcomm : 0
     * opcsalesamt : 159620
     * sszbcnt : 0
     * opccomm : 3135
     * sszbcomm : 0
     */

    public String usercnt;
    public String opccnt;
    public String jdzbcnt;
    public double totalcomm;
    public double opcsalesamt;
    public String sszbcnt;
    public double opccomm;
    public double sszbcomm;
}
