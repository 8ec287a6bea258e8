/*
 * Bundles four int counts with a list of CommendBean entries, each holding three picture URLs, a
 * score, a remark, a long appraisetime and user details.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class GoodsAllCommend {
    public int apprCount;
    public int bApprCount;
    public int gApprCount;
    public int mApprCount;
    public List<CommendBean> appraiseList;

    /**
     * CommendBean is a non-static inner class, so creating one directly needs an enclosing
     * GoodsAllCommend instance.
     */
    public class CommendBean{
        public String goodsapprpicurl1;
        public String goodsapprpicurl2;
        public String goodsapprpicurl3;
        public int score;
        public String remark;
        public long appraisetime;
        public String username;
        public String userid;
        public String userHeadPic;
    }
}
