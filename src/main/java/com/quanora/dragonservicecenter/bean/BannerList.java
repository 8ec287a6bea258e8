/*
 * Holds two lists, banners and news, built from the same NewsListBean shape.
 */
package com.quanora.dragonservicecenter.bean;

import java.util.List;

public class BannerList {


    public List<NewsListBean> bannerList;
    public List<NewsListBean> newsList;

    /**
     * Static nested class, so it can be built without a BannerList instance.
     */
    public static class NewsListBean {

        public int newsId;
        public String schoolName;
        public String title;
        public String createDate;
        public String logoUrl;
        public String content;
        public int times;
        public String linkUrl;
    }
}
