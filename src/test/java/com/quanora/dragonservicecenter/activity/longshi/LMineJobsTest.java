/*
 * Exercises LMineActivity and every screen it opens for a user signed in as u1, against the shared
 * StandInServer that is reset before each test. Each test queues answers by path, taps through the
 * UI and then reads back the request the app sent, decoding form bodies or parsing JSON. Screens
 * are opened from the intents the previous screen started, and results are handed back with
 * receiveResult. Because requests answer on the main looper, every check on the screen waits
 * through Idle.until rather than reading at once. The teardown resets the Alipay and location test
 * answers and clears the app's screen stack so nothing carries over to the next test.
 */
package com.quanora.dragonservicecenter.activity.longshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.SetPwdActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.xpt.activity.MsgDetailsActivity;
import com.quanora.dragonservicecenter.xpt.activity.MsgListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.time.Duration;

/** The account hub (LMineActivity) of a logged-in user, each screen it opens, and the phone change from the profile. */
@RunWith(RobolectricTestRunner.class)
public class LMineJobsTest {

    /**
     * Profile answer whose %s is isSetPwd. acount 3 is what the profile must show as 3.00, and
     * phone is what the phone-change test swaps for a new number.
     */
    private static final String USER = "{\"username\":\"tom\",\"nickname\":\"Tommy\",\"isSetPwd\":\"%s\","
            + "\"phone\":\"13800000000\",\"acount\":3,\"points\":7,\"orgid\":\"ORG1\"}";
    /**
     * Taken fresh from shared() and reset in setUp, so answers and recorded requests from one test
     * never reach another.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        HubSteps.signIn("u1"); // requests run on io threads and answer on the main looper, as in the app
        // The user name is stored next to the sign-in because the profile, password and phone
        // screens send it as username=tom.
        SharedPreferencesUtil.getInstance().setPrefString(SP.USER_NAME, "tom");
    }

    @After
    public void tearDown() {
        // PayTask and LocationClient keep their test answers statically, so they are put back here
        // or a later test would inherit paid or a fixed location.
        PayTask.setTestAnswerPaid(false);
        LocationClient.setTestLocation(null);
        AppManager.getAppManager().popOthersExceptThis(null); // leave no screen of these tests on the app's stack
    }

    /**
     * Queues the profile with the given isSetPwd, then builds the hub and waits until it shows the
     * name; the answer has to be queued before setup(), which is when the hub asks for it.
     */
    private LMineActivity hub(String isSetPwd) {
        server.put("app/user/userinfo", String.format(USER, isSetPwd));
        return loaded(Robolectric.buildActivity(LMineActivity.class).setup().get());
    }

    /** The hub once it shows the profile it asked for. */
    private static LMineActivity loaded(LMineActivity hub) {
        // A non-empty name view is the sign that the userinfo answer has arrived and been bound.
        Idle.until(() -> text(hub.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        return hub;
    }

    /** The request the app sent to this path, once it arrived. */
    private StandInServer.Request sent(String path) {
        // Polls until the path has a recorded request, so the caller never sees null as long as
        // the request goes out at all.
        Idle.until(() -> server.last(path) != null);
        return server.last(path);
    }

    /** Taps a view of a screen and opens the screen it starts, with the intent it built. */
    private static <T extends Activity> T tap(Activity from, int id) {
        // Idling first runs any bindings or enabling posted earlier, so the click finds the view
        // in its final state.
        shadowOf(Looper.getMainLooper()).idle();
        from.findViewById(id).performClick();
        // next() takes the intent the screen started and open() builds that activity from it, so
        // the returned screen sees the same extras the app sent.
        return HubSteps.open(HubSteps.next(from));
    }

    /**
     * Form bodies arrive URL-encoded; decoding lets the asserts match plain text such as
     * userName=jerry or Chinese values.
     */
    private static String form(StandInServer.Request request) throws Exception {
        return URLDecoder.decode(request.body, "UTF-8");
    }

    /** The first view of this type in the tree, depth first. */
    private static <T extends View> T first(View root, Class<T> type) {
        // The check happens before descending, so a root that is itself of the type is returned.
        // The return is null when no view in the tree matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a list holds the row, lays it out and returns the row's item view. */
    private static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // Waits on the adapter's own data rather than on child views, because rows only exist once
        // the list has been laid out.
        Idle.until(() -> recycler.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size() > position);
        // Without a measure and a layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null. The 480 by 2000 box is tall enough
        // for the few rows used here.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens an area level and picks its first row once the list of that level (first name given) is in. */
    private static void pickArea(Activity screen, int checkBoxId, String first) {
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) screen.findViewById(checkBoxId)).setChecked(true);
        // Ticking the level's checkbox opens a popup, and its list is read from the latest popup
        // window, so each call picks from the level just opened.
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.area);
        // Waiting until row 0 shows the expected name makes sure the list holds the new level's
        // answer and not the previous level's.
        Idle.until(() -> first.equals(text(row(list, 0), R.id.area)));
        row(list, 0).performClick();
    }

