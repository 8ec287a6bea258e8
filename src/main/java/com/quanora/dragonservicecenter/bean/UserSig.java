/*
 * Plain carrier of three public strings, with no methods or constructor logic.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * userSig 用户头像 , 昵称等信息
 */
public class UserSig {

	public String usersign;
	public String starhead;
	public String nickname;
}
