/*
 * Robolectric tests of the first-run consent dialog on SplashActivity, each starting from a reset
 * shared server. Agreeing sets the first-launched flag, asks for permissions under code 0x400
 * (camera among them), and once every permission is granted starts the welcome screen and
 * finishes. The welcome screen then, with no stored sign-in, opens LHomeActivity. Refusing
 * finishes the splash, leaves the flag unset, empties AppManager and starts nothing.
 */
package com.quanora.dragonservicecenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.quanora.dragonservicecenter.AppLauncher;
import com.quanora.dragonservicecenter.Idle;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.lpt.activity.LHomeActivity;
import com.quanora.dragonservicecenter.server.StandInServer;
import com.quanora.dragonservicecenter.utils.AppManager;
import com.quanora.dragonservicecenter.utils.SP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** First run: the consent dialog; agree goes on to the permissions and the welcome screen, disagree exits. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared().reset();
        AppLauncher.giveDialer();
    }

    @Test
    public void agreeAsksForPermissionsThenAFreshStartLandsOnThePlatformHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The flag stays unset until a choice is made, so the next check shows the agree tap is
        // what sets it.
        assertFalse(SP.isFirstLaunched());

        consent.findViewById(R.id.tv_sure).performClick();

        assertTrue(SP.isFirstLaunched());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(0x400, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        // Grants every requested permission and hands the result back with the same code and list,
        // as the platform would after the user answers.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(0x400, asked.requestedPermissions, granted);
        Intent welcome = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelocmeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // no stored sign: after its wait the welcome screen opens the platform home
        WelocmeActivity welcomeScreen = Robolectric.buildActivity(WelocmeActivity.class, welcome).setup().get();
        // Intents without a component are taken off the queue and skipped; the wait ends at the
        // first intent that names a screen.
        Idle.until(() -> {
            Intent next = shadowOf(welcomeScreen).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(welcomeScreen).getNextStartedActivity(); // not a screen of this app: passed over
                return false;
            }
            return next != null;
        });
        Intent home = shadowOf(welcomeScreen).getNextStartedActivity();
        assertEquals(LHomeActivity.class.getName(), home.getComponent().getClassName());
        // Building the home from that intent checks that it starts without throwing.
        Robolectric.buildActivity(LHomeActivity.class, home).setup();
    }

    @Test
    public void disagreeExitsTheApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(SP.isFirstLaunched());
        // Refusing leaves AppManager empty.
        assertEquals(0, AppManager.getAppManager().getSize());
        // No screen is started at the application level either.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
