/*
 * Shows a vertically swipeable feed of live programs and puts one live room at a time into a
 * fragment container. On creation it fetches the program list from the backend. If the list is not
 * empty it builds the pager and enters the first program's room; otherwise it shows a dialog and
 * finishes. Entering a room runs a chain of steps: fetch a user signature, log in to the shared
 * MLVBLiveRoom singleton, then for viewers query the room list, and finally replace the container
 * with a LiveRoomChatFragment. Swiping to another page exits the current room through the shared
 * exit callback and runs the chain again with the selected program's fields. Room events are
 * passed to the fragment only while it is visible; onStop exits the room and onRestart enters it
 * again, unless createRoom is set.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.ToastDialog;
import com.quanora.dragonservicecenter.activity.BaseActivity;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.LiveProgram;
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
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.TXLog;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LiveRoomActivityInterface so the hosted chat fragment can reach the shared room
 * object and the user's identity through the getters at the end. Through onArticleSelected it also
 * receives string signals from that fragment.
 */
public class LiveRoomListActivity extends BaseActivity implements LiveRoomActivityInterface, LiveRoomChatFragment.OnArticleSelectedListener{

    public final Handler uiHandler = new Handler();

    private static final String TAG = "zhibotwo3";

    private MLVBLiveRoom liveRoom;
    /**
     * Current user's id, read from SP during login and returned by getSelfUserID. It stays null
     * until the first login attempt.
     */
    private String userId;
    private String userName;
    private String userAvatar = "avatar";
    /**
     * When true, the room-list query is skipped before showing the fragment, and onStop and
     * onRestart neither exit nor re-enter the room.
     */
    private boolean createRoom = false;
    /**
     * Optional filter from the "userid" extra, used only to narrow the program list query. start()
     * never puts this extra, so launches through start() leave it null.
     */
    private String userid;
    /**
     * starId, room_id, roomName, livestate and coverurl describe the currently selected program.
     * getLiveRoomList and onPageSelected overwrite them, and internalInitializeLiveRoom reads them
     * when it builds the fragment.
     */
    private String starId;
    private String room_id;
    private String roomName;
    private String livestate;
    private String coverurl;

    /**
     * Packs the arguments into the extras that onCreate reads. The values are used only until the
     * program list arrives, because getLiveRoomList then replaces them with the first program's
     * values.
     */
    public static void start(Context context, String starId, String roomId, String roomName ,boolean isCreate) {
        Intent starter = new Intent(context, LiveRoomListActivity.class);
        starter.putExtra("starId", starId);
        starter.putExtra("room_id", roomId);
        starter.putExtra("room_name", roomName);
        starter.putExtra("createRoom", isCreate);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.FullTheme);
        setContentView(R.layout.activity_live_room_list);
        Intent intent = getIntent();
        userid = intent.getStringExtra("userid");
        starId = intent.getStringExtra("starId");
        room_id = intent.getStringExtra("room_id");
        roomName = intent.getStringExtra("room_name");
        createRoom = intent.getBooleanExtra("createRoom", false);
        // The room object is a process-wide singleton. The listener is set before any login so
        // that every room event reaches this activity.
        liveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
        liveRoom.setListener(new MLVBLiveRoomListener());

