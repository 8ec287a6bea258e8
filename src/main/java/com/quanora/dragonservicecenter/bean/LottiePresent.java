/*
 * Describes one gift for display and is built only through the seven-argument constructor, which
 * copies each argument into the public field of the same name.
 */
package com.quanora.dragonservicecenter.bean;

/**
 * 礼物bean
 */
public class LottiePresent {
    /**
     * The constructor takes folder and json as given, with no check for null or empty values.
     */
    public String folder;
    public String json;

    public String userId;//用户id
    public String userName;//用户昵称
    public String userHead;//用户头像
    public String presentName;//礼物名字
    public String presentPic;//礼物图片

    public LottiePresent(String folder, String json, String userId, String userName, String userHead, String presentName, String presentPic) {
        this.folder = folder;
        this.json = json;
        this.userId = userId;
        this.userName = userName;
        this.userHead = userHead;
        this.presentName = presentName;
        this.presentPic = presentPic;
    }
}
