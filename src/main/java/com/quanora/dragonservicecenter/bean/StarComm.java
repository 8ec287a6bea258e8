/*
 * Holds commission figures as doubles, counts as ints or strings, and audittime as a long;
 * totalcomm is a stored field and is not computed from the others.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * @描述:之星佣金实体
 */

public class StarComm  {

    public String realname;
    public String deptname;
    public long audittime;
    public int tgusercnt;
    public int tgmemcnt;
    public String nextzbcnt;
    public String nextzptcnt;
    public double salescomm;
    public double nextzbcomm;
    public double nextfwcomm;
    public double nextglcomm;
    public double zbcomm;
    public double xjzbcomm;
    public double totalcomm;
    public String starlevel;//之星级别 1-实习之星 2-客服之星 3-管理之星 4-事业之星
    public String nickname;//昵称
    public double kjcomm;
}
