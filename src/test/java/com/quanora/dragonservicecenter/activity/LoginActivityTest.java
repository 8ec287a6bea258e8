/*
 * Tests LoginActivity's sign-in paths: SMS code, password, the online-elsewhere retry, being
 * started for a result, and the WeChat button. Each test gets a fresh login screen from setUp. The
 * test taps views through tap(), which runs the main looper after every click. The server's
 * recorded requests show what was sent. The started activity and the sign kept in SP show where
 * the user ends up.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SignUtil;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login by SMS code, login by password, and the WeChat button (incomplete in the code: no session follows). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Reset in setUp; holds the answers for the login paths and records each request.
     */
    private StandInServer server;
    /**
     * Built in setUp; some tests replace it with a screen built from another intent.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        server.reset();
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    /** A tap as a user makes it; ButterKnife ignores a second click before the main looper has run. */
    private void tap(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLoginSendsTheCodeThenSignsInAndOpensTheRoleHome() {
        // Sending the code only needs an answer that succeeds; its body is not used.
        server.put("dt/admin/captcha4Btc", "\"\"");
        // roleType 1 leads to XptActivity with starId, as asserted below; the password test's
        // roleType 3 leads to LHomeActivity instead.
        server.put("dt/admin/telLogin", "{\"onlineSign\":\"sign-9\",\"userId\":\"U1\",\"roleType\":\"1\",\"starId\":\"U1\"}");

        // Without the agreement ticked, the code is refused before the phone is even checked.
        tap(R.id.tv_send_code);
        assertTrue(HubSteps.shown("请勾选用户协议和隐私政策"));
        // quanxainImg is the agreement tick; the next tap then fails on the empty phone instead.
        tap(R.id.quanxainImg);
        tap(R.id.tv_send_code);
        assertTrue(HubSteps.shown("请输入手机号"));
        // Neither refusal reaches the server.
        assertNull(server.last("captcha4Btc"));

        type(R.id.tv_phone, "13800000000");
        tap(R.id.tv_send_code);
        Idle.until(() -> HubSteps.shown("发送成功"));
        JsonObject captcha = server.last("dt/admin/captcha4Btc").json();
        assertEquals("13800000000", captcha.get("phone").getAsString());
        // An area code of 86 is sent along with the phone when none is chosen.
        assertEquals("86", captcha.get("areaCode").getAsString());
        // After a successful send, the button turns into a countdown whose text ends in 秒).
        assertTrue(((TextView) login.findViewById(R.id.tv_send_code)).getText().toString().endsWith("秒)"));

        type(R.id.tv_code_or_pwd, "123456");
        tap(R.id.btn_login);
        // peek leaves the intent in place so getNextStartedActivity below can still take it.
        Idle.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        JsonObject sent = server.last("dt/admin/telLogin").json();
        assertEquals("13800000000", sent.get("tel").getAsString());
        assertEquals("123456", sent.get("verifyCode").getAsString());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(XptActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("U1", home.getStringExtra("starId"));
        // The sign from the login answer is kept in SP for later requests.
        assertEquals("sign-9", SP.getOnlingeSign());
    }

    @Test
    public void passwordLoginSendsTheAccountAndTheMd5OfThePassword() {
        server.put("dt/admin/passLogin", "{\"onlineSign\":\"sign-9\",\"userId\":\"U1\",\"roleType\":\"3\"}");

        // tv_login_type switches the screen to password mode, so the same fields carry the account
        // and the password.
        tap(R.id.tv_login_type);
        tap(R.id.quanxainImg);
        type(R.id.tv_phone, "zhang");
        type(R.id.tv_code_or_pwd, "secret1");
        tap(R.id.btn_login);

        Idle.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        JsonObject sent = server.last("dt/admin/passLogin").json();
        assertEquals("zhang", sent.get("username").getAsString());
        // The expected value is computed with the app's own SignUtil, so the test checks that an
        // MD5 is sent without fixing its format.
        assertEquals(SignUtil.makeMD5("secret1"), sent.get("password").getAsString());
        assertEquals(LHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opened by startForBack (the home's 我的 when signed out), a login returns to that screen: no home is opened. */
    @Test
    public void loginStartedForBackReturnsToTheScreenThatAskedForIt() {
        server.put("dt/admin/passLogin", "{\"onlineSign\":\"sign-9\",\"userId\":\"U1\",\"roleType\":\"3\"}");
        // Signed out, the home's tv_mine starts a login; that intent is used to build this login
        // screen.
        LHomeActivity home = Robolectric.buildActivity(LHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_mine).performClick();
        login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        tap(R.id.tv_login_type);
        tap(R.id.quanxainImg);
        type(R.id.tv_phone, "zhang");
        type(R.id.tv_code_or_pwd, "secret1");
        tap(R.id.btn_login);

        // The screen finishes itself instead of starting a home, yet the sign is still stored.
        Idle.until(() -> login.isFinishing());
        assertEquals("sign-9", SP.getOnlingeSign());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** "02" (online elsewhere): once the sign-out is confirmed, the retried login of a role 2 user opens its home as the first attempt does. */
    @Test
    public void onlineElsewhereRetryOfARole2UserOpensItsAuthorisedHome() {
        // One logout answer serves both rounds, since each confirmed retry logs the old session
        // out first.
        server.put("dt/admin/logout", "\"\"");
        // The same case runs through both login paths: the first round uses setUp's screen in SMS
        // mode, the second a new screen in password mode.
        for (String path : new String[]{"dt/admin/telLogin", "dt/admin/passLogin"}) {
            if (path.endsWith("passLogin")) { // a new login screen, by password
                login = Robolectric.buildActivity(LoginActivity.class).setup().get();
                tap(R.id.tv_login_type);
            }
            tap(R.id.quanxainImg);
            type(R.id.tv_phone, "13800000000");
            type(R.id.tv_code_or_pwd, "123456");
            // Answers with code 02, its message and a body holding the old sign, which makes the
            // screen ask to sign the other session out.
            server.put(path, "02", "已在线", "{\"onlineSign\":\"old\"}");
            // Dialogs from the first round stay in the shown list, so only dialogs after this
            // count are searched.
            int before = ShadowDialog.getShownDialogs().size();
            tap(R.id.btn_login);
            // The online-elsewhere dialog is the showing one that has tv_dialog_right_tx.
            Idle.until(() -> ShadowDialog.getShownDialogs().stream().skip(before)
                    .anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_dialog_right_tx) != null));
            // The answer changes before the confirm, so the retried login succeeds as a role 2
            // user with orgid G7.
            server.put(path, "{\"onlineSign\":\"sign-9\",\"userId\":\"U1\",\"roleType\":\"2\",\"orgid\":\"G7\"}");
            HubSteps.tapText("确定");
            Idle.until(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent home = shadowOf(login).getNextStartedActivity();
            assertEquals(XptActivity.class.getName(), home.getComponent().getClassName());
            // The orgid of the answer reaches the home as the shouquanid extra.
            assertEquals("G7", home.getStringExtra("shouquanid"));
        }
    }

    @Test
    public void anAccountAlreadyOnlineIsLoggedOutAndSignedInAgainOnConfirm() {
        // The first password login answers 02 with sign-old, so confirming must log that sign out.
        server.put("dt/admin/passLogin", "02", "已在线", "{\"onlineSign\":\"sign-old\"}");
        server.put("dt/admin/logout", "\"\"");
        tap(R.id.tv_login_type);
        tap(R.id.quanxainImg);
        type(R.id.tv_phone, "zhang");
        type(R.id.tv_code_or_pwd, "secret1");
        tap(R.id.btn_login);

        Idle.until(() -> HubSteps.shown("账号已在线，是否退出登录后重新登录"));
        // Changed before the confirm, so the retry after the logout gets the new sign.
        server.put("dt/admin/passLogin", "{\"onlineSign\":\"sign-9\",\"userId\":\"U1\",\"roleType\":\"3\"}");
        HubSteps.tapText("确定");
        Idle.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The logout carries the sign from the 02 answer, and the new sign replaces it in SP.
        assertEquals("sign-old", server.last("dt/admin/logout").json().get("onlineSign").getAsString());
        assertEquals("sign-9", SP.getOnlingeSign());
    }

    @Test
    public void weChatButtonAsksWeChatForAuthorisationOnly() {
        // With no app of that package installed, the button only shows this message.
        tap(R.id.iv_logo);
        assertTrue(HubSteps.shown("您的设备未安装微信客户端"));

        // Registering a package with this name in the package manager makes the app find the
        // client installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(R.id.iv_logo);

        // The authorisation request goes to that package with the userinfo scope.
        Intent auth = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", auth.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", auth.getStringExtra("_wxapi_sendauth_req_scope"));
        // the code goes no further: no backend sign-in follows
        assertTrue(server.requests().isEmpty());
    }
}
