package com.quanora.dragonservicecenter.lvb.roomutil.commondef;

/**
 * A viewer in a live room.
 */
public class AudienceInfo {
    public String userID;
    public String userName;
    public String userAvatar;
}
