package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class YHBeanSmall {

	public String petid;
	public String pethead;//宠物头像
	public String nickname;//昵称
	public String petname;//宠物昵称
	public String realname;//姓名
	public String zhifubao;//电话号码
	public String birthday;//生日
	public String validity;//降龙日
	public String pettype;//宠物类型	1猫	2狗	3	其他
	/**
	 * weight, len and high are doubles, so fractions are kept; unset ones read as 0.
	 */
	public double weight;//体重US
	public double len;//体长US
	public double high;//肩高US
	public String petcontext;//猫龙汇
	public String userid;//用户Id
	public List<YHBeanSmall2> commentlist;//评论列表
}
