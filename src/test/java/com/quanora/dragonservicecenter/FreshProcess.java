package com.quanora.dragonservicecenter;

import android.app.Activity;
import android.os.Looper;

import com.quanora.dragonservicecenter.utils.AppManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Every test starts as a fresh process of the app would, whatever ran before it in the JVM: Robolectric gives
 * each test a new Application, but static state lives on. Here AppManager's stack starts empty (an earlier
 * test's screens are not on top) and ButterKnife's click gate starts open (a test that ended right after a
 * tap leaves it shut: the re-opening it posted is dropped with the main looper's queue).
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        AppManager screens = AppManager.getAppManager();
        for (Activity top = screens.currentActivity(); top != null; top = screens.currentActivity()) {
            screens.removeActivity(top);
        }
        if (Looper.getMainLooper() == null) {
            return; // the first test of the JVM: ButterKnife's gate is not made yet (making it needs the main looper)
        }
        try {
            java.lang.reflect.Field open = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            open.setAccessible(true);
            open.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
