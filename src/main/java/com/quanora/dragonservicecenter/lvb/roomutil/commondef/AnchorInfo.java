package com.quanora.dragonservicecenter.lvb.roomutil.commondef;

/**
 * An anchor in a live room.
 */
public class AnchorInfo {
    public String userID;
    public String userName;
    public String userAvatar;
}
