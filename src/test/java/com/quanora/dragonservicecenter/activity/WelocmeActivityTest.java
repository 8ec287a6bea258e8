package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quanora.dragonservicecenter.AppLauncher;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.opc.activity.OpcActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.SP;
import com.quanora.dragonservicecenter.utils.SharedPreferencesUtil;
import com.quanora.dragonservicecenter.xpt.activity.XptActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With a stored sign the welcome screen signs in again (loginByOnlineSign) and opens the home of the user's role. */
@RunWith(RobolectricTestRunner.class)
public class WelocmeActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server is shared, so it is reset to drop answers and requests left by other tests.
        server = StandInServer.shared();
        server.reset();
        AppLauncher.giveDialer();
        // A stored sign is what makes the welcome screen call loginByOnlineSign.
        SharedPreferencesUtil.getInstance().setPrefString(SP.ONLINESIGN, "sign-1");
        // One feed video so either home has a page with tv_comment to wait for.
        server.put("dt/star/starVodListForKD", "[{\"videoId\":\"v1\",\"userId\":\"U2\",\"title\":\"t1\"}]");
    }

    /** Starts the welcome screen and returns the screen it opens once the stand-in has answered. */
    private Intent next() {
        WelocmeActivity welcome = Robolectric.buildActivity(WelocmeActivity.class).setup().get();
        // The login answer arrives asynchronously; wait until a screen has been started.
        Idle.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals("sign-1", server.last("dt/admin/loginByOnlineSign").json().get("onlineSign").getAsString());
        // getNextStartedActivity takes the intent, whereas peek above only looked at it.
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** Opens the home the welcome screen asked for, and waits until its feed shows a video page with its comment button. */
    private static void open(Class<? extends Activity> home, Intent intent) {
        Activity activity = Robolectric.buildActivity(home, intent).setup().get();
        // tv_comment exists once a feed page is inflated, which shows the home opened with the
        // feed answer.
        Idle.until(() -> activity.findViewById(R.id.tv_comment) != null);
    }

    @Test
    public void role1OpensTheMemberHome() {
        server.put("dt/admin/loginByOnlineSign", "{\"onlineSign\":\"sign-2\",\"userId\":\"U1\",\"roleType\":\"1\",\"starId\":\"S1\"}");

        Intent home = next();

        assertEquals(XptActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("S1", home.getStringExtra("starId"));
        // The answer's sign-2 replaces the stored sign-1.
        assertEquals("sign-2", SP.getOnlingeSign());
        assertEquals("U1", SP.getUserId());
        open(XptActivity.class, home);
    }

    @Test
    public void role10OpensTheOpcHome() {
        server.put("dt/admin/loginByOnlineSign", "{\"onlineSign\":\"sign-2\",\"userId\":\"U1\",\"roleType\":\"10\",\"orgid\":\"O7\"}");

        Intent home = next();

        assertEquals(OpcActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("O7", home.getStringExtra("opcId"));
        // orgid O7 is both passed as opcId and stored as the sub-org id.
        assertEquals("O7", SP.getSubOrgId());
        open(OpcActivity.class, home);
    }

    @Test
    public void expiredSessionOpensTheLoginScreen() {
        // Error code 02 with a message and a null body.
        server.put("dt/admin/loginByOnlineSign", "02", "登录已失效", null);

        Intent login = next();

        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The failed sign is emptied from storage.
        assertEquals("", SP.getOnlingeSign());
    }
}
