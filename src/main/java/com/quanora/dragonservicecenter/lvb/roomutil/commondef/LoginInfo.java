package com.quanora.dragonservicecenter.lvb.roomutil.commondef;

/**
 * Who logs in to the live room service: the app id, the user, the IM signature and the name and
 * avatar shown to others.
 */
public class LoginInfo {
    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
