package com.quanora.dragonservicecenter.lvb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quanora.dragonservicecenter.lvb.roomutil.commondef.LoginInfo;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.RoomInfo;

import java.util.ArrayList;

/**
 * The live room service the live screens share: log in with the IM signature, create a room as
 * anchor or enter one as viewer, chat in it, leave it, log out. Every answer and event reaches the
 * caller's callback or the listener on the main thread, after the call has returned.
 */
public class MLVBLiveRoom {

    private static final int ERR_NOT_LOGGED_IN = -1;
    private static final int ERR_BAD_ARGUMENT = -2;
    private static final int ERR_NOT_IN_ROOM = -3;

    private static MLVBLiveRoom instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<RoomInfo> rooms = new ArrayList<>();
    private IMLVBLiveRoomListener listener;
    private LoginInfo loginInfo;
    private RoomInfo currentRoom;
    private boolean isAnchor;

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new MLVBLiveRoom();
        }
        return instance;
    }

    private MLVBLiveRoom() {
    }

    /** Replaces the listener; null stops the events. */
    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    /** Logs in; the user id and the IM signature are required. */
    public void login(final LoginInfo info, final IMLVBLiveRoomListener.LoginCallback callback) {
        if (info == null || TextUtils.isEmpty(info.userID) || TextUtils.isEmpty(info.userSig)) {
            handler.post(() -> callback.onError(ERR_BAD_ARGUMENT, "用户ID或签名为空"));
            return;
        }
        loginInfo = info;
        debugLog("login " + info.userID);
        handler.post(callback::onSuccess);
    }

    /** Leaves the room, if any, and logs out. */
    public void logout() {
        leaveRoom();
        debugLog("logout");
        loginInfo = null;
    }

    /** The open rooms, count of them from index on. */
    public void getRoomList(int index, int count, final IMLVBLiveRoomListener.GetRoomListCallback callback) {
        if (loginInfo == null) {
            handler.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "未登录"));
            return;
        }
        int from = Math.max(0, Math.min(index, rooms.size()));
        int to = Math.max(from, Math.min(rooms.size(), from + Math.max(0, count)));
        final ArrayList<RoomInfo> page = new ArrayList<>(rooms.subList(from, to));
        handler.post(() -> callback.onSuccess(page));
    }

    /**
     * Opens a room with this user as anchor. An empty roomID takes the user's id; the room's id is
     * handed to onSuccess.
     */
    public void createRoom(String roomID, String roomInfo, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (loginInfo == null) {
            handler.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "未登录"));
            return;
        }
        leaveRoom();
        RoomInfo room = new RoomInfo();
        room.roomID = TextUtils.isEmpty(roomID) ? loginInfo.userID : roomID;
        room.roomName = roomInfo;
        room.roomInfo = roomInfo;
        rooms.add(room);
        currentRoom = room;
        isAnchor = true;
        final String id = room.roomID;
        debugLog("createRoom " + id);
        handler.post(() -> callback.onSuccess(id));
    }

    /** Enters a room as viewer. */
    public void enterRoom(String roomID, final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (loginInfo == null) {
            handler.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "未登录"));
            return;
        }
        if (TextUtils.isEmpty(roomID)) {
            handler.post(() -> callback.onError(ERR_BAD_ARGUMENT, "房间号为空"));
            return;
        }
        leaveRoom();
        RoomInfo room = null;
        for (RoomInfo r : rooms) {
            if (roomID.equals(r.roomID)) {
                room = r;
            }
        }
        if (room == null) {
            room = new RoomInfo();
            room.roomID = roomID;
        }
        currentRoom = room;
        isAnchor = false;
        debugLog("enterRoom " + roomID);
        handler.post(callback::onSuccess);
    }

    /** Leaves the current room; an anchor's room closes with it. */
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        leaveRoom();
        if (callback != null) {
            handler.post(callback::onSuccess);
        }
    }

    /**
     * Sends a chat message to the room. The room hands every message to each member's listener,
     * the sender's too.
     */
    public void sendRoomTextMsg(final String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        if (loginInfo == null || currentRoom == null) {
            handler.post(() -> callback.onError(ERR_NOT_IN_ROOM, "不在直播间"));
            return;
        }
        final String roomID = currentRoom.roomID;
        final LoginInfo self = loginInfo;
        handler.post(() -> {
            callback.onSuccess();
            if (listener != null) {
                listener.onRecvRoomTextMsg(roomID, self.userID, self.userName, self.userAvatar, message);
            }
        });
    }

    private void leaveRoom() {
        if (currentRoom == null) {
            return;
        }
        debugLog("exitRoom " + currentRoom.roomID);
        if (isAnchor) {
            rooms.remove(currentRoom);
        }
        currentRoom = null;
        isAnchor = false;
    }

    private void debugLog(final String log) {
        handler.post(() -> {
            if (listener != null) {
                listener.onDebugLog(log);
            }
        });
    }
}
