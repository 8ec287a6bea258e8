/*
 * Holds one video comment as public strings; count is also a string and must be parsed before
 * arithmetic.
 */
package com.quanora.dragonservicecenter.bean;

public class VideoComment {
	//"vid":"协助视频id",
	public String vid;
	//"photo":"用户头像url",
	public String photo;
	//	"content":"评论内容",
	public String content;
	//	"name":"用户昵称",
	public String name;
	//	"count":"总评论数"
	public String count;
}
