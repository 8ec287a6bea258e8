/*
 * Room data travels in the arguments Bundle and is copied into fields each time the view is built;
 * joinRoom then asks the host's room service to create or enter the room. The service's answers
 * only change the status line, and each UI touch checks that the views exist. Room events reach
 * the public on... methods and end in addMessage, showStatus or the log. Leaving always goes
 * through exitRoom, and only its callback finishes the host, so the room is left before the screen
 * closes.
 */
package com.quanora.dragonservicecenter.lvb.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.lvb.IMLVBLiveRoomListener;
import com.quanora.dragonservicecenter.lvb.MLVBLiveRoom;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.AnchorInfo;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.RoomInfo;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomActivityInterface;

import java.util.ArrayList;

/**
 * One live room on screen: opens it (anchor) or enters it (viewer) through the host's
 * MLVBLiveRoom, shows its name, state and chat, sends chat messages, and leaves it on back. The
 * host activity (a LiveRoomActivityInterface) passes the room's events in.
 */
public class LiveRoomChatFragment extends Fragment {

    private static final String TAG = "LiveRoomChatFragment";

    /** Told "123" while the chat input has focus and "333" when it loses it. */
    public interface OnArticleSelectedListener {
        /**
         * Receives one of two fixed strings chosen by the focus listener, never the typed text.
         */
        void onArticleSelected(String input);
    }

    /**
     * Starts as the argument value. After a create it is replaced by the id the service returns,
     * which is the user's own id when the argument was empty.
     */
    private String roomID;
    private String roomName;
    /**
     * True makes joinRoom open the room as anchor; false enters it as viewer.
     */
    private boolean createRoom;
    /**
     * Set only when the host context implements the interface; otherwise it stays null and the
     * focus listener skips the call.
     */
    private OnArticleSelectedListener onArticleSelectedListener;
    /**
     * Backs the adapter directly, so addMessage appends here and then notifies the adapter.
     */
    private final ArrayList<String> messages = new ArrayList<>();
    private ArrayAdapter<String> messageAdapter;
    private TextView tvStatus;
    private EditText etMsg;

    /**
     * Only the room's id and name and the createRoom flag are put in the arguments. The fragment
     * manager restores that Bundle with the fragment, so onViewCreated can read the values again
     * after recreation. A null roomInfo throws here.
     */
    public static LiveRoomChatFragment newInstance(RoomInfo roomInfo, String starId, String userId, boolean createRoom, String liveState) {
        Bundle args = new Bundle();
        args.putString("roomID", roomInfo.roomID);
        args.putString("roomName", roomInfo.roomName);
        args.putBoolean("createRoom", createRoom);
        LiveRoomChatFragment fragment = new LiveRoomChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnArticleSelectedListener) {
            onArticleSelectedListener = (OnArticleSelectedListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_room_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws if the fragment was built without a Bundle, as happens when newInstance is
        // bypassed.
        Bundle args = requireArguments();
        roomID = args.getString("roomID");
        roomName = args.getString("roomName");
        createRoom = args.getBoolean("createRoom");

        ((TextView) view.findViewById(R.id.tv_room_name)).setText(roomName);
        tvStatus = view.findViewById(R.id.tv_room_status);
        ListView lvMsgs = view.findViewById(R.id.lv_room_msgs);
        // simple_list_item_1 shows each string as one line of text.
        messageAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, messages);
        lvMsgs.setAdapter(messageAdapter);
        etMsg = view.findViewById(R.id.et_room_msg);
        etMsg.setOnFocusChangeListener((v, hasFocus) -> {
            if (onArticleSelectedListener != null) {
                onArticleSelectedListener.onArticleSelected(hasFocus ? "123" : "333");
            }
        });
        view.findViewById(R.id.btn_room_send).setOnClickListener(v -> sendMessage());
        // The close icon takes the same path as back: leave the room first, then finish.
        view.findViewById(R.id.iv_room_close).setOnClickListener(v -> onBackPressed());

        // joinRoom writes to tvStatus right away, so it must run after the lookups above.
        joinRoom();
    }

    /**
     * Casts on every call. A host that is not a LiveRoomActivityInterface throws
     * ClassCastException, and a detached fragment throws in requireActivity.
     */
    private MLVBLiveRoom liveRoom() {
        return ((LiveRoomActivityInterface) requireActivity()).getLiveRoom();
    }

