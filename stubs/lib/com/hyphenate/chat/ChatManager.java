// Stand-in for the Easemob helpdesk SDK's ChatManager (no registry serves the SDK): it keeps the
// message listeners; as the stand-in client never connects, no message reaches them.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    private final List<MessageListener> listeners = new ArrayList<>();

    ChatManager() {
    }

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }
}
