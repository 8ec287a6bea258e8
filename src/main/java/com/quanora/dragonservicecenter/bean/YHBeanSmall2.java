/*
 * One comment record of public strings, carrying both petid and commentid plus three separate
 * picture fields, any of which may be null.
 */
package com.quanora.dragonservicecenter.bean;

public class YHBeanSmall2 {
	
	
	public String petid;
	public String commentid;
	public String commuserhead; // 评论人头像
	public String commusername; // 评论人名称
	public String commuserid;
	public String commcontext; // 评论内容
	public String commpicurl1; // 评论图片1
	public String commpicurl2; // 图片2
	public String commpicurl3; // 图片3
	public String userid;//评论人id
}
