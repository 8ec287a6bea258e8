/*
 * Opens LiveRoomActivity with a star id, room id, room name and createRoom false against the
 * shared server, whose signature answer decides whether a room appears. Results are read from
 * whatever fragment sits in rtmproom_fragment_container: its status text, room name and message
 * list. One test also drives the lifecycle by hand through the controller that open returns.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.lvb.ui.fragment.LiveRoomChatFragment;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * A viewer opens a live room: the screen fetches the IM signature, logs in to the room service with
 * it, enters the room and shows it; a chat message sent there comes back through the room's
 * listener into the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is shared, so reset clears answers and recorded requests left by earlier
        // tests.
        server = StandInServer.shared();
        server.reset();
        // The user id u100 is stored before any screen opens.
        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, "u100");
    }

    @Test
    public void viewerLogsInWithSignatureAndEntersTheRoom() throws Exception {
        // The nickname in this answer is what prefixes the echoed chat line checked below.
        server.put("im/tx/getUserSig", "{\"usersign\":\"im-sig\",\"nickname\":\"小龙\",\"starhead\":\"/h.png\"}");
        LiveRoomActivity activity = open().get();

        waitFor(() -> "已进入直播间".equals(status(activity)));
        assertNotNull(server.last("im/tx/getUserSig"));
        LiveRoomChatFragment room = chat(activity);
        assertEquals("直播间一", ((TextView) room.requireView().findViewById(R.id.tv_room_name)).getText().toString());

        ((EditText) room.requireView().findViewById(R.id.et_room_msg)).setText("大家好");
        room.requireView().findViewById(R.id.btn_room_send).performClick();
        ListView messages = room.requireView().findViewById(R.id.lv_room_msgs);
        waitFor(() -> messages.getAdapter().getCount() == 1);
        // The echoed line is the nickname, a full-width colon, then the typed text: "小龙" + "：" +
        // "大家好".
        assertEquals("小龙：大家好", messages.getAdapter().getItem(0));
    }

    @Test
    public void roomThatComesInWhileTheScreenIsStoppedShowsOnReturn() throws Exception {
        server.put("im/tx/getUserSig", "{\"usersign\":\"im-sig\",\"nickname\":\"小龙\",\"starhead\":\"/h.png\"}");
        ActivityController<LiveRoomActivity> screen = open();
        waitFor(() -> "已进入直播间".equals(status(screen.get())));
        // Kept so it can be compared by identity with the fragment present after the restart.
        Fragment first = screen.get().getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);

        // Back from the background the viewer logs in again, and is sent away again before that ends.
        screen.pause().stop().restart().stop();
        // Passes once the container holds anything other than that instance, including no fragment
        // at all.
        waitFor(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container) != first);
        screen.start().resume();
        waitFor(() -> "已进入直播间".equals(status(screen.get())));
    }

    @Test
    public void noSignatureMeansNoLoginAndNoRoom() throws Exception {
        server.put("im/tx/getUserSig", "{\"nickname\":\"小龙\"}");
        LiveRoomActivity activity = open().get();

        waitFor(() -> server.last("im/tx/getUserSig") != null);
        // The answer has no usersign; draining, waiting half a second and draining again lets late
        // work run before the empty container is checked.
        idle(500);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container));
    }

    private static ActivityController<LiveRoomActivity> open() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LiveRoomActivity.class)
                .putExtra("starId", "s1")
                .putExtra("room_id", "room-7")
                .putExtra("room_name", "直播间一")
                .putExtra("createRoom", false);
        // setup() drives the activity through create, start and resume; returning the controller
        // lets a test stop and restart it later.
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
    }

    private static LiveRoomChatFragment chat(LiveRoomActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
        // The failure message shows what the container held instead.
        assertTrue(String.valueOf(fragment), fragment instanceof LiveRoomChatFragment);
        return (LiveRoomChatFragment) fragment;
    }

    private static String status(LiveRoomActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
        // Null while the fragment is missing, of another type or without a view yet, so a wait on
        // the status just keeps waiting.
        if (!(fragment instanceof LiveRoomChatFragment) || fragment.getView() == null) {
            return null;
        }
        return ((TextView) fragment.getView().findViewById(R.id.tv_room_status)).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) {
        Idle.until(done::getAsBoolean);
    }

    /**
     * Drains the main looper, sleeps the test thread, then drains again so work posted during the
     * sleep also runs.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
