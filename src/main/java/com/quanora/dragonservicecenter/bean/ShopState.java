package com.quanora.dragonservicecenter.bean;

/**
 * @描述:自营店申请状态bean
 */

public class ShopState {
     public String orgid ;//网点id
     /**
      * Every code here is a String, so values such as "-1" or "0" are compared as text, not as
      * numbers.
      */
     public String level ;//级别 0-普通 1-VIP
     public String authstate ;//认证状态 0-未认证 1-待认证 2-高级认证 -1 认证失败
     public String starpro ;//所在城市
     public String tradecode ;//行业编码
     public String regtime ;//注册日期
     public String buytype ;//缴费方式
     public String yearfee ;//年费
     public String authtime ;//认证时间
     public String authuser ;//认证人
     public String roletype ;//角色类型 1-之星 2-全部 3..
     public String isregshop ;//是否开店 0-未开 1-正常
     public String sbyy ;//失败原因
     public String orgtype;
}