    /**
     * Example: with createRoom true and an empty roomID, the service names the room after the
     * logged-in user, and onSuccess stores that id. Before login either branch ends in showFailure
     * with the service's message.
     */
    private void joinRoom() {
        tvStatus.setText("正在进入直播间…");
        if (createRoom) {
            liveRoom().createRoom(roomID, roomName, new IMLVBLiveRoomListener.CreateRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    showFailure(errInfo);
                }

                @Override
                public void onSuccess(String id) {
                    roomID = id;
                    showStatus("直播中");
                }
            });
        } else {
            liveRoom().enterRoom(roomID, new IMLVBLiveRoomListener.EnterRoomCallback() {
                @Override
                public void onError(int errCode, String errInfo) {
                    showFailure(errInfo);
                }

                @Override
                public void onSuccess() {
                    showStatus("已进入直播间");
                }
            });
        }
    }

    /**
     * Trims the input and sends nothing when it is blank. The field is cleared only on success, so
     * failed text stays for a retry. The service also echoes the message to its listener; that
     * echo reaches this list only through onRecvRoomTextMsg.
     */
    private void sendMessage() {
        final String message = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        liveRoom().sendRoomTextMsg(message, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                showFailure(errInfo);
            }

            @Override
            public void onSuccess() {
                if (etMsg != null) {
                    etMsg.setText("");
                }
            }
        });
    }

    /** Leaves the room, then closes the screen. */
    public void onBackPressed() {
        // Both outcomes finish the host, so a failed exit still closes the screen.
        liveRoom().exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                finishHost();
            }

            @Override
            public void onSuccess() {
                finishHost();
            }
        });
    }

    /** Leaves the room so that the next one can be entered; the callback hears the outcome. */
    public void closeToNext(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // Unlike onBackPressed, this does not finish the host; the caller's callback decides what
        // happens next.
        liveRoom().exitRoom(callback);
    }

    public void onError(int errCode, String errInfo, Bundle extraInfo) {
        showFailure(errInfo);
    }

    public void onDebugLog(String log) {
        Log.d(TAG, log);
    }

    /**
     * Only the status changes; the chat list and input stay usable.
     */
    public void onRoomDestroy(String roomID) {
        showStatus("直播已结束");
    }

    public void onAnchorEnter(AnchorInfo anchorInfo) {
        addMessage(anchorInfo.userName + " 进入直播间");
    }

    public void onAnchorExit(AnchorInfo anchorInfo) {
        addMessage(anchorInfo.userName + " 离开直播间");
    }

    /**
     * Link-up and PK requests are written to the log and get no answer.
     */
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
        Log.d(TAG, "onRequestJoinAnchor " + anchorInfo.userID + " " + reason);
    }

    public void onKickoutJoinAnchor() {
        Log.d(TAG, "onKickoutJoinAnchor");
    }

    public void onRequestRoomPK(AnchorInfo anchorInfo, int position) {
        Log.d(TAG, "onRequestRoomPK " + anchorInfo.userID);
    }

    public void onQuitRoomPK(AnchorInfo anchorInfo) {
        Log.d(TAG, "onQuitRoomPK " + anchorInfo.userID);
    }

    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        // The line is the sender's name, a full-width colon, then the text; ids and avatar are not
        // shown.
        addMessage(userName + "：" + message);
    }

    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        // Shown like chat; cmd does not change the line.
        addMessage(userName + "：" + message);
    }

    private void addMessage(String line) {
        // Before onViewCreated the adapter is null, and the line is dropped rather than queued.
        if (messageAdapter != null) {
            messages.add(line);
            messageAdapter.notifyDataSetChanged();
        }
    }

    private void showStatus(String status) {
        if (tvStatus != null) {
            tvStatus.setText(status);
        }
    }

    private void showFailure(String errInfo) {
        // The status is set only if the view was built. The toast also needs an attached context.
        showStatus(errInfo);
        if (getContext() != null) {
            Toast.makeText(getContext(), errInfo, Toast.LENGTH_SHORT).show();
        }
    }

    private void finishHost() {
        // Callbacks are posted, so the fragment may already be detached when this runs; in that
        // case nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
