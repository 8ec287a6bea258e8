/*
 * Signs in an approved anchor and registers a signature answer before each test, then opens the
 * live-room list from the member home's tv_1 and waits for its programme-list request. One test
 * checks the page size and paging between two programmes' rooms. The other checks that an empty
 * list shows a prompt and finishes the screen.
 */
package com.quanora.dragonservicecenter.lvb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.lvb.ui.fragment.LiveRoomChatFragment;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.XptHub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Watching the live rooms the member home's 直播 opens, one programme per page. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomListJobsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        XptHub.signInApprovedAnchor(server);
        server.put("im/tx/getUserSig", "{\"usersign\":\"im-sig\",\"nickname\":\"小龙\",\"starhead\":\"/h.png\"}");
    }

    @Test
    public void swipingMovesToTheNextProgrammesRoom() {
        // Both programmes carry livestate "1", each with its own room.
        server.put("lvb/program/getProgramList", "[{\"userid\":\"s2\",\"liveroom\":\"room-1\",\"livestate\":\"1\"},"
                + "{\"userid\":\"s3\",\"liveroom\":\"room-2\",\"livestate\":\"1\"}]");
        LiveRoomListActivity rooms = openFromHome();
        // The whole list is asked for in one page of 5000.
        assertEquals(5000, server.last("lvb/program/getProgramList").json().get("pageSize").getAsInt());
        Idle.until(() -> "room-1".equals(roomName(rooms)));

        // Moving the pager to index 1 must show the second programme's room.
        rooms.mVerticalViewPager.setCurrentItem(1);
        Idle.until(() -> "room-2".equals(roomName(rooms)));
        // One signature fetch per room entered: room-1, then room-2.
        assertEquals(2, HubSteps.count(server, "im/tx/getUserSig"));
    }

    @Test
    public void noProgrammeClosesTheScreen() {
        server.put("lvb/program/getProgramList", "[]");
        LiveRoomListActivity rooms = openFromHome();
        Idle.until(() -> HubSteps.shown("暂无直播"));
        // Confirming the prompt must leave the screen finishing.
        HubSteps.confirmDialog();
        assertTrue(rooms.isFinishing());
    }

    private LiveRoomListActivity openFromHome() {
        LiveRoomListActivity rooms = XptHub.openFromHome(server, R.id.tv_1);
        Idle.until(() -> server.last("lvb/program/getProgramList") != null);
        return rooms;
    }

    private static String roomName(LiveRoomListActivity rooms) {
        Fragment fragment = rooms.getSupportFragmentManager().findFragmentById(R.id.rtmproom_fragment_container);
        // Null while no chat fragment with a view is in the container, so the waits above keep
        // waiting instead of failing.
        if (!(fragment instanceof LiveRoomChatFragment) || fragment.getView() == null) {
            return null;
        }
        return ((TextView) fragment.getView().findViewById(R.id.tv_room_name)).getText().toString();
    }
}
