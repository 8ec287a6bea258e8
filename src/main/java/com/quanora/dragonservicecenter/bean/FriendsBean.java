package com.quanora.dragonservicecenter.bean;

/**
 * All fields are Strings that stay null until assigned. There is no constructor or validation.
 */
public class FriendsBean {
    public String trade; //交易类型
    public String nickname; //用户昵称
    public String userid; 
    public String tradecode; //交易码
    public String startype; //星级类型
    public String concernrela; //关系类型
    public String starhead; //个人头像
}
