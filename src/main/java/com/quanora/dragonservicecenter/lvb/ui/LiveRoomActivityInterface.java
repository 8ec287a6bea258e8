/*
 * Lets the chat fragment reach the shared live room and the current user's id, name and avatar
 * through its host activity.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import com.quanora.dragonservicecenter.lvb.MLVBLiveRoom;

public interface LiveRoomActivityInterface {
    MLVBLiveRoom getLiveRoom();

    String getSelfUserID();

    String getSelfUserName();

    String getSelfUserAvatar();
}
