/*
 * Drives SpaceActivity and StarSearchActivity under Robolectric from the signed-in home screen,
 * and checks the requests they send to the shared StandInServer. Each test first registers with
 * put the JSON replies for the paths it will hit. It then taps views, waits with Idle.until for a
 * request or a view state, and reads the sent body back with last(...).json(). The space tabs are
 * used as 0 for 作品 videos, 1 for 录播 recordings and 2 for 相册 photos. The 取消/删除 bar stays hidden in
 * another member's space, and in one's own space until a row is long-pressed.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import static com.quanora.dragonservicecenter.xpt.XptHub.ME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.adapter.longshi.SpaceVideoAdapter2;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.xpt.XptHub;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** A member's space (SpaceActivity) as the member home opens it: visiting another's, managing one's own, searching. */
@RunWith(RobolectricTestRunner.class)
public class SpaceJobsTest {

    /**
     * Two videos owned by s2, both with censorStatus success; reused as the video list of each
     * space and as the search result.
     */
    private static final String VIDEOS = "[{\"videoId\":\"v1\",\"userId\":\"s2\",\"censorStatus\":\"success\"},"
            + "{\"videoId\":\"v2\",\"userId\":\"s2\",\"censorStatus\":\"success\"}]";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is shared across tests, so reset runs before signing in; otherwise replies
        // and recorded requests of an earlier test could satisfy this test's waits.
        server = StandInServer.shared();
        server.reset();
        XptHub.signInApprovedAnchor(server);
    }

    @Test
    public void visitorFollowsAndReports() {
        // Profile reply for s2: concernrela "0" leaves the follow button unfollowed, and fcount
        // "7" is the number that later appears in the fans label.
        server.put("dt/star/getVodListByUser", "{\"userid\":\"s2\",\"nickname\":\"阿花\",\"concernrela\":\"0\","
                + "\"gcount\":\"3\",\"fcount\":\"7\",\"videoList\":" + VIDEOS + ",\"priVideoList\":[],\"picList\":[]}");
        server.put("dt/star/concernUser", "{\"concernrela\":\"1\"}");
        server.put("dt/star/tipUser", "\"ok\"");
        server.put("dt/star/starVodListForKD", VIDEOS);
        XptActivity home = XptHub.open(server, ME);
        // Tapping the avatar on the first feed page is what starts SpaceActivity; HubSteps.next
        // reads the intent it started and HubSteps.open launches it.
        XptHub.feedPage(home, 0).findViewById(R.id.iv_user_icon).performClick();
        SpaceActivity space = HubSteps.open(HubSteps.next(home));
        // The fans label is built from fcount, so the reply's "7" shows as "龙粉 7" once the profile
        // has loaded.
        Idle.until(() -> "龙粉 7".equals(((TextView) space.findViewById(R.id.tv_fans)).getText().toString()));
        // The profile request must name the visited member s2, not the signed-in ME.
        assertEquals("s2", server.last("dt/star/getVodListByUser").json().get("userid").getAsString());
        assertFalse("no 取消/删除 bar in another's space", space.findViewById(R.id.tv_delete).isShown());

        // XptHub.follow taps the button and returns the concernUser body; starid is the visited
        // member and state "1" asks to follow.
        JsonObject follow = XptHub.follow(server, space.findViewById(R.id.iv_follow));
        assertEquals("s2", follow.get("starid").getAsString());
        assertEquals("1", follow.get("state").getAsString());
        // The second tap waits for the loading indicator from the first request to clear.
        Idle.until(() -> !HubSteps.loading());
        space.findViewById(R.id.iv_follow).performClick();
        // After the reply set concernrela to "1", a second tap sends state "0", so the button
        // toggles between follow and unfollow.
        Idle.until(() -> "0".equals(server.last("dt/star/concernUser").json().get("state").getAsString()));

        Idle.until(() -> true);
        // The report entry lives in the dialog opened by iv_tip_dialog, so the dialog is found
        // with ShadowDialog.getLatestDialog.
        space.findViewById(R.id.iv_tip_dialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Idle.until(() -> server.last("dt/star/tipUser") != null);
        JsonObject report = server.last("dt/star/tipUser").json();
        // useridjb carries the reporter, the signed-in ME, and useridbjb the reported member s2.
        assertEquals(ME, report.get("useridjb").getAsString());
        assertEquals("s2", report.get("useridbjb").getAsString());
    }

    @Test
    public void ownSpaceUploadsAPhotoAndDeletesChosenVideosAndPhotos() throws Exception {
        // Own space: userid u1 is the signed-in member. picList holds one photo with imageId "5",
        // which the photo deletion at the end sends back.
        server.put("dt/star/getVodListByUser", "{\"userid\":\"u1\",\"nickname\":\"小龙\",\"concernrela\":\"3\","
                + "\"videoList\":" + VIDEOS + ",\"priVideoList\":[],\"picList\":[{\"imageId\":\"5\",\"imageURL\":\"p5.jpg\"}]}");
        server.put("dt/star/getStarDueCount", "{\"dueCount\":1}");
        // Both limit flags are 1, and the signature and upload-complete paths get replies, so the
        // photo upload can run to its completion report.
        server.put("dt/star/starVodLimit", "{\"vodLimitFlag\":1,\"imageLimitFlag\":1,\"limitTime\":60000}");
        server.put("vod/tx/getSignature", "\"sig-1\"");
        server.put("vod/tx/uploadCompletEvent", "\"ok\"");
        server.put("vod/tx/deleteVideos", "\"ok\"");
        server.put("vod/tx/deleteImages", "\"ok\"");
        SpaceActivity space = XptHub.openFromHome(server, R.id.iv_mine);
        // getStarDueCount is awaited here so its count is 1 before the upload; the upload step
        // below waits for it to reach 2.
        Idle.until(() -> server.last("getStarDueCount") != null && space.findViewById(R.id.rv_photo) != null);

        // a photo: the add tile of 相册, the album, then the upload is reported as works type "2"
        ((TabLayout) space.findViewById(R.id.m_tab_layout)).getTabAt(2).select();
        // Camera and storage permissions are granted before the add tile is tapped, so the picker
        // popup is reached without a permission prompt.
        shadowOf(space.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Row 0 of the photo list is the add tile, not a photo.
        HubSteps.tapRow(space.findViewById(R.id.rv_photo), 0);
        Idle.until(() -> shadowOf(space.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(space.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.album).performClick();
        // A four-byte file in the cache directory stands for the picked image; its contents are
        // never checked.
        File photo = new File(space.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The album result is delivered to the intent the album tap started, with the file's Uri
        // as the picked data.
        shadowOf(space).receiveResult(HubSteps.next(space), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Idle.until(() -> server.last("vod/tx/uploadCompletEvent") != null);
        JsonObject works = server.last("vod/tx/uploadCompletEvent").json();
        assertEquals("2", works.get("worksType").getAsString());
        assertNotNull(works.get("worksId"));
        // A second getStarDueCount request follows the upload; the next step waits for it and for
        // loading to end so its reload doesn't overlap the deletions.
        Idle.until(() -> HubSteps.count(server, "dt/star/getStarDueCount") == 2 && !HubSteps.loading());

        // two videos of 作品 chosen and deleted together
        ((TabLayout) space.findViewById(R.id.m_tab_layout)).getTabAt(0).select();
        RecyclerView videos = space.findViewById(R.id.rv_video);
        Idle.until(() -> videos.findViewHolderForAdapterPosition(0) != null);
        assertFalse("the 取消/删除 bar waits for a long press", space.findViewById(R.id.tv_delete).isShown());
        videos.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // One long press on a video row shows both the cancel and delete controls.
        assertTrue(space.findViewById(R.id.tv_cancel).isShown() && space.findViewById(R.id.tv_delete).isShown());
        HubSteps.rowChild(videos, 0, R.id.iv_selector).performClick();
        HubSteps.rowChild(videos, 1, R.id.iv_selector).performClick();
        // The list load count is kept so the photo step can wait for exactly one reload after the
        // video deletion.
        int loads = HubSteps.count(server, "dt/star/getVodListByUser");
        HubSteps.tapWord(space.findViewById(R.id.container_edit), "删除");
        Idle.until(() -> server.last("vod/tx/deleteVideos") != null);
        // The chosen ids are joined with commas in row order: rows 0 and 1 give "v1,v2".
        assertEquals("v1,v2", server.last("vod/tx/deleteVideos").json().get("videoIds").getAsString());

        // a photo of 相册 chosen and deleted
        Idle.until(() -> HubSteps.count(server, "dt/star/getVodListByUser") == loads + 1 && !HubSteps.loading());
        ((TabLayout) space.findViewById(R.id.m_tab_layout)).getTabAt(2).select();
        RecyclerView photos = space.findViewById(R.id.rv_photo);
        // Photo row 1 is the first real photo, because row 0 is the add tile; View.NO_ID
        // long-presses the row view itself.
        HubSteps.rowChild(photos, 1, View.NO_ID).performLongClick();
        HubSteps.rowChild(photos, 1, R.id.iv_selector).performClick();
        HubSteps.tapWord(space.findViewById(R.id.container_edit), "删除");
        Idle.until(() -> server.last("vod/tx/deleteImages") != null);
        // imageAddrs carries the imageId "5" from the picList reply, not its imageURL.
        assertEquals("5", server.last("vod/tx/deleteImages").json().get("imageAddrs").getAsString());
    }

    @Test
    public void ownSpaceDeletesChosenRecordings() {
        // priVideoList holds the two recordings r1 and r2 shown on the 录播 tab.
        server.put("dt/star/getVodListByUser", "{\"userid\":\"u1\",\"nickname\":\"小龙\",\"concernrela\":\"3\","
                + "\"videoList\":" + VIDEOS + ",\"priVideoList\":[{\"videoId\":\"r1\",\"userId\":\"u1\",\"censorStatus\":\"success\"},"
                + "{\"videoId\":\"r2\",\"userId\":\"u1\",\"censorStatus\":\"success\"}],\"picList\":[]}");
        server.put("dt/star/getStarDueCount", "{\"dueCount\":1}");
        server.put("vod/tx/deleteVideos", "\"ok\"");
        SpaceActivity space = XptHub.openFromHome(server, R.id.iv_mine);
        Idle.until(() -> server.last("getStarDueCount") != null && space.findViewById(R.id.rv_photo) != null);

        // both recordings of 录播 chosen and deleted together
        ((TabLayout) space.findViewById(R.id.m_tab_layout)).getTabAt(1).select();
        // The recordings list is found by adapter type rather than by view id.
        RecyclerView recordings = recordings(space.getWindow().getDecorView());
        HubSteps.rowChild(recordings, 0, View.NO_ID).performLongClick();
        assertTrue(space.findViewById(R.id.tv_delete).isShown());
        HubSteps.rowChild(recordings, 0, R.id.iv_selector).performClick();
        HubSteps.rowChild(recordings, 1, R.id.iv_selector).performClick();
        HubSteps.tapWord(space.findViewById(R.id.container_edit), "删除");
        Idle.until(() -> server.last("vod/tx/deleteVideos") != null);
        // Recordings are deleted through the same deleteVideos path as works, with their ids
        // joined in row order as "r1,r2".
        assertEquals("r1,r2", server.last("vod/tx/deleteVideos").json().get("videoIds").getAsString());
    }

    /** The list of the 录播 page. */
    private static RecyclerView recordings(View root) {
        // Walks the view tree depth first and returns the first RecyclerView whose adapter is a
        // SpaceVideoAdapter2, or null when none is attached under root.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof SpaceVideoAdapter2) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recordings(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchVideosAndFollowAUser() {
        // The video search reply reuses VIDEOS, and the user search returns one unfollowed member
        // s3.
        server.put("dt/star/searchVodListByCon", VIDEOS);
        server.put("dt/star/searchStarListByCon", "[{\"userid\":\"s3\",\"nickname\":\"海哥\",\"concernrela\":\"0\"}]");
        server.put("dt/star/concernUser", "{\"concernrela\":\"1\"}");
        StarSearchActivity search = XptHub.openFromHome(server, R.id.newssImg);

        ((TextView) search.findViewById(R.id.et_search)).setText("海");
        search.findViewById(R.id.tv_search).performClick();
        Idle.until(() -> server.last("dt/star/searchVodListByCon") != null);
        JsonObject videos = server.last("dt/star/searchVodListByCon").json();
        // searchcontext carries the typed text and fbsource is sent as "1" with the video search.
        assertEquals("海", videos.get("searchcontext").getAsString());
        assertEquals("1", videos.get("fbsource").getAsString());

        ((TabLayout) search.findViewById(R.id.m_tab_layout)).getTabAt(1).select();
        Idle.until(() -> server.last("dt/star/searchStarListByCon") != null);
        assertEquals("海", server.last("dt/star/searchStarListByCon").json().get("searchcontext").getAsString());
        TextView follow = (TextView) HubSteps.rowChild(search.findViewById(R.id.rv_user), 0, R.id.m_btn);
        JsonObject sent = XptHub.follow(server, follow);
        assertEquals("s3", sent.get("starid").getAsString());
        assertEquals("1", sent.get("state").getAsString());
        // The button text turns to "已关注" once the concernUser reply reports concernrela "1".
        Idle.until(() -> "已关注".equals(follow.getText().toString()));
    }
}
