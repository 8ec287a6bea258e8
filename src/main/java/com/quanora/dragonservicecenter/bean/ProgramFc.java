/*
 * Holds seven public String fields for one program entry, all null until assigned.
 */
package com.quanora.dragonservicecenter.bean;

public class ProgramFc {
    public String id;
    public String nikename;
    public String userid;
    public String headurl;
    public String starttime;
    public String programdesc;
    public String coverurl;
}
