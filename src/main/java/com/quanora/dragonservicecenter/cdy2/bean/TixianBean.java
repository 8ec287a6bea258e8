package com.quanora.dragonservicecenter.cdy2.bean;

public class TixianBean{
    public String userid;//户号
    public String accamount;//金额
    public String wxflag;//是否是微信
    public String alflag;//是否支付宝

}
