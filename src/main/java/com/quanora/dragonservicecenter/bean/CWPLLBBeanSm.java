/*
 * One comment with its ids, commenter name and head, text, and up to three picture URLs.
 */
package com.quanora.dragonservicecenter.bean;

public class CWPLLBBeanSm {
    public String petid;
    public String commentid;
    public String userid;
    public String commuserid;
    public String commusername;
    public String commuserhead;
    public String commcontext;
    public String commpicurl1;
    public String commpicurl2;
    public String commpicurl3;
}
