/*
 * Plain data holder of public fields for one member record, all strings except createtime, a long.
 */
package com.quanora.dragonservicecenter.bean;

public class Tribe {
	public String nickname;
	public String realname;
	public String sex;
	public String age;
	public String starhead;
	public String starlevel;
	public String phone;
	public String provincename;
	public String fcount;
	public String userid;
	public String zbbdeptid;
	public String deptname;
	public long createtime;

}
