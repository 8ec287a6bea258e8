/*
 * Carries a star's space page: profile strings, like and follower counts as ints, and three lists
 * of videos and photos. The fields are public and there is no logic.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class StarSpaceBean {
    public String orgid;
    public String ismember;
    public String concernrela;
    public String isopc;
    public String nickname;
    public String qymc;
    public String city;
    public String sex;
    public String starhead;
    public String starlightcnt;
    public String auditstate;
    public String startype; //主播/达人/铁粉标识
    public String cityname;
    public String backimage;
    public String userid; //用户id
    public int zcount;    //点赞数量
    public String isliving;  //是否在直播标识
    public int age;  //年龄
    /**
     * These lists stay null until assigned, so callers must check before iterating.
     */
    public List<TCVideoInfo> videoList;
    public List<TCVideoInfo> priVideoList;
    public List<StarPhotoBean> picList;

    public int fcount;  // 总粉丝数量
    public int gcount;  // 关注数量
}
