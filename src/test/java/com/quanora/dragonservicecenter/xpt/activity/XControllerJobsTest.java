/*
 * Exercises the anchor console under Robolectric. Each test signs in an approved anchor, stores
 * answers for the endpoints a screen calls and opens the console with openConsole(), which starts
 * it from the member home and waits for the audit info request. Going live, the recording fee, the
 * live notice and the preview are driven by clicking buttons and feeding results back to started
 * activities. Replays, achievements, users and fans are reached through the bottom tabs and
 * located with page(), which finds the fragment of a given class. Checks read the request bodies
 * the server recorded, the intents started and the texts shown.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import static com.quanora.dragonservicecenter.xpt.XptHub.ME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.lvb.ui.LiveRoomActivity;
import com.quanora.dragonservicecenter.lvb.ui.VideotapePayActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.video.activity.VideosPlayActivity;
import com.quanora.dragonservicecenter.xpt.XptHub;
import com.quanora.dragonservicecenter.xpt.fragment.RePlayFragment;
import com.quanora.dragonservicecenter.xpt.fragment.XDataAchievementFragment2;
import com.quanora.dragonservicecenter.xpt.fragment.XDataFunsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

/**
 * The anchor console the member home's 开直播 opens (XControllerActivity): going live, live notice and
 * preview, replays, fans.
 */
@RunWith(RobolectricTestRunner.class)
public class XControllerJobsTest {

