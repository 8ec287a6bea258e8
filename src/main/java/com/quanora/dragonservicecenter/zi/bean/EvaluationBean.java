/*
 * Holds one evaluation record. The time fields are long and score is int, so unset ones read 0,
 * not null.
 */
package com.quanora.dragonservicecenter.zi.bean;

public class EvaluationBean {

    public String appraiseid;
    public long appraisetime;
    public String goodsid;
    public String goodsname;
    /**
     * Picture URLs occupy four fixed slots, numbered 1 to 4.
     */
    public String goodsapprpicurl1;
    public String goodsapprpicurl2;
    public String goodsapprpicurl3;
    public String goodsapprpicurl4;
    public long createTime;
    public String remark;
    public String username;
    public String userHeadPic;
    public int score;
    public String validity;
    public String userid;
    public long updateTime;

}
