/*
 * One activated invitee: name, number, registration time and role type, all strings.
 */
package com.quanora.dragonservicecenter.cdy2.bean;

public class RedSmallBean {
    public String username;  //	激活人姓名
    public String userid;  //	激活人号码
    public String regtime;  //	注册时间
    public String roletype;  //	激活人类型
}
