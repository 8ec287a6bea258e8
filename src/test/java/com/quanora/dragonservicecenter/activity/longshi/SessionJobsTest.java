/*
 * Covers session tasks reached from LMineActivity: logging out, checking for and downloading a new
 * version, and filling in the social profile that NetStarUtils requires. setUp resets the shared
 * StandInServer, stores sign-1 and U1 as the signed-in sign and user id, and queues a profile so
 * the hub can load. Each test queues answers by path, taps a row and waits on requests, dialogs or
 * started activities, then reads back what was sent and what the stored preferences now hold. The
 * social-profile test passes the trade pick back through receiveResult, the way the app returns
 * from one screen to another.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.longshi.NetStarUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log out, check for a new version and download it, and the first-time social profile. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        // Logout must send exactly this sign, and the test checks that both stored values are
        // emptied afterward.
        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "sign-1");
        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_ID, "U1");
        // Every test builds the hub, and the hub asks for the profile as soon as it is set up, so
        // an answer must be waiting.
        server.put("app/user/userinfo", "{\"username\":\"tom\",\"nickname\":\"Tommy\",\"isSetPwd\":\"1\"}");
    }

    /**
     * Idling after the click runs what it posted, such as a dialog, so the next line can see it.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logOutEndsTheSessionAndOpensThePlatformHome() {
        server.put("dt/admin/logout", "\"\"");
        LMineActivity mine = Robolectric.buildActivity(LMineActivity.class).setup().get();

        tap(mine, R.id.rl_logout);
        assertTrue(HubSteps.shown("是否退出登录"));
        HubSteps.tapText("确定");

        // Waits until the hub has started the next screen, which follows the logout answer.
        Idle.until(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals("sign-1", server.last("dt/admin/logout").json().get("onlineSign").getAsString());
        // Logging out clears the stored sign and user id to empty strings.
        assertEquals("", SP.getOnlingeSign());
        assertEquals("", SP.getUserId());
        assertEquals(LHomeActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offersANewerVersionAndDownloadsIt() throws Exception {
        // The server offers 1.0.1 for download.
        server.put("app/version", "{\"version\":\"1.0.1\",\"is_valid\":\"0\",\"is_update\":\"0\","
                + "\"download\":\"http://platform.example/app/dragon.apk\"}");
        // Install permission is granted, so the flow goes on to the download and its check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        LMineActivity mine = Robolectric.buildActivity(LMineActivity.class).setup().get();

        tap(mine, R.id.rl_update);
        Idle.until(() -> HubSteps.alert() != null);
        String form = java.net.URLDecoder.decode(server.last("app/version").body, "UTF-8");
        // The version check identifies the app with type=0 and appType=2.
        assertTrue(form, form.contains("type=0") && form.contains("appType=2"));
        AlertDialog update = HubSteps.alert();
        assertTrue(holds(update.getWindow().getDecorView(), "是否更新到最新版本？"));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The download path is recorded like any request, so its arrival and the failure message
        // show that the file was fetched before the install was refused.
        Idle.until(() -> server.last("/app/dragon.apk") != null && HubSteps.shown("安装失败"));
        // what came down is not this app signed as this app: the installer is not opened
        assertEquals(null, shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void anOlderVersionOnTheServerOffersNoUpdate() {
        // this app is 1.0: 0.9.9 is older, part by part
        server.put("app/version", "{\"version\":\"0.9.9\",\"is_valid\":\"0\",\"is_update\":\"0\","
                + "\"download\":\"http://platform.example/app/dragon.apk\"}");
        LMineActivity mine = Robolectric.buildActivity(LMineActivity.class).setup().get();

        tap(mine, R.id.rl_update);
        // Waiting for the request and for loading to end gives the app time to show an alert, so a
        // null alert means none was offered.
        Idle.until(() -> server.last("app/version") != null && !HubSteps.loading());
        assertEquals(null, HubSteps.alert());
    }

    @Test
    public void aNewerVersionWithoutADownloadDoesNotCrashWhenUpdating() {
        // The newer version comes with an empty download link.
        server.put("app/version", "{\"version\":\"1.0.1\",\"is_valid\":\"0\",\"is_update\":\"0\",\"download\":\"\"}");
        LMineActivity mine = Robolectric.buildActivity(LMineActivity.class).setup().get();

        tap(mine, R.id.rl_update);
        Idle.until(() -> HubSteps.alert() != null);
        HubSteps.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming with no link must leave the hub open and start nothing.
        assertFalse(mine.isFinishing());
        assertEquals(null, shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void aSignedInUserWithoutASocialProfileFillsItIn() {
        server.put("dt/star/selectWorkCateid", "[{\"key\":\"T1\",\"value\":\"餐饮\"}]");
        server.put("dt/star/regStar", "\"\"");
        // 0 marks the user as having no social profile, so shouldLogin returns true and starts the
        // form.
        SP.setHasVideoUserInfo("0");
        Activity social = Robolectric.buildActivity(Activity.class).setup().get(); // any social screen asks NetStarUtils first
        assertTrue(NetStarUtils.shouldLogin(social));
        // The form is built from the intent shouldLogin started, with whatever extras it added.
        Intent form = shadowOf(social).getNextStartedActivity();
        SetStarUserInfoActivity info = Robolectric.buildActivity(SetStarUserInfoActivity.class, form).setup().get();

        ((TextView) info.findViewById(R.id.et_nickname)).setText("Tommy");
        tap(info, R.id.tv_pick_address);
        // Each index is clicked in the alert that the previous pick opened: province, then city,
        // then district.
        for (int item : new int[]{2, 1, 2}) { // 广东省 深圳市 南山区
            shadowOf(HubSteps.alert()).clickOnItem(item);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(info, R.id.tv_pick_trade);
        Intent pick = shadowOf(info).getNextStartedActivity();
        // The trade screen asks selectWorkCateid when it opens, and the single answer T1 is what
        // tv_ok returns.
        TradeActivity trades = Robolectric.buildActivity(TradeActivity.class, pick).setup().get();
        Idle.until(() -> server.last("selectWorkCateid") != null && !HubSteps.loading());
        tap(trades, R.id.tv_ok);
        // The trade screen's own result code and intent are handed back to the form's request.
        shadowOf(info).receiveResult(pick, shadowOf(trades).getResultCode(), shadowOf(trades).getResultIntent());
        tap(info, R.id.btn_next);

        Idle.until(info::isFinishing);
        JsonObject sent = server.last("dt/star/regStar").json();
        assertEquals("Tommy", sent.get("nickname").getAsString());
        // The area sent is the code of the district picked last.
        assertEquals("440305", sent.get("area").getAsString());
        assertEquals("T1", sent.get("trade").getAsString());
        // Age goes out as 0 when it was not filled in.
        assertEquals("0", sent.get("age").getAsString());
        assertTrue(SP.getHasVideoUserInfo());
        // After registering, the social-profile flag is set, so shouldLogin no longer asks.
        assertFalse(NetStarUtils.shouldLogin(social));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one; partial matches do
     * not count.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
