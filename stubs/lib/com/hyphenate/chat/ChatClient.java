// Stand-in for the Easemob helpdesk (kefu) SDK's ChatClient (no registry serves the SDK). There is
// no chat service to reach: the client is never logged in, a login reports an error to its
// callback (on the main thread), a logout succeeds, and no message ever arrives.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    /** Error code reported to a login: the chat service cannot be reached. */
    private static final int ERROR_SERVICE_UNAVAILABLE = 2;

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public void login(String userName, String password, final Callback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ERROR_SERVICE_UNAVAILABLE, "chat service not available");
            }
        });
    }

    public void logout(boolean unbindToken, final Callback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
