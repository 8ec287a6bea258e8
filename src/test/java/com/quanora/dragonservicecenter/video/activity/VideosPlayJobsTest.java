/*
 * Drives the full-screen video player through Robolectric from two entry points, the star search
 * and a member's space, using answers stored on the server. Each test signs in an approved anchor,
 * stores JSON for the endpoints the screens call and opens the screen. It then taps a row and
 * either follows the started intent into VideosPlayActivity or inspects that intent. Likes and
 * follows are checked both by the request body the server recorded and by the counters the page
 * shows afterwards.
 */
package com.quanora.dragonservicecenter.video.activity;

import static com.quanora.dragonservicecenter.xpt.XptHub.ME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.longshi.SpaceActivity;
import com.quanora.dragonservicecenter.activity.longshi.StarSearchActivity;
import com.quanora.dragonservicecenter.bean.TCVideoInfo;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.XptHub;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The full-screen video list the search and a member's space open at the tapped video. */
@RunWith(RobolectricTestRunner.class)
public class VideosPlayJobsTest {

    /**
     * Comes from StandInServer.shared() and is reset before each test, so answers and requests
     * left by an earlier test cannot leak in.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        XptHub.signInApprovedAnchor(server);
    }

    @Test
    public void likeAndFollowOnTheTappedVideo() {
        // Row 1 (v2) carries the title, zcount 5 and isconcern 0 that the later like and follow
        // checks rely on; row 0 keeps the tapped video off the first position.
        server.put("dt/star/searchVodListByCon", "[{\"videoId\":\"v1\",\"userId\":\"s2\",\"zcount\":1,\"censorStatus\":\"success\"},"
                + "{\"videoId\":\"v2\",\"userId\":\"s3\",\"title\":\"日落\",\"zcount\":5,\"isconcern\":0,\"censorStatus\":\"success\"}]");
        server.put("dt/star/concernUser", "{\"concernrela\":\"1\"}");
        StarSearchActivity search = XptHub.openFromHome(server, R.id.newssImg);
        search.findViewById(R.id.tv_search).performClick();
        HubSteps.tapRow(search.findViewById(R.id.rv_video), 1);
        // The player opens on the tapped row, so feed page 1 shows v2 rather than v1.
        VideosPlayActivity player = HubSteps.open(HubSteps.next(search));
        View page = XptHub.feedPage(player, 1);
        assertEquals("日落", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        JsonObject like = XptHub.like(server, page);
        assertEquals("v2", like.get("worksId").getAsString());
        assertEquals("1", like.get("state").getAsString());
        // The like count goes from the listed zcount 5 to 6 without a reload.
        assertEquals("6", ((TextView) page.findViewById(R.id.tv_zan)).getText().toString());

        // isconcern 0 makes this tap a follow: it sends the video's userId s3 as starid with state
        // 1.
        JsonObject follow = XptHub.follow(server, page.findViewById(R.id.iv_follow));
        assertEquals("s3", follow.get("starid").getAsString());
        assertEquals("1", follow.get("state").getAsString());
    }

    /** The same video listed twice: liking it on one page makes the other page's tap an unlike. */
    @Test
    public void likeOnOnePageCarriesToTheSameVideoOnAnother() {
        // Both rows hold the same videoId v2 with zcount 5, so whatever like state the player
        // keeps per video is shared by pages 0 and 1.
        server.put("dt/star/searchVodListByCon", "[{\"videoId\":\"v2\",\"userId\":\"s3\",\"zcount\":5,\"censorStatus\":\"success\"},"
                + "{\"videoId\":\"v2\",\"userId\":\"s3\",\"zcount\":5,\"censorStatus\":\"success\"}]");
        StarSearchActivity search = XptHub.openFromHome(server, R.id.newssImg);
        search.findViewById(R.id.tv_search).performClick();
        HubSteps.tapRow(search.findViewById(R.id.rv_video), 0);
        VideosPlayActivity player = HubSteps.open(HubSteps.next(search));
        assertEquals("1", XptHub.like(server, XptHub.feedPage(player, 0)).get("state").getAsString());

        XptHub.feedPage(player, 1).findViewById(R.id.iv_zan).performClick();
        // Waits for the second zWorks request, because the first one came from the like on page 0.
        Idle.until(() -> HubSteps.count(server, "dt/star/zWorks") == 2);
        JsonObject unlike = server.last("dt/star/zWorks").json();
        assertEquals("0", unlike.get("state").getAsString());
        // After the unlike, page 1 reads 5 again.
        assertEquals("5", ((TextView) XptHub.feedPage(player, 1).findViewById(R.id.tv_zan)).getText().toString());
    }

    @Test
    public void spacePlaysOnlyApprovedVideosAtTheSameVideo() {
        // The home feed needs one video whose avatar tap leads into the space of s2.
        server.put("dt/star/starVodListForKD", "[{\"videoId\":\"v0\",\"userId\":\"s2\",\"censorStatus\":\"success\"}]");
        // The space lists three videos, and v2 in the middle has censorStatus fail.
        server.put("dt/star/getVodListByUser", "{\"userid\":\"s2\",\"concernrela\":\"0\",\"priVideoList\":[],\"picList\":[],"
                + "\"videoList\":[{\"videoId\":\"v1\",\"censorStatus\":\"success\"},{\"videoId\":\"v2\",\"censorStatus\":\"fail\"},"
                + "{\"videoId\":\"v3\",\"censorStatus\":\"success\"}]}");
        XptActivity home = XptHub.open(server, ME);
        XptHub.feedPage(home, 0).findViewById(R.id.iv_user_icon).performClick();
        SpaceActivity space = HubSteps.open(HubSteps.next(home));
        // Waits until the list has been fetched and the space layout holds the video list, so the
        // tap lands on real rows.
        Idle.until(() -> server.last("getVodListByUser") != null && space.findViewById(R.id.rv_video) != null);

        // Row 1 is v2, which failed review, so the tap only shows a message and starts nothing.
        HubSteps.tapRow(space.findViewById(R.id.rv_video), 1);
        assertTrue(HubSteps.shown("该视频未通过审核，暂不能播放"));
        assertNull(shadowOf(space).getNextStartedActivity());

        // Lets pending main-thread work run before the second tap.
        Idle.until(() -> true);
        HubSteps.tapRow(space.findViewById(R.id.rv_video), 2);
        Intent play = HubSteps.next(space);
        List<TCVideoInfo> list = play.getParcelableArrayListExtra("videoList");
        // Only approved videos are passed on, so v1 and v3 remain. The tapped v3, row 2 in the
        // space, therefore becomes position 1 in the passed list.
        assertEquals(2, list.size());
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals("v3", list.get(1).videoId);
    }
}
