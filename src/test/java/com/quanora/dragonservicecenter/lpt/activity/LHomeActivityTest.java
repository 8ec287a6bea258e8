package com.quanora.dragonservicecenter.lpt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.LoginActivity;
import com.quanora.dragonservicecenter.fragment.HomeFragment2;
import com.quanora.dragonservicecenter.server.StandInServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The platform home opens on its home tab; the account tab asks a signed-out user to log in. */
@RunWith(RobolectricTestRunner.class)
public class LHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.shared().reset();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void opensOnHomeAndSendsSignedOutUsersToLogin() {
        LHomeActivity activity = Robolectric.buildActivity(LHomeActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment2);

        activity.findViewById(R.id.tv_mine).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("mine"));
    }
}
