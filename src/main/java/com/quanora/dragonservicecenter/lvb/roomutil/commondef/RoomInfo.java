package com.quanora.dragonservicecenter.lvb.roomutil.commondef;

/**
 * A live room: its id, its name and its description.
 */
public class RoomInfo {
    public String roomID;
    public String roomName;
    public String roomInfo;
}
