/*
 * Declares two kinds of callbacks. The listener methods report room-wide events: errors, warnings,
 * debug text, the room closing, anchors and viewers coming and going, link-up and PK requests, and
 * chat or custom messages. Each nested interface answers one MLVBLiveRoom request, through either
 * onError or onSuccess.
 */
package com.quanora.dragonservicecenter.lvb;

import android.os.Bundle;

import com.quanora.dragonservicecenter.lvb.roomutil.commondef.AnchorInfo;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.AudienceInfo;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.RoomInfo;

import java.util.ArrayList;

/**
 * Events of the live room the user is in, and the callbacks of MLVBLiveRoom's requests. All are
 * called on the main thread.
 */
public interface IMLVBLiveRoomListener {

    void onError(int errCode, String errInfo, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    /**
     * MLVBLiveRoom sends lines such as login followed by the user id, or createRoom followed by
     * the room id.
     */
    void onDebugLog(String log);

    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo, int position);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface LoginCallback {
        /**
         * MLVBLiveRoom passes -2 here when the login info, its user id or its signature is empty.
         */
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface GetRoomListCallback {
        /**
         * Called with -1 when the list is requested before login.
         */
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<RoomInfo> roomInfoList);
    }

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        /**
         * roomID is the requested id, or the user's id when the request gave an empty one.
         */
        void onSuccess(String roomID);
    }

    interface EnterRoomCallback {
        /**
         * -1 before login, -2 for an empty room id.
         */
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        /**
         * MLVBLiveRoom's exitRoom only ever calls onSuccess.
         */
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        /**
         * -3 when the user is not logged in or is in no room.
         */
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
