/*
 * Pet record with text details and payment fields, plus weight, height and length stored as
 * doubles.
 */
package com.quanora.dragonservicecenter.bean;

public class DA_chaxunZR {

    public String petid;
    public String petname;
    public String birthday;
    public String pethead;
    public String petcontext;
    public String pettype;
    public String realname;
    public String wx;
    public String zhifubao;
    public String zhifubaoname;
    public String validity;
    /**
     * These measurements default to 0.0 when absent.
     */
    public double weight;
    public double high;
    public double len;
}
