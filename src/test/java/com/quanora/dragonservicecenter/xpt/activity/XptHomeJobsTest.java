/*
 * Tests the member home under Robolectric, with an approved anchor signed in and viewing his own
 * home (ME). Each test stores the answers the home needs and opens it with XptHub.open. It then
 * clicks feed or header controls and checks the requests the server recorded, the intents the home
 * started and the dialogs shown. Dialog steps rely on showing(), which scans the dialogs
 * Robolectric has recorded as shown for one that holds a given view.
 */
package com.quanora.dragonservicecenter.xpt.activity;

import static com.quanora.dragonservicecenter.xpt.XptHub.ME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.cdy2.activity.ZZActivity;
import com.quanora.dragonservicecenter.cdy2.dk.MainActivity4Xpt;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.video.record.TCVideoRecordActivity_xpt;
import com.quanora.dragonservicecenter.video.upload.videopublish.TCVideoPublishActivity_xpt;
import com.quanora.dragonservicecenter.xpt.XptHub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The member home itself: the video feed, the introduction, the QR code, recording a video. */
@RunWith(RobolectricTestRunner.class)
public class XptHomeJobsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        XptHub.signInApprovedAnchor(server);
    }

    @Test
    public void feedLikesAndComments() {
        // zcount 3 with ispraise 0 makes the first tap a like, which raises the count to 4.
        server.put("dt/star/starVodListForKD", "[{\"videoId\":\"v1\",\"userId\":\"s2\",\"title\":\"海边\",\"zcount\":3,"
                + "\"ispraise\":0,\"isconcern\":0,\"censorStatus\":\"success\"}]");
        server.put("vod/comment/list", "[{\"count\":\"1\",\"content\":\"不错\"}]");
        server.put("vod/comment/save", "\"ok\"");
        XptActivity home = XptHub.open(server, ME);
        View page = XptHub.feedPage(home, 0);
        assertEquals("海边", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        JsonObject like = XptHub.like(server, page);
        assertEquals("v1", like.get("worksId").getAsString());
        assertEquals("1", like.get("state").getAsString());
        assertEquals("4", ((TextView) page.findViewById(R.id.tv_zan)).getText().toString());

        page.findViewById(R.id.tv_comment).performClick();
        // The comment dialog is recognised by its et_comment field; once it shows, the list
        // request must have been made for v1.
        Idle.until(() -> showing(R.id.et_comment) != null);
        assertEquals("v1", server.last("vod/comment/list").json().get("vid").getAsString());
        Dialog comments = showing(R.id.et_comment);
        ((EditText) comments.findViewById(R.id.et_comment)).setText("真好看");
        // Sending posts the typed text together with the video id v1.
        comments.findViewById(R.id.tv_send).performClick();
        Idle.until(() -> server.last("vod/comment/save") != null);
        assertEquals("真好看", server.last("vod/comment/save").json().get("content").getAsString());
        assertEquals("v1", server.last("vod/comment/save").json().get("vid").getAsString());
    }

    @Test
    public void introductionAndLicence() {
        // qymc 龙腾 becomes the header title 龙腾会员平台, while vodurl, content and yyzz feed the
        // introduction and licence screens.
        server.put("member/getMemIntroduce", "{\"orgid\":\"o1\",\"qymc\":\"龙腾\",\"vodurl\":\"/v/intro.mp4\","
                + "\"content\":\"本会员主营茶叶\",\"yyzz\":\"/img/licence.png\"}");
        XptActivity home = XptHub.open(server, ME);
        Idle.until(() -> "龙腾会员平台".equals(((TextView) home.findViewById(R.id.gysnameTxt)).getText().toString()));

        home.findViewById(R.id.jsTxt).performClick();
        // the device can play the intro video: Robolectric's MediaPlayer is told what a source holds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The intro screen gets a url ending in the stored vodurl, along with the introduction
        // text.
        MainActivity4Xpt intro = HubSteps.open(HubSteps.next(home));
        assertTrue(intro.getIntent().getStringExtra("url").endsWith("/v/intro.mp4"));
        assertEquals("本会员主营茶叶", ((TextView) intro.findViewById(R.id.txtJS)).getText().toString());

        home.findViewById(R.id.zzTxt).performClick();
        // The licence image path is passed unchanged as zhengzhao.
        Intent licence = HubSteps.next(home);
        assertEquals(ZZActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals("/img/licence.png", licence.getStringExtra("zhengzhao"));
        // Opening the licence screen with that intent checks that it starts from it.
        HubSteps.open(licence);
    }

    @Test
    public void myStarQrCode() {
        server.put("app/user/getStarQrcode", "\"http://app.example/star?u1\"");
        XptActivity home = XptHub.open(server, ME);
        // The QR code button is shown for the anchor on his own home.
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_star_code).getVisibility());

        home.findViewById(R.id.iv_star_code).performClick();
        // Waits until the QR code request is recorded and a dialog is up; the request carries the
        // anchor's userid.
        Idle.until(() -> server.last("getStarQrcode") != null && HubSteps.alert() != null);
        assertEquals(ME, server.last("getStarQrcode").json().get("userid").getAsString());
        assertTrue(HubSteps.shown("保存图片"));
    }

    @Test
    public void recordedVideoGoesToPublish() {
        // vodLimitFlag 1 allows recording, and limitTime 60000 is passed on to the recorder.
        server.put("dt/star/starVodLimit", "{\"vodLimitFlag\":1,\"limitTime\":60000}");
        XptActivity home = XptHub.open(server, ME);

        // Picks the first choice that the record button offers.
        HubSteps.chooseFirst(home, R.id.iv_record);
        Intent record = HubSteps.next(home);
        assertEquals(TCVideoRecordActivity_xpt.class.getName(), record.getComponent().getClassName());
        assertEquals(60000, record.getIntExtra("limitTime", 0));

        // The recorder's result path is forwarded to the publish page as key_video_editer_path.
        shadowOf(home).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("path", "/sdcard/clip.mp4"));
        Intent publish = HubSteps.next(home);
        assertEquals(TCVideoPublishActivity_xpt.class.getName(), publish.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", publish.getStringExtra("key_video_editer_path"));
    }

    @Test
    public void videoQuotaUsedUpOffersNoRecording() {
        // vodLimitFlag 0 with 10 of 10 videos used makes the home show a limit message instead of
        // the recording choice.
        server.put("dt/star/starVodLimit", "{\"vodLimitFlag\":0,\"userVodCount\":\"10\",\"starVodCount\":\"10\"}");
        XptActivity home = XptHub.open(server, ME);

        home.findViewById(R.id.iv_record).performClick();
        Idle.until(() -> HubSteps.shown("已达上传上限"));
        assertFalse(HubSteps.shown("拍摄视频"));
        // No activity is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The shown dialog that holds a view with this id. */
    private static Dialog showing(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs lists dialogs that have been shown at some point, so isShowing
            // filters out the ones already closed.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        // Null when no open dialog holds the view, which lets Idle.until keep waiting on it.
        return null;
    }
}