        // Shared exit callback used on page switches. On success and on error alike it clears the
        // container's views, so the old room's views are gone before the next fragment is
        // committed.
        callback = new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errcode, String errmsg) {
                ((FrameLayout)findViewById(R.id.rtmproom_fragment_container)).removeAllViews();
            }

            @Override
            public void onSuccess() {
                ((FrameLayout)findViewById(R.id.rtmproom_fragment_container)).removeAllViews();
            }
        };

        getLiveRoomList();
    }


    /**
     * Requests page 1 with a page size of 5000, so the whole program list comes back in one
     * response. The loading dialog is handed to the DisposableWrapper along with the subscription.
     */
    private void getLiveRoomList() {
        Log.d("zhibogo", "oncreate的时候直播节目查询接口 ");
        LoadingDialog loading = LoadingDialog.show(LiveRoomListActivity.this);
        RequestBean rq = new RequestBean();
        rq.pageNo = 1;
        rq.pageSize = 5000;
        // The filter is attached only for a non-null, non-empty id; otherwise the query is
        // unfiltered.
        if (userid != null && !userid.equals("")) {
            rq.userid = userid;
        }
        compositeDisposable.add(Api.getInstance().getApiService().getProgramList(rq)
                .compose(new SimpleTransFormer<>(LiveProgram.class))
                .subscribeWith(new DisposableWrapper<List<LiveProgram>>(loading) {
                    @Override
                    public void onNext(List<LiveProgram> liveProgramsBeans) {
                        Gson gson1 = new Gson();
                        String data = gson1.toJson(liveProgramsBeans);
                        // Splits the JSON into 1994-character pieces for logging. For example, a
                        // 4000-character string logs as 1994, 1994 and then the last 12
                        // characters.
                        int maxLogSize = 1994;
                        // log the response in chunks to stay under the logcat line limit
                        while (data.length() > maxLogSize) {
                            Log.e("zhibogo", data.substring(0, maxLogSize));
                            data = data.substring(maxLogSize);
                        }
                        Log.e("zhibogo", data);
                        // The list must be filled before initView, because the adapter's count
                        // comes from it. The first program becomes the active one, which matches
                        // livePosition starting at 0.
                        if (liveProgramsBeans != null && liveProgramsBeans.size() > 0) {
                            list.addAll(liveProgramsBeans);
                            LiveProgram programDetailBean = list.get(0);
                            starId = programDetailBean.userid;
                            room_id = programDetailBean.liveroom;
                            roomName = programDetailBean.liveroom;
                            livestate = programDetailBean.livestate;
                            coverurl = programDetailBean.coverurl;
                            initView();
                            Log.d("zhibogo", "直播节目查询接口中有数据初始化一次直播间 ");
                            initializeLiveRoom();
                        } else {
                            // A null or empty response offers no room to enter, so both dialog
                            // buttons close the activity.
                            ToastDialog.show(LiveRoomListActivity.this, "暂无直播", new ToastDialog.OnBtnClickListener() {
                                @Override
                                public void onOkClick() {
                                    finish();
                                }

                                @Override
                                public void onCancelClick() {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed list query also closes the activity once the wrapper has
                        // handled the error.
                        finish();
                    }
                }));
    }


    FrameLayout root;
    View m_view_top;
    public VerticalViewPager mVerticalViewPager;
    MyPagerAdapter mPagerAdapter;
    View m_view_bottom;
    List<LiveProgram> list = new ArrayList<>();
    /**
     * Index of the page whose room is active. onPageSelected compares against it to decide whether
     * the old room must be exited first.
     */
    int livePosition = 0;
    private void initView() {
        Log.d("zhibogo", "只有在有列表数据的时候才initView");
        // The 80dp offset is stored in pixels for use alongside rootHeight.
        offsetHeight = getResources().getDimensionPixelOffset(R.dimen.dp_80);
        root = (FrameLayout) findViewById(R.id.root);
        // The posted runnable runs after layout, so getHeight returns the measured height. Until
        // then rootHeight is 0, and the top-view heights computed below would be negative offsets
        // from 0.
        root.post(new Runnable() {
            @Override
            public void run() {
                rootHeight = root.getHeight();
            }
        });

        m_view_top = findViewById(R.id.m_view_top);
        m_view_bottom = findViewById(R.id.m_view_bottom);
        mVerticalViewPager = findViewById(R.id.vertical_view_pager);
        mVerticalViewPager.setVisibility(View.VISIBLE);
        // Keeps up to two pages on each side of the current page attached.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d("ttaaee", mVerticalViewPager.getCurrentItem() + "eeee+ " + position + "positionOffset = " + positionOffset + "   positionOffsetPixels = " + positionOffsetPixels);
                // A callback that arrives while lastPixels is 0 only records the offset as a
                // baseline. Comparing two offsets is what gives the direction of travel.
                if (lastPixels == 0) {
                    lastPixels = positionOffsetPixels;
                    return;
                }
                FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) m_view_top.getLayoutParams();
                FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) m_view_bottom.getLayoutParams();

                //向下滑动往上翻页
                if (lastPixels > positionOffsetPixels) {
                    if (bottomParams.height != 0) {  //往上滑
                        //bottom 变小
                        bottomParams.height = positionOffsetPixels;
                        m_view_bottom.requestLayout();
                    } else {  //往下滑
                        //top 变大
                        topParams.height = rootHeight - positionOffsetPixels;
                        // Below 100 pixels the top view snaps to 0. Height 0 is also the state
                        // that sends later callbacks to the bottom-view branch.
                        if (positionOffsetPixels < 100) {
                            topParams.height = 0;
                        }
                        m_view_top.requestLayout();
                    }
                }
                //向上滑动往下翻页
                else {
                    // Moving toward the next page shrinks the top view first while it still has
                    // height, and only then grows the bottom view to match the offset.
                    if (topParams.height != 0) {
                        //top 变小
                        topParams.height = rootHeight - positionOffsetPixels;
                        if (positionOffsetPixels < 100) {
                            topParams.height = 0;
                        }
                        m_view_top.requestLayout();
                    } else {
                        //bottom 变大
                        bottomParams.height = positionOffsetPixels;
                        m_view_bottom.requestLayout();

                    }
                }

                // Saving the offset makes it the baseline for the direction test in the next
                // callback.
                lastPixels = positionOffsetPixels;
            }

            @Override
            public void onPageSelected(int position) {
                // The old room is left only when the page really changes. If the fragment is
                // visible it closes itself through closeToNext; otherwise the activity calls
                // exitRoom directly. Both paths use the shared callback.
                if (livePosition != position) {
                    Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
                    if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                        ((LiveRoomChatFragment) activeScreenFragment).closeToNext(callback);
                        Log.d("zhibogo", "onPageSelected: closeToNext");
                    } else {
                        Log.d("zhibogo", "onPageSelected: 离开房间");
                        getLiveRoom().exitRoom(callback);
                    }
                }
                livePosition = position;
                // The position is always within the list, because the adapter's count is
                // list.size().
                LiveProgram programDetailBean = list.get(livePosition);
                starId = programDetailBean.userid;
                room_id = programDetailBean.liveroom;
                roomName = programDetailBean.liveroom;
                livestate = programDetailBean.livestate;
                coverurl = programDetailBean.coverurl;
                Log.d("zhibogo", "onPageSelected: 页面选中时候初始化直播间页面livestate:    " + programDetailBean.livestate);
                // Runs the full signature, login and fragment chain again for the newly selected
                // program.
                initializeLiveRoom();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The bottom cover view is shown only while the user drags; any other scroll state
                // hides it.
                if (ViewPager.SCROLL_STATE_DRAGGING == state) {
                    m_view_bottom.setVisibility(View.VISIBLE);
                } else {
                    m_view_bottom.setVisibility(View.GONE);
                }
            }
        });

        // The adapter is attached after the listener, so the listener is in place when the pager
        // first selects a page.
        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * lastPixels holds the previous scroll offset, rootHeight the root's measured height, and
     * offsetHeight the 80dp offset in pixels.
     */
    int lastPixels = 0;
    int rootHeight = 0;
    int offsetHeight = 0;


    @Override
    public void onArticleSelected(String input) {
        // The input "123" hides the pager and "333" shows it again; null and any other value are
        // ignored. The null check on the pager is needed because the pager exists only after
        // initView has run.
        if(input != null &&input.equals("123")){
            if(mVerticalViewPager != null){
                mVerticalViewPager.setVisibility(View.GONE);
            }
        }
        if(input != null &&input.equals("333")){
            if(mVerticalViewPager != null){
                mVerticalViewPager.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passes the singleton's room events on to the current LiveRoomChatFragment. Each handler that
     * forwards checks both the type and isVisible, so events that arrive while the fragment is
     * hidden or absent are dropped. Audience enter and exit are ignored, and warnings and debug
     * text are only logged.
     */
    private final class MLVBLiveRoomListener implements IMLVBLiveRoomListener {
        @Override
        public void onError(int errCode, String errInfo, Bundle extraInfo) {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment)activeScreenFragment).onError(errCode, errInfo, extraInfo);
            }
        }

        @Override
        public void onWarning(int code, String warning, Bundle extraInfo) {
            Log.d(TAG, "LiveRoomListActivity onWarning: " + code);
        }

        @Override
        public void onDebugLog(String log) {
            Log.d(TAG, "LiveRoomListActivity onDebugLog: " + log);
        }

        @Override
        public void onRoomDestroy(final String roomID) {
            Log.d("duanle", "onRoomDestroy: ");
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment)activeScreenFragment).onRoomDestroy(roomID);
            }
        }

        @Override
        public void onAnchorEnter(final AnchorInfo anchor) {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment) activeScreenFragment).onAnchorEnter(anchor);
            }
        }

        @Override
        public void onAnchorExit(final AnchorInfo anchor) {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment) activeScreenFragment).onAnchorExit(anchor);
            }
        }

        @Override
        public void onAudienceEnter(final AudienceInfo audience) {
        }

        @Override
        public void onAudienceExit(final AudienceInfo audience) {
        }

        @Override
        public void onRequestJoinAnchor(final AnchorInfo anchor, final String reason) {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment) activeScreenFragment).onRequestJoinAnchor(anchor, reason);
            }
        }

        @Override
        public void onKickoutJoinAnchor() {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment) activeScreenFragment).onKickoutJoinAnchor();
            }
        }

        @Override
        public void onRequestRoomPK(final AnchorInfo anchor, final int position) {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment) activeScreenFragment).onRequestRoomPK(anchor, position);
            }
        }

        @Override
        public void onQuitRoomPK(final AnchorInfo anchor) {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment) activeScreenFragment).onQuitRoomPK(anchor);
            }
        }

        @Override
        public void onRecvRoomTextMsg(final String roomID, final String userID, final String userName, final String userAvatar, final String message) {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment)activeScreenFragment).onRecvRoomTextMsg(roomID, userID, userName, userAvatar, message);
            }
        }

        @Override
        public void onRecvRoomCustomMsg(final String roomID, final String userID, final String userName, final String userAvatar, final String cmd, final String message) {
            Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
            if (activeScreenFragment instanceof LiveRoomChatFragment && activeScreenFragment.isVisible()) {
                ((LiveRoomChatFragment)activeScreenFragment).onRecvRoomCustomMsg(roomID, userID, userName, userAvatar, cmd, message);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The room is left only for viewers; when createRoom is set the room stays joined while
        // the activity is stopped.
        if (createRoom) return;
        // Only a successful exit clears the container. After a failed exit the old views stay in
        // place.
        getLiveRoom().exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {

            }

            @Override
            public void onSuccess() {
                ((FrameLayout)findViewById(R.id.rtmproom_fragment_container)).removeAllViews();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop exited the room, so a restart has to run the whole entry chain again, beginning
        // with a fresh signature.
        if (createRoom) return;
        Log.d("zhibogo", "onRestart重启的时候createRoom==false初始化直播间 ");
        initializeLiveRoom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("duanle", "lrla onResume: ");
    }

    @Override
    protected void onDestroy() {
        Log.d("duanle", "LRLA_onDestroy: ");
        // Makes the pager visible again in case a "123" signal hid it.
        if(mVerticalViewPager != null){
            mVerticalViewPager.setVisibility(View.VISIBLE);
        }
        // Detaches this activity from the shared singleton, which lives on after the activity, and
        // then logs out of it.
        liveRoom.setListener(null);
        liveRoom.logout();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Fragment activeScreenFragment = getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
        // Back is handed to the chat fragment whenever one is present, even if it is hidden; the
        // default behaviour applies only when the container holds no chat fragment.
        if (activeScreenFragment instanceof LiveRoomChatFragment){
            ((LiveRoomChatFragment)activeScreenFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public boolean shouldLightStatusBar() {
        return false;
    }

    /**
     * First step of room entry. It requests a signature with an empty RequestBean and, on success,
     * stores the nickname and head image for the login. On failure a dialog offers a retry, which
     * calls this method again with a new loading dialog, or a cancel, which finishes the activity.
     */
    private void initializeLiveRoom() {
        Log.d("zhibogo", "腾讯直播:进入初始化直播间 ");
        LoadingDialog loading = LoadingDialog.show(LiveRoomListActivity.this);
        RequestBean rq = new RequestBean();
        compositeDisposable.add(Api.getInstance().getApiService().getUserSig(rq)
                .compose(new SimpleTransFormer<>(UserSig.class))
                .subscribeWith(new DisposableWrapper<UserSig>(loading) {
                    @Override
                    public void onNext(UserSig userSig) {
                        userName = userSig.nickname;
                        userAvatar = userSig.starhead;
                        internalInitializeLiveRoom(userSig.usersign);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastDialog.show(LiveRoomListActivity.this, "网络繁忙，请重试", new ToastDialog.OnBtnClickListener() {
                            @Override
                            public void onOkClick() {
                                Log.d("zhibogo", "获取IM签名失败onError-onOkClick-初始化直播间 ");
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
     * Second step. It logs in with the user id from SP and the fetched signature, and caches that
     * id for getSelfUserID.
     */
    private void internalInitializeLiveRoom(String userSig) {
        Log.d("zhibogo", "腾讯直播:获取IM签名成功进入internalInitializeLiveRoom ");
        final LoadingDialog loading = LoadingDialog.show(this);
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = 0L; // SDKAppID placeholder
        loginInfo.userID = SP.getUserId();
        loginInfo.userSig = userSig;
        loginInfo.userName = userName;
        loginInfo.userAvatar = userAvatar;
        userId = SP.getUserId();
        // A failed login dismisses this step's dialog and offers a retry of the whole chain,
        // starting again from the signature fetch.
        liveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.d("zhibogo", "腾讯直播:登录失败 ");
                loading.dismiss();
                ToastDialog.show(LiveRoomListActivity.this, "网络繁忙，请重试", new ToastDialog.OnBtnClickListener() {
                    @Override
                    public void onOkClick() {
                        Log.d("zhibogo", "internalInitializeLiveRoom初始化直播间");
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
                Log.d("zhibogo", "腾讯直播:登录成功 ");

                // Viewers must first get a successful room-list query for up to 1000 rooms before
                // the fragment is shown. If the query fails, the dialog is dismissed and no
                // fragment is added, so the container stays empty.
                if (!createRoom) {
                    getLiveRoom().getRoomList(0, 1000, new IMLVBLiveRoomListener.GetRoomListCallback() {
                        @Override
                        public void onSuccess(ArrayList<RoomInfo> roomInfos) {
                            Log.d("zhibogo", "腾讯直播:获取房间列表成功：");
                            loading.dismiss();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // The program's liveroom value, copied into both roomName and room_id,
                            // supplies the room name, room info and room id alike.
                            RoomInfo roomInfo = new RoomInfo();
                            roomInfo.roomInfo = roomName;
                            roomInfo.roomName = roomName;
                            roomInfo.roomID = room_id;
                            transaction.replace(R.id.rtmproom_fragment_container,
                                    LiveRoomChatFragment.newInstance(roomInfo, starId, SP.getUserId(), createRoom, livestate));
                            // commitAllowingStateLoss lets the commit go ahead even when the
                            // callback arrives after the activity has saved its state, where a
                            // plain commit would throw.
                            transaction.commitAllowingStateLoss();
                        }

                        @Override
                        public void onError(int errCode, String errInfo) {
                            Log.d("zhibogo", "腾讯直播:获取房间列表失败：" + errInfo);
                            loading.dismiss();
                        }
                    });
                } else {
                    // Creators skip the room-list query and get the fragment as soon as login
                    // succeeds.
                    loading.dismiss();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    RoomInfo roomInfo = new RoomInfo();
                    roomInfo.roomInfo = roomName;
                    roomInfo.roomName = roomName;
                    roomInfo.roomID = room_id;
                    transaction.replace(R.id.rtmproom_fragment_container,
                            LiveRoomChatFragment.newInstance(roomInfo, starId, SP.getUserId(), createRoom, livestate));
                    transaction.commitAllowingStateLoss();
                }
            }
        });
    }
    IMLVBLiveRoomListener.ExitRoomCallback callback;
    /**
     * Pager adapter that gives each program an empty frame page. The live room itself is drawn in
     * the separate fragment container, not inside these pages.
     */
    class MyPagerAdapter extends PagerAdapter {

        private int mChildCount = 0;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position);
            // The layout is inflated without a parent and then added by hand, and the page's id is
            // set to its position.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_frame_layout, null);
            view.setId(position);
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged, mChildCount starts at the item count, and that many
            // queries return POSITION_NONE so the pager rebuilds those pages. For example, with 3
            // programs the first three queries return NONE and later ones return the default.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }

            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity, because instantiateItem returns the page view itself
            // as the key.
            return view == object;
        }
    }

    /**
     * Gives the fragment the same singleton this activity logged in to and listens to.
     */
    @Override
    public MLVBLiveRoom getLiveRoom() {
        return liveRoom;
    }

    /**
     * Returns null until internalInitializeLiveRoom has run.
     */
    @Override
    public String getSelfUserID() {
        return userId;
    }

    @Override
    public String getSelfUserName() {
        return userName;
    }

    /**
     * Returns the "avatar" default until a signature fetch replaces it with the server's head
     * image.
     */
    @Override
    public String getSelfUserAvatar() {
        return userAvatar;
    }
}
