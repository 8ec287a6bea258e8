package com.quanora.dragonservicecenter.cdy2.bean;

import java.util.List;

/**
 * Invite summary with two counts, a boxed commission that may be null, and a RedSmallBean list.
 */
public class RedBean {
    public int usercnt;  //	邀请人数
    public Double commamt;  //	获取佣金
    public int memcnt;  //	激活人数
    public List<RedSmallBean> userlist;
}
