/*
 * Builds the platform home with no sign-in step. It checks that the home starts on HomeFragment2
 * under tag home, and that the account tab button starts LoginActivity instead of adding the mine
 * fragment.
 */
package com.quanora.dragonservicecenter.lpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quanora.dragonservicecenter.HubSteps;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.fragment.HomeFragment2;
import com.quanora.dragonservicecenter.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The platform home opens on its home tab; the account tab asks a signed-out user to log in. */
@RunWith(RobolectricTestRunner.class)
public class LHomeActivityTest {

    @Rule
    public final TestRule onTestThread = HubSteps.onTestThread();

    @Test
    public void opensOnHomeAndSendsSignedOutUsersToLogin() {
        // No sign-in runs in this test, so the home is built for a signed-out user.
        LHomeActivity activity = Robolectric.buildActivity(LHomeActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment2);

        activity.findViewById(R.id.tv_mine).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tab does not switch: no fragment is registered under the tag mine.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("mine"));
    }
}