    private long loads(String path) {
        // Counts every recorded request whose path ends with the argument, so a path with or
        // without a leading part still matches. This count is how reloads are detected.
        return server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    /**
     * Reads from any root, so it works on a whole window or on one row or item.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAccountOfTheSignedInUser() throws Exception {
        server.put("app/user/userinfo", String.format(USER, "1"));
        // The hub is reached the way the app reaches it, from SpaceActivity's mine tab, not by
        // building it directly.
        SpaceActivity space = Robolectric.buildActivity(SpaceActivity.class,
                new Intent().putExtra("userId", "u1")).setup().get();
        LMineActivity hub = loaded(tap(space, R.id.tv_mine));

        String query = form(sent("app/user/userinfo"));
        // The query must carry the signed-in user id and the sign that signIn("u1") set up.
        assertTrue(query, query.contains("userId=u1") && query.contains("onlineSign=sign-u1"));
        assertEquals("用户名：tom", text(hub.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("昵称：Tommy", text(hub.getWindow().getDecorView(), R.id.tv_phone));
        // With isSetPwd 1 the set-password row is hidden and both the change and the forgot rows
        // are shown; the next test checks the opposite for 0.
        assertEquals(View.GONE, hub.findViewById(R.id.rl_set_pwd).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rl_change_pwd).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rl_forget_pwd).getVisibility());
    }

    @Test
    public void userWithoutPasswordSetsOneAndTheHubReloads() {
        LMineActivity hub = hub("0");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.rl_set_pwd).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_change_pwd).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_forget_pwd).getVisibility());

        hub.findViewById(R.id.rl_set_pwd).performClick();
        Intent set = HubSteps.next(hub);
        assertEquals(SetPwdActivity.class.getName(), set.getComponent().getClassName());
        // Queued before the result is delivered, because the result makes the hub ask for the
        // profile again and that answer must now say 1.
        server.put("app/user/userinfo", String.format(USER, "1"));
        shadowOf(hub).receiveResult(set, Activity.RESULT_OK, null);

        // The change row turning visible is the sign that the reloaded profile has been bound.
        Idle.until(() -> hub.findViewById(R.id.rl_change_pwd).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hub.findViewById(R.id.rl_set_pwd).getVisibility());
    }

    @Test
    public void renamesMeInTheProfile() throws Exception {
        server.put("app/user/updateUserName", "\"ok\"");
        Activity profile = tap(hub("1"), R.id.rl_user_info);
        View name = profile.findViewById(R.id.name);
        assertEquals("tom", text(name, R.id.right_text));
        // acount 3 from the profile is shown with two decimals.
        assertEquals("3.00", text(profile.findViewById(R.id.account), R.id.right_text));

        name.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename dialog's only text field is found by type, since it has no id to look it up
        // by.
        first(dialog.getWindow().getDecorView(), EditText.class).setText("jerry");
        HubSteps.confirmDialog();

        String update = form(sent("app/user/updateUserName"));
        assertTrue(update, update.contains("userName=jerry") && update.contains("onlineSign=sign-u1"));
        // The new name shows in the row only once the update answer has arrived.
        Idle.until(() -> "jerry".equals(text(name, R.id.right_text)));
    }

    @Test
    public void uploadsAPickedAndCroppedAvatar() throws Exception {
        server.put("app/user/editYhtx", "\"/upload/me.png\"");
        Activity profile = tap(hub("1"), R.id.rl_user_info);
        HubSteps.pickPhoto(profile, R.id.logo);
        Intent crop = HubSteps.next(profile);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes four bytes where the crop was told to put its output, so the app has a real file
        // to upload when the result comes back.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            out.write(new byte[]{5, 6, 7, 8});
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());

        assertTrue(sent("app/user/editYhtx").body.startsWith("(multipart")); // the stand-in keeps no parts
    }

    @Test
    public void uploadsATakenPhotoWhenItsCropIsCancelled() throws Exception {
        server.put("app/user/editYhtx", "\"/upload/me.png\"");
        Activity profile = tap(hub("1"), R.id.rl_user_info);
        HubSteps.takePhoto(profile, R.id.logo);
        Intent crop = HubSteps.next(profile);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // A cancelled crop still ends in an upload, so the uncropped photo is sent.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_CANCELED, null);

        assertTrue(sent("app/user/editYhtx").body.startsWith("(multipart"));
    }

    @Test
    public void changesMyPhoneBySmsFromTheProfile() throws Exception {
        // Both steps of checking the current phone are queued up front: the code request and the
        // code check.
        server.put("app/user/captchaByUser", "\"sent\"");
        server.put("app/user/authCapByUser", "\"ok\"");
        Activity profile = tap(hub("1"), R.id.rl_user_info);
        // The change screen is opened from the intent the profile started, so the result can go
        // back to the profile at the end.
        profile.findViewById(R.id.phone).performClick();
        Intent change = HubSteps.next(profile);
        Activity screen = HubSteps.open(change);
        screen.findViewById(R.id.btn_get_code).performClick();
        // The first code goes to the current account, picked by username rather than by phone
        // number.
        assertTrue(form(sent("app/user/captchaByUser")).contains("username=tom"));
        ((EditText) screen.findViewById(R.id.edt_code)).setText("1234");
        // Idling after setText lets the screen react to the typed code before the next button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_next).performClick();
        assertTrue(form(sent("app/user/authCapByUser")).contains("captcha=1234"));

        // The new-phone field exists only after the current phone has been checked.
        Idle.until(() -> screen.findViewById(R.id.edt_new_phone) != null);
        ((EditText) screen.findViewById(R.id.edt_new_phone)).setText("13911112222");
        screen.findViewById(R.id.btn_get_code).performClick();
        // The second code is asked for the new number at a different path, app/user/captcha.
        assertTrue(form(sent("app/user/captcha")).contains("phone=13911112222"));
        ((EditText) screen.findViewById(R.id.edt_code)).setText("5678");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_confirm).performClick();
        String update = form(sent("app/user/updatePhone"));
        assertTrue(update, update.contains("phone=13911112222") && update.contains("captchaStr=5678"));
        // Finishing is what ends the change; its result code is handed back to the profile below.
        Idle.until(screen::isFinishing);

        // The reloaded profile carries the new number, so the profile's phone row can show it.
        server.put("app/user/userinfo", String.format(USER, "1").replace("13800000000", "13911112222"));
        shadowOf(profile).receiveResult(change, shadowOf(screen).getResultCode(), null);
        Idle.until(() -> "13911112222".equals(text(profile.findViewById(R.id.phone), R.id.right_text)));
    }

    @Test
    public void changesThePasswordByTheOldOne() throws Exception {
        // An empty answer means the user has no security question, so the plain update path is
        // used.
        server.put("app/user/mbByUser", "{}");
        server.put("app/user/updatePassword", "\"ok\"");
        Activity screen = tap(hub("1"), R.id.rl_change_pwd);
        assertTrue(form(sent("app/user/mbByUser")).contains("username=tom"));
        ((EditText) screen.findViewById(R.id.old_pass)).setText("old123");
        ((EditText) screen.findViewById(R.id.new_pass)).setText("new123");
        ((EditText) screen.findViewById(R.id.again)).setText("new123");
        screen.findViewById(R.id.next).performClick();

        String update = form(sent("app/user/updatePassword"));
        // Both passwords are sent as MD5 hashes, never as typed.
        assertTrue(update, update.contains("password=" + SignUtil.makeMD5("new123"))
                && update.contains("passwordPre=" + SignUtil.makeMD5("old123")));
        Idle.until(screen::isFinishing);
    }

    @Test
    public void withASecurityQuestionItsAnswerIsRequiredAndSent() throws Exception {
        // One question, Q1, means one answer field is shown and the update goes to uppassByMb
        // instead of updatePassword.
        server.put("app/user/mbByUser", "{\"mbid1\":\"Q1\",\"mbwt1\":\"宠物?\"}");
        server.put("app/user/uppassByMb", "\"ok\"");
        Activity screen = tap(hub("1"), R.id.rl_change_pwd);
        Idle.until(() -> "宠物?".equals(text(screen.getWindow().getDecorView(), R.id.question)));
        // The second answer field stays hidden when only mbid1 and mbwt1 come back.
        assertEquals(View.GONE, screen.findViewById(R.id.qusetion_edit_two).getVisibility());
        ((EditText) screen.findViewById(R.id.old_pass)).setText("old123");
        ((EditText) screen.findViewById(R.id.new_pass)).setText("new123");
        ((EditText) screen.findViewById(R.id.again)).setText("new123");
        screen.findViewById(R.id.next).performClick();
        // Without an answer the screen shows a prompt and sends nothing, as the null check next
        // confirms.
        assertTrue(HubSteps.shown("请输入密保答案"));
        assertNull(server.last("app/user/uppassByMb"));

        ((EditText) screen.findViewById(R.id.qusetion_edit)).setText("旺财");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.next).performClick();

        JsonObject update = sent("app/user/uppassByMb").json();
        assertEquals("tom", update.get("username").getAsString());
        assertEquals(SignUtil.makeMD5("new123"), update.get("password").getAsString());
        assertEquals("Q1", update.get("mbid1").getAsString());
        assertEquals("旺财", update.get("mbda1").getAsString());
        // The second answer is still sent, but empty, since there is no second question.
        assertEquals("", update.get("mbda2").getAsString());
        Idle.until(() -> HubSteps.shown("密码更新成功"));
    }

    @Test
    public void setsAFirstSecurityQuestion() throws Exception {
        server.put("app/user/getAllMb", "[{\"mbid\":\"Q1\",\"mbwt\":\"宠物?\"},{\"mbid\":\"Q2\",\"mbwt\":\"城市?\"}]");
        server.put("app/user/mbByUser", "{}");
        server.put("app/user/setMb", "\"ok\"");
        Activity screen = tap(hub("1"), R.id.rl_pwd_questions);
        // Waiting for this request means the full question list has been bound to the screen.
        sent("app/user/mbByUser"); // asked once the full list is in
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.add_question).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the second entry of getAllMb, Q2, and selecting it is why mbid1 is Q2 below.
        first(dialog.getWindow().getDecorView(), Spinner.class).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        first(dialog.getWindow().getDecorView(), EditText.class).setText("北京");
        HubSteps.confirmDialog();

        JsonObject set = sent("app/user/setMb").json();
        assertEquals("Q2", set.get("mbid1").getAsString());
        assertEquals("北京", set.get("mbda1").getAsString());
        // Only one question was set, so no second id is sent.
        assertFalse(set.has("mbid2"));
    }

    @Test
    public void addsADeliveryAddress() throws Exception {
        // The stored address holds an & before the house number, which is dropped when the list
        // shows it.
        server.put("appDdCtl/getAddrs", "[{\"psdzid\":\"A1\",\"lxr\":\"Ann\",\"jtdz\":\"北京市东城区某路&5\",\"fi_mrdz\":1}]");
        server.put("appOrgCtl/getSfList", "[{\"code\":\"44\",\"name\":\"广东省\"}]");
        // The fixed location gives the map search a starting point, and its two coordinates come
        // back in coor.
        LocationClient.setTestLocation(new BDLocation(BDLocation.TypeNetWorkLocation, 22.5, 113.9,
                "广东省", "深圳市", "南山区", "340"));
        server.put("appDdCtl/addAddr", "\"ok\"");
        Activity screen = tap(hub("1"), R.id.rl_address);
        assertEquals("北京市东城区某路5", text(row(screen.findViewById(R.id.address_list), 0), R.id.address));

        screen.findViewById(R.id.add_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickArea(screen, R.id.province_checkBox, "广东省");
        // Each level is answered by getSubXzList, so the answer is replaced before each pick;
        // otherwise the district list would repeat the cities.
        server.put("appOrgCtl/getSubXzList", "[{\"code\":\"4403\",\"name\":\"深圳市\"}]");
        pickArea(screen, R.id.city_checkBox, "深圳市");
        server.put("appOrgCtl/getSubXzList", "[{\"code\":\"440305\",\"name\":\"南山区\"}]");
        pickArea(screen, R.id.regin_checkBox, "南山区");
        ((EditText) screen.findViewById(R.id.address)).setText("科技路1号");
        // Row 1 of the search results is picked, and its place supplies the coor checked below.
        row(screen.findViewById(R.id.recycle_view), 1).performClick(); // the place the map search found
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.address_hao)).setText("8");
        ((EditText) screen.findViewById(R.id.name)).setText("Bob");
        ((EditText) screen.findViewById(R.id.phone)).setText("13900000000");
        screen.findViewById(R.id.edit).performClick();

        JsonObject added = sent("appDdCtl/addAddr").json();
        // jtdz joins province, city, district and the street, then & and the house number.
        assertEquals("广东省深圳市南山区科技路1号&8", added.get("jtdz").getAsString());
        // coor lists 113.9 before 22.5, the reverse of the order given to BDLocation.
        assertEquals("113.9,22.5", added.get("coor").getAsString());
        assertEquals("Bob", added.get("lxr").getAsString());
        assertEquals("sign-u1", added.get("onlineSign").getAsString());
    }

    @Test
    public void theListSetsTheDefaultAndDeletesThenReloads() throws Exception {
        // A1 starts as the default (fi_mrdz 1) and A2 does not.
        server.put("appDdCtl/getAddrs", "[{\"psdzid\":\"A1\",\"lxr\":\"Ann\",\"jtdz\":\"甲\",\"fi_mrdz\":1},"
                + "{\"psdzid\":\"A2\",\"lxr\":\"Bob\",\"jtdz\":\"乙\",\"fi_mrdz\":0}]");
        server.put("appDdCtl/dftAddr", "\"ok\"");
        server.put("appDdCtl/delAddr", "\"ok\"");
        Activity screen = tap(hub("1"), R.id.rl_address);
        View list = screen.findViewById(R.id.address_list);

        // Ticking A2's box makes it the default and then reloads the list, which is the second
        // getAddrs.
        row(list, 1).findViewById(R.id.check_box).performClick();
        assertTrue(form(sent("appDdCtl/dftAddr")).contains("psdzid=A2"));
        // Counts getAddrs loads: 1 is the screen opening, 2 is the reload after setting the
        // default.
        Idle.until(() -> loads("appDdCtl/getAddrs") == 2);
        // Row 0 is re-read after the reload, because the earlier row views may have been rebound.
        CheckBox theDefault = row(list, 0).findViewById(R.id.check_box);
        theDefault.performClick();
        assertTrue(theDefault.isChecked()); // the default address cannot be unticked
        // The server answers the same list again, so row 1 is still A2 when it is removed.
        row(list, 1).findViewById(R.id.remove_text).performClick();
        assertTrue(form(sent("appDdCtl/delAddr")).contains("psdzid=A2"));
        // The third load is the reload after deleting.
        Idle.until(() -> loads("appDdCtl/getAddrs") == 3);
    }

    @Test
    public void clearsTheCache() throws Exception {
        LMineActivity hub = hub("1");
        // The file is created before the tap, so its absence afterward shows the cache directory
        // was cleared.
        File junk = new File(hub.getCacheDir(), "junk.tmp");
        assertTrue(junk.createNewFile());
        hub.findViewById(R.id.rl_clear).performClick();
        assertTrue(HubSteps.shown("是否清理缓存"));
        HubSteps.tapText("确定");

        // The file is gone once confirm is tapped, before the success message appears.
        assertFalse(junk.exists());
        // The success message comes after a delay, so the clock is moved past 2300 ms before
        // looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
        assertTrue(HubSteps.shown("清理成功"));
    }

    @Test
    public void readsAboutUs() {
        Activity about = tap(hub("1"), R.id.rl_about_us);
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.tv_title));
        WebView page = about.findViewById(R.id.wv_about);
        // Only the end of the URL is checked, so the test does not depend on the server host.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/webStore/html/content_text.html"));
    }

    @Test
    public void sendsAMessageToThePlatform() {
        server.put("message/save", "\"ok\"");
        Activity contact = tap(hub("1"), R.id.rl_contact_lpt);
        contact.findViewById(R.id.tv_send).performClick();
        // An empty message shows a prompt and sends nothing.
        assertTrue(HubSteps.shown("请输入消息"));
        assertNull(server.last("message/save"));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) contact.findViewById(R.id.et_msg)).setText("你好");
        contact.findViewById(R.id.tv_send).performClick();

        JsonObject message = sent("message/save").json();
        assertEquals("你好", message.get("nr").getAsString());
        // Messages from this screen go to the fixed receiver id 000000, with the signed-in user as
        // sender.
        assertEquals("000000", message.get("js_userid").getAsString());
        assertEquals("u1", message.get("userid").getAsString());
        Idle.until(contact::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensAConversationAndReplies() {
        server.put("message/getUserList", "[{\"userid\":\"u2\",\"nickname\":\"Amy\",\"postname\":\"p\"}]");
        // One message of type 2, which the chat shows as a row with text hi.
        server.put("message/list", "[{\"type\":\"2\",\"nr\":\"hi\",\"create_time\":1700000000000}]");
        server.put("message/save", "\"ok\"");
        Activity list = tap(hub("1"), R.id.rl_msg);
        View amy = row(list.findViewById(R.id.rv_msg), 0);
        assertEquals("Amy", text(amy, R.id.tv_name));
        amy.performClick();
        MsgDetailsActivity chat = HubSteps.open(HubSteps.next(list));
        // The chat loads the conversation of the user tapped in the list, u2.
        assertEquals("u2", sent("message/list").json().get("js_userid").getAsString());
        assertEquals("Amy", text(chat.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("hi", text(row(chat.findViewById(R.id.rv_msg), 0), R.id.tv_nr));

        // The reply starts from a word on the chat screen, not from a view id.
        HubSteps.tapWord(chat, "私信");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), EditText.class).setText("在吗");
        HubSteps.confirmDialog();

        JsonObject message = sent("message/save").json();
        assertEquals("在吗", message.get("nr").getAsString());
        // The reply goes to the same user whose conversation is open.
        assertEquals("u2", message.get("js_userid").getAsString());
        Idle.until(() -> HubSteps.shown("发送成功"));
    }

    @Test
    public void aRefreshWithNoConversationsClearsTheList() {
        server.put("message/getUserList", "[{\"userid\":\"u2\",\"nickname\":\"Amy\",\"postname\":\"p\"}]");
        MsgListActivity list = tap(hub("1"), R.id.rl_msg);
        RecyclerView rows = list.findViewById(R.id.rv_msg);
        assertEquals("Amy", text(row(rows, 0), R.id.tv_name));

        server.put("message/getUserList", "[]");
        // onRefresh is called directly, the same as a swipe, after the answer has been changed to
        // an empty list.
        list.onRefresh();
        SwipeRefreshLayout refresh = list.findViewById(R.id.m_refresh);
        // Waiting for both the second load and the spinner to stop means the empty answer has been
        // applied.
        Idle.until(() -> loads("message/getUserList") == 2 && !refresh.isRefreshing());

        // An empty answer must clear the rows, not leave the previous Amy row in place.
        assertTrue(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
    }

    @Test
    public void paysTheServiceFeeOnlyWhenAlipaySaysPaid() {
        // arg1 is 1E+2 as text, shown raw on the screen, but it is parsed as a number for the
        // dialog and the order, giving 100.
        server.put("dt/loong/getServiceFee", "{\"arg1\":\"1E+2\",\"arg2\":\"200\",\"arg5\":\"0\",\"arg6\":\"ORG9\"}");
        server.put("dt/admin/buyServiceFee", "\"order-string\"");
        Activity pay = tap(hub("1"), R.id.rl_jf);
        Idle.until(() -> "¥1E+2".equals(text(pay.getWindow().getDecorView(), R.id.tv_arg1)));
        pay.findViewById(R.id.tv_submit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(HubSteps.shown("支付金额：¥100"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // WeChat Pay, chosen at first
        // WeChat is not installed, so only a message is shown and no order is requested.
        assertTrue(HubSteps.shown("当前设备没有安装微信客户端"));
        assertNull(server.last("dt/admin/buyServiceFee"));
        // Choosing the second entry of the group leads to the buyServiceFee order checked below.
        first(dialog.getWindow().getDecorView(), RadioGroup.class).getChildAt(1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        JsonObject order = sent("dt/admin/buyServiceFee").json();
        assertEquals("ORG9", order.get("orgid").getAsString());
        // The 1E+2 text is sent as 100.0, the parsed amount.
        assertEquals(100.0, order.get("amount").getAsDouble(), 0);
        assertEquals("1", order.get("buytype").getAsString());
        assertEquals(0, order.get("payType").getAsInt());
        // Idle.until returns once its condition holds, so this spends a real second letting the
        // unpaid answer be handled.
        long end = System.currentTimeMillis() + 1000;
        Idle.until(() -> System.currentTimeMillis() > end);
        assertFalse(pay.isFinishing()); // the stand-in answered unpaid

        // With paid set, a second submit must end with the pay screen finishing.
        PayTask.setTestAnswerPaid(true);
        pay.findViewById(R.id.tv_submit).performClick();
        HubSteps.payByAlipay();
        Idle.until(pay::isFinishing);
    }
}