    /**
     * Reset in setUp; every test reads the requests recorded on it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        XptHub.signInApprovedAnchor(server);
        // The room name the tests wait for is the nickname plus 直播间: 小龙 becomes 小龙直播间, so this
        // answer must have been applied before any live button is used.
        server.put("dt/star/getStarInfo", "{\"nickname\":\"小龙\",\"starhead\":\"/h.png\",\"coverurl\":\"/c.png\",\"qymc\":\"龙腾\"}");
    }

    @After
    public void tearDown() {
        // The fee test sets PayTask's paid answer statically, so it is set back to unpaid here to
        // keep later tests on the unpaid path.
        PayTask.setTestAnswerPaid(false);
    }

    @Test
    public void paidAnchorGoesLiveInHisRoom() {
        // zbflag 1 lets the live button start the room directly, with no fee dialog.
        server.put("lvb/tx/selectLiveDays", "{\"zbflag\":\"1\",\"isStream\":\"0\"}");
        XControllerActivity console = openConsole();
        EditText roomName = console.findViewById(R.id.et_room_name);
        // Waiting for the room name makes sure getStarInfo has been applied before the button
        // reads the name.
        Idle.until(() -> "小龙直播间".equals(roomName.getText().toString()));

        Intent live = HubSteps.startedBy(console, R.id.btn_live);
        assertEquals(LiveRoomActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(ME, live.getStringExtra("starId"));
        assertEquals("小龙直播间", live.getStringExtra("room_name"));
        // createRoom true marks the anchor opening his own room.
        assertTrue(live.getBooleanExtra("createRoom", false));
    }

    @Test
    public void firstLiveAsksForTheRecordingFeeUntilPaid() {
        // zbflag 0 asks for the fee first. Each tN holds a day count and a price separated by a
        // comma, so row 0 is 30 days at 19.9.
        server.put("lvb/tx/selectLiveDays", "{\"zbflag\":\"0\",\"t1\":\"30,19.9\",\"t2\":\"90,49.9\",\"t3\":\"365,99\"}");
        server.put("dt/admin/buyServiceFee", "\"order-1\"");
        XControllerActivity console = openConsole();
        Idle.until(() -> "小龙直播间".equals(((EditText) console.findViewById(R.id.et_room_name)).getText().toString()));
        console.findViewById(R.id.btn_live).performClick();
        Idle.until(() -> HubSteps.shown("首次直播需缴纳录制费用"));
        HubSteps.confirmDialog();
        VideotapePayActivity pay = HubSteps.open(HubSteps.next(console));

        HubSteps.tapRow(pay.findViewById(R.id.rv_pay), 0);
        // The price 19.9 is shown with two decimals as 19.90.
        Idle.until(() -> HubSteps.shown("支付金额：¥19.90"));
        JsonObject order = HubSteps.payByAlipay("dt/admin/buyServiceFee");
        assertEquals("30", order.get("day").getAsString());
        assertEquals(19.9, order.get("amount").getAsDouble(), 0.001);
        assertEquals("5", order.get("orgtype").getAsString());
        // Unpaid is PayTask's answer at this point, so after settling, the pay screen must still
        // be open.
        XptHub.settle();
        assertFalse("unpaid: the screen stays", pay.isFinishing());

        // PayTask now answers paid and the same row is paid again, so the pay screen closes with
        // RESULT_OK for the console.
        PayTask.setTestAnswerPaid(true);
        HubSteps.tapRow(pay.findViewById(R.id.rv_pay), 0);
        HubSteps.payByAlipay();
        Idle.until(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void livePreviewWithVideoIsPublishedThenShared() throws Exception {
        // Answer for the request that the share button sends.
        server.put("lvb/tx/addProgramFc", "\"ok\"");
        XControllerActivity console = openConsole();
        Idle.until(() -> "小龙直播间".equals(((EditText) console.findViewById(R.id.et_room_name)).getText().toString()));
        console.findViewById(R.id.btn_live_preview).performClick();
        LivePreviewActivity preview = HubSteps.open(HubSteps.next(console));
        assertEquals("小龙", ((TextView) preview.findViewById(R.id.tv_name)).getText().toString());

        ((EditText) preview.findViewById(R.id.et_msg)).setText("周末直播带货");
        preview.findViewById(R.id.tv_time).performClick();
        // Picks a date in the shown picker; only a non-empty time text is checked.
        HubSteps.pickDate(1);
        assertTrue(((TextView) preview.findViewById(R.id.tv_time)).getText().length() > 0);

        // the preview video: picked from the album, cut, then uploaded by the publish screen
        preview.findViewById(R.id.iv_cover).performClick();
        Idle.until(() -> HubSteps.shown("从相册选择"));
        // Item 1 of the chooser is the album choice.
        shadowOf(HubSteps.alert()).clickOnItem(1);
        // Writes a 16-byte file in the cache so that the picked Uri and the cut path point at an
        // existing file.
        File clip = new File(preview.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[16]);
        }
        // The album result carries the Uri. The cutter started next answers with the path, which
        // the preview then passes to the publish screen.
        shadowOf(preview).receiveResult(HubSteps.next(preview), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        shadowOf(preview).receiveResult(HubSteps.next(preview), Activity.RESULT_OK, new Intent().putExtra("path", clip.getPath()));
        Intent publish = HubSteps.next(preview);
        assertEquals(clip.getPath(), publish.getStringExtra("key_video_editer_path"));
        // The publish screen's result hands back url and vid, which the share request must carry.
        shadowOf(preview).receiveResult(publish, Activity.RESULT_OK,
                new Intent().putExtra("url", "http://vod/p.mp4").putExtra("vid", "vid9"));

        preview.findViewById(R.id.tv_weixin).performClick();
        Idle.until(() -> server.last("lvb/tx/addProgramFc") != null);
        JsonObject sent = server.last("lvb/tx/addProgramFc").json();
        assertEquals("周末直播带货", sent.get("programdesc").getAsString());
        assertEquals("http://vod/p.mp4", sent.get("mediaurl").getAsString());
        assertEquals("vid9", sent.get("vid").getAsString());
        // The start time is sent URL-encoded, so the space between date and time appears as %20.
        assertTrue(sent.get("starttime").getAsString().contains("%20"));
    }

    @Test
    public void aNewCoverLeavesThePreviewAvatar() {
        // The new cover comes back as /c2.png, but the preview must still use the avatar /h.png
        // from getStarInfo.
        server.put("dt/star/editStarHead", "{\"imageurl\":\"/c2.png\"}");
        XControllerActivity console = openConsole();
        Idle.until(() -> "小龙直播间".equals(((EditText) console.findViewById(R.id.et_room_name)).getText().toString()));
        HubSteps.pickPhoto(console, R.id.iv_cover);
        // Waits for one photo upload, then for the editStarHead call and the end of loading,
        // before the preview intent is read.
        HubSteps.awaitUploads(server, 1);
        Idle.until(() -> server.last("editStarHead") != null && !HubSteps.loading());
        assertEquals("/h.png", HubSteps.startedBy(console, R.id.btn_live_preview).getStringExtra("header"));
    }

    @Test
    public void liveNoticeNeedsText() {
        server.put("lvb/tx/addProgramFc", "\"ok\"");
        XControllerActivity console = openConsole();
        console.findViewById(R.id.btn_live_notice).performClick();
        LiveNoticeActivity notice = HubSteps.open(HubSteps.next(console));

        // With an empty message, a prompt appears and no request is made.
        notice.findViewById(R.id.btn_send).performClick();
        assertTrue(HubSteps.shown("请输入预告信息"));
        assertNull(server.last("addProgramFc"));
        // Lets pending main-thread work run before the second send.
        Idle.until(() -> true);

        ((EditText) notice.findViewById(R.id.et_msg)).setText("今晚八点开播");
        notice.findViewById(R.id.btn_send).performClick();
        Idle.until(() -> server.last("lvb/tx/addProgramFc") != null);
        assertEquals("今晚八点开播", server.last("lvb/tx/addProgramFc").json().get("programdesc").getAsString());
        Idle.until(() -> HubSteps.shown("发送成功"));
        // Advances the main looper by three seconds; within that time the notice closes itself
        // after showing its success text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("closes after 发送成功", notice.isFinishing());
    }

    @Test
    public void replaysPlayAndDelete() {
        server.put("lvb/tx/getLvbVodList", "[{\"videoId\":\"r1\",\"title\":\"回放一\",\"censorStatus\":\"success\"},"
                + "{\"videoId\":\"r2\",\"title\":\"回放二\",\"censorStatus\":\"success\"}]");
        server.put("vod/tx/deleteVideos", "\"ok\"");
        XControllerActivity console = openConsole();
        HubSteps.bottomTab(console, "回放操作");
        Idle.until(() -> server.last("lvb/tx/getLvbVodList") != null);
        JsonObject list = server.last("lvb/tx/getLvbVodList").json();
        // The replay list is requested with type 2 for the signed-in anchor.
        assertEquals("2", list.get("type").getAsString());
        assertEquals(ME, list.get("starid").getAsString());
        RecyclerView replays = page(console, RePlayFragment.class).findViewById(R.id.rv_live);

        HubSteps.tapRow(replays, 1);
        Intent play = HubSteps.next(console);
        assertEquals(VideosPlayActivity.class.getName(), play.getComponent().getClassName());
        // Tapping row 1 opens the player at position 1 in replay mode.
        assertEquals(1, play.getIntExtra("position", -1));
        assertTrue(play.getBooleanExtra("isRePlay", false));

        // Deleting row 0 sends r1, the first listed videoId, once the confirm dialog is accepted.
        HubSteps.rowChild(replays, 0, R.id.iv_delete).performClick();
        HubSteps.confirmDialog();
        Idle.until(() -> server.last("vod/tx/deleteVideos") != null);
        assertEquals("r1", server.last("vod/tx/deleteVideos").json().get("videoIds").getAsString());
        // A second list request shows that the list is reloaded after deleting.
        Idle.until(() -> HubSteps.count(server, "lvb/tx/getLvbVodList") == 2);
    }

    @Test
    public void achievementsUsersAndAFanMadeVip() {
        server.put("lvb/starOp/getStarFans", "{\"fanscnt\":\"1\",\"fansList\":[{\"userid\":\"f1\",\"nickname\":\"阿花\","
                + "\"vipflag\":\"0\",\"concernrela\":\"0\",\"zbcomm\":3.5,\"sex\":\"女\",\"age\":\"20\"}]}");
        server.put("lvb/starOp/setVipUser", "\"ok\"");
        server.put("lvb/starOp/getStarComm", "{\"realname\":\"张三\",\"audittime\":\"1700000000000\",\"zbcomm\":12.5}");
        server.put("lvb/starOp/getTgUser", "[{\"userid\":\"t1\"}]");
        XControllerActivity console = openConsole();
        HubSteps.bottomTab(console, "业绩统计");
        View achievements = page(console, XDataAchievementFragment2.class);
        // zbcomm 12.5 from getStarComm is shown on the achievements page as is.
        Idle.until(() -> "12.5".equals(((TextView) achievements.findViewById(R.id.tv_zbcomm)).getText().toString()));
        HubSteps.bottomTab(console, "用户管理");
        Idle.until(() -> server.last("lvb/starOp/getTgUser") != null);
        // User and fan lists are both requested 20 per page.
        assertEquals(20, server.last("lvb/starOp/getTgUser").json().get("pageSize").getAsInt());

        HubSteps.bottomTab(console, "粉丝管理");
        Idle.until(() -> server.last("lvb/starOp/getStarFans") != null);
        assertEquals(20, server.last("lvb/starOp/getStarFans").json().get("pageSize").getAsInt());

        HubSteps.tapRow(page(console, XDataFunsFragment.class).findViewById(R.id.rv_tribe), 0);
        XDataFunsDetailsActivity fan = HubSteps.open(HubSteps.next(console));
        // The fan's zbcomm 3.5 is shown with two decimals, as 3.50.
        assertEquals("3.50", ((TextView) fan.findViewById(R.id.tv_zbcomm)).getText().toString());
        fan.findViewById(R.id.m_switch).performClick();
        Idle.until(() -> server.last("lvb/starOp/setVipUser") != null);
        JsonObject vip = server.last("lvb/starOp/setVipUser").json();
        assertEquals("f1", vip.get("userid").getAsString());
        // vipflag 0 makes the switch a grant: it sends opflag 1 for userid f1.
        assertEquals("1", vip.get("opflag").getAsString());
    }

    /** The member home's 开直播 (an approved anchor on his own home) opens the console. */
    private XControllerActivity openConsole() {
        XControllerActivity console = XptHub.openFromHome(server, R.id.tv_4);
        // Returning only after getStarAuditInfo has been requested keeps the tests from acting on
        // the console before its first request.
        Idle.until(() -> server.last("getStarAuditInfo") != null);
        return console;
    }

    /** The view of the console's page held by a fragment of this type. */
    private static View page(XControllerActivity console, Class<? extends Fragment> type) {
        // Takes the first fragment of the given class; requireView() throws if that fragment has
        // no view yet.
        for (Fragment fragment : console.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        // A missing page fails the test and names the fragment class that was sought.
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
