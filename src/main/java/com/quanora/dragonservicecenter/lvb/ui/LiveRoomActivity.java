/*
 * Runs a live chat room screen. It reads the star id, room id, room name and create flag from the
 * launching intent, asks the backend for a user signature, logs into the shared MLVBLiveRoom with
 * it, then puts a LiveRoomChatFragment into the container. An inner listener registered on the
 * live room passes room events to that fragment, but only while it is the container's fragment and
 * visible. Through LiveRoomActivityInterface the activity also lends the fragment the live room
 * and the logged-in user's id, name and avatar. When the create flag is false, the room is left in
 * onStop and the login-and-fragment sequence is rerun in onRestart; when it is true, both steps
 * are skipped.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.bean.UserSig;
import com.quanora.dragonservicecenter.lvb.IMLVBLiveRoomListener;
import com.quanora.dragonservicecenter.lvb.MLVBLiveRoom;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.AnchorInfo;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.AudienceInfo;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.LoginInfo;
import com.quanora.dragonservicecenter.lvb.roomutil.commondef.RoomInfo;
import com.quanora.dragonservicecenter.lvb.ui.fragment.LiveRoomChatFragment;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.util.ArrayList;

public class LiveRoomActivity extends BaseActivity implements LiveRoomActivityInterface {
    /**
     * Log tag used by the listener's warning and debug-log output.
     */
    private static final String TAG = "zhibotwo2";
    /**
     * Shared instance taken in onCreate. It must be set before initializeLiveRoom or any interface
     * getter runs, since these use it without a null check.
     */
    private MLVBLiveRoom liveRoom;
    private String userName;
    /**
     * Default value that the getUserSig response replaces with its starhead field before login.
     */
    private String userAvatar = "avatar";
    /**
     * Set from SP only in internalInitializeLiveRoom, so getSelfUserID returns null until the
     * first login attempt has started.
     */
    private String userId;
    private String starId;
    private String room_id;
    private String roomName;
    /**
     * True when the caller opened the room as its creator. It decides whether stop and restart
     * leave and rejoin the room, and it is passed on to the fragment.
     */
    private boolean createRoom=false;

    // 创建一个唯一的handler
    public final Handler uiHandler = new Handler();

    /**
     * Launch helper. The extra keys written here must match the ones onCreate reads, including
     * "room_name" for roomName.
     */
    public static void start(Context context,String starId,String room_id,String roomName,boolean isCreate) {
        final Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("starId",starId);
        intent.putExtra("room_id",room_id);
        intent.putExtra("room_name",roomName);
        intent.putExtra("createRoom",isCreate);
        context.startActivity(intent);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout picks it up.
        setTheme(R.style.FullTheme);
        setContentView(R.layout.activity_live_room);


        Log.d("meihugo", "LiveRoomActivity onCreateView: ");
        Intent intent = getIntent();
        starId = intent.getStringExtra("starId");
        room_id = intent.getStringExtra("room_id");
        roomName = intent.getStringExtra("room_name");
        createRoom=intent.getBooleanExtra("createRoom",false);


        // The listener is registered before initializeLiveRoom, so events that arrive once login
        // completes already reach the forwarding code.
        liveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
        liveRoom.setListener(new MLVBLiveRoomListener());
        initializeLiveRoom();

    }



    @Override
    protected void onStop() {
        super.onStop();

        // Creators keep their room while the activity is in the background, so nothing is exited
        // here.
        if (createRoom){
            return;
        }
        getLiveRoom().exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onSuccess() {
                // After a successful exit the container's views are cleared; onRestart later
                // rebuilds the screen through initializeLiveRoom.
                FrameLayout cFragContainer = findViewById(R.id.rtmproom_fragment_container);
                cFragContainer.removeAllViews();
            }

            @Override
            public void onError(int errCode, String errInfo) {
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Mirrors onStop: only a viewer who left the room on stop logs in again and gets a fresh
        // fragment.
        if (createRoom){
            return;
        }
        initializeLiveRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared before logout, so no further callbacks reach this destroyed
        // activity's fragment manager.
        liveRoom.setListener(null);
        liveRoom.logout();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
        // When the chat fragment is showing, it decides how back is handled and the activity does
        // not call super, so it does not finish by itself.
        if (fragment instanceof LiveRoomChatFragment) {
            ((LiveRoomChatFragment)fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * First of two steps. It requests a user signature with an empty RequestBean, stores the
     * nickname and starhead, and passes usersign to internalInitializeLiveRoom. On failure a
     * dialog offers a retry of this whole method, or finishing the activity.
     */
    private void initializeLiveRoom() {
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        RequestBean requestBean = new RequestBean();
        // The subscription is added to compositeDisposable, which BaseActivity provides.
        compositeDisposable.add(Api.getInstance().getApiService().getUserSig(requestBean)
                .compose(new SimpleTransFormer<>(UserSig.class))
                .subscribeWith(new DisposableWrapper<UserSig>(loadingDialog) {
                    @Override
                    public void onNext(UserSig user) {
                        // userName and userAvatar must be set before the next call, because
                        // internalInitializeLiveRoom copies them into LoginInfo.
                        userName = user.nickname;
                        userAvatar = user.starhead;
                        internalInitializeLiveRoom(user.usersign);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastDialog.show(LiveRoomActivity.this, "网络繁忙，请重试", new ToastDialog.OnBtnClickListener() {
                            @Override
                            public void onOkClick() {
                                initializeLiveRoom();
                            }

                            @Override
                            public void onCancelClick() {
                                finish();
                            }
                        });
                    }
                }));

    }

    /**
     * Second step. It logs into the live room, then builds the chat fragment from the intent
     * values; creators get it at once, viewers only after getRoomList succeeds.
     */
    private void internalInitializeLiveRoom(String userSig) {
        // A separate loading dialog from the one in initializeLiveRoom. Every callback path below
        // dismisses it.
        LoadingDialog loadingDialog = LoadingDialog.show(this);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = 0L; // SDK AppID of the live service
        loginInfo.userID = SP.getUserId();
        loginInfo.userSig = userSig;
        loginInfo.userName = userName;
        loginInfo.userAvatar = userAvatar;
        // Read from the same SP value as LoginInfo.userID, so getSelfUserID matches the identity
        // used to log in.
        userId = SP.getUserId();


        liveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                loadingDialog.dismiss();//让圈圈消失
                // A retry restarts from initializeLiveRoom and fetches a new signature, rather
                // than repeating login with the same one.
                ToastDialog.show(LiveRoomActivity.this, "网络繁忙，请重试", new ToastDialog.OnBtnClickListener() {
                    @Override
                    public void onOkClick() {
                        initializeLiveRoom();
                    }

                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                });
            }

            @Override
            public void onSuccess() {
                // Creator path. No room lookup is made; the fragment is built straight from
                // room_id and roomName with the create flag set to true.
                if (createRoom){
                    loadingDialog.dismiss();//让圈圈消失
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();


                    RoomInfo roomInfo = new RoomInfo();
                    // Both roomInfo and roomName carry the intent's room name.
                    roomInfo.roomInfo = roomName;
                    roomInfo.roomName = roomName;
                    roomInfo.roomID = room_id;

                    transaction.replace(R.id.rtmproom_fragment_container,
                            LiveRoomChatFragment.newInstance(roomInfo, starId, SP.getUserId(), createRoom, ""));
                    // commitAllowingStateLoss lets the replace go through even if this callback
                    // arrives after the activity saved its state. The cost is that the transaction
                    // may be missing when that state is restored.
                    transaction.commitAllowingStateLoss();
                }else {
                    // Viewer path. The room list is requested with arguments 0 and 1000, and the
                    // fragment is created only in the success callback.
                    liveRoom.getRoomList(0, 1000, new IMLVBLiveRoomListener.GetRoomListCallback() {
                        @Override
                        public void onSuccess(ArrayList<RoomInfo> arrayList) {
                            loadingDialog.dismiss();//让圈圈消失
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();

                            // The RoomInfo is built from the intent values, exactly as in the
                            // creator path.
                            RoomInfo roomInfo = new RoomInfo();
                            roomInfo.roomInfo = roomName;
                            roomInfo.roomName = roomName;
                            roomInfo.roomID = room_id;


                            transaction.replace(R.id.rtmproom_fragment_container,
                                    LiveRoomChatFragment.newInstance(roomInfo, starId, SP.getUserId(), createRoom, ""));
                            transaction.commitAllowingStateLoss();

                        }

                        @Override
                        public void onError(int errCode, String errInfo) {
                            // On failure only the dialog is dismissed. No fragment is placed and
                            // no retry is offered, so the container stays empty.
                            loadingDialog.dismiss();//让圈圈消失
                        }
                    });
                }
            }
        });
    }


    // 直播间监听回调
    private final class MLVBLiveRoomListener implements IMLVBLiveRoomListener {
        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            // Logs the message and extras only; warningCode is not included in the text.
            Log.d(TAG, "LiveRoomActivity ------------------------onWarning: warningCode:  --warningMsg:  "+ warningMsg +"--extraInfo:"+extraInfo.toString());
        }

        @Override
        public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
            // Each forwarding method in this class looks up the container's current fragment on
            // every event. It forwards only when that fragment is a LiveRoomChatFragment and is
            // visible; otherwise the event is dropped.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onError(errorCode, errorMsg, extraInfo);
                }
            }
        }

        @Override
        public void onDebugLog(String log) {
            // The log line is written whether or not the fragment is visible; only the forwarding
            // depends on visibility.
            Log.d(TAG, "LiveRoomActivity onDebugLog------------------------: " + log);

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onDebugLog(log);
                }
            }
        }

        @Override
        public void onRoomDestroy(final String roomId) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onRoomDestroy(roomId);
                }
            }
        }

        @Override
        public void onAnchorEnter(final AnchorInfo anchor) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onAnchorEnter(anchor);
                }
            }
        }

        @Override
        public void onAnchorExit(final AnchorInfo anchor) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onAnchorExit(anchor);
                }
            }
        }

        /**
         * Audience enter and exit events are not forwarded to the fragment.
         */
        @Override
        public void onAudienceEnter(final AudienceInfo audience) {

        }

        @Override
        public void onAudienceExit(final AudienceInfo audience) {

        }

        @Override
        public void onRequestJoinAnchor(final AnchorInfo anchor, final String reason) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onRequestJoinAnchor(anchor, reason);
                }
            }
        }

        @Override
        public void onKickoutJoinAnchor() {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onKickoutJoinAnchor();
                }
            }
        }

        @Override
        public void onRequestRoomPK(final AnchorInfo anchor, final int reason) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onRequestRoomPK(anchor, reason);
                }
            }
        }

        @Override
        public void onQuitRoomPK(final AnchorInfo anchor) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onQuitRoomPK(anchor);
                }
            }
        }

        /**
         * The userName, userId and userAvatar parameters shadow the activity's own fields, so
         * inside this method they refer to the message sender.
         */
        @Override
        public void onRecvRoomTextMsg(String roomId, String userName, final String userId, String userAvatar, String message) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onRecvRoomTextMsg(roomId, userName, userId, userAvatar, message);
                }
            }
        }

        @Override
        public void onRecvRoomCustomMsg(String roomId, String userName, String userId,String userAvatar, String cmd, final String message) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (fragment instanceof LiveRoomChatFragment) {
                if (fragment.isVisible()) {
                    ((LiveRoomChatFragment)fragment).onRecvRoomCustomMsg(roomId, userName, userId,userAvatar, cmd, message);
                }
            }
        }
    }

    @Override
    public MLVBLiveRoom getLiveRoom() {
        return liveRoom;
    }

    @Override
    public String getSelfUserID() {
        return userId;
    }

    @Override
    public String getSelfUserName() {
        return userName;
    }

    @Override
    public String getSelfUserAvatar() {
        return userAvatar;
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

}
