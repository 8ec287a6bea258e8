/*
 * Plain data holder with id, userid, nickname, createtime and content strings, plus a list of
 * nested entries carrying the same five fields.
 */
package com.quanora.dragonservicecenter.cdy2;

import java.util.List;

public class WhGoodsLstBean2 {

    public String id;
    public String userid;
    public String nickname;
    public String createtime;
    public String content;
    public List<FeedListBean> secLevLprForumList;

    public static class FeedListBean {

        public String id;
        public String userid;
        public String nickname;
        public String createtime;
        public String content;
    }
}
